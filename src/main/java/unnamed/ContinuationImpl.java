/*
 * Holds the state of a suspended DataStore.process call. When resumed, it stores the incoming
 * result and calls process again with itself, so process can go on from its saved label and
 * fields.
 */
package unnamed;

public final class ContinuationImpl extends ContinuationImpl2
{

    /**
     * Saved across the suspension by process.
     */
    public DataStore dataStore;
    public int label;
    public Object result;
    public int labelBits;
    public final DataStore store;

    public ContinuationImpl(DataStore store, ContinuationImpl2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Marks the call as a resumption
        labelBits |= 0x80000000;
        return store.process(this);
    }
}
