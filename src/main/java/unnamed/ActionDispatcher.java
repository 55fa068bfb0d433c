/*
 * Serves as a Kotlin one-argument callback whose id picks one of several result handlers, using
 * two objects captured at construction and the callback argument as the result. Several branches
 * finish paged loads for list adapters. They cast first to a View and second to an adapter, append
 * the incoming items after the current ones, and keep the first item for each key. They then
 * report the new range to the adapter, clear its loading flag and dispose its CallbackSubscriber.
 * Other branches pass the captured objects and the result straight to a fragment, activity or view
 * model method. The rest handle an upload failure, a language-identification result and removing a
 * posted runnable.
 */
package unnamed;

import android.view.View;

import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel;
import com.ralsadex.browser.model.data.ChannelColumns;
import com.ralsadex.browser.model.data.HomeSubscribeBean;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.browser.model.data.SubscribeData;
import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendBean;
import com.ralsadex.browser.model.data.web.JavRecBean;
import com.ralsadex.browser.model.data.web.JavVideoRecommendBean;
import com.ralsadex.browser.model.data.web.RecommendPlayerBean;
import com.ralsadex.browser.model.data.web.SubtitleBean;
import com.ralsadex.browser.model.data.web.VideoRecommendBean;
import com.ralsadex.browser.portal.home.activity.SubscriptionActivity;
import com.ralsadex.browser.portal.home.fragment.ShareFragment;
import com.ralsadex.browser.portal.home.fragment.ShareHistoryFragment;
import com.ralsadex.browser.portal.home.fragment.SubscriptionFragment;
import com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * The id must match the types held in first and second, because each branch casts them without
 * checking; a mismatched pair fails with ClassCastException when invoke runs.
 */
public final class ActionDispatcher implements Function1 {
    public final int id;
    public final Object first;
    public final Object second;

