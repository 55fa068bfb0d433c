/*
 * Keeps the dispatcher's target set to the latest network capabilities and sets it to null when
 * the network is lost, writing under the ProxyDispatcher class lock.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkCapabilityCallback extends ConnectivityManager.NetworkCallback {
    public final ProxyDispatcher dispatcher;

    public NetworkCapabilityCallback(ProxyDispatcher proxyDispatcher) {
        super();
        this.dispatcher = proxyDispatcher;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        synchronized(ProxyDispatcher.class) {
            this.dispatcher.target = capabilities;
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized(ProxyDispatcher.class) {
            this.dispatcher.target = null;
        }
    }
}
