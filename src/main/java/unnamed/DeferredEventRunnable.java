/*
 * Freezes the full argument list of AppHolder.trackEvent so the call can be passed to anything
 * that runs a Runnable and performed later.
 */
package unnamed;

import android.os.Bundle;

public final class DeferredEventRunnable implements Runnable {
    public final AppHolder appHolder;
    public final String origin;
    public final String eventName;
    public final long timestamp;
    public final long elapsedTime;
    /**
     * The Bundle is kept by reference, so any changes made to it before run executes are what
     * trackEvent sees.
     */
    public final Bundle params;
    public final boolean shouldLog;
    public final boolean notifyListeners;
    public final boolean fromListener;

    public DeferredEventRunnable(AppHolder appHolder, String origin, String eventName, long timestamp, long elapsedTime, Bundle params, boolean shouldLog, boolean notifyListeners, boolean fromListener) {
        this.appHolder = appHolder;
        this.origin = origin;
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.elapsedTime = elapsedTime;
        this.params = params;
        this.shouldLog = shouldLog;
        this.notifyListeners = notifyListeners;
        this.fromListener = fromListener;
    }

    /**
     * Forwards every captured value unchanged and in the same order.
     */
    @Override
    public final void run() {
        this.appHolder.trackEvent(this.origin, this.eventName, this.timestamp, this.elapsedTime, this.params, this.shouldLog, this.notifyListeners, this.fromListener);
    }
}
