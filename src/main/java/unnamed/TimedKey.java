/*
 * Pairs a key with the time it was created, taken from SystemClock.elapsedRealtime, which counts
 * from boot and is unaffected by wall-clock changes.
 */
package unnamed;

import android.os.SystemClock;

public final class TimedKey {
    public final String key;
    public final long timestamp;

    public TimedKey(ServiceContext context, String key) {
        this.key = key;
        // The clock is only fetched and checked for null; the stored timestamp does not come from
        // it.
        context.getClock().getClass();
        this.timestamp = SystemClock.elapsedRealtime();
    }
}
