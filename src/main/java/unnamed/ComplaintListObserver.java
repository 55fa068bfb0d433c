/*
 * Turns the complaint-list API subscriber's callbacks into emitter events: errors are logged and
 * then forwarded, and each answer is checked for null before its data is emitted.
 */
package unnamed;

import com.ralsadex.browser.model.api.PlayRecComplaintListApi;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

/** Hands the PlayRecComplaintListApi answer's data to the emitter; an answer without data becomes an error carrying its message. */
public final class ComplaintListObserver extends ApiSubscriber {
    public final ObservableEmitter callback;

    public ComplaintListObserver(ObservableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable th) {
        StringUtils2.logThrowable("requestComplaintList onError:", th);
        this.callback.onError(th);
    }

    @Override
    public final void onNext(Object object) {
        // The cast throws ClassCastException if the answer is of any other type.
        PlayRecComplaintListApi.Entity entity = (PlayRecComplaintListApi.Entity) object;
        if (entity == null) {
            StringUtils2.signalNullPointer(callback);
        } else if (entity.getData() == null) {
            // The answer's message becomes the error text, so the subscriber sees the server's
            // reason.
            callback.onError(new Exception(entity.getMsg()));
        } else {
            callback.onNext(entity.getData());
        }
    }
}
