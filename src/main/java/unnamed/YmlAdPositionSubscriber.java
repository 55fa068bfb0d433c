/*
 * Bridges an API subscription into an RxJava ObservableEmitter. Errors are logged and forwarded,
 * and each response's data is emitted.
 */
package unnamed;

import com.ralsadex.browser.model.api.YmlAdPositionApi;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

public final class YmlAdPositionSubscriber extends ApiSubscriber {
    public final ObservableEmitter callback;

    public YmlAdPositionSubscriber(ObservableEmitter disposableCallbackObserver) {
        this.callback = disposableCallbackObserver;
    }

    @Override
    public final void onError(Throwable th) {
        StringUtils2.logThrowable("requestYmlAdPos onError:", th);
        this.callback.onError(th);
    }

    @Override
    public final void onNext(Object object) {
        YmlAdPositionApi.Entity entity = (YmlAdPositionApi.Entity) object;
        ObservableEmitter callback = this.callback;
        // Null data becomes an error carrying the response's message. A null response goes to
        // StringUtils2.signalNullPointer and is never emitted.
        if (entity != null) {
            if (entity.getData() != null) {
                callback.onNext(entity.getData());
                return;
            }
            callback.onError(new Exception(entity.getMsg()));
            return;
        }
        StringUtils2.signalNullPointer(callback);
    }
}
