/*
 * A search service contract: search turns a SearchRequest into an RxJava Observable of
 * SearchResponse, and the two constants name the success and error outcomes.
 */
package com.ralsadex.browser.api;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Observable;

import unnamed.SearchRequest;
import unnamed.SearchResponse;

public interface SearchApi extends IProvider {
    String SEARCH_SUCCESS = "success";
    String SEARCH_ERROR = "error";

    Observable<SearchResponse> search(SearchRequest request);
}
