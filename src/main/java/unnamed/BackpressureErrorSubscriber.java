/*
 * Sits between an upstream source and a ResultObserver. It asks upstream for unbounded items and
 * counts the downstream's own requests in the inherited AtomicLong. Each item is forwarded only
 * while that count is above zero. Otherwise upstream is cancelled and a
 * MissingBackpressureException ends the stream. The done flag lets only the first terminal signal
 * reach downstream.
 */
package unnamed;

import io.reactivex.exceptions.MissingBackpressureException;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Signals a MissingBackpressureException in case the downstream
 * didn't request enough or in time.
 */
public final class BackpressureErrorSubscriber extends AtomicLong implements ResultObserver, Subscription2 {

    // -------------------------------------------------------------------------------------------
    // Fields
    // -------------------------------------------------------------------------------------------

    public final ResultObserver downstream;

    /**
     * Set in onSubscribe. cancel and the overflow branch of onNext dereference it, so they depend
     * on onSubscribe having run first.
     */
    public Subscription2 upstream;

    public boolean done;

    // -------------------------------------------------------------------------------------------
    // Constructor
    // -------------------------------------------------------------------------------------------

    public BackpressureErrorSubscriber(ResultObserver downstream) {
        this.downstream = downstream;
    }

    // -------------------------------------------------------------------------------------------
    // Methods
    // -------------------------------------------------------------------------------------------

    @Override
    public final void onSubscribe(Subscription2 s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            // Downstream gets this object as its subscription before upstream is asked for
            // Long.MAX_VALUE. As a result, downstream requests land in this counter rather than
            // going upstream.
            downstream.onSubscribe(this);
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (done) {
            return;
        }

        //Item received, decrement remaining
        if (get() != 0L) {
            downstream.onNext(t);
            BackpressureHelper.produced(this, 1L);
        } else {
            // Upstream is cancelled before the error is signalled so it stops emitting. onError
            // then sets done, so any further items are dropped at the top.
            upstream.cancel();
            onError(new MissingBackpressureException("could not emit value due to lack of requests"));
        }
    }

    @Override
    public final void onError(Throwable t) {
        // A terminal signal that arrives after done goes to RxUtils.reportError and is not passed
        // downstream a second time.
        if (done) {
            RxUtils.reportError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public final void request(long n) {
        // Only amounts accepted by validate are added to the counter that onNext checks.
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(this, n);
        }
    }

    @Override
    public final void cancel() {
        upstream.cancel();
    }
}
