/*
 * Drives the browser's home page. It reads settings from ConfigManager preferences, runs remote
 * requests as RxJava observables on the IO scheduler, and writes the results to preferences, the
 * TV provider and most-visited storage. Most-visited entries are screened for adult domains either
 * by a network check, whose two callbacks live in the companion, or by a locally stored host list.
 * Launcher recommendations and play-next data use the same request with type 1 or 2, send back an
 * "info" token saved from the previous response, and run only outside TV mode when the TV provider
 * exists. getWaterFallAd builds a VAST tag request whose answer is posted to vastAdLiveData, which
 * the caller must assign first.
 */
package com.ralsadex.browser.portal.home.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.media.tv.TvContract
import android.os.Build
import android.net.Uri
import android.os.AsyncTask
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope

import com.pelrevio.ad.manager.AdReportManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralsadex.browser.R
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.browser.model.api.AdVastTagApi
import com.ralsadex.browser.model.api.LiveStreamVasTagtApi
import com.ralsadex.browser.model.data.ChannelColumns
import com.ralsadex.browser.model.data.DomainAdultBean
import com.ralsadex.browser.model.data.HomeChannel
import com.ralsadex.browser.model.data.Subscription
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem
import com.ralsadex.browser.model.data.mainpage.SubscribeChannelBean
import com.ralsadex.browser.model.data.recommend.LauncherRecommendResp
import com.ralsadex.browser.model.data.web.WebPageParseResult
import com.ralsadex.browser.portal.home.launcher.LauncherReporter
import com.ralsadex.common.mvvm.BaseViewModel
import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters
import com.ralsadex.ff.component.overseabasebusiness.AdConfigFetcher
import com.ralsadex.ff.component.overseabasebusiness.bean.ConfigData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdBlockRuleLoader
import com.ralsadex.browser.model.data.AdBlock

import unnamed.AppGlobals
import unnamed.ChannelIconUtils
import unnamed.ChannelProgramUpdater
import unnamed.DataLoader
import unnamed.DeviceUtils
import unnamed.ErrorLogger4
import unnamed.GsonHolder
import unnamed.HistoryMapper
import unnamed.LogUtil
import unnamed.FirebaseAnalyticsHelper
import unnamed.Logger2
import unnamed.PrefsListStore
import unnamed.ConfigManager
import unnamed.ContextProvider
import unnamed.AppDataUtils
import unnamed.ProgramFactory
import unnamed.WebPageQuery
import unnamed.ProgramSyncTask
import unnamed.ServiceLocator2
import unnamed.ServiceLocator3
import unnamed.SerialIntValue
import unnamed.SingleLiveEvent
import unnamed.SettingsChangeNotifier
import unnamed.MostVisitedWorkerCoroutine
import unnamed.ToastHelper
import unnamed.UrlUtils
import unnamed.AccountManager
import unnamed.WaterfallAdManager

/**
 * Holds home-page state that fragments read and change directly (channel lists, column map, last
 * watch info), plus one Disposable per kind of request so that a new call or onDestroy can cancel
 * the old one.
 */
class MainPageViewModel (application: Application) : BaseViewModel(application) {

    /**
     * Subscription of getLauncherRecommend; it is replaced on each call and disposed from inside
     * its own callbacks.
     */
    private var mDisposable: Disposable? = null

    /**
     * Subscription of getPlayNextData, handled the same way as mDisposable.
     */
    private var mPlayNextDisposable: Disposable? = null

    private var mChannelDisposable: Disposable? = null

    /**
     * Subscription of clearAdultWithApi; it is disposed at the start of the next call, by both
     * companion callbacks and in onDestroy.
     */
    private var mMostVisitedDisposable: Disposable? = null

    /**
     * Subscription of the VAST request made by getLiveVastAdUrl.
     */
    private var adVastDisposable: Disposable? = null

    /**
     * Subscription of getAdBlockRules; it is disposed before each new request and again once a
     * callback has run.
     */
    private var abBlockRulesDisposable: Disposable? = null

    /**
     * TV provider channel that getLauncherRecommend writes programs to; it stays 0 until the first
     * successful response either reuses a stored channel or creates one.
     */
    private var channelId: Long = 0

    val mRefreshPageMessage = SingleLiveEvent<Int>()

    /**
     * The live collection, not a copy; callers' changes alter this view model's state.
     */
    var channelList: ArrayList<HomeChannel> = ArrayList()

