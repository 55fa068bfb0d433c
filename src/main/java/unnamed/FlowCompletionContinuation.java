/*
 * Three-argument suspend lambda used as a flow completion callback that logs when the flow
 * finishes. invoke ignores the collector and throwable, builds a fresh instance with the same
 * variant and runs its body at once with Unit. invokeSuspend passes the result to throwOnFailure,
 * logs and returns Unit. All three variants do the same work.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCompletionContinuation extends SuspendLambda implements SuspendFunction3 {
    /**
     * Variant number, copied into every instance that invoke creates.
     */
    public final int _CLASS;

    public FlowCompletionContinuation(int clazz, Continuation continuation, int clazzs) {
        super(clazz, continuation);
        this._CLASS = clazzs;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this._CLASS) {
            case 0:
                ResultUtils.throwOnFailure(result);
                LogUtil.logDebug("flow completed **** \n ");
                return Unit.INSTANCE;
            case 1:
                ResultUtils.throwOnFailure(result);
                LogUtil.logDebug("flow completed **** \n ");
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(result);
                LogUtil.logDebug("flow completed **** \n ");
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        Continuation cont = (Continuation) continuation;
        switch (this._CLASS) {
            case 0: {
                FlowCompletionContinuation flowCompletionContinuation = new FlowCompletionContinuation(3, cont, 0);
                Unit t = Unit.INSTANCE;
                flowCompletionContinuation.invokeSuspend(t);
                return t;
            }
            case 1: {
                FlowCompletionContinuation flowCompletionContinuation = new FlowCompletionContinuation(3, cont, 1);
                flowCompletionContinuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                FlowCompletionContinuation flowCompletionContinuation = new FlowCompletionContinuation(3, cont, 2);
                flowCompletionContinuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
