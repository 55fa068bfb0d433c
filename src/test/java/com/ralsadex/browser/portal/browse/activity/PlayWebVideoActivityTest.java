package com.ralsadex.browser.portal.browse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.api.BrowseApi;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ServiceLocator3;

/** The web-video player: a video found on a page plays under its title. */
@RunWith(RobolectricTestRunner.class)
public class PlayWebVideoActivityTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void aWebVideoPlaysUnderItsTitle() throws Exception {
        HomeStart.open();
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        String video = StubServer.baseUrl() + "web/clip.mp4";
        ServiceLocator3.get(BrowseApi.class).openWebVideo(video, "A clip", 0L, "MP4", "720P",
                StubServer.baseUrl() + "web/index.html", "", false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PlayWebVideoActivity player = HomeStart.follow(intent);

        assertEquals("A clip", player.mBinding.titleView.getText().toString());
        ExoPlayer exo = player.mViewModel.getMWebExoPlayer().getExoPlayer();
        assertEquals(video, exo.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(exo.getPlayWhenReady());
    }
}
