package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledObserver extends AtomicReference implements CompletionObserver, DisposableHandle, Runnable {
    public final CompletionObserver downstream;
    public final CompletableAdapter task;
    public final DisposableSet sequential;

    public ScheduledObserver(CompletionObserver downstream, CompletableAdapter task) {
        this.downstream = downstream;
        this.task = task;
        this.sequential = new DisposableSet();
    }

    @Override
    public final void onSubscribe(DisposableHandle d) {
        DisposalState.attachOnce(this, d);
    }

    @Override
    public final void dispose() {
        DisposalState.disposeOf(this);
        DisposalState.disposeOf(this.sequential);
    }

    @Override
    public final boolean isDisposed() {
        return (DisposableHandle) this.get() == DisposalState.DISPOSED;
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
        this.task.subscribe(this);
    }
}
