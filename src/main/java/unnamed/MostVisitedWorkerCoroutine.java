/*
 * Runs one of two coroutine bodies for the main page view model, chosen by the kind given to the
 * constructor. Kind 0 rebuilds the most-visited list in several steps: it loads recent browse
 * history from LitePal, deletes stored type "2" most-visited rows, filters the history by domain,
 * title keyword and a configured time window, groups it by URL directory, and passes it through
 * the helper steps. It then sends the result to one of two adult-content filters on the view
 * model. Any other kind copies the latest watch info into the view model when the recommend check
 * passes. create builds a fresh copy with the same kind and view model, and invoke runs that copy
 * at once.
 */
package unnamed;

import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem;
import com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import org.litepal.LitePal;

public final class MostVisitedWorkerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A value of 0 selects the most-visited rebuild. Any other value selects the watch-info
     * update, and create turns such values into 1.
     */
    public final int kind;
    public final MainPageViewModel viewModel;

    public MostVisitedWorkerCoroutine(MainPageViewModel mainPageViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = mainPageViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The continuation is the only thing that changes; kind and view model carry over, so a
        // copy runs the same body as its source.
        int i = this.kind;
        MainPageViewModel mainPageViewModel = this.viewModel;
        switch (i) {
            case 0:
                return new MostVisitedWorkerCoroutine(mainPageViewModel, continuation, 0);
            default:
                return new MostVisitedWorkerCoroutine(mainPageViewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope settingsProvider = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((MostVisitedWorkerCoroutine) create(settingsProvider, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((MostVisitedWorkerCoroutine) create(settingsProvider, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MainPageViewModel mainPageViewModel = this.viewModel;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Only history newer than now minus 604800000 ms, which is seven days, is read.
                // For example, at now = 1,000,000,000,000 the cutoff is 999,395,200,000.
                long currentTimeMillis = System.currentTimeMillis();
                List list = null;
                ArrayList arrayList = null;
                // When there is no history model, list stays null. That skips all filtering and
                // leads to the notify branch at the end.
                if (mainPageViewModel.getMBrowserHistoryModel() != null) {
                    // Rows come newest first and at most 250 are returned. Both bind arguments are
                    // passed as strings.
                    list = LitePal.where("userid = ? AND date > ?", mainPageViewModel.getMUserModel() != null ? "unknown" : null, String.valueOf(currentTimeMillis - 604800000)).order("date DESC").limit(250).find(BrowseHistory.class);
                }
                ServiceLocator2.getInstance().getIconCache().getClass();
                // The delete runs whether or not history was loaded, so these rows are removed
                // even when nothing replaces them. Rows whose userDeleted is not "0" are kept.
                LitePal.deleteAll(MostVisitedItem.class, "type = ? and userDeleted = ?", "2", "0");
                if (list != null) {
                    Set set = MostVisitedHelper.blockedDomains;
                    ArrayList arrayList2 = new ArrayList();
                    // Both dates read as 0 when they were never stored, so 0 < 0 is false and the
                    // time filter below is skipped.
                    long j = ConfigManager.get("main_page_most_visited").preferences.getLong("most_visited_on_date", 0L);
                    long j2 = ConfigManager.get("main_page_most_visited").preferences.getLong("most_visited_off_date", 0L);
                    Logger2.log("MostVisitedWorker", 3, "onTime" + j + " offTime" + j2);
                    // If filtering or a helper throws, the error is logged and arrayList2 is still
                    // used as the result, holding whatever was added before the failure.
                    try {
                        ArrayList arrayList3 = new ArrayList();
                        for (Object obj2 : list) {
                            BrowseHistory browseHistory = (BrowseHistory) obj2;
                            // An entry is kept only if its domain is not in the blocked set and no
                            // redirect keyword occurs in its title, matched case-insensitively. A
                            // null title never matches.
                            if (!MostVisitedHelper.blockedDomains.contains(UrlUtils.getDomain(browseHistory.getUrl()))) {
                                Set set3 = MostVisitedHelper.redirectKeywords;
                                boolean matchesKeyword = false;
                                if (set3 == null || !set3.isEmpty()) {
                                    Iterator it = set3.iterator();
                                    while (it.hasNext()) {
                                        String keyword = (String) it.next();
                                        String title = browseHistory.getTitle();
                                        if (title != null && StringsKt.contains(title, keyword, true)) {
                                            matchesKeyword = true;
                                            break;
                                        }
                                    }
                                }
                                if (!matchesKeyword) {
                                    arrayList3.add(obj2);
                                }
                            }
                        }
                        // When the off date precedes the on date, history dated inside that span
                        // is dropped. For example, with off = 100 and on = 200, a row dated 150
                        // goes, while rows dated 50 or 250 stay; the bounds themselves stay too.
                        if (j2 < j) {
                            ArrayList arrayList4 = new ArrayList();
                            for (Object obj3 : arrayList3) {
                                BrowseHistory browseHistory2 = (BrowseHistory) obj3;
                                if (browseHistory2.getDate() < j2 || browseHistory2.getDate() > j) {
                                    arrayList4.add(obj3);
                                }
                            }
                            arrayList3 = arrayList4;
                        }
                        // arrayList2 is handed to every helper call and ends up as the result list
                        // that the view model filters.
                        ArrayList splitMostVisited = MostVisitedHelper.splitMostVisited(arrayList3, arrayList2);
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        for (Object obj4 : splitMostVisited) {
                            BrowseHistory browseHistory3 = (BrowseHistory) obj4;
                            Set set4 = MostVisitedHelper.blockedDomains;
                            String url = browseHistory3.getUrl();
                            url.getClass();
                            // group entries by the URL up to and including its last '/'
                            int slashIndex = StringsKt.lastIndexOf(url, '/', StringsKt.getLastIndex(url), false);
                            if (slashIndex != -1) {
                                url = url.substring(0, slashIndex + 1);
                            }
                            Object obj5 = linkedHashMap.get(url);
                            if (obj5 == null) {
                                obj5 = new ArrayList();
                                linkedHashMap.put(url, obj5);
                            }
                            ((List) obj5).add(obj4);
                        }
                        // The map is presized for the group count, and LinkedHashMap keeps the
                        // groups in the order their URLs first appeared.
                        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
                        Iterator it2 = linkedHashMap.entrySet().iterator();
                        while (it2.hasNext()) {
                            Map.Entry entry = (Map.Entry) it2.next();
                            linkedHashMap2.put(entry.getKey(), CollectionsKt.sortedWith((Iterable) entry.getValue(), new SortComparator(11)));
                        }
                        // The output of handlePartA feeds handlePartB, and both work against the
                        // same shared list.
                        MostVisitedHelper.handlePartB(MostVisitedHelper.handlePartA(linkedHashMap2, arrayList2), arrayList2);
                        arrayList = arrayList2;
                    } catch (Exception e) {
                        ErrorLogger4.logError("MostVisitedWorker error ", e);
                        arrayList = arrayList2;
                    }
                }
                // num is null when no history was queried, and that null shows up in the log line.
                Integer num = list != null ? new Integer(list.size()) : null;
                Logger2.logMessage("analysisHistoryLoadMostVisited origin:" + arrayList + " totalList count: " + num);
                if (arrayList != null && !arrayList.isEmpty()) {
                    // The on-device classifier is used only when total memory exceeds 1.5 GB and
                    // the model file exists in the cache directory. For example, a 1.5 GB device
                    // falls back to the API even if the file is present.
                    double c = DeviceUtils.getTotalMemory("GB");
                    boolean exists = new File(AppGlobals.getApplication().getCacheDir(), "nswf.tflite").exists();
                    if (c > 1.5d && exists) {
                        mainPageViewModel.clearAdultWithNsfw(arrayList);
                    } else {
                        mainPageViewModel.clearAdultWithApi(arrayList);
                    }
                } else {
                    // A null or empty result skips adult filtering and only sends change code 2.
                    SettingsChangeNotifier.getInstance().notifyChanged(2);
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                // The watch info is copied only when checkRecommendSetting returns true; otherwise
                // this body does nothing.
                if (mainPageViewModel.checkRecommendSetting()) {
                    mainPageViewModel.setOldWatchInfo(mainPageViewModel.getLatestWatchInfo());
                }
                return unit;
        }
    }
}
