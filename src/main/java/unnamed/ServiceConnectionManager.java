/*
 * Shares service bindings between callers, keeping one ServiceConnectionRecord per ServiceConfig
 * in the connections map, which is locked for every lookup and update. The handler runs on the
 * given looper with a CallbackHandler pointing back at this manager. The tracker is taken from the
 * shared ServiceConnectionTracker instance, and the bind timeout and unbind delay are fixed at
 * 5000 and 300000 milliseconds.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionManager extends ServiceSupervisor {
    public final HashMap connections = new HashMap<>();
    public final Context context;
    public volatile ExitHandler handler;
    public final ServiceConnectionTracker tracker;
    public final long bindTimeoutMillis;
    public final long unbindDelayMillis;

    public ServiceConnectionManager(Context context, Looper looper) {
        CallbackHandler callback = new CallbackHandler(this, 3);
        this.context = context.getApplicationContext();
        ExitHandler handler = new ExitHandler(looper, callback, 5);
        Looper.getMainLooper();
        this.handler = handler;
        this.tracker = ServiceConnectionTracker.getInstance();
        this.bindTimeoutMillis = 5000L;
        this.unbindDelayMillis = 300000L;
    }

    @Override
    public final BindResult bindService(ServiceConfig config, GmsServiceConnection connection, String tag, Executor executor) {
        HashMap connections = this.connections;
        BindResult success;
        synchronized (connections) {
            ServiceConnectionRecord record = (ServiceConnectionRecord) connections.get(config);
            if (executor == null) {
                executor = null;
            }

            BindResult result;
            if (record == null) {
                record = new ServiceConnectionRecord(this, config);
                record.connections.put(connection, connection);
                result = record.bind(tag, executor);
                connections.put(config, record);
            } else {
                // Drops any handler message of what 0 queued with this config, so nothing
                // scheduled for the config runs while it is gaining a connection.
                this.handler.removeMessages(0, config);
                // Adding the same connection to a config twice throws IllegalStateException rather
                // than registering it again.
                if (record.connections.containsKey(connection)) {
                    String configText = config.toString();
                    StringBuilder message = new StringBuilder(configText.length() + 81);
                    message.append("Trying to bind a GmsServiceConnection that was already connected before.  config=").append(configText);
                    throw new IllegalStateException(message.toString());
                }

                record.connections.put(connection, connection);
                // State 1 hands the new connection the cached component name and binder at once;
                // state 2 binds again; any other state waits with no result.
                switch (record.state) {
                    case 1:
                        connection.onServiceConnected(record.componentName, record.binder);
                        result = null;
                        break;
                    case 2:
                        result = record.bind(tag, executor);
                        break;
                    default:
                        result = null;
                }
            }

            // Without a binding, the caller gets the bind result, or BindResult(-1, null, null)
            // when none was produced; once bound, it always gets BindResult.SUCCESS.
            if (!record.bound) {
                if (result == null) {
                    result = new BindResult(-1, null, null);
                }
                return result;
            }
            success = BindResult.SUCCESS;
        }

        return success;
    }
}
