/*
 * Implements a suspending delay. delay wraps the caller's continuation in a resumable one and asks
 * the context's delay scheduler to resume it after the given time. It then reports either the
 * suspended marker or Unit. getDispatcher picks that scheduler from the context's dispatcher
 * element.
 */
package unnamed;

/**
 * Coroutine delay helpers, moved here from AppUtils2, which held them beside the app's window and
 * system-property helpers.
 */
public final class DelayUtils {
    /**
     * For example, delay(-5, c) and delay(0, c) both return Unit without touching c.
     */
    public static final Object delay(long timeMillis, Continuation2 continuation) {
        // A delay of zero or less returns at once without suspending.
        if (timeMillis <= 0) {
            return UnitResult.INSTANCE;
        }
        // The caller's continuation is intercepted first, and the resumable one is built around
        // that result with mode 1.
        ResumableContinuation cancellableContinuation = new ResumableContinuation(1, BitmapStore.intercept(continuation));
        cancellableContinuation.prepare();
        // Long.MAX_VALUE means wait forever, so no resume is scheduled.
        if (timeMillis < Long.MAX_VALUE) {
            getDispatcher(cancellableContinuation.context).scheduleResume(timeMillis, cancellableContinuation);
        }
        Object objR = cancellableContinuation.getResult();
        // While waiting, this returns the suspended marker; if the continuation has already
        // resumed, it returns Unit.
        if (objR == SuspendState.COROUTINE_SUSPENDED) {
            return objR;
        }
        return UnitResult.INSTANCE;
    }

    public static final DelayScheduler getDispatcher(CoroutineContext2 context) {
        // A context without a dispatcher element gives null here, which also falls back below.
        ContextElement element = context.get(ContextKeys.DISPATCHER_KEY);
        DelayScheduler scheduler;
        if (element instanceof DelayScheduler) {
            scheduler = (DelayScheduler) element;
        } else {
            scheduler = null;
        }
        // Falls back to the default scheduler when the context's dispatcher is not a
        // DelayScheduler.
        return scheduler == null ? DefaultDelayScheduler.INSTANCE : scheduler;
    }
}
