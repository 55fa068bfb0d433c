/*
 * Connects an ApiSubscriber to an RxJava emitter. A response with data emits that list, and a null
 * response or null data emits an empty ArrayList. An error is logged and passed to the emitter
 * unchanged.
 */
package unnamed;

import com.ralsadex.browser.model.api.ChannelColumnsApi;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

/**
 * Hands the channel columns of a ChannelColumnsApi response to the request's emitter (RecommendRequest2 mode 1); a failure goes to its onError.
 */
public final class ChannelColumnsSubscriber extends ApiSubscriber {
    public final ObservableEmitter callback;

    public ChannelColumnsSubscriber(ObservableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable e) {
        LogUtil.logDebug("requestChannelColumns onError:" + e);
        callback.onError(e);
    }

    @Override
    public final void onNext(Object o) {
        // The cast expects ChannelColumnsApi.Entity, and any other type throws ClassCastException.
        ChannelColumnsApi.Entity entity = (ChannelColumnsApi.Entity) o;
        if (entity != null && entity.getData() != null) {
            callback.onNext(entity.getData());
        } else {
            // An empty page tells the caller there is nothing (more) to show.
            callback.onNext(new java.util.ArrayList<>());
        }
    }
}
