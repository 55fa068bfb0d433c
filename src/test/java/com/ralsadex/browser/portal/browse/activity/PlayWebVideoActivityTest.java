/*
 * Tests the web-video player in two ways. One replays a WebVideoPlayHistory row from the web video
 * tab of the home page's history screen. The other opens a video directly through
 * BrowseApi.openWebVideo and toggles its bookmark. Both paths follow the started activity and read
 * the ExoPlayer or the bookmark state through the activity's view model. The bookmark test relies
 * on play() idling long enough for the kept state to be looked up before the button is clicked.
 */
package com.ralsadex.browser.portal.browse.activity;

import static com.ralsadex.browser.HomeStart.await;
import static com.ralsadex.browser.HomeStart.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.model.data.history.WebVideoPlayHistory;


import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ServiceLocator3;

/** The web-video player: a video watched before plays again under its title, and can be kept in the bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class PlayWebVideoActivityTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void aVideoWatchedBeforePlaysAgainFromTheHistoryWithItsSubtitles() throws Exception {
        // The player keeps what it played in the web video history (of the one user "unknown").
        String video = StubServer.baseUrl() + "web/clip.mp4";
        String subtitles = StubServer.baseUrl() + "web/clip.vtt";
        // Cleared first, so the row saved here is the only one in the web video history.
        LitePal.deleteAll(WebVideoPlayHistory.class);
        WebVideoPlayHistory watched = new WebVideoPlayHistory();
        watched.setUserId("unknown");
        watched.setVideoUrl(video);
        watched.setVideoTitle("A clip");
        watched.setVideoType("MP4");
        watched.setWebUrl(StubServer.baseUrl() + "web/index.html");
        // Subtitles are stored as a JSON array string with subtitleUrl, mimeType and Language
        // keys; its one entry must come back as the media item's first subtitle configuration.
        watched.setSubtitleList("[{\"subtitleUrl\":\"" + subtitles + "\",\"mimeType\":\"text/vtt\",\"Language\":\"en\"}]");
        watched.setDate(System.currentTimeMillis());
        watched.save();

        Activity history = HomeStart.openFromHome(R.id.history_button);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        // Focusing the tab switches the history list to web videos before the row is searched.
        history.findViewById(R.id.web_video_tab).requestFocus();
        View row = await(() -> find(history.getWindow().getDecorView(), "A clip"));
        // Climbs from the found title text to the ancestor with id web_content, the row that takes
        // the click.
        while (row.getId() != R.id.web_content) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PlayWebVideoActivity player = HomeStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals("A clip", player.mBinding.titleView.getText().toString());
        // The ExoPlayer sits behind the view model's web player object.
        ExoPlayer exo = player.mViewModel.getMWebExoPlayer().getExoPlayer();
        assertEquals(video, exo.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(exo.getPlayWhenReady());
        MediaItem.SubtitleConfiguration subtitle = exo.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0);
        assertEquals(subtitles, subtitle.uri.toString());
        assertEquals("en", subtitle.language);
    }

    @Test
    public void thePlayersBookmarkButtonKeepsTheVideoAndASecondClickDropsIt() throws Exception {
        // The home page is opened first, because this test otherwise starts the player without
        // passing through the history screen.
        HomeStart.open();
        String video = StubServer.baseUrl() + "web/kept.mp4";
        PlayWebVideoActivity player = play(video, "Kept clip");
        player.findViewById(R.id.exo_book_mark).performClick();
        // The bookmark is saved in the background, so the lookup by URL is polled until it returns
        // a row.
        await(() -> player.mViewModel.getBookMarkByUrl(video));
        assertEquals("Kept clip", player.mViewModel.getBookMarkByUrl(video).getVideoTitle());

        // The same video opened again shows as kept, and the button drops it.
        player.finish();
        PlayWebVideoActivity again = play(video, "Kept clip");
        View bookmark = again.findViewById(R.id.exo_book_mark);
        bookmark.performClick();
        // Returns the button, a non-null value, only once the lookup gives null, which ends the
        // wait.
        await(() -> again.mViewModel.getBookMarkByUrl(video) == null ? bookmark : null);
    }

    /**
     * Opens the player through BrowseApi for an MP4 video at 720P with a fixed page URL, then
     * follows the activity this starts.
     */
    private static PlayWebVideoActivity play(String video, String title) throws Exception {
        // Robolectric gives each test a new application, so the router's static mContext is set to
        // the current one before the route starts.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        ServiceLocator3.get(BrowseApi.class).openWebVideo(video, title, 0L, "MP4", "720P",
                StubServer.baseUrl() + "web/index.html", "", false);
        shadowOf(Looper.getMainLooper()).idle();
        PlayWebVideoActivity player = HomeStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The kept state is looked up in the background when the player shows.
        for (int i = 0; i < 20; i++) {
            // 20 rounds of an idle and a 25 ms sleep, about 500 ms, run before the player is
            // returned.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return player;
    }
}
