/*
 * Connects one subscribe-list request to an RxJava emitter. A failure is logged and passed to
 * onError, while every response, even a missing one, produces exactly one onNext. A null entity or
 * null data becomes an empty ArrayList, so subscribers never receive null.
 */
package unnamed;

import com.ralsadex.browser.model.api.MoreHomeSubscribeApi;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

/**
 * Hands the subscribe items of a MoreHomeSubscribeApi response to the request's emitter (HomeSubscribeRequest); a failure goes to its onError.
 */
public final class HomeSubscribeCallback extends ApiSubscriber {
    public final ObservableEmitter callback;

    public HomeSubscribeCallback(ObservableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable e) {
        LogUtil.logDebug("requestMoreHomeSubscribe onError:" + e);
        callback.onError(e);
    }

    @Override
    public final void onNext(Object o) {
        // A response of another type throws ClassCastException here; null passes the cast and is
        // handled below.
        MoreHomeSubscribeApi.Entity entity = (MoreHomeSubscribeApi.Entity) o;
        if (entity != null && entity.getData() != null) {
            callback.onNext(entity.getData());
        } else {
            // An empty page tells the caller there is nothing (more) to show.
            callback.onNext(new java.util.ArrayList<>());
        }
    }
}
