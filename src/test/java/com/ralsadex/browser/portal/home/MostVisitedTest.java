/*
 * Robolectric tests of the home page's most-visited tiles, run against a stub server and the
 * LitePal database. Tests save tiles or history rows, open the home page, and wait on its row;
 * they then edit the tiles from the edit page or run MainPageViewModel's history analysis
 * directly. The refresh event and the database are shared by the whole process, so before each
 * test the event's old observers and any pending value are cleared and both tables are emptied.
 * The home page a test opens is destroyed after it. waitUntil and settle drain the main looper and
 * sleep between rounds, because the work being waited on does not finish within a single idle.
 */
package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;
import com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppDataUtils;
import unnamed.MainDispatcher;
import unnamed.MostVisitedAdapter;
import unnamed.SingleLiveEvent;

/** The most-visited tiles: built from the week's history, shown and edited from the home page. */
@RunWith(RobolectricTestRunner.class)
public class MostVisitedTest {
    /**
     * Milliseconds in one day; used to date visits more than a week back.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Before
    public void startWithoutHistory() {
        // The home page's refresh event is one for the process and hands each value to one
        // observer: home pages that earlier tests left open would take this test's events.
        SingleLiveEvent<Integer> refresh = MainDispatcher.getRefreshEvent();
        // The observer keys are copied out first, so the removals do not change mObservers while
        // it is being iterated.
        List<Observer<? super Integer>> earlier = new ArrayList<>();
        Iterable<Map.Entry<Observer<? super Integer>, ?>> observers = ReflectionHelpers.getField(refresh, "mObservers");
        for (Map.Entry<Observer<? super Integer>, ?> observer : observers) {
            earlier.add(observer.getKey());
        }
        earlier.forEach(refresh::removeObserver);
        // A value posted as an earlier test ended never reached the main looper (its queue is
        // emptied between tests); the event would wait for it and drop every later post.
        ReflectionHelpers.setField(refresh, "mPendingData", ReflectionHelpers.getStaticField(LiveData.class, "NOT_SET"));
        // The stored rows outlive a test here (one database per test JVM).
        LitePal.deleteAll(BrowseHistory.class);
        LitePal.deleteAll(MostVisitedItem.class);
    }

    /**
     * Set only by tests that open the home page; JUnit makes a new instance for each test, so it
     * is null in the others.
     */
    private MainPageActivity home;

