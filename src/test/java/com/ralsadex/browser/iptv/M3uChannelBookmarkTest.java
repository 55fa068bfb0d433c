/*
 * Drives the app from the home page's IPTV button to the bookmark screen. A playlist is added
 * through the shared addM3u helper and a channel row's bookmark control is clicked. The channel
 * list's bookmark button then opens the bookmark screen, whose pages must list that channel.
 * Screens starts every activity an intent names and destroys it after the test, and StubServer's
 * class rule serves the playlist to every test of the class.
 */
package com.ralsadex.browser.iptv;

import static com.ralsadex.browser.iptv.M3uPlaylistTest.addM3u;
import static com.ralsadex.browser.iptv.Screens.nextStarted;
import static com.ralsadex.browser.iptv.Screens.await;
import static com.ralsadex.browser.iptv.Screens.awaitTexts;
import static com.ralsadex.browser.iptv.Screens.row;
import static com.ralsadex.browser.iptv.Screens.shownTexts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.iptv.activity.AddPlayUrlActivity;
import com.ralsadex.browser.iptv.activity.M3uCategoryListActivity;

import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** An M3U channel bookmarked from its playlist's channel list, found in the bookmark screen's IPTV tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class M3uChannelBookmarkTest {
    /**
     * A class rule wraps all tests of this class at once, so the server lives across them.
     */
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    /**
     * An instance rule: each test gets a new Screens, whose after() tears down only the activities
     * that test followed.
     */
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void aBookmarkedChannelIsListedInTheIptvBookmarks() throws Exception {
        AddPlayUrlActivity add = screens.follow(HomeStart.click(HomeStart.open(), R.id.iptv_button));
        addM3u(add, "world.m3u", "World");
        M3uCategoryListActivity channels = screens.follow(nextStarted());
        ViewGroup list = channels.findViewById(R.id.portal_iptv_vgv);
        // The rows appear only after the playlist is loaded, and row() throws if the text is not
        // shown yet, so the test waits here first.
        await("channels listed", () -> shownTexts(list).contains("Goal TV"));

        row(list, "Goal TV").findViewById(R.id.portal_iptv_fl_fragment_bookmarks).performClick();
        // String.valueOf turns the toast's CharSequence into a String, since assertEquals would
        // not count another CharSequence class as equal to the expected String.
        assertEquals("Added to bookmarks", String.valueOf(ShadowToast.getTextOfLatestToast()));
        channels.findViewById(R.id.portal_iptv_rl_bookmark).performClick();
        // nextStarted takes the intent off the queue, so a later call waits for a newer one.
        Intent opened = nextStarted();
        // The bookmark screen opens on its IPTV tab (type 1), which takes the remote's focus.
        assertEquals(1, opened.getIntExtra("into_bookmarks_type", 0));
        Activity bookmarks = screens.follow(opened);
        bookmarks.findViewById(R.id.portal_home_iptv_title).requestFocus();
        ViewGroup pages = bookmarks.findViewById(R.id.nav_host_fragment);
        // awaitTexts wants the exact list, so the IPTV page must show Goal TV and no other
        // non-empty text.
        awaitTexts(pages, Arrays.asList("Goal TV"));
    }
}
