/*
 * Adapts a share-code request to a callback: each item's data is forwarded as a String, and errors
 * are logged, then forwarded.
 */
package unnamed;

import com.ralsadex.browser.portal.home.repository.api.ShareCodeApi;

public final class ShareCodeObserver extends ObserverBase {

    public final DisposableCallbackObserver callback;

    public ShareCodeObserver(DisposableCallbackObserver callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onNext(Object value) {
        ShareCodeApi.Entity entity = (ShareCodeApi.Entity) value;
        if (entity != null) {
            callback.onNext((String) entity.getData());
        } else {
            // A null item is reported as an error rather than passed on.
            callback.onError(new Throwable("entity is null"));
        }
    }

    @Override
    public final void onError(Throwable e) {
        StringUtils2.logThrowable("requestShareCode error: ", e);
        callback.onError(e);
    }
}
