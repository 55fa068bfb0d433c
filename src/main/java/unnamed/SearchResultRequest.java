/*
 * Turns one search query into an Observable source. The constructor stores every query parameter.
 * Each subscription builds a fresh SearchResultApi from those parameters and hands it, with a
 * SearchResultObserver wrapping the emitter, to RequestHeaderAppender.subscribeWithHeaders.
 * Nothing is cached, so every subscriber triggers its own request.
 */
package unnamed;

import com.ralsadex.browser.model.api.SearchResultApi;
import com.ralsadex.browser.model.data.search.SearchResults;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SearchResultRequest implements ObservableOnSubscribe<SearchResults> {

    public final ServiceHub dispatcher;

    public final String cookie, deviceId, filter, query, sort, tag, userAgent, version, scope, sourceType;

    public final int page, pageSize;

    public final long timeoutMillis;

    /**
     * Parameters after dispatcher follow the same order as the SearchResultApi constructor call in
     * subscribe.
     */
    public SearchResultRequest(ServiceHub dispatcher, String query, String sort, String filter, int page, int pageSize, String sourceType, String version, String scope, String tag, String deviceId, long timeoutMillis, String cookie, String userAgent) {
        this.dispatcher = dispatcher;
        this.query = query;
        this.sort = sort;
        this.filter = filter;
        this.page = page;
        this.pageSize = pageSize;
        this.sourceType = sourceType;
        this.version = version;
        this.scope = scope;
        this.tag = tag;
        this.deviceId = deviceId;
        this.timeoutMillis = timeoutMillis;
        this.cookie = cookie;
        this.userAgent = userAgent;
    }

    @Override
    public final void subscribe(ObservableEmitter<SearchResults> disposableCallbackObserver) {
        // Serves only as a null check: it throws NullPointerException when no dispatcher was
        // given, and the dispatcher is not otherwise used.
        this.dispatcher.getClass();
        RequestHeaderAppender.subscribeWithHeaders(new SearchResultApi(query, sort, filter, page, pageSize, sourceType, version, scope, tag, deviceId, timeoutMillis, cookie, userAgent).build(), new SearchResultObserver(disposableCallbackObserver));
    }
}
