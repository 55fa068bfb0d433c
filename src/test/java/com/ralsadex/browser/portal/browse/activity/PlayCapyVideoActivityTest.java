package com.ralsadex.browser.portal.browse.activity;

import static com.ralsadex.browser.HomeStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.portal.browse.viewmodel.PageState;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ServiceLocator3;

/** The episode player, started as the search results start it, on the stand-in's series pages. */
@RunWith(RobolectricTestRunner.class)
public class PlayCapyVideoActivityTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    static PlayCapyVideoActivity open(String websiteParam, int episode, int focus) throws Exception {
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        ServiceLocator3.get(BrowseApi.class).openCapyVideoActivityWithEpisode(
                StubServer.baseUrl() + "en/detail/drama/" + websiteParam, "", "search", episode, 6, focus,
                0L, "", "tv", 0);
        shadowOf(Looper.getMainLooper()).idle();
        return HomeStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The player's ExoPlayer once it has been handed this media to play. */
    static ExoPlayer awaitPlaying(PlayCapyVideoActivity player, String media) throws InterruptedException {
        ExoPlayer exo = await(() -> {
            ExoPlayer p = player.getCapyPlayer() == null ? null : player.getCapyPlayer().player;
            MediaItem item = p == null ? null : p.getCurrentMediaItem();
            return item != null && item.localConfiguration.uri.toString().equals(media) ? p : null;
        });
        assertTrue(exo.getPlayWhenReady());
        return exo;
    }

    /**
     * Waits (up to 30 s: the first play of a test JVM loads the player's classes) until the media
     * has been ready to play (without side-loaded subtitles: under the test host a subtitle track
     * keeps the player buffering).
     */
    static void awaitReady(ExoPlayer exo) throws InterruptedException {
        for (int i = 0; i < 1200 && exo.getPlaybackState() < Player.STATE_READY; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("state " + exo.getPlaybackState() + " " + exo.getPlayerError(), exo.getPlaybackState() >= Player.STATE_READY);
    }

    @Test
    public void anEpisodeOpenedFromTheSearchResultsPlaysThePagesMediaWithItsSubtitles() throws Exception {
        PlayCapyVideoActivity player = open("stand-in-series-s1", 1, 0);

        ExoPlayer exo = awaitPlaying(player, StubServer.baseUrl() + "capy/media/stand-in-series-s1.wav");
        assertEquals("The Stand-in Series", player.mBinding.tvTitle.getText().toString());
        assertEquals(View.GONE, player.mBinding.loadingAnimation.getVisibility());
        MediaItem.SubtitleConfiguration subtitle = exo.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0);
        assertEquals(StubServer.baseUrl() + "capy/subtitles/stand-in-series-s1.en.srt", subtitle.uri.toString());
        assertEquals("en", subtitle.language);
    }

    @Test
    public void aPageWithoutMediaShowsTheErrorState() throws Exception {
        PlayCapyVideoActivity player = open("unaired-series-s1", 1, 0);

        await(() -> player.getViewModel().getOnfilomState().getValue() instanceof PageState.Error ? true : null);
        assertEquals("This episode could not be played.",
                ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_element_toast_content)).getText().toString());
        assertEquals(View.GONE, player.mBinding.loadingAnimation.getVisibility());
        assertEquals(null, player.getCapyPlayer().player);
    }
}
