/*
 * Continuation step that rethrows a failed result and otherwise returns the result unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PassThroughSuspend extends ContinuationImpl2 {
    public PassThroughSuspend(AppSettings appSettings, Continuation continuation) {
        super(appSettings, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if obj is a failure result.
        ResultChecker.throwOnFailure(obj);
        return obj;
    }
}
