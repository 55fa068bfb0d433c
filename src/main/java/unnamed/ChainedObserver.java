/*
 * Subscribes the source to a downstream observer through a forwarding wrapper that gets this
 * instance as its consumer, while values passed to accept are ignored.
 */
package unnamed;

public final class ChainedObserver extends SubscribeOnSource implements ResultConsumer {
    public final ChainedObserver self;

    public ChainedObserver(DeferredFlowable deferredFlowable) {
        super(deferredFlowable);
        this.self = this;
    }

    @Override
    public final void accept(Object obj) {
    }

    @Override
    public final void handle(ResultObserver downstream) {
        ForwardingObserver observer = new ForwardingObserver(downstream, this.self);
        source.subscribe(observer);
    }
}
