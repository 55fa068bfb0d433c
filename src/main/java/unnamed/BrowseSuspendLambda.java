/*
 * Runs one of ten small browser tasks as a Kotlin coroutine body, chosen by variant: bookmark
 * folder deletion, favorite toggling, search-result HTML scanning, video track extraction, history
 * saving, page info parsing, launcher click reporting, subscription lookup, QR bitmap loading and
 * shared-data import. The three captured values sit in field1 to field3, and their types differ
 * per variant. The coroutine machinery calls create to get a fresh copy bound to a continuation,
 * then invokeSuspend does the work; invoke chains the two.
 */
package unnamed;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel;
import com.ralsadex.browser.model.data.BookmarkFromImport;
import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.model.data.SubscribeData;
import com.ralsadex.browser.model.data.web.WebVideoInfo;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;
import com.ralsadex.browser.portal.browse.viewmodel.PlayVideoViewModel;
import com.ralsadex.browser.portal.home.launcher.LauncherReporter;
import com.ralsadex.browser.portal.home.repository.data.ImportedData;
import com.ralsadex.browser.portal.home.repository.data.SharedData;
import com.ralsadex.browser.portal.home.view.search.SearchBarView;
import com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel;
import com.ralsadex.common.mvvm.BaseViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.litepal.LitePal;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

