/*
 * Emitter that forwards events to a downstream Observer until disposed, keeping its disposed state
 * in the AtomicReference it extends. onComplete and onError dispose in a finally block, so after
 * one terminal event later events are dropped. An error arriving after disposal goes to
 * RxUtils.reportError instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Emitter;
import io.reactivex.Observer;

public final class DisposableCallbackObserver extends AtomicReference implements Emitter, Disposable {
    public final Observer downstream;



    public DisposableCallbackObserver(Observer observer) {
        this.downstream = observer;
    }

    public final void onComplete() {
        if (!isDisposed()) {
            try {
                this.downstream.onComplete();
            } finally {
                DisposableHelper.dispose(this);
            }
        }
    }

    public final void onError(Throwable th) {
        // A null error is replaced by a NullPointerException before delivery.
        Throwable error = th == null
                ? new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
                : th;
        if (!isDisposed()) {
            try {
                this.downstream.onError(error);
                return;
            } finally {
                DisposableHelper.dispose(this);
            }
        }
        RxUtils.reportError(th);
    }

    public final void onNext(Object t) {
        // A null item is turned into an error, which goes through onError and its disposal.
        if (t == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
        } else if (!isDisposed()) {
            this.downstream.onNext(t);
        }
    }


    @Override // unnamed.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // unnamed.Disposable
    public final boolean isDisposed() {
        // The emitter counts as disposed when the reference holds the DISPOSED sentinel that
        // DisposableHelper.dispose stores.
        return ((Disposable) get()) == DisposableHelper.DISPOSED;
    }

    @Override
    public final String toString() {
        return DisposableCallbackObserver.class.getSimpleName() + "{" + super.toString() + "}";
    }
}