    var subscribeChannelList: ArrayList<SubscribeChannelBean> = ArrayList()

    /**
     * Only stored and returned here; the fragment side sets and reads it.
     */
    private var isSubsFragmentRecycled: Boolean = false

    /**
     * getChannelColumnList hands out this same map, so callers fill and read it in place.
     */
    private val channelColumnList: HashMap<String, List<ChannelColumns>> = HashMap()

    private var oldWatchInfo: WebPageParseResult? = null

    /**
     * Last value seen for sensitive_content_setting. init seeds it and hasSensitiveSettingChanged
     * updates it, so each change is measured against the previous check.
     */
    private var sensitiveSetting: Boolean = false

    /**
     * Read once on first use and then cached; it becomes the VAST player width, and screenHeight
     * becomes the height.
     */
    private val screenWidth: Int by lazy {
        BasicParameters.get().getScreenResolution(AppGlobals.getApplication()).x
    }

    private val screenHeight: Int by lazy {
        BasicParameters.get().getScreenResolution(AppGlobals.getApplication()).y
    }

    val mUserModel: AccountManager by lazy {
        ServiceLocator2.getInstance().accountManager
    }

    val mBrowserHistoryModel: HistoryMapper by lazy {
        ServiceLocator2.getInstance().historyMapper
    }

    /**
     * Source of the zone, language, client type, version and URLs used by every request here.
     */
    private val middleWareApi: MiddleWareApi by lazy {
        ServiceLocator3.get(MiddleWareApi::class.java)
    }

    /**
     * Captured on first access and cached by lazy, so getLatestWatchInfo keeps using that id even
     * if the account changes afterward.
     */
    private val userId: String by lazy {
        ServiceLocator2.getInstance().accountManager.userId
    }

    /**
     * Stays null until a caller assigns it; getLiveVastAdUrl posts through a safe call, so a tag
     * that arrives while this is null is dropped.
     */
    var vastAdLiveData: SingleLiveEvent<Any>? = null

    /**
     * When this is null, getWaterFallAd neither stores nor reports the request, and a failed
     * request is not reported either.
     */
    var waterfallAdManager: WaterfallAdManager? = null


    /**
     * Runs during construction, so sensitiveSetting has its baseline before
     * hasSensitiveSettingChanged is first called.
     */
    init {
        init()
    }

    fun init() {
        viewModelScope.launch(Dispatchers.IO) {
        }
        // A missing key counts as false.
        sensitiveSetting =
            (ConfigManager.get(AppGlobals.getApplication(), "sp_setting").preferences as SharedPreferences)
                .getBoolean("sensitive_content_setting", false)
    }

    // 过滤成人
    fun clearAdultWithApi(mostVisitedWorkerList: List<MostVisitedItem>) {
        // Disposing the previous check stops its callbacks, so only the newest list gets saved.
        mMostVisitedDisposable?.dispose()
        // Items whose URLs map to the same domain send that domain only once.
        val domains = mostVisitedWorkerList.map {
            UrlUtils.getDomain(it.url)
        }.distinct()
        // Counter handed to the success callback, which adds each saveMostVisited result to it for
        // the log line.
        val sSuccess = SerialIntValue()
        val observable = ServiceLocator2.getInstance().domainAdultHelper
            .requestJsonAdult(domains)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        // observeOn(io) makes both callbacks run on an IO thread; passing this lets the companion
        // callbacks dispose mMostVisitedDisposable.
        val observer = observable.subscribe({ adultBeans: List<DomainAdultBean?> ->
            clearAdultWithApiSuccess(mostVisitedWorkerList, sSuccess, this, adultBeans)
        }, { throwable: Throwable ->
            clearAdultWithApiError(mostVisitedWorkerList, this, throwable)
        })
        // The subscription is stored so the next call or onDestroy can dispose it.
        mMostVisitedDisposable = observer
    }

