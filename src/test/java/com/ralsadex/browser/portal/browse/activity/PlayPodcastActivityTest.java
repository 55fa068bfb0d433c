/*
 * Checks the podcast player as it is reached from the home page. Each test starts from one
 * PodcastHistory row heard a day earlier, opens the history screen's podcast tab, clicks that row
 * and follows the activity this starts. The tests then read the ExoPlayer through the view model
 * to check replay, the controls, the play list and the show link. They read the LitePal table back
 * to see whether the replay moved the row's date. The table and AppGlobals.ninjaMode are shared
 * static state, reset by the @Before and @After methods around every test.
 */
package com.ralsadex.browser.portal.browse.activity;

import static com.ralsadex.browser.HomeStart.await;
import static com.ralsadex.browser.HomeStart.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.data.history.PodcastHistory;
import com.ralsadex.browser.model.data.podcast.PodcastEpisodeDto;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppGlobals;
import unnamed.HostFragment;

/** The podcast player, reached from the home page through the podcast history: replay, controls, history. */
@RunWith(RobolectricTestRunner.class)
public class PlayPodcastActivityTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    /**
     * Computed once when the class loads: 24 × 60 × 60 × 1000 = 86,400,000 ms before then. Later
     * checks compare against this exact value.
     */
    private static final long YESTERDAY = System.currentTimeMillis() - 24L * 60 * 60 * 1000;

    private String episode;

    @Before
    public void anEpisodeHeardYesterday() {
        // The player keeps what it played in the podcast history, one row per episode.
        episode = StubServer.baseUrl() + "podcast/audio/episode.wav";
        // Clearing the table first leaves exactly one row at the start of each test, which the
        // count and get(0) checks rely on.
        LitePal.deleteAll(PodcastHistory.class);
        PodcastHistory heard = new PodcastHistory();
        heard.setShowName("Morning Show");
        heard.setEpisodeName("Episode 7");
        // 42 is the id the show row later passes on as its itunesId extra.
        heard.setItunesId(42L);
        heard.setPlayUrl(episode);
        heard.setDate(YESTERDAY);
        heard.save();
    }

    @After
    public void leaveIncognito() {
        // ninjaMode is static, so a test that turns it on would leave it on for the tests that
        // follow in the same JVM.
        AppGlobals.ninjaMode = false;
    }

    /** Home page, history button, podcast tab, the episode's row: the player it starts. */
    private static PlayPodcastActivity replay(String title) throws Exception {
        Activity history = HomeStart.openFromHome(R.id.history_button);
        // The router's context is set to this test's application before the row click below starts
        // the player.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        // The podcast tab is selected by giving it focus, which switches the history list before
        // the row is searched.
        history.findViewById(R.id.podcast_tab).requestFocus();
        // await keeps retrying find until the list has loaded a view showing the title.
        View row = await(() -> find(history.getWindow().getDecorView(), title));
        // The found text view sits inside the row; climbing to the ancestor with id web_content
        // gives the row view that takes the click.
        while (row.getId() != R.id.web_content) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return HomeStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static ExoPlayer exo(PlayPodcastActivity player) {
        // The ExoPlayer is held by the view model's podcast player, not by the activity.
        return player.mViewModel.getPodcastPlayer().getPlayer();
    }

    /**
     * Waits (up to 30 s: the first play of a test JVM loads the player's classes) until the episode
     * has been ready to play. It may be over already: the test host's audio output takes the
     * samples as fast as they come.
     */
    private static void awaitReady(ExoPlayer exo) throws InterruptedException {
        for (int i = 0; i < 1200 && exo.getPlaybackState() < Player.STATE_READY; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(exo.getPlaybackState() >= Player.STATE_READY);
        // One more idle after ready lets callbacks posted with the state change run before the
        // caller checks their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEpisodeInTheHistoryPlaysAgainAndIsRecordedAsHeardNow() throws Exception {
        PlayPodcastActivity player = replay("Episode 7");

        assertEquals("Episode 7", player.mBinding.episodeName.getText().toString());
        assertEquals("Morning Show", player.mBinding.programName.getText().toString());
        ExoPlayer exo = exo(player);
        // The replayed URI is exactly the playUrl stored in the history row.
        assertEquals(episode, exo.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(exo.getPlayWhenReady());
        // Once the served audio is ready to play, the same row moves to now.
        awaitReady(exo);
        // Waits for the stored date to pass YESTERDAY; the count of 1 then shows that the row was
        // updated in place and no second row was added.
        await(() -> LitePal.findAll(PodcastHistory.class).get(0).getDate() > YESTERDAY ? true : null);
        assertEquals(1, LitePal.count(PodcastHistory.class));
    }

    @Test
    public void theControlsPauseResumeAndSeekAndBackHidesThemBeforeLeaving() throws Exception {
        PlayPodcastActivity player = replay("Episode 7");
        ExoPlayer exo = exo(player);
        View playPause = player.findViewById(R.id.exo_play_pause);

        // The player starts with playWhenReady true, so the first click pauses it.
        playPause.performClick();
        assertFalse(exo.getPlayWhenReady());

        // Forward steps 30 s (to the end of the 20 s episode), back 15 s (within a millisecond:
        // the duration and the position round the same time differently).
        awaitReady(exo);
        // The duration is read only after ready, when it is known; for the 20 s episode it is
        // about 20,000 ms.
        long end = exo.getDuration();
        player.findViewById(R.id.exo_ffwd).performClick();
        // ffwd adds 30 s but stops at the duration, so the position stays at about 20,000. rew
        // then gives about 5,000, each within 1 ms.
        assertEquals(end, exo.getCurrentPosition(), 1);
        player.findViewById(R.id.exo_rew).performClick();
        assertEquals(end - 15_000L, exo.getCurrentPosition(), 1);

        playPause.performClick();
        assertTrue(exo.getPlayWhenReady());

        View controls = player.findViewById(R.id.exo_controller);
        assertEquals(View.VISIBLE, controls.getVisibility());
        // The first back only hides the visible controller, and the activity is not finishing
        // afterwards.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, controls.getVisibility());
        assertFalse(player.isFinishing());
    }

    @Test
    public void thePlayListButtonOpensTheShowsEpisodesAndAPickPlaysIt() throws Exception {
        PlayPodcastActivity player = replay("Episode 7");
        // The controller view is a HostFragment, and the test reaches its playList and dialog
        // fields directly.
        HostFragment controls = player.findViewById(R.id.exo_controller);
        // The show's episodes as the player's list holds them (its request path is hidden).
        controls.playList.add(episode("Episode 7", episode));
        // The ?8 query makes the second URL differ from the first, so the switch shows in the
        // media item.
        controls.playList.add(episode("Episode 8", episode + "?8"));

        player.findViewById(R.id.exo_play_list).performClick();
        View panel = controls.dialog.getContentView();
        View playing = row(await(() -> find(panel, "Episode 7")));
        View next = row(await(() -> find(panel, "Episode 8")));
        // When the list opens, focus goes to the row of the episode now playing.
        await(() -> playing.hasFocus() ? true : null);

        // Picking another row closes the dialog, shows the new episode name and puts its URL into
        // the player's current item.
        next.performClick();
        assertFalse(controls.dialog.isShowing());
        assertEquals("Episode 8", player.mBinding.episodeName.getText().toString());
        assertEquals(episode + "?8", exo(player).getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /**
     * Builds a list entry with only the name, a fixed publication date and the play URL set.
     */
    private static PodcastEpisodeDto episode(String name, String playUrl) {
        PodcastEpisodeDto dto = new PodcastEpisodeDto();
        dto.setEpisodeName(name);
        dto.setPubDate("2026-12-01");
        dto.setPlayUrl(playUrl);
        return dto;
    }

    /** The list row that holds this view. */
    private static View row(View view) {
        // Climbs until the parent is a RecyclerView, so the view returned is the list's item view,
        // which takes clicks and focus.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void theShowRowOpensTheShowPageOnlyWhenTheEpisodeNamesItsShow() throws Exception {
        PlayPodcastActivity player = replay("Episode 7");
        player.findViewById(R.id.ll_program).performClick();
        // The show row starts PodcastDetailPageActivity with the history row's itunesId, 42, as a
        // long extra.
        android.content.Intent show = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PodcastDetailPageActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(42L, show.getLongExtra("itunesId", 0L));

        // An episode kept without a show id or feed has no show page to open.
        PodcastHistory alone = new PodcastHistory();
        // This row has no itunesId or show name set; the ?lone query keeps its URL distinct from
        // the first row's.
        alone.setEpisodeName("Lone episode");
        alone.setPlayUrl(episode + "?lone");
        alone.setDate(System.currentTimeMillis());
        alone.save();
        PlayPodcastActivity lone = replay("Lone episode");
        // Both the show row and the episode name are disabled, so neither can open a show page.
        assertFalse(lone.findViewById(R.id.ll_program).isEnabled());
        assertFalse(lone.findViewById(R.id.episode_name).isEnabled());
    }

    @Test
    public void inIncognitoModeAReplayLeavesTheHistoryAsItWas() throws Exception {
        // Set before the replay so the player is in incognito mode from its start; the @After
        // method turns it off again.
        AppGlobals.ninjaMode = true;
        PlayPodcastActivity player = replay("Episode 7");
        awaitReady(exo(player));
        // Ten more rounds, about 250 ms, give any history write time to land before the date is
        // checked.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The row still holds exactly YESTERDAY, the value saved by the @Before method.
        assertEquals(YESTERDAY, LitePal.findAll(PodcastHistory.class).get(0).getDate());
    }
}
