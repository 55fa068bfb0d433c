package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem;
import com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppDataUtils;

/** The most-visited tiles: built from the week's history, shown and edited from the home page. */
@RunWith(RobolectricTestRunner.class)
public class MostVisitedTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void startWithoutHistory() {
        // The stored rows outlive a test here (one database per test JVM).
        LitePal.deleteAll(BrowseHistory.class);
        LitePal.deleteAll(MostVisitedItem.class);
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void visit(String url, int times, long when) {
        for (int i = 0; i < times; i++) {
            new BrowseHistory("unknown", "Page " + url, url, when - i).save();
        }
    }

    @Test
    public void onlyAPageVisitedEightTimesThisWeekBecomesATile() throws InterruptedException {
        long now = System.currentTimeMillis();
        visit("https://news.example/today", 8, now);
        visit("https://blog.example/post", 7, now);
        visit("https://old.example/page", 8, now - 8 * DAY);

        new MainPageViewModel(RuntimeEnvironment.getApplication()).analysisHistoryLoadMostVisited();

        waitUntil(() -> !AppDataUtils.findAllMostVisited().isEmpty());
        List<MostVisitedItem> tiles = AppDataUtils.findAllMostVisited();
        assertEquals(1, tiles.size());
        assertEquals("https://news.example/today", tiles.get(0).getUrl());
        assertEquals(8, tiles.get(0).getVisitedCount());
    }
}
