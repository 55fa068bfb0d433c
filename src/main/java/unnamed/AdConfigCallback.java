/*
 * Turns an ad-config response into calls on the wrapped callback. Errors are logged and passed on,
 * an entity with data passes that data on, and an entity without data becomes an Exception
 * carrying the server's message.
 */
package unnamed;

import com.ralsadex.browser.model.api.AdConfigListApi;

public final class AdConfigCallback extends ObserverBase {
    public final DisposableCallbackObserver callback;

    public AdConfigCallback(DisposableCallbackObserver disposableCallbackObserver) {
        super();
        this.callback = disposableCallbackObserver;
    }

    @Override
    public final void onError(Throwable th) {
        StringUtils2.logThrowable("requestAdConfig onError:", th);
        this.callback.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        AdConfigListApi.Entity entity = (AdConfigListApi.Entity) obj;
        DisposableCallbackObserver disposableCallbackObserver = this.callback;
        if (entity == null) {
            // A null entity goes to the signalNullPointer helper along with the callback, not to
            // onError or onNext.
            StringUtils2.signalNullPointer(disposableCallbackObserver);
        } else if (entity.getData() == null) {
            disposableCallbackObserver.onError(new Exception(entity.getMsg()));
        } else {
            disposableCallbackObserver.onNext(entity.getData());
        }
    }
}
