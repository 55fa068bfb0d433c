/*
 * A single click listener that switches on the integer type given at construction, casts the
 * stored target to the class that branch expects, and acts on it. Type 0 works the check and
 * history buttons of AboutActivity and 4 the terms and privacy items of LegalActivity. Type 1
 * forwards to a Callback3, 2 sends a dialog button's message followed by a what=1 message, and 3
 * passes a PlayIptvActivity intent for an M3uBean to ActivityLauncher. Types 5, 6 and 7 act on a
 * page dialog, a SearchBar and a Toolbar, and any other value edits a TrackSelectionView's
 * override map. A type that doesn't match its target throws ClassCastException on click.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.SearchBar;

import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.PlayIptvActivity;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.browser.model.data.ReleaseLog;
import com.ralsadex.browser.portal.home.activity.AboutActivity;
import com.ralsadex.browser.portal.home.activity.LegalActivity;
import com.ralsadex.browser.portal.home.dialog.PageDialogPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public final class ViewClickHandler implements View.OnClickListener {

    /**
     * Chooses the switch branch in onClick; any value outside 0 to 7 falls through to the
     * track-selection branch.
     */
    public final int type;

    /**
     * Must be an instance of the class that the branch for type casts to.
     */
    public final Object target;

    public ViewClickHandler(Object view, int type) {
        this.type = type;
        this.target = view;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                {
                    int id = view.getId();
                    AboutActivity aboutActivity = (AboutActivity) obj;
                    if (id == aboutActivity.checkButton.getId()) {
                        aboutActivity.checkButton.setSelected(true);
                        aboutActivity.historyButton.setSelected(false);
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + aboutActivity.getPackageName()));
                            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(268435456);
                            aboutActivity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The history button shows the log list at a fixed height of dimen_850, then
                    // either reuses stored logs or refetches them; both buttons are hidden
                    // afterwards on either path.
                    if (view.getId() == aboutActivity.historyButton.getId()) {
                        aboutActivity.checkButton.setSelected(false);
                        aboutActivity.historyButton.setSelected(true);
                        aboutActivity.infoList.setAlpha(1.0f);
                        aboutActivity.titleView.setVisibility(0);
                        aboutActivity.infoList.setMaxHeight(aboutActivity.getResources().getDimensionPixelOffset(R.dimen.dimen_850));
                        aboutActivity.infoList.getLayoutParams().height = aboutActivity.getResources().getDimensionPixelOffset(R.dimen.dimen_850);
                        aboutActivity.infoList.setHandleKeyEvent(true);
                        // This preference holds the last request time as text; it is parsed below
                        // with Long.parseLong, which throws on non-numeric text.
                        String lastRequestTime = AppCore.getPreferences(aboutActivity.getApplicationContext(), "explorer_oversea").getString("lastTimeRequestReleaseLog");
                        List savedLogs = LitePal.findAll(ReleaseLog.class);
                        // Stored logs are reused only if any exist and the last request is at most
                        // 7,200,000 ms (two hours) old. For example, a request made 3,600,000 ms
                        // ago reuses the logs, while one made 7,200,001 ms ago refetches them.
                        // Because the && short-circuits, parsing happens only for a non-null,
                        // non-empty time.
                        if (savedLogs.size() > 0 && lastRequestTime != null && !lastRequestTime.isEmpty() && new Date().getTime() - Long.parseLong(lastRequestTime) <= 7200000) {
                            aboutActivity.releaseLogs.clear();
                            aboutActivity.releaseLogs.addAll(savedLogs);
                            aboutActivity.releaseAdapter.notifyDataSetChanged();
                            aboutActivity.infoList.requestFocus();
                            // 4 is View.INVISIBLE; hiding the placeholder and app info leaves the
                            // filled, focused list in view.
                            aboutActivity.emptyView.setVisibility(4);
                            aboutActivity.appNameView.setVisibility(4);
                            aboutActivity.communicateView.setVisibility(4);
                            aboutActivity.iconView.setVisibility(4);
                        } else {
                            // Otherwise the list is emptied and the adapter refreshed before the
                            // logs are fetched again. The version views stay shown until the
                            // fetched logs replace them (ReleaseLogCallback).
                            ArrayList currentLogs = aboutActivity.releaseLogs;
                            if (currentLogs != null && currentLogs.size() != 0) {
                                aboutActivity.releaseLogs.clear();
                            }
                            aboutActivity.releaseAdapter.notifyDataSetChanged();
                            aboutActivity.emptyView.setVisibility(0);
                            aboutActivity.appNameView.setVisibility(0);
                            aboutActivity.communicateView.setVisibility(0);
                            aboutActivity.iconView.setVisibility(0);
                            aboutActivity.emptyView.requestFocus();
                            aboutActivity.requestReleaseLogs(-1L);
                            // The scroll goes back to the top after the fetch is requested, so the
                            // list starts from its first entry.
                            aboutActivity.infoList.scrollTo(0, 0);
                        }
                        // 8 is View.GONE.
                        aboutActivity.checkButton.setVisibility(8);
                        aboutActivity.historyButton.setVisibility(8);
                    }
                    return;
                }
            case 1:
                ((Callback3) obj).handleClick();
                return;
            case 2:
                // Only the clicked button's stored message is copied with Message.obtain and sent,
                // so the original can be sent again on a later click; a button with a null message
                // sends nothing here.
                MessageHolder2 captionDialog = (MessageHolder2) obj;
                Message obtain = null;
                Message message;
                Message secondMessage;
                if (view == captionDialog.firstButton && (message = captionDialog.firstMessage) != null) {
                    obtain = Message.obtain(message);
                } else {
                    if (view == captionDialog.secondButton && (secondMessage = captionDialog.secondMessage) != null) {
                        obtain = Message.obtain(secondMessage);
                    } else if (view == captionDialog.thirdButton) {
                        Message thirdMessage = captionDialog.thirdMessage;
                        if (thirdMessage != null) {
                            obtain = Message.obtain(thirdMessage);
                        }
                    }
                }
                if (obtain != null) {
                    obtain.sendToTarget();
                }
                // This goes out after every click in this branch, even one that sent no button
                // message, with what=1 and the dialog as obj.
                captionDialog.handler.obtainMessage(1, captionDialog.dialog).sendToTarget();
                return;
            case 3:
                // The top activity serves as the intent's context, the intent is pinned to a fixed
                // package, and it carries the bean's group name along with the M3uBean itself.
                Intent iptvIntent = new Intent(ContextProvider.getTopActivity(), PlayIptvActivity.class);
                iptvIntent.setPackage("com.example.browser");
                M3uBean mm3u = (M3uBean) obj;
                iptvIntent.putExtra("groupListName", mm3u.getGroupName());
                iptvIntent.putExtra("iptv_m3u", mm3u);
                ActivityLauncher.startActivity(iptvIntent);
                return;
            case 4:
                int clickedId = view.getId();
                LegalActivity legalActivity = (LegalActivity) obj;
                // Each item opens its URL through BrowsePageHelper and remembers itself in
                // pendingFocusView. A null URL skips both, but for privacy the focus states still
                // switch first.
                if (clickedId == legalActivity.termsItem.getId()) {
                    if (legalActivity.middleWareApi.getTermsUrl() != null) {
                        BrowsePageHelper.openUrl(legalActivity.middleWareApi.getTermsUrl(), true);
                        legalActivity.pendingFocusView = legalActivity.termsItem;
                    }
                } else if (view.getId() == legalActivity.privacyItem.getId()) {
                    legalActivity.termsItem.setFocusState(false);
                    legalActivity.privacyItem.setFocusState(true);
                    if (legalActivity.middleWareApi.getNoticeUrl() != null) {
                        BrowsePageHelper.openUrl(legalActivity.middleWareApi.getNoticeUrl(), true);
                        legalActivity.pendingFocusView = legalActivity.privacyItem;
                    }
                }
                return;
            case 5:
                Dialog dialog = ((PageDialogPresenter) obj).dialog;
                // With a null dialog the click does nothing.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 6:
                SearchBar searchBar = (SearchBar) obj;
                if (searchBar.L) {
                    searchBar.b();
                    return;
                } else {
                    searchBar.a();
                    return;
                }
            case 7:
                // Either the holder or its expandedItem may be null; the action view is collapsed
                // only when both are present.
                ToolbarMenuHolder toolbarMenuHolder = ((Toolbar) obj).d0;
                MenuItem menuItem = toolbarMenuHolder == null ? null : toolbarMenuHolder.expandedItem;
                if (menuItem != null) {
                    menuItem.collapseActionView();
                    return;
                }
                return;
            default:
                TrackSelectionView trackSelectionView = (TrackSelectionView) obj;
                HashMap hashMap = trackSelectionView.w;
                // Clicking view c or view d clears every override, setting B to true for c and
                // false for d; any other view is treated as a track row whose tag names its group
                // and index.
                if (view == trackSelectionView.c) {
                    trackSelectionView.B = true;
                    hashMap.clear();
                } else if (view == trackSelectionView.d) {
                    trackSelectionView.B = false;
                    hashMap.clear();
                } else {
                    trackSelectionView.B = false;
                    Object tag = view.getTag();
                    // getClass() throws NullPointerException for an untagged view before the cast
                    // can run.
                    tag.getClass();
                    TrackTag trackTag = (TrackTag) tag;
                    TrackGroup trackGroup = trackTag.group;
                    TrackGroupId trackGroupId = trackGroup.id;
                    int trackIndex = trackTag.trackIndex;
                    TrackSelectionOverride existingOverride = (TrackSelectionOverride) hashMap.get(trackGroupId);
                    boolean removable = false;
                    // When this group has no override yet, overrides for other groups are dropped
                    // unless y is set, and the group then gets an override that selects only this
                    // track.
                    if (existingOverride == null) {
                        if (!trackSelectionView.y && hashMap.size() > 0) {
                            hashMap.clear();
                        }
                        hashMap.put(trackGroupId, new TrackSelectionOverride(trackGroupId, ImmutableList2.of(Integer.valueOf(trackIndex))));
                    } else {
                        ArrayList selectedIndices = new ArrayList(existingOverride.trackIndices);
                        boolean isChecked = ((CheckedTextView) view).isChecked();
                        // A checked track may be deselected only when multiSelect holds (x set and
                        // the group adaptive) or when y is set and f has more than one entry. For
                        // example, with x false, y true and f of size 1, clicking a checked track
                        // changes nothing.
                        boolean multiSelect = trackSelectionView.x && trackGroup.adaptive;
                        if (multiSelect || (trackSelectionView.y && trackSelectionView.f.size() > 1)) {
                            removable = true;
                        }
                        // Removing the last index deletes the group's override entirely rather
                        // than keeping an empty one.
                        if (isChecked && removable) {
                            selectedIndices.remove(Integer.valueOf(trackIndex));
                            if (selectedIndices.isEmpty()) {
                                hashMap.remove(trackGroupId);
                            } else {
                                hashMap.put(trackGroupId, new TrackSelectionOverride(trackGroupId, selectedIndices));
                            }
                        } else if (!isChecked) {
                            // An unchecked track is added to the current indices when multiSelect
                            // holds; otherwise it replaces them as the only index.
                            if (multiSelect) {
                                selectedIndices.add(Integer.valueOf(trackIndex));
                                hashMap.put(trackGroupId, new TrackSelectionOverride(trackGroupId, selectedIndices));
                            } else {
                                hashMap.put(trackGroupId, new TrackSelectionOverride(trackGroupId, ImmutableList2.of(Integer.valueOf(trackIndex))));
                            }
                        }
                    }
                }
                // a() runs after every path in this branch, including clicks that leave the map
                // unchanged.
                trackSelectionView.a();
                return;
        }
    }
}
