/*
 * Opens the settings list from the home page and flips three switches. Each is checked both on the
 * switch view and on what consumes it: a newly built BaseWebView's JavaScript setting, the
 * platform CookieManager together with a stored block flag, and the ad-blocking flag read through
 * MiddleWareApi. Turning cookies off differs from the rest because it goes through a confirmation
 * dialog, whose two buttons are tried in turn.
 */
package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.CookieManager;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.portal.home.activity.SettingsActivity;
import com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView;
import com.ralsadex.browser.webview.BaseWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConfigManager;
import unnamed.ConfirmDialog;
import unnamed.ServiceLocator3;

/** The settings list, opened from the home page's settings button: its switches and what reads them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Idles the main looper after the click, so the click's posted work has run before the next
     * assertion.
     */
    private static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void javaScriptSwitchReachesTheBrowserWebView() throws ClassNotFoundException {
        SettingsActivity settings = HomeStart.openFromHome(R.id.setting_button);
        SettingSwitchItemView javaScript = settings.findViewById(R.id.setting_javascript);
        assertTrue(javaScript.getSwitchStatus());
        // A fresh BaseWebView is built for each check, so the value comes from how a new view is
        // set up from the stored switch, not from one already configured.
        assertTrue(new BaseWebView(settings).getSettings().getJavaScriptEnabled());
        click(javaScript);
        assertFalse(javaScript.getSwitchStatus());
        assertFalse(new BaseWebView(settings).getSettings().getJavaScriptEnabled());
    }

    @Test
    public void cookiesTurnOnAtOnceButOffOnlyAfterConfirming() throws ClassNotFoundException {
        SettingsActivity settings = HomeStart.openFromHome(R.id.setting_button);
        SettingSwitchItemView cookies = settings.findViewById(R.id.setting_cookie);
        // Cookies start off here, and the first click turns them on with no dialog.
        assertFalse(cookies.getSwitchStatus());
        click(cookies);
        assertTrue(cookies.getSwitchStatus());
        assertTrue(CookieManager.getInstance().acceptCookie());

        click(cookies);
        // The second click, which would turn cookies off, opens a confirmation dialog instead of
        // switching at once.
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("Turn off cookies?", ask.titleView.getText().toString());
        click(ask.primaryButton); // keep on
        assertTrue(cookies.getSwitchStatus());
        // Choosing to keep cookies also leaves the stored block_third_cookies flag false; only the
        // secondary button sets it to true.
        assertFalse(ConfigManager.getPrefs("sp_setting").getBoolean("block_third_cookies"));

        click(cookies);
        click(ask.secondaryButton); // turn off
        assertFalse(cookies.getSwitchStatus());
        assertFalse(CookieManager.getInstance().acceptCookie());
        assertTrue(ConfigManager.getPrefs("sp_setting").getBoolean("block_third_cookies"));
    }

    @Test
    public void adBlockPageSwitchTurnsTheBrowserAdBlockingOff() throws ClassNotFoundException {
        SettingsActivity settings = HomeStart.openFromHome(R.id.setting_button);
        // Clicking the entry opens the ad-block page; the id is then looked up again and is
        // expected to resolve to that page's switch, which starts on.
        click(settings.findViewById(R.id.settings_ad_block));
        SettingSwitchItemView adBlock = settings.findViewById(R.id.settings_ad_block);
        assertTrue(adBlock.getSwitchStatus());
        click(adBlock);
        assertFalse(adBlock.getSwitchStatus());
        // The flag is read through the service locator, so the check passes only if the switch
        // wrote where MiddleWareApi reads it.
        assertFalse(ServiceLocator3.get(MiddleWareApi.class).adBlock());
    }
}
