package unnamed;

import com.ralsadex.browser.model.api.ReportDataApi;

/**
 * Passes the report's return code, not the whole entity, to the wrapped callback. Errors are
 * logged and then forwarded unchanged.
 */
public final class ReportDataObserver extends ObserverBase {
    public final DisposableCallbackObserver callback;

    public ReportDataObserver(DisposableCallbackObserver callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable e) {
        LogUtils.debug("requestDataReport onError:" + e);
        callback.onError(e);
    }

    @Override
    public final void onNext(Object o) {
        ReportDataApi.Entity result = (ReportDataApi.Entity) o;
        // A null result never reaches callback.onNext. It goes to StringUtils2.signalNullPointer
        // instead.
        if (null != result) {
            LogUtils.debug("requestDataReport *** :" + result);
            callback.onNext(result.getReturnCode());
        } else {
            StringUtils2.signalNullPointer(callback);
        }
    }
}
