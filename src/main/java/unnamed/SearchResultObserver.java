/*
 * Adapts API responses to an RxJava emitter of search results: each response's data is emitted,
 * and a missing response or missing data becomes an error.
 */
package unnamed;

import com.ralsadex.browser.model.api.SearchResultApi;
import com.ralsadex.browser.model.data.search.SearchResults;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.ObservableEmitter;

public final class SearchResultObserver extends ApiSubscriber {
    public final ObservableEmitter<SearchResults> callback;

    public SearchResultObserver(ObservableEmitter<SearchResults> callback2) {
        this.callback = callback2;
    }

    @Override
    public void onError(Throwable th) {
        // Failures are logged before they are passed to the emitter.
        StringUtils2.logThrowable("SearchResultModel onError: ", th);
        this.callback.onError(th);
    }

    @Override
    public void onNext(Object obj) {
        SearchResultApi.Entity entity = (SearchResultApi.Entity) obj;
        // A null entity or null data is reported to the emitter as a NullPointerException instead
        // of emitting null.
        if (entity == null || entity.getData() == null) {
            this.callback.onError(new NullPointerException("Response data is null"));
        } else {
            this.callback.onNext(entity.getData());
        }
    }
}
