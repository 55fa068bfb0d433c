package unnamed;

import com.ralsadex.browser.model.api.SearchResultApi;

public final class SearchResultObserver extends ObserverBase {
    public final DisposableCallbackObserver callback;

    public SearchResultObserver(DisposableCallbackObserver callback2) {
        this.callback = callback2;
    }

    @Override
    public void onError(Throwable th) {
        StringUtils2.logThrowable("SearchResultModel onError: ", th);
        this.callback.onError(th);
    }

    @Override
    public void onNext(Object obj) {
        SearchResultApi.Entity entity = (SearchResultApi.Entity) obj;
        // A null entity or null data is passed to the callback as an error, so the callback's
        // onNext only ever receives non-null data.
        if (entity == null || entity.getData() == null) {
            this.callback.onError(new NullPointerException("Response data is null"));
        } else {
            this.callback.onNext(entity.getData());
        }
    }
}
