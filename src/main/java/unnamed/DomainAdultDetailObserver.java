/*
 * Adapts one API subscription onto an RxJava ObservableEmitter. Each response is checked and
 * forwarded through onNext, failures go to onError, and completion passes straight through.
 */
package unnamed;

import com.ralsadex.browser.model.api.DomainAdultDetailApi;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

/**
 * Hands the DomainAdultDetailApi answer (the adult flag of each asked domain) to the emitter, then
 * completes it; an answer without data becomes an error carrying its message. Written from its
 * callers (AdultRequestTask kind 1, DomainAdultHelper).
 */
public final class DomainAdultDetailObserver extends ApiSubscriber {
    /**
     * The emitter comes from the Observable.create call that made this subscriber. Every callback
     * forwards to it.
     */
    public final ObservableEmitter callback;

    public DomainAdultDetailObserver(ObservableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable th) {
        // The throwable is logged first and then forwarded unchanged.
        StringUtils2.logThrowable("requestJsonAdult onError:", th);
        this.callback.onError(th);
    }

    @Override
    public final void onNext(Object object) {
        DomainAdultDetailApi.Entity entity = (DomainAdultDetailApi.Entity) object;
        if (entity == null) {
            // A null response never reaches onNext. Instead, StringUtils2.signalNullPointer
            // receives the emitter.
            StringUtils2.signalNullPointer(callback);
        } else if (entity.getData() == null) {
            callback.onError(new Exception(entity.getMsg()));
        } else {
            callback.onNext(entity.getData());
        }
    }

    @Override
    public final void onComplete() {
        callback.onComplete();
    }
}
