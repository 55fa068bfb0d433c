/*
 * Keeps one process-wide tracker that counts resumes and reports lifecycle events to a registry it
 * owns, which getLifecycle hands out. Only the step of the resume count from zero to one does
 * anything: the very first time it emits ON_RESUME, and later times it cancels a pause callback
 * that may be waiting on the handler.
 */
package unnamed;

import android.os.Handler;

public final class ActivityLifecycleTracker implements us1
{
    public static final ActivityLifecycleTracker INSTANCE;
    public final DispatchTask2LibraryCases delayedPause;
    public final WebStatusHandler dispatchRunnable;
    public boolean firstResume;
    public Handler handler;
    public final androidx.lifecycle.a lifecycleRegistry;
    public boolean pendingPause;
    public int resumedCount;
    public int startCount;
    
    static {
        INSTANCE = new ActivityLifecycleTracker();
    }

    public ActivityLifecycleTracker() {
        this.firstResume = true;
        this.pendingPause = true;
        this.lifecycleRegistry = new androidx.lifecycle.a(this);
        this.delayedPause = new DispatchTask2LibraryCases(this, 23);
        this.dispatchRunnable = new WebStatusHandler(this, 14);
    }
    
    /**
     * Requires handler to be set before any non-first resume, since getClass throws on null;
     * counts above one change nothing else.
     */
    public final void dispatchResume() {
        if (++this.resumedCount == 1) {
            if (this.firstResume) {
                this.lifecycleRegistry.e(LifecycleEvent.ON_RESUME);
                this.firstResume = false;
            }
            else {
                final Handler handler = this.handler;
                handler.getClass();
                handler.removeCallbacks(this.delayedPause);
            }
        }
    }
    
    @Override
    public final ItemSource getLifecycle() {
        return this.lifecycleRegistry;
    }
}
