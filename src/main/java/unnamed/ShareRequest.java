/*
 * Serves as the source of an Observable. Subscribing builds a HomeSubscribeApi from the zone, the
 * subscription's URL and config's language, client type and app version, then sends it through
 * RequestHeaderAppender.subscribeWithHeaders. The anonymous ApiSubscriber forwards each answer to
 * the emitter, turning a missing entity or missing data into an empty list. Errors are logged and
 * passed on unchanged.
 */
package unnamed;

import com.ralsadex.browser.model.api.HomeSubscribeApi;
import com.ralsadex.browser.model.data.SubscribeData;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Loads the first batch of one home subscription (ExplorerRequestFactory.requestShareZone) in the
 * given zone and hands the list of HomeSubscribeBean to the emitter; a failure goes to its onError.
 * hasShareZone is 1 when the zone is the subscription's shared zone, so the server does not place
 * the request by IP.
 */
public final class ShareRequest implements ObservableOnSubscribe {
    public final ExplorerRequestFactory config;
    public final String zone;
    public final SubscribeData subscribeData;
    public final int hasShareZone;

    public ShareRequest(ExplorerRequestFactory config, String zone, SubscribeData subscribeData, int hasShareZone) {
        this.config = config;
        this.zone = zone;
        this.subscribeData = subscribeData;
        this.hasShareZone = hasShareZone;
    }

    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        // The first batch: no earlier batch to continue from.
        HomeSubscribeApi api = new HomeSubscribeApi(zone, subscribeData.getUrl(), config.language, config.clientType, config.appVersion, null, hasShareZone);
        // The result reaches the emitter only through the two callbacks below; subscribe itself
        // emits nothing.
        RequestHeaderAppender.subscribeWithHeaders(api.build(), new ApiSubscriber() {
            @Override
            public void onError(Throwable e) {
                // Logged at debug level before the same throwable goes to the emitter.
                LogUtil.logDebug("requestShareZone onError:" + e);
                emitter.onError(e);
            }

            @Override
            public void onNext(Object o) {
                // The cast assumes every item from this request is a HomeSubscribeApi.Entity; any
                // other type throws ClassCastException inside onNext.
                HomeSubscribeApi.Entity entity = (HomeSubscribeApi.Entity) o;
                if (entity != null && entity.getData() != null) {
                    emitter.onNext(entity.getData());
                } else {
                    // An empty list tells the caller there is nothing to show.
                    emitter.onNext(new java.util.ArrayList<>());
                }
            }
        });
    }
}
