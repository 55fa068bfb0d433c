/*
 * LiveData that delivers each set or posted value at most once. Setting or posting a value raises
 * a pending flag. Each observer registered through observe is wrapped so that it runs only if it
 * can atomically clear that flag. With several observers, only the first to clear the flag gets
 * the value, and an observer added after delivery does not get the old value.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> implements Serializable {
    private static final String TAG = "SingleLiveEvent";
    private static final long serialVersionUID = 1;
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    public SingleLiveEvent() {
        super();
    }

    /**
     * Emits a null value, for events that carry no data.
     */
    public final void call() {
        setValue(null);
    }

    public static <T> void dispatchIfPending(SingleLiveEvent<T> singleLiveEvent, Observer<? super T> gatedObserver, T obj) {
        if (singleLiveEvent.mPending.compareAndSet(true, false)) {
            gatedObserver.onChanged(obj);
        }
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(lifecycleOwner, value -> dispatchIfPending(this, observer, value));
    }

    @Override
    public void postValue(T obj) {
        this.mPending.set(true);
        super.postValue(obj);
    }

    @Override
    public void setValue(T obj) {
        this.mPending.set(true);
        super.setValue(obj);
    }
}
