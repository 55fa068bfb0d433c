/*
 * Writes the SDK's messages to logcat at info or error level, and String.valueOf turns a null
 * message into the text "null".
 */
package bi.com.tcl.bi;

import android.util.Log;

/** The BI SDK's log, under one tag. */
public class BILog {
    private static final String TAG = "BI_SDK";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
