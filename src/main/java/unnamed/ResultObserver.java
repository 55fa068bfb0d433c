/*
 * Callback contract for a stream: a subscription handle, then values, and finally an error or
 * completion.
 */
package unnamed;

public interface ResultObserver {

    void onComplete();

    void onError(Throwable e);

    void onNext(Object value);

    void onSubscribe(io.reactivex.disposables.Disposable handle);
}