    /** Closes the home page, so that it takes no later test's events. */
    @After
    public void closeTheHomePage() {
        if (home != null) {
            android.app.Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            // Pause, stop and destroy are called in lifecycle order, so the page ends as if it had
            // been closed.
            instrumentation.callActivityOnPause(home);
            instrumentation.callActivityOnStop(home);
            instrumentation.callActivityOnDestroy(home);
        }
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 rounds of 25 ms, about five seconds; the assertion after the loop fails
        // the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void settle() throws InterruptedException {
        // A fixed ten rounds of idling and 30 ms sleeps, for steps that have no condition to poll,
        // such as waiting for a dialog to show.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /** The titles of the tiles a list shows, laid out first. */
    private static List<String> titles(RecyclerView list) {
        // Exact 1920x1000 specs make the list lay out its children; only laid-out children are
        // read, so the result is the visible tiles.
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 1000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.web_title)).getText().toString());
        }
        return titles;
    }

    /** The tiles the home page's row holds (its tiles are screen-wide: one shows at a time). */
    private static List<String> rowTitles(RecyclerView row) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data rather than its child views, so tiles that are off screen are
        // counted too.
        for (MostVisitedItem tile : ((MostVisitedAdapter) row.getAdapter()).mMostVisitedList) {
            titles.add(tile.getTitle());
        }
        return titles;
    }

    /** The home page, its subscription page showing the most-visited row, and the row's list. */
    private static RecyclerView homeRow(MainPageActivity home) throws InterruptedException {
        View root = home.getWindow().getDecorView();
        // Waits for the "Popular sites" heading first, then for the list, which may show after it.
        HomeStart.await(() -> HomeStart.find(root, "Popular sites"));
        return HomeStart.await(() -> (RecyclerView) root.findViewById(R.id.rv_most_visited));
    }

    private static void saveTile(String title, String url, int visits) {
        // Stores a tile with the given visit count and the current time, passing 2 as the last
        // argument unchanged.
        new MostVisitedItem(title, url, visits, System.currentTimeMillis(), 2).save();
    }

    @Test
    public void aTileRemovedFromTheHomeRowsEditPageLeavesBothLists() throws Exception {
        saveTile("News", "https://news.example/", 12);
        saveTile("Blog", "https://blog.example/", 9);
        home = HomeStart.open();
        RecyclerView row = homeRow(home);
        // Both saved tiles reach the home row, in the order News, Blog.
        waitUntil(() -> rowTitles(row).equals(List.of("News", "Blog")));

        Activity edit = HomeStart.follow(HomeStart.click(home, R.id.btn_most_visited_edit));
        RecyclerView tiles = edit.findViewById(R.id.vg_list);
        assertEquals(List.of("News", "Blog"), titles(tiles));
        // Deletes the second tile, "Blog"; the edit list and then the home row must both drop it.
        tiles.getChildAt(1).findViewById(R.id.web_delete).performClick();
        waitUntil(() -> titles(tiles).equals(List.of("News")));

        waitUntil(() -> rowTitles(row).equals(List.of("News")));
    }

    @Test
    public void deleteAllEmptiesTheTilesAndTakesTheRowOffTheHomePage() throws Exception {
        saveTile("News", "https://news.example/", 12);
        home = HomeStart.open();
        homeRow(home);

        Activity edit = HomeStart.follow(HomeStart.click(home, R.id.btn_most_visited_edit));
        edit.findViewById(R.id.btn_delete_all).performClick();
        // Lets the confirmation dialog appear before it is fetched as the latest dialog.
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_primary).performClick();
        waitUntil(() -> {
            TextView empty = edit.findViewById(R.id.empty_text);
            return empty != null && empty.getVisibility() == View.VISIBLE;
        });
        assertEquals(edit.getString(R.string.portal_most_visited_empty_tips),
                ((TextView) edit.findViewById(R.id.empty_text)).getText().toString());

        // Once no tiles remain, the home page no longer holds the row's view.
        waitUntil(() -> home.findViewById(R.id.rv_most_visited) == null);
    }

    @Test
    public void leavingTheBrowserPageBuildsTheHomeRowFromTheWeeksHistory() throws Exception {
        // ARouter starts its routes from the application it was first initialised with; it
        // outlives a test here, so it is pointed at this test's application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        // Eight visits recorded now; the home page still shows no row, because the history is only
        // turned into tiles once the browser page is left.
        visit("https://news.example/today", 8, System.currentTimeMillis());
        home = HomeStart.open();
        View root = home.getWindow().getDecorView();
        HomeStart.await(() -> HomeStart.find(root, "Popular sites"));
        assertNull(home.findViewById(R.id.rv_most_visited));

        Activity search = HomeStart.follow(HomeStart.click(home, R.id.portal_layout_edit));
        ((EditText) search.findViewById(R.id.search_field)).setText("news");
        // The search produces the browser page's intent; that page is run through setup, pause,
        // stop and destroy, and leaving it builds the row.
        Intent page = HomeStart.click(search, R.id.btn_search);
        Robolectric.buildActivity(BrowsePageActivity.class, page).setup().pause().stop().destroy();

        RecyclerView row = homeRow(home);
        // The tile takes the history title, "Page " plus the URL.
        waitUntil(() -> rowTitles(row).equals(List.of("Page https://news.example/today")));
    }

    private static void visit(String url, int times, long when) {
        for (int i = 0; i < times; i++) {
            // Visit i is dated when - i, so the rows of one page differ by a millisecond each; the
            // first argument is passed unchanged.
            new BrowseHistory("unknown", "Page " + url, url, when - i).save();
        }
    }

    @Test
    public void onlyAPageVisitedEightTimesThisWeekBecomesATile() throws InterruptedException {
        long now = System.currentTimeMillis();
        visit("https://news.example/today", 8, now);
        // Seven visits, one short of the eight needed for a tile.
        visit("https://blog.example/post", 7, now);
        // Eight visits, but dated eight days back, outside the week.
        visit("https://old.example/page", 8, now - 8 * DAY);

        // Runs the history analysis directly, without a home page; it finishes asynchronously,
        // hence the wait for tiles to appear.
        new MainPageViewModel(RuntimeEnvironment.getApplication()).analysisHistoryLoadMostVisited();

        waitUntil(() -> !AppDataUtils.findAllMostVisited().isEmpty());
        List<MostVisitedItem> tiles = AppDataUtils.findAllMostVisited();
        // Only the news page, with eight visits this week, becomes a tile, and it keeps its visit
        // count of 8.
        assertEquals(1, tiles.size());
        assertEquals("https://news.example/today", tiles.get(0).getUrl());
        assertEquals(8, tiles.get(0).getVisitedCount());
    }

    @Test
    public void manyPagesUnderOnePathOfASiteBecomeOneTile() throws InterruptedException {
        long now = System.currentTimeMillis();
        // Nine URLs on one site and path, differing only in the query, each visited once a day
        // back at distinct times.
        for (int i = 1; i <= 9; i++) {
            visit("https://video.example/watch?v=" + i, 1, now - DAY - i);
        }
        visit("https://blog.example/a", 3, now); // newer, but another site

        // The nine single visits are counted as one page of nine visits; the blog's three visits
        // stay below the eight needed, so it gives no tile.
        new MainPageViewModel(RuntimeEnvironment.getApplication()).analysisHistoryLoadMostVisited();

        waitUntil(() -> !AppDataUtils.findAllMostVisited().isEmpty());
        List<MostVisitedItem> tiles = AppDataUtils.findAllMostVisited();
        assertEquals(1, tiles.size());
        // The tile keeps the URL of v=1, which is both the first one saved and the most recent
        // visit (now - DAY - 1).
        assertEquals("https://video.example/watch?v=1", tiles.get(0).getUrl());
        assertEquals(9, tiles.get(0).getVisitedCount());
    }
}
