/*
 * Turns one recommendations API result into a single onNext on an RxJava emitter. Success passes
 * the entity's data through, while an error or a null entity sends an empty GoogleUrlRecommend
 * instead.
 */
package unnamed;

import com.ralsadex.browser.model.api.YouMayAlsoLikeApi;
import com.ralsadex.browser.model.data.GoogleUrlRecommend;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

public final class MayAlsoLikeSubscriber extends ApiSubscriber {
    public final ObservableEmitter callback;

    public MayAlsoLikeSubscriber(ObservableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable e) {
        // The error is logged and swallowed, so this subscriber never passes it downstream.
        GoogleUrlRecommend googleUrlRecommend = new GoogleUrlRecommend();
        callback.onNext(googleUrlRecommend);
        LogUtil.logDebug("requestMayAlsoLike onError:" + e);
    }

    @Override
    public final void onNext(Object o) {
        YouMayAlsoLikeApi.Entity entity = (YouMayAlsoLikeApi.Entity) o;
        if (entity != null) {
            callback.onNext(entity.getData());
        } else {
            LogUtil.logDebug("requestMayAlsoLike onError:null data");
            callback.onNext(new GoogleUrlRecommend());
        }
    }
}
