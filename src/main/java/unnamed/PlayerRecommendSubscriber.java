/*
 * Bridges a PlayerRecommendApi call into an Rx emitter. A response with data goes to onNext, while
 * a failed call or an empty response goes to onError, so the emitter's subscriber only ever
 * receives non-null data.
 */
package unnamed;

import com.ralsadex.browser.model.api.PlayerRecommendApi;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

/**
 * Hands the recommendation of a PlayerRecommendApi response to the request's emitter (RecommendRequest2 mode 0); a failure goes to its onError.
 */
public final class PlayerRecommendSubscriber extends ApiSubscriber {
    public final ObservableEmitter callback;

    public PlayerRecommendSubscriber(ObservableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable e) {
        // Logs the failure before passing it on unchanged.
        LogUtil.logDebug("requestPlayerRecommend onError:" + e);
        callback.onError(e);
    }

    @Override
    public final void onNext(Object o) {
        PlayerRecommendApi.Entity entity = (PlayerRecommendApi.Entity) o;
        // A null entity or null data is turned into a NullPointerException error, not a null item,
        // because Rx emitters reject null values.
        if (entity != null && entity.getData() != null) {
            callback.onNext(entity.getData());
        } else {
            callback.onError(new NullPointerException("requestPlayerRecommend: null data"));
        }
    }
}
