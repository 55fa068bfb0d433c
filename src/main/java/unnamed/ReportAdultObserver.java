/*
 * Bridges an ApiSubscriber to an RxJava emitter. onError logs and forwards the failure, onNext
 * sorts the entity into a null signal, a message error or the data, and onComplete completes the
 * emitter.
 */
package unnamed;

import com.ralsadex.browser.model.api.ReportAdultApi;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

/**
 * Hands the ReportAdultApi answer (whether the report was taken) to the emitter, then completes
 * it; an answer without data becomes an error carrying its message. Written from its callers.
 */
public final class ReportAdultObserver extends ApiSubscriber {
    public final ObservableEmitter callback;

    public ReportAdultObserver(ObservableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable th) {
        StringUtils2.logThrowable("reportAdultDomain onError:", th);
        this.callback.onError(th);
    }

    @Override
    public final void onNext(Object object) {
        ReportAdultApi.Entity entity = (ReportAdultApi.Entity) object;
        if (entity == null) {
            // RxJava emitters refuse null values, so a null entity is handed to
            // StringUtils2.signalNullPointer instead of onNext.
            StringUtils2.signalNullPointer(callback);
        } else if (entity.getData() == null) {
            // The server message may itself be null, giving an exception without a message.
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
