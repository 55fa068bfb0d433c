/*
 * Builds a LauncherApi from the factory's zone, client type, language and app version, and runs
 * its recommendation call for one card through RequestHeaderAppender. The reply becomes the
 * emitter's events: the entity's data on onNext, and any failure or empty reply on onError.
 */
package unnamed;

import com.ralsadex.browser.model.api.LauncherApi;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Loads the TV launcher's recommendation row (ExplorerRequestFactory.requestLauncherRecommendData)
 * and hands the LauncherRecommendResp to the emitter; a failure or an answer without data goes to
 * its onError.
 */
public final class RecommendRequest implements ObservableOnSubscribe {
    public final ExplorerRequestFactory config;
    public final String cardId;
    public final String refer;
    public final boolean mock;
    public final int type;

    public RecommendRequest(ExplorerRequestFactory config, String cardId, String refer, boolean mock, int type) {
        this.config = config;
        this.cardId = cardId;
        this.refer = refer;
        this.mock = mock;
        this.type = type;
    }

    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        // A new LauncherApi is made per subscription, so each subscriber's request is built from
        // the factory's values as they are when it subscribes.
        LauncherApi api = new LauncherApi(config.zone, config.clientType, config.language, config.appVersion);
        RequestHeaderAppender.subscribeWithHeaders(api.getRecommendData(cardId, refer, mock, type), new ApiSubscriber() {
            @Override
            public void onError(Throwable e) {
                LogUtil.logDebug("requestLauncherRecommendData onError:" + e);
                emitter.onError(e);
            }

            @Override
            public void onNext(Object o) {
                LauncherApi.Entity entity = (LauncherApi.Entity) o;
                if (entity != null && entity.getData() != null) {
                    emitter.onNext(entity.getData());
                } else {
                    // A missing entity gives only the base message. An entity without data adds
                    // its code, e.g. code 3 gives "launcher recommend: no data, code 3".
                    emitter.onError(new IllegalStateException("launcher recommend: no data" + (entity != null ? ", code " + entity.getCode() : "")));
                }
            }
        });
    }
}