    public ActionDispatcher(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases that don't delegate return Unit.INSTANCE; the delegating cases return whatever their
        // target returns.
        Object th = obj;
        Unit unitValue = Unit.INSTANCE;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (this.id) {
            case 0:
                // Delegating branches like this one pass the captured objects, in order, as the
                // leading arguments and the result as the last.
                BookMarkViewModel.onUnShareResult((BookMarkViewModel)obj3, (M3uBean)obj2, (Integer)th);
                return unitValue;
            case 1:
                Callback6 callback6 = (Callback6)obj3;
                BrowseReportUploader browseReportUploader = (BrowseReportUploader)obj2;
                Throwable error = (Throwable)th;
                // Calling getClass on the result works as a null check, so a null error throws
                // NullPointerException before anything is logged; the same pattern guards the
                // later list and batch values.
                error.getClass();
                LogUtil.logError("network available, reportBrowseDataInfo failed:" + error);
                // The optional callback hears about the failure before the pending subscription is
                // disposed.
                if (callback6 != null) {
                    callback6.onDone(error);
                }
                // The subscription is disposed, but the field keeps its reference.
                CallbackSubscriber callbackSubscriber = browseReportUploader.pendingSubscription;
                if (callbackSubscriber != null) {
                    callbackSubscriber.dispose();
                }
                return unitValue;
            case 2:
                String string = (String)obj3;
                TaskQueueHelper serviceDispatcher = (TaskQueueHelper)obj2;
                List list = (List)th;
                list.getClass();
                // Sorting with SortComparator(8) decides which identified language lands at index
                // 0, the only one read below; a one-element list is used as it is.
                if (list.size() > 1) {
                    CollectionsKt.sortWith(list, new SortComparator(8));
                }
                float f = ((IdentifiedLanguage)list.get(0)).getConfidence();
                String string2 = ((IdentifiedLanguage)list.get(0)).getLanguageTag();
                string2.getClass();
                // A subtitle is built only when the tag is not "und" and the confidence is
                // strictly above 0.5, so a result of exactly 0.5 is dropped.
                if (!"und".equals(string2) && f > 0.5) {
                    SubtitleBean subtitleBean = new SubtitleBean(string, "text/vtt", "", string2, f);
                    WebVideoFilter webVideoFilter = (WebVideoFilter)serviceDispatcher.listener;
                    if (webVideoFilter != null) {
                        // The web url is taken with remove, keyed by the subtitle url, so the
                        // entry does not stay behind for a later result with the same url.
                        subtitleBean.setWebUrl((String)webVideoFilter.subtitleWebUrls.remove(subtitleBean.getSubtitleUrl()));
                        webVideoFilter.resultLiveData.postValue(subtitleBean);
                    }
                    // This log line runs even when no listener is set.
                    Logger2.logInfo("mSubtitleList Language:"+f+" "+string2+" "+string);
                }
                return unitValue;
            case 3:
                HandlerHolder handlerHolder = (HandlerHolder)obj3;
                MultiTaskRunnable multiTaskRunnable = (MultiTaskRunnable)obj2;
                // The argument is ignored; this branch only withdraws the runnable from the
                // holder's handler.
                handlerHolder.handler.removeCallbacks(multiTaskRunnable);
                return unitValue;
            case 4:
                View view = (View)obj3;
                JavRecommendAdapter javRecommendAdapter = (JavRecommendAdapter)obj2;
                List recList = ((JavVideoRecommendBean)th).getRecList();
                // A null or empty recList leaves the items and the tag alone, but the loading flag
                // and the listener are still reset below.
                if (recList != null && !recList.isEmpty()) {
                    view.setTag(R.id.recycle_load_more_position, Boolean.FALSE);
                    // The old size is taken before the merge and becomes the start of the reported
                    // insert range.
                    int size = javRecommendAdapter.items.size();
                    List list2 = javRecommendAdapter.items;
                    // plus returns a new list with the old items followed by the incoming ones, so
                    // the dedupe loop sees the old items first.
                    ArrayList arrayList = (ArrayList) CollectionsKt.plus((Collection)list2, (Iterable)recList);
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList2 = new ArrayList();
                    Iterator iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // Keeps the first bean for each number, so old items win over incoming
                        // duplicates. For example, 20 items plus 10 incoming with 3 repeats gives
                        // 27 items and notifyItemRangeInserted(20, 7).
                        if (hashSet.add((Object)((JavRecBean)next).getNumber())) {
                            arrayList2.add(next);
                        }
                    }
                    // items is replaced with a new list rather than edited in place.
                    javRecommendAdapter.items = new ArrayList((Collection)arrayList2);
                    int size2 = javRecommendAdapter.items.size();
                    javRecommendAdapter.notifyItemRangeInserted(size, size2 - size);
                }
                javRecommendAdapter.isLoading = false;
                CallbackSubscriber callbackSubscriber2 = javRecommendAdapter.listener;
                if (callbackSubscriber2 != null) {
                    callbackSubscriber2.dispose();
                }
                return unitValue;
            case 6:
                // Delegates to the view model with the captured list, the view model and the
                // error.
                MainPageViewModel.clearAdultWithApiError((List)obj3, (MainPageViewModel)obj2, (Throwable)th);
                return unitValue;
            case 7:
                View view2 = (View)obj3;
                PersonalizedRecommendAdapter personalizedRecommendAdapter = (PersonalizedRecommendAdapter)obj2;
                List list3 = (List)th;
                list3.getClass();
                // An empty list only clears focusPending and disposes the callback.
                if (!list3.isEmpty()) {
                    view2.setTag(R.id.recycle_load_more_position, Boolean.FALSE);
                    ArrayList tmdbIds = personalizedRecommendAdapter.tmdbIds;
                    Iterable iterable = (Iterable)list3;
                    // Collects the tmdb id of every incoming bean, including ids already shown, so
                    // tmdbIds can gain repeats. collectionSizeOrDefault presizes the list to the
                    // incoming count, or to 10 when the result is not a Collection.
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator iterator2 = iterable.iterator();
                    while (iterator2.hasNext()) {
                        arrayList3.add(((PersonalizedRecommendBean)iterator2.next()).getTmdbId());
                    }
                    tmdbIds.addAll(arrayList3);
                    // size3 marks where new items begin and is the start of the range reported
                    // below.
                    int size3 = personalizedRecommendAdapter.items.size();
                    ArrayList list4 = (ArrayList) CollectionsKt.plus((Collection)personalizedRecommendAdapter.items, iterable);
                    HashSet hashSet2 = new HashSet();
                    ArrayList arrayList4 = new ArrayList();
                    Iterator iterator3 = list4.iterator();
                    while (iterator3.hasNext()) {
                        Object next2 = iterator3.next();
                        if (hashSet2.add((Object)((PersonalizedRecommendBean)next2).getTmdbId())) {
                            arrayList4.add(next2);
                        }
                    }
                    // Relies on the old items already having distinct tmdb ids, so the first size3
                    // entries after deduplication are exactly the old items. For example, 12 old
                    // items and 5 incoming with 2 repeats leave a sublist of 3, giving 15 items
                    // and notifyItemRangeInserted(12, 3).
                    List subList = arrayList4.subList(size3, arrayList4.size());
                    // If every incoming id was already present, items are not touched and nothing is notified.
                    if (!subList.isEmpty()) {
                        // The new tail is appended to the current items in a fresh list.
                        ArrayList list5 = (ArrayList) CollectionsKt.plus((Collection)personalizedRecommendAdapter.items, (Iterable)subList);
                        personalizedRecommendAdapter.items = list5;
                        personalizedRecommendAdapter.notifyItemRangeInserted(size3, list5.size() - size3);
                    }
                }
                // focusPending is cleared on every path, whether or not items were added.
                personalizedRecommendAdapter.focusPending = false;
                CallbackSubscriber callbackSubscriber3 = personalizedRecommendAdapter.callback;
                if (callbackSubscriber3 != null) {
                    callbackSubscriber3.dispose();
                }
                return unitValue;
            case 8:
                View view3 = (View)obj3;
                PlayerRecommendAdapter playerRecommendAdapter = (PlayerRecommendAdapter)obj2;
                VideoRecommendBean videoRecommendBean = (VideoRecommendBean)th;
                List list6 = videoRecommendBean.getRecommendList();
                if (list6 != null && !list6.isEmpty()) {
                    view3.setTag(R.id.recycle_load_more_position, Boolean.FALSE);
                    String currentBatch = videoRecommendBean.getCurrentBatch();
                    currentBatch.getClass();
                    // The batch marker is stored only when the response carries items.
                    playerRecommendAdapter.currentBatch = currentBatch;
                    int size4 = playerRecommendAdapter.items.size();
                    List list7 = playerRecommendAdapter.items;
                    ArrayList arrayList5 = (ArrayList) CollectionsKt.plus((Collection)list7, (Iterable)list6);
                    HashSet hashSet3 = new HashSet();
                    ArrayList arrayList6 = new ArrayList();
                    Iterator iterator4 = arrayList5.iterator();
                    while (iterator4.hasNext()) {
                        Object next3 = iterator4.next();
                        RecommendPlayerBean recommendPlayerBean = (RecommendPlayerBean)next3;
                        // A null bean is keyed by a null url, so at most one null entry survives
                        // the dedupe.
                        if (hashSet3.add(recommendPlayerBean == null ? null : recommendPlayerBean.getUrl())) {
                            arrayList6.add(next3);
                        }
                    }
                    // Every entry whose url is in the set returned by loadUrlSet is removed from
                    // the merged list.
                    HashSet hashSet4 = PlayerRecommendAdapter.loadUrlSet();
                    ArrayList arrayList7 = new ArrayList();
                    Iterator iterator5 = arrayList6.iterator();
                    while (iterator5.hasNext()) {
                        Object next4 = iterator5.next();
                        RecommendPlayerBean recommendPlayerBean2 = (RecommendPlayerBean)next4;
                        // This filter runs over the old items too, so earlier entries that now match
                        // the set are dropped as well.
                        if (!CollectionsKt.contains(hashSet4, recommendPlayerBean2 == null ? null : recommendPlayerBean2.getUrl())) {
                            arrayList7.add(next4);
                        }
                    }
                    playerRecommendAdapter.items = new ArrayList((Collection)arrayList7);
                    int size5 = playerRecommendAdapter.items.size();
                    // A range insert is reported only when the first size4 filtered items still
                    // equal the old list; otherwise the whole list is refreshed. For example, 10
                    // old items and 6 new ones with nothing removed give
                    // notifyItemRangeInserted(10, 6), while dropping one old item fails the prefix
                    // check and calls notifyDataSetChanged.
                    if (size5 >= size4 && playerRecommendAdapter.items.subList(0, size4).equals(list7)) {
                        playerRecommendAdapter.notifyItemRangeInserted(size4, size5 - size4);
                    } else {
                        playerRecommendAdapter.notifyDataSetChanged();
                    }
                }
                // isLoading is reset and the subscription disposed even when nothing was added.
                playerRecommendAdapter.isLoading = false;
                CallbackSubscriber callbackSubscriber4 = playerRecommendAdapter.subscription;
                if (callbackSubscriber4 != null) {
                    callbackSubscriber4.dispose();
                }
                return unitValue;
            case 9:
                ((ShareFragment)obj3).onSingle((String)obj2, (Boolean)th);
                return unitValue;
            case 10:
                ((ShareHistoryFragment)obj3).onDeleteShareRecordResult((String)obj2, (Boolean)th);
                return unitValue;
            case 11:
                SpotsCardAdapter spotsCardAdapter = (SpotsCardAdapter)obj3;
                // The subscription is disposed before the result is looked at, and a null
                // result is allowed.
                CallbackSubscriber callbackSubscriber5 = spotsCardAdapter.subscription;
                if (callbackSubscriber5 != null) {
                    callbackSubscriber5.dispose();
                }
                List list8 = (List)th;
                if (list8 != null && !list8.isEmpty()) {
                    View view4 = (View)obj2;
                    // The view may be null, in which case the tag is left as it is.
                    if (view4 != null) {
                        view4.setTag(R.id.recycle_load_more_position, Boolean.FALSE);
                    }
                    int size6 = spotsCardAdapter.spotsList.size();
                    // Card type 11 merges with deduplication by title; every other type appends
                    // the incoming spots as they are.
                    final boolean b = spotsCardAdapter.cardType == 11;
                    List list9 = spotsCardAdapter.spotsList;
                    if (b) {
                        ArrayList list10 = (ArrayList) CollectionsKt.plus((Collection)list9, (Iterable)list8);
                        HashSet hashSet5 = new HashSet();
                        ArrayList arrayList8 = new ArrayList();
                        Iterator iterator6 = list10.iterator();
                        while (iterator6.hasNext()) {
                            Object next5 = iterator6.next();
                            // For example, 8 spots plus 4 incoming with one repeated title leave
                            // 11 spots and give notifyItemRangeInserted(8, 3).
                            if (hashSet5.add((Object)((ChannelColumns.Spots)next5).getTitle())) {
                                arrayList8.add(next5);
                            }
                        }
                        spotsCardAdapter.spotsList = new ArrayList((Collection)arrayList8);
                        int n = spotsCardAdapter.spotsList.size() - size6;
                        // Notifies nothing when all incoming titles were already present.
                        if (n > 0) {
                            spotsCardAdapter.notifyItemRangeInserted(size6, n);
                        }
                    }
                    else {
                        // This path edits spotsList in place and inserts every incoming spot,
                        // repeats included.
                        list9.addAll((Collection)list8);
                        spotsCardAdapter.notifyItemRangeInserted(size6, list8.size());
                    }
                }
                else {
                    // Only a null or empty page sets hasMore to false; a page made up entirely of
                    // repeats does not.
                    spotsCardAdapter.hasMore = false;
                }
                spotsCardAdapter.loadingMore = false;
                String s;
                if (list8 != null) {
                    // The log shows null when the result itself was null.
                    s = String.valueOf(list8.size());
                }
                else {
                    s = null;
                }
                LogUtil.logDebug("loadMoreSpots size: *****  " + s);
                return unitValue;
            case 12:
                View view5 = (View)obj3;
                SubscribeAdapter subscribeAdapter = (SubscribeAdapter)obj2;
                List list11 = (List)th;
                list11.getClass();
                if (!list11.isEmpty()) {
                    // Only the first HomeSubscribeBean in the result is read; any further beans
                    // are ignored.
                    HomeSubscribeBean homeSubscribeBean = (HomeSubscribeBean)list11.get(0);
                    List recomDataList = homeSubscribeBean.getRecomDataList();
                    if (recomDataList != null && !recomDataList.isEmpty()) {
                        view5.setTag(R.id.recycle_load_more_position, Boolean.FALSE);
                        String currentBatch2 = homeSubscribeBean.getCurrentBatch();
                        currentBatch2.getClass();
                        // The batch marker is stored through setCurrentBatch before the items
                        // change.
                        subscribeAdapter.setCurrentBatch(currentBatch2);
                        int size7 = subscribeAdapter.getItems().size();
                        List list12 = subscribeAdapter.getItems();
                        ArrayList arrayList9 = (ArrayList) CollectionsKt.plus((Collection)list12, (Iterable)recomDataList);
                        HashSet hashSet6 = new HashSet();
                        ArrayList arrayList10 = new ArrayList();
                        Iterator iterator7 = arrayList9.iterator();
                        while (iterator7.hasNext()) {
                            Object next6 = iterator7.next();
                            if (hashSet6.add(((RecommendPlayerBean)next6).getUrl())) {
                                arrayList10.add(next6);
                            }
                        }
                        // The first bean for each url is kept, with old items first. For example,
                        // 6 items plus 4 incoming with 1 repeated url leave 9 items and give
                        // notifyItemRangeInserted(6, 3).
                        subscribeAdapter.setItems(arrayList10);
                        int size8 = subscribeAdapter.getItems().size();
                        subscribeAdapter.notifyItemRangeInserted(size7, size8 - size7);
                    }
                }
                // The focus flag is cleared and the subscriber from getFocusedItem disposed on
                // every path.
                subscribeAdapter.setHasFocus(false);
                CallbackSubscriber callbackSubscriber6 = subscribeAdapter.getFocusedItem();
                if (callbackSubscriber6 != null) {
                    callbackSubscriber6.dispose();
                }
                return unitValue;
            case 13:
                ((SubscriptionActivity)obj3).handleSubscribeResult((SubscribeData)obj2, (List)th);
                return unitValue;
            case 14:
                ((SubscriptionFragment)obj3).onSubscribeDataLoaded((SubscribeData)obj2, (List)th);
                return unitValue;
            // Id 5 and any id outside 0 to 14 land here. This branch repeats case 12 step for
            // step, with first as the View and second as the SubscribeAdapter.
            default:
                View view6 = (View)obj3;
                SubscribeAdapter subscribeAdapter2 = (SubscribeAdapter)obj2;
                List list13 = (List)th;
                list13.getClass();
                if (!list13.isEmpty()) {
                    HomeSubscribeBean homeSubscribeBean2 = (HomeSubscribeBean)list13.get(0);
                    List recomDataList2 = homeSubscribeBean2.getRecomDataList();
                    if (recomDataList2 != null && !recomDataList2.isEmpty()) {
                        view6.setTag(R.id.recycle_load_more_position, Boolean.FALSE);
                        String currentBatch3 = homeSubscribeBean2.getCurrentBatch();
                        currentBatch3.getClass();
                        subscribeAdapter2.setCurrentBatch(currentBatch3);
                        int size9 = subscribeAdapter2.getItems().size();
                        List list14 = subscribeAdapter2.getItems();
                        ArrayList arrayList11 = (ArrayList) CollectionsKt.plus((Collection)list14, (Iterable)recomDataList2);
                        HashSet hashSet7 = new HashSet();
                        ArrayList arrayList12 = new ArrayList();
                        Iterator iterator8 = arrayList11.iterator();
                        while (iterator8.hasNext()) {
                            Object next7 = iterator8.next();
                            if (hashSet7.add(((RecommendPlayerBean)next7).getUrl())) {
                                arrayList12.add(next7);
                            }
                        }
                        subscribeAdapter2.setItems(arrayList12);
                        int size10 = subscribeAdapter2.getItems().size();
                        subscribeAdapter2.notifyItemRangeInserted(size9, size10 - size9);
                    }
                }
                subscribeAdapter2.setHasFocus(false);
                CallbackSubscriber callbackSubscriber7 = subscribeAdapter2.getFocusedItem();
                if (callbackSubscriber7 != null) {
                    callbackSubscriber7.dispose();
                }
                return unitValue;
        }
    }
}
