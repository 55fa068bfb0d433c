/*
 * Contract for a job whose result can be awaited, or read directly once it has completed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Deferred extends ParentJob {
    Object await(Continuation continuation);
    Throwable getCompletionExceptionOrNull();
    Object getCompleted();
}
