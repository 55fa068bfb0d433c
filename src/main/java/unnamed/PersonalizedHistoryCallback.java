/*
 * Bridges one history request to an Rx emitter. onError logs and forwards the failure. onNext
 * unwraps the entity, its data and the recommendation list, then hands the list to
 * RecommendFilter.filterRecommendList with a DispatchingConsumer of kind 27 around the same
 * emitter. The emitter is the only state, and both paths share it.
 */
package unnamed;

import com.ralsadex.browser.model.api.PersonalizedHistoryApi;
import com.ralsadex.browser.model.data.recommend.PersonalizedHistoryResp;
import com.ralsadex.browser.model.model.RecommendFilter;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

/**
 * Written from its caller (DeferredTask's history request, the "more" page of the personalized
 * recommendation row): hands the answer's recommendations, filtered like the first page's
 * (RecommendFilter.filterRecommendList), to the emitter; a missing answer or list and a failed
 * request end in onError.
 */
public final class PersonalizedHistoryCallback extends ApiSubscriber {
    public final RecommendFilter model;
    public final ObservableEmitter callback;

    public PersonalizedHistoryCallback(RecommendFilter recommendFilter, ObservableEmitter emitter) {
        this.model = recommendFilter;
        this.callback = emitter;
    }

    @Override
    public final void onError(Throwable th) {
        StringUtils2.logThrowable("requestPersonalizedHistory onError: ", th);
        this.callback.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        PersonalizedHistoryApi.Entity entity = (PersonalizedHistoryApi.Entity) obj;
        PersonalizedHistoryResp data = entity == null ? null : entity.getData();
        if (data == null || data.getTmdbRecs() == null) {
            // A null entity, data or list all surface as a bare NullPointerException, with no
            // message saying which one was missing.
            this.callback.onError(new NullPointerException());
            return;
        }
        RecommendFilter.filterRecommendList(this.model, data.getTmdbRecs(), new DispatchingConsumer(this.callback, 27));
    }
}
