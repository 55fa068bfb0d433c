/*
 * Opens the browser page as a user would, from the home page's history screen holding a single
 * saved row. It then checks what the navigation panel and the page's WebChromeClient do: history
 * steps, bookmarks, visit records, new windows, the location prompt, magnet links and the
 * most-visited row. The tests call the chrome client's callbacks themselves and hand back
 * JavaScript results as a web view would. The helpers openPage, listMagnets and menu are
 * package-visible, pages come from StubServer.baseUrl(), and records are read back through
 * LitePal.
 */
package com.ralsadex.browser.portal.browse.activity;

import static com.ralsadex.browser.HomeStart.await;
import static com.ralsadex.browser.HomeStart.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.data.Bookmark;
import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;
import com.ralsadex.browser.portal.home.activity.HistoryActivity;
import com.ralsadex.browser.portal.home.activity.SearchForKeywordActivity;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppGlobals;
import unnamed.ConfirmDialog;
import unnamed.NewTabDialog;


/** The browser page's navigation panel (Menu key) and what its buttons do to the page. */
@RunWith(RobolectricTestRunner.class)
public class BrowsePageChromeTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    private static final String HOME = StubServer.baseUrl() + "web/index.html";
    private static final String SECOND = StubServer.baseUrl() + "web/second.html";

    /** Home page, history button, the history row of a stand-in page: the browser page shows it. */
    static BrowsePageActivity openPage() throws Exception {
        return openPage(HOME, "Stand-in Home");
    }

    static BrowsePageActivity openPage(String url, String title) throws Exception {
        // Clearing the history first leaves a single row, so the title found below can only be
        // that row's.
        LitePal.deleteAll(BrowseHistory.class);
        // The row's url is what the browser page loads once the row is clicked, as the title test
        // checks with getLastLoadedUrl.
        new BrowseHistory("unknown", title, url, System.currentTimeMillis()).save();
        Activity history = HomeStart.openFromHome(R.id.history_button);
        // ARouter is pointed at this test's application before the row's click starts the page.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        View row = await(() -> find(history.getWindow().getDecorView(), title));
        // The title's text view is not the clickable row. Parents are climbed until the one with
        // id web_content, whose click opens the page.
        while (row.getId() != R.id.web_content) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The start runs on the main looper before the next started intent is read.
        ShadowLooper.idleMainLooper();
        return HomeStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The page has nearly loaded: its HTML is asked for, and comes back as a web view returns it (a
     * JSON string, '<' escaped); its two magnet links are listed.
     */
    static void listMagnets(BrowsePageActivity page, String url) throws Exception {
        ShadowWebView web = shadowOf(page.mWebView);
        // A progress of 100 makes the page evaluate a script for its HTML. The callback it
        // registered is answered below.
        web.getWebChromeClient().onProgressChanged(page.mWebView, 100);
        ShadowLooper.idleMainLooper();
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        web.getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(html).replace("<", "\\u003C"));
        // The page holds two magnet links, so a list of two means the parse is done.
        await(() -> page.mWebVideoList.size() == 2 ? true : null);
    }

    static PelreVioNavigationView menu(BrowsePageActivity page) {
        // The panel opens on the ACTION_UP of Menu and is read from the page's field.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        ShadowLooper.idleMainLooper();
        PelreVioNavigationView panel = page.mPelreVioNavigation;
        assertNotNull(panel);
        assertTrue(panel.isShowing());
        return panel;
    }

    @Test
    public void theMenuPanelStepsBackForwardAndReloads() throws Exception {
        BrowsePageActivity page = openPage();
        ShadowWebView web = shadowOf(page.mWebView);
        // SECOND, pushed last, is current, so back is possible and forward is not, as the buttons'
        // focusability shows next.
        web.pushEntryToHistory(HOME);
        web.pushEntryToHistory(SECOND);

        PelreVioNavigationView panel = menu(page);
        // The panel shows where the page can go: back yes, forward no.
        assertTrue(panel.getPreviousButton().isFocusable());
        assertFalse(panel.getNextButton().isFocusable());

        // Previous goes to HOME, Next returns to SECOND, and Refresh reloads once.
        panel.getPreviousButton().performClick();
        assertEquals(HOME, page.mWebView.getUrl());
        panel.getNextButton().performClick();
        assertEquals(SECOND, page.mWebView.getUrl());
        panel.getRefreshButton().performClick();
        assertEquals(1, web.getReloadInvocations());

        // Menu again closes the panel; the exit button leaves the page.
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        assertFalse(panel.isShowing());
        menu(page).getExitButton().performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theBookmarkButtonStoresThePageAndASecondPressRemovesIt() throws Exception {
        // Bookmarks are cleared first, so the button starts unselected and the lookup finds only
        // this page's row.
        LitePal.deleteAll(Bookmark.class);
        BrowsePageActivity page = openPage();
        PelreVioNavigationView panel = menu(page);
        assertFalse(panel.getCollectButton().isSelected());

        panel.getCollectButton().performClick();
        // The store runs through the looper before the row and the selected state are checked.
        ShadowLooper.idleMainLooper();
        Bookmark stored = LitePal.where("url = ?", HOME).findFirst(Bookmark.class);
        assertNotNull(stored);
        assertEquals("unknown", stored.getUserId());
        assertTrue(panel.getCollectButton().isSelected());

        // A second press deletes the row and unselects the button.
        panel.getCollectButton().performClick();
        ShadowLooper.idleMainLooper();
        assertNull(LitePal.where("url = ?", HOME).findFirst(Bookmark.class));
        assertFalse(panel.getCollectButton().isSelected());
    }

    @Test
    public void thePageTitleGoesToTheHistoryAndShows() throws Exception {
        BrowsePageActivity page = openPage();
        ShadowWebView web = shadowOf(page.mWebView);
        assertEquals(HOME, web.getLastLoadedUrl());
        // History is cleared after the page opened, so the row found below comes from the title
        // report and not from openPage's saved row.
        LitePal.deleteAll(BrowseHistory.class);

        // Robolectric's WebView renders nothing: the page's title, as the stand-in serves it, is
        // handed to the page's chrome client the way a WebView reports it.
        String html;
        try (InputStream in = new URL(HOME).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The title is taken from the served HTML by a non-greedy match on the first title
        // element.
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(html);
        assertTrue(title.find());
        web.getWebChromeClient().onReceivedTitle(page.mWebView, title.group(1));
        assertEquals("Stand-in Home", page.getTitle().toString());
        BrowseHistory visit = await(() -> LitePal.where("url = ?", HOME).findFirst(BrowseHistory.class));
        assertEquals("Stand-in Home", visit.getTitle());

        // Incognito (ninja mode) writes no history.
        AppGlobals.ninjaMode = true;
        // ninjaMode is a static global. finally resets it so later tests write history again.
        try {
            web.pushEntryToHistory(SECOND);
            web.getWebChromeClient().onReceivedTitle(page.mWebView, "Second");
            // The sleep and the idle give any write in flight time to finish before its absence is
            // checked.
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
            assertNull(LitePal.where("url = ?", SECOND).findFirst(BrowseHistory.class));
        } finally {
            AppGlobals.ninjaMode = false;
        }
    }

    @Test
    public void aWindowThePageOpensAsksFirstAndThenOpensInThePage() throws Exception {
        BrowsePageActivity page = openPage();
        WebChromeClient chrome = shadowOf(page.mWebView).getWebChromeClient();
        Message[] delivered = new Message[1];
        // The handler records the message the chrome client sends once the new window is in the
        // transport.
        Handler target = new Handler(Looper.getMainLooper(), m -> (delivered[0] = m) != null);
        WebView.WebViewTransport transport = page.mWebView.new WebViewTransport();

        // onCreateWindow takes the request, here not a dialog and with a user gesture. It shows
        // the prompt and leaves the transport empty until the user answers.
        assertTrue(chrome.onCreateWindow(page.mWebView, false, true, Message.obtain(target, 0, transport)));
        NewTabDialog prompt = page.mNewTabView;
        assertTrue(prompt.isShowing());
        assertNull(transport.getWebView());
        // Continue puts a new web view into the transport and sends the message to the handler.
        prompt.binding.tbContinue.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        assertNotNull(delivered[0]);

        // The window's first address opens in the page itself.
        WebView window = transport.getWebView();
        // The new window's client overrides its first load, and the address is loaded in the
        // page's own web view instead.
        assertTrue(shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, request(SECOND)));
        assertEquals(SECOND, shadowOf(page.mWebView).getLastLoadedUrl());

        // From a search engine's results the window opens without asking; Cancel drops a request.
        shadowOf(page.mWebView).pushEntryToHistory("https://www.google.com/search?q=tv");
        // With a search results page current, the window opens without the prompt.
        WebView.WebViewTransport direct = page.mWebView.new WebViewTransport();
        chrome.onCreateWindow(page.mWebView, false, true, Message.obtain(target, 0, direct));
        assertFalse(prompt.isShowing());
        assertNotNull(direct.getWebView());
        // With HOME current again, the prompt shows, and Cancel leaves the transport with no web
        // view.
        shadowOf(page.mWebView).pushEntryToHistory(HOME);
        WebView.WebViewTransport dropped = page.mWebView.new WebViewTransport();
        chrome.onCreateWindow(page.mWebView, false, true, Message.obtain(target, 0, dropped));
        prompt.binding.tbCancel.performClick();
        assertFalse(prompt.isShowing());
        assertNull(dropped.getWebView());
    }

    @Test
    public void aPageAsksForTheLocationAndAllowLetsItHaveIt() throws Exception {
        BrowsePageActivity page = openPage();
        String[] answer = new String[1];
        // The callback records origin, allow and retain as one string.
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answer[0] = origin + " " + allow + " " + retain;
        shadowOf(page.mWebView).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://maps.example", callback);
        ConfirmDialog prompt = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("http://maps.example wants to use your location.", prompt.messageView.getText().toString());
        // The primary button allows the asking origin without retaining the choice, giving true
        // then false.
        prompt.primaryButton.performClick();
        assertEquals("http://maps.example true false", answer[0]);
        assertFalse(prompt.isShowing());
    }

    @Test
    public void theMagnetLinksOfAPageAreListedOnce() throws Exception {
        String magnets = StubServer.baseUrl() + "web/magnets.html";
        BrowsePageActivity page = openPage(magnets, "Stand-in Magnets");
        ShadowWebView web = shadowOf(page.mWebView);
        listMagnets(page, magnets);
        assertEquals("magnet:?xt=urn:btih:0000000000000000000000000000000000000001&dn=Open+Movie+One",
                page.mWebVideoList.get(0).getUrl());
        assertEquals(magnets, page.mWebVideoList.get(0).getWebUrl());
        assertTrue(page.mWebVideoList.get(1).getTitle().contains("Open+Movie+Two"));

        // Once a page: later progress asks for nothing more.
        ValueCallback<String> asked = web.getLastEvaluatedJavascriptCallback();
        web.getWebChromeClient().onProgressChanged(page.mWebView, 100);
        ShadowLooper.idleMainLooper();
        // The same callback object, compared by identity, shows that no new script was evaluated
        // on the second report of 100.
        assertTrue(asked == web.getLastEvaluatedJavascriptCallback());
    }

    @Test
    public void theMostVisitedButtonPutsThePageOnTheHomePageRow() throws Exception {
        LitePal.deleteAll(MostVisitedItem.class);
        BrowsePageActivity page = openPage();
        menu(page).getMostVisitedButton().performClick();
        MostVisitedItem tile = await(() -> LitePal.where("url = ?", HOME).findFirst(MostVisitedItem.class));
        // The tile is saved with type 1 and not marked as deleted by the user. A toast then
        // confirms it.
        assertEquals(1, tile.getType());
        assertFalse(tile.getUserDeleted());
        await(() -> ShadowToast.showedToast("Added to most visited") ? true : null);
    }

    @Test
    public void thePanelsSearchAndHistoryButtonsOpenTheirScreens() throws Exception {
        BrowsePageActivity page = openPage();
        PelreVioNavigationView panel = menu(page);
        // Each button starts its screen, read in order from the application's started intents.
        panel.getSearchButton().performClick();
        assertEquals(SearchForKeywordActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        panel.getHistoryButton().performClick();
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static WebResourceRequest request(String url) {
        // A main-frame GET with a user gesture, no redirect and no headers, built from a bare
        // address for the window's client.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public java.util.Map<String, String> getRequestHeaders() {
                return java.util.Collections.emptyMap();
            }
        };
    }
}
