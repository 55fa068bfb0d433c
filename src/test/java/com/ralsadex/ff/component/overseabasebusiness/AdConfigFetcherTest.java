/*
 * Writes a saved ad configuration to the fetcher's config file path and runs preloadConfig. It
 * then polls until loading finishes and reads each type's config, checking that the saved entry is
 * used for its type and that defaults cover a type with no entry.
 */
package com.ralsadex.ff.component.overseabasebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralsadex.ff.component.overseabase.base.constant.AdType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad configuration as the home page preloads it (AdConfigFetcher.preloadConfig): the config
 * kept from the last fetch is read back, and each ad type gets its entry or the defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigFetcherTest {
    @Test
    public void keptConfigIsReadBackPerAdType() throws Exception {
        AdConfigFetcher fetcher = AdConfigFetcher.get();
        File kept = new File(fetcher.configFilePath);
        // The parent folder may not exist in a fresh test sandbox, and without it the write would
        // fail.
        kept.getParentFile().mkdirs();
        // One entry, with adType 4, which the assertions read back as AdType.FLOAT.
        Files.write(kept.toPath(), ("{\"code\":100000,\"data\":[{\"adType\":4,\"podDuration\":90,"
                + "\"minAdDuration\":6,\"maxAdDuration\":30}]}").getBytes(StandardCharsets.UTF_8));

        fetcher.preloadConfig();
        // Preloading runs off the calling thread, so the test polls for up to about 2 seconds.
        for (int i = 0; i < 200 && !fetcher.hasLoaded(); i++) {
            Thread.sleep(10);
        }
        assertTrue(fetcher.hasLoaded());
        assertEquals(90, fetcher.getConfigSync(AdType.FLOAT).getPodDuration());
        assertEquals(6, fetcher.getConfigSync(AdType.FLOAT).getMinAdDuration());
        // no entry for the waterfall ad: the defaults
        assertEquals(60, fetcher.getConfigSync(AdType.WATERFALL).getPodDuration());
    }
}
