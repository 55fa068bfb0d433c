/*
 * Relays share-code API results to a DisposableCallbackObserver: errors are logged and passed on,
 * and each entity's data is delivered as a Boolean.
 */
package unnamed;

import com.ralsadex.browser.portal.home.repository.api.ShareCodeApi;

public final class ShareLocalDataObserver extends ObserverBase {
    public final DisposableCallbackObserver callback;

    public ShareLocalDataObserver(DisposableCallbackObserver disposableCallbackObserver) {
        this.callback = disposableCallbackObserver;
    }

    @Override
    public final void onError(Throwable th) {
        StringUtils2.logThrowable("shareLocalData error: ", th);
        this.callback.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        ShareCodeApi.Entity entity = (ShareCodeApi.Entity) obj;
        // A null entity becomes an error with the message "entity is null" instead of a value.
        if (entity != null) {
            // The data is cast to Boolean, so any other type throws ClassCastException here.
            this.callback.onNext((Boolean) entity.getData());
        } else {
            this.callback.onError(new Throwable("entity is null"));
        }
    }
}
