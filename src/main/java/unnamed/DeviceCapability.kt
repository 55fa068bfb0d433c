/*
 * Asks ActivityManager whether the system marks the device as low-RAM; when the service is
 * unavailable, the answer is false.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

/**
 * Device class checks. A low-RAM device (as the system reports it) skips the home page's
 * background image.
 */
object DeviceCapability {
    @JvmStatic
    fun isLowEndDevice(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return activityManager?.isLowRamDevice ?: false
    }
}
