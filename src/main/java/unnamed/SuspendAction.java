/*
 * Declares a suspending execute that takes a continuation, and a separate result handler.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendAction
{
  Object execute(Object value, Continuation continuation);

  Object onResult(Object value);
}
