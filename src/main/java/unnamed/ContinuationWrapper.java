/*
 * Holds the state of a suspended DataStore.readState call: invokeSuspend stores the resumed
 * result, sets the sign bit of stateFlags, and re-enters readState with this object.
 */
package unnamed;

/**
 * Continuation for a suspending call on a {@link DataStore}.
 */
public final class ContinuationWrapper extends Continuation2 {

    public DataStore store;
    public StoreEntry entry;
	public Object result; 
    public int stateFlags;
    public final DataStore owner;

    public ContinuationWrapper(DataStore owner, Continuation2 completion){
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
       this.result = result;
       this.stateFlags |= Integer.MIN_VALUE;
       return DataStore.readState(this.owner, this);
    }
}
