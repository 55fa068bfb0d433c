/*
 * Receives the items of one inner source for a flat-map subscriber and passes them to its parent
 * FlatMapSubscriber. The parent's atomic counter makes sure only one thread emits downstream at a
 * time. Items go downstream directly or into this subscriber's queue, and the parent's drainLoop
 * later empties that queue; done tells the loop that no more items will arrive.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapInnerSubscriber extends AtomicReference<Disposable>
        implements ObserverSink {

    public final FlatMapSubscriber parent;

    public final long index;

    public volatile ObjectQueue queue;

    public volatile boolean done;

    public int sourceMode;

    public FlatMapInnerSubscriber(FlatMapSubscriber parent, long index) {
        this.index = index;
        this.parent = parent;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper.setOnce(this, disposable)) {
            if (disposable instanceof StreamSource) {
                StreamSource qd = (StreamSource) disposable;

                int m = qd.fusionMode();
                // Mode 1: the source itself serves as the queue, already complete, so it is marked
                // done and drained at once.
                if (m == 1) {
                    sourceMode = m;
                    queue = qd;
                    done = true;
                    parent.drain();
                    return;
                }
                // Mode 2: the source is the queue, and onNext calls only prompt the parent to
                // drain.
                if (m == 2) {
                    sourceMode = m;
                    queue = qd;
                }
            }

        }
    }

    @Override
    public void onNext(Object t) {
        if (sourceMode == 0) {
            // Switching the parent's counter from 0 to 1 gives this call the sole right to emit
            // directly. If the counter is not 0 after the decrement, other work came in meanwhile
            // and drainLoop handles it.
            if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
                parent.downstream.onNext(t);
                if (parent.decrementAndGet() == 0) {
                    return;
                }
            } else {
                ObjectQueue q = queue;
                if (q == null) {
                    q = new SpscArrayQueue(parent.bufferSize);
                    queue = q;
                }
                q.offer(t);

                // Only the caller that raises the counter from 0 runs drainLoop; the others leave
                // their item queued for it.
                if (parent.getAndIncrement() != 0) {
                    return;
                }
            }

            parent.drainLoop();
        } else {
            parent.drain();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (parent.errors.tryAddThrowable(throwable)) {
            parent.disposeAll();
            done = true;
            parent.drain();
        } else {
            RxUtils.reportError(throwable);
        }
    }

    @Override
    public void onComplete() {
        done = true;
        parent.drain();
    }
}
