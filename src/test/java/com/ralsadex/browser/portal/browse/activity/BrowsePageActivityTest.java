package com.ralsadex.browser.portal.browse.activity;

import static com.ralsadex.browser.HomeStart.await;
import static com.ralsadex.browser.HomeStart.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.data.BrowseHistory;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The browser page: a page visited before opened again from the history, browsed back and forth. */
@RunWith(RobolectricTestRunner.class)
public class BrowsePageActivityTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    private static final String HOME = StubServer.baseUrl() + "web/index.html";
    private static final String SECOND = StubServer.baseUrl() + "web/second.html";

    @Test
    public void aPageVisitedBeforeOpensFromTheHistoryAndItsTitleShows() throws Exception {
        // The browser keeps each visit as a history row of the (only) user "unknown".
        LitePal.deleteAll(BrowseHistory.class);
        new BrowseHistory("unknown", "Stand-in Home", HOME, System.currentTimeMillis()).save();

        Activity history = HomeStart.openFromHome(R.id.history_button);
        // ARouter starts its routes from the application it was first initialised with, which
        // outlives a test here: it is pointed at this test's application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        View row = await(() -> find(history.getWindow().getDecorView(), "Stand-in Home"));
        while (row.getId() != R.id.web_content) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();
        BrowsePageActivity activity = HomeStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowWebView web = shadowOf(activity.mWebView);
        assertEquals(HOME, web.getLastLoadedUrl());

        // Robolectric's WebView renders nothing: the page's title, as the stand-in serves it, is
        // handed to the page's chrome client the way a WebView reports it.
        String html;
        try (InputStream in = new URL(HOME).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(html);
        assertTrue(title.find());
        web.getWebChromeClient().onReceivedTitle(activity.mWebView, title.group(1));
        assertEquals("Stand-in Home", activity.getTitle().toString());
    }

    @Test
    public void backForwardAndLeaving() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowsePageActivity.class)
                .putExtra("extra_url", HOME);
        BrowsePageActivity activity = Robolectric.buildActivity(BrowsePageActivity.class, intent).setup().get();
        // The page's link to the second page was followed: the web view's history holds both.
        ShadowWebView web = shadowOf(activity.mWebView);
        web.pushEntryToHistory(HOME);
        web.pushEntryToHistory(SECOND);

        activity.onBackPressed();
        assertEquals(HOME, activity.mWebView.getUrl());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_FORWARD));
        assertEquals(SECOND, activity.mWebView.getUrl());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_REFRESH));
        assertEquals(1, shadowOf(activity.mWebView).getReloadInvocations());

        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
