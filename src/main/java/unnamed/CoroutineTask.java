/*
 * Runs many small coroutine bodies for the browser from one Kotlin SuspendLambda subclass, with
 * classId picking the body. The bodies import bookmarks, load history and saved video lists from
 * LitePal, soft-delete most-visited and play-source rows, download an ad-block list or an image,
 * set up a device id, start the player and update fragments. An instance carries what its body
 * needs in input and captured. The coroutine runtime calls invoke, which clones the instance
 * through create and runs invokeSuspend on the clone with the unit value. No body ever suspends:
 * each runs straight through once and returns a value or unit, and any Throwable leaves
 * invokeSuspend unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.Gson;
import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel;
import com.ralsadex.browser.iptv.activity.viewmodel.WebPagesResponseType;
import com.ralsadex.browser.model.data.BookmarkFromImport;
import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.model.data.SubscribeData;
import com.ralsadex.browser.model.data.VideoDetect;
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem;
import com.ralsadex.browser.model.data.kotlin.PlaySourceItem;
import com.ralsadex.browser.model.data.kotlin.VideoInfoTable;
import com.ralsadex.browser.model.data.web.WebPageParseResult;
import com.ralsadex.browser.model.data.web.WebVideoInfo;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;
import com.ralsadex.browser.portal.home.activity.HomePageActivity;
import com.ralsadex.browser.portal.home.fragment.SubscriptionFragment;
import com.ralsadex.browser.portal.home.fragment.VideoDetectListFragment;
import com.ralsadex.browser.portal.home.repository.data.SharedData;
import com.ralsadex.browser.portal.home.viewmodel.HistoryViewModel;
import com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel;
import com.ralsadex.browser.portal.home.viewmodel.MostVisitedViewModel;
import com.ralsadex.browser.portal.home.viewmodel.SearchForKeywordViewModel;
import com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel;
import com.ralsadex.browser.portal.home.viewmodel.SourcePreferencesViewModel;
import com.ralsadex.browser.repository.data.ImportedBookMarkData;
import com.ralsadex.browser.repository.data.WebPage;
import com.ralsadex.ff.component.bannerad.init.BannerInitialization;
import com.ralsadex.ff.component.overseabase.base.constant.AdReportSwitchConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import org.litepal.LitePal;

/**
 * Hosts twenty separate suspend blocks in one type; classId picks which block runs in create,
 * invoke and invokeSuspend. The same id must be used in all three, and create always passes its
 * own id on, so a copy never switches blocks.
 */
