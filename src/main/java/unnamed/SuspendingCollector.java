/*
 * Adapts an action to a collector: emit forwards each value to the action. It returns the
 * suspension marker if the action suspended, and the unit result otherwise.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCollector implements ValueCollector {
    public final SuspendAction delegate;

    public SuspendingCollector(CollectAction action) {
        this.delegate = action;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.delegate.execute(value, continuation);
        return result == SuspendSignal.COROUTINE_SUSPENDED ? result : UnitResult.INSTANCE;
    }
}
