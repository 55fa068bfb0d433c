/*
 * Passes on only the newest upstream value: upstream is asked for everything, each value
 * overwrites latest, and downstream receives whatever is held when it has demand. The
 * AtomicInteger itself counts drain calls so that only one thread emits at a time. requested
 * tracks outstanding downstream demand. onNext, onError, onComplete, request and cancel each
 * update shared state first and then call drain.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestValueSubscriber extends AtomicInteger implements RxSubscriber, Subscription2 {
    public Subscription2 upstream;
    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;
    public final RxSubscriber downstream;
    public final AtomicLong requested = new AtomicLong();
    public final AtomicReference latest = new AtomicReference();

    public LatestValueSubscriber(RxSubscriber downstream) {
        this.downstream = downstream;
    }

    /**
     * Cancellation takes precedence over everything else. An error ends the stream even while a
     * value is pending, but completion waits until latest is empty.
     */
    public final boolean checkTerminated(boolean isDone, boolean isEmpty, RxSubscriber subscriber, AtomicReference atomicReference) {
        if (this.cancelled) {
            atomicReference.lazySet(null);
            return true;
        } else if (!isDone) {
            return false;
        } else {
            Throwable error = this.error;
            if (error != null) {
                atomicReference.lazySet(null);
                subscriber.onError(error);
                return true;
            } else if (!isEmpty) {
                return false;
            } else {
                subscriber.onComplete();
                return true;
            }
        }
    }

    // Hands only the most recent value downstream, as far as the requested amount allows.
    public final void drain() {
        // Only the call that moves the counter from 0 emits; the others just raise it so the
        // running loop goes round again.
        int wip = getAndIncrement();
        if (wip == 0) {
            RxSubscriber subscriber = this.downstream;
            AtomicLong atomicLong = this.requested;
            AtomicReference atomicReference = this.latest;
            int missed = 1;
            while (true) {
                long emitted = 0;
                while (true) {
                    long requestedNow = atomicLong.get();
                    if (emitted == requestedNow) {
                        break;
                    } else {
                        boolean isDone = this.done;
                        // The value is taken out before the termination check, so when an error is
                        // waiting this value is dropped rather than delivered.
                        Object andSet = atomicReference.getAndSet(null);
                        boolean isEmpty = andSet == null;
                        if (checkTerminated(isDone, isEmpty, subscriber, atomicReference)) {
                            return;
                        }
                        if (!isEmpty) {
                            subscriber.onNext(andSet);
                            emitted++;
                        } else {
                            break;
                        }
                    }
                }
                // Even with demand used up, this lets an error, or completion with nothing held,
                // reach downstream without another request.
                if (emitted == atomicLong.get()) {
                    boolean isDoneNow = this.done;
                    boolean isEmptyNow = atomicReference.get() == null;
                    if (checkTerminated(isDoneNow, isEmptyNow, subscriber, atomicReference)) {
                        return;
                    }
                }
                if (emitted != 0) {
                    RequestCounts.produced(atomicLong, emitted);
                }
                // Subtracts the calls this pass covered. For example, if two onNext calls raise
                // the counter to 3 during a pass, subtracting 1 leaves 2, so one more pass runs
                // and then subtracts 2.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }
    }

    @Override
    public final void cancel() {
        if (!this.cancelled) {
            this.cancelled = true;
            this.upstream.cancel();
            // The counter is raised here and never lowered, so later drain calls stay out of the
            // loop. latest is cleared here only when no drain was running.
            if (getAndIncrement() == 0) {
                this.latest.lazySet(null);
            }
        }
    }

    @Override
    public final void onComplete() {
        this.done = true;
        drain();
    }

    @Override
    public final void onError(Throwable th) {
        this.error = th;
        this.done = true;
        drain();
    }

    @Override
    public final void onNext(Object obj) {
        this.latest.lazySet(obj);
        drain();
    }

    @Override
    public final void onSubscribe(Subscription2 subscription) {
        if (SubscriptionChecks.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Unbounded upstream demand; downstream pacing comes from keeping only the newest
            // value.
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void request(long amount) {
        if (SubscriptionChecks.validateRequest(amount)) {
            RequestCounts.add(this.requested, amount);
            drain();
        }
    }
}
