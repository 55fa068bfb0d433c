/*
 * Checks the browser page's full-screen video. A full-screen request through the page's
 * WebChromeClient swaps the web view for the video container. A WebPlayerControlsDialog then takes
 * the web view, sends its actions to the page as evaluated JavaScript, and is itself the page's
 * playerControlsInterface. The tests call that interface as the page's script would, then read
 * back the last evaluated script, the bar's labels and buttons, and the views' visibility. The
 * main looper is paused, so idle moves its clock to let delayed steps run. A third test follows a
 * videoDetect report into a saved WebPageParseResult.
 */
package com.ralsadex.browser.portal.browse.activity;

import static com.ralsadex.browser.HomeStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.data.web.WebPageParseResult;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import unnamed.PlayerControlsBridge;
import unnamed.VideoInfoBridge;
import unnamed.WebPlayerControlsDialog;

/**
 * A page's own video in full screen: the page is opened from the home page, its video found, and
 * its full-screen request handed to the page's chrome client the way a web view makes it (with
 * the view to show). Robolectric's web view runs no script: what the page's script would report
 * is handed to the interfaces the page was given, as the script calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseFullScreenVideoTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    private static final String PAGE = StubServer.baseUrl() + "web/video.html";

    @Test
    public void theVideoGoesFullScreenWithItsControllerAndBackRestoresThePage() throws Exception {
        // The page is opened along with the clip's address. The video entrance turning visible is
        // the sign that the page's video was found.
        BrowsePageActivity page = BrowseWebViewClientTest.openPageRequesting(PAGE, StubServer.baseUrl() + "web/clip.mp4");
        await(() -> page.mWebVideoEntrance != null && page.mWebVideoEntrance.getVisibility() == View.VISIBLE ? true : null);
        ShadowWebView web = shadowOf(page.mWebView);
        WebChromeClient chrome = web.getWebChromeClient();

        // A bare FrameLayout serves as the full-screen view, and the callback does nothing.
        View video = new FrameLayout(page);
        chrome.onShowCustomView(video, () -> { });
        assertEquals(View.GONE, page.mWebView.getVisibility());
        assertEquals(View.GONE, page.mBinding.cursorLayout.getVisibility());
        assertEquals(View.GONE, page.mWebVideoEntrance.getVisibility());
        assertEquals(View.VISIBLE, page.mBinding.flVideoContainer.getVisibility());
        assertSame(video, page.mBinding.flVideoContainer.getChildAt(0));

        // The controller takes the page and asks its script for the video's events.
        idle(50);
        // The clock has moved 50 ms before the controller is read, so posted and short-delayed
        // steps have run.
        WebPlayerControlsDialog controller = page.webVideoController;
        assertSame(page.mWebView, controller.webView);
        assertTrue(web.getLastEvaluatedJavascript().contains("{\"action\":\"attachVideoListeners\"}"));

        // The page's script reports the video playing, its time and its data loaded: the bar shows.
        PlayerControlsBridge script = (PlayerControlsBridge) web.getJavascriptInterface("playerControlsInterface");
        assertSame(controller, script);
        script.playing();
        // 600 seconds reads 10:00 and 30 seconds reads 00:30, in minutes and seconds.
        script.timeUpdate(30f, 600f);
        script.loadedData();
        // idle(0) runs only what is already due, without moving the clock.
        idle(0);
        assertTrue(controller.isShowing());
        // Later times reach the bar's labels and time bar (one update each half second at most).
        Thread.sleep(500);
        // After 500 ms of real time, this update is past the half-second limit and reaches the
        // labels.
        script.timeUpdate(30f, 600f);
        await(() -> "10:00".contentEquals(controller.durationView.getText()) ? true : null);
        assertEquals("00:30", controller.positionView.getText().toString());

        // Play/pause: the bar's button pauses the page's video; the page reports it paused.
        controller.playPauseView.performClick();
        assertEquals("document.querySelector('video[src]')?.pause();", web.getLastEvaluatedJavascript());
        script.pause();
        // isPlaying follows the page's report, not the click, so the next click sends play.
        assertFalse(controller.isPlaying);
        controller.playPauseView.performClick();
        assertEquals("document.querySelector('video[src]')?.play();", web.getLastEvaluatedJavascript());

        // Seek: Right on the time bar moves one step (a fiftieth of the video) and, once the
        // scrub stops, the page's video seeks there; Back 10 s goes to the page the same way.
        controller.progressBar.requestFocus();
        // One step is 600 / 50 = 12 seconds, so from 30 s the seek goes to 42.
        controller.progressBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // The seek is sent only once the scrub has stopped, and one second of looper time is
        // enough to cover that.
        idle(1000);
        assertTrue(web.getLastEvaluatedJavascript().contains("{\"action\":\"seek\",\"seconds\":42}"));
        controller.rewindView.performClick();
        assertTrue(web.getLastEvaluatedJavascript().contains("{\"action\":\"rewind\",\"seconds\":10}"));

        // The page leaves full screen (Back): the page, its cursor layer and the found-video
        // entrance come back, the bar goes and lets the page go.
        chrome.onHideCustomView();
        assertFalse(controller.isShowing());
        assertEquals(View.VISIBLE, page.mWebView.getVisibility());
        assertEquals(View.VISIBLE, page.mBinding.cursorLayout.getVisibility());
        assertEquals(View.VISIBLE, page.mWebVideoEntrance.getVisibility());
        assertEquals(View.GONE, page.mBinding.flVideoContainer.getVisibility());
        assertEquals(0, page.mBinding.flVideoContainer.getChildCount());
        idle(50);
        // After another 50 ms, the controller holds no web view and the page's script has been
        // told to detach its listeners.
        assertNull(controller.webView);
        assertTrue(web.getLastEvaluatedJavascript().contains("{\"action\":\"detachVideoListeners\"}"));

        // The same video goes full screen again: the same bar takes the page, and later times
        // reach its labels again.
        chrome.onShowCustomView(new FrameLayout(page), () -> { });
        idle(50);
        assertSame(controller, page.webVideoController);
        assertSame(page.mWebView, controller.webView);
        script.playing();
        // 754 seconds is 12:34 and 131 seconds is 02:11. The first update at 125 s is followed,
        // after the half-second limit, by one at 131 s.
        script.timeUpdate(125f, 754f);
        script.loadedData();
        idle(0);
        Thread.sleep(500);
        script.timeUpdate(131f, 754f);
        await(() -> "02:11".contentEquals(controller.positionView.getText()) ? true : null);
        assertEquals("12:34", controller.durationView.getText().toString());
    }

    @Test
    public void theBarWaitsForTheVideosDurationAndItsSpeedButtonStepsTheRate() throws Exception {
        BrowsePageActivity page = BrowseWebViewClientTest.openPage(PAGE);
        ShadowWebView web = shadowOf(page.mWebView);
        web.getWebChromeClient().onShowCustomView(new FrameLayout(page), () -> { });
        idle(50);
        WebPlayerControlsDialog controller = page.webVideoController;
        // Data loaded before the page told the video's time: no bar yet.
        controller.loadedData();
        idle(0);
        assertFalse(controller.isShowing());
        // Once the duration of 90 s is known, the same loadedData call shows the bar.
        controller.timeUpdate(0f, 90f);
        controller.loadedData();
        idle(0);
        assertTrue(controller.isShowing());

        // Each press takes the next speed, after 2.0x 0.5x again, and sets it on the page's video.
        for (String label : new String[] {"1.25x", "1.5x", "1.75x", "2.0x", "0.5x"}) {
            // The labels step by 0.25 from 1.25x up to 2.0x, then wrap to 0.5x. The last press
            // leaves the page's rate at 0.5.
            controller.speedButton.performClick();
            assertEquals(label, controller.speedButton.getText().toString());
        }
        assertTrue(web.getLastEvaluatedJavascript().contains("{\"action\":\"setPlaybackRate\",\"rate\":0.5}"));
        // A rate the page sets itself shows on the button; the next press goes on from it.
        controller.playbackRateChanged(1.5f);
        idle(0);
        assertEquals("1.5x", controller.speedButton.getText().toString());
        controller.speedButton.performClick();
        assertEquals("1.75x", controller.speedButton.getText().toString());

        controller.exitFullscreenButton.performClick();
        assertEquals("document.exitFullscreen();", web.getLastEvaluatedJavascript());
    }

    @Test
    public void aLongVideosPageIsReadForItsParseResult() throws Exception {
        // Rows from earlier runs are cleared so the lookup below finds only this test's row.
        LitePal.deleteAll(WebPageParseResult.class);
        BrowsePageActivity page = BrowseWebViewClientTest.openPage(PAGE);
        ShadowWebView web = shadowOf(page.mWebView);
        // The full-screen step's script tells the page's longest video (25 minutes) to videoDetect.
        ((VideoInfoBridge) web.getJavascriptInterface("videoDetect")).sendVideoInfo(1500);
        // The duration is in seconds, and the saved row keeps the same 1500. Moving the clock 200
        // ms lets the page ask for its HTML.
        idle(200);
        assertEquals("document.documentElement.outerHTML", web.getLastEvaluatedJavascript());
        String html;
        try (InputStream in = new URL(PAGE).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        web.getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(html).replace("<", "\\u003C"));
        // The row is looked up by the page's address until it appears.
        WebPageParseResult saved = await(() -> LitePal.where("webUrl = ?", PAGE).findFirst(WebPageParseResult.class));
        assertEquals(1500, saved.getDuration());
        assertTrue(saved.getWebpageInfo(), saved.getWebpageInfo().contains("Stand-in Video"));
    }

    private static void idle(long millis) {
        // idleFor moves the paused main looper's clock forward and runs every task that falls due
        // along the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
