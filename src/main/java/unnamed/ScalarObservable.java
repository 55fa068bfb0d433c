/*
 * Observable that always emits one fixed value: each subscriber gets its own ScalarDisposable,
 * which is run at once on the subscribing thread, and call() returns the value directly without
 * subscribing.
 */
package unnamed;

import io.reactivex.Observable;

public final class ScalarObservable extends Observable implements ScalarSupplier {

    public final Object value;

    public ScalarObservable(Object value) {
        this.value = value;
    }

    @Override
    public final void subscribeActual(ObserverSink observerSink) {
        ScalarDisposable scalarDisposable = new ScalarDisposable(observerSink, this.value);
        // onSubscribe is delivered before run(), because an observer must receive onSubscribe
        // before any other signal.
        observerSink.onSubscribe(scalarDisposable);
        scalarDisposable.run();
    }

    @Override
    public final Object call() {
        return this.value;
    }
}
