/*
 * Checks the history screen opened from the home page: web visits grouped by day, played IPTV
 * channels, single deletes and delete-all. Each test saves rows through LitePal or HistoryMapper
 * first, then opens the screen or builds a HistoryViewModel directly. Work runs off the main
 * thread, so the helpers idle the main looper and sleep in loops until lists or the store reach
 * the expected state. shownList lays the list out by hand so rows can read its bound children, and
 * clickRow reads the intent a click started.
 */
package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.browser.model.data.history.IptvHistory;
import com.ralsadex.browser.portal.home.viewmodel.HistoryViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.HistoryMapper;
import unnamed.ServiceLocator2;

/** The history screen opened from the home page's history button: its tabs, rows and deletes. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Milliseconds in one day; a visit at today minus DAY gets its own date header, one day
     * earlier.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Runs before each test, so every test starts with empty web and IPTV history and a router
     * aimed at its own application.
     */
    @Before
    public void startWithoutHistory() throws ClassNotFoundException {
        // The stored rows outlive a test here (one database per test JVM).
        for (Class<?> kind : new Class<?>[] {BrowseHistory.class, IptvHistory.class}) {
            LitePal.deleteAll(kind);
        }
        // ARouter starts its routes from the application it was first initialised with; it
        // outlives a test here, so it is pointed at this test's application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
    }

    /**
     * Ten rounds of idling and 30 ms sleeps (about 300 ms) with no condition checked: it only
     * gives posted work a chance to finish before the next step.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /**
     * Checks up to 200 times, 25 ms apart (about five seconds), idling the main looper each time;
     * the final assertion fails the test if the condition never held.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the main looper until the view model's IO work has posted a value the check accepts. */
    private static <T> T await(LiveData<T> data, java.util.function.Predicate<T> accepted) throws InterruptedException {
        // Gives up after 200 tries and returns whatever value is held then, which may be null or
        // one the check rejected.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = data.getValue();
            if (value != null && accepted.test(value)) {
                return value;
            }
            Thread.sleep(25);
        }
        return data.getValue();
    }

    /** The shown tab page's list, laid out, once it holds rows. */
    private static RecyclerView shownList(Activity history) throws InterruptedException {
        // The tab's page and its adapter come asynchronously, so this waits until the recycler
        // exists and reports at least one item.
        waitUntil(() -> {
            RecyclerView list = history.findViewById(R.id.recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Measuring and laying out at 1920 by 1000 binds the rows, so getChildAt in rows and
        // clickRow sees them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 1000);
        return list;
    }

    /** The visible text of each row: a day's date, or an entry's title. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Date header rows have no web_title view, so the text falls back to
            // browse_history_date. Only laid-out children are read.
            TextView title = row.findViewById(R.id.web_title);
            rows.add(title != null ? title.getText().toString()
                    : ((TextView) row.findViewById(R.id.browse_history_date)).getText().toString());
        }
        return rows;
    }

    private static Intent clickRow(RecyclerView list, int index) throws InterruptedException {
        // The click goes to the row's web_content view, not the row itself, and settle lets the
        // started activity be recorded.
        list.getChildAt(index).findViewById(R.id.web_content).performClick();
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String day(long time) {
        // Formats a time as year-month-day in the default locale; the tests expect the date
        // headers to match this text exactly.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date(time));
    }

    @Test
    public void webPageHistoryListsVisitsByDayNewestFirstAndReopensOne() throws Exception {
        long today = System.currentTimeMillis();
        // The browser stores a visit as a row of the (only) user "unknown".
        new BrowseHistory("unknown", "Old", "https://old.example/", today - DAY).save();
        new BrowseHistory("unknown", "New", "https://new.example/", today).save();

        Activity history = HomeStart.openFromHome(R.id.history_button);
        RecyclerView list = shownList(history);
        // Newest day first, each date header before its visits: today's header, New, yesterday's
        // header, Old; so index 3 below is Old.
        assertEquals(List.of(day(today), "New", day(today - DAY), "Old"), rows(list));

        Intent opened = clickRow(list, 3);
        assertNotNull(opened);
        assertEquals("https://old.example/", opened.getStringExtra("extra_url"));
    }

    @Test
    public void iptvTabListsPlayedChannelsAndPlaysOneAgain() throws Exception {
        M3uBean channel = new M3uBean(); // as the IPTV player saves what it plays
        channel.setTitle("News");
        channel.setGroupName("Info");
        channel.setPlayListName("My list");
        channel.setVideoUrl("http://iptv.example/news.m3u8");
        HistoryMapper.saveIptvHistory(channel, System.currentTimeMillis());

        Activity history = HomeStart.openFromHome(R.id.history_button);
        // Focusing the IPTV tab switches the shown page, and settle lets its list load before
        // shownList waits on it.
        history.findViewById(R.id.iptv_tab).requestFocus();
        settle();
        RecyclerView list = shownList(history);
        // Row 0 is the day header, so the channel's title is row 1.
        assertEquals("News", rows(list).get(1));

        Intent played = clickRow(list, 1);
        assertNotNull(played);
        assertEquals("com.ralsadex.browser.iptv.activity.PlayIptvActivity", played.getComponent().getClassName());
        assertEquals("http://iptv.example/news.m3u8", ((M3uBean) played.getSerializableExtra("iptv_m3u")).getVideoUrl());
    }

    @Test
    public void deleteAllEmptiesTheShownTabOnly() throws Exception {
        new BrowseHistory("unknown", "A", "https://a.example/", System.currentTimeMillis()).save();
        M3uBean channel = new M3uBean();
        channel.setTitle("News");
        HistoryMapper.saveIptvHistory(channel, System.currentTimeMillis());

        Activity history = HomeStart.openFromHome(R.id.history_button);
        shownList(history);
        // The web page tab is shown first, so delete-all targets web history; the dialog's tip
        // text confirms which tab it is for.
        history.findViewById(R.id.delete_button).performClick();
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(history.getString(R.string.portal_home_webpage_his_tip),
                ((TextView) confirm.findViewById(R.id.delete_tip)).getText().toString());
        confirm.findViewById(R.id.btn_delete).performClick();
        settle();

        // Only the web rows go: the screen shows its empty text and the store keeps the one IPTV
        // row.
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_text).getVisibility());
        waitUntil(() -> LitePal.count(BrowseHistory.class) == 0);
        assertEquals(1, LitePal.count(IptvHistory.class));
    }

    @Test
    public void deletingARowRemovesItFromTheListAndTheStore() throws Exception {
        long now = System.currentTimeMillis();
        new BrowseHistory("unknown", "Kept", "https://kept.example/", now - 1_000L).save();
        new BrowseHistory("unknown", "Gone", "https://gone.example/", now).save();

        Activity history = HomeStart.openFromHome(R.id.history_button);
        RecyclerView list = shownList(history);
        // Both visits normally fall on today, so row 0 is the header and row 1 is Gone, the newer
        // visit.
        list.getChildAt(1).findViewById(R.id.web_delete).performClick();
        settle();
        // The list is laid out again after the delete, so rows reads the bound children as they
        // are now.
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 1000);

        assertEquals(List.of(day(now - 1_000L), "Kept"), rows(list));
        waitUntil(() -> LitePal.count(BrowseHistory.class) == 1);
        assertEquals("Kept", LitePal.findAll(BrowseHistory.class).get(0).getTitle());
    }

    @Test
    public void deletingOneVisitKeepsOtherVisitsOfThePage() throws InterruptedException {
        new BrowseHistory("unknown", "A", "https://a.example/", 1_000L).save();
        new BrowseHistory("unknown", "A", "https://a.example/", 2_000L).save();
        // Built without an activity, so the delete is checked through the store alone.
        HistoryViewModel viewModel = new HistoryViewModel(RuntimeEnvironment.getApplication());
        // The delete names the URL, title and date, so only the visit at 2000 goes and the one at
        // 1000 with the same URL and title stays.
        viewModel.deleteItem("https://a.example/", "A", 2_000L);
        waitUntil(() -> ServiceLocator2.getInstance().getHistoryMapper().getAllHistoryByUserIdSuspend().size() == 1);
        assertEquals(1_000L, ServiceLocator2.getInstance().getHistoryMapper().getAllHistoryByUserIdSuspend().get(0).getDate());
    }

    @Test
    public void replayedChannelMovesToTheTopOfIptvHistoryOnce() throws InterruptedException {
        // News is saved at 1000 and Sport at 2000; News is then saved again at 3000.
        for (String title : new String[] {"News", "Sport"}) {
            M3uBean channel = new M3uBean();
            channel.setTitle(title);
            channel.setVideoUrl("http://iptv.example/" + title + ".m3u8");
            HistoryMapper.saveIptvHistory(channel, title.equals("News") ? 1_000L : 2_000L);
        }
        M3uBean replayed = new M3uBean();
        replayed.setTitle("News");
        replayed.setVideoUrl("http://iptv.example/News.m3u8");
        HistoryMapper.saveIptvHistory(replayed, 3_000L);
        HistoryViewModel viewModel = new HistoryViewModel(RuntimeEnvironment.getApplication());
        viewModel.getIptvHistory();
        // Accepts any non-null list, so the first value the view model posts is checked.
        List<IptvHistory> list = await(viewModel.getMIptvHistoryLiveData(), l -> true);
        // Two rows, not three: the replay leaves News once, ahead of Sport.
        assertEquals(2, list.size());
        assertEquals("News", list.get(0).getTitle());
        assertEquals("Sport", list.get(1).getTitle());
    }
}
