/*
 * Adapts a suspended continuation for waiting on a SuspendMutex. Every call except tryResume goes
 * straight to the delegate. tryResume attaches a cancellation handler built from the mutex and
 * this wrapper, and clears the mutex owner when the resume succeeds.
 */
package unnamed;

public final class CoroutineContinuationWrapper implements ResumableContinuation, CancellationWaiter {
    public final SuspendedContinuation delegate;
    public final SuspendMutex holder;

    public CoroutineContinuationWrapper(SuspendMutex holder, SuspendedContinuation delegate) {
        this.holder = holder;
        this.delegate = delegate;
    }

    @Override
    public final void invokeOnCancellation(QueueSegment segment, int index) {
        this.delegate.invokeOnCancellation(segment, index);
    }

    @Override
    public final HmacKdf tryResume(Object obj, SuspendFunction3 function3) {
        UnitValue unit = (UnitValue) obj;
        SuspendMutex mutex = this.holder;
        // Only a non-null token clears the owner; on null the mutex owner is left as it was.
        HmacKdf token = this.delegate.tryResumeWithHandler(unit, new ResumeCancelHandler(mutex, this));
        if (token != null) {
            SuspendMutex.ownerUpdater.set(mutex, null);
        }
        return token;
    }

    @Override
    public final void completeResume(Object obj) {
        this.delegate.completeResume(obj);
    }

    @Override
    public final ExecutionContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
