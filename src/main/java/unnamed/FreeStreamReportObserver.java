/*
 * Passes the API answer on to the emitter. Errors are logged, then forwarded; a null answer goes
 * to StringUtils2.signalNullPointer; otherwise either the data or an error is emitted.
 */
package unnamed;

import com.ralsadex.browser.model.api.ReportFreeStreamPlayedApi;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

/** Hands the ReportFreeStreamPlayedApi answer's data to the emitter; an answer without data becomes an error carrying its message. */
public final class FreeStreamReportObserver extends ApiSubscriber {
    public final ObservableEmitter callback;

    public FreeStreamReportObserver(ObservableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable th) {
        StringUtils2.logThrowable("reportFreeStreamPlayed onError:", th);
        this.callback.onError(th);
    }

    @Override
    public final void onNext(Object object) {
        // The cast throws ClassCastException for anything but a ReportFreeStreamPlayedApi.Entity;
        // null passes the cast and is handled below.
        ReportFreeStreamPlayedApi.Entity entity = (ReportFreeStreamPlayedApi.Entity) object;
        if (entity == null) {
            StringUtils2.signalNullPointer(callback);
        } else if (entity.getData() == null) {
            callback.onError(new Exception(entity.getMsg()));
        } else {
            callback.onNext(entity.getData());
        }
    }
}
