/*
 * Launches the app's launcher activity as the system would and checks what the home page does
 * after start. On a first run it starts StartActivity and finishes. With a stored PIN it shows a
 * PIN dialog that blocks navigation until the right PIN is typed. A sequence of remote-control
 * number keys flips a debug preference. Every launched controller is recorded so the after-method
 * can tear it down, and waitReady drives the main looper until the activity reports ready or
 * navigated.
 */
package com.ralsadex.browser.portal.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.PinDialog;
import unnamed.PinKeyClickListener;
import unnamed.PinKeypadAdapter;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    /**
     * Each controller that launch built, in order; JUnit creates a new test instance per test, so
     * the list starts empty each time.
     */
    private final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

    /** The launch state is shared by every launch, so an activity left alive would take its ready event. */
    @After
    public void destroyLaunched() {
        for (ActivityController<? extends Activity> controller : launched) {
            // Takes each activity through pause, stop and destroy, the lifecycle order that
            // follows a resumed state.
            controller.pause().stop().destroy();
        }
    }

    /** The manifest's launcher intent, started as the system starts it. */
    private ActivityController<? extends Activity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Restricting the intent to the app's package makes resolveActivity return this app's
        // launcher entry.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // Setting the resolved class makes the intent explicit, matching the one the activity gets
        // from the system.
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // Class.forName throws ClassNotFoundException if the manifest's class is not on the test
        // classpath, so the launch fails early.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, so it is resumed
        // when returned.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller;
    }

    /** Main-looper time until the screen is ready (the config request has answered or failed). */
    private static void waitReady(HomePageActivity activity) throws InterruptedException {
        // Stops on either flag; at most 100 rounds of 50 ms of looper time plus a 20 ms real
        // sleep, so a request on another thread can answer, and the final idle runs anything the
        // last round posted.
        for (int i = 0; i < 100 && !activity.ready && !activity.navigated; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunGoesOnToStart() throws Exception {
        HomePageActivity activity = (HomePageActivity) launch().get();
        waitReady(activity);
        // getNextStartedActivity takes the earliest started intent not yet taken, so this is the
        // first activity the home page launched.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pinLockRefusesAWrongPin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the PIN is stored before the launch reads it.
        app.getSharedPreferences("sp_setting", Context.MODE_PRIVATE).edit().putString("pin_lock_password", "1234").commit();
        HomePageActivity activity = (HomePageActivity) launch().get();
        waitReady(activity);
        PinDialog dialog = activity.pinDialog;
        assertTrue(dialog.isShowing());
        // A dialog that is not cancelable cannot be dismissed with back, so a PIN must be entered.
        assertFalse(shadowOf(dialog).isCancelable());

        PinKeypadAdapter keypad = (PinKeypadAdapter) ((RecyclerView) dialog.binding.pinNumber).getAdapter();
        for (String key : new String[] {"9", "9", "9", "9"}) {
            // Keys go through the listener the keypad uses, with the keypad's RecyclerView as the
            // clicked view; the test expects a verdict after the fourth digit.
            new PinKeyClickListener(keypad, key).onClick((View) dialog.binding.pinNumber);
        }
        // The refused boxes are cleared 200 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(dialog.isShowing());
        assertFalse(activity.navigated);
        // A refused PIN starts nothing, so no started intent is waiting.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The stored PIN entered after the refusal is accepted, which shows the boxes were cleared
        // and entry began again.
        for (String key : new String[] {"1", "2", "3", "4"}) {
            new PinKeyClickListener(keypad, key).onClick((View) dialog.binding.pinNumber);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.navigated);
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void remoteKeySequenceFlipsDebugModel() throws Exception {
        HomePageActivity activity = (HomePageActivity) launch().get();
        // Event times are built by hand, each press 500 ms after the previous one; the same four
        // keys entered twice set the flag to "true" and then back to "false".
        int[] keys = {KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8};
        long time = 1000L;
        for (int round = 0; round < 2; round++) {
            for (int key : keys) {
                time += 500L;
                activity.onKeyDown(key, new KeyEvent(time, time, KeyEvent.ACTION_DOWN, key, 0));
            }
            // Read with an empty default, so a missing value fails in both rounds.
            String value = RuntimeEnvironment.getApplication().getSharedPreferences("recommend", Context.MODE_PRIVATE)
                .getString("debug_model_key", "");
            assertEquals(round == 0 ? "true" : "false", value);
        }
    }
}
