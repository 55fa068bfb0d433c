/*
 * Continuation that holds the suspended state of ProducerAwait.awaitClose2.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation2 extends Continuation2 {
    public int label;
    public VerticalFlowOwner owner;
    public Object result;
    public ResumeContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label, then re-enters awaitClose2 with
        // a null owner and subscriber and this object as its continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProducerAwait.awaitClose2((VerticalFlowOwner) null, (Subscriber3) null, this);
    }
}
