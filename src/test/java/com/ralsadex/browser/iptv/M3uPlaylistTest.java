/*
 * Robolectric tests of the IPTV screens on a landscape television configuration, each starting
 * from the home page's IPTV button. addM3u fills in and confirms the add screen's playlist dialog,
 * and screens.follow turns each intent that nextStarted returns into the activity it starts.
 * Through these, the add screen leads to the channel list, then to search or the player, in that
 * order. The playlist's group and channel names and the stream URLs come from the server rule's
 * files. Other tests cover a failed fetch, a refused address, a playlist URL sent over the phone
 * WebSocket, and the rounded-corner logo transform on its own.
 */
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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.widget.BaseGridView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.iptv.activity.AddPlayUrlActivity;
import com.ralsadex.browser.iptv.activity.M3uCategoryListActivity;
import com.ralsadex.browser.iptv.activity.PlayIptvActivity;
import com.ralsadex.browser.iptv.activity.SearchM3uActivity;

import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.BitmapStore;
import unnamed.RoundedCornerTransform;
import unnamed.WebMessageManager;

/** M3U playlists from the home page's IPTV button, served by the stand-in (stubs/server/routes_m3u.py). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class M3uPlaylistTest {
    /**
     * Class-wide server rule that serves the iptv/m3u playlists and the iptv/live streams under
     * StubServer.baseUrl().
     */
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    /**
     * Per-test rule; its follow method returns the activity an intent starts, typed as the caller
     * needs.
     */
    @Rule
    public final Screens screens = new Screens();

    /** The add screen's M3U dialog, filled in and confirmed. */
    static Dialog addM3u(AddPlayUrlActivity add, String file, String name) {
        // Clicking portal_iptv_btn_cancel is what opens the playlist dialog, so it must come
        // before the dialog is read back.
        add.findViewById(R.id.portal_iptv_btn_cancel).performClick();
        // The dialog just opened is the latest one, and its fields are found in its own view tree.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_url)).setText(StubServer.baseUrl() + "iptv/m3u/" + file);
        ((EditText) dialog.findViewById(R.id.playlist_name)).setText(name);
        // The dialog is returned so that callers can refill and resubmit it, or tell it apart from
        // an error dialog.
        dialog.findViewById(R.id.btn_ok).performClick();
        return dialog;
    }

    /** Adds world.m3u from the home page, checks its groups and channels, and opens Sports. */
    private ViewGroup addWorldAndOpenSports() throws Exception {
        // Opens the home page, clicks the IPTV button and follows the activity that click starts.
        AddPlayUrlActivity add = screens.follow(HomeStart.click(HomeStart.open(), R.id.iptv_button));
        addM3u(add, "world.m3u", "World");
        // A successful load starts the channel list, the next started activity.
        M3uCategoryListActivity channels = screens.follow(nextStarted());

        ViewGroup tabs = channels.findViewById(R.id.portal_iptv_h_gv_tabLayout);
        ViewGroup list = channels.findViewById(R.id.portal_iptv_vgv);
        // The first tab lists every channel, and the groups follow it in playlist order.
        awaitTexts(tabs, Arrays.asList("All channels", "News", "Sports", "Music"));
        awaitTexts(list, Arrays.asList("News One HD", "World News Two", "Sport Arena", "Goal TV", "Radio Jazz"));
        // The title comes from the name typed into the dialog, not from the file name.
        assertEquals("World", ((TextView) channels.findViewById(R.id.portal_iptv_tv_title)).getText().toString());

        ((BaseGridView) tabs).setSelectedPosition(2);
        // Position 2 set above is Sports in the order All channels (0), News (1), Sports (2), so
        // the list narrows to that group's two channels.
        awaitTexts(list, Arrays.asList("Sport Arena", "Goal TV"));
        return list;
    }

    @Test
    public void addingAPlaylistListsItsGroupsAndPlaysAChannel() throws Exception {
        // The click goes to the row's inner portal_home_search_recycle_item view, which carries
        // the click handler.
        row(addWorldAndOpenSports(), "Goal TV").findViewById(R.id.portal_home_search_recycle_item).performClick();
        PlayIptvActivity player = screens.follow(nextStarted());
        PlayerView view = player.findViewById(R.id.player_view);
        // Polls until the player exists and has a media item, since the stream is set up after the
        // activity starts.
        await("the channel plays", () -> view.getPlayer() != null && view.getPlayer().getCurrentMediaItem() != null);
        // Goal TV's entry in world.m3u is the sport2.ts stream.
        assertEquals(StubServer.baseUrl() + "iptv/live/sport2.ts",
                view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void aUrlThatIsNoPlaylistShowsTheErrorAndNoWebAddressIsWarned() throws Exception {
        AddPlayUrlActivity add = screens.follow(HomeStart.click(HomeStart.open(), R.id.iptv_button));
        Dialog edit = addM3u(add, "none.m3u", "Nothing");
        // Compares by identity: the wait ends only when a dialog other than the form is showing.
        await("error shown", () -> ShadowDialog.getLatestDialog() != edit && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Loading failed"));
        // A failed load must start no activity.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // An address that is no web address is refused before any fetch, with the warning.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) edit.findViewById(R.id.edit_url)).setText("ftp://127.0.0.1/list.m3u");
        edit.findViewById(R.id.btn_ok).performClick();
        // Idles so the warning toast posted by the click exists before it is read.
        ShadowLooper.idleMainLooper();
        // The toast uses a custom view whose first child holds the text.
        ViewGroup warning = (ViewGroup) ShadowToast.getLatestToast().getView();
        assertEquals("Please check the address and try again", ((TextView) warning.getChildAt(0)).getText().toString());
    }

    @Test
    public void anUnreachablePlaylistShowsTheErrorAndEndsTheLoading() throws Exception {
        AddPlayUrlActivity add = screens.follow(HomeStart.click(HomeStart.open(), R.id.iptv_button));
        add.findViewById(R.id.portal_iptv_btn_cancel).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // Nothing listens on port 1, so the fetch fails.
        ((EditText) edit.findViewById(R.id.edit_url)).setText("http://127.0.0.1:1/world.m3u");
        // The URL points at port 1, so the fetch fails without any playlist file being involved.
        edit.findViewById(R.id.btn_ok).performClick();
        await("error shown", () -> ShadowDialog.getLatestDialog() != edit && ShadowDialog.getLatestDialog().isShowing());
        // After the error the ll_lottie loading view must be GONE, not left spinning.
        assertEquals(View.GONE, add.findViewById(R.id.ll_lottie).getVisibility());
    }

    @Test
    public void searchFromTheChannelListFindsChannelsByPartOfTheirName() throws Exception {
        AddPlayUrlActivity add = screens.follow(HomeStart.click(HomeStart.open(), R.id.iptv_button));
        addM3u(add, "world.m3u", "World");
        M3uCategoryListActivity channels = screens.follow(nextStarted());
        // The search field on the channel list opens SearchM3uActivity.
        channels.findViewById(R.id.portal_iptv_rl_search).performClick();
        SearchM3uActivity search = screens.follow(nextStarted());

        ((EditText) search.findViewById(R.id.searchField)).setText("news");
        ViewGroup results = search.findViewById(R.id.vg_search_list);
        // Matching ignores case, since "news" finds "News One HD" and "World News Two" but no
        // channel of another group.
        awaitTexts(results, Arrays.asList("News One HD", "World News Two"));
        ((EditText) search.findViewById(R.id.searchField)).setText("jazz");
        // A new query replaces the earlier results instead of adding to them.
        awaitTexts(results, Arrays.asList("Radio Jazz"));

        row(results, "Radio Jazz").performClick();
        // Clicking a result starts the player directly; the intent is read without following it.
        Intent play = nextStarted();
        assertEquals(PlayIptvActivity.class.getName(), play.getComponent().getClassName());
        // The groupListName extra carries the group of the picked channel, Music for Radio Jazz.
        assertEquals("Music", play.getStringExtra("groupListName"));
    }

    @Test
    public void downOnThePlayerPlaysTheGroupsNextChannel() throws Exception {
        row(addWorldAndOpenSports(), "Sport Arena").findViewById(R.id.portal_home_search_recycle_item).performClick();
        PlayIptvActivity player = screens.follow(nextStarted());
        PlayerView view = player.findViewById(R.id.player_view);
        // The loading view goes once the channel is ready; until then a switch is held back.
        await("the channel ready", () -> player.findViewById(R.id.portal_loading_anim).getVisibility() != View.VISIBLE);
        // Sport Arena's entry is the sport1.ts stream.
        assertEquals(StubServer.baseUrl() + "iptv/live/sport1.ts",
                view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());

        // DPAD_DOWN moves to the next channel of the playing group, from Sport Arena (sport1) to
        // Goal TV (sport2).
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        // String.valueOf keeps the poll from throwing while the new media item's URI is still
        // missing.
        await("the next channel plays", () -> (StubServer.baseUrl() + "iptv/live/sport2.ts").equals(
                String.valueOf(view.getPlayer().getCurrentMediaItem().localConfiguration.uri)));
        // The title view follows the switch as well.
        assertEquals("Goal TV", ((TextView) player.findViewById(R.id.portal_media_title)).getText().toString());
    }

    /** The switch overlay's channel logo is see-through outside its rounded corners. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSwitchLogosCornersAreSeeThrough() {
        // A 120 by 72 bitmap filled opaque white, so any transparent pixel can only come from the
        // transform; the NATIVE graphics mode makes the pixel reads real.
        Bitmap logo = Bitmap.createBitmap(120, 72, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.WHITE);
        // The output size passed in matches the input, so only the corners should change.
        Bitmap rounded = new RoundedCornerTransform().transform(new BitmapPoolAdapter(), logo, 120, 72);
        // The top-left corner lies outside the rounded edge, so its alpha must be 0.
        assertEquals(0, Color.alpha(rounded.getPixel(0, 0)));
    }

    @Test
    public void aPlaylistUrlSentFromThePhoneIsAdded() throws Exception {
        AddPlayUrlActivity add = screens.follow(HomeStart.click(HomeStart.open(), R.id.iptv_button));
        add.findViewById(R.id.portal_iptv_btn_cancel).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // The manager returned by BitmapStore.getManager owns the server that the phone page
        // connects to.
        WebMessageManager phoneInput = BitmapStore.getManager();
        // Polls until targetServer exists and reports a bound port above 0, because the client
        // needs that port to connect.
        await("the phone's server up", () -> phoneInput.targetServer != null && phoneInput.targetServer.getPort() > 0);
        // The phone page's client (assets/index.html) sends what is typed there.
        WebSocketClient phone = new WebSocketClient(URI.create("ws://127.0.0.1:" + phoneInput.targetServer.getPort())) {
            // The callbacks are empty because this client only sends.
            @Override public void onOpen(ServerHandshake handshake) { }
            @Override public void onMessage(String message) { }
            @Override public void onClose(int code, String reason, boolean remote) { }
            @Override public void onError(Exception e) { }
        };
        // Waits up to 10 seconds for the WebSocket handshake and fails the test if it does not
        // finish.
        assertTrue(phone.connectBlocking(10, TimeUnit.SECONDS));
        String sent = StubServer.baseUrl() + "iptv/m3u/world.m3u";
        // The sent text is the raw playlist URL with no framing around it.
        phone.send(sent);
        EditText url = form.findViewById(R.id.edit_url);
        // The received URL lands in the field's hint, not in its text.
        await("the phone's URL in the form", () -> sent.equals(String.valueOf(url.getHint())));
        phone.closeBlocking();

        // The remote's focus coming back onto the URL field takes the URL; the user names the list.
        form.findViewById(R.id.btn_ok).requestFocus();
        // Focus is first moved to btn_ok so that this call is a real focus change onto the URL
        // field.
        url.requestFocus();
        // On that focus change the hint has become the field's text.
        assertEquals(sent, url.getText().toString());
        ((EditText) form.findViewById(R.id.playlist_name)).setText("World");
        // Confirming works as in addM3u, and the channel list follows.
        form.findViewById(R.id.btn_ok).performClick();
        M3uCategoryListActivity channels = screens.follow(nextStarted());
        awaitTexts(channels.findViewById(R.id.portal_iptv_vgv),
                Arrays.asList("News One HD", "World News Two", "Sport Arena", "Goal TV", "Radio Jazz"));
        assertEquals("World", ((TextView) channels.findViewById(R.id.portal_iptv_tv_title)).getText().toString());
    }
}
