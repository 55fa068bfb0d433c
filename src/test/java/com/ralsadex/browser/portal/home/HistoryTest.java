package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;

import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.browser.model.data.history.IptvHistory;
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem;
import com.ralsadex.browser.portal.home.viewmodel.HistoryViewModel;
import com.ralsadex.browser.portal.home.viewmodel.MostVisitedViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import unnamed.BrowseHistoryAdapter;
import unnamed.HistoryItemViewHolder;
import unnamed.HistoryMapper;
import unnamed.ServiceLocator2;

/** The history screens' lists as their view models load and change them. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /** Runs the main looper until the view model's IO work has posted a value the check accepts. */
    private static <T> T await(LiveData<T> data, java.util.function.Predicate<T> accepted) throws InterruptedException {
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

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> urls(List<BrowseHistory> list) {
        List<String> urls = new ArrayList<>();
        for (BrowseHistory history : list) {
            urls.add(history.getUrl());
        }
        return urls;
    }

    @Test
    public void visitedPageAppearsInWebHistoryNewestFirst() throws InterruptedException {
        // The browser stores a visit as a row of the (only) user "unknown".
        new BrowseHistory("unknown", "Old", "https://old.example/", 1_000L).save();
        new BrowseHistory("unknown", "New", "https://new.example/", 2_000L).save();
        HistoryViewModel viewModel = new HistoryViewModel(RuntimeEnvironment.getApplication());
        viewModel.getAllHistoryByUserId();
        List<BrowseHistory> list = await(viewModel.getMWebPageHistoryLiveData(), l -> l.size() == 2);
        assertNotNull(list);
        assertEquals(List.of("https://new.example/", "https://old.example/"), urls(list));
    }

    @Test
    public void deleteAllEmptiesTheWebHistory() throws InterruptedException {
        new BrowseHistory("unknown", "A", "https://a.example/", 1_000L).save();
        HistoryViewModel viewModel = new HistoryViewModel(RuntimeEnvironment.getApplication());
        viewModel.deleteAll();
        waitUntil(() -> ServiceLocator2.getInstance().getHistoryMapper().getAllHistoryByUserIdSuspend().isEmpty());
        viewModel.getAllHistoryByUserId();
        List<BrowseHistory> list = await(viewModel.getMWebPageHistoryLiveData(), l -> true);
        assertNotNull(list);
        assertTrue(list.isEmpty());
    }

    @Test
    public void deletingOneVisitKeepsOtherVisitsOfThePage() throws InterruptedException {
        new BrowseHistory("unknown", "A", "https://a.example/", 1_000L).save();
        new BrowseHistory("unknown", "A", "https://a.example/", 2_000L).save();
        HistoryViewModel viewModel = new HistoryViewModel(RuntimeEnvironment.getApplication());
        viewModel.deleteItem("https://a.example/", "A", 2_000L);
        waitUntil(() -> ServiceLocator2.getInstance().getHistoryMapper().getAllHistoryByUserIdSuspend().size() == 1);
        assertEquals(1_000L, ServiceLocator2.getInstance().getHistoryMapper().getAllHistoryByUserIdSuspend().get(0).getDate());
    }

    @Test
    public void removedMostVisitedTileLeavesTheTiles() throws InterruptedException {
        MostVisitedItem kept = new MostVisitedItem();
        kept.setUrl("https://kept.example/");
        kept.setType(MostVisitedItem.TYPE_USER_ADD);
        kept.save();
        MostVisitedItem removed = new MostVisitedItem();
        removed.setUrl("https://removed.example/");
        removed.setType(MostVisitedItem.TYPE_USER_ADD);
        removed.save();
        MostVisitedViewModel viewModel = new MostVisitedViewModel(RuntimeEnvironment.getApplication());
        viewModel.deleteMostVisitedItem("https://removed.example/");
        List<MostVisitedItem> tiles = await(viewModel.getMMostVisitedList(), l -> l.size() == 1);
        assertEquals(1, tiles.size());
        assertEquals("https://kept.example/", tiles.get(0).getUrl());
    }

    @Test
    public void clickingAVisitedPageOpensItAgain() throws ClassNotFoundException {
        // ARouter starts its routes from the application it was first initialised with; it
        // outlives a test here, so it is pointed at this test's application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        BrowseHistoryAdapter adapter = new BrowseHistoryAdapter();
        BrowseHistory header = new BrowseHistory("unknown", "", "", 1_000L);
        header.setViewType(2);
        adapter.dataList.add(header);
        adapter.dataList.add(new BrowseHistory("unknown", "Example", "https://example.com/", 1_000L));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        HistoryItemViewHolder row = (HistoryItemViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 1);
        row.contentView.performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("https://example.com/", opened.getStringExtra("extra_url"));
    }

    @Test
    public void replayedChannelMovesToTheTopOfIptvHistoryOnce() throws InterruptedException {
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
        List<IptvHistory> list = await(viewModel.getMIptvHistoryLiveData(), l -> true);
        assertEquals(2, list.size());
        assertEquals("News", list.get(0).getTitle());
        assertEquals("Sport", list.get(1).getTitle());
    }
}
