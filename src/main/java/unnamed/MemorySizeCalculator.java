/*
 * Gathers inputs for sizing memory caches: the app context, ActivityManager, display-metrics-based
 * screen data and two multipliers. The memory cache multiplier starts at 2. The bitmap pool
 * multiplier starts at 4 below Android O and at 1 from O on.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemorySizeCalculator {

    public static final int DEFAULT_MEMORY_FACTOR = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

    public final DeleteAllCancelListener screenDimensions;
    public final Context appContext;
    public final ActivityManager activityManager;
    public float memoryCacheMultiplier = 2.0F;
    public float bitmapPoolMultiplier;

    public MemorySizeCalculator(Context context) {
        this.bitmapPoolMultiplier = (float) DEFAULT_MEMORY_FACTOR;
        this.appContext = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.screenDimensions = new DeleteAllCancelListener(context.getResources().getDisplayMetrics(), 12);
        // Only from O on does a low-RAM device drop the bitmap pool multiplier to 0; low-RAM
        // devices below O keep 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this.activityManager.isLowRamDevice()) {
            this.bitmapPoolMultiplier = 0.0F;
        }
    }
}
