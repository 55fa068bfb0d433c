/*
 * Exceptional result recording that a ResumableContinuation was cancelled, carrying a volatile
 * resumed flag that starts at 0 and can be updated atomically.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ContinuationCancellation extends ExceptionalResult
{
    /**
     * The field updater gives callers compare-and-set access to _resumed$volatile without wrapping
     * it in an AtomicInteger.
     */
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ContinuationCancellation.class, "_resumed$volatile");
    private volatile int _resumed$volatile;

    public ContinuationCancellation(final ResumableContinuation continuation, final Throwable t, final boolean b) {
        // With no cause given, a CancellationException naming the continuation is used, so the
        // stored cause is never null.
        super(b, t == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : t);
        this._resumed$volatile = 0;
    }
}
