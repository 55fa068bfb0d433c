/*
 * Subscribes an observer to an upstream that may be Callable, with shortcuts for values known at
 * subscription time. A Callable upstream is called for the Observable to use. A null result
 * completes at once. A result that is itself Callable is called again for a single value. Any
 * other upstream is subscribed through a FlatMapSubscriber with the buffer size.
 */
package unnamed;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public final class DeferredCallableSource extends UpstreamObservable {
    public final int bufferSize;

    public DeferredCallableSource(SourceObservable source, int bufferSize) {
        super(source);
        this.bufferSize = bufferSize;
    }

    @Override
    public final void c(Observer observer) {
        EmptyDisposable empty = EmptyDisposable.INSTANCE;
        Observable upstream = this.source;
        // Every branch calls onSubscribe before onError or onComplete, so the observer always sees
        // that order.
        if (upstream instanceof Callable) {
            Object target;
            Observable source;
            try {
                target = ((Callable) upstream).call();
                // The cast is inside the try, so a non-Observable result reaches the observer as
                // onError instead of being thrown.
                source = (Observable) target;
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                observer.onSubscribe(empty);
                observer.onError(throwable);
                return;
            }

            // A null inner source means nothing to emit, so the observer only completes.
            if (target != null) {
                if (source instanceof Callable) {
                    Object result;
                    try {
                        result = ((Callable) source).call();
                    } catch (Throwable error) {
                        Exceptions.throwIfFatal(error);
                        observer.onSubscribe(empty);
                        observer.onError(error);
                        return;
                    }

                    if (result == null) {
                        observer.onSubscribe(empty);
                        observer.onComplete();
                    } else {
                        // A non-null value is wrapped in a ScalarDisposable that the observer
                        // receives first; run then delivers the value.
                        ScalarDisposable parent = new ScalarDisposable(observer, result);
                        observer.onSubscribe(parent);
                        parent.run();
                    }
                } else {
                    source.b(observer);
                }
            } else {
                observer.onSubscribe(empty);
                observer.onComplete();
            }
        } else {
            // bufferSize only matters on this path.
            upstream.b(new FlatMapSubscriber(observer, this.bufferSize));
        }

    }
}
