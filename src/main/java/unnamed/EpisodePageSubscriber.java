/*
 * Bridges an API response into an ObservableEmitter: a response carrying data emits its
 * SeasonDetailBean, a null response fails with NullPointerException, and a response without data
 * fails with an Exception carrying the response message.
 */
package unnamed;

import com.ralsadex.browser.model.api.EpisodePageApi;
import com.ralsadex.browser.model.data.bean.SeasonDetailBean;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

public final class EpisodePageSubscriber extends ApiSubscriber {
    public final ObservableEmitter callback;

    public EpisodePageSubscriber(ObservableEmitter emitter) {
        this.callback = emitter;
    }

    @Override
    public final void onError(Throwable th) {
        // Fails fast on a null throwable before it is logged and forwarded.
        th.getClass();
        LogUtil.logError("EpisodePageApi onError:" + th);
        this.callback.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        EpisodePageApi.Entity entity = (EpisodePageApi.Entity) obj;
        ObservableEmitter observer = this.callback;
        if (entity == null) {
            NullPointerException nullPointerException = new NullPointerException();
            observer.onError(nullPointerException);
        } else if (entity.getData() != null) {
            SeasonDetailBean data = entity.getData();
            observer.onNext(data);
        } else {
            Exception exception = new Exception(entity.getMsg());
            observer.onError(exception);
        }
    }
}
