/*
 * Runs Completables one after another, taking them lazily from an iterator, and completes
 * downstream once the iterator is exhausted. Each inner completion calls drain to subscribe the
 * next source. An error from the iterator, a null source or any source goes straight downstream
 * and ends the chain. The atomic counter stops completions that arrive synchronously from
 * recursing, and the sequential disposable holds the current source's subscription.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;

public final class IterableCompletableConcat extends AtomicInteger implements CompletableObserver {
    public final CompletableObserver downstream;
    public final SequentialDisposable disposables;
    public final Iterator sources;

    public IterableCompletableConcat(CompletableObserver completableObserver, Iterator<?> iterator) {
        this.downstream = completableObserver;
        this.sources = iterator;
        this.disposables = new SequentialDisposable();
    }

    public final void drain() {
        if (this.disposables.isDisposed()) {
            return;
        }
        // Only the call that raises the counter from zero runs the loop; a completion arriving
        // during a subscribe only bumps the count, so the loop runs once more instead of nesting.
        if (getAndIncrement() != 0) {
            return;
        }
        Iterator<?> it = this.sources;
        do {
            if (this.disposables.isDisposed()) {
                return;
            }
            boolean hasNext;
            try {
                hasNext = it.hasNext();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                this.downstream.onError(e);
                return;
            }
            if (!hasNext) {
                this.downstream.onComplete();
                return;
            }
            Completable completable;
            try {
                Object next = it.next();
                ObjectHelper.requireNonNull(next, "The CompletableSource returned is null");
                completable = (Completable) next;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                this.downstream.onError(e);
                return;
            }
            // If this source completes inside subscribe, the count stays above zero and the loop
            // takes the next source.
            completable.subscribe(this);
        } while (decrementAndGet() != 0);
    }

    @Override
    public final void onComplete() {
        drain();
    }

    @Override
    public final void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        SequentialDisposable disposableSet = this.disposables;
        disposableSet.getClass();
        // Swaps in the current source's subscription so disposal reaches it.
        DisposableHelper.replace(disposableSet, disposable);
    }
}
