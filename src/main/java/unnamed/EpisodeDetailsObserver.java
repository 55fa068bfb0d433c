/*
 * Turns an episode-details API result into RxJava emitter events. An entity with data sends its
 * MediaDetailInfoBean through onNext. An API error, a null entity or an entity without data goes
 * to onError instead.
 */
package unnamed;

import com.ralsadex.browser.model.api.EpisodeDetailsApi;
import com.ralsadex.browser.model.data.voice.MediaDetailInfoBean;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

public final class EpisodeDetailsObserver extends ApiSubscriber {
    public final ObservableEmitter callback;

    public EpisodeDetailsObserver(ObservableEmitter observer) {
        this.callback = observer;
    }

    @Override
    public final void onError(Throwable th) {
        // Reading the class makes a null throwable fail here with NullPointerException, before
        // logging or forwarding.
        th.getClass();
        LogUtil.logError("EpisodeDetailsApi onError:" + th);
        this.callback.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        EpisodeDetailsApi.Entity entity = (EpisodeDetailsApi.Entity) obj;
        ObservableEmitter observer = this.callback;
        if (entity == null) {
            // A null entity gives a NullPointerException with no message.
            observer.onError(new NullPointerException());
        } else if (entity.getData() != null) {
            MediaDetailInfoBean data = entity.getData();
            observer.onNext(data);
        } else {
            // When data is missing, the entity's own message becomes the exception text.
            observer.onError(new Exception(entity.getMsg()));
        }
    }
}
