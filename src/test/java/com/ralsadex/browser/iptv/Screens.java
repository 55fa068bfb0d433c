/*
 * Helpers shared by the IPTV tests. follow builds and resumes the activity an intent names and
 * records its controller for teardown after the test. nextStarted, await and awaitTexts poll the
 * main looper in short slices for up to twenty seconds, and shownTexts and row read the visible
 * text of a view tree. Tests chain them: click, nextStarted, follow, then await or awaitTexts
 * before row.
 */
package com.ralsadex.browser.iptv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper of the IPTV and bookmark screens: starts the activities the screens ask for (as
 * HomeStart.follow does) and destroys them when the test ends, since these screens share static
 * buses; waits on the main looper; reads the texts a screen shows.
 */
public final class Screens extends ExternalResource {
    /**
     * Controllers are kept in start order; only follow adds to the list, and after() walks it
     * once.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Override
    protected void after() {
        for (ActivityController<? extends Activity> controller : started) {
            // Moves each activity through pause, stop and destroy in lifecycle order, so none
            // outlives its test on the shared static buses.
            controller.pause().stop().destroy();
        }
    }

    /** Starts the activity this intent names, created, started and resumed. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded by the name in the intent's component. The cast is
        // unchecked, so a mismatch with the caller's type only fails where the result is assigned.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        // Runs what the activity posted while starting up before it is handed back.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** The activity started next, once one is. */
    public static Intent nextStarted() throws InterruptedException {
        // peekNextStartedActivity looks without removing, and getNextStartedActivity then removes,
        // so each intent is returned once.
        await("an activity started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper (and the frames it draws) until the condition holds. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Each pass advances the looper by 20 ms and sleeps 5 ms of real time, giving background
        // work a chance to post. The loop gives up after twenty seconds of real time.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        // The condition is checked once more after the loop, so a result reached on the last pass
        // still passes; otherwise the assertion fails with the given message.
        assertTrue(what, condition.getAsBoolean());
    }

    /** Waits, as await does, until the view shows these texts; fails with what it shows. */
    public static void awaitTexts(View view, List<String> expected) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        // Lists are compared whole, with their order, so extra or reordered texts keep the loop
        // going.
        while (!shownTexts(view).equals(expected) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        // On timeout assertEquals reports both the expected and the shown lists.
        org.junit.Assert.assertEquals(expected, shownTexts(view));
    }

    /** The texts of the text views shown under this view, in layout order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false unless the view and all its ancestors are visible and attached, so
        // hidden branches add nothing.
        if (view == null || !view.isShown()) {
            return texts;
        }
        // Empty texts are skipped: a row with a title "Goal TV" and an empty subtitle gives just
        // ["Goal TV"].
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, depth first, which is the layout order the
            // lists are compared in.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The shown row of the list whose texts include this one. */
    public static View row(ViewGroup list, String text) {
        // Only the list's current child views are searched, and the first row whose texts contain
        // the text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure lists what the list shows, to tell a missing row from an unloaded list.
        throw new AssertionError("no row " + text + " in " + shownTexts(list));
    }
}
