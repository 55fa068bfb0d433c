/*
 * Drives the browser page through three hand-offs a real web view would make: a video request that
 * fills the found-video list and opens the player, a per-site detection switch that empties that
 * list on the next page start, and a download that goes through the download service to disk. Each
 * test opens the page through BrowseWebViewClientTest's helpers, calls the page's client or
 * download listener directly, then idles the main looper so posted UI work has run before it
 * asserts. One class-wide server rule serves the page, the video and the downloaded file to every
 * test.
 */
package com.ralsadex.browser.portal.browse.activity;

import static com.ralsadex.browser.HomeStart.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.download.DownloadServiceTest;
import com.ralsadex.browser.download.PageDownloadTest;
import com.ralsadex.browser.download.service.DownloadService;
import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import unnamed.ConfirmDialog;
import unnamed.GsonHolder;

/**
 * The browser page's hand-ons, from the program's start: the page is opened from the home page's
 * history; what the page's web view would hand over (a video request, a download) is handed to the
 * page's client and download listener the way a web view does (Robolectric's web view loads nothing).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadServiceTest.DataDirectory.class)
public class BrowsePageHandOnTest {
    /**
     * Class-wide, so the server runs once for all three tests, and PAGE and VIDEO are built from
     * its base URL.
     */
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    private static final String PAGE = StubServer.baseUrl() + "web/video.html";

    private static final String VIDEO = StubServer.baseUrl() + "web/clip.mp4";

    /** The stand-in page with its video requested, and the found-video entrance clicked open. */
    private static BrowsePageActivity pageWithItsVideoListed() throws Exception {
        // openPageRequesting waits for detection to come on before it hands over the request, so
        // the video is not dropped.
        BrowsePageActivity activity = BrowseWebViewClientTest.openPageRequesting(PAGE, VIDEO);
        // The found-video entrance shows once the page lists the video.
        View entrance = await(() -> activity.mWebVideoEntrance != null
                && activity.mWebVideoEntrance.getVisibility() == View.VISIBLE ? activity.mWebVideoEntrance : null);
        // The click opens mWebVideoDialog, and idling runs its posted work so callers can check
        // isShowing at once.
        entrance.performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aVideoInThePageIsListedAndPickingItOpensThePlayerWithItsAddress() throws Exception {
        BrowsePageActivity activity = pageWithItsVideoListed();
        assertTrue(activity.mWebVideoDialog.isShowing());
        // The dialog lists the page's video in a row.
        View row = await(() -> {
            // The dialog's list fills through the main looper, so each poll idles it first; await
            // retries while getChildAt(0) is still null.
            ShadowLooper.idleMainLooper();
            return activity.mWebVideoDialog.binding.webVideoList.getChildAt(0);
        });
        row.performClick();
        ShadowLooper.idleMainLooper();

        // Robolectric records startActivity on the application's shadow instead of launching, so
        // the intent can be read back here.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayWebVideoActivity.class.getName(), started.getComponent().getClassName());
        // "videoList" carries the found videos as a JSON array and "play_position" indexes the one
        // picked; the -1 default makes a missing extra fail with an index error instead of
        // passing.
        AnalysisWebVideoBean[] list = GsonHolder.gson.fromJson(started.getStringExtra("videoList"), AnalysisWebVideoBean[].class);
        assertEquals(VIDEO, list[started.getIntExtra("play_position", -1)].getUrl());
        assertEquals(PAGE, started.getStringExtra("backWeb"));
        // Picking a row also dismisses the dialog.
        assertFalse(activity.mWebVideoDialog.isShowing());
    }

    @Test
    public void theDialogsSwitchLeavesTheSiteOutOfDetectionAndANewPageHidesTheEntrance() throws Exception {
        BrowsePageActivity activity = pageWithItsVideoListed();
        View entrance = activity.mWebVideoEntrance;
        // The page's site is on no leave-out list, because openPage cleared them, so the switch
        // starts on.
        assertTrue(activity.mWebVideoDialog.binding.settingDetect.getSwitchStatus());

        // Detection off for the site: the next page of it hides the entrance and the dialog and finds nothing.
        activity.mWebVideoDialog.binding.settingDetect.performClick();
        assertFalse(activity.mWebVideoDialog.binding.settingDetect.getSwitchStatus());
        // Only a new page start makes the page re-read the site's detection setting, and
        // webDetectVideoSwitch turns false asynchronously, hence the await.
        BrowseWebViewClientTest.client(activity).onPageStarted(activity.mWebView, PAGE, null);
        await(() -> activity.webDetectVideoSwitch ? null : true);
        assertEquals(View.GONE, entrance.getVisibility());
        assertFalse(activity.mWebVideoDialog.isShowing());
        // With detection off, even the same video address adds nothing; the idle lets any posted
        // list update run before the empty check.
        BrowseWebViewClientTest.client(activity).shouldInterceptRequest(activity.mWebView, BrowseWebViewClientTest.request(VIDEO, false));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.mWebVideoList.isEmpty());
        assertEquals(View.GONE, entrance.getVisibility());
    }

    @Test
    public void aFileThePageOffersIsHandedToTheDownloadServiceAndArrives() throws Exception {
        BrowsePageActivity activity = BrowseWebViewClientTest.openPage(PAGE);
        // The download service as the system creates it for the page's bindService.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
        // The service is built by Robolectric and its binder is registered under its component
        // name, so the page's bindService connects to this instance.
        DownloadService service = Robolectric.buildService(DownloadService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), service.onBind(bind));
        File arrived = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "offered.txt");
        // Removes a file left by an earlier run, which would otherwise satisfy the length check
        // below without any download.
        arrived.delete();
        // Room for 1024 * 1024 = 1048576 bytes, well above the 12 * 1024 = 12288 the offer
        // declares.
        PageDownloadTest.downloadsHaveRoomFor(1024 * 1024);

        String url = StubServer.baseUrl() + "downloads/readme.txt";
        // The arguments follow DownloadListener's order: url, user agent, content disposition,
        // mime type, length; the expected file name "offered.txt" comes from the disposition
        // header, not the URL's "readme.txt".
        shadowOf(activity.mWebView).getDownloadListener().onDownloadStart(url, "stand-in",
                "attachment; filename=\"offered.txt\"", "text/plain", 12 * 1024);
        // The storage prompt: Allow.
        ShadowLooper.idleMainLooper();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).primaryButton.performClick();
        // The file is written off the main thread and progress is posted back, so each poll idles;
        // it waits until the file holds exactly 12288 bytes.
        await(() -> {
            ShadowLooper.idleMainLooper();
            return arrived.length() == 12 * 1024 ? true : null;
        });
        // A fresh fetch of the same URL gives the bytes to compare, so content is checked and not
        // only length.
        byte[] served;
        try (InputStream in = new URL(url).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(arrived.toPath()));
    }
}
