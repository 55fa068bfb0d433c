/*
 * Subscribes a downstream observer in one of two ways, chosen by type. Type 0 wraps the observer
 * with the DispatchingConsumer, hands the wrapper's resource to the downstream, then subscribes
 * upstream. Any other type gives the downstream a ScheduledObserver and runs the subscription as a
 * task on the TaskScheduler.
 */
package unnamed;

import io.reactivex.Observable;

public final class ObservableOperator extends UpstreamObservable {

    public final int type;

    public final Object source;

    public ObservableOperator(Observable source, Object network, int storage) {
        super(source);
        this.type = storage;
        this.source = network;
    }

    @Override
    public final void subscribeActual(ObserverSink observer) {
        int type = this.type;
        Object source = this.source;
        switch (type) {
            case 0:
                ConsumingObserver consumingObserver = new ConsumingObserver(observer, (DispatchingConsumer) source);
                observer.onSubscribe((DisposableSet) consumingObserver.resource);
                upstream.subscribe(consumingObserver);
                break;
            default:
                ScheduledObserver scheduledObserver = new ScheduledObserver(observer);
                // onSubscribe runs before scheduling, so the downstream holds the observer before
                // the task can start. The scheduled handle is then stored into it.
                observer.onSubscribe(scheduledObserver);
                DisposableRefs.set(scheduledObserver, ((TaskScheduler) source).schedule(new MultiTaskRunnableLibraryCases(this, scheduledObserver, 17, false)));
        }
    }

}
