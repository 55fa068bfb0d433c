/*
 * Subscribes to the wrapped source on a worker from the given scheduler instead of on the caller's
 * thread.
 */
package unnamed;

import io.reactivex.Flowable;

public final class FlowableSubscribeOn extends SubscribeOnSource {

    public final Scheduler scheduler;
    public final boolean requestOn;

    public FlowableSubscribeOn(Flowable source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
        this.requestOn = true;
    }

    @Override
    public final void subscribeActual(ResultObserver t) {
        Worker w = scheduler.createWorker();
        SubscribeOnSubscriber sos = new SubscribeOnSubscriber(t, w, source, requestOn);

        // The downstream receives the wrapper before the worker is asked to run it, so it holds
        // the wrapper before any scheduled work starts.
        t.onSubscribe(sos);

        w.schedule(sos);
    }
}
