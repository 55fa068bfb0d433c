package com.ralsadex.browser.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.iptv.activity.BookMarkActivity;
import com.ralsadex.browser.model.data.Bookmark;
import com.ralsadex.browser.model.data.kotlin.VideoInfoTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.BookmarkEditDialog;

/** The bookmark screen from the home page's bookmark button: its tabs, deleting, importing by code. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** The bookmark screens share one delete-state bus: each test's screens go when it ends. */
    @After
    public void destroyStarted() {
        for (ActivityController<? extends Activity> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /** Starts the activity this intent names, as HomeStart.follow does, keeping its controller. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Runs the main looper (and the frames it draws) until the condition holds. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** The texts of the text views shown under this view, in layout order. */
    static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view == null || !view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The shown row of the list whose texts include this one. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + shownTexts(list));
    }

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

        BookMarkActivity bookmarks = follow(HomeStart.click(HomeStart.open(), R.id.book_mark_button));
        ViewGroup list = bookmarks.findViewById(R.id.rv_list);
        await("web bookmarks listed", () -> shownTexts(list).contains("News"));
        List<String> texts = shownTexts(list);
        assertTrue(texts.toString(), texts.indexOf("Weather") < texts.indexOf("News"));
        assertTrue(texts.contains("https://news.example/"));

        // The first click turns on delete mode, which shows each row's delete icon.
        bookmarks.findViewById(R.id.portal_home_btn_delete).performClick();
        await("delete icons shown", () -> row(list, "News").findViewById(R.id.item_operate).isShown());
        row(list, "News").findViewById(R.id.item_operate).performClick();
        await("deleted row gone", () -> !shownTexts(list).contains("News"));
        assertTrue(shownTexts(list).contains("Weather"));
        assertEquals(0, LitePal.where("url = ?", "https://news.example/").count(Bookmark.class));

        // The web video tab lists the saved video.
        bookmarks.findViewById(R.id.portal_home_video_title).requestFocus();
        await("video tab shown", () -> shownTexts(bookmarks.findViewById(R.id.nav_host_fragment)).contains("Clip"));
    }

    @Test
    public void shareCodeImportsAFolderThatOpensOnItsPages() throws Exception {
        BookMarkActivity bookmarks = follow(HomeStart.click(HomeStart.open(), R.id.book_mark_button));
        ViewGroup list = bookmarks.findViewById(R.id.rv_list);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // An unknown code: nothing is added and the failure is told.
        importCode(bookmarks, "NOPE00");
        await("failure told", () -> "Bookmark import failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        importCode(bookmarks, "BM2468");
        // The import shows as one folder dated with the share's creation day.
        await("imported folder listed", () -> shownTexts(list).contains("2026-11-02"));
        row(list, "2026-11-02").performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity imported = follow(opened);
        ViewGroup pages = imported.findViewById(R.id.rv_list);
        await("top pages listed", () -> shownTexts(pages).contains("Recipes"));
        assertTrue(shownTexts(pages).contains("News"));
        assertTrue(shownTexts(pages).contains("https://recipes.example/"));

        row(pages, "News").performClick();
        await("folder pages listed", () -> shownTexts(pages).contains("World"));
        assertTrue(shownTexts(pages).contains("https://daily.example/"));
        assertFalse(shownTexts(pages).contains("Recipes"));
    }

    private static void importCode(BookMarkActivity bookmarks, String code) {
        bookmarks.findViewById(R.id.portal_home_btn_import).performClick();
        ShadowLooper.idleMainLooper();
        BookmarkEditDialog dialog = (BookmarkEditDialog) ShadowDialog.getLatestDialog();
        dialog.binding.pinPassword1.setText(code);
        dialog.binding.btnImport.performClick();
    }
}
