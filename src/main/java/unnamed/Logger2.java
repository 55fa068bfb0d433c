/*
 * Writes log lines through android.util.Log.println. Every overload ends in log(tag, priority,
 * msg). The one-argument forms fix the tag to TAG and pick DEBUG, INFO or ERROR by their name, and
 * the two-argument forms keep the caller's tag with a fixed priority.
 */
package unnamed;

import android.util.Log;

/** The app's logger: a tag, an android.util.Log priority and a message; the short forms log under the app's tag. */
public final class Logger2 {
    private static final String TAG = "PelreVio";

    private Logger2() {
    }

    public static void log(String tag, int priority, String msg) {
        // A null or empty tag falls back to TAG. String.valueOf turns a null message into the text
        // "null", so println is never handed a null.
        Log.println(priority, tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(msg));
    }

    /**
     * The caller's priority passes through unchanged, so despite the name this can log at any
     * level.
     */
    public static void d(String tag, int priority, String msg) {
        log(tag, priority, msg);
    }

    public static void debug(String tag, int priority, String msg) {
        log(tag, priority, msg);
    }

    public static void log(String msg) {
        log(TAG, Log.DEBUG, msg);
    }

    public static void debug(String msg) {
        log(TAG, Log.DEBUG, msg);
    }

    public static void logDebug(String msg) {
        log(TAG, Log.DEBUG, msg);
    }

    public static void logMessage(String msg) {
        log(TAG, Log.DEBUG, msg);
    }

    public static void print(String msg) {
        log(TAG, Log.DEBUG, msg);
    }

    public static void logInfo(String msg) {
        log(TAG, Log.INFO, msg);
    }

    public static void warn(String tag, String msg) {
        log(tag, Log.WARN, msg);
    }

    public static void logError(String msg) {
        log(TAG, Log.ERROR, msg);
    }

    public static void error(String msg) {
        log(TAG, Log.ERROR, msg);
    }

    public static void logError(String tag, String msg) {
        log(tag, Log.ERROR, msg);
    }

    public static void error(String tag, String msg) {
        log(tag, Log.ERROR, msg);
    }
}
