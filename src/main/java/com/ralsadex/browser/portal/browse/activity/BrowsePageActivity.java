/*
 * Hosts one web view inside the cursor layer and ties it to the view model, the navigation panel
 * and video detection. onCreate builds the web view with its clients and script bridges, starts
 * watching the filter's finds and the view model's magnet results, and only then loads the extra's
 * address. Per-page state (found videos, subtitles, the magnet flag, zoom and the detection scope)
 * lives in public fields that the page's helpers read and that resetVideoDetectSession clears.
 * Most coroutines run on the lifecycle scope and end with the screen; detection runs in its own
 * supervisor scope, which is replaced for each page.
 */
package com.ralsadex.browser.portal.browse.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean;
import com.ralsadex.browser.model.data.web.SubtitleBean;
import com.bridetro.adblock.AbJsBridge;
import com.ralsadex.browser.model.data.web.WebVideoInfo;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.databinding.ActivityBrowseBinding;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;
import com.ralsadex.browser.portal.home.activity.HistoryActivity;
import com.ralsadex.browser.portal.home.activity.SearchForKeywordActivity;
import com.ralsadex.common.mvvm.MvvmBaseActivity;
import com.ralsadex.browser.view.VirtualCursorLayout;
import com.ralsadex.browser.webview.BaseWebView;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import unnamed.ActivityLauncher;
import unnamed.AlertDialogBuilder;
import unnamed.AppGlobals;
import unnamed.BrowseDialogKeyListener;
import unnamed.BrowseJsBridge;
import unnamed.BrowseSuspendAction;
import unnamed.BrowseSuspendLambda;
import unnamed.BrowserActions;
import unnamed.BrowserChromeClient;
import unnamed.ConfigManager;
import unnamed.ConfirmDialog;
import unnamed.ContextualCallback;
import unnamed.CoroutineTask;
import unnamed.MultiTypeHolder;
import unnamed.NewTabDialog;
import unnamed.DownloadBridge;
import unnamed.DownloadListenerHolder;
import unnamed.VideoDetectServiceWorkerClient;
import androidx.webkit.ServiceWorkerControllerCompat;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;
import unnamed.PelreVioKeywordUpdater;
import unnamed.ToastHelper;
import unnamed.UserAgentDialog;
import unnamed.UserAgentProvider;
import unnamed.ViewModelActionConsumer;
import unnamed.BrowseWebViewClient;
import unnamed.PasswordVerifyCallback;
import unnamed.PinDialog;
import unnamed.PresenterHolder;
import unnamed.SslErrorDialog;
import unnamed.UrlUtils;
import unnamed.VideoDetectPage;
import unnamed.WebVideoFilter;
import unnamed.WebVideoListDialog;
import unnamed.YoutubeWarnDialog;

/**
 * The browser page (route /browse/BrowsePageActivity, opened through BrowseApi with the page in
 * the extra "extra_url"): the web view sits under the on-screen cursor layer of activity_browse;
 * Back steps back through the page history before it leaves, the Forward and Refresh keys step
 * forward and reload. BrowserChromeClient records each page's title in the history and shows it
 * as the screen's title, and asks before a page opens a window or uses the location, camera or
 * microphone. The Menu key shows the navigation panel (PelreVioNavigationView), whose buttons
 * call the BrowserActions here. Written from its callers.
 */
public class BrowsePageActivity extends MvvmBaseActivity<ActivityBrowseBinding, BrowserViewModel> implements BrowserActions {
    /**
     * Key of the string extra that onCreate loads; an absent or empty value loads nothing and
     * leaves the web view blank.
     */
    public static final String EXTRA_URL = "extra_url";

    /**
     * initWebView replaces this view and onDestroy sets it to null. The null-guarded paths
     * (dispatchKeyEvent, onBackPressed, readMagnets and the handler) may run after that; the panel
     * actions expect a live view.
     */
    public WebView mWebView;

    public VirtualCursorLayout mCursorLayout;

    /**
     * In this class only loadUrl sets it, to the last non-empty address passed in; in-page
     * navigation, back and forward leave it unchanged.
     */
    public String mCurrentUrl = "";

    /** The domain of the page on screen; the web view client compares each new page with it. */
    public String currentWebDomain;

    /** Whether video detection is on for currentWebDomain. */
    public boolean webDetectVideoSwitch;

    /** The sites opened in focus mode, as the last lookup found them. */
    public List focusModeWebsites;

