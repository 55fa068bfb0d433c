/*
 * Exercises the bookmark screen opened from the home page's bookmark button, against the stub
 * server. The Screens rule follows started activities and supplies helpers that poll for
 * conditions and find rows by their text. Tests first seed LitePal records the way other screens
 * would save them, then open the screen and switch tabs by moving focus to a tab title. After
 * deletes they check both the rendered rows and the database. Imports go through
 * BookmarkEditDialog with one share code the server knows and one it does not.
 */
package com.ralsadex.browser.bookmarks;

import static com.ralsadex.browser.iptv.Screens.await;
import static com.ralsadex.browser.iptv.Screens.row;
import static com.ralsadex.browser.iptv.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.iptv.Screens;
import com.ralsadex.browser.api.IptvApi;
import com.ralsadex.browser.iptv.activity.BookMarkActivity;
import com.ralsadex.browser.iptv.activity.IptvCommunityShareActivity;
import com.ralsadex.browser.iptv.activity.PlayIptvActivity;
import com.ralsadex.browser.model.data.Bookmark;
import com.ralsadex.browser.model.data.BookmarkFromImport;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.browser.model.data.kotlin.VideoInfoTable;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.BookMarkTutorialsDialog;
import unnamed.BookmarkEditDialog;

/** The bookmark screen from the home page's bookmark button: its tabs, deleting, importing by code. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Rule
    public final Screens screens = new Screens();

    @Test
    public void tabsListWhatWasSavedAndDeleteRemovesIt() throws Exception {
        // As the browser page's "add to favourites" saves them (the user model's id is "unknown").
        new Bookmark("unknown", "News", "https://news.example/", 1000L).save();
        new Bookmark("unknown", "Weather", "https://weather.example/", 2000L).save();
        VideoInfoTable video = new VideoInfoTable();
        video.setUserId("unknown");
        video.setVideoUrl("https://videos.example/clip.mp4");
        video.setVideoTitle("Clip");
        video.setDate(3000L);
        video.save();

        // The bookmark button must queue an activity start, or click fails; screens.follow then
        // builds that activity.
        BookMarkActivity bookmarks = screens.follow(HomeStart.click(HomeStart.open(), R.id.book_mark_button));
        ViewGroup list = bookmarks.findViewById(R.id.rv_list);
        // The list fills asynchronously, so it is polled before its texts are read again below.
        await("web bookmarks listed", () -> shownTexts(list).contains("News"));
        List<String> texts = shownTexts(list);
        // Rows come newest first: Weather, dated 2000, is listed above News, dated 1000.
        assertTrue(texts.toString(), texts.indexOf("Weather") < texts.indexOf("News"));
        assertTrue(texts.contains("https://news.example/"));

        // A bookmark opens on its page in the browser.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        // Clearing the queue means the next read can only return what the row click started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row(list, "News").performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowsePageActivity.class.getName(), page.getComponent().getClassName());
        // The page address is passed in the extra_url extra.
        assertEquals("https://news.example/", page.getStringExtra("extra_url"));

        // The first click turns on delete mode, which shows each row's delete icon.
        bookmarks.findViewById(R.id.portal_home_btn_delete).performClick();
        // The delete icons appear after posted work, so their visibility is polled.
        await("delete icons shown", () -> row(list, "News").findViewById(R.id.item_operate).isShown());
        row(list, "News").findViewById(R.id.item_operate).performClick();
        // Removal is checked on screen first, then in LitePal, where no row with that url may
        // remain.
        await("deleted row gone", () -> !shownTexts(list).contains("News"));
        assertTrue(shownTexts(list).contains("Weather"));
        assertEquals(0, LitePal.where("url = ?", "https://news.example/").count(Bookmark.class));

        // The web video tab lists the saved video.
        bookmarks.findViewById(R.id.portal_home_video_title).requestFocus();
        await("video tab shown", () -> shownTexts(bookmarks.findViewById(R.id.nav_host_fragment)).contains("Clip"));
    }

    @Test
    public void backFromAnotherTabShowsTheEmptyWebTabAgain() throws Exception {
        BookMarkActivity bookmarks = screens.follow(HomeStart.click(HomeStart.open(), R.id.book_mark_button));
        View pages = bookmarks.findViewById(R.id.nav_host_fragment);
        // The empty text is read from resources, so the check follows the app's own string.
        String empty = bookmarks.getString(R.string.bookmark_empty);
        await("empty web tab", () -> shownTexts(pages).contains(empty));
        // Focusing the video tab replaces the web tab's page, and the idle applies that switch
        // before Back is sent.
        bookmarks.findViewById(R.id.portal_home_video_title).requestFocus();
        ShadowLooper.idleMainLooper();

        // Back returns to the web tab, whose page is built anew.
        bookmarks.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        bookmarks.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertFalse(bookmarks.isFinishing());
        await("empty web tab again", () -> shownTexts(pages).contains(empty));
    }

    @Test
    public void shareCodeImportsAFolderThatOpensOnItsPages() throws Exception {
        BookMarkActivity bookmarks = screens.follow(HomeStart.click(HomeStart.open(), R.id.book_mark_button));
        ViewGroup list = bookmarks.findViewById(R.id.rv_list);
        // Clears queued starts so that the later read sees only the folder row's intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // An unknown code: nothing is added and the failure is told.
        importCode(bookmarks, "NOPE00");
        // getTextOfLatestToast is null before any toast shows, and valueOf turns that into the
        // text "null", so the comparison simply keeps polling.
        await("failure told", () -> "Bookmark import failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // The dialog's details link shows where a code comes from.
        bookmarks.findViewById(R.id.portal_home_btn_import).performClick();
        ShadowLooper.idleMainLooper();
        // The latest dialog is the import dialog opened just before, and its details link opens
        // the tutorials dialog on top of it.
        ShadowDialog.getLatestDialog().findViewById(R.id.pin_details).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BookMarkTutorialsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // BM2468 is a code the stub server knows, unlike NOPE00 above.
        importCode(bookmarks, "BM2468");
        // The import shows as one folder dated with the share's creation day.
        await("imported folder listed", () -> shownTexts(list).contains("2026-11-02"));
        // The folder row starts its own activity, which is read from the queue cleared earlier.
        row(list, "2026-11-02").performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity imported = screens.follow(opened);
        ViewGroup pages = imported.findViewById(R.id.rv_list);
        // The folder's activity lists the share's top level, which holds a page, Recipes with its
        // address, and a sub-folder, News.
        await("top pages listed", () -> shownTexts(pages).contains("Recipes"));
        assertTrue(shownTexts(pages).contains("News"));
        assertTrue(shownTexts(pages).contains("https://recipes.example/"));

        // Clicking a folder row replaces the list in the same activity with that folder's pages,
        // so Recipes goes and World appears.
        row(pages, "News").performClick();
        await("folder pages listed", () -> shownTexts(pages).contains("World"));
        assertTrue(shownTexts(pages).contains("https://daily.example/"));
        assertFalse(shownTexts(pages).contains("Recipes"));

        // Back on the bookmarks, delete mode offers the folder's delete, which drops the import.
        bookmarks.findViewById(R.id.portal_home_btn_delete).performClick();
        await("folder delete shown", () -> row(list, "2026-11-02").findViewById(R.id.item_operate).isShown());
        row(list, "2026-11-02").findViewById(R.id.item_operate).performClick();
        await("imported folder gone", () -> !shownTexts(list).contains("2026-11-02"));
        // Deleting the folder removes every BookmarkFromImport row saved under that code.
        assertEquals(0, LitePal.where("bookMarkCode = ?", "BM2468").count(BookmarkFromImport.class));
    }

    /**
     * Opens the import dialog, types the code into its first field and presses import without
     * waiting, so callers poll for the outcome.
     */
    private static void importCode(BookMarkActivity bookmarks, String code) {
        bookmarks.findViewById(R.id.portal_home_btn_import).performClick();
        ShadowLooper.idleMainLooper();
        // The cast holds only while the import button's dialog is the latest one shown.
        BookmarkEditDialog dialog = (BookmarkEditDialog) ShadowDialog.getLatestDialog();
        dialog.binding.pinPassword1.setText(code);
        dialog.binding.btnImport.performClick();
    }

    @Test
    public void iptvTabListsBookmarkedChannelsThatPlayAndDelete() throws Exception {
        // As a share-code import brings a bookmarked channel.
        M3uBean channel = new M3uBean();
        channel.setTitle("Goal TV");
        channel.setGroupName("Sports");
        channel.setPlayListName("World");
        channel.setVideoUrl("https://tv.example/goal.m3u8");
        // The bookmark flag of 1 is what puts the channel in the IPTV tab; the delete check later
        // looks for no row still carrying it.
        channel.setBookMark(1);
        channel.save();

        BookMarkActivity bookmarks = screens.follow(HomeStart.click(HomeStart.open(), R.id.book_mark_button));
        // Focusing the IPTV title switches the nav host to the channel page.
        bookmarks.findViewById(R.id.portal_home_iptv_title).requestFocus();
        ViewGroup pages = bookmarks.findViewById(R.id.nav_host_fragment);
        await("bookmarked channel listed", () -> shownTexts(pages).contains("Goal TV"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The id is looked up across the whole activity, so the first matching view, the only
        // channel's row, gets the click.
        bookmarks.findViewById(R.id.item_info_layout).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayIptvActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the channel's group name in the groupListName extra.
        assertEquals("Sports", play.getStringExtra("groupListName"));

        bookmarks.findViewById(R.id.portal_home_btn_delete).performClick();
        // findViewById can return null before delete mode builds the icon, hence the null check
        // inside the poll.
        await("delete mode", () -> bookmarks.findViewById(R.id.item_operate) != null && bookmarks.findViewById(R.id.item_operate).isShown());
        bookmarks.findViewById(R.id.item_operate).performClick();
        await("deleted channel gone", () -> !shownTexts(pages).contains("Goal TV"));
        // The database flag is polled separately, because its write may finish after the row has
        // already gone from the screen.
        await("bookmark cleared", () -> LitePal.where("bookMark = ?", "1").count(M3uBean.class) == 0);
    }

    @Test
    public void communityTabAsksForAShareWhoseServerPathIsHidden() throws Exception {
        // As the server's remote configuration turns the community on.
        IptvApi.updateCommunityServerEnable(true);
        M3uBean channel = new M3uBean();
        channel.setTitle("Goal TV");
        channel.setGroupName("Sports");
        channel.setVideoUrl("https://tv.example/goal.m3u8");
        channel.setBookMark(1);
        channel.save();

        BookMarkActivity bookmarks = screens.follow(HomeStart.click(HomeStart.open(), R.id.book_mark_button));
        View communityTab = bookmarks.findViewById(R.id.portal_home_iptv_community_title);
        assertTrue(communityTab.isShown());
        communityTab.requestFocus();
        ViewGroup pages = bookmarks.findViewById(R.id.nav_host_fragment);
        // Nothing shared yet: the tab asks for a share, and its button leads to the IPTV favourites.
        await("unlock asked", () -> shownTexts(pages).contains("Share a channel to unlock the community"));
        // The empty page's button switches to the IPTV favourites, where the seeded channel shows.
        bookmarks.findViewById(R.id.empty_btn).performClick();
        await("favourites shown", () -> shownTexts(pages).contains("Goal TV"));

        // Outside delete mode each channel's button shares it with the community.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        bookmarks.findViewById(R.id.item_operate).performClick();
        // The share screen is started for a result, so its intent is read from the activity's own
        // result queue rather than the application's.
        Activity share = screens.follow(shadowOf(bookmarks).getNextStartedActivityForResult().intent);
        assertTrue(share instanceof IptvCommunityShareActivity);
        // The community's paths are hidden strings, so no region comes and the share fails.
        share.findViewById(R.id.btn_submit).performClick();
        // showedToast matches any toast shown so far, not only the latest one.
        await("failure told", () -> ShadowToast.showedToast("Sharing failed, please try again"));
        // A failed share leaves the shared flag unset, so the community stays asking for a share.
        assertFalse(IptvApi.hasCommunityShared());
    }
}
