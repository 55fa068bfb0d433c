/*
 * Wraps the step from keyword to address in an RxJava Observable. fromCallable defers the work
 * until subscription, then emits one response and completes.
 */
package com.ralsadex.browser.middleware;

import android.content.Context;
import android.text.TextUtils;

import com.ralsadex.browser.api.SearchApi;

import io.reactivex.Observable;

import unnamed.KeywordFormatter;
import unnamed.SearchRequest;
import unnamed.SearchResponse;
import unnamed.SearchResponseData;

/**
 * Answers a search with the page to open: the message is the trimmed keyword made a web address
 * (KeywordFormatter: the address itself, or the chosen engine's search for it), empty with
 * SEARCH_ERROR when there is no keyword; the caller hands it to the browse page.
 */
public class SearchApiImpl implements SearchApi {

    @Override
    public Observable<SearchResponse> search(SearchRequest request) {
        return Observable.fromCallable(() -> {
            SearchResponseData response = new SearchResponseData();
            // A null keyword counts as empty, and trimming makes a keyword of only spaces empty
            // too.
            String keyword = request.keyword == null ? "" : request.keyword.trim();
            // Example: "  cats " becomes "cats", giving SEARCH_SUCCESS and the formatted address;
            // "   " gives SEARCH_ERROR with an empty message.
            response.result = TextUtils.isEmpty(keyword) ? SEARCH_ERROR : SEARCH_SUCCESS;
            // An exception from the formatter reaches the subscriber's onError instead of a
            // response.
            response.message = TextUtils.isEmpty(keyword) ? keyword : KeywordFormatter.getInstance().format(keyword);
            return response;
        });
    }

    @Override
    public void init(Context context) {
    }
}
