package unnamed;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * The subscriber a content-API request is handed to (RequestHeaderAppender.subscribeWithHeaders):
 * subclasses take the answer in onNext and a failure in onError; completion needs no handling.
 * Being a Disposable, it also cancels the request.
 */
public abstract class ObserverBase<T> extends DisposableSubscriber<T> {
    @Override
    public void onComplete() {
    }
}
