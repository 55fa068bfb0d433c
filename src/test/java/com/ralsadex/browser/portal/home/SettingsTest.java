package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ralsadex.browser.webview.BaseWebView;

import unnamed.ConfigManager;

/** The settings' switches as the browser page's WebView reads them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void javaScriptOffReachesTheBrowserWebView() {
        ConfigManager prefs = ConfigManager.get(RuntimeEnvironment.getApplication(), "recommend");
        prefs.putString("java_script_switch", "off");
        assertFalse(new BaseWebView(RuntimeEnvironment.getApplication()).getSettings().getJavaScriptEnabled());
        prefs.putString("java_script_switch", "on");
        assertTrue(new BaseWebView(RuntimeEnvironment.getApplication()).getSettings().getJavaScriptEnabled());
    }
}
