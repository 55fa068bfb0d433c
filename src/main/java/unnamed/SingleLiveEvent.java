package unnamed;

import android.util.Log;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Delivers each value at most once, even after observer re-subscription.
 */
public class SingleLiveEvent extends ArityFunction implements Serializable {
    public static final SingleLiveEventCompanion Companion = new SingleLiveEventCompanion();
    private static final String TAG = "SingleLiveEvent";
    private static final long serialVersionUID = 1;
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    public SingleLiveEvent() {
        super(0);
    }

    public final void call() {
        setValue(null);
    }

    public static void dispatchIfPending(SingleLiveEvent singleLiveEvent, ChangeObserver gatedObserver, Object obj) {
        // Only the first dispatch after a set clears the pending flag. Later observers get nothing
        // until the next value.
        if (singleLiveEvent.mPending.compareAndSet(true, false)) {
            gatedObserver.onChanged(obj);
        }
    }

    @Override
    public void observe(us1 lifecycleOwner, final ChangeObserver observer) {
        // Only one observer receives each value, because the first one to clear the pending flag
        // wins.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(lifecycleOwner, new GatedObserver(this, observer, 1));
    }

    @Override
    public void postValue(Object obj) {
        // The flag must be set before the value is posted, or the dispatch would be skipped.
        this.mPending.set(true);
        super.postValue(obj);
    }

    @Override
    public void setValue(Object obj) {
        this.mPending.set(true);
        super.setValue(obj);
    }
}
