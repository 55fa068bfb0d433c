/*
 * Requests banner ad data for one ad type, either from a single ad URL or from several lane URLs
 * at once, and turns the bid-response JSON into ImageAdBean objects or hands the parsed
 * BannerAdBean to a raw-data callback. The expected call order is initRequestManager (sets adType
 * and a fresh BannerRequest), then optionally a fetch strategy and setupRequestParams, then
 * getBannerAdUrl, which fills either adUrl or laneBannerList plus the executor and latch, and only
 * then a request method. Before each request, generateBannerAdUrl stamps a new UUID into the URLs
 * and BannerRequest objects. Multi-ad types hand each lane to a LaneBannerTask on the thread pool
 * and wait on the shared latch. Single ads are fetched synchronously on the caller's thread, and
 * requestCount counts every network attempt so callers can compare it with the configured maximum.
 */
package com.ralsadex.ff.component.imagecore.request

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.ralsadex.ff.component.imagecore.bean.BannerAdBean
import com.ralsadex.ff.component.imagecore.bean.BannerRequest
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean
import com.ralsadex.ff.component.imagecore.bean.LaneBannerBean
import com.ralsadex.ff.component.imagecore.config.ImageAdConfigManager
import com.ralsadex.ff.component.imagecore.manager.ImageAdDataManager
import com.ralsadex.ff.component.imagecore.report.AdReportImpl
import com.ralsadex.ff.component.imagecore.request.strategy.AdUrlFetchStrategy
import com.ralsadex.ff.component.imagecore.request.strategy.ExternalAdUrlFetchStrategy
import com.ralsadex.ff.component.imagecore.request.strategy.RemoteAdUrlFetchStrategy
import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabase.base.util.BundleParam
import com.ralsadex.ff.component.overseabase.base.util.Logger
import com.ralsadex.ff.component.overseabase.base.util.StringUtils
import com.ralsadex.ff.component.overseabasebusiness.bean.VastUrlBean
import com.ralsadex.ff.component.overseabasebusiness.requestparams.AdExtras
import com.ralsadex.ff.component.overseabasebusiness.requestparams.RequestParams
import com.ralsadex.ff.component.overseabasebusiness.requestparams.VastTagAdRequestParams
import com.ralsadex.ff.component.overseahttp.http.HttpRequester
import com.ralsadex.ff.component.overseahttp.http.convert.GsonConverter
import unnamed.AdDataConverter
import unnamed.AdMaterialFilter
import unnamed.LaneBannerTask
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * 图片广告请求管理实现类
 * 负责广告数据的请求、处理、策略管理等核心功能
 */
