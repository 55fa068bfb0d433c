package unnamed;

import com.ralsadex.browser.model.api.EpisodeDetailsApi;
import com.ralsadex.browser.model.data.voice.MediaDetailInfoBean;

public final class EpisodeDetailsObserver extends ObserverBase {
    public final ResultObserver callback;

    public EpisodeDetailsObserver(ResultObserver observer) {
        this.callback = observer;
    }

    @Override
    public final void onError(Throwable th) {
        // Dereferences th, so a null throwable fails here before anything is logged or forwarded.
        th.getClass();
        LogUtil.logError("EpisodeDetailsApi onError:" + th);
        ((DisposableCallbackObserver) this.callback).onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        EpisodeDetailsApi.Entity entity = (EpisodeDetailsApi.Entity) obj;
        ResultObserver observer = this.callback;
        // A null entity is reported as NullPointerException; an entity without data is reported
        // with its own message.
        if (entity == null) {
            ((DisposableCallbackObserver) observer).onError(new NullPointerException());
        } else if (entity.getData() != null) {
            MediaDetailInfoBean data = entity.getData();
            ((DisposableCallbackObserver) observer).onNext(data);
        } else {
            ((DisposableCallbackObserver) observer).onError(new Exception(entity.getMsg()));
        }
    }
}
