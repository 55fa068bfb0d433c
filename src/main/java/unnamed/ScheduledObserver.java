/*
 * Completable observer that, when run as a Runnable, subscribes itself to the CompletableAdapter
 * task and passes completion or errors straight to downstream. The object is also an
 * AtomicReference holding the upstream Disposable. dispose clears both that reference and the
 * SequentialDisposable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class ScheduledObserver extends AtomicReference implements CompletableObserver, Disposable, Runnable {
    public final CompletableObserver downstream;
    public final CompletableAdapter task;
    public final SequentialDisposable sequential;

    public ScheduledObserver(CompletableObserver downstream, CompletableAdapter task) {
        this.downstream = downstream;
        this.task = task;
        this.sequential = new SequentialDisposable();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Stores only the first Disposable; a later one is disposed rather than replacing it.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
        DisposableHelper.dispose(this.sequential);
    }

    @Override
    public final boolean isDisposed() {
        // Checks only this reference; the sequential disposable is not consulted.
        return (Disposable) this.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override
    public final void run() {
        // The task is subscribed on whichever thread runs this Runnable.
        this.task.subscribe(this);
    }
}
