/*
 * Wraps a DeferredFlowable. Each dispatch subscribes a new DeferredRequestObserver carrying the
 * fixed retry count, an enabled flag that is always true, and the SizeSpecs.DEFAULT scheduler, so
 * no observer state is shared between subscriptions.
 */
package unnamed;

public final class DeferredRequest extends SubscribeOnSource {
    public final int retryCount;
    public final boolean enabled;
    public final SizeSpec scheduler;

    public DeferredRequest(DeferredFlowable request, int retry) {
        super(request);
        retryCount = retry;
        enabled = true;
        scheduler = SizeSpecs.DEFAULT;
    }

    @Override
    public final void onDispatch(ResultObserver observer) {
        DeferredRequestObserver serializedObserver;
        source.subscribe(serializedObserver = new DeferredRequestObserver(observer, this.retryCount, this.enabled, this.scheduler));
    }
}
