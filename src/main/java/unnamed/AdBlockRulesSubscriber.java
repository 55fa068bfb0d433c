/*
 * Passes ad-block rule responses on to a callback observer. An entity with data forwards that data
 * as a value, an entity without data becomes an error carrying the entity's message, and stream
 * errors are logged and then passed through.
 */
package unnamed;

import com.ralsadex.browser.model.api.AdBlockRulesApi;

public final class AdBlockRulesSubscriber extends ObserverBase {
    public final DisposableCallbackObserver callback;

    public AdBlockRulesSubscriber(DisposableCallbackObserver disposableCallbackObserver) {
        this.callback = disposableCallbackObserver;
    }

    @Override
    public final void onError(Throwable th) {
        StringUtils2.logThrowable("requestAdBlock onError:", th);
        this.callback.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        // Any item that is not an AdBlockRulesApi.Entity throws ClassCastException at this cast.
        AdBlockRulesApi.Entity entity = (AdBlockRulesApi.Entity) obj;
        DisposableCallbackObserver disposableCallbackObserver = this.callback;
        if (entity != null) {
            Logger2.log("requestAdBlock *** :" + entity);
            if (entity.getData() != null) {
                disposableCallbackObserver.onNext(entity.getData());
                return;
            }
            disposableCallbackObserver.onError(new Exception(entity.getMsg()));
            return;
        }
        // A null entity reaches neither onNext nor onError; the callback is handed to
        // StringUtils2.signalNullPointer instead.
        StringUtils2.signalNullPointer(disposableCallbackObserver);
    }
}
