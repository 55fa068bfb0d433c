/*
 * Buffers upstream items and hands them to a DoOnEachSubscriber through tryOnNext. onSubscribe
 * chooses where items come from. Sync fusion (mode 1) treats the upstream as a finished queue.
 * Async fusion (mode 2) uses the upstream's queue and still requests items. Otherwise a
 * prefetch-sized ArrayQueue is used. The inherited atomic integer counts missed drain calls, so
 * one pass loops until no new calls arrived. produced and consumed carry the emitted and polled
 * counts from one pass to the next.
 */
package unnamed;

public final class QueueDrainSubscriber extends BaseQueueSubscriber {

    /**
     * Number of items polled since the last replenishing request. It goes back to 0 each time it
     * reaches limit.
     */
    public long consumed;
    public final DoOnEachSubscriber downstream;

    public QueueDrainSubscriber(
            DoOnEachSubscriber actual,
            QueueProvider scheduler,
            int prefetch) {
        super(scheduler, prefetch);
        downstream = actual;
    }

    @Override
    public final void onSubscribe(Subscription2 s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            if (s instanceof FusedSubscription) {
                FusedQueue qs = (FusedSubscription) s;
                int mode = qs.requestFusion();
                if (mode == 1) {
                    sourceMode = 1;
                    queue = qs;
                    // In sync mode every item is already available, so done is set at once and
                    // nothing is requested.
                    done = true;
                    downstream.onSubscribe(this);
                    return;
                }
                if (mode == 2) {
                    sourceMode = 2;
                    queue = qs;
                    downstream.onSubscribe(this);
                    // Async fusion still needs demand from upstream, so prefetch is requested
                    // after downstream has subscribed.
                    s.request(prefetch);
                    return;
                }
            }
            queue = new ArrayQueue(prefetch);
            downstream.onSubscribe(this);
            s.request(prefetch);
        }
    }

    @Override
    public final void drainAsync() {
        DoOnEachSubscriber a = downstream;
        ObjectQueue fs = queue;
        long emitted = produced;
        long polled = consumed;
        int missed = 1;

        for (; ; ) {
            long r = requested.get();

            while (emitted != r) {
                boolean d = done;
                Object t;

                try {
                    t = fs.poll();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    cancelled = true;
                    upstream.cancel();
                    fs.clear();
                    a.onError(ex);
                    worker.dispose();
                    return;
                }

                boolean empty = t == null;

                if (checkTerminated(d, empty, a)) {
                    return;
                }

                if (empty) {
                    break;
                }

                // Only items downstream accepts count against its demand. Rejected ones are still
                // counted in polled, so replenishment keeps pace.
                if (a.tryOnNext(t)) {
                    emitted++;
                }

                polled++;
                // After limit polls, exactly that many more are requested; with limit 96, every 96
                // polled items ask upstream for 96.
                if (polled == limit) {
                    upstream.request(polled);
                    polled = 0;
                }
            }

            // When demand is used up, termination is still checked, so completion is delivered
            // without waiting for a new request.
            if (emitted == r) {
                if (checkTerminated(done, fs.isEmpty(), a)) {
                    return;
                }
            }

            // If no drain call arrived during this pass, the counters are saved and the missed
            // count is subtracted; a zero result ends draining. Otherwise the pass repeats with
            // the newer count.
            int current = get();
            if (missed == current) {
                produced = emitted;
                consumed = polled;
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            } else {
                missed = current;
            }
        }
    }

    @Override
    public final void drainSync() {
        DoOnEachSubscriber a = downstream;
        ObjectQueue fs = queue;
        long emitted = produced;
        int missed = 1;

        for (; ; ) {
            long r = requested.get();

            while (emitted != r) {
                Object t;

                try {
                    t = fs.poll();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    cancelled = true;
                    upstream.cancel();
                    a.onError(ex);
                    worker.dispose();
                    return;
                }

                if (cancelled) {
                    return;
                }

                // In sync mode a null poll means the source is exhausted, so completion follows at
                // once. No requests are ever made in this mode.
                if (t == null) {
                    cancelled = true;
                    a.onComplete();
                    worker.dispose();
                    return;
                }

                if (a.tryOnNext(t)) {
                    emitted++;
                }
            }

            if (cancelled) {
                return;
            }

            // Even with demand used up, an empty sync queue completes now instead of waiting for
            // another request.
            if (fs.isEmpty()) {
                cancelled = true;
                a.onComplete();
                worker.dispose();
                return;
            }

            int current = get();
            if (missed == current) {
                produced = emitted;
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            } else {
                missed = current;
            }
        }
    }

    @Override
    public final void drainFused() {
        int missed = 1;

        for (; ; ) {

            if (cancelled) {
                return;
            }

            // done is read before the signal, so items that arrived before completion are
            // announced before the terminal event.
            boolean d = done;

            // In fused output a null onNext only tells downstream to call poll; no item is passed.
            downstream.onNext(null);

            if (d) {
                cancelled = true;
                Throwable ex = error;
                if (ex != null) {
                    downstream.onError(ex);
                } else {
                    downstream.onComplete();
                }
                worker.dispose();
                return;
            }

            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    @Override
    public final Object poll() {
        Object v = queue.poll();
        // Outside sync mode each item taken through poll counts toward limit. Reaching it requests
        // that many more and resets the count.
        if (v != null && sourceMode != 1) {
            long p = consumed + 1;
            if (p == limit) {
                consumed = 0;
                upstream.request(p);
            } else {
                consumed = p;
            }
        }
        return v;
    }
}
