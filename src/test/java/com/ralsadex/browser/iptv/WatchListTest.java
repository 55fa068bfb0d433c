/*
 * Builds a watch list of two playlists, then checks opening, deleting all and removing one. The
 * first IPTV click from the home page opens the add screen; after that the same button opens the
 * entrance. The entrance's add button leads back to the add screen and its watch button to the
 * list. Deleting goes through a delete mode and a confirm dialog, driven by clicks in one test and
 * by DPAD center key events in the other. The last test checks that LitePal's IptvPlayList table
 * keeps only the other playlist.
 */
package com.ralsadex.browser.iptv;

import static com.ralsadex.browser.iptv.Screens.await;
import static com.ralsadex.browser.iptv.Screens.nextStarted;
import static com.ralsadex.browser.iptv.Screens.row;
import static com.ralsadex.browser.iptv.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.iptv.activity.AddPlayUrlActivity;
import com.ralsadex.browser.iptv.activity.IptvEntranceActivity;
import com.ralsadex.browser.iptv.activity.M3uCategoryListActivity;
import com.ralsadex.browser.iptv.activity.WatchPlayListActivity;
import com.ralsadex.browser.model.data.IptvPlayList;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The IPTV entrance (the home page's IPTV button once IPTV was used) and its watch list of playlists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class WatchListTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Rule
    public final Screens screens = new Screens();

    /** The watch list, from the entrance, once World and Kids were added from the home page. */
    private WatchPlayListActivity watchListOfTwo() throws Exception {
        // One home activity serves both IPTV clicks, so the second click sees that IPTV was
        // already used.
        MainPageActivity home = HomeStart.open();
        // The first use opens the add screen; later ones the entrance.
        AddPlayUrlActivity add = screens.follow(HomeStart.click(home, R.id.iptv_button));
        M3uPlaylistTest.addM3u(add, "world.m3u", "World");
        // The channel list's intent is taken and dropped; otherwise the next nextStarted would
        // return this stale intent.
        nextStarted();
        IptvEntranceActivity entrance = screens.follow(HomeStart.click(home, R.id.iptv_button));
        entrance.findViewById(R.id.tb_add_iptv).performClick();
        // The entrance's add button starts a new add screen, followed here before Kids is added.
        M3uPlaylistTest.addM3u(screens.follow(nextStarted()), "kids.m3u", "Kids");
        // Dropped like the first, so the watch list's intent is the next one taken.
        nextStarted();

        entrance.findViewById(R.id.tb_wathc_iptv).performClick();
        WatchPlayListActivity watch = screens.follow(nextStarted());
        ViewGroup list = watch.findViewById(R.id.rv_iptv_playlist);
        // contains rather than an exact list, since rows may show texts besides the names.
        await("playlists listed", () -> shownTexts(list).contains("World") && shownTexts(list).contains("Kids"));
        return watch;
    }

    @Test
    public void addedPlaylistsAreListedOpenAndDeleteAll() throws Exception {
        WatchPlayListActivity watch = watchListOfTwo();
        ViewGroup list = watch.findViewById(R.id.rv_iptv_playlist);

        row(list, "Kids").performClick();
        Intent opened = nextStarted();
        assertEquals(M3uCategoryListActivity.class.getName(), opened.getComponent().getClassName());
        // The channel list gets the playlist's name in the "playListName" extra.
        assertEquals("Kids", opened.getStringExtra("playListName"));

        // Delete turns on delete mode; a second click asks to delete all.
        watch.findViewById(R.id.btn_delete).performClick();
        // The second click on the same button, now in delete mode, asks to delete all.
        watch.findViewById(R.id.btn_delete).performClick();
        // The dialog's confirm button shares the btn_delete id, so it is looked up in the dialog,
        // not the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        // The toast is awaited because deletion ends after the click.
        await("all deleted", () -> "All items deleted".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(shownTexts(watch.getWindow().getDecorView()).contains("No playlists yet"));
        assertTrue(shownTexts(list).isEmpty());
    }

    private static void pressOk(Window window) {
        // superDispatchKeyEvent hands the keys to the window's views, past the activity's own key
        // handling. Both down and up are sent, since a focused view clicks on the center key's
        // release.
        window.superDispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        window.superDispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        // Runs what the click posted, such as showing the confirm dialog.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void removingOnePlaylistKeepsTheOther() throws Exception {
        WatchPlayListActivity watch = watchListOfTwo();
        ViewGroup list = watch.findViewById(R.id.rv_iptv_playlist);
        // Delete turns on delete mode, where each row has its delete button.
        watch.findViewById(R.id.btn_delete).performClick();
        // Lets the rows rebind with their delete buttons before one is looked up.
        ShadowLooper.idleMainLooper();
        // The remote's OK on Kids' delete button, then on the dialog's confirm button.
        row(list, "Kids").findViewById(R.id.btn_delete).requestFocus();
        pressOk(watch.getWindow());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).requestFocus();
        // The confirm goes to the dialog's own window, where its button has focus.
        pressOk(ShadowDialog.getLatestDialog().getWindow());
        await("Kids removed", () -> !shownTexts(list).contains("Kids") && shownTexts(list).contains("World"));

        // The stored table may lag the screen, so its row count is awaited separately.
        await("Kids gone from the store", () -> LitePal.findAll(IptvPlayList.class).size() == 1);
        assertEquals("World", LitePal.findAll(IptvPlayList.class).get(0).getPlayListName());
    }
}
