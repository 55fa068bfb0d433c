/*
 * Tests WaterfallAdManager three ways. On the real home page, opened with HomeStart, the ad lands
 * in the tile tagged waterfall_ad_view and OK opens a full-screen dialog that holds the player.
 * Built directly with an adType 1 tag, the manager puts its player in an ad break. Built directly
 * with an adType 2 URL that cannot load, it hides the view and, 15 s of looper time later, calls
 * the VastRequestHandler's callback once. The direct tests alternate idling the looper with short
 * real sleeps so the player thread can act.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.api.LiveStreamVasTagtApi;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home page's waterfall ad: on the home page, the ad the ad stand-in answers plays in the ad
 * tile of the page's columns and OK on that tile, while it plays, shows it full screen; as
 * MainPageActivity sets it up (WaterfallAdManager with a VastRequestHandler), an ad the player
 * cannot play hides the ad view, and 15 s later the page is asked for the next VAST request.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterfallAdManagerTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void homePageAdPlaysInItsTileAndOkShowsItFullScreen() throws Exception {
        // A device with more than 1 GB, which the page asks of the waterfall ad.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 2L << 30 is 2 GiB, above the 1 GB the page asks for. It is set before the page opens so
        // the page reads it.
        memory.totalMem = 2L << 30;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        MainPageActivity main = HomeStart.open();
        View root = main.getWindow().getDecorView();
        // "Site 1" of My page's first column is the ad tile.
        HomeStart.await(() -> HomeStart.find(root, "Site 1"));
        // Under Robolectric nothing paces the audio, so once the ad has loaded, any move of the
        // looper clock plays it out and hides its view. From here on frames no longer move the
        // clock, and the test moves it only task by task until the page has asked for its ad,
        // half a second after it resumed.
        ShadowChoreographer.setPaused(true);
        WaterfallAdManager manager = main.mViewModel.getWaterfallAdManager();
        // Each runToNextTask runs one main-looper task. The loop ends once no REQUEST_VAST_FLAG
        // message is pending, that is, once the page's delayed VAST request has run.
        while (main.getMainPageHandler().hasMessages(MainPageActivity.REQUEST_VAST_FLAG)) {
            shadowOf(Looper.getMainLooper()).runToNextTask();
        }
        // Waits until the player view has a parent. That parent is the tile checked next.
        ViewGroup tile = HomeStart.await(() -> manager.playerView != null
                ? (ViewGroup) manager.playerView.getParent() : null);
        // The tile's tag holds the waterfall_ad_view id, boxed as an Integer.
        assertEquals(Integer.valueOf(R.id.waterfall_ad_view), tile.getTag());
        // The request is kept for the ad's reports (click, start, progress, finish).
        assertNotNull(manager.adVastTag);
        assertEquals(StubServer.baseUrl() + "ads/video/waterfall.wav", manager.adsUrl);
        // OK reaches the page only on the focused tile that holds the ad view.
        tile.requestFocus();
        // OK is pressed while the ad is on (its view shows from its inflation on).
        assertEquals(View.VISIBLE, manager.playerView.getVisibility());
        // Only the key-down is sent, and it alone must open the full-screen dialog.
        tile.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // The floating ad's dialog may be showing too: the full-screen one is the one that holds
        // the player.
        Dialog fullScreen = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The full-screen dialog is found by matching its decor view with the player view's
            // root view.
            if (dialog.getWindow().getDecorView() == manager.playerView.getRootView()) {
                fullScreen = dialog;
            }
        }
        assertNotNull(fullScreen);
        assertTrue(fullScreen.isShowing());
        // Full screen plays at full volume; the tolerance is exact.
        assertEquals(1.0f, manager.player.getVolume(), 0f);
    }

    @Test
    public void vastTagGoesToImaBeforeTheContent() throws InterruptedException {
        Robolectric.buildActivity(Activity.class).setup();
        WaterfallAdManager manager = new WaterfallAdManager();
        // initializePlayer runs before prepare, which uses the player it creates.
        manager.initializePlayer();

        // adType 1: the address is a VAST tag; IMA plays its ad before the bundled placeholder.
        LiveStreamVasTagtApi.VastTag tag = new LiveStreamVasTagtApi.VastTag();
        tag.adType = 1;
        tag.adsUrl = StubServer.baseUrl() + "ads/vast/floating.xml";
        manager.prepare(tag);
        // 20 rounds of 100 ms give 2 s of looper clock. The real 20 ms sleeps let the player
        // thread act in between.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The player waits on the ad group IMA fills (IMA's own engine is a hosted script, which
        // does not run here), with no error.
        assertTrue(manager.player.isPlayingAd());
        assertNull(manager.player.getPlayerError());
        manager.releasePlayer();
    }

    @Test
    public void failedAdHidesAndAsksForTheNextVast() throws InterruptedException {
        Robolectric.buildActivity(Activity.class).setup();
        AtomicInteger requests = new AtomicInteger();
        WaterfallAdManager manager = new WaterfallAdManager();
        // The handler is replaced before initializePlayer. Its callback only counts the requests.
        manager.handler = new VastRequestHandler(requests::incrementAndGet);
        manager.initializePlayer();
        // Made visible first, so the loop below can see the failure hide it.
        manager.playerView.setVisibility(View.VISIBLE);

        LiveStreamVasTagtApi.VastTag tag = new LiveStreamVasTagtApi.VastTag();
        tag.adType = 2;
        tag.adsUrl = StubServer.baseUrl() + "ads/video/missing.mp4";
        manager.prepare(tag);
        // The player's own thread runs on the looper clock, so the clock is moved along.
        for (int i = 0; i < 400 && manager.playerView.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals(View.GONE, manager.playerView.getVisibility());
        // No request at the moment of failure: the next one is delayed.
        assertEquals(0, requests.get());

        // 15 s more of looper clock brings exactly one request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(1, requests.get());
        manager.releasePlayer();
        // After release the player is null and there is no view left to detach.
        assertTrue(manager.player == null && manager.detachPlayerView() == null);
    }
}
