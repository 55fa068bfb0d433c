package com.ralsadex.browser.middleware;

import android.content.Context;
import android.text.TextUtils;

import com.ralsadex.browser.api.SearchApi;

import io.reactivex.Observable;

import unnamed.SearchRequest;
import unnamed.SearchResponse;
import unnamed.SearchResponseData;

/**
 * Answers a search with the keyword to open: the message is the trimmed keyword (empty when there
 * is none, with SEARCH_ERROR), which the caller hands to the browse page.
 */
public class SearchApiImpl implements SearchApi {

    @Override
    public Observable<SearchResponse> search(SearchRequest request) {
        return Observable.fromCallable(() -> {
            SearchResponseData response = new SearchResponseData();
            String keyword = request.keyword == null ? "" : request.keyword.trim();
            response.result = TextUtils.isEmpty(keyword) ? SEARCH_ERROR : SEARCH_SUCCESS;
            response.message = keyword;
            return response;
        });
    }

    @Override
    public void init(Context context) {
    }
}
