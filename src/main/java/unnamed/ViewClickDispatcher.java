/*
 * Routes clicks from many list rows, keypads and dialogs through one listener class. Each instance
 * holds an integer case and two captured objects, and onClick casts them to the types that case
 * expects. Most cases hand the payload to a delete or item-click listener held by the target and
 * do nothing when that listener is null. A few cases do real work: four-digit PIN entry, toggling
 * a complaint item's check state, language selection, episode navigation, and removing a detected
 * video from a list. Instances share no state; each click reads the current state of the objects
 * it was given.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.bean.SearchEngineConfig;
import com.ralsadex.browser.iptv.activity.ImportBookMarkActivity;
import com.ralsadex.browser.model.data.DeleteBookMark;
import com.ralsadex.browser.model.data.DeleteIptv;
import com.ralsadex.browser.model.data.SimilarSites;
import com.ralsadex.browser.model.data.VideoDetect;
import com.ralsadex.browser.model.data.WatchPlayItem;
import com.ralsadex.browser.model.data.kotlin.DeleteWebVideoInfo;
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem;
import com.ralsadex.browser.model.data.kotlin.WebsiteFilterItem;
import com.ralsadex.browser.model.data.search.TrendSearchResp;
import com.ralsadex.browser.model.data.bean.EpisodeDetailBean;
import com.ralsadex.browser.model.data.bean.MediaRecommendBean;
import com.ralsadex.browser.model.data.bean.SeasonDetailBean;
import com.ralsadex.browser.model.data.voice.WatchProviderBean;
import com.ralsadex.browser.model.data.web.PlayRecComplaintBean;
import com.ralsadex.browser.portal.browse.fragment.MovieDetailFragment;
import com.ralsadex.browser.portal.browse.fragment.SeriesDetailFragment;
import com.ralsadex.browser.portal.home.activity.LanguageSettingsActivity;
import com.ralsadex.browser.portal.home.fragment.WebsiteFilterFragment;
import com.ralsadex.common.databinding.DialogPinModelBinding;
import com.ralsadex.uicompat.TCLTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Click listener shared by many list items; {@code type} selects which action runs
 * with the captured {@code target} and {@code payload}.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 22 each have their own case (9 and 20, the ExoPlayer UI
     * track list's, are in ViewClickDispatcherLibraryCases; 2, 11 and 17, which nothing creates, are
     * in ViewClickDispatcherPendingCases), and every other value, negatives included, falls to the
     * website filter case.
     */
    public final int type;
    /**
     * The object the chosen case reads its handler from; it is cast at click time to the type that
     * case expects.
     */
    public final Object target;
    /**
     * The item handed to that handler. In cases 7 and 8 the roles are swapped: target is the data
     * bean, and payload is the adapter or holder.
     */
    public final Object payload;

    /**
     * No checks are done here; a target or payload of the wrong type for the chosen case fails
     * with ClassCastException only when the view is clicked.
     */
    public ViewClickDispatcher(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns right after its action, so no branch falls through into the next.
        switch (type) {
            // Episode click on a series page: builds arguments for the movie detail destination
            // and navigates there from the series fragment; does nothing when the adapter holds no
            // fragment.
            case 0:
                MediaCarouselAdapter mediaCarouselAdapter = (MediaCarouselAdapter) target;
                EpisodeDetailBean episodeDetailBean = (EpisodeDetailBean) payload;
                SeriesDetailFragment seriesDetailFragment = (SeriesDetailFragment) mediaCarouselAdapter.shownPositions;
                if (seriesDetailFragment != null) {
                    int episodeNumber = episodeDetailBean.getEpisodeNumber();
                    Bundle bundle = new Bundle();
                    bundle.putString(AppGlobals.fragmentType, AppGlobals.fragmentTypeSeries);
                    // Values are copied from the series fragment under AppGlobals keys; pageIndex
                    // receives currentPage widened to a long.
                    bundle.putLong(AppGlobals.objectId, seriesDetailFragment.lastRequestTime);
                    bundle.putLong(AppGlobals.pageIndex, seriesDetailFragment.currentPage);
                    bundle.putString(AppGlobals.searchKeyword, seriesDetailFragment.mediaType);
                    ArrayList<SeasonDetailBean> arrayList = seriesDetailFragment.episodeList;
                    if (arrayList != null) {
                        // currentPage is read as 1-based here: page 1 reads index 0 and page 2
                        // reads index 1. The season id is added only when both the list and that
                        // entry exist; a page of 0, or one past the list size, makes get throw.
                        SeasonDetailBean seasonDetailBean = arrayList.get(seriesDetailFragment.currentPage - 1);
                        if (seasonDetailBean != null) {
                            bundle.putLong(AppGlobals.KEY_SEASON_ID, seasonDetailBean.getSeasonId().longValue());
                        }
                    }
                    // The view model gets the episode number, the series fragment type and the
                    // fragment's own arguments before navigate is called, so they are set before
                    // navigation starts.
                    seriesDetailFragment.getViewModel().setEpisodeNumber(episodeNumber);
                    seriesDetailFragment.getViewModel().setLastFragmentType(AppGlobals.fragmentTypeSeries);
                    seriesDetailFragment.getViewModel().setBackBundle(seriesDetailFragment.fragmentArguments);
                    NavHostFragment.findNavController(seriesDetailFragment).navigate(R.id.action_seriesDetailFragment_to_movieDetailFragment, bundle, null);
                    return;
                }
                return;
            // Like most cases below, this one only forwards the payload to a listener held by the
            // target and silently does nothing when that listener is null.
            case 1:
                IptvBookMarkAdapter iptvHolder = (IptvBookMarkAdapter) target;
                DeleteIptv deleteIptv = (DeleteIptv) payload;
                ItemDeleteListener favoriteIptvFragment = iptvHolder.fragment;
                if (favoriteIptvFragment != null) {
                    favoriteIptvFragment.deleteItem(deleteIptv);
                    return;
                }
                return;
            case 3:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) target;
                MediaRecommendBean mediaRecommendBean = (MediaRecommendBean) payload;
                // The adapter's host must be a MovieDetailFragment or null: another type throws
                // ClassCastException, while a null host is simply ignored.
                MovieDetailFragment movieDetailFragment = (MovieDetailFragment) multiTypeAdapter.host;
                if (movieDetailFragment != null) {
                    movieDetailFragment.itemViewClick(mediaRecommendBean);
                    return;
                }
                return;
            // Forwards the most-visited item to the adapter's delete listener, if one is set.
            case 4:
                MostVisitedAdapter mostVisitedAdapter = (MostVisitedAdapter) target;
                MostVisitedItem mostVisitedItem = (MostVisitedItem) payload;
                DeleteListener deleteListener = mostVisitedAdapter.deleteListener;
                if (deleteListener != null) {
                    deleteListener.deleteItem(mostVisitedItem);
                    return;
                }
                return;
            // Forwards the similar site to the adapter's item-click listener, if one is set.
            case 5:
                YmalAdapter ymalAdapter = (YmalAdapter) target;
                SimilarSites similarSites = (SimilarSites) payload;
                OnItemViewClickListener onItemViewClickListener = ymalAdapter.activity;
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.itemViewClick(similarSites);
                    return;
                }
                return;
            // PIN keypad: the payload is the key's label. "11" resets all digits, "10" takes the
            // clearing path, and any other label is written into a digit box. Nothing happens when
            // the adapter has no dialog listener.
            case 6:
                PinKeypadAdapter pinKeypadAdapter = (PinKeypadAdapter) target;
                String str = (String) payload;
                PinDialog pinPasswordDialog = pinKeypadAdapter.listener;
                if (pinPasswordDialog != null) {
                    if (str.equals("11")) {
                        pinPasswordDialog.resetPinDigits();
                        return;
                    }
                    // "10" clears the last filled digit, from the fourth back to the first.
                    if (str.equals("10")) {
                        // The cleared digit gets the dialog's placeholder, not a literal, so whatever
                        // counts as blank is set in one place.
                        String clearedText = pinPasswordDialog.placeholder;
                        DialogPinModelBinding alertDialogBuilder = pinPasswordDialog.binding;
                        if (alertDialogBuilder != null) {
                            // Digits are checked from the fourth down; the first non-empty one is
                            // cleared and the method returns, so each press removes one digit. For
                            // example, with 1, 2 and 3 entered and the fourth empty, the third is
                            // cleared. A null text counts as empty.
                            CharSequence text = ((TCLTextView) alertDialogBuilder.pinPassword4).getText();
                            if (text != null && text.length() > 0) {
                                DialogPinModelBinding alertDialogBuilder2 = pinPasswordDialog.binding;
                                if (alertDialogBuilder2 != null) {
                                    ((TCLTextView) alertDialogBuilder2.pinPassword4).setText(clearedText);
                                    return;
                                }
                                return;
                            }
                        }
                        // A null binding at any step skips to the next digit's check, which then
                        // also finds it null, so the press ends without change.
                        DialogPinModelBinding alertDialogBuilder3 = pinPasswordDialog.binding;
                        if (alertDialogBuilder3 != null) {
                            CharSequence text2 = ((TCLTextView) alertDialogBuilder3.pinPassword3).getText();
                            if (text2 != null && text2.length() > 0) {
                                DialogPinModelBinding alertDialogBuilder4 = pinPasswordDialog.binding;
                                if (alertDialogBuilder4 != null) {
                                    ((TCLTextView) alertDialogBuilder4.pinPassword3).setText(clearedText);
                                    return;
                                }
                                return;
                            }
                        }
                        DialogPinModelBinding alertDialogBuilder5 = pinPasswordDialog.binding;
                        if (alertDialogBuilder5 != null) {
                            CharSequence text3 = ((TCLTextView) alertDialogBuilder5.pinPassword2).getText();
                            if (text3 != null && text3.length() > 0) {
                                DialogPinModelBinding alertDialogBuilder6 = pinPasswordDialog.binding;
                                if (alertDialogBuilder6 != null) {
                                    ((TCLTextView) alertDialogBuilder6.pinPassword2).setText(clearedText);
                                    return;
                                }
                                return;
                            }
                        }
                        DialogPinModelBinding alertDialogBuilder7 = pinPasswordDialog.binding;
                        if (alertDialogBuilder7 != null) {
                            CharSequence text4 = ((TCLTextView) alertDialogBuilder7.pinPassword1).getText();
                            if (text4 != null && text4.length() > 0) {
                                DialogPinModelBinding alertDialogBuilder8 = pinPasswordDialog.binding;
                                if (alertDialogBuilder8 != null) {
                                    ((TCLTextView) alertDialogBuilder8.pinPassword1).setText(clearedText);
                                    return;
                                }
                                return;
                            }
                            // All four digits are empty, so there is nothing to clear.
                            return;
                        }
                        return;
                    }
                    // Any other key fills the first empty digit.
                    DialogPinModelBinding alertDialogBuilder9 = pinPasswordDialog.binding;
                    // Digits are scanned from first to fourth, and only a text that is non-null
                    // and empty is filled. For example, with 4 and 2 entered, key 7 goes into the
                    // third box. A null text is skipped here, whereas the clearing path treats it
                    // as empty.
                    if (alertDialogBuilder9 != null) {
                        CharSequence text5 = ((TCLTextView) alertDialogBuilder9.pinPassword1).getText();
                        if (text5 != null && text5.length() == 0) {
                            DialogPinModelBinding alertDialogBuilder10 = pinPasswordDialog.binding;
                            if (alertDialogBuilder10 != null) {
                                ((TCLTextView) alertDialogBuilder10.pinPassword1).setText(str);
                                return;
                            }
                            return;
                        }
                    }
                    DialogPinModelBinding alertDialogBuilder11 = pinPasswordDialog.binding;
                    if (alertDialogBuilder11 != null) {
                        CharSequence text6 = ((TCLTextView) alertDialogBuilder11.pinPassword2).getText();
                        if (text6 != null && text6.length() == 0) {
                            DialogPinModelBinding alertDialogBuilder12 = pinPasswordDialog.binding;
                            if (alertDialogBuilder12 != null) {
                                ((TCLTextView) alertDialogBuilder12.pinPassword2).setText(str);
                                return;
                            }
                            return;
                        }
                    }
                    DialogPinModelBinding alertDialogBuilder13 = pinPasswordDialog.binding;
                    if (alertDialogBuilder13 != null) {
                        CharSequence text7 = ((TCLTextView) alertDialogBuilder13.pinPassword3).getText();
                        if (text7 != null && text7.length() == 0) {
                            DialogPinModelBinding alertDialogBuilder14 = pinPasswordDialog.binding;
                            if (alertDialogBuilder14 != null) {
                                ((TCLTextView) alertDialogBuilder14.pinPassword3).setText(str);
                                return;
                            }
                            return;
                        }
                    }
                    DialogPinModelBinding alertDialogBuilder15 = pinPasswordDialog.binding;
                    if (alertDialogBuilder15 == null) {
                        return;
                    }
                    CharSequence text8 = ((TCLTextView) alertDialogBuilder15.pinPassword4).getText();
                    // If the fourth digit is already filled the PIN is complete, and the key is
                    // ignored: a fifth press neither changes a digit nor checks the password
                    // again.
                    if (text8 == null || text8.length() != 0) {
                        return;
                    }
                    DialogPinModelBinding alertDialogBuilder16 = pinPasswordDialog.binding;
                    if (alertDialogBuilder16 != null) {
                        ((TCLTextView) alertDialogBuilder16.pinPassword4).setText(str);
                    }
                    // All four digits are entered now.
                    int mode = pinPasswordDialog.mode;
                    // Only the press that fills the fourth digit reaches here. Modes 1 and 2 both
                    // call checkPassword, mode 0 assembles the PIN for the listener, and any other
                    // mode does nothing.
                    if (mode != 0) {
                        if (mode != 1) {
                            if (mode == 2) {
                                pinPasswordDialog.checkPassword();
                                return;
                            }
                            return;
                        }
                        pinPasswordDialog.checkPassword();
                        return;
                    }
                    DialogPinModelBinding alertDialogBuilder17 = pinPasswordDialog.binding;
                    CharSequence text9 = alertDialogBuilder17 != null ? ((TCLTextView) alertDialogBuilder17.pinPassword1).getText() : null;
                    DialogPinModelBinding alertDialogBuilder18 = pinPasswordDialog.binding;
                    CharSequence text10 = alertDialogBuilder18 != null ? ((TCLTextView) alertDialogBuilder18.pinPassword2).getText() : null;
                    DialogPinModelBinding alertDialogBuilder19 = pinPasswordDialog.binding;
                    CharSequence text11 = alertDialogBuilder19 != null ? ((TCLTextView) alertDialogBuilder19.pinPassword3).getText() : null;
                    DialogPinModelBinding alertDialogBuilder20 = pinPasswordDialog.binding;
                    // Starting with "" makes + a string concatenation that calls toString on each
                    // CharSequence; digits 1, 2, 3 and 4 give "1234".
                    String password = "" + text9 + text10 + text11 + (alertDialogBuilder20 != null ? ((TCLTextView) alertDialogBuilder20.pinPassword4).getText() : null);
                    // Without a verify callback, the four digits stay on screen but the PIN is not
                    // delivered anywhere.
                    PasswordVerifyCallback passwordVerifyCallback = pinPasswordDialog.listener;
                    if (passwordVerifyCallback != null) {
                        passwordVerifyCallback.completeSetPassword(password);
                        return;
                    }
                    return;
                }
                return;
            // Watch-provider click. Here target is the provider bean and payload is the adapter
            // that supplies the title, id and click handler.
            case 7:
                WatchProviderBean watchProviderBean = (WatchProviderBean) target;
                PlaybackSourceAdapter playbackSourceAdapter = (PlaybackSourceAdapter) payload;
                // Providers whose domain matches CAPY_DOMAIN stay inside the app and lead to a
                // search; every other provider's URL is opened through BrowsePageHelper.
                if (AppGlobals.CAPY_DOMAIN.equals(watchProviderBean.getDomain())) {
                    Bundle bundle2 = new Bundle();
                    String str4 = playbackSourceAdapter.title;
                    bundle2.putString("title", str4);
                    bundle2.putLong("tmdb_id", playbackSourceAdapter.tmdbId);
                    // The analytics event is logged before the click handler is checked, so it is
                    // recorded even when no navigation follows.
                    FirebaseAnalyticsHelper.getInstance().logEventWithParams("CLICK_CAPY_SOURCE", bundle2);
                    ActionConsumer actionConsumer = playbackSourceAdapter.clickHandler;
                    if (actionConsumer != null) {
                        // The handler's host must be a MovieDetailFragment; its back bundle is the
                        // source of the search keyword.
                        MovieDetailFragment movieDetailFragment2 = (MovieDetailFragment) actionConsumer.host;
                        String string = movieDetailFragment2.mBackBundle.getString(AppGlobals.searchKeyword);
                        // A missing keyword becomes "", so the search results destination always
                        // receives a non-null keyword string.
                        if (string == null) {
                            string = "";
                        }
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("keyword", string);
                        NavHostFragment.findNavController(movieDetailFragment2).navigate(R.id.action_movieDetailFragment_to_searchResultFragment, bundle3, null);
                        return;
                    }
                    return;
                }
                BrowsePageHelper.openBrowsePageChecked(watchProviderBean.getUrl(), true);
                return;
            // Payload is the holder and target the bean. The flag is flipped first and then read
            // back for both views, so they show the new state; for example, an unchecked item
            // becomes checked, and both the row and its icon turn selected.
            case 8:
                FacetHolder facetHolder = (FacetHolder) payload;
                PlayRecComplaintBean playRecComplaintBean = (PlayRecComplaintBean) target;
                playRecComplaintBean.setChecked(!playRecComplaintBean.getChecked());
                // The holder passed in must be a CheckableHolder, or this cast throws.
                CheckableHolder checkableHolder = (CheckableHolder) facetHolder;
                checkableHolder.view.setSelected(playRecComplaintBean.getChecked());
                checkableHolder.checkIcon.setSelected(playRecComplaintBean.getChecked());
                return;
            case 10:
                MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) target;
                SearchEngineConfig searchEngineConfig = (SearchEngineConfig) payload;
                // The same host field that case 3 casts to MovieDetailFragment is cast to
                // OnItemClickListener here, so which case an adapter uses must match what its host
                // actually is.
                OnItemClickListener webStatusHandler = (OnItemClickListener) multiTypeAdapter2.host;
                if (webStatusHandler != null) {
                    webStatusHandler.onItemClick(searchEngineConfig);
                    return;
                }
                return;
            // Language row click: toggles this row's switch, moves the selection to this row and
            // applies the matching locale.
            case 12:
                RecyclerView.ViewHolder recyclerItemHolder2 = (RecyclerView.ViewHolder) target;
                SelectionHolder selectionHolder2 = (SelectionHolder) payload;
                UserAgentViewHolder userAgentViewHolder = (UserAgentViewHolder) recyclerItemHolder2;
                // The switch flips relative to its current state, so clicking the same row again
                // turns it back.
                userAgentViewHolder.switchView.setSelected(!userAgentViewHolder.switchView.isSelected());
                // Same order as case 2 (ViewClickDispatcherPendingCases): the old selection is
                // notified before selected changes.
                selectionHolder2.notifySelection(selectionHolder2.selected);
                // This position indexes the language list below, so the list must line up with
                // adapter positions; a position past its end, or NO_POSITION (-1), makes get
                // throw.
                int position = userAgentViewHolder.getPosition();
                selectionHolder2.selected = position;
                ProxyDispatcher proxyDispatcher = (ProxyDispatcher) selectionHolder2.syncHolder;
                if (proxyDispatcher != null) {
                    LanguageSettingsActivity languageSettingsActivity = (LanguageSettingsActivity) proxyDispatcher.target;
                    ArrayList arrayList3 = languageSettingsActivity.getMLanguagesList();
                    Locale locale = null;
                    if (arrayList3 != null) {
                        // Each entry is a map keyed by whatever getLocale returns; for row 2, the
                        // third map is read and its value for that key is the Locale to apply. A
                        // null list, entry or value leaves the language unchanged.
                        HashMap hashMap = (HashMap) arrayList3.get(position);
                        if (hashMap != null) {
                            locale = (Locale) hashMap.get(languageSettingsActivity.getLocale());
                        }
                    }
                    if (locale != null) {
                        languageSettingsActivity.setLanguage(locale);
                        return;
                    }
                    return;
                }
                return;
            // Forwards the clicked string to the holder's delete listener, if one is set.
            case 13:
                StringItemHolder stringItemHolder = (StringItemHolder) target;
                String item = (String) payload;
                TextItemDeleteListener textItemDeleteListener = stringItemHolder.deleteListener;
                if (textItemDeleteListener != null) {
                    textItemDeleteListener.deleteItem(item);
                    return;
                }
                return;
            // Here the target itself is the listener and is null-checked; the dialog from the
            // payload is passed to it unchanged.
            case 14:
                PermissionRequestListener permissionRequestListener = (PermissionRequestListener) target;
                ConfirmDialog confirmDialog = (ConfirmDialog) payload;
                if (permissionRequestListener != null) {
                    permissionRequestListener.onConfirm(confirmDialog);
                    return;
                }
                return;
            // Forwards the trend search entry to the holder's item-click listener, if one is set.
            case 15:
                TrendSearchHolder trendSearchHolder = (TrendSearchHolder) target;
                TrendSearchResp.TrendSearchData trendSearchData = (TrendSearchResp.TrendSearchData) payload;
                OnItemClickListener onItemClickListener = trendSearchHolder.itemClickListener;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(trendSearchData);
                    return;
                }
                return;
            // Detected-video click: removes the item from the owner's list, then reports it
            // through the owner's callback.
            case 16:
                VideoDetectAdapter.DetectHolder videoDetectHolder = (VideoDetectAdapter.DetectHolder) target;
                VideoDetect videoDetect = (VideoDetect) payload;
                List currentItems = videoDetectHolder.owner.items;
                // The removal is done on a copy, so owner.items is not changed here; updateDetects
                // receives the shortened list.
                ArrayList remainingItems = new ArrayList(currentItems);
                // remove(Object) drops only the first element equal to the clicked item; if none
                // is equal, the copy is passed on unchanged.
                remainingItems.remove(videoDetect);
                videoDetectHolder.owner.updateDetects(remainingItems);
                // The callback runs after the list update and receives the removed item.
                Function1 detectCallback = videoDetectHolder.owner.onItemClick;
                if (detectCallback != null) {
                    detectCallback.invoke(videoDetect);
                    return;
                }
                return;
            // Forwards the watch-play item to the adapter's delete listener, if one is set.
            case 18:
                WatchPlayListAdapter watchPlayListAdapter = (WatchPlayListAdapter) target;
                WatchPlayItem watchPlayItem = (WatchPlayItem) payload;
                ItemDeleteListener itemDeleteListener = watchPlayListAdapter.activity;
                if (itemDeleteListener != null) {
                    itemDeleteListener.deleteItem(watchPlayItem);
                    return;
                }
                return;
            // Forwards the bookmark to the adapter's fragment listener, if one is set.
            case 19:
                BookmarkAdapter bookmarkAdapter = (BookmarkAdapter) target;
                DeleteBookMark deleteBookMark = (DeleteBookMark) payload;
                ItemDeleteListener itemDeleteListener2 = bookmarkAdapter.fragment;
                if (itemDeleteListener2 != null) {
                    itemDeleteListener2.deleteItem(deleteBookMark);
                    return;
                }
                return;
            // This case has no null check: the host's activity must be an ImportBookMarkActivity,
            // or the cast throws, and a null activity throws at the call.
            case 21:
                BookmarkHost bookmarkHost = (BookmarkHost) target;
                DeleteBookMark deleteBookMark2 = (DeleteBookMark) payload;
                ((ImportBookMarkActivity) bookmarkHost.activity).onFolderClick(2, deleteBookMark2, 0);
                return;
            // Forwards the web video entry to the adapter's delete listener, if one is set.
            case 22:
                WebVideoListAdapter webVideoListAdapter = (WebVideoListAdapter) target;
                DeleteWebVideoInfo deleteWebVideoInfo = (DeleteWebVideoInfo) payload;
                ItemDeleteListener itemDeleteListener3 = webVideoListAdapter.deleteListener;
                if (itemDeleteListener3 != null) {
                    itemDeleteListener3.deleteItem(deleteWebVideoInfo);
                    return;
                }
                return;
            // The fallback branch passes the filter item to the adapter's listener fragment for
            // deletion, when that fragment is present.
            default:
                WebsiteFilterAdapter websiteFilterHolder = (WebsiteFilterAdapter) target;
                WebsiteFilterItem websiteFilterItem = (WebsiteFilterItem) payload;
                WebsiteFilterFragment websiteFilterFragment = websiteFilterHolder.getMListener();
                if (websiteFilterFragment != null) {
                    websiteFilterFragment.onDeleteWebsiteClick(websiteFilterItem);
                    return;
                }
                return;
        }
    }
}
