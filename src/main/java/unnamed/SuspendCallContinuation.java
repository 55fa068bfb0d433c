/*
 * Continuation for a suspended DataStore.readState call. On resume it stores the result, sets the
 * sign bit of label, and calls readState again with itself so the call continues.
 */
package unnamed;

public final class SuspendCallContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final DataStore store;
    public SerialIntValue state;

    public SuspendCallContinuation(DataStore store, Continuation2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.store.readState(null, false, this);
    }
}
