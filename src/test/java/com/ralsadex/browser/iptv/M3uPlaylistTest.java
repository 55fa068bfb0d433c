package com.ralsadex.browser.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.iptv.activity.viewmodel.AddPlayUrlViewModel;
import com.ralsadex.browser.iptv.activity.viewmodel.M3uCategoryViewModel;
import com.ralsadex.browser.iptv.activity.viewmodel.SearchM3uViewModel;
import com.ralsadex.browser.iptv.activity.viewmodel.WatchPlayViewModel;
import com.ralsadex.browser.model.data.IptvPlayList;
import com.ralsadex.browser.model.data.M3uBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M3U playlists from the stand-in server (stubs/server/routes_m3u.py) through the IPTV view models. */
@RunWith(RobolectricTestRunner.class)
public class M3uPlaylistTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The first value the LiveData gets after start runs, waiting on the main looper. */
    @SuppressWarnings("unchecked")
    private static <T> T next(LiveData<?> liveData, Runnable start) throws InterruptedException {
        List<Object> got = new ArrayList<>();
        boolean[] done = {false};
        liveData.observeForever(value -> {
            if (!done[0]) {
                done[0] = true;
                got.add(value);
            }
        });
        // observeForever hands over a value set earlier at once: only what start brings counts.
        done[0] = false;
        got.clear();
        start.run();
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done[0] && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", done[0]);
        return (T) got.get(0);
    }

    /** Adds a served playlist the way the add dialog does: fetch, then store what was parsed. */
    private void addPlaylist(String file, String name) throws InterruptedException {
        AddPlayUrlViewModel add = new AddPlayUrlViewModel(app);
        List<M3uBean> channels = next(add.mIptvLiveData, () -> add.fetchData(StubServer.baseUrl() + "iptv/m3u/" + file, name, name, name));
        assertEquals(Boolean.TRUE, M3uPlaylistTest.<Boolean>next(add.mInsertResult, () -> add.insertAllIptvData(channels)));
    }

    @Test
    public void addingServedPlaylistListsItsGroupsAndChannels() throws Exception {
        addPlaylist("world.m3u", "World");

        M3uCategoryViewModel category = new M3uCategoryViewModel(app);
        assertEquals(Arrays.asList("News", "Sports", "Music"),
                M3uPlaylistTest.<List<String>>next(category.mAllCategoryTitleLiveData, () -> category.getAllCategoryData("World")));
        List<M3uBean> sports = next(category.mCategoryListLiveData, () -> category.getCategoryListByGroup("Sports", "World", 20, 0));
        assertEquals(2, sports.size());
        assertEquals("Sport Arena", sports.get(0).getTitle());
        assertEquals(StubServer.baseUrl() + "iptv/live/sport1.m3u8", sports.get(0).getVideoUrl());
        List<M3uBean> firstPage = next(category.mCategoryListLiveData, () -> category.getAllChannelsListByPathName("World", 3, 0));
        assertEquals(3, firstPage.size());

        WatchPlayViewModel watch = new WatchPlayViewModel(app);
        List<IptvPlayList> lists = next(watch.playListData, watch::getPlayList);
        assertEquals(1, lists.size());
        assertEquals(5, lists.get(0).getSize());
    }

    @Test
    public void urlThatIsNoPlaylistGivesTheError() throws Exception {
        AddPlayUrlViewModel add = new AddPlayUrlViewModel(app);
        List<M3uBean> channels = next(add.mIptvLiveData, () -> add.fetchData(StubServer.baseUrl() + "iptv/m3u/none.m3u", "x", "x", "x"));
        // The add screen shows its error dialog for an empty list.
        assertTrue(channels.isEmpty());
        assertEquals(Boolean.FALSE, add.getUiMessageLiveData().getLoadingEvent().getValue());
        // A URL that is no web address is refused before any fetch, with the tip.
        add.fetchData("ftp://127.0.0.1/list.m3u", "x", "x", "x");
        assertEquals(Boolean.FALSE, add.getUiMessageLiveData().infoTips.getValue());
        assertEquals(Boolean.FALSE, AddPlayUrlViewModel.sTips.get());
    }

    @Test
    public void searchFindsAChannelByPartOfItsName() throws Exception {
        addPlaylist("world.m3u", "World");
        addPlaylist("kids.m3u", "Kids");

        SearchM3uViewModel search = new SearchM3uViewModel(app);
        List<M3uBean> found = next(search.mSearchLiveData, () -> search.searchIptvByKeyWord("news", 20, 0));
        assertEquals(2, found.size());
        assertEquals("World News Two", found.get(1).getTitle());
        List<M3uBean> lab = next(search.mSearchLiveData, () -> search.searchIptvByKeyWord("Lab", 20, 0));
        assertEquals("Science Lab", lab.get(0).getTitle());
    }

    @Test
    public void deleteAllEmptiesTheWatchList() throws Exception {
        addPlaylist("world.m3u", "World");
        addPlaylist("kids.m3u", "Kids");

        WatchPlayViewModel watch = new WatchPlayViewModel(app);
        assertEquals(2, ((List<?>) next(watch.playListData, watch::getPlayList)).size());
        assertEquals(Integer.valueOf(0), M3uPlaylistTest.<Integer>next(watch.deleteAllLiveData, watch::deleteAll));
        assertTrue(((List<?>) next(watch.playListData, watch::getPlayList)).isEmpty());
        SearchM3uViewModel search = new SearchM3uViewModel(app);
        assertTrue(((List<?>) next(search.mSearchLiveData, () -> search.searchIptvByKeyWord("a", 20, 0))).isEmpty());
    }
}
