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
import android.view.KeyEvent;
import android.view.View;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.data.Bookmark;
import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;


/** The browser page's navigation panel (Menu key) and what its buttons do to the page. */
@RunWith(RobolectricTestRunner.class)
public class BrowsePageChromeTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    private static final String HOME = StubServer.baseUrl() + "web/index.html";
    private static final String SECOND = StubServer.baseUrl() + "web/second.html";

    /** Home page, history button, the history row of the stand-in page: the browser page shows it. */
    static BrowsePageActivity openPage() throws Exception {
        LitePal.deleteAll(BrowseHistory.class);
        new BrowseHistory("unknown", "Stand-in Home", HOME, System.currentTimeMillis()).save();
        Activity history = HomeStart.openFromHome(R.id.history_button);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        View row = await(() -> find(history.getWindow().getDecorView(), "Stand-in Home"));
        while (row.getId() != R.id.web_content) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();
        return HomeStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static PelreVioNavigationView menu(BrowsePageActivity page) {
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
        web.pushEntryToHistory(HOME);
        web.pushEntryToHistory(SECOND);

        PelreVioNavigationView panel = menu(page);
        // The panel shows where the page can go: back yes, forward no.
        assertTrue(panel.getPreviousButton().isFocusable());
        assertFalse(panel.getNextButton().isFocusable());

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
        LitePal.deleteAll(Bookmark.class);
        BrowsePageActivity page = openPage();
        PelreVioNavigationView panel = menu(page);
        assertFalse(panel.getCollectButton().isSelected());

        panel.getCollectButton().performClick();
        ShadowLooper.idleMainLooper();
        Bookmark stored = LitePal.where("url = ?", HOME).findFirst(Bookmark.class);
        assertNotNull(stored);
        assertEquals("unknown", stored.getUserId());
        assertTrue(panel.getCollectButton().isSelected());

        panel.getCollectButton().performClick();
        ShadowLooper.idleMainLooper();
        assertNull(LitePal.where("url = ?", HOME).findFirst(Bookmark.class));
        assertFalse(panel.getCollectButton().isSelected());
    }
}
