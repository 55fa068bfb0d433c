/*
 * Tests the browser page's web view client by calling its callbacks as a web view would: ad
 * blocking and its hiding style sheet, video detection from page and service-worker requests, the
 * parental site filter with its PIN, refused links into other apps, history rows and certificate
 * errors. It also holds helpers the other page tests share: openPage walks the real start path
 * through the home page's history list, openPageRequesting adds a video request, client returns
 * the page's installed client, and request builds the requests handed to it. Pages and rule lists
 * come from the class-wide server.
 */
package com.ralsadex.browser.portal.browse.activity;

import static com.ralsadex.browser.HomeStart.await;
import static com.ralsadex.browser.HomeStart.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;
import android.view.View;

import com.bridetro.adblock.AbJsBridge;
import com.bridetro.adblock.RsAdBlocker;
import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.model.data.VideoDetect;
import com.ralsadex.browser.model.data.kotlin.WebsiteFilterItem;
import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppGlobals;
import unnamed.BrowseJsBridge;
import unnamed.BrowsePageHelper;
import unnamed.BrowseWebViewClient;
import unnamed.ConfigManager;
import unnamed.UrlUtils;
import unnamed.VideoDetectServiceWorkerClient;

/**
 * The browser page's web view client, from the program's start: the page is opened from the home
 * page's history, and the requests the page makes are handed to the page's client the way a web
 * view hands them over (Robolectric's web view loads nothing itself).
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseWebViewClientTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    private static final String PAGE = StubServer.baseUrl() + "web/video.html";

    @Test
    public void aRequestMatchingABlockRuleIsBlockedOthersLoadAndTheSwitchTurnsItOff() throws Exception {
        BrowsePageActivity activity = openPage(PAGE);
        // The home page fetched the rule lists from the AdBlockRules API and started the blocker on them.
        RsAdBlocker blocker = RsAdBlocker.Companion.getInstance();
        // The blocker reaches READY asynchronously after the home page fetched its lists.
        await(() -> blocker.getState() == RsAdBlocker.State.READY ? true : null);
        BrowseWebViewClient client = client(activity);
        // The page's script sources in document order: the first is expected to match a block rule
        // and the second not.
        List<String> scripts = sources(PAGE, "script");
        // assertSame, because the blocker answers every blocked request with one shared response;
        // null means the web view loads the resource itself.
        assertSame(RsAdBlocker.Companion.getBLOCKED_RESPONSE(), client.shouldInterceptRequest(activity.mWebView, request(scripts.get(0), false)));
        assertNull(client.shouldInterceptRequest(activity.mWebView, request(scripts.get(1), false)));
        // Only the blocked subresource counts, giving 1.
        assertEquals(1, client.blockedCount);
        // A navigation of the page's own frame is never held back.
        assertNull(client.shouldInterceptRequest(activity.mWebView, request(scripts.get(0), true)));

        // Its DOM complete, the page asks for the blocker's hiding style sheet, which the client answers.
        ((BrowseJsBridge) shadowOf(activity.mWebView).getJavascriptInterface("jsBridge")).onDomComplete();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(activity.mWebView).getLastEvaluatedJavascript().contains(RsAdBlocker.Companion.getPATH_HIDE_CSS()));
        // The client answers the hiding path with CSS for the page named in the url query;
        // Uri.encode keeps the page address's own characters from breaking that query.
        WebResourceResponse css = client.shouldInterceptRequest(activity.mWebView,
                request(StubServer.baseUrl() + "adb_hide_css?url=" + Uri.encode(PAGE), false));
        assertEquals("text/css", css.getMimeType());
        String hidden = new String(css.getData().readAllBytes(), StandardCharsets.UTF_8);
        // ".ad-box" must be among the selectors the rule lists hide on this page.
        assertTrue(hidden, hidden.contains(".ad-box"));

        // The page's scripts ask the ad blocker's bridge whether blocking is on.
        AbJsBridge bridge = (AbJsBridge) shadowOf(activity.mWebView).getJavascriptInterface("AbJsBridge");
        assertTrue(bridge.adBlockerStatus(Uri.parse(PAGE).getHost()));

        // The home page's ad-block button turns blocking off: the same request loads.
        HomeStart.open().findViewById(R.id.ad_block__button).performClick();
        // The button's switch is process-wide: the global flag and the bridge's answer for the
        // host both turn off.
        assertFalse(AppGlobals.adBlockEnabled);
        assertFalse(bridge.adBlockerStatus(Uri.parse(PAGE).getHost()));
        assertNull(client.shouldInterceptRequest(activity.mWebView, request(scripts.get(0), false)));
        // Still 1: a request passed while blocking is off is not counted.
        assertEquals(1, client.blockedCount);
    }

    @Test
    public void aVideoInThePageIsListedUnlessItsSiteIsLeftOutOfDetection() throws Exception {
        // Resolves the page's first video src against the page URL, so a relative src becomes the
        // absolute address the web view would request.
        String video = new URL(new URL(PAGE), sources(PAGE, "video").get(0)).toString();
        BrowsePageActivity activity = openPageRequesting(PAGE, video);
        // Listing is asynchronous; await returns the first entry once there is one.
        AnalysisWebVideoBean listed = await(() -> activity.mWebVideoList.isEmpty() ? null : activity.mWebVideoList.get(0));
        assertEquals(video, listed.getUrl());
        // The entry keeps the page it was found on and the served mime type.
        assertEquals(PAGE, listed.getWebUrl());
        assertEquals("video/mp4", listed.getMimeType());

        // The user leaves the site out of detection: the next page of it finds nothing.
        VideoDetect leftOut = new VideoDetect();
        // getDomain gives the key the page compares against when a page starts.
        leftOut.setUnVideoDetectWeb(UrlUtils.getDomain(PAGE));
        leftOut.save();
        client(activity).onPageStarted(activity.mWebView, PAGE, null);
        // Detection is re-read at each page start and turns off asynchronously.
        await(() -> activity.webDetectVideoSwitch ? null : true);
        assertTrue(activity.mWebVideoList.isEmpty());
        client(activity).shouldInterceptRequest(activity.mWebView, request(video, false));
        // The idle lets any listing posted to the main thread run, so an empty list here means
        // nothing was listed.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.mWebVideoList.isEmpty());
    }

    @Test
    public void aBlockedSiteIsRefusedUntilItsPinIsGiven() throws Exception {
        // The parental filter: a block password and a blocked site (read when the app starts).
        ConfigManager.get("sp_setting").putString("block_password", "1234");
        WebsiteFilterItem item = new WebsiteFilterItem();
        item.setWebUrl("http://adult.example.com/");
        item.setBlocked(true);
        item.save();
        // Filters are read into memory; without reloading them, the item saved above would go
        // unseen by this page.
        BrowsePageHelper.loadWebsiteFilters();
        BrowsePageActivity activity = openPage(PAGE);
        BrowseWebViewClient client = client(activity);

        String blocked = "http://adult.example.com/videos";
        // true means the client keeps the load from the web view: it shows the PIN dialog and
        // holds the address in mWebFilterUrl for later.
        assertTrue(client.shouldOverrideUrlLoading(activity.mWebView, request(blocked, true)));
        assertTrue(activity.mPinDialog.isShowing());
        assertEquals(blocked, activity.mWebFilterUrl);
        // Other sites load as the web view would.
        assertFalse(client.shouldOverrideUrlLoading(activity.mWebView, request(StubServer.baseUrl() + "web/index.html", true)));

        // The right PIN lets the site through and loads the page held back.
        activity.mPinDialog.listener.verifyPasswordSuccess();
        assertFalse(activity.mPinDialog.isShowing());
        assertEquals(blocked, shadowOf(activity.mWebView).getLastLoadedUrl());
        // After the PIN the site stays allowed, so the same navigation now passes.
        assertFalse(client.shouldOverrideUrlLoading(activity.mWebView, request(blocked, true)));
    }

    @Test
    public void aLinkIntoAnotherAppIsRefusedAndCountedForThePage() throws Exception {
        BrowsePageActivity activity = openPage(PAGE);
        BrowseWebViewClient client = client(activity);
        // A non-web scheme is refused, the page's count goes up and a toast says so.
        assertTrue(client.shouldOverrideUrlLoading(activity.mWebView, request("youtube://watch?v=1", true)));
        assertEquals(1, activity.blockNumPro);
        assertEquals(activity.getString(R.string.portal_browse_adblock_intent), ShadowToast.getTextOfLatestToast());
        // The next page starts with its own count.
        client.onPageStarted(activity.mWebView, StubServer.baseUrl() + "web/index.html", null);
        // onPageStarted resets the count for the new page.
        assertEquals(0, activity.blockNumPro);
    }

    @Test
    public void aPageThatMovesOnAfterItsTitleKeepsItsHistoryRowUnderTheLastAddress() throws Exception {
        BrowsePageActivity activity = openPage(PAGE);
        // Cleared after openPage, which saved its own row, so the title below writes the only one.
        LitePal.deleteAll(BrowseHistory.class);
        shadowOf(activity.mWebView).getWebChromeClient().onReceivedTitle(activity.mWebView, "Stand-in Video");
        await(() -> LitePal.findAll(BrowseHistory.class).size() == 1 ? true : null);

        String moved = StubServer.baseUrl() + "web/second.html";
        // The page has loaded in full (Robolectric's web view reports no progress of its own).
        WebView loaded = new WebView(activity) {
            @Override
            public int getProgress() {
                return 100;
            }
        };
        // Finishing under another address moves the existing row there and keeps its title instead
        // of adding a second row.
        client(activity).onPageFinished(loaded, moved);
        BrowseHistory row = await(() -> {
            List<BrowseHistory> rows = LitePal.findAll(BrowseHistory.class);
            return rows.size() == 1 && moved.equals(rows.get(0).getUrl()) ? rows.get(0) : null;
        });
        assertEquals("Stand-in Video", row.getTitle());
    }

    @Test
    public void aCertificateErrorAsksWhetherToGoOn() throws Exception {
        BrowsePageActivity activity = openPage(PAGE);
        BrowseWebViewClient client = client(activity);
        // Gives the web view a history entry at PAGE; the dialog's text is expected to name that
        // address.
        shadowOf(activity.mWebView).pushEntryToHistory(PAGE);
        List<String> answers = new ArrayList<>();
        // The handler records each answer in order, so the test sees which action maps to which
        // call.
        client.onReceivedSslError(activity.mWebView, handler(answers), sslError(SslError.SSL_UNTRUSTED));
        assertTrue(activity.mSSlErrorDialog.isShowing());
        assertTrue(activity.mSSlErrorDialog.contentView.getText().toString().contains(PAGE));
        ((TextView) activity.mSSlErrorDialog.findViewById(R.id.confirm_primary)).performClick();
        assertEquals(Collections.singletonList("proceed"), answers);
        assertFalse(activity.mSSlErrorDialog.isShowing());

        // The next error asks again; Back leaves the page unloaded.
        client.onReceivedSslError(activity.mWebView, handler(answers), sslError(SslError.SSL_EXPIRED));
        activity.mSSlErrorDialog.onBackPressed();
        // Idling lets the cancel posted by Back run before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("proceed", "cancel"), answers);
    }

    @Test
    public void aVideoThePagesServiceWorkerRequestsIsListed() throws Exception {
        BrowsePageActivity activity = openPage(PAGE);
        await(() -> activity.webDetectVideoSwitch ? true : null);
        String video = StubServer.baseUrl() + "web/clip.mp4";
        // Robolectric's web view has no service workers: their client is called as the web view would.
        assertNull(new VideoDetectServiceWorkerClient(activity).shouldInterceptRequest(request(video, false)));
        AnalysisWebVideoBean listed = await(() -> activity.mWebVideoList.isEmpty() ? null : activity.mWebVideoList.get(0));
        assertEquals(video, listed.getUrl());
        assertEquals(PAGE, listed.getWebUrl());
    }

    /** Opens the home page, then the page from the history list, and starts the page in its client. */
    public static BrowsePageActivity openPage(String url) throws Exception {
        // With the history holding only the row saved below, its title picks out this page in the
        // list.
        LitePal.deleteAll(BrowseHistory.class);
        // Sites another test left out of detection come in again.
        LitePal.deleteAll(VideoDetect.class);
        new BrowseHistory("unknown", "Stand-in Video", url, System.currentTimeMillis()).save();
        Activity history = HomeStart.openFromHome(R.id.history_button);
        // ARouter starts its routes from the application it was first initialised with.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        View row = await(() -> find(history.getWindow().getDecorView(), "Stand-in Video"));
        // Climbs from the title label to the row container with id web_content, which takes the
        // click.
        while (row.getId() != R.id.web_content) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();
        // follow launches the recorded intent and returns the page activity.
        BrowsePageActivity activity = HomeStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(url, shadowOf(activity.mWebView).getLastLoadedUrl());
        // The web view reports the page's start and its history entry to the page's client.
        client(activity).onPageStarted(activity.mWebView, url, null);
        client(activity).doUpdateVisitedHistory(activity.mWebView, url, false);
        return activity;
    }

    /**
     * Opens the page as openPage does and, once detection has come on (the page's site is on no
     * list of sites left out of it), requests this video the way the page's web view would.
     */
    static BrowsePageActivity openPageRequesting(String url, String video) throws Exception {
        BrowsePageActivity activity = openPage(url);
        // Waits for detection so the request is listed, not dropped.
        await(() -> activity.webDetectVideoSwitch ? true : null);
        client(activity).shouldInterceptRequest(activity.mWebView, request(video, false));
        return activity;
    }

    /**
     * The client the activity installed on its web view; tests call its callbacks directly.
     */
    static BrowseWebViewClient client(BrowsePageActivity activity) {
        return (BrowseWebViewClient) shadowOf(activity.mWebView).getWebViewClient();
    }

    /** The src of each tag of this name in the page, as the stand-in serves it. */
    private static List<String> sources(String page, String tag) throws Exception {
        String html;
        try (InputStream in = new URL(page).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<String> found = new ArrayList<>();
        // Matches only tags written exactly as "<tag src=" with src first; the lazy group stops at
        // the first closing quote, and a page without such tags gives an empty list.
        Matcher src = Pattern.compile("<" + tag + " src=\"(.*?)\"").matcher(html);
        while (src.find()) {
            found.add(src.group(1));
        }
        return found;
    }

    /**
     * mainFrame also sets hasGesture, so main-frame requests look user-started; every request is a
     * non-redirect GET accepting any type.
     */
    static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return mainFrame;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return mainFrame;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.singletonMap("Accept", "*/*");
            }
        };
    }

    private static SslError sslError(int error) {
        // Each error carries the same certificate and PAGE as its URL; only the error code differs
        // between calls.
        return new SslError(error, new SslCertificate("stand-in", "nobody", new Date(0), new Date(0)), PAGE);
    }

    /**
     * Records "proceed" or "cancel" into the caller's list instead of acting on a connection.
     */
    private static SslErrorHandler handler(List<String> answers) {
        return new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add("proceed");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
    }
}
