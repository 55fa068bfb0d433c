/*
 * Runs one spots request each time it is subscribed. subscribe builds a ChannelColumnsSpotsApi
 * from the stored column, last spot and locale values and forwards the outcome to that
 * subscription's emitter. Every field is fixed at construction, so subscribing again repeats the
 * same page request.
 */
package unnamed;

import com.ralsadex.browser.model.api.ChannelColumnsSpotsApi;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The next page of one channel row's spots (SpotsCardAdapter's load-more): the spots after
 * lastSpotId in the column, emitted as one list; an empty list when the server has none.
 */
public final class ChannelSpotsRequest implements ObservableOnSubscribe {
    public final ExplorerRequestFactory config;
    public final int columnId;
    public final int lastSpotId;
    public final String zone;
    public final String clientType;
    public final String language;

    public ChannelSpotsRequest(ExplorerRequestFactory config, int columnId, int lastSpotId, String zone, String clientType, String language) {
        this.config = config;
        this.columnId = columnId;
        this.lastSpotId = lastSpotId;
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        RequestHeaderAppender.subscribeWithHeaders(new ChannelColumnsSpotsApi(this.columnId, this.lastSpotId, this.zone, this.clientType, this.language).build(), new ApiSubscriber() {
            @Override
            public void onError(Throwable e) {
                LogUtil.logDebug("requestChannelColumnsSpots onError:" + e);
                // The error is logged, then passed on unchanged, which ends the stream with that
                // error.
                emitter.onError(e);
            }

            @Override
            public void onNext(Object o) {
                ChannelColumnsSpotsApi.Entity entity = (ChannelColumnsSpotsApi.Entity) o;
                // A null entity or null data yields an empty ArrayList, so every response emits
                // one list and never null.
                emitter.onNext(entity != null && entity.getData() != null ? entity.getData() : new java.util.ArrayList<>());
            }
        });
    }
}
