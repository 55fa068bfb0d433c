package unnamed;

import android.util.Log;

/**
 * Logging of the log transport: tags carry the "TRuntime." prefix, and log writes a debug line,
 * formatted with String.format, when the tag is loggable at that level. Written from its callers.
 */
public final class LogUtil2 {
    private LogUtil2() {
    }

    public static String getTag(String tag) {
        return "TRuntime.".concat(tag);
    }

    public static void log(String tag, String format, Object arg) {
        String fullTag = getTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }
}
