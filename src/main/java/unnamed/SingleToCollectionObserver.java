/*
 * Adds every upstream item to the given collection. On completion it delivers the whole collection
 * once as a single success value; on error it forwards the error instead. dispose and isDisposed
 * go straight to the stored upstream subscription.
 */
package unnamed;

import java.util.Collection;

public final class SingleToCollectionObserver implements ObserverSink, Disposable {
    public final SingleDownstream downstream;
    public Collection buffer;
    public Disposable upstream;


    public SingleToCollectionObserver(SingleDownstream actual, Collection buffer) {
        this.downstream = actual;
        this.buffer = buffer;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Only when validate accepts d is it stored and this observer passed downstream.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }

    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        Collection collected = this.buffer;
        // The field is cleared before the hand-off, so the collection is released and delivered
        // only once.
        this.buffer = null;
        this.downstream.onSuccess(collected);
    }

    @Override
    public final void onError(Throwable t) {
        this.buffer = null;
        this.downstream.onError(t);
    }

    @Override
    public final void onNext(Object value) {
        this.buffer.add(value);
    }
}
