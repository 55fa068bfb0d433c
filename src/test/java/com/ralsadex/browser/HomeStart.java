package com.ralsadex.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralsadex.browser.portal.home.activity.MainPageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: opens the home page the way the launcher reaches it after the consent screen
 * (explorer_oversea/usedBefore set), clicks one of its views and starts the activity that the
 * click asked for, as the system would.
 */
public final class HomeStart {
    private HomeStart() {
    }

    /** The home page, created, started and resumed, consent given before. */
    public static MainPageActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("explorer_oversea", Context.MODE_PRIVATE).edit().putBoolean("usedBefore", true).commit();
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Clicks the view with this id in the activity and returns the intent of the activity that the click started. */
    public static Intent click(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(viewId) + " in " + activity);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("clicking " + activity.getResources().getResourceEntryName(viewId) + " started no activity");
        }
        return next;
    }

    /** Starts the activity that this intent names, as the system would, and returns it resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the home page, clicks the view with this id and starts the activity the click asked for. */
    public static <T extends Activity> T openFromHome(int viewId) throws ClassNotFoundException {
        return follow(click(open(), viewId));
    }
}
