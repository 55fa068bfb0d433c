package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stands in for the ad SDK's install-source provider connection. States: 0 not connected,
 * 1 connecting, 2 connected, 3 disconnected, 4 failed. This host has no install-source service,
 * so connect() fails at once and every queued request is answered with null.
 */
public final class InstallSourceConnector {
    public final Context context;
    public Object service;
    public int state;
    public final Queue<InstallSourceRequest> pendingQueue = new ArrayDeque<>();

    public InstallSourceConnector(Context context) {
        this.context = context;
    }

    /** The connector takes no request itself; the caller queues it or answers it. */
    public boolean handleRequest(InstallSourceRequest request) {
        return false;
    }

    public synchronized void connect() {
        state = 1;
        Log.v("InstallSourceProviderImpl", "no install source service on this host");
        state = 4;
        InstallSourceRequest request;
        while ((request = pendingQueue.poll()) != null) {
            InstallSourceRequest.onResult(null);
        }
    }
}
