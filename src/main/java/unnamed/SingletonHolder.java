/*
 * Holds one shared instance of itself, a default MonitoringClient and an AtomicReference that
 * starts out holding null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
    public static final MonitoringClient DEFAULT_INSTANCE = new MonitoringClient();
    public final AtomicReference reference = new AtomicReference();
}
