package unnamed;

import com.ralsadex.browser.model.api.TrendSearchApi;

public final class SearchRecommendSubscriber extends ObserverBase {
    public final DisposableCallbackObserver downstream;

    public SearchRecommendSubscriber(DisposableCallbackObserver downstream) {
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
        DisposableCallbackObserver disposableCallbackObserver = this.downstream;
        if (entity == null || entity.getData() == null) {
            StringUtils2.signalNullPointer(disposableCallbackObserver);
        } else {
            disposableCallbackObserver.onNext(entity.getData());
        }
    }
}
