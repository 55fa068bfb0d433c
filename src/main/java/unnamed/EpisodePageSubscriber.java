package unnamed;

import com.ralsadex.browser.model.api.EpisodePageApi;
import com.ralsadex.browser.model.data.voice.SeasonDetailBean;

public final class EpisodePageSubscriber extends ObserverBase {
    public final ResultEmitter callback;

    public EpisodePageSubscriber(ResultEmitter emitter) {
        this.callback = emitter;
    }

    @Override
    public final void onError(Throwable th) {
        // getClass() forces a NullPointerException on a null throwable before logging.
        th.getClass();
        LogUtil.logError("EpisodePageApi onError:" + th);
        ((DefaultResultEmitter) this.callback).emitError(th);
    }

    @Override
    public final void onNext(Object obj) {
        EpisodePageApi.Entity entity = (EpisodePageApi.Entity) obj;
        ResultEmitter observer = this.callback;
        // Each response produces exactly one emission. A null entity or missing data becomes an
        // error, and missing data carries the response message.
        if (entity == null) {
            NullPointerException nullPointerException = new NullPointerException();
            ((DefaultResultEmitter) observer).emitError(nullPointerException);
        } else if (entity.getData() != null) {
            SeasonDetailBean data = entity.getData();
            ((DefaultResultEmitter) observer).emitValue(data);
        } else {
            Exception exception = new Exception(entity.getMsg());
            ((DefaultResultEmitter) observer).emitError(exception);
        }
    }
}
