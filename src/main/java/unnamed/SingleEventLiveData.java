/*
 * Live data that wraps every observer in a SingleEventObserver and sets a dispatched flag on each
 * setValue before the value is stored.
 */
package unnamed;

import android.util.Log;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData extends BaseLiveData implements Serializable {
    public final AtomicBoolean dispatched = new AtomicBoolean(false);

    public SingleEventLiveData() {
        super(0);
    }

    @Override
    public final void observe(LifecycleOwner owner, final ChangeObserver observer) {
        // Registering while observers are active only logs a warning, and the new observer is
        // still added.
        if (hasActiveObservers()) {
            Log.w("PreloadSingleEventLiveData",
                    "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, new SingleEventObserver(this, observer, 0));
    }

    @Override
    public final void setValue(Object value) {
        dispatched.set(true);
        super.setValue(value);
    }
}
