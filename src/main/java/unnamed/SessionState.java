/*
 * Holds a lower and upper `Float` bound with an integer state that ends at 1. A
 * `RangeChangeListener` can be stored in `lockObject`; when one is present, it is called once
 * after each bound is stored.
 */
package unnamed;

public final class SessionState {

    public int state;

    public final Object contextHolder;

    public Object listenerList;

    public Object lockObject;

    /**
     * The lower bound is stored in `contextHolder` and the upper bound in `listenerList`, and each
     * listener call receives the values stored at that moment.
     */
    public SessionState(Float lower, Float upper) {
        this.lockObject = null;
        this.state = -1;
        if ((RangeChangeListener) this.lockObject != null) {
            this.lockObject = null;
        }
        this.state = 1;
        this.contextHolder = lower;
        RangeChangeListener rangeListener = (RangeChangeListener) this.lockObject;
        if (rangeListener != null) {
            rangeListener.onRangeChanged(lower, (Float) this.listenerList);
        }
        this.listenerList = upper;
        RangeChangeListener updatedListener = (RangeChangeListener) this.lockObject;
        if (updatedListener != null) {
            updatedListener.onRangeChanged((Float) this.contextHolder, upper);
        }
    }
}
