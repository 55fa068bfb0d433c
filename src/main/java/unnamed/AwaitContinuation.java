/*
 * Continuation used while awaiting a BaseSubject whose cancellation cause is taken from the
 * awaited deferred when that has failed, and otherwise from the cancellation exception of the
 * subject passed in.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends CancellableContinuationBase {
    public final BaseSubject deferred;

    public AwaitContinuation(final BaseSubject deferred, final Continuation continuation) {
        super(1, continuation);
        this.deferred = deferred;
    }

    @Override
    public final String getName() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable getCancellationCause(final BaseSubject baseSubject) {
        // The state is checked in order: a CompletedState with a non-null cause wins, then an
        // ExceptionalCompletion's cause, and only then the subject's own exception.
        final Object state = this.deferred.getState();
        if (state instanceof CompletedState) {
            final Throwable cause = ((CompletedState)state).getCause();
            if (cause != null) {
                return cause;
            }
        }
        if (state instanceof ExceptionalCompletion) {
            return ((ExceptionalCompletion)state).cause;
        }
        return baseSubject.getCancellationException();
    }
}
