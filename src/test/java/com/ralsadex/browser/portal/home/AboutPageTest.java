package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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

/**
 * The about page, opened from the home page's settings: the installed version, and the release
 * notes the content backend serves.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void showsVersionAndReleaseNotes() throws Exception {
        AboutActivity about = HomeStart.follow(HomeStart.click(
                HomeStart.openFromHome(R.id.setting_button), R.id.settings_item_about));
        assertEquals("1.0", ((TextView) about.findViewById(R.id.portal_home_version_tv_empty)).getText().toString());
        for (int i = 0; i < 100 && about.releaseLogs.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the stand-in's notes for the installed build (820066)
        TextView notes = about.infoList.getAdapter().getView(0, null, about.infoList)
                .findViewById(R.id.portal_home_release_item_tv_desc);
        assertEquals("Parental control: block and allow lists with a password. Faster page loading.",
                notes.getText().toString());
    }
}
