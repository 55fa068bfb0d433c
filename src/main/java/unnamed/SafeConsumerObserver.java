/*
 * Wraps a downstream ObserverSink and runs side-effect consumers on each item and on the error
 * before forwarding them. The done flag makes the first terminal event final. It passes itself
 * downstream as the Disposable, so dispose and isDisposed rely on onSubscribe having set upstream.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class SafeConsumerObserver implements ObserverSink, Disposable {
    public final ObserverSink downstream;
    public final ResultConsumer onNextConsumer;
    public final ResultConsumer onErrorConsumer;

    public Disposable upstream;
    public boolean done;

    public SafeConsumerObserver(ObserverSink observer,
                            ResultConsumer onNext,
                            ResultConsumer onError) {
        this.downstream = observer;
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }

        // If the item consumer throws, upstream is disposed and the failure becomes the terminal
        // error; the item itself is not forwarded.
        try {
            onNextConsumer.accept(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            upstream.dispose();
            onError(e);
            return;
        }

        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        // A second error goes to RxUtils.reportError instead of being lost.
        if (done) {
            RxUtils.reportError(t);
            return;
        }
        done = true;

        // If the error consumer throws, downstream gets a CompositeException holding the original
        // error and the new one.
        try {
            onErrorConsumer.accept(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            t = new CompositeException(t, e);
        }

        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;

        downstream.onComplete();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
