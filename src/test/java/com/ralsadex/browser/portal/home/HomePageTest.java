/*
 * Checks the home page's channel pages as they load from StubServer: columns, spot clicks,
 * deeplinks, paging within a row, the channel drawer, most-visited sites, D-pad moves between
 * channels, and a channel with no columns. Tests open the page with HomeStart.open and poll with
 * await and find until text appears in the window's views. Clicks that open other screens are read
 * back as recorded intents after idling the main looper. closePages runs before and after each
 * test and is shared with HomePageDialogsTest, so each page starts as in a fresh process.
 */
package com.ralsadex.browser.portal.home;

import static com.ralsadex.browser.HomeStart.await;
import static com.ralsadex.browser.HomeStart.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager.widget.ViewPager;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppGlobals;
import unnamed.ChannelRepository;
import unnamed.ConfigManager;

/** The home page's channel pages as they load from the content backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    private MainPageActivity main;

    @Before
    @After
    public void closeOpenPages() {
        closePages();
    }

    @Test
    public void channelPagesShowTheirColumnsAndASpotOpensTheBrowser() throws Exception {
        // The first page shown is My page; its columns and the next channel's load without any
        // scrolling.
        main = HomeStart.open();
        // "My page" (the subscription page) and the next channel, Movies, with their columns.
        View root = main.getWindow().getDecorView();
        await(() -> find(root, "Popular sites"));
        await(() -> find(root, "Trailers"));
        View movie = await(() -> find(root, "Movie 1"));

        // ARouter starts its routes from the application it was first initialised with, which
        // outlives a test here: it is pointed at this test's application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        ((View) movie.getParent()).performClick();
        // Idling runs the click's posted work, so the browser's start intent is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ralsadex.browser.portal.browse.activity.BrowsePageActivity", next.getComponent().getClassName());
        assertEquals(StubServer.baseUrl() + "web/index.html", next.getStringExtra("extra_url"));
    }

    @Test
    public void aSpotWithADeeplinkOpensItInTheAppThatTakesIt() throws Exception {
        main = HomeStart.open();
        View root = main.getWindow().getDecorView();
        // Page 2 is the News channel, whose Headlines column holds Live news.
        main.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(2);
        // Live news is off screen at first; each poll scrolls Headlines' spot list to position 5
        // once that column exists, until the spot is laid out.
        View live = await(() -> {
            View title = find(root, "Headlines");
            if (title != null) {
                ((RecyclerView) ((ViewGroup) title.getParent()).findViewById(R.id.rv_spots_list)).scrollToPosition(5);
            }
            return find(root, "Live news");
        });
        ((View) live.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // A deeplink spot starts a plain ACTION_VIEW with its own URL, not the browser page.
        assertEquals(StubServer.baseUrl() + "live/news", next.getDataString());
    }

    @Test
    public void aRowLoadsItsNextSpotsAtItsEnd() throws Exception {
        main = HomeStart.open();
        View root = main.getWindow().getDecorView();
        // New movies has 14 spots: the first 10 come with the column, the rest when its end shows.
        View title = await(() -> find(root, "New movies"));
        RecyclerView row = ((ViewGroup) title.getParent()).findViewById(R.id.rv_spots_list);
        assertEquals(10, row.getAdapter().getItemCount());
        // Scrolling to the last loaded spot, position 9, brings the row's end into view, and the
        // row then grows to 14.
        row.scrollToPosition(9);
        await(() -> row.getAdapter().getItemCount() == 14 ? row : null);
        // Past the end the server has none: the row stays as it is.
        row.scrollToPosition(13);
        // Waits a fixed 20 rounds of idling and 25 ms sleeps (about half a second) before checking
        // the count stays 14.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(14, row.getAdapter().getItemCount());
    }

    @Test
    public void leftKeyOpensTheChannelListAndAChannelShowsItsPage() throws Exception {
        main = HomeStart.open();
        View root = main.getWindow().getDecorView();
        View site = await(() -> find(root, "Site 1"));
        // A TV remote: no touch mode, the first tile of a row has focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        ((View) site.getParent()).requestFocus();
        // Only a key-down of D-pad left is sent, from the first tile of a row.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        // The channel list starts sliding in (Robolectric draws no frames, so it never settles).
        View list = main.findViewById(R.id.rv_expand_channel);
        int opening = 2; // DrawerLayout.LayoutParams.FLAG_IS_OPENING
        // openState is a bit field; masking with 2 checks that the opening bit is set whatever the
        // other bits hold.
        assertEquals(opening, (int) ReflectionHelpers.getField(list.getLayoutParams(), "openState") & opening);

        // The list's rows, as they are laid out behind the sliding drawer.
        View news = await(() -> {
            // Scans the drawer list's laid-out children for the row labelled News.
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                View row = ((ViewGroup) list).getChildAt(i);
                if ("News".contentEquals(((TextView) row.findViewById(R.id.tv_channel_content)).getText())) {
                    return row;
                }
            }
            return null;
        });
        news.performClick();
        // Picking News shows its page, and the pager moves to item 2.
        await(() -> find(root, "Headlines"));
        assertEquals(2, main.<ViewPager>findViewById(R.id.viewpager).getCurrentItem());
    }

    @Test
    public void mostVisitedSitesShowOnMyPageAndOpen() throws Exception {
        // A site the browser counted from the history.
        String url = StubServer.baseUrl() + "web/second.html";
        // Saved before the page opens, with a count of 3, as a history-added item.
        new MostVisitedItem("Second page", url, 3, System.currentTimeMillis(), MostVisitedItem.TYPE_ADD_BY_HISTORY).save();
        main = HomeStart.open();
        View root = main.getWindow().getDecorView();
        // The row comes after My page's columns: the page's list is scrolled to its end.
        View title = await(() -> {
            View column = find(root, "Popular sites");
            if (column != null) {
                // The column title's grandparent is the page's column list; it is scrolled to its
                // last item each poll, since the row comes last.
                RecyclerView columns = (RecyclerView) column.getParent().getParent();
                columns.scrollToPosition(columns.getAdapter().getItemCount() - 1);
            }
            return find(root, "Second page");
        });

        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        View row = title;
        // Walks up from the title to the web_content ancestor, the view that handles the click.
        while (row.getId() != R.id.web_content) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(url, next.getStringExtra("extra_url"));
    }

    @Test
    public void downAtAChannelsLastRowLoadsTheNextChannelAndUpAtItsFirstGoesBack() throws Exception {
        main = HomeStart.open();
        View root = main.getWindow().getDecorView();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Page 1 is Movies, whose last row is Trailers.
        pager.setCurrentItem(1);
        // Movies: its last row is Trailers.
        View trailer = await(() -> find(root, "Trailer 1"));
        View tile = (View) trailer.getParent();
        // At the last row, the search down returns the tile itself: focus stays where it is and
        // the page starts its load-more instead.
        assertEquals(tile, tile.focusSearch(View.FOCUS_DOWN));
        // The pull-up (load-more) runs its animation, then the pager moves one channel on.
        await(() -> {
            // Each poll moves the looper clock on by 100 ms, so the animation's timed steps run
            // until the pager reaches item 2.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return pager.getCurrentItem() == 2 ? pager : null;
        });
        View headline = await(() -> find(root, "Headline 1"));

        View first = (View) headline.getParent();
        // Up at the first row of the next channel also keeps focus, and after idling the pager is
        // back at item 1.
        assertEquals(first, first.focusSearch(View.FOCUS_UP));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aChannelWithoutColumnsShowsAnEmptyPage() throws Exception {
        // The zone "ru" has a fourth channel, TV, with no columns yet.
        ConfigManager.get(RuntimeEnvironment.getApplication(), "country").putString("countryCode", "RU");
        // Reloaded so the repository reads the country code just set; without it the channels
        // would stay those of the earlier zone.
        ChannelRepository.getInstance().reload();
        main = HomeStart.open();
        View root = main.getWindow().getDecorView();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Waits until the adapter holds the zone's four channels before moving to the fourth.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4 ? pager : null);
        pager.setCurrentItem(3);
        View page = await(() -> {
            // Finds the fragment by its channelId argument; fragments without arguments are
            // skipped rather than failing.
            Fragment tv = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> "ru_tv".equals(f.getArguments() == null ? null : f.getArguments().getString("channelId")))
                    .findFirst().orElse(null);
            return tv == null || tv.getView() == null ? null : tv.getView();
        });
        // Waits a fixed 40 rounds (about a second) so any pending load has ended before the empty
        // state is checked.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        RecyclerView columns = page.findViewById(R.id.rv_columns);
        assertEquals(null, columns.getAdapter());
        assertEquals(View.GONE, page.findViewById(R.id.loading_animation).getVisibility());
        // An empty answer is no failure: the retry page stays away.
        assertEquals(null, page.findViewById(R.id.btn_retry));
        // The next test's page gets the usual zone's channels.
        ConfigManager.get(RuntimeEnvironment.getApplication(), "country").putString("countryCode", "");
        // Reload again after clearing the code, for the same reason as before.
        ChannelRepository.getInstance().reload();
    }

    /**
     * Pauses, stops and destroys every home page still alive in this process (tests elsewhere may
     * leave theirs open): the system keeps one, and the page's shared events go to one observer.
     * The next page then starts as in a new process, not as one recreated after its destroy.
     */
    public static void closePages() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        // Stages run from most to least active over a copy of each list, since the lifecycle calls
        // move pages between stages. A resumed page is paused, stopped and destroyed; a paused or
        // started page is stopped and destroyed; a stopped or created page is only destroyed.
        for (Stage stage : new Stage[] {Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.STOPPED, Stage.CREATED}) {
            for (Activity page : new ArrayList<>(monitor.getActivitiesInStage(stage))) {
                if (!(page instanceof MainPageActivity)) {
                    continue;
                }
                if (stage == Stage.RESUMED) {
                    instrumentation.callActivityOnPause(page);
                }
                if (stage == Stage.RESUMED || stage == Stage.PAUSED || stage == Stage.STARTED) {
                    instrumentation.callActivityOnStop(page);
                }
                instrumentation.callActivityOnDestroy(page);
            }
        }
        // Idling runs work the destroys posted before the next page opens.
        shadowOf(Looper.getMainLooper()).idle();
        // The flag is cleared along with the pages, so the next page does not start with it set.
        AppGlobals.needReloadMain = false;
    }
}
