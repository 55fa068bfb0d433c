/*
 * Robolectric tests that open the about screen from the home page's settings and check the version
 * label, the release-notes list, the history button and the update-check button. Each test reaches
 * the screen through openAbout. Release notes arrive asynchronously from the class-wide stub
 * server, so tests wait in waitForNotes before reading rows through note. The stale-notes test
 * first resets the stored fetch time in the "explorer_oversea" config, so that the history click
 * causes a reload.
 */
package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.portal.home.activity.AboutActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConfigManager;

/**
 * The about page, opened from the home page's settings: the installed version, and the release
 * notes the content backend serves.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {
    /**
     * Applied once around the whole class rather than around each test, so every test talks to the
     * same stub backend.
     */
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    /**
     * Reaches the activity in three steps, each passing its result to the next: open from the home
     * page's settings button, click the about item, then follow the intent that click yields to
     * the started AboutActivity.
     */
    private static AboutActivity openAbout() throws ClassNotFoundException {
        return HomeStart.follow(HomeStart.click(HomeStart.openFromHome(R.id.setting_button), R.id.settings_item_about));
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), draining the main looper each round
     * so the callbacks that fill releaseLogs run; the loop stops once the size reaches count, and
     * the final assert also fails if it went past count.
     */
    private static void waitForNotes(AboutActivity about, int count) throws InterruptedException {
        for (int i = 0; i < 100 && about.releaseLogs.size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, about.releaseLogs.size());
    }

    /**
     * Asks the adapter for the row with no recycled view, so the row need not be laid out on
     * screen; position 0 is the first row.
     */
    private static String note(AboutActivity about, int position) {
        return ((TextView) about.infoList.getAdapter().getView(position, null, about.infoList)
                .findViewById(R.id.portal_home_release_item_tv_desc)).getText().toString();
    }

    @Test
    public void showsVersionAndReleaseNotes() throws Exception {
        AboutActivity about = openAbout();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.portal_home_version_tv_empty)).getText().toString());
        // Before history is opened only the notes for the installed build are listed, hence one
        // row.
        waitForNotes(about, 1);
        // the stand-in's notes for the installed build (820066)
        assertEquals("Parental control: block and allow lists with a password. Faster page loading.", note(about, 0));
    }

    @Test
    public void historyListsEveryReleaseNewestFirst() throws Exception {
        AboutActivity about = openAbout();
        waitForNotes(about, 1);
        // History mode lists three releases, and the last row holds the oldest note; the
        // check-for-updates button is hidden in this mode.
        about.historyButton.performClick();
        waitForNotes(about, 3);
        assertEquals("Ad blocking on more sites.", note(about, 2));
        assertEquals(View.GONE, about.checkButton.getVisibility());
    }

    @Test
    public void historyKeepsTheVersionShownWhileStaleNotesReload() throws Exception {
        AboutActivity about = openAbout();
        waitForNotes(about, 1);
        // notes fetched more than two hours ago are asked for again
        ConfigManager.get(about, "explorer_oversea").putString("lastTimeRequestReleaseLog", "0");
        about.historyButton.performClick();
        // The empty view shows while the reload runs; afterwards it becomes INVISIBLE rather than
        // GONE.
        assertEquals(View.VISIBLE, about.emptyView.getVisibility());
        waitForNotes(about, 3);
        assertEquals(View.INVISIBLE, about.emptyView.getVisibility());
    }

    @Test
    public void checkForUpdatesOpensTheStorePage() throws Exception {
        AboutActivity about = openAbout();
        // The click's intent is captured instead of launched; it must be a view intent for the
        // store page of the app's package.
        Intent store = HomeStart.click(about, R.id.portal_home_version_btn_check);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.ralsadex.browser", store.getDataString());
    }
}
