package com.ralsadex.browser.iptv;

import static com.ralsadex.browser.iptv.Screens.await;
import static com.ralsadex.browser.iptv.Screens.nextStarted;
import static com.ralsadex.browser.iptv.Screens.awaitTexts;
import static com.ralsadex.browser.iptv.Screens.row;
import static com.ralsadex.browser.iptv.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.widget.BaseGridView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.iptv.activity.AddPlayUrlActivity;
import com.ralsadex.browser.iptv.activity.M3uCategoryListActivity;
import com.ralsadex.browser.iptv.activity.PlayIptvActivity;
import com.ralsadex.browser.iptv.activity.SearchM3uActivity;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** M3U playlists from the home page's IPTV button, served by the stand-in (stubs/server/routes_m3u.py). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class M3uPlaylistTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Rule
    public final Screens screens = new Screens();

    /** The add screen's M3U dialog, filled in and confirmed. */
    static Dialog addM3u(AddPlayUrlActivity add, String file, String name) {
        add.findViewById(R.id.portal_iptv_btn_cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_url)).setText(StubServer.baseUrl() + "iptv/m3u/" + file);
        ((EditText) dialog.findViewById(R.id.playlist_name)).setText(name);
        dialog.findViewById(R.id.btn_ok).performClick();
        return dialog;
    }

    @Test
    public void addingAPlaylistListsItsGroupsAndPlaysAChannel() throws Exception {
        AddPlayUrlActivity add = screens.follow(HomeStart.click(HomeStart.open(), R.id.iptv_button));
        addM3u(add, "world.m3u", "World");
        M3uCategoryListActivity channels = screens.follow(nextStarted());

        ViewGroup tabs = channels.findViewById(R.id.portal_iptv_h_gv_tabLayout);
        ViewGroup list = channels.findViewById(R.id.portal_iptv_vgv);
        awaitTexts(tabs, Arrays.asList("All channels", "News", "Sports", "Music"));
        awaitTexts(list, Arrays.asList("News One HD", "World News Two", "Sport Arena", "Goal TV", "Radio Jazz"));
        assertEquals("World", ((TextView) channels.findViewById(R.id.portal_iptv_tv_title)).getText().toString());

        ((BaseGridView) tabs).setSelectedPosition(2);
        awaitTexts(list, Arrays.asList("Sport Arena", "Goal TV"));

        row(list, "Goal TV").findViewById(R.id.portal_home_search_recycle_item).performClick();
        PlayIptvActivity player = screens.follow(nextStarted());
        PlayerView view = player.findViewById(R.id.player_view);
        await("the channel plays", () -> view.getPlayer() != null && view.getPlayer().getCurrentMediaItem() != null);
        assertEquals(StubServer.baseUrl() + "iptv/live/sport2.ts",
                view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void aUrlThatIsNoPlaylistShowsTheErrorAndNoWebAddressIsWarned() throws Exception {
        AddPlayUrlActivity add = screens.follow(HomeStart.click(HomeStart.open(), R.id.iptv_button));
        Dialog edit = addM3u(add, "none.m3u", "Nothing");
        await("error shown", () -> ShadowDialog.getLatestDialog() != edit && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Loading failed"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // An address that is no web address is refused before any fetch, with the warning.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) edit.findViewById(R.id.edit_url)).setText("ftp://127.0.0.1/list.m3u");
        edit.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup warning = (ViewGroup) ShadowToast.getLatestToast().getView();
        assertEquals("Please check the address and try again", ((TextView) warning.getChildAt(0)).getText().toString());
    }

    @Test
    public void searchFromTheChannelListFindsChannelsByPartOfTheirName() throws Exception {
        AddPlayUrlActivity add = screens.follow(HomeStart.click(HomeStart.open(), R.id.iptv_button));
        addM3u(add, "world.m3u", "World");
        M3uCategoryListActivity channels = screens.follow(nextStarted());
        channels.findViewById(R.id.portal_iptv_rl_search).performClick();
        SearchM3uActivity search = screens.follow(nextStarted());

        ((EditText) search.findViewById(R.id.searchField)).setText("news");
        ViewGroup results = search.findViewById(R.id.vg_search_list);
        awaitTexts(results, Arrays.asList("News One HD", "World News Two"));
        ((EditText) search.findViewById(R.id.searchField)).setText("jazz");
        awaitTexts(results, Arrays.asList("Radio Jazz"));

        row(results, "Radio Jazz").performClick();
        Intent play = nextStarted();
        assertEquals(PlayIptvActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Music", play.getStringExtra("groupListName"));
    }
}
