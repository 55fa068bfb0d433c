package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.api.LiveStreamVasTagtApi;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home page's waterfall ad as MainPageActivity sets it up (WaterfallAdManager with a
 * VastRequestHandler): an ad the player cannot play hides the ad view, and 15 s later the page is
 * asked for the next VAST request.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterfallAdManagerTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void failedAdHidesAndAsksForTheNextVast() throws InterruptedException {
        Robolectric.buildActivity(Activity.class).setup();
        AtomicInteger requests = new AtomicInteger();
        WaterfallAdManager manager = new WaterfallAdManager();
        manager.handler = new VastRequestHandler(requests::incrementAndGet);
        manager.initializePlayer();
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
        assertEquals(0, requests.get());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(1, requests.get());
        manager.releasePlayer();
        assertTrue(manager.player == null && manager.detachPlayerView() == null);
    }
}
