package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Receives the outcome of a deferred computation that completes without a value.
 */
public interface CompletableObserver {

    /**
     * Called when the computation finishes; no value is delivered.
     */
    void onComplete();

    /**
     * @param e the exception
     */
    void onError(Throwable e);

    /**
     * @param d the handle that can stop processing
     */
    void onSubscribe(Disposable d);
}
