/*
 * Forwards the outcome of a data-report request to an RxJava emitter. Each response's return code
 * goes to onNext and errors go to onError, both logged first.
 */
package unnamed;

import com.ralsadex.browser.model.api.ReportDataApi;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

public final class ReportDataObserver extends ApiSubscriber {
    public final ObservableEmitter<String> callback;

    public ReportDataObserver(ObservableEmitter<String> callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable e) {
        LogUtil.logDebug("requestDataReport onError:" + e);
        callback.onError(e);
    }

    @Override
    public final void onNext(Object o) {
        ReportDataApi.Entity result = (ReportDataApi.Entity) o;
        // A null response is handed to StringUtils2.signalNullPointer along with the emitter
        // instead of emitting a value.
        if (null != result) {
            LogUtil.logDebug("requestDataReport *** :" + result);
            callback.onNext(result.getReturnCode());
        } else {
            StringUtils2.signalNullPointer(callback);
        }
    }
}
