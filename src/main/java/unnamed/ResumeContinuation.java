/*
 * Continuation step that rethrows a failed result and otherwise returns the received value
 * unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends SuspendContinuation {
  @Override
  public final Object invokeSuspend(Object obj) {
    ResultUtils.throwOnFailure(obj);
    return obj;
  }

  public ResumeContinuation(Continuation continuation) {
    super(continuation);
  }
}
