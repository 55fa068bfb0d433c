/*
 * A process-wide singleton wraps Context.bindService and unbindService. It records tracked
 * connections in a concurrent map keyed by the connection itself. bindService refuses targets in a
 * stopped package, registers the connection, and binds, using the executor overload on API 29 and
 * later. It drops the registration again when binding fails or throws. unbindService unbinds the
 * stored connection and always removes its entry, and it swallows the exceptions that unbinding an
 * unknown or already-unbound connection raises. Connections of type UntrackedServiceConnection
 * skip the map on both paths.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionTracker {
    /**
     * Monitor for the double-checked creation in getInstance. Because instance is volatile, a
     * thread that reads it as non-null also sees a fully built tracker.
     */
    public static final Object lock = new Object();
    public static volatile ServiceConnectionTracker instance = null;
    /**
     * Tracked connection to the connection that was actually bound. bindService stores each
     * connection under itself.
     */
    public final ConcurrentHashMap serviceConnections = new ConcurrentHashMap();

    public static ServiceConnectionTracker getInstance() {
        if (instance == null) {
            Object obj = lock;
            synchronized(obj) {
                if (instance == null) {
                    instance = new ServiceConnectionTracker();
                }
            }
        }
        ServiceConnectionTracker tracker = instance;
        PreconditionUtils.checkNotNull(tracker);
        return tracker;
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        boolean untracked = serviceConnection instanceof UntrackedServiceConnection;
        ConcurrentHashMap connections = this.serviceConnections;
        // Untracked or never-registered connections are unbound directly, and an illegal-argument,
        // illegal-state or no-such-element failure is ignored.
        if (untracked || !connections.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException unused) {
                return;
            } catch (IllegalStateException unused) {
                return;
            } catch (NoSuchElementException unused) {
                return;
            }
        }
        // Unbinds what was stored for the tracked connection. The finally block removes the entry
        // even when unbinding throws.
        try {
            context.unbindService((ServiceConnection) connections.get(serviceConnection));
        } catch (IllegalArgumentException unused) {
        } catch (IllegalStateException unused) {
        } catch (NoSuchElementException unused) {
        } finally {
            connections.remove(serviceConnection);
        }
    }

    public final boolean bindService(Context context, String str, Intent intent, ServiceConnection serviceConnection,
            int flags, Executor executor) {
        ComponentName componentName = intent.getComponent();
        boolean stopped = false;
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            "com.google.android.gms".equals(packageName);
            // A package unknown to PackageManager is not treated as stopped, so binding still goes
            // ahead.
            try {
                // 0x200000: the target package is in the stopped state
                if ((PackageManagerWrappers.packageManager(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                    stopped = true;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        boolean untracked = serviceConnection instanceof UntrackedServiceConnection;
        ConcurrentHashMap connections = this.serviceConnections;
        if (!untracked) {
            // putIfAbsent registers the connection under itself. The warning fires only when an
            // equal but different connection object is already registered.
            ServiceConnection existing = (ServiceConnection) connections.putIfAbsent(serviceConnection, serviceConnection);
            if (existing != null && serviceConnection != existing) {
                String action = intent.getAction();
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, action));
            }
            boolean bound;
            try {
                // The executor overload exists from API 29. Older devices, or a null executor, use
                // the three-argument form.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = context.bindService(intent, flags, executor, serviceConnection);
                } else {
                    bound = context.bindService(intent, serviceConnection, flags);
                }
            } catch (Throwable th) {
                // Two-argument remove drops the entry only if it still maps to this same
                // connection, then the failure is rethrown.
                connections.remove(serviceConnection, serviceConnection);
                throw th;
            }
            if (!bound) {
                // A false result means nothing was bound, so the registration is undone. A later
                // unbind then takes the direct path.
                connections.remove(serviceConnection, serviceConnection);
                return false;
            }
            return bound;
        }
        // Untracked connections bind without touching the map.
        if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            return context.bindService(intent, flags, executor, serviceConnection);
        }
        return context.bindService(intent, serviceConnection, flags);
    }
}
