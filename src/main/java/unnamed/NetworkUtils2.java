package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import kotlin.NoWhenBranchMatchedException;

public abstract class NetworkUtils2 {

    public static Integer defaultCode = 493;
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network this returns null.
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if(networkCapabilities ==null)
            return false;
        // Only Wi-Fi or Ethernet counts as connected. Any other transport returns false.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
    }

    public static ValueSupplier3 createByMode(InitMode mode, Function0 initializer) {
        Scopes scope = Scopes.INSTANCE;
        // Dispatch is by ordinal: 0 gives a LazyValue, 1 a DeferredSupplier and 2 an
        // ImmediateSupplier, the last two bound to Scopes.INSTANCE. Reordering InitMode constants
        // changes which one is built.
        switch (mode.ordinal()) {
            case 0:
                return new LazyValue(initializer);
            case 1:
                DeferredSupplier deferredSupplier1 = new DeferredSupplier();
                deferredSupplier1.factory = initializer;
                deferredSupplier1.scope = scope;
                return deferredSupplier1;
            case 2:
                ImmediateSupplier immediateSupplier = new ImmediateSupplier();
                immediateSupplier.factory = initializer;
                immediateSupplier.scope = scope;
                return immediateSupplier;
        }
        // Reached only for an ordinal above 2.
        throw new NoWhenBranchMatchedException();
    }

    public static LazyValue wrap(Function0 initializer) {
        return new LazyValue(initializer);
    }

}
