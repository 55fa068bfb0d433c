/*
 * Lets tests reach screens from the home page without a launcher or a consent screen. The consent
 * flag is stored first, then the home activity is built through its whole lifecycle, and clicks
 * are turned into the activity intent they queued, which is then built the same way. Every step
 * idles the main looper so posted work finishes before the next step reads state, and callers
 * chain opening, clicking and following in that order. A polling wait and a view-tree text search
 * serve assertions on content that appears later.
 */
package com.ralsadex.browser;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsadex.browser.portal.home.activity.MainPageActivity;

import java.util.function.Supplier;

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
        // commit returns only after the write, so the flag is stored before the activity is built
        // and reads it.
        app.getSharedPreferences("explorer_oversea", Context.MODE_PRIVATE).edit().putBoolean("usedBefore", true).commit();
        // setup takes the activity through create, start, postCreate, resume and visible in one
        // call.
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // Idling runs what the lifecycle posted to the main looper, so callers see the page after
        // its first round of work.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Clicks the view with this id in the activity and returns the intent of the activity that the click started. */
    public static Intent click(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        if (view == null) {
            // getResourceEntryName turns the numeric id into its resource name to make the message
            // readable.
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(viewId) + " in " + activity);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity pops the oldest queued intent, so an earlier start that was never
        // consumed would come back instead; tests clear the queue first where that matters.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("clicking " + activity.getResources().getResourceEntryName(viewId) + " started no activity");
        }
        return next;
    }

    /** Starts the activity that this intent names, as the system would, and returns it resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        // The intent must be explicit, because the class name is taken from its component.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the home page, clicks the view with this id and starts the activity the click asked for. */
    public static <T extends Activity> T openFromHome(int viewId) throws ClassNotFoundException {
        return follow(click(open(), viewId));
    }

    /** Idles the main looper until found gives a value (up to ten seconds) and returns it. */
    public static <T> T await(Supplier<T> found) throws InterruptedException {
        // 400 rounds of 25 ms give about ten seconds; null means keep waiting, so found must
        // return null rather than throw while the value is absent.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = found.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(25);
        }
        // One more look after the last sleep, so a value that appeared during it still counts.
        T value = found.get();
        assertNotNull("timed out", value);
        return value;
    }

    /** The shown view under root whose text is this, or null. */
    public static View find(View root, String text) {
        // An invisible or gone view hides its whole subtree, so its children are never searched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares by characters against any CharSequence, styled text included.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The search is depth-first, and the first match in child order wins.
                View hit = find(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
