/*
 * Observer wrapper that decides, by its kind, whether each change reaches the delegate.
 */
package unnamed;

public final class GatedObserver implements ChangeObserver
{
    public final int kind;
    public final ChangeObserver delegate;
    public final ArityFunction source;
    
    public GatedObserver(final ArityFunction source, final ChangeObserver delegate, final int kind) {
        this.kind = kind;
        this.source = source;
        this.delegate = delegate;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final ArityFunction source = this.source;
        final ChangeObserver delegate = this.delegate;
        final int kind = this.kind;
        switch (kind) {
            default: {
                // Every non-zero kind defers the decision to SingleLiveEvent.dispatchIfPending, so
                // source must then be a SingleLiveEvent.
                SingleLiveEvent.dispatchIfPending((SingleLiveEvent)source, delegate, o);
                break;
            }
            case 0: {
                // Kind 0 passes a change on only when the source's dispatched flag was true and
                // resets it atomically, so one set flag lets exactly one change through even with
                // concurrent callers.
                if (((SingleEventLiveData)source).dispatched.compareAndSet(true, false)) {
                    delegate.onChanged(o);
                    break;
                }
                break;
            }
        }
    }
}
