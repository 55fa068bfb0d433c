// Library-internal cases split off from DispatchFunction (Firebase sessions copy: the session-configs
// DataStore's corruption handler); the app builds against the real library, so this copy stays out.
package unnamed;

import android.util.Log;

import kotlin.jvm.functions.Function1;

/**
 * A Function1 whose dispatchId picks the body; only id 17 has one, and every other id returns null
 * without reading arg.
 */
public final class DispatchFunctionLibraryCases implements Function1<Object, Object> {
    public final int dispatchId;

    /**
     * Fixed for the object's life; invoke switches on it.
     */
    public DispatchFunctionLibraryCases(int dispatchId) {
        this.dispatchId = dispatchId;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.dispatchId) {
            case 17: {
                // arg is the store's CorruptionException (an IOException).
                Throwable exception = (Throwable) arg;
                // Id 17 logs a corrupted session config store and falls back to defaults instead
                // of failing.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception);
                // All five constructor arguments are null, so the returned SessionConfigs sets
                // none of its values.
                return new SessionConfigs(null, null, null, null, null);
            }
        }
        return null;
    }
}