    /** The navigation panel (a dialog pinned to the bottom), made on the first Menu key. */
    public PelreVioNavigationView mPelreVioNavigation;

    /** The new-window prompt, made when a page first asks for a window (BrowserChromeClient). */
    public NewTabDialog mNewTabView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cursor layout must be found before initWebView, which adds the web view to it as
        // child 0. The download listener must also exist first, because initWebView hands it to
        // the web view.
        mCursorLayout = findViewById(R.id.cursor_layout);
        mDownloadListener = new DownloadListenerHolder(this);
        initWebView();
        // These are registered while the page is created; LiveData delivers to them only while the
        // screen is at least started.
        observeDetectedVideos();
        // Video detection also sees the requests of the pages' service workers, where an installed web view has them.
        if (WebViewCompat.getCurrentWebViewPackage(this) != null
                && WebViewFeature.isFeatureSupported(WebViewFeature.SERVICE_WORKER_BASIC_USAGE)) {
            ServiceWorkerControllerCompat.getInstance().setServiceWorkerClient(new VideoDetectServiceWorkerClient(this));
        }
        // The cast expects the view model to post a List of WebVideoInfo, and listMagnets merges
        // each delivery while skipping urls already listed.
        mViewModel.getMMagnetLiveData().observe(this, found -> listMagnets((List<WebVideoInfo>) found));
        loadFocusModeWebsites();
        // This is the last step, so the clients, bridges and observers are in place when the first
        // request starts; an absent extra gives null, which loadUrl ignores.
        loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_browse;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /** The Menu key shows the navigation panel over the page; the panel's buttons call back here. */
    public void showNavigation() {
        // The panel is built once and kept; it is registered as a lifecycle observer, and the
        // coroutine task is launched only on this first build.
        if (mPelreVioNavigation == null) {
            mPelreVioNavigation = new PelreVioNavigationView(this);
            mPelreVioNavigation.setHostActivity(this);
            mPelreVioNavigation.setBrowseCallback(this);
            mPelreVioNavigation.setOnKeyListener(new BrowseDialogKeyListener(this));
            getLifecycle().addObserver(mPelreVioNavigation);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new CoroutineTask(mPelreVioNavigation, this, null, 3));
        }
        // Every show refreshes the address, bookmark, back and forward states from the live web
        // view, because these may have changed while the panel was hidden.
        mPelreVioNavigation.show();
        mPelreVioNavigation.showPage(mWebView.getUrl());
        mPelreVioNavigation.updateBookmarkState(mViewModel.checkWebFavorite(mWebView.getUrl()));
        mPelreVioNavigation.updateBackState(mWebView.canGoBack());
        mPelreVioNavigation.updateForwardState(mWebView.canGoForward());
    }

    /**
     * The page has nearly loaded (handler message 1): its magnet links are read, once a page. The
     * web view hands the page's HTML back as a JSON string, which WebVideoTask unescapes.
     */
    public void readMagnets() {
        // mLoadMagnet turns the repeated message 1 into a single read; a null web view after
        // onDestroy skips the read.
        if (!mLoadMagnet && mWebView != null) {
            mLoadMagnet = true;
            // The address is captured now, so the parse is tied to the page that was asked, even
            // if navigation moves on before the script returns.
            String url = mWebView.getUrl();
            mWebView.evaluateJavascript("document.documentElement.outerHTML", html -> mViewModel.parseMagnet(url, html));
        }
    }

    /** The magnet links found join the page's list of videos, each once, and the found-video entrance shows. */
    public void listMagnets(List<WebVideoInfo> magnets) {
        // Each magnet scans the whole list by url, and TextUtils.equals counts two nulls as equal.
        // A magnet added earlier in the same batch is already in the list, so a repeat later in
        // that batch is skipped too.
        for (WebVideoInfo magnet : magnets) {
            boolean listed = false;
            for (AnalysisWebVideoBean video : mWebVideoList) {
                // Using |= keeps scanning after a match; the outcome is the same as stopping
                // early.
                listed |= TextUtils.equals(video.getUrl(), magnet.getVideoUrl());
            }
            if (!listed) {
                AnalysisWebVideoBean video = new AnalysisWebVideoBean();
                video.setUrl(magnet.getVideoUrl());
                video.setTitle(magnet.getVideoTitle());
                // The page url is read when the list arrives, not when parsing started.
                video.setWebUrl(mWebView.getUrl());
                mWebVideoList.add(video);
                // Called once per added magnet; because the entrance is built only once, later
                // calls just keep it visible.
                showDetectedVideoView();
            }
        }
    }

    /** A page asks for the location: a prompt; Allow lets it have it this time (ContextualCallback). */
    public void showWebLocationPermissionDialog(String origin, GeolocationPermissions.Callback callback) {
        // Only Allow gets a listener, so the callback is reached only from that button; Deny just
        // closes the prompt.
        AlertDialogBuilder builder = new AlertDialogBuilder(this, 2);
        builder.message = getString(R.string.portal_browse_location_permission, origin);
        builder.positiveText = getString(R.string.portal_browse_permission_allow);
        builder.positiveListener = new ContextualCallback(this, callback, origin, 0);
        builder.negativeText = getString(R.string.portal_browse_permission_deny);
        builder.create().show();
    }

    /** A page asks for the camera, microphone, ...: a prompt; Allow grants them (ViewModelActionConsumer). */
    public void showWebPermissionDialog(PermissionRequest request) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this, 2);
        // getOrigin is a Uri, and getHost gives the host alone, without scheme or port.
        builder.message = getString(R.string.portal_browse_page_permission, request.getOrigin().getHost());
        builder.positiveText = getString(R.string.portal_browse_permission_allow);
        builder.positiveListener = new ViewModelActionConsumer(request, 0);
        builder.negativeText = getString(R.string.portal_browse_permission_deny);
        builder.create().show();
    }

    /** The navigation panel's keys: Menu closes it again. */
    public static boolean onDialogKey(BrowsePageActivity activity, DialogInterface dialog, int keyCode, KeyEvent event) {
        // Reacts on key up, the same phase in which dispatchKeyEvent opens the panel, so one full
        // Menu press opens it and the next closes it. Other keys return false and go to the
        // dialog's own handling.
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void bookMarkWeb() {
        // URL and title are read now, so the bookmark stores the page that was on screen when the
        // button was pressed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new BrowseSuspendLambda(this, mWebView.getUrl(), mWebView.getTitle(), null, 1));
    }

    @Override
    public void toBack(boolean force) {
        // Unlike the Back key, this finishes at once, whatever force is and whatever the page
        // history holds.
        finish();
    }

    @Override
    public void toWebHistory() {
        ActivityLauncher.launch(HistoryActivity.class);
    }

    /** The panel's search field: the keyword page, as the home page's search bar opens it. */
    @Override
    public void search(String keyword) {
        ActivityLauncher.launchIntent(new Intent(this, SearchForKeywordActivity.class).putExtra("normal", -1000)
                .putExtra("source_tag", "BrowsePageActivity"));
    }

    @Override
    public void voiceSearch() {
        ActivityLauncher.launchIntent(new Intent(this, SearchForKeywordActivity.class).putExtra("VoiceSearchHelper", 10099));
    }

    /** The reader button: the view model's reader script runs in the page. */
    @Override
    public void readModel() {
        // A null callback discards the script's result; the script is fetched from the view model
        // again on each press.
        mWebView.evaluateJavascript(mViewModel.parseReaderJs(), null);
    }

    /** The night button has stored the new setting; the page follows it. */
    @Override
    public void darkModel(boolean enabled) {
        mWebView.getSettings().setForceDark(enabled ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
    }

    /**
     * The panel's most-visited button: the page joins or leaves the home page's most-visited row,
     * then the panel's button and a toast tell which.
     */
    @Override
    public void mostVisitedWeb() {
        // URL and title are captured on the main thread before the IO job starts, because web view
        // methods must not be called from other threads.
        String url = mWebView.getUrl();
        String title = mWebView.getTitle();
        Job toggle = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> mViewModel.addOrRemoveMostVisited(url, title, continuation));
        // Runs on any completion, including failure or cancellation, and always passes true. The
        // nested launch returns to the main thread for the panel view; once the screen is
        // destroyed, the lifecycle scope no longer starts it.
        toggle.invokeOnCompletion(cause -> {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> mPelreVioNavigation.addOrRemoveMostVisited(url, true, continuation));
            return Unit.INSTANCE;
        });
    }

    /** leftOut: the site is now on the VideoDetect list, detection off (BrowseSuspendAction 1, the found-video dialog). */
    @Override
    public void videoDetect(String url, boolean leftOut) {
        // The local switch and the stored per-host setting change together, so the dialog's next
        // update shows the same state; Uri.getHost gives null for an address without a host.
        webDetectVideoSwitch = !leftOut;
        mViewModel.updateVideoDetectOn(Uri.parse(url).getHost(), !leftOut);
    }

    /** The panel's ad-block button: blocking on or off, as the home page's button switches it. */
    @Override
    public void adBlock() {
        // A stored "0" means off, so only "0" turns blocking on. Any other stored value, including
        // none, turns it off and stores "0". For example, "0" gives enabled true, and "1" is
        // stored.
        boolean enabled = "0".equals(ConfigManager.get(this, "adblock").getString("ad_block_switch"));
        AppGlobals.adBlockEnabled = enabled;
        ConfigManager.get(this, "adblock").putString("ad_block_switch", enabled ? "1" : "0");
        ToastHelper.show(enabled ? R.string.portal_browse_adblock_on : R.string.portal_browse_adblock_off, 0);
        // The reload fetches the page again under the new state, which the global flag carries.
        mWebView.reload();
    }

    /** The panel's UA button: the list of user agents; a pick reloads the page with it. */
    @Override
    public void setPelreVioUserAgent() {
        new UserAgentDialog(this).show();
    }

    /** A user agent was picked in the list: the page reloads under it. */
    public void applyUserAgent() {
        // Reads the provider's current default agent, so the pick must already be stored there;
        // the reload sends it with the new request.
        mWebView.getSettings().setUserAgentString(UserAgentProvider.getInstance().getDefaultUserAgent());
        mWebView.reload();
    }

    public void loadUrl(String url) {
        // Null and empty addresses are ignored without touching mCurrentUrl.
        if (!TextUtils.isEmpty(url)) {
            mCurrentUrl = url;
            mWebView.loadUrl(url);
        }
    }

    /** The navigation panel's stop button: stops loading the page. */
    public void stopWebLoading() {
        mWebView.stopLoading();
    }

    /** The navigation panel's back button: the previous page, if there is one. */
    public void previousWeb() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    /** The navigation panel's forward button: the next page, if there is one. */
    public void nextWeb() {
        if (mWebView.canGoForward()) {
            mWebView.goForward();
        }
    }

    /** The navigation panel's refresh button. */
    public void refreshWeb() {
        mWebView.reload();
    }

    /** The navigation panel's zoom buttons: one step in (up) or out. */
    public void scaleWeb(boolean up) {
        // A web view zooms by a factor of 1.25 a step; the panel's label shows the page's zoom.
        if (up ? mWebView.zoomIn() : mWebView.zoomOut()) {
            // scaleValue changes only when the web view accepted the step, so at a zoom limit it
            // stays put. Two steps in from 1.0 give 1.5625, shown as "156.25".
            scaleValue = up ? scaleValue * 1.25 : scaleValue / 1.25;
        }
        // With no panel yet there is no label to update, but the value is still tracked.
        if (mPelreVioNavigation != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new PelreVioKeywordUpdater(mPelreVioNavigation, String.format(Locale.US, "%.2f", scaleValue * 100), null, 0));
        }
    }

    /**
     * The value that occurs most often in the list (the first of equal counts); null when the
     * list is empty; on a tie, the one that reached that count first. Used to pick the result-container class of a search page.
     */
    public String findMostFrequent(List<String> values) {
        // Trace for [a, b, b, a]: a reaches 1 first, b reaches 2 at the third item, and a's later
        // 2 is not greater, so b is returned. A null element is counted like any other value,
        // since HashMap accepts a null key.
        Map<String, Integer> counts = new HashMap<>();
        String best = null;
        int bestCount = 0;
        for (String value : values) {
            Integer old = counts.get(value);
            int count = old == null ? 1 : old + 1;
            counts.put(value, count);
            if (count > bestCount) {
                best = value;
                bestCount = count;
            }
        }
        return best;
    }

    /**
     * The location prompt's confirm button (a ContextualCallback): the page at origin may use the
     * location for this time, and the prompt closes.
     */
    public static void onGeolocationPermissionResult(BrowsePageActivity activity, GeolocationPermissions.Callback callback,
                                                     String origin, ConfirmDialog dialog) {
        // Allow is true and retain is false, so the grant is not remembered and the page must ask
        // again next time.
        callback.invoke(origin, true, false);
        dialog.dismiss();
    }

    /**
     * The page permission prompt's confirm button (a ViewModelActionConsumer): the page gets the
     * resources it asked for (camera, microphone, ...), and the prompt closes.
     */
    public static void handlePermissionRequest(PermissionRequest request, ConfirmDialog dialog) {
        // Grants exactly the resources the page asked for, with no choice per resource.
        request.grant(request.getResources());
        dialog.dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-up events are handled here. The matching down events, and every event once the
        // web view is gone, pass to super.
        if (event.getAction() == KeyEvent.ACTION_UP && mWebView != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_FORWARD) {
                if (mWebView.canGoForward()) {
                    mWebView.goForward();
                }
                // Consumed even when there is no forward page, so the key does nothing else.
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_REFRESH) {
                mWebView.reload();
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                showNavigation();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; the screen finishes only when no earlier page is
        // left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Leaving the page counts toward the home page's most-visited refresh.
        mViewModel.updateMostVisited();
        // The view is removed from the cursor layout before destroy, so the hierarchy no longer
        // holds a destroyed web view. Setting the field to null makes the null-guarded handlers
        // skip it afterward.
        if (mWebView != null) {
            mCursorLayout.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        if (mDownloadListener != null) {
            // Unbinds the download handler's service, with this activity as the context.
            mDownloadListener.downloadHandler.unbindService(this);
        }
        // super.onDestroy runs last, after the screen has released its own resources.
        super.onDestroy();
    }

    /** The found-video entrance at the page's end edge, shown once the page lists a video; its click opens mWebVideoDialog. */
    public ImageView mWebVideoEntrance;

    /** The bar over a page's own video in full screen (BrowserChromeClient.onShowCustomView, BrowseActionTask 2 and 3). */
    public unnamed.WebPlayerControlsDialog webVideoController;

    /**
     * The page's scripts report its video's events to the full-screen bar ("playerControlsInterface",
     * JsScripts' script) and its video's duration ("videoDetect", BrowseActionTask 2's script).
     */
    public void addVideoControllerInterfaces() {
        // The controls bar is built once and reused across web views. The duration bridge is new
        // on each call and holds the web view through a weak reference, so it does not keep a
        // destroyed view alive.
        if (webVideoController == null) {
            webVideoController = new unnamed.WebPlayerControlsDialog(this);
        }
        // An added JavaScript interface takes effect from the next page load, which is why
        // initWebView adds these before any address is loaded.
        mWebView.addJavascriptInterface(webVideoController, "playerControlsInterface");
        unnamed.VideoInfoBridge videoInfo = new unnamed.VideoInfoBridge();
        videoInfo.webViewRef = new java.lang.ref.WeakReference<>(mWebView);
        videoInfo.viewModel = mViewModel;
        mWebView.addJavascriptInterface(videoInfo, "videoDetect");
    }

    /** Work that waits for the page, run on the main thread by BrowseActionTask 0 and 1. */
    public Runnable pendingAction;
    public Runnable pendingUpdate;

    /**
     * The action is taken and cleared before it runs, so each one runs at most once, and a new
     * action set while it runs is kept for the next call.
     */
    public static void runPendingAction(BrowsePageActivity activity) {
        Runnable action = activity.pendingAction;
        activity.pendingAction = null;
        if (action != null) {
            action.run();
        }
    }

    /**
     * Same take-then-clear order as runPendingAction, for the update slot.
     */
    public static void runPendingUpdate(BrowsePageActivity activity) {
        Runnable update = activity.pendingUpdate;
        activity.pendingUpdate = null;
        if (update != null) {
            update.run();
        }
    }

    /** The found-video entrance's picture (BrowseActionTask 4). */
    public android.graphics.drawable.Drawable getVideoDetectTips() {
        return getDrawable(R.drawable.web_video_entrance);
    }

    /** The found-video dialog: the page's videos and its detection switch. */
    public WebVideoListDialog mWebVideoDialog;

    /** A video was listed: the entrance shows at the page's end edge. */
    public void showDetectedVideoView() {
        // Built on the first find and added over the page at the end edge, centred vertically;
        // later calls only make it visible again. Making it focusable lets key navigation reach
        // it.
        if (mWebVideoEntrance == null) {
            mWebVideoEntrance = new ImageView(this);
            mWebVideoEntrance.setImageResource(R.drawable.web_video_entrance);
            mWebVideoEntrance.setContentDescription(getString(R.string.portal_browse_web_video_entrance));
            mWebVideoEntrance.setFocusable(true);
            mWebVideoEntrance.setOnClickListener(view -> showWebVideoDialog());
            mCursorLayout.addView(mWebVideoEntrance, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        mWebVideoEntrance.setVisibility(View.VISIBLE);
    }

    /** A new page: the entrance (unless the page has listed a video) and the dialog go. */
    public void clearDetectedVideoView() {
        // The entrance hides only when the list is empty, so resetVideoDetectSession must clear
        // the list before calling this, or the entrance would stay up.
        if (mWebVideoEntrance != null && mWebVideoList.isEmpty()) {
            mWebVideoEntrance.setVisibility(View.GONE);
        }
        if (mWebVideoDialog != null) {
            mWebVideoDialog.dismiss();
        }
    }

    /** The entrance's click: the dialog lists the page's videos. */
    public void showWebVideoDialog() {
        // The dialog gets the live list itself, not a copy, so it sees later additions and clears.
        // Every show passes the current domain and switch again.
        if (mWebVideoDialog == null) {
            mWebVideoDialog = new WebVideoListDialog(this, mWebVideoList);
            mWebVideoDialog.listener = video -> playWebVideo((AnalysisWebVideoBean) video);
        }
        mWebVideoDialog.update(currentWebDomain, webDetectVideoSwitch);
        mWebVideoDialog.show();
    }

    /**
     * A video picked in the dialog goes to MultiTypeHolder's click: a magnet opens the torrent
     * player's page, any other video the web-video player with the page's list and subtitles.
     */
    public void playWebVideo(AnalysisWebVideoBean video) {
        // The dialog is dismissed before the hand-off, so it is not left over the player.
        mWebVideoDialog.dismiss();
        new MultiTypeHolder(this, 0).itemViewClick(video);
    }

    // The web view client's side of the page (BrowseWebViewClient): its per-page state, the SSL
    // warning, the site guard's PIN, video detection and the page's download listener.

    /** External-scheme links refused on this page; reported apart from blocked ads at the next page start. */
    public int blockNumPro;

    /** The page now loading, with its title once known: video detection names its finds after it. */
    public final AtomicReference<VideoDetectPage> mVideoDetectPage = new AtomicReference<>(new VideoDetectPage("", ""));

    /** Message 1: the page finished loading (or its progress changed); the loading view goes. */
    public final Handler mHandler = new Handler(Looper.getMainLooper(), message -> {
        // Message 1 asks for the magnet read, which mLoadMagnet limits to once a page. It hides
        // the loading view only at progress 100, so earlier progress messages leave the view up.
        if (message.what == 1) {
            readMagnets();
        }
        if (message.what == 1 && this.mTclLoading != null && this.mWebView != null && this.mWebView.getProgress() == 100) {
            this.mTclLoading.setVisibility(View.GONE);
        }
        // Returning true marks every message as handled, including unknown codes, so
        // Handler.handleMessage never runs.
        return true;
    });

    /** The loading view over the page, shown from each page start until the page has loaded; none until a layout gives one. */
    public View mTclLoading;

    /** The page's zoom, 1.0 again at each page start. */
    public double scaleValue = 1.0;

    /** Whether the magnet links of the page were read. */
    public boolean mLoadMagnet;

    /** Whether the first navigation of a page opened from the free-streaming row was reported. */
    public boolean mFreeStreamingReported;

    public SslErrorDialog mSSlErrorDialog;

    /** The site guard's PIN prompt and the address it holds back until the PIN is right. */
    public PinDialog mPinDialog;
    public String mWebFilterUrl;

    /** The domains let through with the PIN while this page is open. */
    public final Set<String> mTmpApprovedDomains = new java.util.HashSet<>();

    public YoutubeWarnDialog youtube4KWarnDialog;
    public boolean bIsFirstShowYoutube4KWarnDialog = true;

    /** The page's download listener; it learns the page each download comes from. */
    public PresenterHolder mDownloadListener;

    /** Whether the page's site is one of focusModeWebsites; whether a Netflix page is open (its player is in no file). */
    public boolean mFocusMode;
    public boolean mNetflixPage;

    /** Video detection: its filter, the scope its work runs in (new for each page) and the videos found on the page. */
    public final WebVideoFilter mVideoDetectHelper = new WebVideoFilter();
    /**
     * The scope is replaced rather than reused, because a cancelled scope cannot launch again.
     */
    public CoroutineScope mVideoDetectScope = newVideoDetectScope();
    /**
     * Detection finds, magnet results and the dialog all use this list. CopyOnWriteArrayList
     * iterates over a snapshot, so a loop never throws when an add happens during it.
     */
    public final List<AnalysisWebVideoBean> mWebVideoList = new CopyOnWriteArrayList<>();

    public Handler getMHandler() {
        return mHandler;
    }

    public WebVideoFilter getMVideoDetectHelper() {
        return mVideoDetectHelper;
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and the IO dispatcher keeps
     * the work off the main thread.
     */
    private static CoroutineScope newVideoDetectScope() {
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    }

    /** Starts listing the videos the filter finds in the page (called once the page is made). */
    public void observeDetectedVideos() {
        // A find is dropped when a listed video has the same url; the return leaves only this
        // delivery, and the observer stays registered.
        mVideoDetectHelper.videoLiveData.observe(this, found -> {
            AnalysisWebVideoBean video = (AnalysisWebVideoBean) found;
            for (AnalysisWebVideoBean listed : mWebVideoList) {
                if (TextUtils.equals(listed.getUrl(), video.getUrl())) {
                    return;
                }
            }
            mWebVideoList.add(video);
            showDetectedVideoView();
        });
        // Subtitles are collected without any duplicate check; addSubtitleToVideo later copies
        // them into every video.
        mVideoDetectHelper.resultLiveData.observe(this, found -> mSubtitleList.add((SubtitleBean) found));
    }

    /** A new page starts: the last page's detection stops and its videos leave the list. */
    public void resetVideoDetectSession() {
        // The old scope is cancelled before the lists are emptied, and both lists are cleared
        // before clearDetectedVideoView, whose entrance check needs the empty list.
        CoroutineScopeKt.cancel(mVideoDetectScope, null);
        mVideoDetectScope = newVideoDetectScope();
        mWebVideoList.clear();
        mSubtitleList.clear();
        clearDetectedVideoView();
    }

    /** Focus mode is on for pages of the sites in focusModeWebsites. */
    public void updateFocusMode(android.content.Intent intent, String url) {
        // The flag is reset first, so a page outside the list turns focus mode off. The test is a
        // plain substring match on the whole address, so an entry s matches any address that
        // contains s anywhere, path and query included.
        mFocusMode = false;
        if (url != null && focusModeWebsites != null) {
            for (Object site : focusModeWebsites) {
                if (url.contains(String.valueOf(site))) {
                    mFocusMode = true;
                }
            }
        }
    }

    public void supportNetflix(String url) {
        // A null address leaves the flag false; because the test is a suffix test on the domain,
        // subdomains match as well.
        mNetflixPage = url != null && UrlUtils.getDomain(url).endsWith("netflix.com");
    }

    /** No file tells what a site with its own support gets here (the page's scripts for it are in no file). */
    public void supportCustomWeb(String url) {
    }

    /**
     * Whether the site guard must still ask for the PIN for this address: true until the PIN let
     * its domain through while this page is open.
     */
    public boolean tmpCheckApprovedLock(String url) {
        // Approval is per domain and held in memory, so it lasts only while this activity lives,
        // and an approved domain needs no PIN for any of its paths.
        return !mTmpApprovedDomains.contains(UrlUtils.getDomain(url));
    }

    /** The site guard's PIN prompt: the right PIN lets the held-back address's domain through and loads it. */
    public void initPinDialog() {
        // Builds a new prompt on each call, replacing the previous one.
        mPinDialog = new PinDialog(this);
        mPinDialog.listener = new PasswordVerifyCallback() {
            @Override
            public void completeSetPassword(String password) {
            }

            @Override
            public void verifyPasswordSuccess() {
                mPinDialog.dismiss();
                // An empty held address only closes the prompt. Otherwise its domain is approved
                // before the load, so the site guard's check passes for that load.
                if (!TextUtils.isEmpty(mWebFilterUrl)) {
                    mTmpApprovedDomains.add(UrlUtils.getDomain(mWebFilterUrl));
                    loadUrl(mWebFilterUrl);
                }
            }

            @Override
            public void verifyPasswordFail() {
            }
        };
    }

    /**
     * A new web view for the page (at start, and after the old one's render process died), with the page's
     * clients, script interfaces and download listener. The cursor layer scrolls its first child when that
     * is the web view.
     */
    public void initWebView() {
        // Each call makes a new web view and inserts it at index 0 of the cursor layout, below the
        // entrance and other overlays. The old view must be removed first with destroyWebView, or
        // both views stay in the layout.
        mWebView = new BaseWebView(this);
        mWebView.setWebViewClient(new BrowseWebViewClient(this));
        mWebView.addJavascriptInterface(new BrowseJsBridge(this, mWebView), "jsBridge");
        mWebView.addJavascriptInterface(new AbJsBridge(), "AbJsBridge");
        addVideoControllerInterfaces();
        mWebView.setWebChromeClient(new BrowserChromeClient(this));
        // The cast needs mDownloadListener to be a DownloadListenerHolder, which onCreate sets
        // before calling this method.
        mWebView.setDownloadListener((DownloadListenerHolder) mDownloadListener);
        mWebView.addJavascriptInterface(new DownloadBridge(this), "DownloadJsBridge");
        mCursorLayout.addView(mWebView, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** Takes the web view off the screen and frees it. */
    public void destroyWebView() {
        // Detaches the view from whatever parent holds it, then destroys it; the field keeps
        // pointing at the destroyed view until initWebView replaces it.
        if (mWebView != null) {
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
    }

    // The panel's page-finished update, focus mode, and the found-video list's magnets and subtitles.

    /** The subtitles found on the page (the video filter identifies each one's language). */
    public final List<SubtitleBean> mSubtitleList = new CopyOnWriteArrayList<>();

    /** The script that plays a picked magnet, waiting for the torrent player's page to load. */
    public String mInjectMagnetPlayJs;

    /** The sites opened in focus mode, as the remote configuration lists them: read once, then the page follows them (CoroutineTask 4). */
    public void loadFocusModeWebsites() {
        // parseFocusModeWebsites runs on the IO dispatcher, and withContext hands its result to
        // the task on the main thread before the coroutine ends.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> BuildersKt.withContext(Dispatchers.getMain(),
                        new CoroutineTask(this, mViewModel.parseFocusModeWebsites(), null, 4), continuation));
    }

    /**
     * A page has loaded (BrowseWebViewClient.onPageFinished): the navigation panel follows it
     * (BrowseSuspendAction 2) and shows its address; on the torrent player's page a waiting magnet
     * script runs (CoroutineTask 6).
     */
    public void onPageLoaded(String url) {
        // checkWebFavorite is called on the main thread before the launch, so its result reflects
        // the state at the moment the page finished.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new BrowseSuspendAction(this, url, mViewModel.checkWebFavorite(url), null, 2));
        if (mPelreVioNavigation != null) {
            mPelreVioNavigation.showPage(url);
        }
        // The waiting script runs only when a page of the torrent player's domain finishes. It is
        // cleared right after the launch, so a second finish there does not run it again.
        if (mInjectMagnetPlayJs != null && "webtor.io".equals(UrlUtils.getDomain(url))) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new CoroutineTask(this, mInjectMagnetPlayJs, null, 6));
            mInjectMagnetPlayJs = null;
        }
    }

    /** A magnet picked in the found-video list: the torrent player's page gets it in its magnet field and starts it. */
    public void setInjectMagnetPlayJs(String magnet) {
        // JSONObject.quote makes the magnet a double-quoted script string with quotes and
        // backslashes escaped, so they stay inside the literal. The script fills the first text
        // field and fires an input event so the page's code sees the change. It then submits the
        // field's form if there is one, and does nothing when no field exists.
        mInjectMagnetPlayJs = "(function(){var input=document.querySelector('input[type=text],input:not([type]),textarea');"
                + "if(!input)return;input.value=" + JSONObject.quote(magnet) + ";"
                + "input.dispatchEvent(new Event('input',{bubbles:true}));"
                + "if(input.form){input.form.requestSubmit();}})();";
    }

    /** The page's subtitles go with each of its videos to the player. */
    public void addSubtitleToVideo() {
        // Each video gets its own copy taken now, so later subtitle finds or the page-start clear
        // leave lists already handed out unchanged. For example, 2 videos and 3 subtitles give two
        // separate 3-item lists.
        for (AnalysisWebVideoBean video : mWebVideoList) {
            video.setSubtitles(new ArrayList<>(mSubtitleList));
        }
    }
}
