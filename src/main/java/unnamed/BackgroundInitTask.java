/*
 * Runnable whose int type picks one of two jobs for an AdvertisingIdHolder. Type 0 lazily opens an
 * AdvertisingIdSession and stores it on the holder. If that session fails with an I/O or Play
 * services exception, the holder's client is set to null. Any other type builds a ProxyDispatcher
 * for the holder's context and runs it while StrictMode temporarily permits disk reads and writes
 * on this thread.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class BackgroundInitTask implements Runnable
{
    public final int type;
    public final AdvertisingIdHolder owner;

    public BackgroundInitTask(final AdvertisingIdHolder owner, final int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                final Context context = this.owner.context;
                final SharedClient sharedClient = SharedClients.DEFAULT;
                // The dispatcher is built before the policy is captured, so only execute() runs
                // under the relaxed policy.
                final ProxyDispatcher proxyDispatcher = new ProxyDispatcher(context, 24);
                final StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                try {
                    // Disk access is allowed temporarily for this call only
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build());
                    proxyDispatcher.execute();
                }
                finally {
                    // Restoring the saved policy in finally keeps the relaxed policy from
                    // outliving this call, even when execute() throws.
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                return;
            }
            case 0: {
                final AdvertisingIdHolder owner = this.owner;
                try {
                    // Does nothing when a session is already stored or the holder is disabled.
                    if (owner.client != null || !owner.enabled) {
                        return;
                    }
                    final AdvertisingIdSession client = new AdvertisingIdSession(owner.context);
                    client.start(true);
                    // The client is assigned only after start(true) returns, so a start that
                    // throws never leaves a session on the holder.
                    owner.client = client;
                }
                catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException ex) {
                    owner.client = null;
                }
            }
        }
    }
}
