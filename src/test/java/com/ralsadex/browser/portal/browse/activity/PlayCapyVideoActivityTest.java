/*
 * Drives the episode player end to end under Robolectric against the StubServer. Each test starts
 * the player through BrowseApi as a search result would, then waits until its ExoPlayer holds the
 * expected media URL before checking titles, subtitles, panels or the error state. open,
 * awaitPlaying and awaitReady are the usual sequence of calls. Every wait idles the main looper so
 * that work posted from the player's threads runs. The TLS trust setup must run before any test
 * that follows an episode to an https page, and its socket factory then stays the JVM's default
 * for HttpsURLConnection.
 */
package com.ralsadex.browser.portal.browse.activity;

import static com.ralsadex.browser.HomeStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import unnamed.EpisodePanelWindow;
import unnamed.SelectionPanelWindow;
import unnamed.ServiceLocator3;

/** The episode player, started as the search results start it, on the stand-in's series pages. */
@RunWith(RobolectricTestRunner.class)
public class PlayCapyVideoActivityTest {
    /**
     * The rule is applied once around all the tests in the class, not around each test.
     */
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    /**
     * Builds the detail URL as baseUrl + "en/detail/drama/" + websiteParam and asks BrowseApi to
     * open it at the given episode and focus. It returns the activity that this start produced.
     */
    static PlayCapyVideoActivity open(String websiteParam, int episode, int focus) throws Exception {
        // Robolectric creates a new application for each test, so the router's static mContext is
        // pointed at the current one before a route is started.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        ServiceLocator3.get(BrowseApi.class).openCapyVideoActivityWithEpisode(
                StubServer.baseUrl() + "en/detail/drama/" + websiteParam, "", "search", episode, 6, focus,
                0L, "", "tv", 0);
        // The route start may be posted to the main looper, so the looper is idled before the
        // started intent is read and handed to HomeStart.follow.
        shadowOf(Looper.getMainLooper()).idle();
        return HomeStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The player's ExoPlayer once it has been handed this media to play. */
    static ExoPlayer awaitPlaying(PlayCapyVideoActivity player, String media) throws InterruptedException {
        // Yields null while the player, its ExoPlayer or its current item is missing, or while the
        // item's URI string differs from media, so await keeps polling until all of them match.
        ExoPlayer exo = await(() -> {
            ExoPlayer p = player.getCapyPlayer() == null ? null : player.getCapyPlayer().player;
            MediaItem item = p == null ? null : p.getCurrentMediaItem();
            return item != null && item.localConfiguration.uri.toString().equals(media) ? p : null;
        });
        // Having the right item is not enough: playWhenReady must also be true, so the player was
        // told to start and not only prepared.
        assertTrue(exo.getPlayWhenReady());
        return exo;
    }

    /**
     * Waits (up to 30 s: the first play of a test JVM loads the player's classes) until the media
     * has been ready to play (without side-loaded subtitles: under the test host a subtitle track
     * keeps the player buffering).
     */
    static void awaitReady(ExoPlayer exo) throws InterruptedException {
        // 1200 rounds of an idle and a 25 ms sleep bound the wait at about 30 s. The comparison
        // passes for READY and also for ENDED, which is the one state above it, so media that
        // already finished also counts.
        for (int i = 0; i < 1200 && exo.getPlaybackState() < Player.STATE_READY; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The failure message carries the last state and any player error.
        assertTrue("state " + exo.getPlaybackState() + " " + exo.getPlayerError(), exo.getPlaybackState() >= Player.STATE_READY);
    }

    @Test
    public void anEpisodeOpenedFromTheSearchResultsPlaysThePagesMediaWithItsSubtitles() throws Exception {
        // Episode 1 with focus 0, so no panel is expected to open by itself.
        PlayCapyVideoActivity player = open("stand-in-series-s2", 1, 0);

        ExoPlayer exo = awaitPlaying(player, StubServer.baseUrl() + "capy/media/stand-in-series-s2.wav");
        assertEquals("The Stand-in Series", player.mBinding.tvTitle.getText().toString());
        // The loading animation must be hidden once the media has been handed to the player.
        assertEquals(View.GONE, player.mBinding.loadingAnimation.getVisibility());
        // Only the first subtitle configuration is checked: it must point at the .en.srt file
        // under capy/subtitles and carry language en.
        MediaItem.SubtitleConfiguration subtitle = exo.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0);
        assertEquals(StubServer.baseUrl() + "capy/subtitles/stand-in-series-s2.en.srt", subtitle.uri.toString());
        assertEquals("en", subtitle.language);
    }