public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in create, invoke and invokeSuspend. Ids that no case lists fall to the
     * default branch, which create rebuilds as id 29.
     */
    public final int classId;
    /**
     * Per-id data read by invokeSuspend, such as a URL string, a view model or a fragment. It is
     * not final because create for ids 1 and 13 stores the coroutine receiver here after
     * construction.
     */
    public Object input;
    /**
     * Second per-id value, fixed at construction. Its type differs by id (File, List, Application,
     * a view model), so every read casts it.
     */
    public final Object captured;

    /**
     * The first argument becomes input and the second becomes captured, which is the reverse of
     * the String overload below.
     */
    public CoroutineTask(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.input = obj;
        this.captured = obj2;
    }

    // A String second argument becomes the input; the first argument is the captured value.
    public CoroutineTask(Object obj, String str, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.captured = obj;
        this.input = str;
    }

    /**
     * Leaves input null. create fills it afterwards with the receiver passed to the block (ids 1
     * and 13).
     */
    public CoroutineTask(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.captured = obj;
    }

    /**
     * Builds a fresh copy through create and runs it at once. Ids 0, 8, 9 and 23 return
     * what invokeSuspend produced, such as a file result, a Bitmap, a Boolean or search tips; all
     * other ids drop it and return the unit value. The casts only check the receiver: every id
     * expects a CoroutineScope,
     * so any other type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 1:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 6:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 7:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 8:
                return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 9:
                return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 10:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 12:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 13:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 14:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 20:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 22:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 23:
                return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 24:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 26:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 27:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 28:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Builds the fresh instance that invoke runs. Each branch rebuilds input and captured with
     * casts to the types its body expects, so a mismatched value fails here with
     * ClassCastException and not later inside invokeSuspend.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                // Input is passed first so that it stays input in the copy: the String URL or path
                // stays input and the File stays captured.
                return new CoroutineTask((String) this.input, (File) this.captured, continuation, 0);
            case 1:
                // Only ids 1 and 13 keep the receiver obj, because their bodies cast input back to
                // CoroutineScope. Every other id ignores obj.
                CoroutineTask coroutineTask = new CoroutineTask((BookMarkViewModel) this.captured, continuation, 1);
                coroutineTask.input = obj;
                return coroutineTask;
            case 2:
                return new CoroutineTask((BookMarkViewModel) this.input, (ImportedBookMarkData) this.captured, continuation, 2);
            case 3:
                return new CoroutineTask((PelreVioNavigationView) this.input, (BrowsePageActivity) this.captured, continuation, 3);
            case 4:
                return new CoroutineTask((BrowsePageActivity) this.input, (List) this.captured, continuation, 4);
            case 6:
                return new CoroutineTask((BrowsePageActivity) this.captured, (String) this.input, continuation, 6);
            case 7:
                // The casts to Object select the two-Object constructor. Without them, Java would
                // pick the more specific String overload, which would swap input and captured for
                // this id.
                return new CoroutineTask((Object) (String) this.input, (Object) (String) this.captured, continuation, 7);
            case 8:
                return new CoroutineTask((URL) this.input, (BitmapFactory.Options) this.captured, continuation, 8);
            case 9:
                return new CoroutineTask((Application) this.captured, (String) this.input, continuation, 9);
            case 10:
                return new CoroutineTask((BrowserViewModel) this.input, (WebVideoInfo) this.captured, continuation, 10);
            case 12:
                return new CoroutineTask((TaskQueueHelper) this.captured, (String) this.input, continuation, 12);
            case 13:
                CoroutineTask coroutineTask3 = new CoroutineTask((HistoryViewModel) this.captured, continuation, 13);
                coroutineTask3.input = obj;
                return coroutineTask3;
            case 14:
                return new CoroutineTask((SerializableValue) this.input, (HomePageActivity) this.captured, continuation, 14);
            case 20:
                return new CoroutineTask((String) this.input, (MostVisitedViewModel) this.captured, continuation, 20);
            case 22:
                return new CoroutineTask((WebPlayerListener) this.input, (MediaSource) this.captured, continuation, 22);
            case 23:
                return new CoroutineTask((SearchForKeywordViewModel) this.captured, (String) this.input, continuation, 23);
            case 24:
                return new CoroutineTask((ShareCodeViewModel) this.input, (SharedData) this.captured, continuation, 24);
            case 26:
                return new CoroutineTask((PlaySourceItem) this.input, (SourcePreferencesViewModel) this.captured, continuation, 26);
            case 27:
                return new CoroutineTask((SubscriptionFragment) this.captured, (String) this.input, continuation, 27);
            case 28:
                return new CoroutineTask((VideoDetectListFragment) this.input, (VideoDetect) this.captured, continuation, 28);
            default:
                // Any id that no case above lists rebuilds as id 29, so the copy then runs the
                // default body in invokeSuspend.
                return new CoroutineTask((VideoDetectListFragment) this.input, (List) this.captured, continuation, 29);
        }
    }

    /**
     * Walks one imported bookmark tree depth-first in pre-order and appends a BookmarkFromImport
     * for each node to arrayList. Every row gets the view model's user id and the import's code.
     * The top-level loop in id 2 calls it once per root page.
     */
    public static final void collectBookmarks(BookMarkViewModel bookMarkViewModel, ImportedBookMarkData importedBookMarkData, ArrayList arrayList, WebPage webPage) {
        // A node without an id or a title is not stored, but its children are still visited below.
        // For example, an untitled folder holding two pages yields two rows whose parentId still
        // names the skipped folder.
        if (!TextUtils.isEmpty(webPage.getId()) && !TextUtils.isEmpty(webPage.getTitle())) {
            String userID = bookMarkViewModel.getUserID();
            String id = webPage.getId();
            String title = webPage.getTitle();
            String url = webPage.getUrl();
            // A null url or parentId is stored as an empty string, so these columns never hold
            // null, while id and title are already known to be non-empty.
            if (url == null) {
                url = "";
            }
            String parentId = webPage.getParentId();
            if (parentId == null) {
                parentId = "";
            }
            arrayList.add(new BookmarkFromImport(userID, id, title, url, webPage.getDate(), parentId, importedBookMarkData.getCode()));
        }
        // Recursion depth equals tree depth, and a null child list ends that branch.
        List<WebPage> children = webPage.getChildren();
        if (children != null) {
            for (WebPage child : children) {
                collectBookmarks(bookMarkViewModel, importedBookMarkData, arrayList, child);
            }
        }
    }

    /**
     * Runs the body for classId once, from start to end, and returns the body's result or unit.
     * obj is the resumption value, which is unit when invoke calls it.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.classId) {
                case 0:
                    // Throws the stored exception if the coroutine was resumed with a failed
                    // Result. Every branch makes this call before using its data.
                    ResultKt.throwOnFailure(obj);
                    // Returns whatever downloadList gives for the file and the source string, and
                    // invoke hands that value back to the caller.
                    return AdBlockListUtils.downloadList((File) this.captured, (String) this.input);
                case 1: {
                    CoroutineScope settingsProvider = (CoroutineScope) this.input;
                    ResultKt.throwOnFailure(obj);
                    ServiceLocator2.getInstance().getVideoInfoStore();
                    // LitePal.where takes the SQL condition as the first element and its bound
                    // arguments after it, so this matches rows whose userId equals the view
                    // model's user.
                    String[] strArr = {"userId = ?", ((BookMarkViewModel) this.captured).getUserID()};
                    List listFind = LitePal.where(strArr).order("date desc").find(VideoInfoTable.class);
                    // A null result still posts an empty list, so observers always get a list.
                    // postValue may be called from a background thread.
                    if (listFind != null) {
                        ((BookMarkViewModel) this.captured).getMGetWebVideoInfoMutable().postValue(listFind);
                    } else {
                        ((BookMarkViewModel) this.captured).getMGetWebVideoInfoMutable().postValue(new ArrayList());
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    BookMarkViewModel bookMarkViewModel = (BookMarkViewModel) this.input;
                    ImportedBookMarkData importedBookMarkData = (ImportedBookMarkData) this.captured;
                    // The stored import payload is compressed. A null result logs a message and
                    // ends the import without writing anything.
                    String strDecompressData = bookMarkViewModel.decompressData(importedBookMarkData.getData());
                    if (strDecompressData == null) {
                        LogUtil.logDebug("fail to decompress");
                    } else {
                        Gson gson = new Gson();
                        Type type = new WebPagesResponseType().getType();
                        Object response = gson.fromJson(strDecompressData, type);
                        // The JSON is read as a map and its webPages entry is taken. A missing
                        // entry is treated as an empty list, so only the root row below is saved.
                        List webPages = (List) ((Map) response).get("webPages");
                        if (webPages == null) {
                            webPages = CollectionsKt.emptyList();
                        }
                        ArrayList<BookmarkFromImport> arrayList = new ArrayList<>();
                        String userID = bookMarkViewModel.getUserID();
                        String createTime = importedBookMarkData.getCreateTime();
                        // Expects an ISO-style time with milliseconds and a zone offset such as Z
                        // or +01:00, parsed in the device's default locale.
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault());
                        // Stays 0 when parsing fails or returns null. The exception is only
                        // printed, so a bad time never stops the import.
                        long createdAt = 0L;
                        try {
                            Date date = dateFormat.parse(createTime);
                            if (date != null) {
                                createdAt = date.getTime();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A root row with id and parent both set to "-1" and empty title and url
                        // comes first and carries the import time. Top-level pages whose parentId
                        // is "-1" hang under it.
                        arrayList.add(new BookmarkFromImport(userID, "-1", "", "", createdAt, "-1", importedBookMarkData.getCode()));
                        // Each top-level page adds itself and its whole subtree to the same list,
                        // so everything is saved in one saveAll call.
                        for (WebPage webPage : (List<WebPage>) webPages) {
                            collectBookmarks(bookMarkViewModel, importedBookMarkData, arrayList, webPage);
                        }
                        LitePal.saveAll(arrayList);
                        // The success event is posted only after saveAll returns. The list is then
                        // reloaded through getWebBookMarks with the argument 0.
                        bookMarkViewModel.getEventLiveData().postValue("import_bookmark_success");
                        bookMarkViewModel.getWebBookMarks(0);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    BrowsePageActivity browsePageActivity = (BrowsePageActivity) this.captured;
                    PelreVioNavigationView pelreVioNavigationView = (PelreVioNavigationView) this.input;
                    ResultKt.throwOnFailure(obj);
                    BannerInitialization bannerInitialization = BannerInitialization.INSTANCE;
                    // If banner setup has already finished, the ad is placed at once. Otherwise
                    // init receives the activity, true, the navigation view's report config and a
                    // callback that makes the same initBannerAd call.
                    if (bannerInitialization.hasInitOver()) {
                        PelreVioNavigationView.initBannerAd(pelreVioNavigationView, browsePageActivity);
                    } else {
                        bannerInitialization.init(browsePageActivity, true, (AdReportSwitchConfig) pelreVioNavigationView.getSelfHolder().getValue(), () -> PelreVioNavigationView.initBannerAd(pelreVioNavigationView, browsePageActivity));
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    BrowsePageActivity browsePageActivity2 = (BrowsePageActivity) this.input;
                    // The list is stored on the activity before updateFocusMode runs, with the
                    // activity's current intent and the view model's current URL.
                    browsePageActivity2.focusModeWebsites = (List) this.captured;
                    browsePageActivity2.updateFocusMode(browsePageActivity2.getIntent(), browsePageActivity2.mViewModel.getMCurrentUrl());
                    return Unit.INSTANCE;
                }
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    // Runs the script string in the activity's WebView with no result callback, so
                    // the script's return value is dropped. Nothing happens while the WebView is
                    // null.
                    WebView webView = ((BrowsePageActivity) this.captured).mWebView;
                    if (webView != null) {
                        webView.evaluateJavascript((String) this.input, null);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    String str = (String) this.captured;
                    ResultKt.throwOnFailure(obj);
                    String str2 = (String) this.input;
                    // Acts as a toggle. If the URL is already a most-visited entry, its row is
                    // marked user-deleted and kept. Otherwise a new entry is added.
                    if (AppDataUtils.hasMostVisitedUrl(str2)) {
                        // Only the first row with this URL is marked. A URL that the helper
                        // reports but that has no row changes nothing here.
                        MostVisitedItem mostVisitedItemFound = LitePal.where("url = ?", str2).findFirst(MostVisitedItem.class);
                        if (mostVisitedItemFound != null) {
                            mostVisitedItemFound.setUserDeleted(true);
                            mostVisitedItemFound.save();
                        }
                    } else {
                        MostVisitedItem mostVisitedItem = new MostVisitedItem();
                        mostVisitedItem.setUrl(str2);
                        // A null or blank title falls back to the URL's domain, so a new entry
                        // always has some title.
                        if (str == null || StringsKt.isBlank(str)) {
                            str = UrlUtils.getDomain(str2);
                        }
                        mostVisitedItem.setTitle(str);
                        // New entries get type 1 and the current time in milliseconds as their add
                        // time.
                        mostVisitedItem.setType(1);
                        mostVisitedItem.setUserAddTime(new Date().getTime());
                        AppDataUtils.saveMostVisited(mostVisitedItem);
                    }
                    // Listeners are notified with code 2 on both paths, the same code that id 20
                    // sends after its delete.
                    SettingsChangeNotifier.getInstance().notifyChanged(2);
                    return Unit.INSTANCE;
                }
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    // Opening the connection happens before the try below, so a failure there
                    // propagates with no stream to close.
                    InputStream inputStream = ((URL) this.input).openConnection().getInputStream();
                    BitmapFactory.Options options = (BitmapFactory.Options) this.captured;
                    Bitmap bitmapDecodeStream;
                    // The caller's options steer the decode, and BitmapFactory returns null for a
                    // bounds-only decode or an undecodable stream. If decoding throws,
                    // closeFinally closes the stream, keeps the original exception and adds any
                    // close failure to it as suppressed.
                    try {
                        bitmapDecodeStream = BitmapFactory.decodeStream(inputStream, null, options);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(inputStream, e);
                        }
                    }
                    // On success the stream is closed with no pending exception, and the Bitmap,
                    // or null, is returned to invoke.
                    CloseableKt.closeFinally(inputStream, null);
                    return bitmapDecodeStream;
                }
                case 9: {
                    ResultKt.throwOnFailure(obj);
                    Object loadedBitmap = null;
                    try {
                        // Loads the string through Glide as a Bitmap tied to the Application, not
                        // to a screen.
                        RequestBuilder requestBuilder = Glide.with((Application) this.captured).asBitmap().load((String) this.input);
                        CenterCrop imageTransformation = new CenterCrop();
                        // CenterCrop with override(512, 512) scales the image to cover 512 by 512
                        // and crops the middle. submit().get() blocks this thread until the load
                        // ends.
                        loadedBitmap = (Bitmap) requestBuilder.apply(new RequestOptions().transform(imageTransformation).override(512, 512)).submit().get();
                    } catch (Exception e) {
                        // Any load failure is logged, and the block returns null in place of a
                        // Bitmap.
                        LogUtil.logError("Glide load image failed : " + e.getMessage());
                    }
                    return loadedBitmap;
                }
                case 10:
                    // setValue, unlike postValue, must be called on the main thread, so this body
                    // relies on running there.
                    ResultKt.throwOnFailure(obj);
                    ((BrowserViewModel) this.input).getMVideoInfoLiveData().setValue((WebVideoInfo) this.captured);
                    return Unit.INSTANCE;
                case 12: {
                    ResultKt.throwOnFailure(obj);
                    TaskQueueHelper serviceDispatcher = (TaskQueueHelper) this.captured;
                    String pacFileUrlStr = (String) this.input;
                    InputStream pacStream = null;
                    try {
                        // MalformedURLException is an IOException, so a bad URL string also ends
                        // in the log below instead of failing the coroutine.
                        URLConnection urlConnection = new URL(pacFileUrlStr).openConnection();
                        // Both connecting and reading give up after 15000 ms, that is 15 seconds
                        // each.
                        urlConnection.setConnectTimeout(15000);
                        urlConnection.setReadTimeout(15000);
                        urlConnection.addRequestProperty("Connection", "keep-alive");
                        urlConnection.addRequestProperty("Accept", "text/html");
                        // The format gives "bytes=0-1024". HTTP ranges are inclusive, so this asks
                        // for the first 1025 bytes, and a server that ignores Range sends the
                        // whole body.
                        urlConnection.addRequestProperty("Range", String.format("bytes=%s-%s", Arrays.copyOf(new Object[]{Integer.valueOf(0), Integer.valueOf(1024)}, 2)));
                        pacStream = urlConnection.getInputStream();
                        // The open stream and the URL string are handed to identifyLanguage. The
                        // finally block closes the stream afterwards, and a failing close is only
                        // logged.
                        if (pacStream != null) {
                            serviceDispatcher.identifyLanguage(pacStream, pacFileUrlStr);
                        }
                    } catch (IOException e) {
                        LogUtil.logError("requestByFileUrl was failed,by: " + e);
                    } finally {
                        if (pacStream != null) {
                            try {
                                pacStream.close();
                            } catch (Exception e) {
                                LogUtil.logError("tempStream close was failed,by: ", e);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    CoroutineScope settingsProvider2 = (CoroutineScope) this.input;
                    ResultKt.throwOnFailure(obj);
                    HistoryViewModel historyViewModel = (HistoryViewModel) this.captured;
                    String currentUserId = historyViewModel.getUserID();
                    // The column is written userid here, while id 1 uses userId for its own table.
                    // Both match the current user's id.
                    String[] strArr2 = {"userid=?", currentUserId};
                    List listFind2 = LitePal.where(strArr2).order("date DESC").find(BrowseHistory.class);
                    List historyList = null;
                    // An empty result is logged with the user id. Both null and empty results then
                    // post a fresh empty list, so observers always get a list.
                    if (listFind2 != null && !listFind2.isEmpty()) {
                        historyList = listFind2;
                    } else {
                        Logger2.log("explorer_oversea", 4, "Database has no history of " + currentUserId);
                    }
                    if (historyList != null) {
                        historyViewModel.getMWebPageHistoryLiveData().postValue(historyList);
                    } else {
                        historyViewModel.getMWebPageHistoryLiveData().postValue(new ArrayList());
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    HomePageActivity homePageActivity = (HomePageActivity) this.captured;
                    SerializableValue serializableValue = (SerializableValue) this.input;
                    ResultKt.throwOnFailure(obj);
                    // Only IOException and the two Play services exceptions are caught and
                    // printed. In each of those cases serializableValue.value keeps whatever it
                    // held before, so the checks below may see null.
                    try {
                        if (false) {
                            throw (GooglePlayServicesRepairableException) null;
                        }
                        if (false) {
                            throw (GooglePlayServicesNotAvailableException) null;
                        }
                        serializableValue.value = AdvertisingIdHelper.getAdvertisingIdInfo(homePageActivity);
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    } catch (GooglePlayServicesNotAvailableException e5) {
                        e5.printStackTrace();
                    } catch (GooglePlayServicesRepairableException e6) {
                        e6.printStackTrace();
                    }
                    // Opens the store named "device". Its device_id and device_id_type entries are
                    // read and written below.
                    ConfigManager mmkvOpen = ConfigManager.get(homePageActivity, "device");
                    String strDecodeString = mmkvOpen.getString("device_id");
                    AdvertisingIdInfo advertisingIdInfo = (AdvertisingIdInfo) serializableValue.value;
                    // A non-empty advertising id that equals the stored id sets type "1". A
                    // different id replaces the stored one and sets type "3". A null or empty
                    // advertising id leaves both entries as they were.
                    if (advertisingIdInfo != null) {
                        String strId = advertisingIdInfo.id;
                        LogUtil.logDebug("advertisingIdClient *** " + strId);
                        if (!TextUtils.isEmpty(strId)) {
                            if (strId != null && strId.equals(strDecodeString)) {
                                mmkvOpen.putString("device_id_type", "1");
                            } else {
                                mmkvOpen.putString("device_id", strId);
                                mmkvOpen.putString("device_id_type", "3");
                            }
                        }
                    }
                    // A random fallback is used only when no device_id exists after the steps
                    // above. Removing the hyphens from a UUID leaves 32 hex characters, stored
                    // with type "2".
                    if (TextUtils.isEmpty(mmkvOpen.getString("device_id"))) {
                        String string2 = UUID.randomUUID().toString();
                        mmkvOpen.putString("device_id", string2.replace("-", ""));
                        mmkvOpen.putString("device_id_type", "2");
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    ResultKt.throwOnFailure(obj);
                    // The row is marked user-deleted and kept, not removed, and only the first row
                    // with this URL is changed.
                    String[] urlArgs = {"url = ?", (String) this.input};
                    MostVisitedItem mostVisitedItemFound2 = LitePal.where(urlArgs).findFirst(MostVisitedItem.class);
                    if (mostVisitedItemFound2 != null) {
                        mostVisitedItemFound2.setUserDeleted(true);
                        mostVisitedItemFound2.save();
                    }
                    // The list is reloaded after the save, so it reflects the deletion. A shallow
                    // copy is posted, and nothing is posted when the reload returns null.
                    List listFindAllMostVisited = AppDataUtils.findAllMostVisited();
                    if (listFindAllMostVisited != null) {
                        ((MostVisitedViewModel) this.captured).getMMostVisitedList().postValue(new ArrayList((Collection) listFindAllMostVisited));
                    }
                    SettingsChangeNotifier.getInstance().notifyChanged(2);
                    return Unit.INSTANCE;
                }
                case 22: {
                    ResultKt.throwOnFailure(obj);
                    ExoPlayer mExoPlayer = ((WebPlayerListener) this.input).listener;
                    if (mExoPlayer != null) {
                        MediaSource dashMediaSourceHolder = (MediaSource) this.captured;
                        // Play-when-ready is set before prepare, so playback starts once the
                        // single source is ready. Nothing happens when there is no player. The
                        // source replaces the playlist from its start.
                        mExoPlayer.setPlayWhenReady(true);
                        List listSingletonList = Collections.singletonList(dashMediaSourceHolder);
                        mExoPlayer.setMediaSources(listSingletonList, true);
                        mExoPlayer.prepare();
                    }
                    return Unit.INSTANCE;
                }
                case 23:
                    ResultKt.throwOnFailure(obj);
                    // Returns the view model's local tips for the query, and invoke passes them
                    // back to the caller.
                    return ((SearchForKeywordViewModel) this.captured).getLocalTips((String) this.input);
                case 24:
                    // Hands the shared data's IPTV categories to the share-code view model's
                    // importIptvData.
                    ResultKt.throwOnFailure(obj);
                    ((ShareCodeViewModel) this.input).importIptvData(((SharedData) this.captured).getIptvCategories());
                    return Unit.INSTANCE;
                case 26: {
                    ResultKt.throwOnFailure(obj);
                    // Looks the row up by the given item's domain and not by the item itself. If a
                    // row matches, it is marked deleted and kept.
                    PlaySourceItem playSourceItemFound = DataHub.findPlaySourceByDomain(((PlaySourceItem) this.input).getDomain());
                    if (playSourceItemFound == null) {
                        Log.d("PlaySourceModel", "setPlaySourceDeleted: getPlaySourceOfDomain == null");
                    } else {
                        playSourceItemFound.setDeleted(true);
                        playSourceItemFound.save();
                    }
                    ((SourcePreferencesViewModel) this.captured).updateSourceList();
                    // updateSourceList runs whether or not a row was found, so the screen is
                    // refreshed even after only the log line.
                    return Unit.INSTANCE;
                }
                case 27: {
                    String str5 = (String) this.input;
                    ResultKt.throwOnFailure(obj);
                    SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this.captured;
                    // Subscriptions are read for the fragment's user, and the most-visited list is
                    // reloaded and stored on every path.
                    List listFindSubscriptionsByUser = AppDataUtils.findSubscriptionsByUser(subscriptionFragment.userId);
                    List listFindAllMostVisited2 = AppDataUtils.findAllMostVisited();
                    subscriptionFragment.mMostVisitedList = listFindAllMostVisited2;
                    // With no subscriptions, the list is cleared. If recommendations are on and
                    // there is a latest watch record, a personalised request is made and that
                    // record is saved as the old one. In every other case, channel data is
                    // requested with the input string.
                    if (listFindSubscriptionsByUser == null || listFindSubscriptionsByUser.isEmpty()) {
                        subscriptionFragment.subscribeList.clear();
                        if (((MainPageViewModel) subscriptionFragment.mViewModel).checkRecommendSetting()) {
                            WebPageParseResult latestWatchInfo = ((MainPageViewModel) subscriptionFragment.mViewModel).getLatestWatchInfo();
                            if (latestWatchInfo != null) {
                                subscriptionFragment.requestPersonalizedRecommend(latestWatchInfo);
                                ((MainPageViewModel) subscriptionFragment.mViewModel).setOldWatchInfo(latestWatchInfo);
                            } else {
                                subscriptionFragment.requestSubscribeChannelData(str5);
                            }
                        } else {
                            subscriptionFragment.requestSubscribeChannelData(str5);
                        }
                    } else {
                        // With a limit of 10 and 12 subscriptions, subList keeps the first 10 as a
                        // view of the loaded list. The list is known to be non-empty here, so the
                        // data for entry 0 is requested.
                        subscriptionFragment.subscribeList = listFindSubscriptionsByUser;
                        if (subscriptionFragment.subscribeList.size() > subscriptionFragment.maxSubscribeWebNum) {
                            subscriptionFragment.subscribeList = subscriptionFragment.subscribeList.subList(0, subscriptionFragment.maxSubscribeWebNum);
                        }
                        subscriptionFragment.requestSubscribeData((SubscribeData) subscriptionFragment.subscribeList.get(0));
                    }
                    return Unit.INSTANCE;
                }
                case 28: {
                    ResultKt.throwOnFailure(obj);
                    WebPageQuery webPageQuery = ((VideoDetectListFragment) this.input).getWebPageModel();
                    // Deletes every VideoDetect row whose unVideoDetectWeb equals the given
                    // record's value, so more than that one record can go.
                    String[] strArr3 = {"unVideoDetectWeb = ?", ((VideoDetect) this.captured).getUnVideoDetectWeb()};
                    LitePal.deleteAll(VideoDetect.class, strArr3);
                    return Unit.INSTANCE;
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    VideoDetectAdapter videoDetectAdapter = ((VideoDetectListFragment) this.input).videoDetectListAdapter;
                    // The adapter appends the new rows after its current ones. Nothing happens
                    // when no adapter is attached.
                    if (videoDetectAdapter != null) {
                        videoDetectAdapter.add((List) this.captured);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, checked ones such as IOException from id 8
            // included. The throw statement only satisfies the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original exception type
        // reaches the caller.
        throw (T) thrown;
    }
}
