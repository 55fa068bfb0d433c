/*
 * Holds the PendingIntent flag value for the running Android version, fixed once at class load.
 */
package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int pendingIntentFlags;
    static {
        int i;
        if (Build.VERSION.SDK_INT >= 31) {
            // API level 31 and above gets this flag; earlier levels get 0.
            i = 33554432;
        } else {
            i = 0;
        }
        pendingIntentFlags = i;
    }
}
