/*
 * Job handler that runs its callback with the cancelling throwable at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InvokeOnceHandler extends JobCoroutineScope {
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER;
    private volatile int _invoked$volatile;
    public final v61 callback;

    static {
        INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked$volatile");
    }

    public InvokeOnceHandler(final v61 callback) {
        super();
        this.callback = callback;
        this._invoked$volatile = 0;
    }

    @Override
    public final boolean isCancelled() {
        return true;
    }

    @Override
    public final void cancelWith(final Throwable t) {
        // The field updater flips the volatile flag from 0 to 1 atomically; only the caller that
        // wins the flip invokes the callback, and later or racing calls do nothing.
        if (InvokeOnceHandler.INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.callback.invoke(t);
        }
    }
}
