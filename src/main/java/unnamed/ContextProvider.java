/*
 * Tracks the current activity through a static weak reference that a lifecycle callback,
 * registered by init, keeps up to date. getTopActivity gives null before the first resume, after
 * the held activity is destroyed, or once that activity has been collected.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * The activity on top: the one last resumed and not yet paused away. The application registers
 * the tracker once at start.
 */
public final class ContextProvider {
    /**
     * Weak so this static field never keeps a finished activity in memory.
     */
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    private ContextProvider() {
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Replaced on every resume; pausing and stopping leave it unchanged.
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Identity check, so destroying an activity other than the tracked one keeps the
                // current reference.
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static Activity getTopActivity() {
        return topActivity.get();
    }
}
