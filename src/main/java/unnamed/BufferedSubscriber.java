/*
 * Passes items from an upstream Subscription2 to a ResultObserver through a queue that three drain
 * loops empty on a worker. onSubscribe picks the queue: the upstream's own fused queue in mode 1
 * or 2, otherwise a new SpscArrayQueue of prefetch slots. runSync drains a finite fused source,
 * runAsync drains within the requested amount and asks upstream for more in batches of limit, and
 * runBackfused signals the downstream with null items. Each loop repeats while the counter read by
 * get and lowered by addAndGet shows further signals, and every terminal path disposes the worker.
 */
package unnamed;

public final class BufferedSubscriber extends BaseQueueSubscriber {

    public final ResultObserver downstream;

    public BufferedSubscriber(final ResultObserver downstream, final QueueProvider queueProvider, final int prefetch) {
        super(queueProvider, prefetch);
        this.downstream= downstream;
    }

    @Override
    public final void onSubscribe(final Subscription2 subscription2) {
        // Setup happens only when SubscriptionHelper.c accepts the new subscription.
        if (SubscriptionHelper.c(this.upstream, subscription2)) {
            this.upstream= subscription2;
            if (subscription2 instanceof FusionSubscription){
                final FusedQueue fused= (FusionSubscription)subscription2;
                final int requestFusion= fused.requestFusion();
                // Mode 1: the fused queue already holds the whole stream, so done is set at once
                // and nothing is requested from upstream.
                if (requestFusion== 1) {
                    this.sourceMode= 1;
                    this.queue= fused;
                    this.done= true;
                    this.downstream.onSubscribe( this );
                    return;
                }
                // Mode 2: items still arrive through the fused queue, so prefetch items are
                // requested.
                if (requestFusion== 2) {
                    this.sourceMode= 2;
                    this.queue= fused;
                    this.downstream.onSubscribe( this );
                    subscription2.request( this.prefetch );
                    return;
                }
            }
            // The queue exists before prefetch is requested, so items arriving right after the
            // request have somewhere to go.
            this.queue= new SpscArrayQueue( this.prefetch );
            this.downstream.onSubscribe( this );
            subscription2.request( this.prefetch );
        }
    }

    /**
     * Each non-null item outside mode 1 counts toward limit, and reaching it requests that many
     * more: with limit 96, the 96th item resets produced to 0 and requests 96.
     */
    @Override
    public final Object poll() {
        final Object object= this.queue.poll();
        if (object != null && this.sourceMode != 1) {
            final long n= this.produced + 1L;
            if (n== this.limit) {
                this.produced= 0L;
                this.upstream.request( n );
            } else {
                this.produced= n;
            }
        }
        return object;
    }

    @Override
    public final void runAsync() {
        final ResultObserver downstream= this.downstream;
        final ObjectQueue queue= this.queue;
        // n counts items emitted since the last batch request and carries over between runs
        // through produced; n2 is the amount of work this run has accounted for.
        long n= this.produced;
        int n2= 1;
        while (true) {
            long value= this.requested.get();
            while (n != value) {
                // done is read before polling, so a completion seen together with an empty queue
                // means no item was missed.
                final boolean isDone= this.done;
                Object poll;
                try {
                    poll= queue.poll();
                } catch (Throwable t) {
                    Exceptions.j(t);
                    this.cancelled= true;
                    this.upstream.cancel();
                    queue.clear();
                    downstream.onError(t);
                    this.worker.dispose();
                    return;
                }
                final boolean empty= poll== null;
                if (checkTerminated(isDone, empty, downstream)) {
                    return;
                }
                if (empty) {
                    break;
                }
                downstream.onNext(poll);
                ++n;
                // Every limit items, requested is lowered by that number (not when it is
                // Long.MAX_VALUE) and the same number is requested from upstream.
                if (n== this.limit) {
                    if (value != Long.MAX_VALUE) {
                        value= this.requested.addAndGet(-n);
                    }
                    this.upstream.request(n);
                    n= 0L;
                }
            }
            // Ends when demand is used up and the stream has terminated; otherwise it reruns if
            // more work was signalled, or stores n and lowers the counter, stopping once it
            // reaches 0.
            if (n != value || !checkTerminated(this.done, queue.isEmpty(), downstream)) {
                final int get= this.get();
                if (n2 != get) {
                    n2= get;
                    continue;
                }
                n= (this.produced = n);
                n2= this.addAndGet(-n2);
                if (n2 == 0) {
                    break;
                }
                continue;
            }
            break;
        }
    }

    /**
     * Sends a null item for each signal; when done was already set before the signal, the stored
     * error or a completion follows and the worker is disposed.
     */
    @Override
    public final void runBackfused() {
        int n= 1;
        while (!this.cancelled) {
            final boolean isDone= this.done;
            this.downstream.onNext(null);
            if (isDone) {
                this.cancelled= true;
                final Throwable ex= this.error;
                if (ex != null) {
                    this.downstream.onError(ex);
                } else {
                    this.downstream.onComplete();
                }
                this.worker.dispose();
                return;
            }
            final int addAndGet= this.addAndGet(-n);
            if ((n= addAndGet) != 0) {
                continue;
            }
            break;
        }
    }

    /**
     * In mode 1 the queue holds the whole stream, so a null poll or an empty queue after demand is
     * met means completion; upstream is never asked for more.
     */
    @Override
    public final void runSync() {
        final ResultObserver downstream= this.downstream;
        final ObjectQueue queue= this.queue;
        long n= this.produced;
        int n2= 1;
        while (true) {
            final long value= this.requested.get();
            while (n != value) {
                Object poll;
                try {
                    poll= queue.poll();
                } catch (Throwable t) {
                    Exceptions.j(t);
                    this.cancelled= true;
                    this.upstream.cancel();
                    downstream.onError(t);
                    this.worker.dispose();
                    return;
                }
                // cancelled is checked after every poll, so a cancellation made during onNext
                // stops the loop.
                if (this.cancelled) {
                    return;
                }
                if (poll== null) {
                    this.cancelled= true;
                    downstream.onComplete();
                    this.worker.dispose();
                    return;
                }
                downstream.onNext(poll);
                ++n;
            }
            if (!this.cancelled) {
                if (queue.isEmpty()) {
                    this.cancelled= true;
                    downstream.onComplete();
                    this.worker.dispose();
                    return;
                }

                final int get= this.get();
                if (n2 != get) {
                    n2= get;
                    continue;
                }
                this.produced= n;
                n2= this.addAndGet(-n2);
                if (n2 == 0) {
                    break;
                }
                continue;
            }
            else {
                return;
            }
        }
    }
}
