/*
 * Bridges an ApiSubscriber for trend search results to an RxJava ObservableEmitter. Errors are
 * logged and forwarded, and each response's data is emitted downstream.
 */
package unnamed;

import com.ralsadex.browser.model.api.TrendSearchApi;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

public final class SearchRecommendSubscriber extends ApiSubscriber {
    public final ObservableEmitter downstream;

    public SearchRecommendSubscriber(ObservableEmitter downstream) {
        super();
        this.downstream = downstream;
    }

    @Override
    public final void onError(Throwable throwable) {
        StringUtils2.logThrowable("requestSearchRecommend onError: ", throwable);
        this.downstream.onError(throwable);
    }

    @Override
    public final void onNext(Object value) {
        TrendSearchApi.Entity entity = (TrendSearchApi.Entity) value;
        ObservableEmitter disposableCallbackObserver = this.downstream;
        // RxJava rejects null onNext values, so a missing entity or missing data goes to
        // StringUtils2.signalNullPointer instead.
        if (entity == null || entity.getData() == null) {
            StringUtils2.signalNullPointer(disposableCallbackObserver);
        } else {
            disposableCallbackObserver.onNext(entity.getData());
        }
    }
}
