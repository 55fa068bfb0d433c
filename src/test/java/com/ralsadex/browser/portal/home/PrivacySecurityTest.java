/*
 * Drives the settings screen the way a user does: it opens the home page, follows its settings
 * button, opens the privacy section, then clicks switches. Each test checks both the switch's own
 * state and where the setting lands, either the home page's view model or a stored preference
 * together with a prompt dialog. The click helper drains the main looper after every click, so
 * work the click posted has run before any assertion.
 */
package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;
import com.ralsadex.browser.portal.home.activity.SettingsActivity;
import com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConfigManager;
import unnamed.ConfirmDialog;

/** Privacy and security, from the home page's settings: its switches and the home page that reads them. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySecurityTest {
    /**
     * Clicks, then idles the main looper, so the handlers and messages the click posted have run
     * before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the settings activity itself, because the privacy section opens inside it and its
     * switches are found on that activity.
     */
    private static SettingsActivity openPrivacy(MainPageActivity home) throws ClassNotFoundException {
        SettingsActivity settings = HomeStart.follow(HomeStart.click(home, R.id.setting_button));
        click(settings.findViewById(R.id.settings_privacy_security));
        return settings;
    }

    @Test
    public void personalizedRecommendationsOffReachesTheHomePage() throws ClassNotFoundException {
        MainPageActivity home = HomeStart.open();
        SettingSwitchItemView recommend = openPrivacy(home).findViewById(R.id.setting_personalized_recommend);
        assertTrue(recommend.getSwitchStatus());
        click(recommend);
        assertFalse(recommend.getSwitchStatus());
        // The view model is read from the same home page instance that launched settings, showing
        // the change reaches it without reopening the page.
        assertFalse(home.mViewModel.checkRecommendSetting());
    }

    @Test
    public void globalPrivacyControlStaysOffWithoutAWebViewThatSupportsIt() throws ClassNotFoundException {
        SettingsActivity settings = openPrivacy(HomeStart.open());
        SettingSwitchItemView gpc = settings.findViewById(R.id.setting_global_privacy_control);
        // With no WebView that supports the control, the click is expected to show a prompt to
        // update rather than turn the switch on.
        click(gpc);
        ConfirmDialog update = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals(settings.getString(R.string.portal_browser_btn_update_tips), update.messageView.getText().toString());
        assertFalse(gpc.getSwitchStatus());
        // The stored flag under sp_setting is checked as well, so neither the switch view nor the
        // preference records the refused change.
        assertFalse(ConfigManager.of("sp_setting").getBoolean("global_privacy_control_switch"));
    }
}