    // 过滤成人
    fun clearAdultWithNsfw(mostVisitedWorkerList: List<MostVisitedItem>) {
        // Sums the values returned by saveMostVisited and is used only in the final log line.
        var successNum = 0
        try {
            val hosts: HashSet<String>
            // Stored JSON array of host names treated as NSFW.
            val jsonStr = ConfigManager.get(
                AppGlobals.getApplication().applicationContext,
                "nsfw_domain"
            ).getString("nsfw_domain_json")
            // isEmpty also covers null, so !! is reached only with a non-null string; a missing or
            // empty value gives an empty set, and then every item is saved.
            hosts = if (!TextUtils.isEmpty(jsonStr) && jsonStr!!.isNotEmpty()) {
                Gson().fromJson(jsonStr, object : TypeToken<HashSet<String>>() {}.type)
            } else {
                hashSetOf()
            }
            // An item is saved only if its domain is not in the set; for example, with hosts
            // {"a.com"}, items on a.com and b.com save just the b.com one.
            for (urlItem in mostVisitedWorkerList) {
                if (!hosts.contains(UrlUtils.getDomain(urlItem.url))) {
                    successNum += AppDataUtils.saveMostVisited(urlItem)
                }
            }
        } catch (e: Exception) {
            LogUtil.logError("clearAdultWithNsfw e : ${e.message} ")
            for (urlItem in mostVisitedWorkerList) {
                successNum += AppDataUtils.saveMostVisited(urlItem)
            }
        }
        // The same notification code 2 ends both API callbacks, so listeners get one signal per
        // filtering run whichever path ran.
        SettingsChangeNotifier.getInstance().notifyChanged(2)
        LogUtil.logDebug("clearAdultWithNsfw count: $successNum mostVisitedWorkerList: ${mostVisitedWorkerList.size}")
    }

