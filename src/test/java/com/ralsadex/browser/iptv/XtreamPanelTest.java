/*
 * Xtream panel tests. logIn fills the add screen's Xtream dialog with StubServer.baseUrl(), a
 * username, a password and a list name, and loggedInPanel follows into the content list. It waits
 * there for the three types and the Live categories. The tests move the remote's focus onto type,
 * category and stream rows, since focus changes what is listed. They check the player's URL, which
 * is expected as baseUrl, then live, movie or series, the username, the password and the stream
 * file. Bookmarking into the bookmark screen and a refused login are covered too.
 */
package com.ralsadex.browser.iptv;

import static com.ralsadex.browser.iptv.Screens.await;
import static com.ralsadex.browser.iptv.Screens.awaitTexts;
import static com.ralsadex.browser.iptv.Screens.row;
import static com.ralsadex.browser.iptv.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.iptv.activity.AddPlayUrlActivity;
import com.ralsadex.browser.iptv.activity.IptvContentListActivity;

import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Xtream panels from the home page's IPTV button, against the stand-in panel (stubs/server/routes_iptv.py). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class XtreamPanelTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Rule
    public final Screens screens = new Screens();

    /** The add screen's Xtream dialog, filled in and confirmed. */
    static Dialog logIn(AddPlayUrlActivity add, String username, String password) {
        // The button with this id opens the Xtream dialog, then the latest dialog.
        add.findViewById(R.id.portal_iptv_btn_enter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_url)).setText(StubServer.baseUrl());
        ((EditText) dialog.findViewById(R.id.edit_username)).setText(username);
        ((EditText) dialog.findViewById(R.id.edit_password)).setText(password);
        ((EditText) dialog.findViewById(R.id.playlist_name)).setText("Stub panel");
        dialog.findViewById(R.id.btn_ok).performClick();
        // Returned so the refused-login test can check the form is still shown.
        return dialog;
    }

    /** The home page's IPTV button, the stand-in panel's login, and the panel with its Live categories listed. */
    private IptvContentListActivity loggedInPanel() throws Exception {
        AddPlayUrlActivity add = screens.follow(HomeStart.click(HomeStart.open(), R.id.iptv_button));
        // These credentials are accepted; the same user with the password "wrong" is refused
        // below.
        logIn(add, "demo", "demo123");
        IptvContentListActivity panel = screens.follow(Screens.nextStarted());
        awaitTexts(panel.findViewById(R.id.gridview_type), Arrays.asList("Live", "Movies", "Series"));
        // Live is the first type, and its categories come first with All channels at the head.
        awaitTexts(panel.findViewById(R.id.gridview_category), Arrays.asList("All channels", "News", "Sports", "Kids"));
        return panel;
    }

    /** The remote's focus on a listed stream, then OK: the panel's player view. */
    private static PlayerView play(IptvContentListActivity panel, String title) throws Exception {
        ViewGroup streams = panel.findViewById(R.id.gridview_stream);
        // Focus comes before the click, as the remote would move it.
        row(streams, title).requestFocus();
        row(streams, title).performClick();
        // The player view exists in the panel only after a stream is chosen; until then
        // findViewById returns null.
        await("the player shown", () -> panel.findViewById(R.id.player_view) != null);
        return panel.findViewById(R.id.player_view);
    }

    @Test
    public void loggingInListsThePanelsChannelsAndPlaysOne() throws Exception {
        IptvContentListActivity panel = loggedInPanel();
        ViewGroup categories = panel.findViewById(R.id.gridview_category);
        ViewGroup streams = panel.findViewById(R.id.gridview_stream);
        // All channels is the category at start, and it lists World News 24.
        await("streams listed", () -> shownTexts(streams).contains("World News 24"));

        // Moving onto a category (the remote's focus) lists its streams.
        row(categories, "Sports").requestFocus();
        // Both parts are checked so the list is known to be replaced by Sports' streams, not
        // extended.
        await("the category's streams", () -> shownTexts(streams).contains("Stadium One") && !shownTexts(streams).contains("World News 24"));
        // The remote's focus on a stream, then OK, plays it.
        PlayerView view = play(panel, "Stadium One");
        // The position moves on only while the player is ready and playing.
        await("the stream plays", () -> view.getPlayer().getCurrentPosition() > 0);
        // No player error, so the ready-and-playing state is real and not a failed stream.
        assertEquals(null, view.getPlayer().getPlayerError());
        // Stadium One is expected as stream 201 of the live path.
        assertEquals(StubServer.baseUrl() + "live/demo/demo123/201.ts",
                view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void downOnThePlayerPlaysTheNextChannel() throws Exception {
        IptvContentListActivity panel = loggedInPanel();
        ViewGroup streams = panel.findViewById(R.id.gridview_stream);
        await("streams listed", () -> shownTexts(streams).contains("World News 24"));
        PlayerView view = play(panel, "World News 24");
        await("the stream plays", () -> view.getPlayer() != null && view.getPlayer().getCurrentMediaItem() != null);
        assertEquals(StubServer.baseUrl() + "live/demo/demo123/101.ts",
                view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());

        // DPAD down goes to the panel activity: World News 24 (101) is to move on to City Report
        // (102).
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        await("the next channel plays", () -> (StubServer.baseUrl() + "live/demo/demo123/102.ts").equals(
                String.valueOf(view.getPlayer().getCurrentMediaItem().localConfiguration.uri)));
        // The title is awaited on its own, as it may update after the media item does.
        await("its name shown", () -> "City Report".equals(
                ((TextView) panel.findViewById(R.id.portal_media_title)).getText().toString()));
    }

    @Test
    public void aChannelBookmarkedInThePanelIsListedInTheIptvBookmarks() throws Exception {
        IptvContentListActivity panel = loggedInPanel();
        ViewGroup streams = panel.findViewById(R.id.gridview_stream);
        await("streams listed", () -> shownTexts(streams).contains("City Report"));
        // The bookmark control inside City Report's row is clicked; no toast is checked here.
        row(streams, "City Report").findViewById(R.id.stream_item_bookmark).performClick();

        panel.findViewById(R.id.btn_bookmark).performClick();
        Intent opened = Screens.nextStarted();
        // The bookmark screen is asked to open on type 1, as from the M3U channel list.
        assertEquals(1, opened.getIntExtra("into_bookmarks_type", 0));
        Activity bookmarks = screens.follow(opened);
        bookmarks.findViewById(R.id.portal_home_iptv_title).requestFocus();
        ViewGroup pages = bookmarks.findViewById(R.id.nav_host_fragment);
        // contains, since the page may show other texts besides the channel.
        await("the channel listed", () -> shownTexts(pages).contains("City Report"));
    }

    @Test
    public void aRefusedLoginIsWarnedAndTheFormComesBack() throws Exception {
        AddPlayUrlActivity add = screens.follow(HomeStart.click(HomeStart.open(), R.id.iptv_button));
        Dialog form = logIn(add, "demo", "wrong");
        // Waits for any toast, because the refusal comes back after the login request.
        await("warned", () -> ShadowToast.getLatestToast() != null);
        ViewGroup warning = (ViewGroup) ShadowToast.getLatestToast().getView();
        assertEquals("Please check the address and try again", ((TextView) warning.getChildAt(0)).getText().toString());
        // The form stays open for another try.
        assertTrue(form.isShowing());
        // No activity is queued, so a refused login opens no panel.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void aMovieOfTheMoviesTypePlays() throws Exception {
        IptvContentListActivity panel = loggedInPanel();
        ViewGroup types = panel.findViewById(R.id.gridview_type);
        ViewGroup categories = panel.findViewById(R.id.gridview_category);
        // Focusing the Movies type reloads the categories with Movies' own.
        row(types, "Movies").requestFocus();
        awaitTexts(categories, Arrays.asList("All channels", "Drama", "Comedy"));
        ViewGroup streams = panel.findViewById(R.id.gridview_stream);
        await("movies listed", () -> shownTexts(streams).contains("The Long Road"));
        PlayerView view = play(panel, "The Long Road");
        await("the movie plays", () -> view.getPlayer() != null && view.getPlayer().getCurrentMediaItem() != null);
        // The movie is expected under the movie path with its .mp4 file.
        assertEquals(StubServer.baseUrl() + "movie/demo/demo123/1001.mp4",
                view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void aSeriesOfTheSeriesTypePlaysFromItsFirstEpisode() throws Exception {
        IptvContentListActivity panel = loggedInPanel();
        ViewGroup types = panel.findViewById(R.id.gridview_type);
        ViewGroup categories = panel.findViewById(R.id.gridview_category);
        row(types, "Series").requestFocus();
        // Series has its own categories, again headed by All channels.
        awaitTexts(categories, Arrays.asList("All channels", "Documentaries", "Animation"));
        ViewGroup streams = panel.findViewById(R.id.gridview_stream);
        await("series listed", () -> shownTexts(streams).contains("Deep Oceans"));
        PlayerView view = play(panel, "Deep Oceans");
        // Each episode of each season becomes one item of the player's list, in order. Nothing
        // paces playback under Robolectric, so the clock that the waits move soon plays the short
        // episodes on: the list is checked rather than the item playing.
        await("the episodes play", () -> view.getPlayer() != null && view.getPlayer().getMediaItemCount() == 3
                && view.getPlayer().getCurrentMediaItem() != null);
        // The three files in the order the player's list must hold them.
        String[] episodes = {"5011.mp4", "5012.mp4", "5021.mkv"};
        for (int i = 0; i < episodes.length; i++) {
            // Each list item's URI is compared by index, not the item currently playing.
            assertEquals(StubServer.baseUrl() + "series/demo/demo123/" + episodes[i],
                    view.getPlayer().getMediaItemAt(i).localConfiguration.uri.toString());
        }
    }
}
