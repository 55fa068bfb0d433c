/*
 * Adds nothing to BaseAdapterWrapper; it only passes the adapter input to the superclass
 * constructor.
 */
package unnamed;

public final class ForwardingPeer extends BaseAdapterWrapper {
    public ForwardingPeer(AdapterInput adapterInput) {
        super(adapterInput);
    }
}
