/*
 * Checks the download guide opened from the home page's QR button. The guide's entries are written
 * into the recommend settings as a JSON list before the page opens. Each press of next then moves
 * one entry on, and the press after the last entry finishes the activity.
 */
package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.activity.GuideDownloadMCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConfigManager;

/** The home page's QR button opens the download guide, which steps through its entries. */
@RunWith(RobolectricTestRunner.class)
public class GuideDownloadTest {

    @Test
    public void qrButtonOpensTheGuideAndNextStepsToTheEnd() throws Exception {
        // The guide's entries as the recommend settings keep them (no file of the sources writes them).
        ConfigManager.get(RuntimeEnvironment.getApplication(), "recommend").putString("iptv_guide_flag",
                "[{\"step\":1,\"title\":\"Scan the code\",\"poster\":\"\",\"posterRTL\":\"\"},"
                        + "{\"step\":2,\"title\":\"Open the app\",\"poster\":\"\",\"posterRTL\":\"\"}]");
        // Opened only after the entries are stored, so the first title shown is the first entry's.
        GuideDownloadMCActivity guide = HomeStart.openFromHome(R.id.qr_code_button);
        TextView title = guide.findViewById(R.id.tv_title);
        assertEquals("Scan the code", title.getText().toString());

        guide.findViewById(R.id.tb_next).performClick();
        assertEquals("Open the app", title.getText().toString());
        guide.findViewById(R.id.tb_next).performClick();
        // A second press of next, on the last of the two entries, finishes the guide instead of
        // showing another title.
        assertTrue(guide.isFinishing());
    }
}
