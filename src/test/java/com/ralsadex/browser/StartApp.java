/*
 * Runs the app from its launcher entry in a TV landscape configuration and records where it ends
 * up. The launcher intent is resolved and handed to a loop that advances the main looper in fixed
 * steps. Whenever an activity queues another start, the loop replaces the current activity with
 * the new one. At the end, the last window is dumped as an image and a text list. The activity
 * trail is written in a finally block, so it exists even after a failure, and native graphics mode
 * is what gives the PNG real pixels.
 */
package com.ralsadex.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (not a test; surefire's default includes leave it out):
 * {@code mvn -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 * Starts the content-backend stand-in, then the manifest's MAIN/LAUNCHER activity, follows the
 * activities it starts for a few seconds of main-looper time, and writes under target/start/
 * screen.png (the last screen's window drawn into a bitmap, a showing dialog over it), texts.txt
 * (the texts of the visible TextViews, then those of the dialog) and activities.txt (the
 * activities in the order they started, and the failure if one stopped the start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class StartApp {
    /**
     * 80 steps of 100 ms make eight seconds of looper time, and each step also sleeps 30 ms of
     * real time, about 2.4 seconds in all.
     */
    private static final int STEPS = 80;
    private static final Duration STEP = Duration.ofMillis(100);

    @Test
    public void start() throws Exception {
        StubServer.start();
        File out = new File("target/start");
        out.mkdirs();
        for (String name : new String[]{"screen.png", "texts.txt", "activities.txt"}) {
            new File(out, name).delete(); // nothing left from an earlier run
        }
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so another package's launcher entry cannot be
        // picked.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        if (info == null) {
            throw new AssertionError("the manifest declares no MAIN/LAUNCHER activity");
        }
        // Making the intent explicit gives launch a component to read the class from, and
        // FLAG_ACTIVITY_NEW_TASK matches how a launcher starts an app.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        List<String> trail = new ArrayList<>();
        try {
            follow(app, launcher, trail, out);
        } catch (Throwable e) {
            trail.add("failed: " + e);
            throw e;
        } finally {
            // Because this is in finally, the trail up to and including any failure line is saved
            // however start ends.
            Files.write(new File(out, "activities.txt").toPath(), trail, StandardCharsets.UTF_8);
            System.out.println("StartApp: " + String.join(" -> ", trail) + "; wrote " + out.getAbsolutePath());
        }
    }

    private static void follow(Application app, Intent launcher, List<String> trail, File out) throws Exception {
        // launch adds the class name to the trail before building, so if the build fails the trail
        // still shows which activity it was.
        ActivityController<? extends Activity> current = launch(launcher, trail);
        for (int i = 0; i < STEPS; i++) {
            // idleFor moves the simulated clock forward by STEP and runs the delayed messages that
            // fall due in that time.
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            // Background work (requests to the stand-in) gets real time to post its results back.
            Thread.sleep(30);
            Intent next = shadowOf(app).getNextStartedActivity();
            // Starts queued during the step are drained in order, and each one replaces the
            // current activity, so when several are queued only the last stays current.
            while (next != null) {
                // An implicit intent is resolved through the package manager; one that nothing
                // handles is recorded and skipped rather than ending the run.
                if (next.getComponent() == null) {
                    ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
                    if (target == null) {
                        trail.add("(no activity for " + next + ")");
                        next = shadowOf(app).getNextStartedActivity();
                        continue;
                    }
                    next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
                }
                // The old activity is paused and stopped as when a new one covers it, and
                // destroyed only if it is finishing, so activities still on the back stack stay
                // stopped.
                Activity previous = current.get();
                current.pause().stop();
                if (previous.isFinishing()) {
                    current.destroy();
                }
                current = launch(next, trail);
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        // A final full idle runs any remaining due work before the screen is captured.
        shadowOf(Looper.getMainLooper()).idle();

        Activity last = current.get();
        View decor = last.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already have been dismissed, so it is drawn only while it is
        // showing and has a window.
        View dialogDecor = dialog != null && dialog.isShowing() && dialog.getWindow() != null
                ? dialog.getWindow().getDecorView() : null;
        writePng(decor, dialogDecor, new File(out, "screen.png"));
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        if (dialogDecor != null) {
            texts.add("-- dialog --");
            collectTexts(dialogDecor, texts);
        }
        Files.write(new File(out, "texts.txt").toPath(), texts, StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent, List<String> trail) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        trail.add(name);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The window drawn into a bitmap, with a showing dialog's window drawn centred over it. */
    private static void writePng(View view, View dialog, File file) throws IOException {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        // The display size is used only when the decor was never laid out (width or height 0);
        // measuring EXACTLY at that size then gives it the full screen.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
        }
        // After that fallback the bitmap matches the display: w960dp by h540dp at mdpi gives 960
        // by 540 pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (dialog != null) {
            if (dialog.getWidth() == 0 || dialog.getHeight() == 0) {
                // AT_MOST lets the dialog keep its wrapped size, up to the full screen.
                dialog.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
            }
            // The semi-transparent black fill dims the whole activity image before the dialog is
            // drawn over it.
            canvas.drawColor(0x99000000);
            // For example, a 400-pixel-wide dialog on the 960-pixel bitmap is shifted (960 - 400)
            // / 2 = 280 pixels, and the vertical offset works the same way.
            canvas.translate((bitmap.getWidth() - dialog.getWidth()) / 2f, (bitmap.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        try (OutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // An invisible or gone view is skipped along with all of its children, so only what is on
        // screen gets listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones are dropped, so empty TextViews add no empty lines.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
