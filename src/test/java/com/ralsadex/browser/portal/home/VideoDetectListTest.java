/*
 * Opens settings, then the video detection page, and checks its two controls. The first is the
 * list of sites left out of detection, where picking a site removes it from the list and from the
 * LitePal store. The second is the switch that turns detection off for all sites. Work finishes
 * asynchronously, so settle alternates looper idles and short sleeps, and loops repeat it until
 * rows appear or disappear.
 */
package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.VideoDetect;
import com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConfigManager;

/** Settings' video detection page, opened from the home page's settings button. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetectListTest {
    /**
     * Ten rounds of idle plus a 30 ms sleep, about 300 ms, so background work can post its results
     * and the main looper can run them.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /**
     * Returns the settings activity, because the detection page's views are found on it.
     */
    private static Activity openDetectionPage() throws Exception {
        Activity settings = HomeStart.openFromHome(R.id.setting_button);
        settings.findViewById(R.id.settings_detect_manager).performClick();
        settle();
        return settings;
    }

    @Test
    public void aListedSiteIsGivenBackToDetectionWhenPicked() throws Exception {
        LitePal.deleteAll(VideoDetect.class); // the stored rows outlive a test here
        VideoDetect site = new VideoDetect(); // as the browser page's detection button leaves a site out
        site.setUnVideoDetectWeb("video.example.com");
        site.save();

        Activity settings = openDetectionPage();
        settings.findViewById(R.id.settings_detect_list).performClick();
        settle();
        RecyclerView list = settings.findViewById(R.id.rv_list);
        // Up to 100 more settle rounds, about 30 seconds at most, until the list has loaded the
        // stored site.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            settle();
        }
        // Lays the list out by hand at 1920 by 1080, since there is no window to lay out the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1920, 1080);
        assertEquals("video.example.com", ((TextView) list.getChildAt(0).findViewById(R.id.bookmark_name)).getText().toString());

        list.getChildAt(0).performClick();
        // The row leaves the adapter at once on the click, while the stored row is removed later,
        // hence the loop that follows.
        assertEquals(0, list.getAdapter().getItemCount());
        for (int i = 0; i < 100 && LitePal.count(VideoDetect.class) > 0; i++) {
            settle();
        }
        assertEquals(0, LitePal.count(VideoDetect.class));
    }

    @Test
    public void theSwitchTurnsDetectionOffAndStaysOff() throws Exception {
        Activity settings = openDetectionPage();
        SettingSwitchItemView detection = settings.findViewById(R.id.setting_detect_control);
        // The title shows that this is the switch for detecting video on all sites.
        assertEquals(settings.getString(R.string.history_detect_all_sites), detection.titleView.getText().toString());

        detection.performClick();
        assertFalse(detection.switchStatus);
        // The preference is read with a default of true, so the test also fails if the switch
        // wrote nothing at all.
        assertFalse(ConfigManager.getInstance("").preferences.getBoolean("SHOULD_DETECT_VIDEO_ALL", true));
    }
}
