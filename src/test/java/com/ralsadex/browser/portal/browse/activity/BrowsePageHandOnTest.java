package com.ralsadex.browser.portal.browse.activity;

import static com.ralsadex.browser.HomeStart.await;
import static com.ralsadex.browser.HomeStart.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebResourceRequest;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.download.DownloadServiceTest;
import com.ralsadex.browser.download.service.DownloadService;
import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.model.data.VideoDetect;
import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import unnamed.BrowseWebViewClient;
import unnamed.GsonHolder;

/**
 * The browser page's hand-ons, from the program's start: the page is opened from the home page's
 * history; what the page's web view would hand over (a video request, a download) is handed to the
 * page's client and download listener the way a web view does (Robolectric's web view loads nothing).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadServiceTest.DataDirectory.class)
public class BrowsePageHandOnTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    private static final String PAGE = StubServer.baseUrl() + "web/video.html";

    @Test
    public void aVideoInThePageIsListedAndPickingItOpensThePlayerWithItsAddress() throws Exception {
        BrowsePageActivity activity = openPage(PAGE);
        await(() -> activity.webDetectVideoSwitch ? true : null);
        String video = StubServer.baseUrl() + "web/clip.mp4";
        client(activity).shouldInterceptRequest(activity.mWebView, request(video));
        // The found-video entrance shows once the page lists the video.
        View entrance = await(() -> activity.mWebVideoEntrance != null
                && activity.mWebVideoEntrance.getVisibility() == View.VISIBLE ? activity.mWebVideoEntrance : null);
        entrance.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.mWebVideoDialog.isShowing());
        // The dialog lists the page's video in a row.
        View row = await(() -> {
            ShadowLooper.idleMainLooper();
            return activity.mWebVideoDialog.binding.webVideoList.getChildAt(0);
        });
        row.performClick();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayWebVideoActivity.class.getName(), started.getComponent().getClassName());
        AnalysisWebVideoBean[] list = GsonHolder.gson.fromJson(started.getStringExtra("videoList"), AnalysisWebVideoBean[].class);
        assertEquals(video, list[started.getIntExtra("play_position", -1)].getUrl());
        assertEquals(PAGE, started.getStringExtra("backWeb"));
        assertFalse(activity.mWebVideoDialog.isShowing());
    }

    @Test
    public void theDialogsSwitchLeavesTheSiteOutOfDetectionAndANewPageHidesTheEntrance() throws Exception {
        BrowsePageActivity activity = openPage(PAGE);
        await(() -> activity.webDetectVideoSwitch ? true : null);
        String video = StubServer.baseUrl() + "web/clip.mp4";
        client(activity).shouldInterceptRequest(activity.mWebView, request(video));
        View entrance = await(() -> activity.mWebVideoEntrance != null
                && activity.mWebVideoEntrance.getVisibility() == View.VISIBLE ? activity.mWebVideoEntrance : null);
        entrance.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.mWebVideoDialog.binding.settingDetect.getSwitchStatus());

        // Detection off for the site: the next page of it hides the entrance and the dialog and finds nothing.
        activity.mWebVideoDialog.binding.settingDetect.performClick();
        assertFalse(activity.mWebVideoDialog.binding.settingDetect.getSwitchStatus());
        client(activity).onPageStarted(activity.mWebView, PAGE, null);
        await(() -> activity.webDetectVideoSwitch ? null : true);
        assertEquals(View.GONE, entrance.getVisibility());
        assertFalse(activity.mWebVideoDialog.isShowing());
        client(activity).shouldInterceptRequest(activity.mWebView, request(video));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.mWebVideoList.isEmpty());
        assertEquals(View.GONE, entrance.getVisibility());
    }

    @Test
    public void aFileThePageOffersIsHandedToTheDownloadServiceAndArrives() throws Exception {
        BrowsePageActivity activity = openPage(PAGE);
        // The download service as the system creates it for the page's bindService.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
        DownloadService service = Robolectric.buildService(DownloadService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), service.onBind(bind));
        File arrived = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "offered.txt");
        arrived.delete();

        String url = StubServer.baseUrl() + "downloads/readme.txt";
        shadowOf(activity.mWebView).getDownloadListener().onDownloadStart(url, "stand-in",
                "attachment; filename=\"offered.txt\"", "text/plain", 12 * 1024);
        await(() -> {
            ShadowLooper.idleMainLooper();
            return arrived.length() == 12 * 1024 ? true : null;
        });
        byte[] served;
        try (InputStream in = new URL(url).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(arrived.toPath()));
    }

    /** Opens the home page, then the page from the history list, and starts the page in its client. */
    private static BrowsePageActivity openPage(String url) throws Exception {
        LitePal.deleteAll(BrowseHistory.class);
        // Sites another test left out of detection come in again.
        LitePal.deleteAll(VideoDetect.class);
        new BrowseHistory("unknown", "Stand-in Video", url, System.currentTimeMillis()).save();
        Activity history = HomeStart.openFromHome(R.id.history_button);
        // ARouter starts its routes from the application it was first initialised with.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        View row = await(() -> find(history.getWindow().getDecorView(), "Stand-in Video"));
        while (row.getId() != R.id.web_content) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();
        BrowsePageActivity activity = HomeStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(activity.mWebView);
        client(activity).onPageStarted(activity.mWebView, url, null);
        client(activity).doUpdateVisitedHistory(activity.mWebView, url, false);
        return activity;
    }

    private static BrowseWebViewClient client(BrowsePageActivity activity) {
        return (BrowseWebViewClient) shadowOf(activity.mWebView).getWebViewClient();
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return false;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.singletonMap("Accept", "*/*");
            }
        };
    }
}
