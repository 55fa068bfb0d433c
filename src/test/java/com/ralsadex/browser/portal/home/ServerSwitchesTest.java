/*
 * Checks the download and IPTV-community switches that remote configuration sets. One test lets
 * the home page fetch its configuration from the class rule's server, then reaches the download
 * entry through settings. The other feeds hand-built configuration answers straight to a
 * RemoteConfigObserver. It shows that a key missing from an answer keeps the earlier value, and
 * that a recorded download overrides a false download switch. Both switches are read through
 * static calls on the API classes.
 */
package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.api.DownloadModelApi;
import com.ralsadex.browser.api.IptvApi;
import com.ralsadex.browser.download.activity.DownloadManagerActivity;
import com.ralsadex.browser.model.api.RemoteConfigApi;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;
import com.ralsadex.browser.portal.home.activity.SettingsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.GsonHolder;
import unnamed.RemoteConfigObserver;

/**
 * The server's switches for the download entry and the IPTV community, which the home page's
 * remote configuration sets (the stand-in turns downloads on and the community off: the
 * community's paths are hidden strings).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSwitchesTest {
    /**
     * A class rule, so it wraps all tests of the class at once rather than each test separately.
     */
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void settingsShowTheDownloadEntryTheServerTurnedOn() throws Exception {
        MainPageActivity main = HomeStart.open();
        // The page asks for the remote configuration when it first has focus.
        main.onWindowFocusChanged(true);
        // The lambda yields null while downloads are still off and TRUE once the answer has turned
        // them on, so the test goes on only after the request has been handled.
        HomeStart.await(() -> DownloadModelApi.isDownloadEnable() ? Boolean.TRUE : null);
        // Read after the wait, so the same answer has already set the community switch.
        assertFalse(IptvApi.isCommunityEnable());

        SettingsActivity settings = HomeStart.follow(HomeStart.click(main, R.id.setting_button));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settings_download).getVisibility());
        Intent downloads = HomeStart.click(settings, R.id.settings_download);
        assertEquals(DownloadManagerActivity.class.getName(), downloads.getComponent().getClassName());
    }

    @Test
    public void aSwitchTheConfigLeavesOutKeepsItsValueAndADownloadMadeKeepsDownloadsOn() throws Exception {
        // The page never has focus here, so it asks for no configuration of its own.
        MainPageActivity main = HomeStart.open();
        // The page is passed as both constructor arguments; calling onNext directly delivers each
        // answer synchronously, with no request.
        RemoteConfigObserver observer = new RemoteConfigObserver(main, main);

        observer.onNext(config("\"community_server_enable\": {\"defaultValue\": {\"value\": \"TRUE\"}}"));
        assertTrue(IptvApi.isCommunityEnable());
        // An answer whose parameters are empty leaves the community switch at the TRUE the
        // previous answer set.
        observer.onNext(config(""));
        assertTrue(IptvApi.isCommunityEnable());
        observer.onNext(config("\"community_server_enable\": {\"defaultValue\": {\"value\": \"false\"}},"
                + "\"server_download_enable\": {\"defaultValue\": {\"value\": \"false\"}}"));
        assertFalse(IptvApi.isCommunityEnable());
        assertFalse(DownloadModelApi.isDownloadEnable());

        // Once a download has been recorded the entry stays, whatever the server says.
        DownloadModelApi.updateDownloadTime();
        // The download switch is still false from the last answer, so only the recorded download
        // time can turn the result back to true.
        assertTrue(DownloadModelApi.isDownloadEnable());
    }

    /**
     * Wraps a comma-separated fragment of parameter entries in a successful answer body and parses
     * it with the shared Gson instance. For example, an empty fragment gives {"success": true,
     * "data": {"parameters": {}}}, an answer with no parameters.
     */
    private static RemoteConfigApi.Entity config(String parameters) {
        return GsonHolder.gson.fromJson("{\"success\": true, \"data\": {\"parameters\": {" + parameters + "}}}",
                RemoteConfigApi.Entity.class);
    }
}
