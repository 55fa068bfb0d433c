/*
 * Checks the ad blocker end to end by writing six rule lists into the filters folder under the
 * cache directory, starting the shared blocker, and waiting on a latch that only its success
 * callback releases. Request checks against one page URL then cover a host rule, a path wildcard,
 * an exception rule and a near-miss host. Element-hiding CSS is checked both with and without a
 * domain restriction.
 */
package com.bridetro.adblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The ad blocker over the rule lists in cacheDir/filters, on the native engine's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RsAdBlockerTest {

    @Test
    public void requestsMatchingARuleAreBlockedOthersPass() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File filters = new File(context.getCacheDir(), "filters");
        // mkdirs returns false when the folder already exists, which does no harm here, because
        // Files.write by default truncates and overwrites each list file.
        filters.mkdirs();
        // The engine starts only with at least six lists, as downloaded from the AdBlockRules API.
        String[] lists = {
                "! ads\n||ads.example.com^\n/banner/*/ad_\n@@||ads.example.com/allowed.js\n",
                "! hiding\n##.ad-box\nnews.example.org##.sponsor\n",
                "! 3\n", "! 4\n", "! 5\n", "! 6\n"};
        for (int i = 0; i < lists.length; i++) {
            Files.write(new File(filters, "list" + i + ".txt").toPath(), lists[i].getBytes(StandardCharsets.UTF_8));
        }
        RsAdBlocker blocker = RsAdBlocker.Companion.getInstance();
        CountDownLatch ready = new CountDownLatch(1);
        // onError leaves the latch untouched, so a failed start shows up as the ten-second await
        // below returning false.
        blocker.init(context, false, new RsAdBlocker.Callback() {
            @Override
            public void onResult(Object payload) {
                ready.countDown();
            }

            @Override
            public void onError(String errorCode) {
            }
        });
        assertTrue(ready.await(10, TimeUnit.SECONDS));
        assertEquals(RsAdBlocker.State.READY, blocker.getState());

        String page = "https://news.example.org/today";
        assertTrue(blocker.checkRequestSync("test", "https://ads.example.com/track.js", page, "", "", ""));
        // The asterisk stands for one path segment, here 728, and the rule carries no host, so a
        // CDN address still matches.
        assertTrue(blocker.checkRequestSync("test", "https://cdn.example.net/banner/728/ad_1.png", page, "", "", ""));
        // The @@ exception rule overrides the || rule on the same host, so allowed.js is let
        // through.
        assertFalse(blocker.checkRequestSync("test", "https://ads.example.com/allowed.js", page, "", "", ""));
        // || anchors at a domain boundary, so badads.example.com does not count as
        // ads.example.com.
        assertFalse(blocker.checkRequestSync("test", "https://badads.example.com/x.js", page, "", "", ""));
        assertFalse(blocker.checkRequestSync("test", "https://news.example.org/story.js", page, "", "", ""));

        String css = blocker.getHideCssSync(page);
        assertTrue(css, css.contains(".ad-box") && css.contains(".sponsor"));
        // The sponsor rule is tied to news.example.org, so another host gets only the generic
        // hiding.
        assertFalse(blocker.getHideCssSync("https://other.example.com/").contains(".sponsor"));
    }
}
