/*
 * Runs paged keyword searches and publishes the outcome through SingleLiveEvents.
 * requestSearchResults packs the keyword, page and the filter fields set on this instance into a
 * SearchResultRequest, runs it on the IO scheduler and delivers it on the main thread. A success
 * goes to applySearchResults and a failure to handleSearchError. loadNextPage reads the current
 * keyword and page from the live data, so the page number advances only after a successful
 * response.
 */
package com.ralsadex.browser.portal.browse.viewmodel

import unnamed.LogUtil
import android.app.Application
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.browser.model.data.search.SearchResultItem
import com.ralsadex.browser.model.data.search.SearchResults
import com.ralsadex.common.mvvm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.CallbackSubscriber
import unnamed.ServiceLocator2
import unnamed.ServiceHub
import unnamed.SearchResultRequest
import unnamed.ServiceLocator3
import unnamed.SingleLiveEvent

class SearchResultViewModel(application: Application) : BaseViewModel(application) {
    private val middleWareApi: MiddleWareApi by lazy { ServiceLocator3.get(MiddleWareApi::class.java) }

    val keywordLiveData = SingleLiveEvent<String>()
    val pageNumLiveData = SingleLiveEvent<Int>()
    val resultLiveData = SingleLiveEvent<List<SearchResultItem>>()
    /**
     * Holds the querySafeHit value from the latest successful response, starting at 0.
     */
    val querySafeHitLiveData = SingleLiveEvent<Int>()
    val errorLiveData = SingleLiveEvent<String>()
    /**
     * These fields are read on every request, so they must be set before calling
     * requestSearchResults to affect it.
     */
    var safeMode = 0
    var imdbId = ""
    var enTitle = ""
    var originalTitle = ""
    var fromChannelCode = ""
    var formSpotMediaType = ""
    var tmdbId = 0L
    var matchSource = ""
    var matchMediaId = ""

    init {
        keywordLiveData.value = ""
        pageNumLiveData.value = 1
        querySafeHitLiveData.value = 0
    }

    fun requestSearchResults(keyword: String, pageNum: Int) {
        // A null zone or language is sent as an empty string.
        val zone = middleWareApi.zone ?: ""
        val language = middleWareApi.language ?: ""
        val modelManager = ServiceLocator2.getInstance()
        // The repository is created on first use and stored in ServiceLocator2, so later requests
        // from any instance reuse it.
        if (modelManager.searchRepository == null) {
            modelManager.searchRepository = ServiceHub(18)
        }
        val searchRepository = modelManager.searchRepository
        val request = SearchResultRequest(
            searchRepository,
            zone,
            language,
            keyword,
            pageNum,
            safeMode,
            imdbId,
            enTitle,
            originalTitle,
            fromChannelCode,
            formSpotMediaType,
            tmdbId,
            matchSource,
            matchMediaId
        )
        // Observable.create runs the request on each subscription, and there is exactly one
        // subscription below.
        val observable: Observable<SearchResults> = Observable.create(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = CallbackSubscriber(
            { results: SearchResults -> applySearchResults(pageNum, results) },
            { throwable: Throwable -> handleSearchError(throwable) }
        )
        observable.subscribe(observer)
        // The subscriber is handed to BaseViewModel's addSubscribe, which keeps it together with
        // the view model's other subscriptions.
        addSubscribe(observer)
    }

    fun loadNextPage() {
        // Only the stored keyword is trimmed here; requestSearchResults passes its keyword
        // argument through unchanged.
        val keyword = keywordLiveData.value?.trim()
        if (keyword.isNullOrBlank()) {
            return
        }

        // For example, a stored page of 3 requests page 4. If that request fails, the stored page
        // stays 3, so the next call asks for page 4 again.
        val pageNum = (pageNumLiveData.value ?: 1) + 1
        requestSearchResults(keyword, pageNum)
    }

    /**
     * resultLiveData receives only this page's items, not a running list, and a null list is
     * published as empty.
     */
    fun applySearchResults(pageNum: Int, results: SearchResults) {
        pageNumLiveData.value = pageNum
        querySafeHitLiveData.value = results.querySafeHit
        resultLiveData.value = results.list ?: emptyList()
    }

    fun handleSearchError(throwable: Throwable) {
        LogUtil.logError("SearchResultViewModel onError: ", throwable)
        // The message can be null, in which case observers receive null.
        errorLiveData.value = throwable.message
    }
}
