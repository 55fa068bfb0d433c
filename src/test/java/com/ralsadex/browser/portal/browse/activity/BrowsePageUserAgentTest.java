/*
 * Opens the agent list from the navigation panel, checks the app's own agent is the one switched
 * on, picks a desktop agent and checks the web view's settings, a single reload and the provider's
 * stored default, then tries the custom option with and without text and the provider's lookup
 * rules. Everything sits in one test because the provider singleton keeps the first application it
 * saw.
 */
package com.ralsadex.browser.portal.browse.activity;

import static com.ralsadex.browser.HomeStart.await;
import static com.ralsadex.browser.HomeStart.find;
import static com.ralsadex.browser.portal.browse.activity.BrowsePageChromeTest.menu;
import static com.ralsadex.browser.portal.browse.activity.BrowsePageChromeTest.openPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.common.view.CustomSwitch;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.UserAgentDialog;
import unnamed.UserAgentProvider;

/**
 * The browser page's user agent list (the navigation panel's UA button). One test: the agent
 * provider is a process-wide singleton that keeps the first test's application.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowsePageUserAgentTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void theUserAgentButtonListsTheAgentsAndAPickReloadsThePageUnderIt() throws Exception {
        BrowsePageActivity page = openPage();
        menu(page).getUaButton().performClick();
        // Idling lets the dialog's show run before getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        UserAgentDialog list = (UserAgentDialog) ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        View root = list.getWindow().getDecorView();
        // The app's own agent is on until another is picked.
        assertTrue(switchOf(await(() -> find(root, "PelreVio"))).isChecked());

        ((View) find(root, "Chrome(Desktop)").getParent()).performClick();
        UserAgentProvider provider = UserAgentProvider.getInstance();
        String desktop = provider.getUserAgent("Chrome(Desktop)");
        assertTrue(desktop.startsWith("Mozilla/5.0 (Windows NT 10.0"));
        assertEquals(desktop, page.mWebView.getSettings().getUserAgentString());
        // Exactly one reload: the pick applies the agent to the current page in place.
        assertEquals(1, shadowOf(page.mWebView).getReloadInvocations());
        assertFalse(list.isShowing());
        // A later page (a new web view) starts with the pick.
        assertEquals(desktop, provider.getDefaultUserAgent());

        // The custom agent needs its text: without it nothing changes and the list stays open.
        UserAgentDialog again = new UserAgentDialog(page);
        again.show();
        // "Custom" is the last option; scrolling makes the recycler bind its row so find can reach
        // it.
        again.binding.uaSwitchRecyclerview.scrollToPosition(again.options.size() - 1);
        View custom = await(() -> find(again.getWindow().getDecorView(), "Custom"));
        ((View) custom.getParent()).performClick();
        assertTrue(again.isShowing());
        assertEquals("Chrome(Desktop)", provider.getDefaultUserAgentOption());
        // pick with text applies the custom agent to the open page at once.
        again.pick("Custom", "MyAgent/1.0");
        assertEquals("MyAgent/1.0", page.mWebView.getSettings().getUserAgentString());

        // Presets are whole strings; an unknown option falls back to the app's own agent.
        assertEquals(provider.presetUserAgents.get("Apple TV"), provider.resolveUserAgent("Apple TV"));
        // "Netscape" is no preset, so resolving it gives the app's own agent.
        assertEquals(provider.getUserAgent("PelreVio"), provider.resolveUserAgent("Netscape"));
    }

    /**
     * Each row's switch shares a parent with its label.
     */
    private static CustomSwitch switchOf(View label) {
        return ((View) label.getParent()).findViewById(R.id.user_agent_switch);
    }
}
