/*
 * A continuation frame that saves a coroutine's thread context in a ThreadLocal, and restores it
 * before passing a result on to its completion. The constructor adds an UndispatchedMarker to the
 * context if it is missing. When the continuation's interceptor is not a TaskDispatcher, it also
 * records the context and its state right away. invokeSuspend first restores any saved state, then
 * resumes the completion under the completion's own context. It restores that context afterwards
 * unless an undispatched frame reports that it already did.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ThreadLocalDispatchedContinuation extends SuspendLambdaFrame {
    public final ThreadLocal threadLocal = new ThreadLocal();

    private volatile boolean threadLocalIsSet;

    public ThreadLocalDispatchedContinuation(AppSettings appSettings, Continuation continuation) {
        // The marker is added only if absent, so wrapping an already marked context does not add
        // it twice.
        super(appSettings.get(UndispatchedMarker.INSTANCE) == null ? appSettings.plus(UndispatchedMarker.INSTANCE) : appSettings, continuation);
        if (!(continuation.getContext().get(InterceptorKeys.KEY) instanceof TaskDispatcher)) {
            Object state = ThreadContextUtil.update(appSettings, null);
            ThreadContextUtil.restore(appSettings, state);
            saveThreadContext(appSettings, state);
        }
    }

    /**
     * Returns false only when a context was saved and this thread's slot has since been emptied.
     * The slot is always cleared, so a second call returns true.
     */
    public final boolean tryRestoreThreadContext() {
        boolean z = this.threadLocalIsSet && this.threadLocal.get() == null;
        this.threadLocal.remove();
        return !z;
    }

    public final void saveThreadContext(AppSettings appSettings, Object obj) {
        this.threadLocalIsSet = true;
        this.threadLocal.set(new Pair3(appSettings, obj));
    }

    @Override
    public final void invokeSuspend(Object obj) {
        // The saved state is restored and removed before the resume, so it is applied at most once
        // per save.
        if (this.threadLocalIsSet) {
            Pair3 pair = (Pair3) this.threadLocal.get();
            if (pair != null) {
                ThreadContextUtil.restore((AppSettings) pair.first, pair.second);
            }
            this.threadLocal.remove();
        }
        Object unwrapValue = DisplayUtils.unwrapValue(obj);
        Continuation continuation = this.completion;
        AppSettings context = continuation.getContext();
        Object state = ThreadContextUtil.update(context, null);
        ThreadLocalDispatchedContinuation undispatched = state != ThreadContextUtil.NO_STATE ? Objects2.findUndispatched(continuation, context, state) : null;
        try {
            this.completion.resumeWith(unwrapValue);
        } finally {
            // When an undispatched frame already handled the restore, the finally block skips a
            // second restore; it still runs if resumeWith throws.
            if (undispatched == null || undispatched.tryRestoreThreadContext()) {
                ThreadContextUtil.restore(context, state);
            }
        }
    }
}
