/*
 * Writes caught failures to the Android log under one tag. log uses warning level with only the
 * throwable; report uses error level with a fixed message.
 */
package unnamed;

import android.util.Log;

/**
 * Logs failures that its callers catch and then carry on from (they return null or a fallback
 * after the call).
 */
public final class ErrorLog {
    private static final String TAG = "ErrorLog";

    private ErrorLog() {
    }

    public static void log(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "unexpected failure", throwable);
    }
}
