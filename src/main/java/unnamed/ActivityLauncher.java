/*
 * Wraps startActivity for code that has no Activity at hand. Every entry point funnels into
 * launch(Intent), which starts the screen from the application context and returns whether it
 * started.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

/**
 * Starts screens from the application context, so callers need no Activity at hand. A screen that
 * cannot be found is logged and reported as false.
 */
public final class ActivityLauncher {

    public static boolean launch(Intent intent) {
        Context context = GlobalContext.getAppContext();
        // Starting a screen from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
        // or Android refuses. The flag is added to the caller's own Intent object.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.e("ActivityLauncher", "launch failed: " + e);
            return false;
        }
    }

    public static boolean launch(Class<?> activityClass) {
        return launch(new Intent(GlobalContext.getAppContext(), activityClass));
    }

    /**
     * start, startActivity and launchIntent are plain aliases of launch; launchIntent drops the
     * result.
     */
    public static boolean start(Intent intent) {
        return launch(intent);
    }

    public static boolean start(Class<?> activityClass) {
        return launch(activityClass);
    }

    public static boolean startActivity(Class<?> activityClass) {
        return launch(activityClass);
    }

    public static void launchIntent(Intent intent) {
        launch(intent);
    }

    /** Leaves the app for the TV launcher's home screen. */
    public static void back() {
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
    }
}
