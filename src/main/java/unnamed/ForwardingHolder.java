/*
 * Adds nothing to BaseAdapterWrapper; it only passes the adapter input to the superclass
 * constructor.
 */
package unnamed;

public final class ForwardingHolder extends BaseAdapterWrapper {
    public ForwardingHolder(AdapterInput adapterInput) {
        super(adapterInput);
    }
}