    fun analysisHistoryLoadMostVisited() {
        // Runs only when most-visited is enabled (default true) and ninja mode is off.
        if (ConfigManager.get("sp_setting").preferences.getBoolean("most_visited_setting", true)
            && !AppGlobals.ninjaMode
        ) {
            // The empty handler discards any exception from the worker without logging it.
            val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
            // The worker object is cast to a suspend block and launched on IO; it gets this view
            // model as its first argument.
            viewModelScope.launch(Dispatchers.IO + exceptionHandler, block = MostVisitedWorkerCoroutine(this, null, 0) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * A missing key counts as true, so personalized recommendations are on unless turned off.
     */
    fun checkRecommendSetting(): Boolean {
        return (ConfigManager.get(AppGlobals.getApplication(), "sp_setting").preferences as SharedPreferences)
            .getBoolean("personalized_recommend_setting", true)
    }

    /**
     * Queries synchronously on the calling thread with the cached userId.
     */
    fun getLatestWatchInfo(): WebPageParseResult? {
        return WebPageQuery.findLatestByUserId(userId)
    }

    /**
     * Requests launcher recommendations (type 1). On success it saves the returned info token,
     * turns spots into programs, makes sure a provider channel exists, saves icons, rewrites that
     * channel's programs, schedules a sync and reports impressions.
     */
    fun getLauncherRecommend() {
        val application: Application = AppGlobals.getApplication()
        val tvProviderAvailable = isTvProviderAvailable(application)
        LogUtil.logDebug("getLauncherRecommendation isTvProviderAvailable: ***** " + tvProviderAvailable)
        // Outside this gate the only effect is the tv_provider_no_exit event.
        if (!DeviceUtils.isTvMode(AppGlobals.getApplication()) && tvProviderAvailable) {
            FirebaseAnalyticsHelper.getInstance().logEvent("tv_provider_exit")
            val infoUrl = middleWareApi.bhGod
            // Token saved from the previous response; it is empty on the first request.
            val launcherRecommendInfo = ConfigManager.get("recommend").preferences.getString("launcher_recommend_info", "")
            val customized = (ConfigManager.get(AppGlobals.getApplication(), "sp_setting").preferences as SharedPreferences)
                .getBoolean("personalized_recommend_setting", true)
            val observable = (ServiceLocator2.getInstance().networkHelper
                .requestLauncherRecommendData(infoUrl, 1, launcherRecommendInfo, customized) as Observable<LauncherRecommendResp>)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
            val observer = observable.subscribe({ dataResponse: LauncherRecommendResp ->
                LogUtil.logDebug("getLauncherRecommendation accept: ***** " + dataResponse.spots.size)
                // The subscription disposes itself once a result arrives; the failure callback
                // does the same.
                mDisposable?.dispose()
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_OSREC_SUC")
                // A null info is stored as an empty string, so the next request sends "".
                ConfigManager.get("recommend").putString("launcher_recommend_info", dataResponse.info ?: "")
                val spots = dataResponse.spots
                val operators = ProgramFactory.convertToPrograms(dataResponse.cycleOrder, spots)
                val app: Application = AppGlobals.getApplication()
                // Previously created channels, kept as a list in preferences.
                var channels: List<Subscription> = PrefsListStore.getList(
                    app,
                    "com.ralsadex.browser.recommendations.prefs.SUBSCRIPTIONS",
                    Subscription::class.java
                )
                // Stored channels are reused when the list is non-empty and DataLoader's version
                // is at least the list size; for example, version 1 with one stored channel reuses
                // it, while an empty list always creates a new one.
                if (DataLoader.getVersion(app) >= channels.size && channels.isNotEmpty()) {
                    channelId = channels[0].channelId
                    LogUtil.logDebug("Already loaded default channels into the provider")
                } else {
                    // If the string resource is missing, the title stays empty and the channel is
                    // still created.
                    var channelTitle = ""
                    try {
                        channelTitle = AppGlobals.getApplication().resources.getString(R.string.portal_browser_channel_title)
                    } catch (ignore: Resources.NotFoundException) {
                    }
                    // Exactly one default subscription, so channels[0] exists after this branch.
                    channels = listOf(Subscription.createSubscription(
                        channelTitle,
                        "Sample Portal",
                        "", R.drawable.icon_welcome
                    ))
                    for (sub in channels) {
                        // Each new channel is created in the provider and its id written back
                        // before saving; on API 26+ it is also asked to be made browsable.
                        val id = DataLoader.createChannel(app, sub)
                        sub.setChannelId(id)
                        if (Build.VERSION.SDK_INT >= 26) TvContract.requestChannelBrowsable(app, id)
                    }
                    // Saving the list means the next response takes the reuse branch.
                    PrefsListStore.putList(app, "com.ralsadex.browser.recommendations.prefs.SUBSCRIPTIONS", channels)
                    channelId = channels[0].channelId
                }
                // Decoded once per response and saved as the icon of every channel, so icons are
                // rewritten on each success.
                val originalBitmap = BitmapFactory.decodeResource(AppGlobals.getApplication().resources, R.drawable.icon_welcome)
                for (subscription in channels) {
                    ChannelIconUtils.saveIcon(app, subscription.channelId, originalBitmap)
                }
                // updatePrograms runs only when the spots produced programs; it is called first
                // with an empty list, then with the new ones.
                if (operators.isNotEmpty()) {
                    ChannelProgramUpdater.updatePrograms(app, channelId, emptyList<Any>())
                    ChannelProgramUpdater.updatePrograms(app, channelId, operators)
                }
                // Runs even when there were no programs; the serial executor runs these tasks one
                // at a time in the order submitted.
                ProgramSyncTask(1).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, channels[0])
                LauncherReporter.reportImpressions(dataResponse.spots)
            }, { throwable: Throwable ->
                mDisposable?.dispose()
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_OSREC_FAIL")
                Log.e("getLauncherRecommendation", "getLauncherData fail:$throwable")
            })
            mDisposable = observer
        } else {
            FirebaseAnalyticsHelper.getInstance().logEvent("tv_provider_no_exit")
        }
    }

    /**
     * Scans installed content providers for the authority "android.media.tv"; any exception counts
     * as unavailable and logs tv_provider_no_exit.
     */
    fun isTvProviderAvailable(context: Context): Boolean {
        return try {
            // A null process name asks for providers of every process, not just this app's.
            val configs = context.packageManager.queryContentProviders(null, 0, 0)
            for (providerInfo in configs) {
                if ("android.media.tv" == providerInfo.authority) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            FirebaseAnalyticsHelper.getInstance().logEvent("tv_provider_no_exit")
            LogUtil.logError("isTvProviderAvailable *** $e")
            false
        }
    }

    /**
     * Play-next counterpart of getLauncherRecommend: request type 2, with its token kept under
     * play_next_info; the programs go into a preferences list instead of a provider channel.
     */
    fun getPlayNextData() {
        val application: Application = AppGlobals.getApplication()
        val tvProviderAvailable = isTvProviderAvailable(application)
        LogUtil.logDebug("getPlayNextData isTvProviderAvailable: ***** " + tvProviderAvailable)
        if (!DeviceUtils.isTvMode(AppGlobals.getApplication()) && tvProviderAvailable) {
            FirebaseAnalyticsHelper.getInstance().logEvent("tv_provider_exit")
            val infoUrl: String = middleWareApi.bhGod
            val launcherRecommendInfo = ConfigManager.get("recommend").preferences.getString("play_next_info", "")
            val customized = (ConfigManager.get(AppGlobals.getApplication(), "sp_setting").preferences as SharedPreferences)
                .getBoolean("personalized_recommend_setting", true)
            val observable = (ServiceLocator2.getInstance().networkHelper
                .requestLauncherRecommendData(infoUrl, 2, launcherRecommendInfo, customized) as Observable<LauncherRecommendResp>)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
            val observer = observable.subscribe({ dataResponse: LauncherRecommendResp ->
                mPlayNextDisposable?.dispose()
                LogUtil.logDebug("getPlayNextData accept: ***** $dataResponse")
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_OSREC_SUC")
                ConfigManager.get("recommend").putString("play_next_info", dataResponse.info ?: "")
                val spots = dataResponse.spots
                val cycle_order = dataResponse.cycleOrder
                LogUtil.logDebug("updateWatchNextPrograms")
                val watchNextRecommend = ProgramFactory.convertToPrograms(cycle_order, spots)
                // The list is overwritten only when there are programs, so an empty response keeps
                // the previous play-next list.
                if (watchNextRecommend.isNotEmpty()) {
                    PrefsListStore.putList(AppGlobals.getApplication(), "com.ralsadex.browser.recommendations.prefs.SUBSCRIBED_Play_Next", emptyList<Any>())
                    PrefsListStore.putList(AppGlobals.getApplication(), "com.ralsadex.browser.recommendations.prefs.SUBSCRIBED_Play_Next", watchNextRecommend)
                }
                if (watchNextRecommend.isNotEmpty()) {
                    // The sync task is queued, and SHOW_OSREC logged, only when programs were
                    // written.
                    ProgramSyncTask(0).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, true)
                    FirebaseAnalyticsHelper.getInstance().logEvent("SHOW_OSREC")
                }
                LauncherReporter.reportImpressions(dataResponse.spots)
            }, { throwable: Throwable ->
                mPlayNextDisposable?.dispose()
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_OSREC_FAIL")
                Logger2.logError("explorer_oversea", "getPlayNextData fail: $throwable")
            })
            mPlayNextDisposable = observer
        } else {
            FirebaseAnalyticsHelper.getInstance().logEvent("tv_provider_no_exit")
        }
    }

    /**
     * Fetches ad-block rule entries for this app version, zone, client type and language; a
     * non-empty answer is cached as JSON and its list URLs are handed to AdBlockRuleLoader.
     */
    fun getAdBlockRules() {
        val zone = middleWareApi.zone
        val clientType = middleWareApi.clientType
        val language = middleWareApi.language
        val appVersion = middleWareApi.appVersion
        // Cancels any request still running, so only the newest answer updates the cache.
        abBlockRulesDisposable?.dispose()
        val observable = (ServiceLocator2.getInstance().networkHelper
            .requestAdBlockRules(appVersion, zone, clientType, language) as Observable<List<*>>)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        val observer = observable.subscribe({ accept: List<*>? ->
            if (!accept.isNullOrEmpty()) {
                ConfigManager.get(AppGlobals.getApplication().applicationContext, "adblock")
                    .putString("adblockUrl", GsonHolder.gson.toJson(accept))
                // Launched in viewModelScope, so clearing the view model cancels a load still in
                // progress.
                viewModelScope.launch {
                    // The lists are fetched and the blocker's engine started off the main thread.
                    withContext(Dispatchers.IO) {
                        // Elements that are not AdBlock or have a null fieUrl are dropped; three
                        // entries with one null fieUrl give two URLs.
                        AdBlockRuleLoader.load(accept.mapNotNull { (it as? AdBlock)?.fieUrl })
                    }
                }
                LogUtil.logDebug("getAdBlockRules accept: ************ $accept")
            }
            // Disposed after every answer, empty or not.
            abBlockRulesDisposable?.dispose()
        }, { throwable: Throwable ->
            abBlockRulesDisposable?.dispose()
            ErrorLogger4.logError("network available,getAdBlockRules fail:", throwable)
        })
        abBlockRulesDisposable = observer
    }

    fun setSubsFragmentRecycled(isRecycled: Boolean) {
        this.isSubsFragmentRecycled = isRecycled
    }

    fun isSubsFragmentRecycled(): Boolean {
        return this.isSubsFragmentRecycled
    }

    /**
     * Returns the live map, not a copy.
     */
    fun getChannelColumnList(): HashMap<String, List<ChannelColumns>> {
        return channelColumnList
    }

    fun getOldWatchInfo(): WebPageParseResult? {
        return oldWatchInfo
    }

    fun setOldWatchInfo(oldWatchInfo: WebPageParseResult?) {
        this.oldWatchInfo = oldWatchInfo
    }

    /**
     * Compares the current preference with the last value seen and stores the new one when they
     * differ, so each flip is reported once: false→true returns true, and the next call returns
     * false.
     */
    fun hasSensitiveSettingChanged(): Boolean {
        val newSetting = (ConfigManager.get(AppGlobals.getApplication(), "sp_setting").preferences as SharedPreferences)
            .getBoolean("sensitive_content_setting", false)
        if (newSetting == sensitiveSetting) {
            return false
        }
        sensitiveSetting = newSetting
        return true
    }

    fun setCrashReport(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * Disposes four of the subscriptions after the base cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        abBlockRulesDisposable?.dispose()
        mChannelDisposable?.dispose()
        adVastDisposable?.dispose()
        mMostVisitedDisposable?.dispose()
    }

    /**
     * Same key and default as the gate in analysisHistoryLoadMostVisited.
     */
    fun getMostVisitedSwitch(): Boolean {
        return ConfigManager.get("sp_setting").preferences
            .getBoolean("most_visited_setting", true)
    }

    /**
     * Fills a VAST tag with app, device, size, ad-duration and consent fields, starts the request,
     * then gives the same values to waterfallAdManager and reports the ad request; the request
     * starts before the manager's tag is set.
     */
    fun getWaterFallAd(spotTitle: String) {
        // The http.agent system property may be null, and it is passed on as is.
        val userAgent = System.getProperty("http.agent")
        Log.d("WaterfallAdManager","getWaterFallAd userAgent: $userAgent")
        val vastAdTagApi = LiveStreamVasTagtApi()
        vastAdTagApi.setApplication("5")
        vastAdTagApi.setArea(middleWareApi.zone)
        vastAdTagApi.setPosition("waterfall")
        vastAdTagApi.setMediaCp(spotTitle)
        vastAdTagApi.setAppName("SampleApp")
        vastAdTagApi.setAppPackage("com.ralsadex.browser")
        vastAdTagApi.setPlayerWidth(screenWidth)
        vastAdTagApi.setPlayerHeight(screenHeight)
        vastAdTagApi.setDevice("3")
        vastAdTagApi.setContentTitle(spotTitle)
        vastAdTagApi.setAppDomain("app.example")
        vastAdTagApi.setAppCat("IAB1-22")
        vastAdTagApi.setAppVersion(middleWareApi.formatAppVersion)
        vastAdTagApi.setPolicyLink(middleWareApi.termsUrl)
        vastAdTagApi.setAppStoreUrl("https://play.google.com/store/apps/details?id=com.ralsadex.browser")
        vastAdTagApi.setUserAgent(userAgent)
        // "on" sends 1 and leaves out the device id; any other or missing value sends 0 together
        // with the stored device_id.
        if ("on" == ConfigManager.get(AppGlobals.getApplication(), "recommend").getString("ad_tracking_switch")) {
            vastAdTagApi.setDnt(1) // 限制广告跟踪
        } else {
            vastAdTagApi.setDnt(0) // 不限制广告跟踪
            vastAdTagApi.setDid(ConfigManager.get(AppGlobals.getApplication(), "device").getString("device_id"))
        }
        //策略设置
        val waterfallAdConfig: ConfigData = AdConfigFetcher.get().getConfigSync(AdType.WATERFALL)
        // 展示时长
        vastAdTagApi.setPodDuration(waterfallAdConfig.podDuration)
        // 最小广告时长
        vastAdTagApi.setMinAdDuration(waterfallAdConfig.minAdDuration)
        // 最大广告时长
        vastAdTagApi.setMaxAdDuration(waterfallAdConfig.maxAdDuration)
        vastAdTagApi.setContentCat("IAB1-22")
        vastAdTagApi.setContentChannel("SAMPLE")
        vastAdTagApi.setContentLanguage(middleWareApi.language)
        vastAdTagApi.setUsPrivacy("1---")
        vastAdTagApi.setGdpr("0")
        vastAdTagApi.setDeviceLanguage(middleWareApi.language)
        vastAdTagApi.setLiveStream("0")
        vastAdTagApi.setPreferredLanguage(middleWareApi.language)
        vastAdTagApi.setSsaiEnabled("0")
        vastAdTagApi.setVpi("MP4")
        vastAdTagApi.setPodSize("3")
        // The current time in milliseconds as a string, so each request carries a different value.
        vastAdTagApi.setCb(System.currentTimeMillis().toString())
        vastAdTagApi.setSkip("0")
        vastAdTagApi.setDeviceMake(middleWareApi.clientBrand)
        vastAdTagApi.setDeviceModel(middleWareApi.clientType)
        // The flavor name and tuid are added only when set; an empty value leaves the field unset.
        val flavorName = ConfigManager.get(AppGlobals.getApplication(), "flavor_key").getString("flavor_name")
        if (!TextUtils.isEmpty(flavorName)) {
            vastAdTagApi.setDevice_partner(flavorName)
        }
        val flavorTuid = ConfigManager.get(AppGlobals.getApplication(), "flavor_key").getString("flavor_tuid")
        if (!TextUtils.isEmpty(flavorTuid)) {
            vastAdTagApi.setTuid(flavorTuid)
        }
        // With openCmp, tcl_ct_string wins and is tagged tcl_cmp, falling back to ct_string tagged
        // sourcepoint_cmp; without openCmp only ct_string is used. If both strings are empty, no
        // consent field is set.
        if (AppGlobals.openCmp) {
            val tclCtString = ConfigManager.get("custom_cmp").preferences
                .getString("tcl_ct_string", "")!!
            if (!TextUtils.isEmpty(tclCtString)) {
                vastAdTagApi.setGdprConsent(tclCtString)
                vastAdTagApi.setGdprSource("tcl_cmp")
            } else {
                val ctString = ConfigManager.get("custom_cmp").preferences
                    .getString("ct_string", "")!!
                if (!TextUtils.isEmpty(ctString)) {
                    vastAdTagApi.setGdprConsent(ctString)
                    vastAdTagApi.setGdprSource("sourcepoint_cmp")
                }
            }
        } else {
            val ctString = ConfigManager.get("custom_cmp").preferences
                .getString("ct_string", "")!!
            if (!TextUtils.isEmpty(ctString)) {
                vastAdTagApi.setGdprConsent(ctString)
                vastAdTagApi.setGdprSource("sourcepoint_cmp")
            }
        }
        vastAdTagApi.setIfaType("gaid")
        vastAdTagApi.setPlacement("1")
        vastAdTagApi.setOperatingSystem("android")
        // The request runs asynchronously; its answer reaches vastAdLiveData later.
        getLiveVastAdUrl(vastAdTagApi)
        waterfallAdManager?.apply {
            adVastTag = WaterfallAdManager.toAdVastTag(vastAdTagApi)
            AdReportManager.instance.reportAdRequest(AdReportManager.AdType.HOME,adVastTag)
        }
    }

    /**
     * VastAdTag
     */
    private fun getLiveVastAdUrl(adTagApi: LiveStreamVasTagtApi?) {
        // A null tag returns without touching adVastDisposable.
        if (null == adTagApi) {
            return
        }
        // Only the newest tag request may post a result.
        adVastDisposable?.dispose()
        // There is no observeOn, so the callbacks run on the IO thread; the success path hops into
        // viewModelScope before posting.
        val observable = (ServiceLocator2.getInstance().networkHelper
            .requestLiveStreamVastAd(adTagApi) as Observable<LiveStreamVasTagtApi.VastTag>)
            .subscribeOn(Schedulers.io())
        val observer = observable.subscribe({ vastTag: LiveStreamVasTagtApi.VastTag ->
            viewModelScope.launch {
                vastAdLiveData?.postValue(vastTag)
            }
            // The subscription disposes itself after posting is launched; the error path does the
            // same.
            adVastDisposable?.dispose()
        }, { throwable: Throwable ->
            Logger2.log("explorer_oversea", 3, "network available,getVastAdUrl fail:$throwable")
            adVastDisposable?.dispose()
            // The failure is reported with the request converted to an AdVastTagApi, but only when
            // a manager is set.
            waterfallAdManager?.apply {
                val adVastTag: AdVastTagApi = WaterfallAdManager.toAdVastTag(adTagApi)
                AdReportManager.instance.reportAdResponseResult(AdReportManager.AdType.HOME,adVastTag,null,null,throwable)
            }
        })
        adVastDisposable = observer
    }

    /**
     * Korea always returns false. Otherwise only counts where activityCount % 40 == 3 (3, 43, 83,
     * …) qualify; those return true when ad_tracking_switch is "on", or when it is unset and the
     * region is Europe.
     */
    fun shouldShowAdAgreement(activityCount: Int): Boolean {
        //韩国版本不走广告逻辑
        if (middleWareApi.isKorea) {
            return false
        }
        // Kotlin's % keeps the sign, so a negative count never gives 3.
        if (activityCount % 40 == 3) {
            val frequencyCap = ConfigManager.get(AppGlobals.getApplication(), "recommend").getString("ad_tracking_switch")
            val isEU = middleWareApi.isEurope
            if (TextUtils.isEmpty(frequencyCap) && isEU) {
                return true
            }
            if (frequencyCap == "on") {
                return true
            }
        }
        return false
    }

    /**
     * Opens the store page for the package, limited to the Play Store app. With no top activity
     * nothing happens; an exception, such as a missing store app, shows a toast instead.
     */
    fun launchGooglePlay(launchAppPkg: String) {
        try {
            val launchAppUri = Uri.parse("market://details?id=$launchAppPkg")
            val googlePlayIntent = Intent(Intent.ACTION_VIEW, launchAppUri)
            googlePlayIntent.setPackage("com.android.vending")
            googlePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextProvider.getTopActivity()?.startActivity(googlePlayIntent)
        } catch (e: Exception) {
            ToastHelper.show(R.string.portal_home_launch_app_tips, 1)
        }
    }

    companion object {
        /**
         * The adult check's answer for clearAdultWithApi (also the callback BrowseDataHandler runs).
         */
        @JvmStatic
        fun clearAdultWithApiSuccess(mostVisitedWorkerList: List<MostVisitedItem>, sSuccess: SerialIntValue, viewModel: MainPageViewModel, adultBeans: List<DomainAdultBean?>) {
            // hosts reported as not adult
            val nonAdultHosts = adultBeans.mapNotNull { adultBean ->
                val urlHost = adultBean?.domain
                // A domain is kept only when its bean says adult == false and the domain is
                // non-blank; null beans, adult true or null, and blank domains are all left out.
                if (adultBean?.adult == false && urlHost != null && !urlHost.isBlank()) urlHost else null
            }.toSet()
            for (item in mostVisitedWorkerList) {
                // Items whose domain was not confirmed non-adult are not saved, including domains
                // missing from the response.
                if (nonAdultHosts.contains(UrlUtils.getDomain(item.url))) {
                    sSuccess.value += AppDataUtils.saveMostVisited(item)
                }
            }
            SettingsChangeNotifier.getInstance().notifyChanged(2)
            LogUtil.logDebug("clearAdultWithApi count: " + sSuccess.value + " mostVisitedWorkerList: " + mostVisitedWorkerList.size)
            // Cancels the check that delivered this result.
            viewModel.mMostVisitedDisposable?.dispose()
        }

        /**
         * The adult check's failure for clearAdultWithApi (also the callback ActionDispatcher runs).
         */
        @JvmStatic
        fun clearAdultWithApiError(mostVisitedWorkerList: List<MostVisitedItem>, viewModel: MainPageViewModel, throwable: Throwable) {
            // On failure the whole list is saved unfiltered, the same fallback clearAdultWithNsfw
            // uses.
            val iterator = mostVisitedWorkerList.iterator()
            var errorSuccess = 0
            while (iterator.hasNext()) {
                errorSuccess += AppDataUtils.saveMostVisited(iterator.next())
            }
            SettingsChangeNotifier.getInstance().notifyChanged(2)
            LogUtil.logDebug("clearAdultWithApi error: $throwable count: $errorSuccess mostVisitedWorkerList: ${mostVisitedWorkerList.size}")
            // Cancels the failed check's subscription held by the view model.
            viewModel.mMostVisitedDisposable?.dispose()
        }
    }
}
