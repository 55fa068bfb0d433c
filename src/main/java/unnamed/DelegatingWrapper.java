/*
 * Passes the adapter to BaseAdapterWrapper and adds no behaviour of its own.
 */
package unnamed;

public final class DelegatingWrapper extends BaseAdapterWrapper {
    public DelegatingWrapper(AdapterInput adapter) {
        super(adapter);
    }
}