class ImageAdRequestManagerImpl(
    context: Context,
    private val requester: HttpRequester,
    private val configManager: ImageAdConfigManager,
    private val adReportImpl: AdReportImpl,
    private val imageAdDataManager: ImageAdDataManager
) : ImageAdRequestManager {

    /**
     * Lazy, so the converter and filter are only built the first time .value is read. The filter
     * is read in both parsing paths.
     */
    private val adDataConverter = lazy { AdDataConverter() }
    private val adMaterialFilter = lazy { AdMaterialFilter() }

    // 核心字段
    @Volatile
    private var requestCount: Int = 0  // 请求计数
    /**
     * Replaced by a fresh BannerRequest on every initRequestManager call. In single-ad mode it
     * receives the platform code, unit ID, vastTag, requestID and URL that later end up in the
     * ImageAdBean.
     */
    override var bannerRequest: BannerRequest? = null  // 当前请求实例
        private set

    /**
     * Set only by the single-ad branch of getBannerAdUrl, and rewritten with the requestId
     * parameter on every request. It stays null in multi-ad mode unless an earlier single-ad setup
     * left a value.
     */
    private var adUrl: String? = null  // 广告URL
    private var adType: AdType? = null  // 广告类型

    // 多广告支持字段
    private var laneBannerList: ArrayList<LaneBannerBean>? = null  // 多广告列表
    /**
     * Created with five threads by getBannerAdUrl when it is null or already shut down, so a call
     * to release is undone by the next multi-ad URL fetch.
     */
    private var executor: ExecutorService? = null  // 线程池
    /**
     * Rebuilt by getBannerAdUrl with one count per lane. Both request methods block on it for at
     * most MAX_REQUEST_WAITING_TIME_IN_SECS seconds, and it is handed to LaneBannerTask through
     * this.
     */
    var latch: CountDownLatch? = null  // 并发计数器

    // 请求策略和参数
    private var urlFetchStrategy: AdUrlFetchStrategy? = null  // 获取策略
    /**
     * Shared by every RemoteAdUrlFetchStrategy this class creates, so values written by
     * setupRequestParams reach remote URL fetches made afterwards.
     */
    private val vastTagRequestParams: VastTagAdRequestParams =
        VastTagAdRequestParams(context)

    /**
     * 核心方法1：请求广告数据
     * @param callback 结果回调
     */
    @SuppressLint("LogNotTimber")
    override fun requestBannerAdData(callback: ImageAdRequestManager.RequestCallback?) {
        Logger.d(TAG, "requestBannerAdData, adType = $adType")
        // The config switch is checked before any URL state, so a closed config fails even when
        // URLs are ready. Having either a single adUrl or a non-empty lane list is enough to pass
        // the second check.
        when {
            // 检查配置是否开启
            !configManager.isVastTagConfigOpen -> callback?.onFailed("vastTagConfig is closed")
            // 检查URL是否有效（单广告）或多广告列表是否非空
            (TextUtils.isEmpty(adUrl) && (laneBannerList.isNullOrEmpty())) ->
                callback?.onFailed("banner ad url is empty")

            else -> {
                // Each request stamps a new requestId first, so all results of one call share the
                // same ID.
                generateBannerAdUrl()
                val imageAdList = ArrayList<ImageAdBean>()
                if (isMultipleAdBanner) {  // 多广告类型（lane_banner/mast_head）
                    // This can still be empty when adUrl is set but the type is multi-ad. In that
                    // case the elvis branch reports "lane banner list is empty".
                    laneBannerList?.takeIf { it.isNotEmpty() }?.let {
                        Logger.d(TAG, "requestLaneBannerData, laneBannerList?.size = ${it.size}")
                        it.forEach { laneBannerBean ->
                            executor?.execute(LaneBannerTask(this, laneBannerBean, imageAdList, TASK_TYPE_REQUEST_DATA))
                        }
                        try {
                            latch?.await(MAX_REQUEST_WAITING_TIME_IN_SECS.toLong(), TimeUnit.SECONDS)
                            // A timed-out await returns normally, so whatever lanes finished in
                            // time are delivered, as a copy taken under the lanes' lock: lanes that
                            // finish later add to imageAdList only. Success needs at least one lane
                            // result, not all of them.
                            val laneAdList = synchronized(imageAdList) { ArrayList(imageAdList) }
                            if (laneAdList.isNotEmpty()) {
                                callback?.onSuccess(laneAdList)
                            } else {
                                callback?.onFailed("no valid lane banner data")
                            }
                        } catch (e: InterruptedException) {
                            Logger.d(TAG, "requestLaneBannerData interrupted: ${e.message}")
                            callback?.onFailed("request timeout")
                        }
                    } ?: callback?.onFailed("lane banner list is empty")
                } else {  // 单广告类型
                    // This runs on the calling thread and blocks for the whole HTTP round trip, so
                    // callers should not invoke it on the main thread.
                    val adBean = requestSingleAdData(adUrl, bannerRequest, null)
                    adBean?.let { 
                        imageAdList.add(it)
                        callback?.onSuccess(imageAdList)
                    } ?: callback?.onFailed("failed to request single banner ad")
                }
            }
        }
    }

    /**
     * 核心方法2：请求原始广告数据（不转换为ImageAdBean）
     * @param callback 原始数据回调
     */
    @SuppressLint("LogNotTimber")
    override fun requestRawBannerAdData(callback: ImageAdRequestManager.RawDataCallback?) {
        Logger.d(TAG, "requestRawBannerAdData, adType = $adType")
        when {
            !configManager.isVastTagConfigOpen -> callback?.onFailed("vastTagConfig is closed")
            (TextUtils.isEmpty(adUrl) && laneBannerList.isNullOrEmpty()) ->
                callback?.onFailed("banner ad url is empty")

            else -> {
                generateBannerAdUrl()
                if (isMultipleAdBanner) {
                    // The same callback object is given to every LaneBannerTask. After the wait
                    // returns, this method reports nothing itself, whether every lane finished or
                    // the wait timed out. Only an interrupt produces a failure here.
                    laneBannerList?.takeIf { it.isNotEmpty() }?.let {
                        it.forEach { laneBannerBean ->
                            executor?.execute(LaneBannerTask(this, laneBannerBean, callback, TASK_TYPE_REQUEST_RAW_DATA))
                        }
                        try {
                            latch?.await(MAX_REQUEST_WAITING_TIME_IN_SECS.toLong(), TimeUnit.SECONDS)
                        } catch (e: InterruptedException) {
                            Logger.d(TAG, "requestRawLaneBannerData interrupted")
                            callback?.onFailed("request timeout")
                        }
                    } ?: callback?.onFailed("lane banner list is empty")
                } else {
                    // Success and failure for the single ad are both reported from inside
                    // requestRawSingleBannerData.
                    requestRawSingleBannerData(adUrl, bannerRequest, null, callback)
                }
            }
        }
    }

    /**
     * 核心方法3：请求单个广告数据
     * @param adUrl 广告URL
     * @param bannerRequest 请求实例
     * @param adPosition 广告位置（多广告场景）
     * @return 解析后的广告数据
     */
    @SuppressLint("LogNotTimber")
    override fun requestSingleAdData(adUrl: String?, bannerRequest: BannerRequest?, adPosition: Int?): ImageAdBean? {
        Logger.d(TAG, "requestSingleAdData, adPosition = $adPosition")
        val requestStartTime = System.currentTimeMillis()
        // 1. 发起网络请求获取原始数据
        val originalBannerData = requestBannerData(bannerRequest, adUrl)
        // Elapsed time includes the full synchronous HTTP call. For example, with
        // requestTimeoutMills = 3000, a response arriving after 3500 ms is dropped, and
        // handleBannerAdData then returns null for the empty input.
        val requestTimePeriod = System.currentTimeMillis() - requestStartTime
        Logger.d(TAG, "requestSingleAdData, requestTimePeriod = $requestTimePeriod")
        
        // 2. 超时处理（超过配置时间则丢弃原始数据）
        val finalBannerData = if (requestTimePeriod > configManager.requestTimeoutMills) {
            Logger.d(TAG, "requestSingleAdData timeout, force data to null")
            null
        } else {
            originalBannerData
        }
        // 3. 解析数据并返回单个广告Bean
        return handleBannerAdData(finalBannerData, bannerRequest, adPosition)
    }

    /**
     * 核心方法4：生成广告URL（单广告/多广告）
     * 生成唯一的请求ID，写入请求实例并拼接至URL中。
     */
    override fun generateBannerAdUrl() {
        // 1. 生成唯一请求ID
        val requestId = UUID.randomUUID().toString()

        // In single mode nothing changes when adUrl is empty. If bannerRequest is null, a null
        // requestID is passed to replaceOrAddParameter.
        if (!isMultipleAdBanner) {  // 单广告：更新adUrl和bannerRequest
            adUrl.takeIf { !it.isNullOrEmpty() }?.let {
                bannerRequest?.apply {
                    this.requestID = requestId
                }
                // 拼接请求ID到URL中
                adUrl = StringUtils.replaceOrAddParameter(adUrl, "requestId", bannerRequest?.requestID)
                bannerRequest?.requestURL = adUrl
            }
        } else {  // 多广告：更新laneBannerList中每个广告的URL
            // Every lane gets the same UUID generated above, not one per lane. Both its adUrl and
            // its own BannerRequest.requestURL are rewritten.
            laneBannerList?.takeIf { it.isNotEmpty() }?.forEach {
                // 1. 更新BannerRequest中的requestID
                it.bannerRequest.requestID = requestId
                // 2. 拼接请求ID重新生成URL
                it.adUrl = StringUtils.replaceOrAddParameter(
                    it.adUrl ,
                    "requestId",
                    it.bannerRequest.requestID
                )
                // 3. 更新requestURL
                it.bannerRequest.requestURL = it.adUrl
            }
        }
    }

    /**
     * 核心方法5：获取广告位置列表（多广告场景）
     * @return 位置列表
     */
    @SuppressLint("LogNotTimber")
    override fun getAdPositionList(): MutableList<Int> {
        // Positions come out in lane-list order, which follows the iteration order of adsUrlMap
        // when the list was built. The result is empty when there is no list.
        val adPositionList = ArrayList<Int>()
        Logger.d(TAG, "getAdPositionList, mLaneBannerList = $laneBannerList")
        laneBannerList?.takeIf { it.isNotEmpty() }?.forEach {
            adPositionList.add(it.adPosition)
        }
        Logger.d(TAG, "getAdPositionList, adPositionList = $adPositionList")
        return adPositionList
    }

    /**
     * 核心方法6：重置请求次数
     */
    fun resetRequestTime() {
        // Only place the attempt counter goes back to zero. Otherwise requestBannerData keeps
        // increasing it across requests.
        this.requestCount = 0
    }

    /**
     * 核心方法7：初始化请求管理器
     * @param adType 广告类型
     */
    override fun initRequestManager(adType: AdType?) {
        Logger.d(TAG, "initRequestManager, adType = $adType")
        this.adType = adType
        // Any earlier request state is discarded. Single-ad fields filled by getBannerAdUrl must
        // therefore be fetched again after re-initialising.
        bannerRequest = BannerRequest(adType)
    }

    /**
     * 核心方法8：释放资源（线程池）
     */
    @SuppressLint("LogNotTimber")
    override fun release() {
        Logger.d(TAG, "release")
        // Shutdown stops the pool from accepting new lane tasks. The executor field is kept, and
        // getBannerAdUrl replaces it because isShutdown is then true.
        executor?.shutdown()
    }

    /**
     * 核心方法9：设置广告URL获取策略（外部策略）
     * @param bannerUrlBean 外部广告URL数据
     */
    override fun useExternalFetchStrategy(bannerUrlBean: VastUrlBean?) {
        Logger.d(TAG, "useExternalFetchStrategy")
        // Replaces any earlier strategy. It takes effect at the next getBannerAdUrl call.
        urlFetchStrategy = ExternalAdUrlFetchStrategy(bannerUrlBean)
    }

    /**
     * 核心方法10：设置广告URL获取策略（远程策略，默认）
     */
    override fun useRemoteFetchStrategy() {
        Logger.d(TAG, "useRemoteFetchStrategy")
        urlFetchStrategy = RemoteAdUrlFetchStrategy(requester, vastTagRequestParams)
    }

    /**
     * 核心方法11：检查是否有可用广告URL
     * @return 是否可用（单广告URL非空或多广告列表非空）
     */
    @SuppressLint("LogNotTimber")
    override fun hasAvailableAdUrl(): Boolean {
        // For example, adUrl = "" with two lanes gives true, and adUrl = "" with no lane list
        // gives false. Any non-empty adUrl gives true.
        val result = if (TextUtils.isEmpty(adUrl)) !laneBannerList.isNullOrEmpty() else true
        Logger.d(TAG, "hasAvailableAdUrl, hasAvailableAdUrl = $result")
        return result
    }

    /**
     * 核心方法12：配置VAST标签请求参数
     * @param requestParams 基础请求参数
     * @param width 广告宽度
     * @param height 广告高度
     * @param adExtras 广告额外参数
     * @param devicePartner 设备合作方
     */
    fun setupRequestParams(
        requestParams: RequestParams?,
        width: Int?,
        height: Int?,
        adExtras: AdExtras?,
        devicePartner: String?
    ) {
        // adType!! throws if initRequestManager has not been called with a non-null type. The
        // requested ad count comes from configManager.bannerReqNum.
        vastTagRequestParams.setUpVastTagRequestParams(
            requestParams, width, height,
            0, 0, 0,
            adType!!, configManager.bannerReqNum, adExtras,
            devicePartner
        )
    }

    /**
     * 检查是否小于最大请求次数
     * @return 是否未超限
     */
    @SuppressLint("LogNotTimber")
    fun isLessThanMaxRequestTime(): Boolean {
        // requestCount grows before each network call, including failed ones. With maxRequestTime
        // = 3, the check is true for counts 0 to 2 and false from the third attempt on.
        val result = requestCount < configManager.maxRequestTime
        Logger.d(TAG, "isLessThanMaxRequestTime $result requestTime=$requestCount maxRequestTime=${configManager.maxRequestTime}")
        return result
    }

    /**
     * 检查是否为多广告类型
     * @return 是否为LANE_BANNER或MAST_HEAD
     */
    override val isMultipleAdBanner: Boolean
        get() =
            (AdType.LANE_BANNER == adType || AdType.MAST_HEAD == adType)

    /**
     * 私有方法：请求单个广告的原始数据（不转换为ImageAdBean）
     * @param adUrl 广告URL
     * @param request 请求实例
     * @param adPosition 广告位置
     * @param callback 原始数据回调
     */
    @SuppressLint("LogNotTimber")
    fun requestRawSingleBannerData(adUrl: String?, request: BannerRequest?, adPosition: Int?, callback: ImageAdRequestManager.RawDataCallback?) {
        val TAG = "BannerAdRequestManager"
        Logger.d(TAG, "requestRawSingleBannerData, adPosition = $adPosition")
        val requestStartTime = System.currentTimeMillis()
        // Same timing rule as requestSingleAdData: a response slower than requestTimeoutMills is
        // treated as if it were empty.
        val originalBannerData = requestBannerData(request, adUrl)
        val requestTimePeriod = System.currentTimeMillis() - requestStartTime
        Logger.d(TAG, "requestRawSingleBannerData, requestTimePeriod = $requestTimePeriod")
        
        val finalBannerData = if (requestTimePeriod > configManager.requestTimeoutMills) {
            Logger.d(TAG, "requestRawSingleBannerData timeout, force data to null")
            null
        } else {
            originalBannerData
        }
        // An empty or late response is reported to the caller as a failure.
        if (TextUtils.isEmpty(finalBannerData)) {
            Logger.d(TAG, "requestRawSingleBannerData, bannerDataString is empty")
            callback?.onFailed("banner data is empty")
            return
        }
        // A null parse result takes the elvis branch below and is reported as "banner data is
        // unparsable".
        val responseBean = GsonConverter<BannerAdBean>().convert(finalBannerData, BannerAdBean::class.java)
        responseBean?.let {
            val seatBidList = it.seatBid
            // Only the first seat's bid list goes through the material filter. onSuccess below
            // runs even when seatBid is null or empty, so callers must handle a bean without bids.
            if (!seatBidList.isNullOrEmpty()) {
                val bidBeanList = seatBidList[0].bid // 竞价响应对象列表
                adMaterialFilter.value.filter(bidBeanList, adType)
            }
            callback?.onSuccess(it, request, adPosition)
        } ?: callback?.onFailed("banner data is unparsable")
    }

    /**
     * 当前请求次数
     */
    override val requestTime: Int
        get() = requestCount

    /**
     * 私有方法：请求广告原始数据
     */
    @SuppressLint("LogNotTimber")
    private fun requestBannerData(request: BannerRequest?, adUrl: String?): String? {
        return when {
            // An empty URL returns null without reporting a start or counting an attempt.
            TextUtils.isEmpty(adUrl) -> {
                Logger.i("BannerAdRequestManager", "requestBannerAdBean url is null")
                null
            }
            else -> {
                // The start report and the counter increment both happen before the network call.
                // A failed or empty response therefore still counts toward maxRequestTime.
                adReportImpl.onAdMaterialRequestStart(request)
                requestCount++
                val data = requester.getJsonSync(adUrl)
                if (data.isNullOrEmpty()) {
                    // A null or empty body is reported as a failure with code "2" and yields null.
                    // Timeouts measured by the callers are not reported here.
                    adReportImpl.onAdMaterialRequestFail(request, "2")
                    return null
                }
                data
            }
        }
    }

    /**
     * 获取广告URL，并初始化单广告请求或多广告列表
     */
    @SuppressLint("LogNotTimber")
    override fun getBannerAdUrl(): Boolean {
        val TAG = "BannerAdRequestManager"
        Logger.d(TAG, "getBannerAdUrl, mAdType = $adType")
        // 优先使用注入的策略，无则默认远程策略
        if (urlFetchStrategy == null) {
            Logger.d(TAG, "getBannerAdUrl: strategy is null, use default remote strategy")
            urlFetchStrategy = RemoteAdUrlFetchStrategy(requester, vastTagRequestParams)
        }

        // Blocks for as long as the strategy needs. A null bean and a bean with null data both end
        // the method with false below.
        val bannerAdUrlBean = urlFetchStrategy?.fetchAdUrlData()
        val bannerUrlData = bannerAdUrlBean?.data
        if (bannerUrlData == null) {
            Logger.d(TAG, "getBannerAdUrl failed, bannerAdUrlBean.data is null")
            return false
        }
        // 多广告类型初始化
        if (isMultipleAdBanner) {
            val bannerUrlData = bannerAdUrlBean.data
            // The multi-ad branch succeeds only when adsUrlMap has at least one entry. Otherwise
            // laneBannerList keeps whatever an earlier call left in it.
            if (bannerUrlData != null && bannerUrlData.adsUrlMap != null && !bannerUrlData.adsUrlMap!!.isEmpty()) {
                val adsUrlMap = bannerUrlData.adsUrlMap!!
                Logger.d(TAG, "setupLaneBannerData, adsUrlMap.size = " + adsUrlMap.size)
                // The list is replaced, not extended, so lanes from an earlier fetch are dropped.
                laneBannerList = ArrayList()

                for (map in adsUrlMap.entries) {
                    // 单个多广告请求实例
                    val tempRequest = BannerRequest(adType)
                    tempRequest.adPlatformCode = bannerUrlData.adPlatformCode ?: ""
                    tempRequest.adUnitID = bannerUrlData.adUnitID ?: ""
                    tempRequest.vastTag = if (map.value.isNullOrEmpty()) "" else Uri.parse(map.value).path ?: ""

                    val laneBannerBean = LaneBannerBean(map.key, map.value, tempRequest)
                    Logger.d(TAG, "setupLaneBannerData, map.key = " + map.key)
                    laneBannerList?.add(laneBannerBean)
                }
                // 初始化线程池和计数器
                if (executor == null || executor!!.isShutdown) executor = Executors.newFixedThreadPool(5)
                // The latch count equals the number of lanes, so one await covers all tasks
                // submitted by a request.
                laneBannerList?.let { latch = CountDownLatch(it.size) }
                return true
            } else {
                Logger.d(TAG, "setupLaneBannerData failed, adsUrlMap is null or empty")
                return false
            }
        } else { // 单广告类型
            val bannerUrlData = bannerAdUrlBean.data
            if (bannerUrlData != null) {
                // Nothing is written if initRequestManager has not created bannerRequest, but
                // adUrl is still set below.
                bannerRequest?.apply {
                    // adPlatformCode 为 null 时设为 ""
                    adPlatformCode = bannerUrlData.adPlatformCode ?: ""
                    // adUnitID 为 null 时设为 ""
                    adUnitID = bannerUrlData.adUnitID ?: ""
                    vastTag = when {
                        // 情况1：adsUrl 为 null 或空 → 空字符串
                        bannerUrlData.adsUrl.isNullOrEmpty() -> ""
                        // 情况2：adsUrl 非空 → 解析路径（若解析后为 null → 空字符串）
                        else -> Uri.parse(bannerUrlData.adsUrl).path ?: ""
                    }
                }
                // The raw adsUrl is stored here, and the requestId parameter is only added later
                // by generateBannerAdUrl.
                adUrl = bannerUrlData.adsUrl
                // 返回值规则：adUrl 非 null 且非空 → true，否则 → false
                return adUrl != null && adUrl!!.isNotEmpty()
            } else {
                return false
            }
        }
    }

    /**
     * 私有方法：处理广告原始数据（解析+填充参数）
     */
    @SuppressLint("LogNotTimber")
    private fun handleBannerAdData(originalBannerData: String?, request: BannerRequest?, adPosition: Int?): ImageAdBean? {
        Logger.d(TAG, "handleBannerAdData, adPosition = $adPosition")
        // Empty input covers both a failed fetch and a response dropped for arriving too late.
        if (TextUtils.isEmpty(originalBannerData)) {
            Logger.d(TAG, "handleBannerAdData, bannerDataString is empty")
            return null
        }

        // A parse failure and a response without seatBid both end with null.
        val responseBean = GsonConverter<BannerAdBean>().convert(originalBannerData, BannerAdBean::class.java)
        val seatBidList = responseBean?.seatBid
        if (responseBean == null || seatBidList.isNullOrEmpty()) {
            Logger.d(TAG, "handleBannerAdData, seatBidList is null or empty")
            return null
        }

        // Only the first seat's bids are considered. The emptiness check runs after the filter, so
        // a filter that leaves no bids also yields null.
        val bidBeanList = seatBidList[0].bid
        adMaterialFilter.value.filter(bidBeanList, adType)
        if (bidBeanList.isNullOrEmpty()) {
            Logger.d(TAG, "handleBannerAdData, bidBeanList is null or empty after filter")
            return null
        }

        // 解析素材 + 填充参数
        for (bidBean in bidBeanList) {
            val admString = bidBean.adm
            // Bids without adm markup are skipped. If every bid is skipped, the loop ends and null
            // is returned.
            if (TextUtils.isEmpty(admString)) continue

            // The adm string is itself JSON and is parsed into AdmBean. A null parse result is
            // passed into ImageAdBean unchanged.
            val admBean = GsonConverter<BannerAdBean.AdmBean>().convert(admString , BannerAdBean.AdmBean::class.java)
            adDataConverter.value
            val impid=bidBean.impid
            val adType = adType
            val ext = bidBean.ext
            val extraMap = ext?.extraMap
            // The ext extraMap is converted to a BundleParam list. A missing ext leaves extraMap
            // null before this conversion.
            val bundleParamList = GsonConverter<BundleParam>().convertList(extraMap, BundleParam::class.java)
            val mraidData = ""
            val convertBean=bidBean.id
            val price = bidBean.price
            // Returns from inside the loop, so only the first bid with non-empty adm becomes an
            // ad. The last argument is true only when ext.creativeType equals "js".
            return ImageAdBean(
                request?.requestID,
                responseBean.id,
                convertBean,
                impid,
                price?.toDouble(),
                bidBean.adid,
                admBean,
                mraidData,
                bidBean.crid,
                responseBean.bidid,
                System.currentTimeMillis(),
                adType,
                request?.adPlatformCode,
                request?.adUnitID,
                request?.vastTag,
                request?.requestURL,
                request?.creativeId,
                ext?.jumpBehavior,
                ext?.packageName,
                ext?.activityName,
                ext?.action,
                ext?.deeplink,
                bundleParamList,
                adPosition,
                TextUtils.equals("js", ext?.creativeType)
            )
        }
        // Reached when every remaining bid has empty adm.
        return null
    }

    companion object {
        // 私有常量
        private const val TAG = "BannerAdRequestManager"
        /**
         * These task-type codes tell LaneBannerTask whether to build ImageAdBeans into a shared
         * list or pass raw data to a callback.
         */
        private const val TASK_TYPE_REQUEST_DATA = 2
        private const val TASK_TYPE_REQUEST_RAW_DATA = 3
        /**
         * Upper limit, in seconds, on how long the lane requests block the caller waiting on the
         * latch.
         */
        private const val MAX_REQUEST_WAITING_TIME_IN_SECS = 15
    }
}
