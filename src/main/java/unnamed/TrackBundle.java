/*
 * Holds a PlayerSource, a ForwardingListener and a ServiceDispatcher together in three final
 * fields set by the constructor.
 */
package unnamed;

public final class TrackBundle {
    public final PlayerSource renderer;
    public final ForwardingListener selector;
    public final ServiceDispatcher listener;

    public TrackBundle(PlayerSource renderer, ForwardingListener selector, ServiceDispatcher listener) {
        this.renderer = renderer;
        this.selector = selector;
        this.listener = listener;
    }

}