// Coroutine body shared by several browser operations; variant selects the one that runs
public final class BrowseSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke, invokeSuspend and create. Values 0 to 8 have their own case,
     * and any other value runs the shared-data import, which create rebuilds as 9.
     */
    public final int variant;
    /**
     * Captured arguments whose types depend on variant. Each branch casts them, so a constructor
     * call with the wrong types fails with ClassCastException only when the task runs.
     */
    public final Object field2;
    public final Object field1;
    public final Object field3;

    // === CONSTRUCTOR ===
    public BrowseSuspendLambda(Object obj, Object obj2, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.field1 = obj;
        this.field2 = obj2;
        this.field3 = obj3;
    }

    // === INVOKE ===
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Case 5 returns the value computed by invokeSuspend, which is the parsed page info. Every
        // other variant discards that value and returns Unit.
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (variant) {
            case 5:
                return ((BrowseSuspendLambda) create(scope, continuation)).invokeSuspend(unit);
            default:
                ((BrowseSuspendLambda) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    // === INVOKE SUSPEND ===
    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        String noUserId = null;
        boolean notFound = false;
        Unit unit = Unit.INSTANCE;
        Object field3 = this.field3;
        Object field2 = this.field2;
        Object field1 = this.field1;
        switch (variant) {
            case 0: {
                // Rethrows the exception if the incoming result is a failure, before any work
                // starts; every branch begins this way.
                ResultKt.throwOnFailure(result);
                ServiceLocator2.getInstance().getBookmarkRepository();
                String[] conditions = new String[3];
                // LitePal takes the where clause as the first element and the bind values after
                // it. This deletes the rows whose bookMarkCode and currPageId equal the captured
                // code and page id, and the removed count is only logged.
                conditions[0] = "bookMarkCode = ? and currPageId = ?";
                String bookMarkCode = (String) field1;
                conditions[1] = bookMarkCode;
                String pageId = conditions[2] = (String) field2;
                Logger2.log("explorer_oversea", 4,
                        "Delete " + LitePal.deleteAll(BookmarkFromImport.class, conditions) + " BookmarkFromImport");
                ServiceLocator2.getInstance().getBookmarkRepository();
                // Each folder found under the page is then passed to the view model with its own
                // page id for removal; entries with a null page id are skipped.
                for (BookmarkFromImport bookmark : ServiceLocator2.getInstance().getBookmarkRepository().queryFolder(bookMarkCode, pageId)) {
                    String currPageId = bookmark.getCurrPageId();
                    if (currPageId != null) {
                        ((BookMarkViewModel) field3).deletePageAndChildren(bookMarkCode, currPageId);
                    }
                }
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                BrowsePageActivity activity = (BrowsePageActivity) field3;
                BrowserViewModel model = activity.mViewModel;
                String url = (String) field1;
                // The current favorite state is read first, so the navigation view is shown the
                // toggled state before addOrRemoveFavorite changes the stored one. The view may be
                // null, in which case only the stored state changes.
                boolean checkWebFavorite = model.checkWebFavorite(url);
                PelreVioNavigationView navigationView = activity.mPelreVioNavigation;
                if (navigationView != null) {
                    navigationView.updateBookmarkState(!checkWebFavorite);
                }
                activity.mViewModel
                        .addOrRemoveFavorite(null, url, (String) field2);
                return unit;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                String html = (String) field1;
                Document document = CommonUtils3.parseHtml(html != null
                        ? StringsKt.replace(StringsKt.replace(StringsKt.replace(html, "\\", "", false), "u003c", "<", false), "&quot;", "", false)
                        : String.valueOf(""));
                // Only the first element with a data-async-context attribute is scanned; without
                // one the task ends having done nothing.
                Element container = document.selectFirst("div[data-async-context]");
                if (container != null) {
                    ArrayList children = container.children();
                    ArrayList classNames = new ArrayList<>();
                    // The class attribute of each direct child is collected and trimmed, with
                    // duplicates kept so that findMostFrequent can count them.
                    for (Element child : (ArrayList<Element>) children) {
                        String className = child.attr("class").trim();
                        classNames.add(className);
                    }
                    String mostFrequent = ((BrowsePageActivity) field2).findMostFrequent(classNames);
                    LogUtil.logError("web google search className: " + mostFrequent + " " + classNames);
                    ArrayList results = (ArrayList) field3;
                    // The sink receives the winning class name and the captured list, and it is
                    // called on every node the walk below reaches.
                    ResultSink sink = new ResultSink(mostFrequent, results, false);
                    // Depth-first walk over the container's subtree, tolerating nodes removed while visiting
                    Node node = container;
                    int depth = 0;
                    while (node != null) {
                        // Parent and sibling count are read before visiting, so the loop can tell
                        // afterwards whether visit detached or replaced the current node.
                        Node parent = node.parentNode();
                        int childCount = parent != null ? parent.childNodeSize() : 0;
                        Node next = node.nextSibling();
                        sink.visit(node, depth);
                        // A node that lost its parent during visit was removed or replaced. If the
                        // parent's child count changed, the node was removed: the walk continues
                        // from the saved next sibling, or from the parent one level up when there
                        // was none.
                        if (parent != null && node.parentNode() == null) {
                            if (childCount != parent.childNodeSize()) {
                                if (next == null) {
                                    depth--;
                                    node = parent;
                                    continue;
                                }
                                node = next;
                                continue;
                            }
                            // An unchanged child count means visit swapped the node for another in
                            // place, so the walk resumes with whatever now sits at the old sibling
                            // index.
                            node = parent.childNode(node.siblingIndex());
                        }
                        // A node with children is entered at its first child, one level deeper.
                        if ((node != null ? node.childNodeSize() : -1) > 0) {
                            if (node != null) {
                                node = node.childNode(0);
                            } else {
                                node = null;
                            }
                            depth++;
                            continue;
                        }
                        // A leaf climbs back through its parents while each is a last sibling and
                        // above the starting depth. For example, the last child of the container's
                        // last child climbs two levels back to the container.
                        for (; node != null && node.nextSibling() == null && depth > 0; node = node.parentNode(), depth--) {}
                        // Reaching the container again ends the walk, so the container's own
                        // siblings are never visited.
                        if (node == container) {
                            return unit;
                        }
                        if (node != null) {
                            node = node.nextSibling();
                            continue;
                        }
                        node = null;
                    }
                }
                return unit;
            }
            case 3:
                ResultKt.throwOnFailure(result);
                ((BrowserViewModel) field1).extractVideoTrackInfo((Map) field2, (WebVideoInfo) field3);
                return unit;
            case 4: {
                ResultKt.throwOnFailure(result);
                BrowserViewModel model = (BrowserViewModel) field3;
                // The received URL is stored on the view model even when there is no history
                // model; a history row is saved only when one exists.
                model.webUrlOnReceivedTitle = (String) field1;
                if (model.mBrowserHistoryModel != null) {
                    String userId = model.mUserModel != null ? "unknown" : noUserId;
                    String title = (String) field2;
                    String url = (String) field1;
                    long time = new Date().getTime();
                    // The timestamp is the current time in epoch milliseconds.
                    new BrowseHistory(userId, title, url, time).save();
                }
                return unit;
            }
            case 5:
                ResultKt.throwOnFailure(result);
                // This is the only variant whose result is used: the parsed page info goes back
                // through invoke to the caller.
                return ((BrowserViewModel) field2).parseWebPageInfo((String) field1, (Document) field3);
            case 6: {
                ResultKt.throwOnFailure(result);
                Uri uri = (Uri) field3;
                String contentType = uri.getQueryParameter("contentType");
                String displayOrder = uri.getQueryParameter("displayOrder");
                String trackingClickUrl = uri.getQueryParameter("trackingClickUrl");
                String extraParameter = uri.getQueryParameter("");
                String trackingUrl = uri.getQueryParameter("trackingUrl");
                // An extra parameter of "1" reports the click with an empty label and also fires
                // the tracking URL when one is present. Otherwise contentType "2", "3" or "4"
                // picks the label, and any other or missing type reports nothing.
                if (Intrinsics.areEqual(extraParameter, "1")) {
                    LauncherReporter.reportClick("", displayOrder, trackingClickUrl);
                    if (!TextUtils.isEmpty(trackingUrl)) {
                        LauncherReporter.sendTrackingRequest(trackingUrl);
                    }
                } else if (contentType != null) {
                    switch (contentType) {
                        case "2":
                            LauncherReporter.reportClick("Free Streaming Website", displayOrder, trackingClickUrl);
                            break;
                        case "3":
                            LauncherReporter.reportClick("Top Website", displayOrder, trackingClickUrl);
                            break;
                        case "4":
                            LauncherReporter.reportClick("News", displayOrder, trackingClickUrl);
                            break;
                        default:
                            break;
                    }
                }
                // Independently of the reporting above, a captured flag of "1" triggers a
                // deep-link jump to the captured target and logs the result.
                if (Intrinsics.areEqual((String) field1, "1")) {
                    LogUtil.logDebug("Deeplink jump result: " + BrowserUtils.jumpByDeepLink((String) field2));
                }
                LogUtil.logDebug("responseLauncherRecommend: " + uri);
                return unit;
            }
            case 7: {
                ResultKt.throwOnFailure(result);
                String userId = ((PlayVideoViewModel) field2).getUserId();
                String key = (String) field1;
                // The callback receives true when a subscription exists for this user and key, and
                // false otherwise.
                boolean found = AppDataUtils.findSubscription(userId, key) != null ? true : notFound;
                ((ValueCallback) field3).onValue(found);
                return unit;
            }
            case 8: {
                ResultKt.throwOnFailure(result);
                SearchBarView view = (SearchBarView) field1;
                Bitmap bitmap = (Bitmap) field2;
                ImageView imageView = (ImageView) field3;
                view.loadQrBitmap(bitmap, imageView);
                return unit;
            }
            default: {
                // Variant 9, or any unmatched value, imports shared data. Subscriptions are
                // imported first together with the imported zone, then play sources, watch info,
                // bookmarks, downloads and settings, in that order.
                ResultKt.throwOnFailure(result);
                ShareCodeViewModel model = (ShareCodeViewModel) field1;
                SharedData data = (SharedData) field2;
                List<SubscribeData> subscribeList = data.getSubscribeList();
                String zone = ((ImportedData) field3).getZone();
                model.importSubscribeData(subscribeList, zone);
                model.importPlaySourceData(data.getPlaySourceList());
                model.importWatchInfo(data.getWatchInfo());
                model.importBookmarks(data.getBookmarkData());
                model.importDownloadList(data.getDownloadList());
                model.importSettingOption(data.getSettingOption());
                return unit;
            }
        }
    }

    // === CREATE ===
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance with the same captured values for the given continuation. In each
        // case the argument types decide which constructor runs, and so which slot each value
        // lands in.
        int variant = this.variant;
        Object field3 = this.field3;
        Object field2 = this.field2;
        Object field1 = this.field1;
        switch (variant) {
            case 0:
                return new BrowseSuspendLambda((String) field1, (String) field2, (BookMarkViewModel) field3, continuation, 0);
            case 1:
                return new BrowseSuspendLambda((BrowsePageActivity) field3, (String) field1, (String) field2, continuation, 1);
            case 2:
                return new BrowseSuspendLambda((String) field1, (BrowsePageActivity) field2, (ArrayList) field3, continuation, 2);
            case 3:
                return new BrowseSuspendLambda((BrowserViewModel) field1, (Map) field2, (WebVideoInfo) field3, continuation, 3);
            case 4:
                // The cast to Object steers this call to the (Object, String, String) constructor,
                // which puts the view model back in field3.
                return new BrowseSuspendLambda((Object) (BrowserViewModel) field3, (String) field1, (String) field2, continuation, 4);
            case 5:
                return new BrowseSuspendLambda((BrowserViewModel) field2, (String) field1, (Document) field3, continuation, 5);
            case 6:
                return new BrowseSuspendLambda((Uri) field3, (String) field1, (String) field2, continuation, 6);
            case 7:
                return new BrowseSuspendLambda((PlayVideoViewModel) field2, (String) field1, (ValueCallback) field3, continuation, 7);
            case 8:
                return new BrowseSuspendLambda((SearchBarView) field1, (Bitmap) field2, (ImageView) field3, continuation, 8);
            default:
                return new BrowseSuspendLambda((ShareCodeViewModel) field1, (SharedData) field2, (ImportedData) field3, continuation, 9);
        }
    }

    // === CONSTRUCTOR 2 ===
    public BrowseSuspendLambda(BaseViewModel baseViewModel, String str, Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.field2 = baseViewModel;
        this.field1 = str;
        this.field3 = obj;
    }

    // === CONSTRUCTOR 3 ===
    public BrowseSuspendLambda(Object obj, String str, String str2, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.field3 = obj;
        this.field1 = str;
        this.field2 = str2;
    }
}
