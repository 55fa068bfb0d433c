/*
 * Static helpers. isNetworkConnected checks whether the active network uses Wi-Fi or Ethernet, and
 * the other two build Kotlin Lazy values.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public abstract class NetworkUtils2 {

    public static Integer defaultCode = 493;
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetwork gives null and so do its capabilities, which
        // counts as not connected. A network on another transport, such as mobile data, also
        // returns false.
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if(networkCapabilities ==null)
            return false;
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
    }

    /**
     * The lazy value of the given thread-safety mode (kotlin's own lazy).
     */
    public static Lazy createByMode(LazyThreadSafetyMode mode, Function0 initializer) {
        // mode controls how Kotlin's lazy guards the initializer: SYNCHRONIZED locks, PUBLICATION
        // lets several threads run it but keeps the first result, and NONE does no guarding.
        return LazyKt.lazy(mode, initializer);
    }

    public static Lazy wrap(Function0 initializer) {
        // Uses Kotlin's default, synchronized mode.
        return LazyKt.lazy(initializer);
    }

}
