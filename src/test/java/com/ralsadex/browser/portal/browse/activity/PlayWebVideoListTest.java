package com.ralsadex.browser.portal.browse.activity;

import static com.ralsadex.browser.HomeStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.gson.Gson;
import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean;
import com.ralsadex.browser.portal.browse.player.WebStyledPlayerControlView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The web-video player with the list of videos the browser page found, from the program's start:
 * the page is opened from the home page's history, two of its videos are requested the way its web
 * view would, and the first is picked from the found-video dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayWebVideoListTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    private static final String PAGE = StubServer.baseUrl() + "web/video.html";

    private static final String FIRST = StubServer.baseUrl() + "web/clip.mp4";

    private static final String SECOND = StubServer.baseUrl() + "web/clip2.mp4";

    private static PlayWebVideoActivity pickFirstOfTwo() throws Exception {
        BrowsePageActivity page = BrowseWebViewClientTest.openPageRequesting(PAGE, FIRST);
        // The page's requests come one after another: the first is listed before the second.
        await(() -> {
            ShadowLooper.idleMainLooper();
            return page.mWebVideoList.size() == 1 ? true : null;
        });
        BrowseWebViewClientTest.client(page).shouldInterceptRequest(page.mWebView, BrowseWebViewClientTest.request(SECOND, false));
        View entrance = await(() -> {
            ShadowLooper.idleMainLooper();
            return page.mWebVideoEntrance != null && page.mWebVideoList.size() == 2
                && page.mWebVideoEntrance.getVisibility() == View.VISIBLE ? page.mWebVideoEntrance : null;
        });
        entrance.performClick();
        ShadowLooper.idleMainLooper();
        View row = await(() -> {
            ShadowLooper.idleMainLooper();
            return page.mWebVideoDialog.binding.webVideoList.getChildAt(0);
        });
        row.performClick();
        ShadowLooper.idleMainLooper();
        return HomeStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String playing(PlayWebVideoActivity player) {
        ExoPlayer exo = player.mViewModel.getMWebExoPlayer().getExoPlayer();
        return exo.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void thePagesVideosAreThePlayersListAndPickingTheOtherPlaysIt() throws Exception {
        PlayWebVideoActivity player = pickFirstOfTwo();
        WebStyledPlayerControlView controller = player.mViewModel.getMWebExoPlayer().getPlayerView().getController();
        // Of the entries of one format the player starts the last one the page listed.
        assertEquals(SECOND, playing(player));

        // The player's list button shows the page's two videos, the playing one checked.
        player.findViewById(R.id.exo_play_list).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.playlistPopupWindow.isShowing());
        RecyclerView list = controller.settingsListView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getChildCount());
        assertEquals(FIRST, ((AnalysisWebVideoBean) controller.playlistData.items.get(0)).getUrl());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.exo_resolution_check).getVisibility());

        // Picking the other entry plays it and closes the list.
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(FIRST, playing(player));
        assertFalse(controller.playlistPopupWindow.isShowing());

        // The entry playing, picked again, only closes the list: the player keeps it where it is.
        player.findViewById(R.id.exo_play_list).performClick();
        ShadowLooper.idleMainLooper();
        ExoPlayer exo = player.mViewModel.getMWebExoPlayer().getExoPlayer();
        exo.seekTo(1500);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.exo_resolution_check).getVisibility());
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(controller.playlistPopupWindow.isShowing());
        assertEquals(FIRST, playing(player));
        assertEquals(1500, exo.getCurrentPosition());
    }

    /** Rows the list scrolls into view again show no format of the entries they showed before. */
    @Test
    public void rowsScrolledIntoViewForEntriesWithoutFormatShowNone() throws Exception {
        PlayWebVideoActivity player = pickFirstOfTwo();
        WebStyledPlayerControlView controller = player.mViewModel.getMWebExoPlayer().getPlayerView().getController();
        // a page with many videos: the first half with a format, the rest without
        List<Object> items = controller.playlistData.items;
        items.clear();
        for (int i = 0; i < 200; i++) {
            items.add(new Gson().fromJson(i < 100 ? "{\"format\":\"1280x720\"}" : "{}", AnalysisWebVideoBean.class));
        }
        player.findViewById(R.id.exo_play_list).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = controller.settingsListView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.scrollToPosition(199);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        assertEquals(199, list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)));
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.tv_format).getVisibility());
        }
    }
}
