/*
 * Registers a receiver, passing a flags value of 2 on Android API 33 and above and using the
 * flagless overload on older versions.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public abstract class ReceiverCompat extends BaseUtil {
    public static void registerReceiver(Context context, DynamicReceiver receiver, IntentFilter intentFilter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, intentFilter, Build.VERSION.SDK_INT >= 33 ? 2 : 0);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
    }
}
