/*
 * Coroutine continuation state for SuspendRunner.execute. Resuming stores the result, sets the
 * label's sign bit, and re-enters execute with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends Continuation2 {
    public int label;
    public Object result;
    public ContinuationHelper helper;
    public SerializableValue value;

    public SuspendContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return SuspendRunner.execute(null, SuspendContinuation2.this);
    }
}
