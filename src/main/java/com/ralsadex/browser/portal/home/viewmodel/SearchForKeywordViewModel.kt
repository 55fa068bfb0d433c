/*
 * Builds the search page's suggestion list and runs its searches: remote tips come from a blocking
 * JSON POST that also carries the raw Google autocomplete reply, and local tips come from LitePal
 * queries on bookmarks, video records and browsing history. Remote tips are ordered by view type,
 * and addConfigToTips can then insert trend domain words, but only once per allowConfig grant.
 * Trend request paging is cached in trendRequestInfo, changed by updateTrendRequestInfo and
 * written to preferences only by saveTrendRequestInfo. Trend loads, keyword searches and reports
 * run as RxJava subscriptions whose disposables are kept so that a newer call, onDestroy or
 * onCleared can cancel them.
 */
package com.ralsadex.browser.portal.home.viewmodel

import androidx.lifecycle.viewModelScope
import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.ralsadex.browser.R
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.browser.bean.SearchEngineConfig
import com.ralsadex.browser.model.data.Bookmark
import com.ralsadex.browser.model.data.BrowseHistory
import com.ralsadex.browser.model.data.kotlin.VideoInfoTable
import com.ralsadex.browser.model.data.report.AdBasicInfo
import com.ralsadex.browser.model.data.report.SearchPageDataInfo
import com.ralsadex.browser.model.data.search.LocalTipData
import com.ralsadex.browser.model.data.search.MediaPromptVO
import com.ralsadex.browser.model.data.search.SearchKeywordEntity
import com.ralsadex.browser.model.data.search.SearchTipsItemData
import com.ralsadex.browser.model.data.search.SearchTipsResp
import com.ralsadex.browser.model.data.search.TrendRequestParameter
import com.ralsadex.browser.model.data.search.TrendSearchResp
import com.ralsadex.common.mvvm.BaseViewModel
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Date
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.litepal.LitePal
import unnamed.AppContext
import unnamed.BrowsePageHelper
import unnamed.CallbackSubscriber
import unnamed.ConfigManager
import unnamed.BrowseSuspendLambda
import unnamed.DataHub
import unnamed.ServiceLocator2
import unnamed.EncodedStrings
import unnamed.ErrorLogger4
import unnamed.FirebaseAnalyticsHelper
import unnamed.GsonHolder
import unnamed.LambdaParser
import unnamed.Logger2
import unnamed.LoggingInterceptor
import unnamed.SearchRequest
import unnamed.SearchResponse
import unnamed.SearchResponseData
import unnamed.SearchTipsLoader
import unnamed.SearchEngineManager
import unnamed.ServiceLocator3
import unnamed.SingleLiveEvent
import unnamed.SortComparator
import unnamed.TemplateFormatter
import unnamed.TrendFetchTask
import unnamed.ViewModelScopes

/**
 * Suggestion rows are told apart by view type as used here: 1 bookmark or video, 2 history, 3 and
 * 4 two kinds of server media prompt, 5 keyword prompt or trend domain word, 6 downloader tip.
 */
class SearchForKeywordViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Caches the preference flag; once it reads true it stays true for this ViewModel's lifetime,
     * because the preference is only re-read while it is false.
     */
    private var hasPlayNonstandardSource = false

    /**
     * The running suggestion coroutine; getSearchKeywordTips cancels it before starting another,
     * so only the latest keystroke's load stays active.
     */
    private var job: Job? = null
    private var searchKeywordTipsLiveData = SingleLiveEvent<Any>()
    /**
     * Domain words that addConfigToTips inserts; each entry's domain order is a 1-based offset
     * from the first keyword tip.
     */
    private var trendWordConfig: List<TrendSearchResp.WordConfig>? = null
    /**
     * Read once on first access and defaults to enabled when the setting was never stored.
     */
    val trendSearchSetting: Boolean by lazy {
        ConfigManager.of("sp_setting").prefs.getBoolean("trending_search", true)
    }
    private var trendLiveData = SingleLiveEvent<Any>()
    private var trendRequestInfo: TrendRequestParameter? = null
    private var searchActionDisposable: Disposable? = null
    private var trendDisposable: Disposable? = null

    /**
     * Caps: at most 3 local tips in total, taken from at most 2 bookmark or video tips and at most
     * 2 history tips.
     */
    private val maxTotalLocalTipsNum = 3
    private val maxBookmarkTipsNum = 2
    private val maxHistoryTipsNum = 2

    private val userId: String by lazy {
        ServiceLocator2.getInstance().getAccountManager()
        "unknown"
    }
    /**
     * Content type for the suggestion POST body; the JSON is sent as UTF-8.
     */
    private val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

    /**
     * One-shot permission for addConfigToTips: it is cleared after an insert pass or when the list
     * has no keyword tip, so the caller must set it again before the next insert.
     */
    private var allowConfig = false
    /**
     * Sent to the server and controls the order of prompt types in constructTipsData.
     */
    private var isAutoInput = false     // 是否为输入联想词
    private var downloaderPrefix: String = ""

    val middleWareApi: MiddleWareApi by lazy { ServiceLocator3.getService(MiddleWareApi::class.java) as MiddleWareApi }
    /**
     * Shared by the Google and server suggestion calls; each call may wait up to 10 seconds to
     * connect and 10 seconds per read.
     */
    private val mOkHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(LoggingInterceptor())
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()
    }
    private val requestUrl: String by lazy { String.format("%s%s", ViewModelScopes.getHost(), EncodedStrings.SEARCH_TIPS_PATH) }
    /**
     * Swallows every exception from launched coroutines, so failed loads and reports end silently
     * instead of crashing.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler by lazy { CoroutineExceptionHandler { _, _ -> } }

    /**
     * Lazily loads the paging state from preferences and then keeps returning the same instance,
     * so changes from updateTrendRequestInfo reach requestTrendingSearch and saveTrendRequestInfo.
     * If no JSON is stored, the JSON cannot be parsed, or it parses to null, the
     * default-constructed parameter is kept; parse errors are only logged.
     */
    private fun getTrendRequestInfo(): TrendRequestParameter? {
        val currentInfo = trendRequestInfo
        if (currentInfo != null) {
            return currentInfo
        }
        val infoStr = ConfigManager.of("sp_search").prefs
            .getString("trend_request_info", "")
        trendRequestInfo = TrendRequestParameter()
        if (!TextUtils.isEmpty(infoStr)) {
            try {
                val trendInfo = GsonHolder.gson.fromJson(infoStr, TrendRequestParameter::class.java)
                if (trendInfo != null) {
                    trendRequestInfo = trendInfo
                }
            } catch (e: Exception) {
                ErrorLogger4.logValue("getTrendRequestInfo exception: ", e.message)
            }
        }
        return trendRequestInfo
    }

    /**
     * Fetches Google's autocomplete reply as raw text and does not parse it; the server receives
     * it as the googleTips field. Returns an empty string on a non-2xx status, a network error or
     * a timeout. The call is synchronous, so it blocks the calling thread.
     */
    private fun getGoogleTips(keywords: String, language: String): String {
        var searchString = ""
        var keywordParam = keywords
        try {
            val encode = URLEncoder.encode(keywords, "UTF-8")
            // URLEncoder uses form encoding, where a space becomes "+"; replacing it gives "%20",
            // so "cat video" is sent as "cat%20video". If encoding fails, the raw keyword is used.
            keywordParam = encode.replace("+", "%20")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        val url = "https://www.google.com/complete/search?q=${keywordParam}&cp=7&client=gws-wiz&xssi=t&gs_pcrt=undefined&hl=${language}&authuser=0"
        val request = Request.Builder().url(url)
            .get()
            .build()
        try {
            mOkHttpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    if (response.body != null) {
                        searchString = response.body?.string().toString()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return searchString
    }

    /**
     * Re-reads the preference on each call until it turns true; a true value written by
     * constructTipsData is picked up on the next call.
     */
    private fun hasPlayNonstandardSource(context: Context): Boolean {
        if (!hasPlayNonstandardSource) {
            hasPlayNonstandardSource = ConfigManager.get(context, "sp_search").getBoolean("nonstandard_playback_flag")
        }
        return hasPlayNonstandardSource
    }

    /**
     * Wraps each prompt in its own row with the given view type and appends it in the server's
     * order; a null or empty list adds nothing.
     */
    private fun addSearchTipsData(
        tipsList: ArrayList<SearchTipsItemData>,
        mediaPromptVOs: List<MediaPromptVO>?,
        viewType: Int
    ) {
        if (!mediaPromptVOs.isNullOrEmpty()) {
            for (vo in mediaPromptVOs) {
                val dataItem = SearchTipsItemData()
                dataItem.setViewType(viewType)
                dataItem.setMediaPromptVO(vo)
                tipsList.add(dataItem)
            }
        }
    }

    /**
     * Server prompts come in three groups. Types 3 and 4 swap places depending on input mode and
     * playback history, and keyword prompts (type 5) always come last.
     */
    private fun constructTipsData(context: Context, data: SearchTipsResp): ArrayList<SearchTipsItemData> {
        val tipsList = ArrayList<SearchTipsItemData>()
        // Only the preference is written here, not the cached field, so the new order takes effect
        // on a later request.
        if (!hasPlayNonstandardSource && data.getUserHasChannelNonStandarded()) {
            ConfigManager.get(context, "sp_search").putBoolean("nonstandard_playback_flag", true)
        }
        // Example: a typed (not auto-input) query from a user with nonstandard playback gives
        // 3,3,4,5,5; any other case gives 4,3,3,5,5.
        if (!isAutoInput && hasPlayNonstandardSource) {
            addSearchTipsData(tipsList, data.getMediaPromptVOS(), 3)
            addSearchTipsData(tipsList, data.getBackDepPrompt(), 4)
        } else {
            addSearchTipsData(tipsList, data.getBackDepPrompt(), 4)
            addSearchTipsData(tipsList, data.getMediaPromptVOS(), 3)
        }
        addSearchTipsData(tipsList, data.getKeyWordPrompt(), 5)
        return tipsList
    }

    /**
     * 请求服务端联想词
     */
    fun requestSearchTips(context: Context, keyword: String, inputSource: Int): List<SearchTipsItemData> {
        val language = middleWareApi.getLanguage()
        val params = HashMap<String, String?>()
        params["clientType"] = middleWareApi.getClientType()
        params["zone"] = middleWareApi.getZone()
        params["language"] = language
        params["key"] = keyword
        params["source"] = inputSource.toString()
        params["bhgod"] = middleWareApi.getBHGod()
        params["isAutoInput"] = isAutoInput.toString()
        params["googleTips"] = getGoogleTips(keyword, language)
        // Runs before constructTipsData below, so the cached flag that decides prompt order is
        // refreshed first.
        params["hasPlayNonstandardSource"] = hasPlayNonstandardSource(context).toString()
        val gson = GsonHolder.gson
        val json = gson.toJson(params)
        Logger2.log("explorer_oversea", 3, "requestSearchTips: $json")
        val body = json.toRequestBody(mediaType)
        val request = Request.Builder().url(requestUrl).post(body).build()
        var tipsList = ArrayList<SearchTipsItemData>()
        try {
            mOkHttpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful && response.body != null) {
                    val entity = gson.fromJson(response.body?.string(), SearchKeywordEntity::class.java)
                    if (entity != null && entity.getData() != null) {
                        tipsList = constructTipsData(context, entity.getData())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger2.debug("requestSearchTips: " + tipsList.size)
        return tipsList
    }

    /**
     * 在第一条关键词联想之后插入趋势配置
     */
    fun addConfigToTips(tipsList: ArrayList<SearchTipsItemData>, keyword: String) {
        if (allowConfig) {
            val configList = trendWordConfig
            // With no configs or an empty list, allowConfig stays set, so the next call can still
            // insert.
            if (!configList.isNullOrEmpty() && tipsList.isNotEmpty()) {
                val keywordIndex = tipsList.indexOfFirst { it.getViewType() == 5 }
                if (keywordIndex == -1) {
                    Logger2.debug("No keyword tip found.")
                    allowConfig = false
                    return
                }
                var size = tipsList.size
                for (config in configList) {
                    val insertIndex = config.getDomainOrder() + keywordIndex - 1
                    if (insertIndex in keywordIndex..size) {
                        val dataItem = SearchTipsItemData()
                        dataItem.setViewType(5)
                        val vo = MediaPromptVO()
                        vo.setKeyWord(keyword + " " + config.getDomain())
                        dataItem.setMediaPromptVO(vo)
                        tipsList.add(insertIndex, dataItem)
                        // Tracks the growing list, so a later config may land just past the last
                        // inserted row.
                        size++
                    }
                }
                allowConfig = false
            }
        }
    }

    /**
     * 获取搜索引擎配置list
     */
    fun getSearchEngineList(): List<SearchEngineConfig> {
        val searchEngineManager = SearchEngineManager.getInstance()
        // The built-in engines, then the CMS engine placed at its order
        @Suppress("UNCHECKED_CAST")
        val searchWidget = searchEngineManager.engineMap.values as Collection<SearchEngineConfig>
        val defaultEngine = searchEngineManager.getCmsConfig()
        val engineConfigList = ArrayList(searchWidget)
        if (defaultEngine != null && defaultEngine.getOrder() > 0) {
            if (defaultEngine.getOrder() > searchWidget.size) {
                engineConfigList.add(defaultEngine)
            } else {
                engineConfigList.add(defaultEngine.getOrder() - 1, defaultEngine)
            }
        }
        return engineConfigList
    }

    /**
     * 获取输入联想搜索建议
     */
    fun getSearchKeywordTips(context: Context, key: String, source: Int) {
        if (job != null && job!!.isActive) {
            job?.cancel(null)
        }
        job = viewModelScope.launch(coroutineExceptionHandler) {
            SearchTipsLoader(this@SearchForKeywordViewModel, context, key, source).loadTips(this)
        }
    }


    fun getSearchKeywordTipsLiveData(): SingleLiveEvent<Any> {
        return searchKeywordTipsLiveData
    }

    fun getTrendLiveData(): SingleLiveEvent<Any> {
        return trendLiveData
    }

    fun getTrendWordConfig(): List<TrendSearchResp.WordConfig>? {
        return trendWordConfig
    }

    fun setTrendWordConfig(trendWordConfig: List<TrendSearchResp.WordConfig>?) {
        this.trendWordConfig = trendWordConfig
    }

    fun getAllowConfig(): Boolean {
        return allowConfig
    }

    fun setAllowConfig(allowConfig: Boolean) {
        this.allowConfig = allowConfig
    }

    fun isAutoInput(): Boolean {
        return isAutoInput
    }

    fun setAutoInput(autoInput: Boolean) {
        isAutoInput = autoInput
    }

    fun setSearchKeywordTipsLiveData(searchKeywordTipsLiveData: SingleLiveEvent<Any>) {
        this.searchKeywordTipsLiveData = searchKeywordTipsLiveData
    }

    fun setTrendLiveData(trendLiveData: SingleLiveEvent<Any>) {
        this.trendLiveData = trendLiveData
    }

    /**
     * Stops an in-flight suggestion load when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel(null)
    }

    /**
     * Caches the prefix only once it is non-empty; an empty stored value is read from preferences
     * again on every call.
     */
    private fun getDownloaderPrefix(): String {
        if (TextUtils.isEmpty(downloaderPrefix)) {
            downloaderPrefix = ConfigManager.get(AppContext.getContext(), "sp_search").prefs
                .getString("downloader_prefix", "")!!
        }
        return downloaderPrefix
    }

    /**
     * 生成下载辅助联想词
     */
    fun generateDownloaderTip(context: Context, keyword: String?): SearchTipsItemData? {
        val isPureNumber: Boolean
        try {
            isPureNumber = Pattern.matches("\\d{5,25}", keyword)
        } catch (e: Exception) {
            Logger2.error("generateDownloaderTip exception: " + e.message)
            return null
        }
        if (isPureNumber && !TextUtils.isEmpty(getDownloaderPrefix())) { //若是纯数字
            val dataItem = SearchTipsItemData()
            dataItem.setViewType(6)
            val localTipData = LocalTipData()
            localTipData.setTitle(
                String.format(
                    context.getString(R.string.downloader_tip_title),
                    keyword
                )
            )
            localTipData.setUrl(getDownloaderPrefix() + keyword)
            dataItem.setLocalTipData(localTipData)
            return dataItem
        }
        return null
    }

    /**
     * 获取本地联想词数据
     */
    fun getLocalTips(keyword: String): List<SearchTipsItemData> {
        var datalist: ArrayList<SearchTipsItemData> = ArrayList()
        if (keyword.length > 3) {
            datalist.addAll(getBookmarkTips(keyword))
            datalist.addAll(getHistoryTips(keyword))
            if (datalist.isNotEmpty()) {
                val temSet = HashSet<String?>()
                val temDataList = ArrayList<SearchTipsItemData>()
                for (searchTipsItemData in datalist) {
                    if (temSet.add(searchTipsItemData.getLocalTipData().getUrl())) {
                        temDataList.add(searchTipsItemData)
                    }
                }
                datalist = ArrayList<SearchTipsItemData>(
                    if (temDataList.size > maxTotalLocalTipsNum) temDataList.subList(
                        0,
                        maxTotalLocalTipsNum
                    ) else temDataList
                )
            }
        }
        Logger2.debug("getLocalTips: " + datalist.size)
        return datalist
    }

    /**
     * 获取书签联想词
     */
    private fun getBookmarkTips(keyword: String): List<SearchTipsItemData> {
        val bookmarkList = ArrayList<SearchTipsItemData>()
        ServiceLocator2.getInstance().getBookmarkRepository()
        // The keyword is placed inside a bound LIKE pattern, so it is passed as a parameter rather
        // than pasted into the SQL.
        val bookmarks: List<Bookmark>? = LitePal.where("userId = ? and title like ? ", userId, "%$keyword%")
            .order("date desc").limit(maxBookmarkTipsNum).find(Bookmark::class.java)
        if (!bookmarks.isNullOrEmpty()) {
            for (mark in bookmarks) {
                val dataItem = SearchTipsItemData()
                dataItem.setViewType(1)
                val localTipData = LocalTipData()
                localTipData.setTitle(mark.title)
                localTipData.setUrl(mark.url)
                localTipData.setDate(mark.date)
                dataItem.setLocalTipData(localTipData)
                bookmarkList.add(dataItem)
            }
        }
        ServiceLocator2.getInstance().getVideoInfoStore()
        val videos: List<VideoInfoTable>? = LitePal.where("userId = ? and videoTitle like ? ", userId, "%$keyword%")
            .order("date desc").limit(maxBookmarkTipsNum).find(VideoInfoTable::class.java)
        if (!videos.isNullOrEmpty()) {
            for (bookmark in videos) {
                val dataItem = SearchTipsItemData()
                dataItem.setViewType(1)
                val localTipData = LocalTipData()
                localTipData.setTitle(bookmark.videoTitle)
                localTipData.setUrl(bookmark.webUrl)
                localTipData.setDate(bookmark.date)
                // Video rows keep the whole record on the tip, so a selected row carries its video
                // data.
                localTipData.setVideoInfo(bookmark)
                dataItem.setLocalTipData(localTipData)
                bookmarkList.add(dataItem)
            }
        }
        if (bookmarkList.isNotEmpty()) {
            val sortedList = bookmarkList.sortedWith(SortComparator(13))
            val temSet = HashSet<String?>()
            val temBookmarkList = ArrayList<SearchTipsItemData>()
            for (dataItem in sortedList) {
                if (temSet.add(dataItem.getLocalTipData().getUrl())) {
                    temBookmarkList.add(dataItem)
                }
            }
            return ArrayList(
                if (temBookmarkList.size > maxBookmarkTipsNum) temBookmarkList.subList(
                    0,
                    maxBookmarkTipsNum
                ) else temBookmarkList
            )
        }
        return bookmarkList
    }

    /**
     * 获取历史记录联想词
     */
    private fun getHistoryTips(keyword: String): List<SearchTipsItemData> {
        val historyList = ArrayList<SearchTipsItemData>()
        val currentUserId = userId
        ServiceLocator2.getInstance().getHistoryMapper()

        val dateTo = Date().time
        // only the last 30 days
        val dateFrom = dateTo - 2592000000L
        val browseHistories: List<BrowseHistory>? = LitePal.where(
            "userId = ? and playbackFlag = ? and title like ? and date between ? and ?",
            currentUserId, "1", "%$keyword%", dateFrom.toString(), dateTo.toString()
        ).order("date desc").find(BrowseHistory::class.java)
        if (!browseHistories.isNullOrEmpty()) {
            val temSet = HashSet<String?>()
            val temBookmarkList = ArrayList<BrowseHistory>()
            for (history in browseHistories) {
                if (temSet.add(history.url)) {
                    temBookmarkList.add(history)
                }
            }
            val bookmarks =
                if (temBookmarkList.size > maxHistoryTipsNum) temBookmarkList.subList(
                    0,
                    maxHistoryTipsNum
                ) else temBookmarkList
            for (mark in bookmarks) {
                val dataItem = SearchTipsItemData()
                dataItem.setViewType(2)
                val localTipData = LocalTipData()
                localTipData.setTitle(mark.title)
                localTipData.setUrl(mark.url)
                localTipData.setDate(mark.date)
                dataItem.setLocalTipData(localTipData)
                historyList.add(dataItem)
            }
        }
        return historyList
    }


    /**
     * Moves the paging cursors past the item the caller chose: domainStartOrder becomes that
     * domain's wordOrder + 1. Example: domains[0].wordOrder 7 gives 8. An index outside its list
     * leaves that cursor unchanged. The change stays in memory until saveTrendRequestInfo.
     */
    fun updateTrendRequestInfo(data: TrendSearchResp, domainOrder: Int, wordOrder: Int) {
        val requestInfo = getTrendRequestInfo()
        requestInfo?.setInfo(data.getInfo())
        val domainInfo = data.getDomains()
        if (domainInfo != null && domainOrder >= 0 && domainOrder < domainInfo.size && requestInfo != null) {
            requestInfo.setDomainStartOrder(domainInfo[domainOrder].getWordOrder() + 1)
        }
        val keyWordInfo = data.getWords()
        if (keyWordInfo != null && wordOrder >= 0 && wordOrder < keyWordInfo.size && requestInfo != null) {
            requestInfo.setWordStartOrder(keyWordInfo[wordOrder].getWordOrder() + 1)
        }
    }

    /**
     * Increments the stored open counter by one; reportSearchInfo sends the current value with
     * each search report. A missing value starts from whatever getInt returns by default.
     */
    fun recordSearchCount(context: Context) {
        //上传埋点这里记录ui打开次数
        // 读取 SP 存入的 count，计算传给后台
        var countNum: Int = ConfigManager.get(context, "recommend").getInt("enter_search_count_key")
        // 累加录入次数
        countNum += 1
        ConfigManager.get(context, "recommend").putInt(countNum, "enter_search_count_key")
    }


    /**
     * Saves the cached paging state as JSON so getTrendRequestInfo can restore it after the
     * ViewModel is recreated.
     */
    fun saveTrendRequestInfo() {
        val requestInfo = getTrendRequestInfo()
        if (requestInfo != null) {
            val infoStr = GsonHolder.gson.toJson(requestInfo, TrendRequestParameter::class.java)
            ConfigManager.of("sp_search").putString("trend_request_info", infoStr)
        }
    }

    /**
     * Loads trends on an IO thread and delivers the result on the main thread: trendLiveData gets
     * the response on success or null on failure, so observers must handle null. Both paths
     * dispose the stored subscription and log a status event.
     */
    fun requestTrendingSearch() {
        val clientType = middleWareApi.getClientType()
        val zone = middleWareApi.getZone()
        val language = middleWareApi.getLanguage()
        val requestInfo = getTrendRequestInfo()
        val trendModel = ServiceLocator2.getInstance().getUserProfile()
        val observable = Observable.create(
            TrendFetchTask(trendModel, clientType, zone, language, requestInfo)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CallbackSubscriber({ resp: TrendSearchResp ->
            trendLiveData.value = resp
            trendDisposable?.dispose()
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TRENDING_SEARCHES_DATA_SUCCESS")
        }, { _: Throwable ->
            trendLiveData.value = null
            trendDisposable?.dispose()
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TRENDING_SEARCHES_DATA_FAILURE")
        })
        observable.subscribe(observer)
        // Kept so that onDestroy can cancel a request still in flight.
        trendDisposable = observer
    }


    /**
     * Cancels a pending search and trend load; work started by getSearchKeywordTips is cancelled
     * in onCleared instead.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (searchActionDisposable != null) {
            searchActionDisposable!!.dispose()
        }
        if (trendDisposable != null) {
            trendDisposable!!.dispose()
        }
    }

    /**
     * 根据关键字搜索
     */
    fun searchByKeyword(context: Context, keywords: String, source: Int) {
        if (searchActionDisposable != null) {
            searchActionDisposable!!.dispose()
        }
        val searchApi = middleWareApi.searchApi
        val baseRequest = SearchRequest()
        baseRequest.keyword = keywords
        val observable = searchApi.search(baseRequest)
        val observer = CallbackSubscriber({ searchResponse: SearchResponse ->
            Logger2.log("explorer_oversea", 3, (searchResponse as SearchResponseData).result.toString())
            val message = searchResponse.message
            if (message.isNotEmpty()) {
                BrowsePageHelper.openBrowsePage(message, "SearchForKeywordActivity", false)
            }
        }, { e: Throwable ->
            Logger2.error("searchByKeyword exception: " + e.message)
        })
        observable.subscribe(observer)
        searchActionDisposable = observer
        if (!TextUtils.isEmpty(keywords)) {
            reportSearchInfo(context, keywords, source)
        }
    }

    /**
     * Launches the given deep-link block in viewModelScope; its exceptions go to the silent
     * handler.
     */
    fun reportLauncherRecommend(launcherDeepLink: Uri) {
        viewModelScope.launch(
            coroutineExceptionHandler,
            block = BrowseSuspendLambda(launcherDeepLink, null, null, null, 6) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Sends one report with the search term, its source and the stored open count from
     * recordSearchCount. The uploader keeps one pending subscription, so a new report cancels an
     * older one still in flight. Any error from serialization or from building the request is
     * logged and the report is dropped.
     */
    private fun reportSearchInfo(context: Context, searchName: String, source: Int) {
        val count = ConfigManager.get(context, "recommend").getInt("enter_search_count_key")
        Logger2.debug(
            "reportBrowseInfo ***** searchName="
                    + searchName + ", source=" + source
        )
        val uploader = TemplateFormatter.getSharedInstance()
        val searchPageDataInfo = SearchPageDataInfo("YOUR_REPORT_BUSINESS_ID", count, searchName,
            3, source
        )
        val basicInfo = AdBasicInfo()
        val callback = DataHub(18)
        try {
            val gson = GsonHolder.gson
            val dataInfo = gson.toJson(searchPageDataInfo)
            val basicStr = gson.toJson(basicInfo)
            // drop the previous report still in flight
            val lastReport = uploader.pendingSubscription
            if (lastReport != null) {
                lastReport.dispose()
            }
            val observable = uploader.requestDataReport(basicStr, dataInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val onReported = LambdaParser(callback, uploader, 5)
            val onFailed = LambdaParser(callback, uploader, 0)
            val observer = CallbackSubscriber<Any?>({ onReported.invoke(it) }, { onFailed.invoke(it) })
            observable.subscribe(observer)
            // Stored on the shared uploader, so the next report can dispose this one if it has not
            // finished.
            uploader.pendingSubscription = observer
        } catch (e: Exception) {
            ErrorLogger4.logError("reportSearchDataInfo fail*** ", e)
        }
    }


}
