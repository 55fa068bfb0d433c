/*
 * Opens the browser page straight from an intent carrying extra_url. It checks Back, the Forward
 * and Refresh keys, and leaving, against a two-entry history kept by Robolectric's ShadowWebView.
 */
package com.ralsadex.browser.portal.browse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.ralsadex.browser.StubServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The browser page: browsed back and forth with the remote's keys (the title and the panel: BrowsePageChromeTest). */
@RunWith(RobolectricTestRunner.class)
public class BrowsePageActivityTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    private static final String HOME = StubServer.baseUrl() + "web/index.html";
    private static final String SECOND = StubServer.baseUrl() + "web/second.html";

    @Test
    public void backForwardAndLeaving() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowsePageActivity.class)
                .putExtra("extra_url", HOME);
        BrowsePageActivity activity = Robolectric.buildActivity(BrowsePageActivity.class, intent).setup().get();
        // The page's link to the second page was followed: the web view's history holds both.
        ShadowWebView web = shadowOf(activity.mWebView);
        // The history is built by hand, and SECOND, pushed last, is the current entry.
        web.pushEntryToHistory(HOME);
        web.pushEntryToHistory(SECOND);

        // From SECOND, Back moves the web view back instead of closing the page.
        activity.onBackPressed();
        assertEquals(HOME, activity.mWebView.getUrl());
        assertFalse(activity.isFinishing());

        // The key is sent only as ACTION_UP, which is enough for the page to go forward.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_FORWARD));
        assertEquals(SECOND, activity.mWebView.getUrl());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_REFRESH));
        assertEquals(1, shadowOf(activity.mWebView).getReloadInvocations());

        // The first Back returns from SECOND to HOME. The second has nothing behind HOME and
        // finishes the activity.
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
