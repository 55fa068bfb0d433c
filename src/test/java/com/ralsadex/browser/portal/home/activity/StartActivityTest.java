/*
 * Drives the first-run start screen under Robolectric. Clicking its start button must open the
 * main page, finish the start screen and set the "usedBefore" flag in shared preferences. After
 * that, a fresh launch of HomePageActivity goes straight to the main page. Started intents are
 * read back from the shadow application in start order, and each getNextStartedActivity call
 * consumes one.
 */
package com.ralsadex.browser.portal.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralsadex.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void startButtonOpensTheHomePageAndIsRemembered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The terms and privacy names are set into the sentence's links.
        assertEquals(activity.getString(R.string.portal_home_legal_terms),
                ((TextView) activity.findViewById(R.id.browse_here_conditions)).getText().toString());
        // A fresh Robolectric application has no stored flag, so the default false is read here;
        // this proves that the click below is what sets it.
        assertFalse(app.getSharedPreferences("explorer_oversea", Context.MODE_PRIVATE).getBoolean("usedBefore", false));

        activity.findViewById(R.id.portal_home_start_btn_start).performClick();
        // The click's work may be posted to the paused main looper, so idling it runs that work
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(app.getSharedPreferences("explorer_oversea", Context.MODE_PRIVATE).getBoolean("usedBefore", false));
        // A later start goes straight on to the home page.
        ActivityController<HomePageActivity> homeController = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity home = homeController.get();
        // Polls the activity's navigated flag. Each pass advances the main looper by 50 ms and
        // also sleeps 20 ms of real time, so work finishing off the main thread can land. The loop
        // gives up after 100 passes, about 7 s, so a failure shows up as the assertion below and
        // not as a hang.
        for (int i = 0; i < 100 && !home.navigated; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), again.getComponent().getClassName());
        // The home page starts.
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, again).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        // The launch state is shared by every launch: a launcher left alive would take the next one's ready event.
        homeController.pause().stop().destroy();
    }
}
