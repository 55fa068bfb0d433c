/*
 * Adapts two Consumers into an Observer that can also be disposed. The AtomicReference it extends
 * holds the upstream Disposable, and the DISPOSED marker in it means finished or cancelled. Once
 * the marker is set, later onNext calls are dropped and errors go to RxJavaPlugins instead of the
 * onError consumer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The subscriber a screen's list request reports to: each item goes to onNext, a failure to
 * onError. It is its own Disposable, so a screen cancels the request by disposing it.
 * DownloadHandler only keeps one in its listener field.
 */
public class CallbackSubscriber<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    public final Consumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;

    public CallbackSubscriber(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce accepts one upstream; a second one is disposed.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(T t) {
        if (isDisposed()) {
            return;
        }
        try {
            onNext.accept(t);
        } catch (Throwable e) {
            get().dispose();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (isDisposed()) {
            RxJavaPlugins.onError(e);
            return;
        }
        // Marked terminated before the consumer runs; anything the consumer throws goes to
        // RxJavaPlugins.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(e);
        } catch (Throwable inner) {
            RxJavaPlugins.onError(inner);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Completion only marks the subscriber finished; neither consumer is called.
            lazySet(DisposableHelper.DISPOSED);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
