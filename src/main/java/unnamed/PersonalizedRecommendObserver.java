/*
 * Handles the personalized recommendation response and feeds it into an ObservableEmitter. Valid
 * TMDB recommendations are filtered through RecommendFilter, and the results reach the emitter
 * through a DispatchingConsumer. A null entity, null data or a null recommendation list becomes an
 * onError with NullPointerException. Every outcome also logs Firebase analytics events: success or
 * failure, then the title match status and the match type.
 */
package unnamed;

import com.ralsadex.browser.model.api.PersonalizedRecommendApi;
import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendBean;
import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendResp;
import com.ralsadex.browser.model.model.RecommendFilter;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import java.util.List;

import io.reactivex.ObservableEmitter;

public final class PersonalizedRecommendObserver extends ApiSubscriber {
    public final ObservableEmitter callback;
    public final RecommendFilter model;

    public PersonalizedRecommendObserver(RecommendFilter recommendFilter, ObservableEmitter emitter) {
        this.model = recommendFilter;
        this.callback = emitter;
    }

    @Override
    public final void onError(Throwable th) {
        StringUtils2.logThrowable("requestPersonalizedData onError: ", th);
        this.callback.onError(th);
        // The failure event is logged only after the error has been passed to the emitter.
        FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_REC_FAILURE");
    }

    @Override
    public final void onNext(Object obj) {
        PersonalizedRecommendApi.Entity entity = (PersonalizedRecommendApi.Entity) obj;
        // Null entity and null data share one path: an error without a message, plus a failure
        // event.
        if (entity == null || entity.getData() == null) {
            this.callback.onError(new NullPointerException());
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_REC_FAILURE");
            return;
        }
        PersonalizedRecommendResp data = entity.getData();
        // The adult-match flag is written onto the shared filter model before filtering starts.
        this.model.nsfwLoaded = data.getMatchAdult();
        if (data.getTmdbRecs() != null) {
            // Filtered results reach the callback through a DispatchingConsumer (onList), not directly from this
            // method.
            RecommendFilter.filterRecommendList(this.model, data.getTmdbRecs(), new DispatchingConsumer(this.callback, 27));
            List<PersonalizedRecommendBean> tmdbRecs = data.getTmdbRecs();
            // An empty but non-null list still goes through filtering, yet counts as a failure for
            // analytics.
            if (tmdbRecs == null || tmdbRecs.isEmpty()) {
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_REC_FAILURE");
            } else {
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_REC_SUCCESS");
            }
            // Status 0 logs a failure and 1 logs a success. Any other status logs nothing.
            if (data.getTitleMatchStatus() == 0) {
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TMDB_TITLE_FAIL");
            } else if (data.getTitleMatchStatus() == 1) {
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TMDB_TITLE_SUC");
            }
            // Types 1 to 4 each log their own event. Any other type logs nothing.
            if (data.getTitleMatchType() == 1) {
                FirebaseAnalyticsHelper.getInstance().logEvent("USE_GOOGLE_LENS_RESULT");
            } else if (data.getTitleMatchType() == 2) {
                FirebaseAnalyticsHelper.getInstance().logEvent("USE_GOOGLE_REV_RESULT");
            } else if (data.getTitleMatchType() == 3) {
                FirebaseAnalyticsHelper.getInstance().logEvent("USE_SIMILAR_RESULT");
            } else if (data.getTitleMatchType() == 4) {
                FirebaseAnalyticsHelper.getInstance().logEvent("USE_WEB_META_RESULT");
            }
        } else {
            // Reached when data exists but its TMDB recommendation list is null.
            this.callback.onError(new NullPointerException());
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_REC_FAILURE");
        }
    }
}
