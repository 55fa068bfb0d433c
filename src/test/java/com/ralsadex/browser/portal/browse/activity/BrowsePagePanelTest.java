/*
 * Checks the navigation panel against page loads the test reports itself: the search field and
 * bookmark button follow each start and finish the client is told of, the video detection button
 * stores the page's host as left out, focus mode comes on for sites the remote configuration
 * lists, and a magnet picked in the found-video list loads a torrent player's page and fills its
 * field by script. The panel is shown through BrowsePageChromeTest.menu, and finish reports a
 * completed load with a web view whose progress reads 100.
 */
package com.ralsadex.browser.portal.browse.activity;

import static com.ralsadex.browser.HomeStart.await;
import static com.ralsadex.browser.portal.browse.activity.BrowsePageChromeTest.menu;
import static com.ralsadex.browser.portal.browse.activity.BrowseWebViewClientTest.client;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.data.Bookmark;
import com.ralsadex.browser.model.data.VideoDetect;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ConfigManager;
import unnamed.SearchEngineManager;

/**
 * The browser page's navigation panel as the page's loads update it, focus mode, and a magnet in
 * the found-video list, from the home page through the stand-in's pages (Robolectric's web view
 * loads nothing: the page's client is told of each start and finish as a web view tells it).
 */
@RunWith(RobolectricTestRunner.class)
public class BrowsePagePanelTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    private static final String PAGE = StubServer.baseUrl() + "web/video.html";

    /** The page has loaded in full (Robolectric's web view reports no progress of its own). */
    private static void finish(BrowsePageActivity page, String url) {
        WebView loaded = new WebView(page) {
            @Override
            public int getProgress() {
                return 100;
            }
        };
        // Idling afterwards runs the UI updates the client posts, so callers can assert straight
        // away.
        client(page).onPageFinished(loaded, url);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void thePanelShowsThePageAndASearchPagesKeywordAndFollowsEachLoad() throws Exception {
        // Clears bookmarks so the collect button starts unselected whatever earlier tests saved.
        LitePal.deleteAll(Bookmark.class);
        BrowsePageActivity page = BrowseWebViewClientTest.openPage(PAGE);
        PelreVioNavigationView panel = menu(page);
        // On opening, the field shows the full page address.
        assertEquals(PAGE, panel.getSearchInput().getText().toString());

        // The page is bookmarked; when it loads again the panel's button still shows it.
        panel.getCollectButton().performClick();
        ShadowLooper.idleMainLooper();
        // The reload reaches the panel only through onPageFinished; the panel's url and button
        // state must both come from it.
        finish(page, PAGE);
        assertEquals(PAGE, panel.url);
        assertTrue(panel.getCollectButton().isSelected());

        // A search engine's results page: the field shows the keyword, the zoom label starts at 100 %.
        String search = SearchEngineManager.getInstance().buildSearchUrl("open movies");
        // Only a start is reported at first, so the zoom label is checked before any finish; it is
        // shown with two decimals.
        client(page).onPageStarted(page.mWebView, search, null);
        ShadowLooper.idleMainLooper();
        assertEquals("100.00%", panel.getScaleValueText().getText().toString());
        // After the finish the field holds the search keyword instead of the search URL, and the
        // button is unselected since only PAGE was bookmarked.
        finish(page, search);
        assertEquals("open movies", panel.getSearchInput().getText().toString());
        assertFalse(panel.getCollectButton().isSelected());
    }

    @Test
    public void theVideoDetectionSwitchLeavesThePagesSiteOutAndShowsIt() throws Exception {
        BrowsePageActivity page = BrowseWebViewClientTest.openPage(PAGE);
        PelreVioNavigationView panel = menu(page);
        View detect = panel.getVideoDetectButton();
        // The button is selected while detection is on; the page turns it on asynchronously after
        // opening.
        await(() -> detect.isSelected() ? true : null);
        detect.performClick();
        // The row is saved asynchronously, so the poll waits for the first one; findAll runs a
        // second time only to return it.
        VideoDetect row = await(() -> LitePal.findAll(VideoDetect.class).isEmpty() ? null : LitePal.findAll(VideoDetect.class).get(0));
        // Only the host is stored, so every page of the site is left out, not this one page.
        assertEquals(Uri.parse(PAGE).getHost(), row.getUnVideoDetectWeb());
        await(() -> page.webDetectVideoSwitch ? null : true);
        // Shown again, the panel's switch tells that the site is left out.
        menu(page);
        await(() -> detect.isSelected() ? null : true);
    }

    @Test
    public void focusModeIsOnForTheSitesTheRemoteConfigurationLists() throws Exception {
        // Once it has focus the home page stores the remote configuration's focus-mode sites (the
        // stand-in lists youtube.com).
        HomeStart.open().onWindowFocusChanged(true);
        await(() -> ConfigManager.get("focus_model").prefs.getString("focus_model_web", null));
        BrowsePageActivity page = BrowseWebViewClientTest.openPage(PAGE);
        await(() -> page.focusModeWebsites);
        // PAGE's host is not listed, so focus mode is off; the listed site's start turns it on
        // within onPageStarted itself, with no idle needed.
        assertFalse(page.mFocusMode);
        client(page).onPageStarted(page.mWebView, "https://www.youtube.com/tv", null);
        assertTrue(page.mFocusMode);
    }

    @Test
    public void aMagnetPickedInTheFoundVideoListPlaysOnTheTorrentPlayersPage() throws Exception {
        String magnets = StubServer.baseUrl() + "web/magnets.html";
        BrowsePageActivity page = BrowsePageChromeTest.openPage(magnets, "Stand-in Magnets");
        // The entrance appears only once the page's magnets are in the found-video list.
        BrowsePageChromeTest.listMagnets(page, magnets);
        View entrance = await(() -> page.mWebVideoEntrance != null
                && page.mWebVideoEntrance.getVisibility() == View.VISIBLE ? page.mWebVideoEntrance : null);
        entrance.performClick();
        View row = await(() -> page.mWebVideoDialog.binding.webVideoList.getChildAt(0));
        // Unlike a video row, a magnet row starts no player activity: it loads the torrent
        // player's page in the same web view and closes the dialog.
        row.performClick();
        assertEquals("https://webtor.io/", shadowOf(page.mWebView).getLastLoadedUrl());
        assertFalse(page.mWebVideoDialog.isShowing());

        // The torrent player's page has loaded: the magnet goes into its field.
        finish(page, "https://webtor.io/");
        // The magnet is handed over only after that page finishes, by a script that assigns it to
        // an input's value.
        String script = shadowOf(page.mWebView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("input.value=\"magnet:?xt=urn:btih:0000000000000000000000000000000000000001"));
    }
}
