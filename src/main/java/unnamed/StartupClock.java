/*
 * Static holder: callers synchronize on the two locks and read or set initialized and startTime
 * themselves.
 */
package unnamed;

/**
 * The time the process first recorded its start (FlexibleCallbackHandler.perform sets it once):
 * outerLock orders the first recorders, lock guards the two fields.
 */
public final class StartupClock {
    public static final Object outerLock = new Object();
    public static final Object lock = new Object();
    /**
     * Read and written only under lock; false until the first recorder sets startTime.
     */
    public static boolean initialized;
    public static long startTime;

    private StartupClock() {
    }

    public static long currentTime() {
        // Wall-clock milliseconds, so a clock change on the device shifts it.
        return System.currentTimeMillis();
    }
}