    /**
     * The player reads a picked episode's page at the https URL that the series page's host gives:
     * the stand-in serves it over TLS with its own certificate, which this trusts.
     */
    static void trustTheStandIn() throws Exception {
        // load(null, null) initialises an empty store; without that call, setCertificateEntry
        // throws because the store is not loaded.
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null, null);
        // The certificate is fetched over the server's plain baseUrl, then parsed as X.509 into
        // the store.
        try (InputStream pem = new URL(StubServer.baseUrl() + "capy/tls-cert.pem").openStream()) {
            store.setCertificateEntry("stand-in", CertificateFactory.getInstance("X.509").generateCertificate(pem));
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trust.getTrustManagers(), null);
        // Sets the JVM-wide default for HttpsURLConnection, so it holds for every later connection
        // made that way in this JVM, including those in other tests.
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    @Test
    public void theEpisodePanelListsTheSeriesAndAPickedEpisodePlays() throws Exception {
        // Must come first, because the episode picked below is read from an https page.
        trustTheStandIn();
        // Opened to focus episode 3, the player opens its episode panel by itself.
        PlayCapyVideoActivity player = open("stand-in-series-s1", 1, 3);
        ExoPlayer first = awaitPlaying(player, StubServer.baseUrl() + "capy/media/stand-in-series-s1.wav");
        awaitReady(first);
        // The panel field is set asynchronously, so it is awaited rather than read once.
        EpisodePanelWindow panel = await(() -> player.episodePanelWindow);
        assertTrue(panel.isShowing());
        RecyclerView seasons = panel.selectionView.seasonsList;
        RecyclerView episodes = panel.selectionView.episodesList;
        // Two seasons; adapter positions start at zero, so position 1 is the second season's row.
        assertEquals(2, seasons.getAdapter().getItemCount());
        assertEquals("Season 2", ((TextView) seasons.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_season_name)).getText().toString());
        // Six episode cells for season 1, the season this page opens on.
        assertEquals(6, episodes.getAdapter().getItemCount());
        // Episode 1 plays: its cell shows the playing mark instead of its number.
        assertEquals(View.VISIBLE, episodes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playing_icon).getVisibility());
        View third = episodes.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("3", ((TextView) third.findViewById(R.id.tv_episode_num)).getText().toString());

        // Clicking position 2, the cell showing "3", closes the panel and sets the current index
        // to 3, so the index counts from one while adapter positions count from zero.
        third.performClick();
        assertFalse(panel.isShowing());
        assertEquals(3, player.getViewModel().getCurrentEpisodeIndex());
        // Up to 30 s: the first https page of a test JVM sets up its TLS.
        for (int i = 0; i < 1200 && player.getCapyPlayer().player == first; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A picked episode gets a new ExoPlayer instance, so the loop above waits for the field to
        // stop being the first instance rather than for a new item.
        ExoPlayer picked = player.getCapyPlayer().player;
        // On failure, the message shows the page URL and the page state, which separates a page
        // that did not load from a player that did not start.
        assertTrue(player.getViewModel().getWebUrl() + ": " + player.getViewModel().getOnfilomState().getValue(), picked != first);
        // Episode 3 of season 1 uses the same media file as episode 1, so only the instance check
        // above shows that the switch happened.
        assertEquals(StubServer.baseUrl() + "capy/media/stand-in-series-s1.wav",
                picked.getCurrentMediaItem().localConfiguration.uri.toString());
        awaitReady(picked);

        // From the controls, the panel again: season 2's episodes come with its page when it is
        // focused, and one of them plays that season's media.
        player.findViewById(R.id.btn_episode).performClick();
        // The same panel object is shown again, so the seasons and episodes views read earlier
        // still apply.
        assertTrue(panel.isShowing());
        await(() -> seasons.findViewHolderForAdapterPosition(1)).itemView.requestFocus();
        // Waits until the list is visible and holds season 2's four episodes; the ternary gives
        // null until then, which keeps await polling.
        await(() -> episodes.getVisibility() == View.VISIBLE && episodes.getAdapter().getItemCount() == 4 ? true : null);
        // Position 1 is episode 2, hence the index 2 and season number 2 asserted below.
        episodes.findViewHolderForAdapterPosition(1).itemView.performClick();
        awaitPlaying(player, StubServer.baseUrl() + "capy/media/stand-in-series-s2.wav");
        assertEquals(2, player.getViewModel().getSeasonNo());
        assertEquals(2, player.getViewModel().getCurrentEpisodeIndex());
    }

    @Test
    public void theSelectionPanelSetsTheSpeedAndTheSubtitleLanguage() throws Exception {
        PlayCapyVideoActivity player = open("stand-in-series-s2", 1, 0);
        ExoPlayer exo = awaitPlaying(player, StubServer.baseUrl() + "capy/media/stand-in-series-s2.wav");

        player.findViewById(R.id.exo_playback_speed).performClick();
        // The speed button shows the panel during the click, so the field is read straight after
        // it.
        SelectionPanelWindow panel = player.selectionPanelWindow;
        assertTrue(panel.isShowing());
        RecyclerView options = panel.mSelectionPanelView.speedList;
        // Six speed options; position 4 is "1.5x", and each row's item view is itself the
        // TextView.
        assertEquals(6, options.getAdapter().getItemCount());
        View faster = await(() -> options.findViewHolderForAdapterPosition(4)).itemView;
        assertEquals("1.5x", ((TextView) faster).getText().toString());
        faster.performClick();
        assertFalse(panel.isShowing());
        // The click closes the panel and sets the ExoPlayer's speed to exactly 1.5, with zero
        // tolerance.
        assertEquals(1.5f, exo.getPlaybackParameters().speed, 0f);

        // The subtitle button reuses the same panel and the same speedList view, which now holds a
        // single language entry.
        player.findViewById(R.id.exo_subtitle).performClick();
        assertEquals(1, options.getAdapter().getItemCount());
        View english = await(() -> options.findViewHolderForAdapterPosition(0)).itemView;
        assertEquals("English", ((TextView) english).getText().toString());
        english.performClick();
        // Choosing English makes "en" the first preferred text language in the track selection
        // parameters.
        assertEquals("en", exo.getTrackSelectionParameters().preferredTextLanguages.get(0));
    }

    @Test
    public void aPageWithoutMediaShowsTheErrorState() throws Exception {
        PlayCapyVideoActivity player = open("unaired-series-s1", 1, 0);

        // For a page with no playable media, the view model's state ends as PageState.Error.
        await(() -> player.getViewModel().getOnfilomState().getValue() instanceof PageState.Error ? true : null);
        // The error is shown as a custom toast, whose text is read from tv_element_toast_content
        // in the toast's view.
        assertEquals("This episode could not be played.",
                ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_element_toast_content)).getText().toString());
        assertEquals(View.GONE, player.mBinding.loadingAnimation.getVisibility());
        // The capy player object exists, but no ExoPlayer is ever put into its player field.
        assertEquals(null, player.getCapyPlayer().player);
    }
}
