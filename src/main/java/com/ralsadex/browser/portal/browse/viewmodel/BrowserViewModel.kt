package com.ralsadex.browser.portal.browse.viewmodel

import unnamed.SerialIntValue
import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.text.TextUtils
import android.webkit.WebBackForwardList
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MetadataRetriever
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralsadex.browser.R
import com.ralsadex.browser.acr.lens.entity.SearchResult
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.browser.model.data.AdultInfoBean
import com.ralsadex.browser.model.data.Bookmark
import com.ralsadex.browser.model.data.GoogleUrlRecommend
import com.ralsadex.browser.model.data.YmlAdData
import com.ralsadex.browser.model.data.web.JavVideoRecommendBean
import com.ralsadex.browser.model.data.web.RecommendJsBean
import com.ralsadex.browser.model.data.web.RecommendPlayerBean
import com.ralsadex.browser.model.data.web.VideoRecommendBean
import com.ralsadex.browser.model.data.web.WebPageInfo
import com.ralsadex.browser.model.data.web.WebPageParseResult
import com.ralsadex.browser.model.data.web.WebVideoInfo
import com.ralsadex.browser.nsfw.Nsfw
import com.ralsadex.browser.nsfw.ktx.decodeNsfwScore
import com.ralsadex.common.mvvm.BaseViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.URL
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.jsoup.nodes.Document
import unnamed.AccountManager
import unnamed.ActivityLauncher
import unnamed.ApiRequestTask
import unnamed.AdultDomainReportSource
import unnamed.AppContext
import unnamed.AppGlobals
import unnamed.BitmapNsfwLoader
import unnamed.BrowseModelHolder
import unnamed.BrowseSuspendLambda
import unnamed.BrowserSuspendTask
import unnamed.ConfigManager
import unnamed.ContextProvider
import unnamed.CoroutineTask
import unnamed.CountTask
import unnamed.ServiceLocator2
import unnamed.DomainTask
import unnamed.ExposeDataSuspend
import unnamed.FirebaseAnalyticsHelper
import unnamed.GsonHolder
import unnamed.HistoryMapper
import unnamed.ImageSearchParser
import unnamed.JavRecommendTask
import unnamed.LogUtil
import unnamed.Logger2
import unnamed.Mp4ExtractTask
import unnamed.NsfwSites
import unnamed.OpenGraphReportSource
import unnamed.ParseWebHtmlCoroutine
import unnamed.PlayerRecommendData
import unnamed.PrerenderParser
import unnamed.RecommendRequest2
import unnamed.MainDispatcher
import unnamed.ServiceLocator3
import unnamed.SingleLiveEvent
import unnamed.ToastHelper
import unnamed.UrlUtils
import unnamed.UserAgentProvider
import unnamed.VideoRecordSaver
import unnamed.VideoTrackCallback
import unnamed.WebPageQuery
import unnamed.WebVideoTask
import unnamed.WhitelistManager

class BrowserViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Set by parseReceivedIntent when a launcher-recommend link arrives; nothing in this class
     * resets it.
     */
    var fromLauncherRecommend = false

    /**
     * Basic web mode flag. parseReceivedIntent sets it true when the intent has no from_launcher
     * extra, false for launcher-recommend links, and from the web_mode_basic extra for intents
     * that carry extras.
     */
    var mIsBasic = false

    /**
     * Must be true for shouldBlurImage to run model detection on pages outside the listed NSFW
     * sites; this class never sets it.
     */
    var mNsfwAuth = false

    /**
     * Hold the latest may-also-like and similar-sites requests, so a new call disposes the
     * previous one before starting; each chain also disposes itself when it ends.
     */
    private var mayAlsoLikeDispose: Disposable? = null
    private var similarDispose: Disposable? = null

    /**
     * Taken from the source_tag extra; stays empty when the extra is missing.
     */
    var sourceTag = ""

    /**
     * These events carry Any payloads. mAlsoLikeDataLiveData is fed with postValue from io
     * threads, so observers must not assume the sender ran on the main thread.
     */
    val mAlsoLikeDataLiveData: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    val mVideoInfoLiveData: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    val mMagnetLiveData: SingleLiveEvent<Any> = SingleLiveEvent<Any>()

    /**
     * Page URL read by getImageFormat, shouldBlurImage and storeNsfwDomain to pick the per-site
     * format rule and to key NSFW verdicts by domain, so it must be updated before the images of a
     * new page are checked.
     */
    var mCurrentUrl: String = ""

    var mShowPModelTips: Boolean = true
    var mNeedShowDialog: Boolean = true

    /**
     * URL recorded when the page title arrived; checkAndUpdateHistory compares the current URL
     * against it.
     */
    @JvmField
    var webUrlOnReceivedTitle: String = ""

    /**
     * Cache for the reader.js asset, filled by parseReaderJs; empty means not yet loaded or the
     * last load failed.
     */
    private var readerJs: String = ""

    /**
     * Counts images that produced a bitmap during detection; shouldBlurImage stops scoring once it
     * reaches 10. Atomic because detections run on several coroutines at once.
     */
    val mTotalImg: AtomicInteger = AtomicInteger()

    /**
     * Counts images whose score fell in the NSFW band; the third such image leads to
     * storeNsfwDomain.
     */
    val mNsfwImg: AtomicInteger = AtomicInteger()

    /**
     * Set once the current domain has been stored as NSFW; after that shouldBlurImage stops
     * scoring and the domain is not stored again.
     */
    var record: AtomicBoolean = AtomicBoolean()

    /**
     * Serializes calls into the NSFW model in decodeNsfwScoreSafely so only one score is computed
     * at a time.
     */
    private val mMutex: Mutex = Mutex()

    @JvmField
    val imageSearchRepository = ImageSearchParser()

    @JvmField
    val googleLensRepository = PrerenderParser()

    val webPermissionMap: HashMap<String, String> = HashMap<String, String>()
    /**
     * Per-domain verdict lists, 1 for adult and 0 for not. Image verdicts come from
     * shouldBlurImage and API verdicts from the category in getWebRecommendData. Concurrent types
     * because both are written from background threads while reportAdultDetectData reads and
     * clears them.
     */
    private val imageAdultDetectMap: ConcurrentHashMap<String, CopyOnWriteArrayList<Int>> =
        ConcurrentHashMap<String, CopyOnWriteArrayList<Int>>()
    private val apiAdultDetectMap: ConcurrentHashMap<String, CopyOnWriteArrayList<Int>> =
        ConcurrentHashMap<String, CopyOnWriteArrayList<Int>>()

    private val mBrowseModel: BrowseModelHolder by lazy { BrowseModelHolder() }

    /**
     * Fetched from the service locator on first access; zone, language, client type and app
     * version are read from it anew for each request.
     */
    private val mMiddleWareApi: MiddleWareApi by lazy {
        ServiceLocator3.get(MiddleWareApi::class.java) as MiddleWareApi
    }

    /**
     * Created lazily; onDestroy releases it, which creates an instance first if none was used.
     */
    val mRetriever: MediaMetadataRetriever by lazy {
        MediaMetadataRetriever()
    }

    val mOkHttpClient: OkHttpClient by lazy {
        OkHttpClient()
    }

    /**
     * Looked up at construction. saveParseResult and checkWebFavorite use the user id "unknown"
     * when this is non-null and null otherwise.
     */
    @JvmField
    var mUserModel: AccountManager? = ServiceLocator2.getInstance().getAccountManager()

    @JvmField
    var mBrowserHistoryModel: HistoryMapper? = ServiceLocator2.getInstance().getHistoryMapper()

    /**
     * Read once at construction from the sp_setting preferences, so a change to the
     * sensitive-content setting takes effect only in a new view model.
     */
    private var sensitiveContentSwitchStatus = getSensitiveContentSwitchStatus()

    /**
     * Read once at construction from do_not_track_switch, default false.
     */
    private var dntSwitchStatus = getDoNotTrackSwitchStatus()

    /**
     * Matched case-insensitively by shouldBlockKnownExternalScheme; a request whose scheme appears
     * here is reported as one to block.
     */
    private val blockedExternalSchemes: Set<String> = setOf(
        "baiduboxapp",
        "baiduboxlite",
        "bilibili",
        "youtube",
        "tiktok",
        "instagram",
        "facebook",
        "fb",
        "messenger",
        "twitter",
        "whatsapp",
        "telegram",
        "tg",
        "line",
        "reddit",
        "linkedin",
        "pinterest",
        "snapchat",
        "discord",
        "intent",
        "mailto"
    )

    /**
     * Shared handler passed to several launches so failures there are logged; coroutines launched
     * without it fall back to the scope's default handling.
     */
    private val mCoroutineExceptionHandler: CoroutineExceptionHandler by lazy {
        CoroutineExceptionHandler { _, e -> LogUtil.logError("BrowserViewModel coroutine error", e) }
    }

    /**
     * Desktop user agent fetched once from the provider and sent with similar-sites requests.
     */
    private val pcUserAgent: String by lazy {
        UserAgentProvider.getInstance().getUserAgent("Chrome(Desktop)")
    }

    /**
     * Fixed origin string sent with similar-sites requests.
     */
    private val chromeExtensionOrigin: String by lazy {
        "chrome-extension://EXTENSION_ID"
    }

    /**
     * Adds an Accept-Language header built from the device locale list into headers itself. It
     * does nothing when the map is null or empty, or when a key equal to Accept-Language in any
     * letter case is already present, so a header set by the page is never overwritten.
     */
    private fun addAcceptLanguageHeader(headers: MutableMap<String, String>?) {
        if (headers != null && !headers.isEmpty()) {
            val keys = headers.keys
            val containsKeyLike = keys.any { key -> key.equals("Accept-Language", ignoreCase = true) }
            if (containsKeyLike) {
                return
            }

            // Each locale adds its full tag and then its bare language, but the bare language is
            // skipped when the next locale has the same one; the LinkedHashSet drops repeats and
            // keeps first-seen order. Example: en-US, fr-FR gives en-US, en, fr-FR, fr, while
            // en-US, en-GB gives en-US, en-GB, en.
            val localeList = LocaleList.getDefault()
            val languages = LinkedHashSet<String>()

            for (i in 0 until localeList.size()) {
                val locale = localeList.get(i)
                // Chinese locales use only language and country, so a locale with a script still
                // becomes zh plus its country, and one without a country plain zh.
                val tag = if (locale.language == "zh") {
                    if (locale.country.length == 0) "zh" else "zh-" + locale.country
                } else {
                    locale.toLanguageTag()
                }
                if (tag.length != 0) {
                    languages.add(tag)
                    val next = if (i + 1 < localeList.size()) localeList.get(i + 1).language else null
                    // The single-letter languages x and i are never added on their own.
                    if (locale.language != "x"
                        && locale.language != "i"
                        && locale.language != next
                    ) {
                        languages.add(locale.language)
                    }
                }
            }

            if (!languages.isEmpty()) {
                // The first language has no weight, the following ones get q=0.9, 0.8, ... down to 0.1.
                val quality = SerialIntValue()
                quality.value = 10
                // Example: tags en-US, en, fr produce en-US,en;q=0.9,fr;q=0.8.
                val acceptLanguage = languages.joinToString(",") { item -> formatAcceptLanguage(quality, item) }
                headers["Accept-Language"] = acceptLanguage
                LogUtil.logDebug("addAcceptLanguageHeader $headers")
            }
        }
    }

    /**
     * Read from preferences on each call; default false.
     */
    private fun getDoNotTrackSwitchStatus(): Boolean {
        return ConfigManager.get("sp_setting").prefs.getBoolean("do_not_track_switch", false)
    }

    /**
     * Picks the lossy WebP constant on API 30 and above and the plain WEBP constant below; the
     * MIME type is image/webp either way.
     */
    private fun getWebpFormat(): Pair<Bitmap.CompressFormat, String> {
        val format = if (Build.VERSION.SDK_INT >= 30) {
            Bitmap.CompressFormat.WEBP_LOSSY
        } else {
            Bitmap.CompressFormat.WEBP
        }
        return Pair(format, "image/webp")
    }

    /**
     * Chooses compression format and MIME type for an image URL. Checks run in order: empty URL,
     * non-image extension, known image extension, then, only while the page URL contains a certain
     * site name, a network lookup of the content type. Every other case returns JPEG with
     * "unknown", which processImageRequest treats as not an image.
     */
    private fun getImageFormat(url: String): Pair<Bitmap.CompressFormat, String> {
        if (url.length == 0) return Pair(Bitmap.CompressFormat.JPEG, "unknown")
        val lowercaseUrl = url.lowercase(Locale.ROOT)
        val excludeExtensions = listOf(
            ".js", ".css", ".html", ".json", ".xml", ".txt", ".pdf"
        )
        // Matching uses endsWith on the whole URL, so an address with a query string after the
        // extension matches neither list and falls through to the later checks.
        excludeExtensions.forEach { if (lowercaseUrl.endsWith(it)) return Pair(Bitmap.CompressFormat.JPEG, "unknown") }
        val extensionMap = mapOf(
            ".png" to Pair(Bitmap.CompressFormat.PNG, "image/png"),
            ".jpg" to Pair(Bitmap.CompressFormat.JPEG, "image/jpeg"),
            ".jpeg" to Pair(Bitmap.CompressFormat.JPEG, "image/jpeg"),
            ".webp" to getWebpFormat()
        )
        extensionMap.forEach { if (lowercaseUrl.endsWith(it.key)) return it.value }
        if (mCurrentUrl.contains("pornhub")) return getFormatFromContentType(url)
        return Pair(Bitmap.CompressFormat.JPEG, "unknown")
    }

    /**
     * Opens a URL connection on the calling thread with 3-second connect and read timeouts and
     * maps the Content-Type header. PNG, WebP and JPEG get their own formats; any other image/
     * type keeps JPEG compression but passes the header on as the MIME type; a missing or
     * non-image header, or any exception, gives JPEG with "unknown".
     */
    private fun getFormatFromContentType(url: String): Pair<Bitmap.CompressFormat, String> {
        return try {
            val connection = URL(url).openConnection()
            connection.connectTimeout = 3000
            connection.readTimeout = 3000
            val contentType = connection.contentType?.lowercase(Locale.ROOT)
            when {
                contentType == null -> Pair(Bitmap.CompressFormat.JPEG, "unknown")
                contentType.contains("image/png") -> Pair(
                    Bitmap.CompressFormat.PNG, "image/png"
                )

                contentType.contains("image/webp") -> getWebpFormat()
                contentType.contains("image/jpeg") -> Pair(
                    Bitmap.CompressFormat.JPEG, "image/jpeg"
                )

                contentType.startsWith("image/") -> Pair(
                    Bitmap.CompressFormat.JPEG, contentType
                )

                else -> Pair(Bitmap.CompressFormat.JPEG, "unknown")
            }
        } catch (e: Exception) {
            LogUtil.logError("getImageFormat error: " + e.message)
            Pair(Bitmap.CompressFormat.JPEG, "unknown")
        }
    }

    /**
     * Decides whether one image on the current page should be replaced. Pages on the listed NSFW
     * sites skip detection and return the sensitive-content setting directly. Otherwise detection
     * needs mNsfwAuth, no domain recorded yet and fewer than 10 counted images; the bitmap is
     * loaded and scored on the IO dispatcher, the verdict is counted per domain, and the domain is
     * stored after the third NSFW hit. Returns true only for an NSFW score with the setting on; a
     * null bitmap, null score or any exception gives false.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun shouldBlurImage(imageUrl: URL): Boolean {
        if (NsfwSites.containsUrl(this.mCurrentUrl)) return this.sensitiveContentSwitchStatus
        if (!this.mNsfwAuth || this.record.get() || this.mTotalImg.get() >= 10) return false

        try {
            // Bounds are read first so the loader decodes a subsampled bitmap sized by
            // calculateSampleSize.
            val options = this.getBitmapOptions(imageUrl)
            val (bitmap, nsfwScore, decodeTime) = withContext(Dispatchers.IO) {
                BitmapNsfwLoader(imageUrl, options, this@BrowserViewModel).load()
            }

            // mTotalImg counts every decoded bitmap, even when the score comes back null, so
            // unscored images still use up the limit of 10.
            bitmap?.let {
                try {
                    mTotalImg.incrementAndGet()
                    LogUtil.logDebug("detectNsfwImage start decodeNsfwScore **** ${it.width} x ${it.height}\n")
                    if (nsfwScore != null) {
                        this.reportNsfwScore(nsfwScore, imageUrl.toString(), decodeTime)
                        // A first score between 0 and 0.78 marks the image as NSFW.
                        val isNsfw = nsfwScore[0] > 0.0f && nsfwScore[0] < 0.78f
                        if (isNsfw) {
                            mNsfwImg.incrementAndGet()
                            reportDetectedNsfwImage(imageUrl.toString())
                            this.addImageDetectData(UrlUtils.getDomain(mCurrentUrl), 1)
                        } else {
                            this.addImageDetectData(UrlUtils.getDomain(mCurrentUrl), 0)
                        }
                        // Example: scores in band, in band, out of band, in band leave mNsfwImg at
                        // 3 with record false, so the domain is stored and record blocks any
                        // further scoring.
                        if (this.shouldRecordNsfwDomain()) {
                            this.record.set(true)
                            LogUtil.logDebug("detectNsfwImage prepare record totalInt: ${mTotalImg.get()}, nsfwInt: ${mNsfwImg.get()} loadUrl: $mCurrentUrl")
                            this.storeNsfwDomain(mCurrentUrl)
                        }
                        return isNsfw && this.sensitiveContentSwitchStatus
                    }
                } finally {
                    // The bitmap is recycled on every path out of this block, including the early
                    // return, since only the score is needed afterwards.
                    if (!it.isRecycled) {
                        it.recycle()
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.logError("NSFW detection error: " + e.message)
        }
        return false
    }

    /**
     * True when at least one image was counted, more than two were NSFW and the domain is not yet
     * recorded. The counters are never reset in this class, so they cover every image since the
     * view model was created.
     */
    private fun shouldRecordNsfwDomain(): Boolean {
        val totalImgCount = mTotalImg.get()
        val nsfwImgCount = mNsfwImg.get()
        val hasNsfw = totalImgCount > 0 && nsfwImgCount > 2
        val notRecorded = !record.get()
        return hasNsfw && notRecorded
    }

    /**
     * Sends the URL of an image judged NSFW as an analytics event.
     */
    private fun reportDetectedNsfwImage(imageUrl: String?) {
        val bundle = Bundle()
        bundle.putString("IMAGE_URL", imageUrl)
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("DETECT_NSFW_TARGET_IMAGE", bundle)
    }

    /**
     * Builds one entry per domain found in either map; a domain present in only one map gets an
     * empty list for the other. Example: image map {a: [1, 0]} and API map {a: [1], b: [0]} give
     * (a, [1, 0], [1]) and (b, [], [0]).
     */
    private fun getAllAdultDetectData(): List<AdultInfoBean> {
        val imageKeys = imageAdultDetectMap.keys
        val apiKeys = apiAdultDetectMap.keys
        val resultList = (imageKeys + apiKeys).toList().map { key ->
            val imageList = imageAdultDetectMap[key] ?: emptyList<Int>()
            val apiList = apiAdultDetectMap[key] ?: emptyList<Int>()
            AdultInfoBean(key, imageList, apiList)
        }
        Logger2.debug("getAllAdultDetectData***data $resultList")
        return resultList
    }

    /**
     * Decides on which exit counts the most-visited list is refreshed: 1, every even count up to
     * 10, then 14 and 18, then every eighth count after 20 (28, 36, ...). Zero and negative counts
     * never refresh.
     */
    private fun shouldRefresh(navNum: Int): Boolean {
        if (navNum == 1) return true
        if (navNum in 2..10) return navNum % 2 == 0
        if (navNum in 11..20) return navNum % 4 == 2
        if (navNum > 20) return (navNum - 20) % 8 == 0
        return false
    }

    /**
     * Reads sensitive_content_setting, default false; used once to fill
     * sensitiveContentSwitchStatus.
     */
    private fun getSensitiveContentSwitchStatus(): Boolean {
        val sp = ConfigManager.get(AppContext.getApplication(), "sp_setting")
        return (sp.preferences as SharedPreferences).getBoolean("sensitive_content_setting", false)
    }

    /**
     * Toggles a bookmark for url under the fixed user id "unknown" and shows a toast. Returns true
     * when the page was added and false when it was removed or url is null or empty. The stored
     * name falls back from name to title to the URL itself when the earlier values are empty.
     */
    fun addOrRemoveFavorite(
        name: String?,
        url: String?,
        title: String?
    ): Boolean {
        if (url == null || url.length == 0) return false
        val bookmarkName = when {
            TextUtils.isEmpty(name) -> if (!TextUtils.isEmpty(title)) title else url
            else -> name
        }
        val userId = "unknown"
        val bookmarkRepository = ServiceLocator2.getInstance().getBookmarkRepository()
        val exists = bookmarkRepository.findBookmark(userId, url) != null
        return if (exists) {
            Logger2.log("explorer_oversea", 3, "Try to remove favorite")
            bookmarkRepository.deleteBookmark(userId, url)
            ToastHelper.show(R.string.portal_browse_toast_remove_bookmarks, 0)
            false
        } else {
            Logger2.log("explorer_oversea", 3, "Try to add as favorite")
            val now = Date().time
            if (bookmarkRepository.findBookmark(userId, url) != null) {
                Logger2.log("explorer_oversea", 3, "Update exist bookmark")
                if (bookmarkName != null && bookmarkName != "") {
                    val bookmark = bookmarkRepository.findBookmark(userId, url)
                    if (bookmark != null) {
                        if (bookmarkName != "") {
                            bookmark.name = bookmarkName
                        }
                        bookmark.date = Date().time
                        bookmark.update(bookmark.id.toLong())
                        Logger2.log("explorer_oversea", 4, "updateReportDate $bookmark")
                    }
                }
            } else {
                // A new bookmark takes the current time as its date.
                val bookmark = Bookmark(userId, bookmarkName, url, now)
                bookmark.save()
                Logger2.log("explorer_oversea", 4, "Create bookmark: $bookmark")
            }
            Logger2.log("explorer_oversea", 3, "Add as favorite, url: $url name: $name")
            ToastHelper.show(R.string.portal_browse_toast_add_bookmarks, 0)
            true
        }
    }

    /**
     * Before recording the visit, turns the most-visited setting back on if it was off, stamping
     * the time it was enabled and setting add_open_most_visited_switch. The CoroutineTask then
     * runs on the IO dispatcher and this function suspends until it finishes. A null or empty url
     * does nothing.
     */
    suspend fun addOrRemoveMostVisited(url: String?, title: String?) {
        if (url != null && url.length != 0) {
            if (!ConfigManager.get("sp_setting").prefs.getBoolean("most_visited_setting", true)) {
                ConfigManager.get("sp_setting").putBoolean("most_visited_setting", true)
                val mostVisitedPrefs = ConfigManager.get("main_page_most_visited")
                val currentTimeMillis = System.currentTimeMillis()
                mostVisitedPrefs.prefs.edit().putLong("most_visited_on_date", currentTimeMillis).apply()
                ConfigManager.get("main_page_most_visited").putBoolean("add_open_most_visited_switch", true)
            }
            withContext(Dispatchers.IO, CoroutineTask(url, title, null, 7) as suspend CoroutineScope.() -> Any?)
        }
    }

    /**
     * Returns the reader.js asset text, read once and kept in readerJs so later calls skip the
     * asset. Any read error is logged and gives an empty string, and the next call tries the asset
     * again.
     */
    fun parseReaderJs(): String {
        if (!TextUtils.isEmpty(readerJs)) {
            return readerJs
        }
        var inputStream: InputStream? = null
        try {
            inputStream = AppContext.getApplication().resources.assets.open("reader.js")
            val stringBuffer = StringBuffer()
            val available = inputStream.available()
            val bytes = ByteArray(available)
            while (inputStream.read(bytes) != -1) {
                stringBuffer.append(String(bytes, 0, available, Charsets.UTF_8))
            }
            readerJs = stringBuffer.toString()
            return readerJs.trim()
        } catch (e: Exception) {
            LogUtil.logError("getReaderJsFromAsset*** $e")
        } finally {
            inputStream?.close()
        }
        return ""
    }

    /**
     * Turns the launch intent into the first URL to load, starting from the search home page as
     * default, and sets mode flags on the way. A view intent uses its data URI; other intents with
     * extras use extra_url, or about:blank when it is missing. An intent with no from_launcher
     * extra stores 600 under from_launcher in legalInformation and switches to basic mode.
     */
    fun parseReceivedIntent(intent: Intent?): String {
        val ismessagebox = intent?.getBooleanExtra("ismessagebox", false)
        val fromLauncher = intent?.getIntExtra("from_launcher", -1)
        if (fromLauncher != null && fromLauncher == -1) {
            val edit = ConfigManager.get(AppContext.getApplication(), "legalInformation")
            edit.putInt(600, "from_launcher")
            mIsBasic = true
        }
        var url = "https://www.google.com/"
        val isViewIntent = Intent.ACTION_VIEW == intent?.action
        if (isViewIntent && intent != null) {
            LogUtil.logDebug("receive intent with action Intent.ACTION_VIEW data :" + intent.data)
            val data = intent.data.toString()
            // Only view intents without from_launcher and with data are screened here: data not
            // starting with http is either a launcher-recommend link or is loaded after the top
            // activity is finished.
            if (fromLauncher != null && fromLauncher == -1 && !TextUtils.isEmpty(data)) {
                LogUtil.logDebug("come from other path, should check url.")
                // Data ending in .js finishes the top activity, but the method still goes on and
                // returns a URL.
                if (data.endsWith(".js")) {
                    ContextProvider.getTopActivity().finish()
                }
                if (!data.startsWith("http") && !data.startsWith("https")) {
                    val builtInUri = intent.data
                    if (builtInUri != null && builtInUri.getQueryParameter("sourceTag") == "launcher_recommend") {
                        mIsBasic = false
                        fromLauncherRecommend = true
                        val mode = builtInUri.getQueryParameter("mode")
                        val playUrl = builtInUri.getQueryParameter("playUrl")
                        // Mode "2" with a playUrl loads that URL directly; any other mode keeps
                        // the default URL and leaves the rest to responseLauncherRecommend.
                        if (mode == "2" && playUrl != null) {
                            url = playUrl
                        }
                        responseLauncherRecommend(builtInUri, mode, playUrl)
                    } else {
                        ContextProvider.getTopActivity().finish()
                        url = data
                    }
                } else {
                    url = data
                }
            } else {
                url = data
            }
        } else if (intent?.extras != null) {
            val extras = intent.extras
            mIsBasic = extras != null && extras.getBoolean("web_mode_basic")
            url = extras?.getString("extra_url") ?: "about:blank"
            sourceTag = extras?.getString("source_tag") ?: ""
            LogUtil.logDebug("receive intent with Extras: url " + url)
        }
        // The needShowDialog extra defaults to true, but a null intent makes the flag false.
        mNeedShowDialog = intent != null && intent.getBooleanExtra("needShowDialog", true)
        // An explicit target package wins, otherwise the component's package is used. Any value
        // other than the app's own package, including null, logs a deep-link event with the
        // package and URL.
        var packageName = intent?.getPackage()
        packageName = if (TextUtils.isEmpty(packageName)) {
            intent?.component?.packageName
        } else {
            packageName
        }
        if ("com.ralsadex.browser" != packageName) {
            val bundle = Bundle()
            bundle.putString("packageName", packageName)
            bundle.putString("WebUrl", url)
            FirebaseAnalyticsHelper.getInstance().logEventWithParams("SHOW_DEEPLINK_OUT_TO_IN_WEB", bundle)
        }
        when {
            // A message launch is counted once, either from the ismessagebox extra or, failing
            // that, from a messageId query in the URL.
            ismessagebox == true -> {
                FirebaseAnalyticsHelper.getInstance().logEvent("INTENT_FROM_MESSAGE")
            }

            url.contains("?messageId=") -> {
                FirebaseAnalyticsHelper.getInstance().logEvent("INTENT_FROM_MESSAGE")
            }
        }
        LogUtil.logDebug("receive intent with package : $packageName ismessagebox: $ismessagebox")
        return url
    }

    /**
     * Starts CountTask on the IO dispatcher in viewModelScope and returns without waiting.
     */
    fun recordCount() {
        viewModelScope.launch(Dispatchers.IO, block = CountTask(2, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Handles console messages of the form "PelreVio.Player.Recommend:<JSON array>". The prefix
     * is 26 characters long, so substring(26) leaves only the JSON. Entries missing title, src or
     * href are dropped. An empty result list is still posted. Malformed JSON is only logged.
     */
    fun transformRecommendData(consoleMessage: String?) {
        try {
            if (TextUtils.isEmpty(consoleMessage) || consoleMessage == null) {
                return
            }
            if (!consoleMessage.startsWith("PelreVio.Player.Recommend:")) {
                return
            }
            val content = consoleMessage.substring(
                26, consoleMessage.length
            )
            val jsonRecommendList: List<RecommendJsBean> =
                GsonHolder.gson.fromJson(
                    content,
                    TypeToken.getParameterized(
                        List::class.java, RecommendJsBean::class.java
                    ).type
                )
            val playerRecommendList: MutableList<RecommendPlayerBean> =
                ArrayList<RecommendPlayerBean>()

            var i = 0
            while (i < jsonRecommendList.size) {
                val playerRecommendBean = RecommendPlayerBean()
                val recommendJsBean = jsonRecommendList[i]
                if (!TextUtils.isEmpty(recommendJsBean.title) && !TextUtils.isEmpty(recommendJsBean.src) && !TextUtils.isEmpty(
                        recommendJsBean.href
                    )
                ) {
                    playerRecommendBean.title = jsonRecommendList[i].title?.trim()
                    playerRecommendBean.image = jsonRecommendList[i].src
                    playerRecommendBean.url = jsonRecommendList[i].href
                    playerRecommendList.add(playerRecommendBean)
                }
                ++i
            }
            PlayerRecommendData.recommendList.setValue(playerRecommendList)
        } catch (e: Exception) {
            LogUtil.logError("transformRecommendData****: $e")
        }
    }

    /**
     * Wraps the detected stream in a WebVideoInfo and runs BrowseSuspendLambda on the Default
     * dispatcher inside the caller's scope, so cancelling videoDetectScope stops the work.
     * retrieverVideoInfo sends every non-MP4 type here.
     */
    fun extractVideoInfo(
        videoDetectScope: CoroutineScope,
        headers: MutableMap<String, String>?,
        webUrl: String?,
        url: String?,
        videoTitle: String?,
        videoType: String?
    ) {
        val info = WebVideoInfo()
        info.webUrl = webUrl
        info.videoType = videoType
        info.videoUrl = url
        info.videoTitle = videoTitle
        info.headers = headers
        videoDetectScope.launch(Dispatchers.Default, block = BrowseSuspendLambda(this, headers, info, null, 3) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Probes the stream's tracks with the media library's metadata retriever, sending the page's
     * headers. Any Range header is removed from the caller's map itself before use. The result
     * goes to VideoTrackCallback on whichever thread completes the future, because a direct
     * executor is used.
     */
    fun extractVideoTrackInfo(
        headers: MutableMap<String, String>?,
        webVideoInfo: WebVideoInfo
    ) {
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        if (headers == null) {
            dataSourceFactory.setDefaultRequestProperties(LinkedHashMap())
        } else {
            if (headers.containsKey("Range")) {
                headers.remove("Range")
            }
            dataSourceFactory.setDefaultRequestProperties(headers)
        }
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        val videoUrl = webVideoInfo.videoUrl
        // A null videoUrl leaves the media item with a null URI.
        val uri = if (videoUrl == null) null else Uri.parse(videoUrl)
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setMimeType(webVideoInfo.videoType)
            .build()
        val trackGroupsFuture = MetadataRetriever.retrieveMetadata(mediaSourceFactory, mediaItem)
        Futures.addCallback(
            trackGroupsFuture,
            VideoTrackCallback(webVideoInfo, this, false),
            MoreExecutors.directExecutor()
        )
    }

    /**
     * Publishes only HLS, DASH and SmoothStreaming MIME types or the generic "video" type;
     * anything else is dropped here.
     */
    fun postPlayableAdaptiveStream(webVideoInfo: WebVideoInfo) {
        val videoType = webVideoInfo.videoType
        val shouldPlayAdaptiveStream = videoType == "application/x-mpegURL"
                || videoType == "application/dash+xml"
                || videoType == "application/vnd.ms-sstr+xml"
                || videoType == "video"
        if (shouldPlayAdaptiveStream) {
            LogUtil.logDebug("extractVideoTrackInfo fallback to playable stream: " + webVideoInfo.videoUrl)
            publishVideoInfo(webVideoInfo)
        }
    }

    /**
     * Main.immediate runs the CoroutineTask without a re-dispatch when the caller is already on
     * the main thread.
     */
    fun publishVideoInfo(webVideoInfo: WebVideoInfo) {
        viewModelScope.launch(Dispatchers.Main.immediate, block = CoroutineTask(this, webVideoInfo, null, 10) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Requests recommendations for the page domain and title on io and sets
     * PlayerRecommendData.javRecommend on the main thread only when a list is present; errors are
     * only logged.
     */
    fun getPlayerJavRecommendData(title: String?, webUrl: String?) {
        val domain = UrlUtils.getDomain(webUrl)
        val subscribe = mBrowseModel.getJavRecommend(1, title, domain)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bean: JavVideoRecommendBean? ->
                    if (bean != null && bean.recList != null) {
                        LogUtil.logDebug("mPlayerJavRecommendLiveData != null")
                        PlayerRecommendData.javRecommend.setValue(bean)
                    }
                },
                { error: Throwable -> LogUtil.logError("getPlayerJavRecommendData*** $error") })
        addSubscribe(subscribe)
    }

    /**
     * Requests similar sites for url, disposing any earlier request still running. On success it
     * posts the list, tells getMayAlsoLikeData whether that happened, and records an API verdict
     * for the domain: 1 for category "Adult", 0 for any other non-empty category, none when the
     * category is empty. The chain has no observeOn, so these callbacks run on an io thread.
     */
    private fun getWebRecommendData(url: String?) {
        similarDispose?.dispose()
        val chromeExtensionOrigin = this.chromeExtensionOrigin
        val pcUserAgent = this.pcUserAgent
        Logger2.log("explorer_oversea", 3, "requestUrlData:$url")
        similarDispose = Observable.create<GoogleUrlRecommend>(
            ApiRequestTask(url, chromeExtensionOrigin, pcUserAgent, 4) as ObservableOnSubscribe<GoogleUrlRecommend>
        )
            .subscribeOn(Schedulers.io())
            .subscribe({ recommend: GoogleUrlRecommend ->
                similarDispose?.dispose()
                getMayAlsoLikeData(postWebRecommendData(recommend), url, recommend)
                val category = recommend.category
                if (category != null && category.length != 0 && url != null) {
                    if (recommend.category == "Adult") {
                        addApiDetectData(UrlUtils.getDomain(url), 1)
                    } else {
                        addApiDetectData(UrlUtils.getDomain(url), 0)
                    }
                }
            }, { e: Throwable ->
                similarDispose?.dispose()
                LogUtil.logError("getWebRecommendData error ***** $e")
            })
    }

    /**
     * Posts the similar-site list and returns true when the list is non-empty and either the
     * category is not "Adult" or the you_may_also_like_adults_switch preference is "1"; otherwise
     * nothing is posted and it returns false.
     */
    private fun postWebRecommendData(urlRecommend: GoogleUrlRecommend?): Boolean {
        if (urlRecommend != null && urlRecommend.similarSites != null && urlRecommend.similarSites.size > 0) {
            val sp = ConfigManager.get(AppContext.getApplication(), "recommend")
            val adultSwitch = sp.getString("you_may_also_like_adults_switch")
            when {
                "Adult" != urlRecommend.category -> {
                    mAlsoLikeDataLiveData.postValue(urlRecommend.similarSites)
                    return true
                }

                "1" == adultSwitch -> {
                    mAlsoLikeDataLiveData.postValue(urlRecommend.similarSites)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Loads ad positions, replaces the shared WebRecommendAdPositions cache with them and then
     * requests similar sites. A failed load still requests similar sites; a null or empty list
     * requests nothing.
     */
    private fun getYmlAdDataAndGetRecommend(url: String?) {
        mMiddleWareApi.deviceNumber
        Observable.create<List<YmlAdData>>(ApiRequestTask(mMiddleWareApi.clientType, mMiddleWareApi.zone, mMiddleWareApi.language, 2) as ObservableOnSubscribe<List<YmlAdData>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                if (list != null && !list.isEmpty()) {
                    val adPositions = YmlAdData.WebRecommendAdPositions
                    adPositions.clear()
                    adPositions.addAll(list)
                    getWebRecommendData(url)
                }
            }, { e: Throwable ->
                getWebRecommendData(url)
                LogUtil.logError("getYmlAdDataAndGetRecommend throwable: ***** $e")
            })
            .also { addSubscribe(it) }
    }

    /**
     * Sends the first recommendation, serialized to JSON, to a second request and disposes any
     * earlier one. Only when postData is false is the second result posted, so this pair delivers
     * at most one list to the UI.
     */
    private fun getMayAlsoLikeData(
        postData: Boolean,
        url: String?,
        googleUrlRecommend: GoogleUrlRecommend
    ) {
        mayAlsoLikeDispose?.dispose()
        val recommend = GsonHolder.gson.toJson(googleUrlRecommend)
        val zone = mMiddleWareApi.zone
        val language = mMiddleWareApi.language
        val appVersion = mMiddleWareApi.appVersion
        mayAlsoLikeDispose = Observable.create<GoogleUrlRecommend>(
            RecommendRequest2(null, url, recommend, zone, language, appVersion, 2) as ObservableOnSubscribe<GoogleUrlRecommend>
        )
            .subscribeOn(Schedulers.io())
            .subscribe({ data: GoogleUrlRecommend ->
                if (!postData) {
                    postWebRecommendData(data)
                }
                mayAlsoLikeDispose?.dispose()
            }, { e: Throwable ->
                mayAlsoLikeDispose?.dispose()
                LogUtil.logError("getWebRecommendData error ***** $e")
            })
    }

    /**
     * getOrPut on a concurrent map inserts through putIfAbsent, so two threads adding the first
     * verdict for a domain end up appending to the same list.
     */
    private fun addImageDetectData(domain: String, result: Int) {
        val list = imageAdultDetectMap.getOrPut(domain) { CopyOnWriteArrayList<Int>() }
        list.add(result)
    }

    private fun addApiDetectData(domain: String, result: Int) {
        val list = apiAdultDetectMap.getOrPut(domain) { CopyOnWriteArrayList<Int>() }
        list.add(result)
    }

    /**
     * Requests video recommendations for webUrl with the device zone, language, client type and
     * app version, and sets PlayerRecommendData.videoRecommend on the main thread only when a list
     * is present.
     */
    fun getPlayerRecommendData(webUrl: String?) {
        val zone = mMiddleWareApi.zone
        val language = mMiddleWareApi.language
        val clientType = mMiddleWareApi.clientType
        val appVersion = mMiddleWareApi.appVersion
        val subscribe = Observable.create<VideoRecommendBean>(RecommendRequest2(
            zone,
            webUrl,
            language,
            clientType,
            appVersion
        ) as ObservableOnSubscribe<VideoRecommendBean>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bean: VideoRecommendBean ->
                    if (bean.recommendList != null) {
                        PlayerRecommendData.videoRecommend.setValue(bean)
                    }
                },
                { e: Throwable -> LogUtil.logError("getPlayerRecommendData*** $e") })
        addSubscribe(subscribe)
    }

    /**
     * Runs JavRecommendTask on the IO dispatcher; failures go to the shared handler.
     */
    fun initPlayerJavRecommendData(title: String, webUrl: String) {
        viewModelScope.launch(
            Dispatchers.IO + mCoroutineExceptionHandler,
            block = JavRecommendTask(title, webUrl, this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Skips ninja mode and null or empty URLs; otherwise BrowseSuspendLambda runs on the IO
     * dispatcher without the caller waiting.
     */
    fun insertHistory(title: String?, url: String?) {
        if (AppGlobals.ninjaMode) {
            LogUtil.logDebug("Not allowed to insert history in ninja mode.")
            return
        }
        if (url != null && url.length != 0) {
            viewModelScope.launch(Dispatchers.IO, block = BrowseSuspendLambda(this as Any, url, title, null, 4) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Runs BrowserSuspendTask only when a title URL was recorded and the current URL differs from
     * it.
     */
    fun checkAndUpdateHistory(webUrl: String?) {
        if (!TextUtils.isEmpty(webUrlOnReceivedTitle) && webUrl != webUrlOnReceivedTitle) {
            viewModelScope.launch(Dispatchers.IO, block = BrowserSuspendTask(this, webUrl, null, 0) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Runs ExposeDataSuspend in viewModelScope on its default main dispatcher, with the shared
     * handler.
     */
    fun exposeData(url: String) {
        viewModelScope.launch(mCoroutineExceptionHandler, block = ExposeDataSuspend(url, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Returns true when any entry from the start of the back-forward list up to and including the
     * current one begins with a fixed streaming-site prefix; forward entries are not checked. A
     * null or empty list gives false.
     */
    fun fromFreeStreaming(historyList: WebBackForwardList?): Boolean {
        if (historyList == null || historyList.size == 0) {
            return false
        }
        val currentIndex = historyList.currentIndex
        for (i in 0..currentIndex) {
            val item = historyList.getItemAtIndex(i)
            val url = item.url
            if (TextUtils.isEmpty(url)) continue
            if (url.startsWith("https://media-hub.example")) {
                LogUtil.logDebug("fromFreeStreaming: $url")
                return true
            }
        }
        return false
    }

    /**
     * Passes the launcher-recommend link, mode and play URL to BrowseSuspendLambda in
     * viewModelScope with the shared handler.
     */
    private fun responseLauncherRecommend(uri: Uri, mode: String?, playUrl: String?) {
        viewModelScope.launch(mCoroutineExceptionHandler, block = BrowseSuspendLambda(uri, mode, playUrl, null, 6) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Read from preferences on every access; only the exact value "on" enables reporting.
     */
    val reportSwitch: Boolean
        get() = ConfigManager.get(AppContext.getApplication(), "recommend")
            .getString("fire_base_report_event") == "on"

    /**
     * Formats seconds as HH:MM:SS with two-digit zero padding; hours above 99 print all their
     * digits. Examples: 125 gives 00:02:05, 3725 gives 01:02:05, 3630 gives 01:00:30 and 3600
     * gives 01:00:00.
     */
    fun timeConversion(time: Int): String {
        var hour = 0
        val min: Int
        // For an hour or more, sec first holds the remainder after whole hours and is then split
        // into minutes and seconds.
        var sec = time % 3600
        if (time >= 3600) {
            hour = time / 3600
            if (sec != 0) {
                if (sec >= 60) {
                    min = sec / 60
                    sec %= 60
                } else {
                    min = 0
                }
            } else {
                min = 0
                sec = 0
            }
        } else {
            min = time / 60
            sec = time % 60
        }
        val s_hour = if (hour < 10) "0$hour" else hour.toString()
        val s_min = if (min < 10) "0$min" else min.toString()
        val s_sec = if (sec < 10) "0$sec" else sec.toString()
        return "$s_hour:$s_min:$s_sec"
    }

    /**
     * Stores the page parse result only when at least one source produced something: a
     * reverse-search string, a lens match or any meta field. An existing row for the same user and
     * URL is updated in place; otherwise a new row is saved, both stamped with the current time.
     */
    fun saveParseResult(
        webUrl: String?,
        img: String?,
        reverse: String?,
        searchResult: SearchResult?,
        webPageInfo: WebPageInfo,
        duration: Int
    ) {
        if (TextUtils.isEmpty(reverse) && !this.checkLensResult(searchResult) && !this.checkMetaResult(
                webPageInfo
            )
        ) {
            LogUtil.logDebug("saveParseResult: parse fail")
        } else {
            val match = searchResult?.match
            val gson = GsonHolder.gson
            // Gson writes a null match or similar list as the text null, so these columns always
            // receive a string.
            val matchJson = gson.toJson(match)
            val similarJson = gson.toJson(searchResult?.similar)
            val webpageInfoJson = gson.toJson(webPageInfo)
            val managerDelegate =
                ServiceLocator2.getInstance().getWebPageQuery()
            // The user id is "unknown" when an account manager exists and null otherwise; the
            // lookup and the saved row use the same value.
            val userId = "unknown".takeIf { this.mUserModel != null }
            val existingResult = WebPageQuery.findByUserIdAndUrl(userId, webUrl)
            val currentTime = Date().time
            if (existingResult != null) {
                existingResult.ogImage = img
                existingResult.reverse = reverse
                existingResult.match = matchJson
                existingResult.similar = similarJson
                existingResult.webpageInfo = webpageInfoJson
                existingResult.duration = duration
                existingResult.date = currentTime
                existingResult.update(existingResult.id)
                Logger2.log("explorer_oversea", 3, "insertWebPageParseResult: update $webUrl")
            } else {
                val newResult = WebPageParseResult(
                    userId,
                    webUrl,
                    img,
                    reverse,
                    matchJson,
                    similarJson,
                    webpageInfoJson,
                    duration,
                    currentTime
                )
                newResult.save()
                Logger2.log("explorer_oversea", 3, "insertWebPageParseResult: insert $webUrl")
            }
            Logger2.log(
                "explorer_oversea",
                3,
                "saveParseResult: $webUrl, $img, $reverse, $matchJson, $similarJson, $webpageInfoJson"
            )
        }
    }

    /**
     * True when any of the nine fields has text.
     */
    private fun checkMetaResult(info: WebPageInfo): Boolean {
        return !TextUtils.isEmpty(info.title)
                || !TextUtils.isEmpty(info.metaDescription)
                || !TextUtils.isEmpty(info.metaKeywords)
                || !TextUtils.isEmpty(info.ogTitle)
                || !TextUtils.isEmpty(info.ogDescription)
                || !TextUtils.isEmpty(info.ogImageAlt)
                || !TextUtils.isEmpty(info.twitterTitle)
                || !TextUtils.isEmpty(info.twitterDescription)
                || !TextUtils.isEmpty(info.h1Texts)
    }

    /**
     * Uses the same user id rule as saveParseResult; a null URL is looked up as an empty string.
     */
    fun checkWebFavorite(url: String?): Boolean {
        val bookmarkRepository = ServiceLocator2.getInstance().getBookmarkRepository()
        val userId = "unknown".takeIf { this.mUserModel != null }
        return bookmarkRepository.findBookmark(userId, url ?: "") != null
    }

    /**
     * Case-insensitive scheme check; null or empty input gives false.
     */
    fun isHttpUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        val lowercaseUrl = url.lowercase(Locale.ROOT)
        return lowercaseUrl.startsWith("http://") || lowercaseUrl.startsWith("https://")
    }

    /**
     * Opens the URL with the Play Store app as the target package; any exception while parsing or
     * launching shows the launch-tip toast instead.
     */
    fun launchGooglePlay(url: String) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage("com.android.vending")
            }
            ActivityLauncher.start(intent)
        } catch (e: Exception) {
            ToastHelper.show(R.string.portal_home_launch_app_tips, 1)
        }
    }

    /**
     * Two-pass decode setup: CoroutineTask reads only the image bounds into options on the IO
     * dispatcher, then the sample size is computed and bounds-only mode switched off, so the
     * returned options decode a real, subsampled bitmap.
     */
    suspend fun getBitmapOptions(imageUrl: URL): BitmapFactory.Options {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        withContext(Dispatchers.IO, CoroutineTask(imageUrl, options, null, 8) as suspend CoroutineScope.() -> Any?)
        options.inSampleSize = this.calculateSampleSize(options)
        options.inJustDecodeBounds = false
        return options
    }

    /**
     * Doubles the sample size while both halved dimensions, divided by the current size, stay
     * above 512; since the halves shrink too, each step cuts the bound by four. Example: 2048 x
     * 1536 gives halves 1024 and 768, one step to size 2 with 512 and 384, then 256 and 192 fail,
     * so 2. A 4000 x 400 image keeps 1 because both sides must exceed the bound.
     */
    private fun calculateSampleSize(options: BitmapFactory.Options): Int {
        val originalHeight = options.outHeight
        val originalWidth = options.outWidth
        var inSampleSize = 1
        var height = originalHeight / 2
        var width = originalWidth / 2
        if (originalHeight > 512 || originalWidth > 512) {
            while (height / inSampleSize > 512 && width / inSampleSize > 512) {
                inSampleSize *= 2
                height /= 2
                width /= 2
            }
        }
        return inSampleSize
    }

    /**
     * Empty html only logs; otherwise WebVideoTask runs in viewModelScope with the HTML, a fresh
     * list and the page URL.
     */
    fun parseMagnet(webUrl: String?, html: String?) {
        if (html.isNullOrEmpty()) {
            LogUtil.logDebug("parseMagnet:*** html is empty")
        } else {
            val magnetList: MutableList<String> = ArrayList()
            viewModelScope.launch(
                mCoroutineExceptionHandler,
                block = WebVideoTask(html, magnetList as ArrayList<String>, webUrl, this, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    /**
     * Both URL and HTML must be non-empty, otherwise only a log line is written; the parse runs in
     * viewModelScope with the shared handler.
     */
    fun parseWebHtml(webUrl: String?, webTitle: String?, html: String?, playTime: Double) {
        if (!TextUtils.isEmpty(webUrl) && !TextUtils.isEmpty(html)) {
            viewModelScope.launch(mCoroutineExceptionHandler) {
                ParseWebHtmlCoroutine(html, playTime, webUrl, this@BrowserViewModel, webTitle).invoke(this)
            }
            return
        }
        LogUtil.logDebug("webUrl or html is empty")
    }

    /**
     * Uses the cached ad positions when present; otherwise loads them first, which then leads to
     * the similar-sites request.
     */
    fun checkYmlAdDataAndGetRecommend(url: String?) {
        val cachedAdPositions = YmlAdData.WebRecommendAdPositions
        if (!cachedAdPositions.isEmpty()) {
            this.getWebRecommendData(url)
        } else {
            this.getYmlAdDataAndGetRecommend(url)
        }
    }

    /**
     * Sends Open Graph data only while reportSwitch is on. playTime is divided by 60 and
     * truncated, so 150.0 becomes 2, sent both as a number and as text, together with the local
     * hour of day.
     */
    fun reportOpenGraphInfo(webUrl: String?, img: String?, playTime: Double, webPageInfo: WebPageInfo) {
        if (!reportSwitch) {
            LogUtil.logDebug("do not reportOpenGraphInfo")
        } else {
            val domain = UrlUtils.getDomain(webUrl)
            val intDuration = (playTime / 60.0).toInt()
            val title = webPageInfo.ogTitle
            val desc = webPageInfo.ogDescription
            val browseModel = mBrowseModel
            val durationString = intDuration.toString()
            val hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

            val subscribe =
                Observable.create<String>(
                    OpenGraphReportSource(
                        browseModel,
                        webUrl,
                        "",
                        domain,
                        img,
                        title,
                        desc,
                        intDuration,
                        durationString,
                        webPageInfo,
                        hourOfDay
                    )
                ).subscribeOn(
                    Schedulers.io()
                ).subscribe(
                    { data: String ->
                        LogUtil.logDebug("reportOpenGraphInfo data: $data")
                    },
                    { e: Throwable ->
                        LogUtil.logError("reportOpenGraphInfo fail: $e")
                    })
            addSubscribe(subscribe)
        }
    }

    /**
     * Sends every per-domain verdict in one request and clears both maps only on success, so a
     * failed report keeps the data for the next call. No data means no request.
     */
    fun reportAdultDetectData() {
        if (getAllAdultDetectData().isEmpty()) {
            return
        }
        mBrowseModel
        val allAdultDetectData = getAllAdultDetectData()
        val subscribe = Observable.create<Boolean>(AdultDomainReportSource(allAdultDetectData, 0))
            .subscribeOn(Schedulers.io())
            .subscribe({ result: Boolean? ->
                imageAdultDetectMap.clear()
                apiAdultDetectMap.clear()
                LogUtil.logDebug("reportAdultDomain***suc $result")
            }, { e: Throwable ->
                LogUtil.logError("reportAdultDomain***error $e")
            })
        addSubscribe(subscribe)
    }

    /**
     * Starts DomainTask on the IO dispatcher and returns without waiting.
     */
    fun reportBrowseInfo(url: String, domain: String, duration: Int) {
        LogUtil.logDebug("reportBrowseInfo***:$duration $domain $url ")
        viewModelScope.launch(Dispatchers.IO, block = DomainTask(duration, url, domain, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * A null or empty URL sends nothing; the result of the request is only logged.
     */
    fun reportFreeStreamingPlayedUrl(url: String?) {
        if (url != null && url.length != 0) {
            LogUtil.logDebug("reportFreeStreamingPlayedUrl browsePage")
            mBrowseModel
            val bhGod = mMiddleWareApi.getBHGod()
            val zone = mMiddleWareApi.zone
            val subscribe = Observable.create<String>(ApiRequestTask(bhGod, zone, url, 1) as ObservableOnSubscribe<String>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { data: String -> LogUtil.logDebug("reportFreeStreamingPlayedUrl***suc browser $data") },
                    { e: Throwable -> LogUtil.logError("reportFreeStreamingPlayedUrl***error browser $e") })
            addSubscribe(subscribe)
        }
    }

    /**
     * Entry point for image requests from the web view; returning null lets the original image
     * load. Case-insensitive substring checks skip any URL containing logo, icon, avatar or ad
     * anywhere, and non-image formats and all requests while the sensitive-content setting is off
     * also pass through. Otherwise the calling thread blocks until interceptImageRequest finishes
     * on IO.
     */
    fun processImageRequest(request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()

        if (url.contains("logo", true) ||
            url.contains("icon", true) ||
            url.contains("avatar", true) ||
            url.contains("ad", true) ||
            !this.getImageFormat(url).second.startsWith(
                "image/"
            ) || !this.sensitiveContentSwitchStatus) return null

        try {
            val response = runBlocking(mCoroutineExceptionHandler + Dispatchers.IO) {
                interceptImageRequest(request)
            }
            return response as WebResourceResponse?
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Builds the replacement response. Format and MIME type come from getImageFormat and the
     * decision from shouldBlurImage; only when that is true is a second bitmap loaded by
     * CoroutineTask, compressed and returned as the body. A bitmap with no size, a recycled one or
     * empty output gives null; a timeout or other error recycles the bitmap and gives null.
     */
    suspend fun interceptImageRequest(request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        val (bitmapFormat, mimeType) = this.getImageFormat(url)

        val originalUrl = URL(url)
        val shouldBlur = this.shouldBlurImage(originalUrl)
        if (!shouldBlur) return null

        var bitmap: Bitmap? = null
        try {
            ByteArrayOutputStream().use { outputStream ->
                bitmap = withContext(
                    Dispatchers.IO,
                    CoroutineTask(AppContext.getApplication(), url, null, 9) as suspend CoroutineScope.() -> Any?
                ) as Bitmap?
                val blurredBitmap = bitmap ?: return null

                if (blurredBitmap.width <= 0 || blurredBitmap.height <= 0 || blurredBitmap.isRecycled) {
                    LogUtil.logDebug("Invalid bitmap, skipping")
                    blurredBitmap.recycle()
                    return null
                }

                // Quality 50 applies to lossy formats; PNG is lossless and ignores the quality
                // value.
                blurredBitmap.compress(bitmapFormat, 50, outputStream)

                if (!blurredBitmap.isRecycled) {
                    blurredBitmap.recycle()
                }

                val blurredBytes = outputStream.toByteArray()
                if (blurredBytes.isEmpty()) return null

                return WebResourceResponse(
                    mimeType,
                    "UTF-8",
                    ByteArrayInputStream(blurredBytes)
                )
            }
        } catch (e: TimeoutCancellationException) {
            LogUtil.logDebug("Image processing timeout (expected): " + url.take(80))
            bitmap?.recycle()
            return null
        } catch (e: Exception) {
            bitmap?.recycle()
            return null
        }
    }

    /**
     * Runs DomainTask with the domain and callback on the IO dispatcher with the shared handler;
     * the callback's thread is decided by DomainTask.
     */
    fun checkDetectDomainExist(domain: String?, callback: (Boolean) -> Unit) {
        viewModelScope.launch(
            Dispatchers.IO + mCoroutineExceptionHandler,
            block = DomainTask(domain, callback, null, 3) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * A null or empty domain does nothing; otherwise the switch state goes to VideoRecordSaver on
     * the IO dispatcher.
     */
    fun updateVideoDetectOn(domain: String?, switchStatus: Boolean) {
        if (!domain.isNullOrEmpty()) {
            viewModelScope.launch(
                Dispatchers.IO + mCoroutineExceptionHandler,
                block = VideoRecordSaver(switchStatus, domain, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    /**
     * Relative or scheme-less URIs have a null scheme and are never blocked.
     */
    fun shouldBlockKnownExternalScheme(request: WebResourceRequest): Boolean {
        val scheme = request.url.scheme
        return scheme != null && this.blockedExternalSchemes.contains(scheme.lowercase(Locale.ROOT))
    }

    /**
     * One-time upload of the domains saved by storeNsfwDomain, guarded by the
     * nsfw_local_data_reported flag. Each domain becomes an entry with image verdict [1] and no
     * API verdicts, sent in batches of 100, so 250 domains make three requests of 100, 100 and 50.
     * The flag is set only after every batch completes, so any failure leaves it unset and the
     * whole set is sent again on a later call.
     */
    fun reportLocalAdultData() {
        val hasReported: Boolean =
            ConfigManager.get("nsfw_domain").prefs.getBoolean("nsfw_local_data_reported", false)
        LogUtil.logDebug("reportLocalAdultData***hasReported $hasReported")
        if (hasReported) {
            return
        }
        var nsfwDomainSet: HashSet<String>? = null

        try {
            val sp = ConfigManager.get(
                AppContext.getApplication().applicationContext,
                "nsfw_domain"
            )
            val json = sp.getString("nsfw_domain_json")
            nsfwDomainSet = HashSet<String>()
            // A missing or empty stored JSON leaves the set empty; a parse error is only logged.
            if (json != null && json.length != 0) {
                val type = object : TypeToken<HashSet<String>>() {
                }.type
                nsfwDomainSet.addAll(Gson().fromJson<Collection<String>>(json, type))
            }
        } catch (e: Exception) {
            LogUtil.logError("reportLocalAdultData file error: " + e.message)
        }

        if (nsfwDomainSet != null && !nsfwDomainSet.isEmpty()) {
            val reportList = nsfwDomainSet.map { domain ->
                AdultInfoBean(
                    domain,
                    listOf(1),
                    emptyList<Int>()
                )
            }
            LogUtil.logDebug("reportLocalAdultData***reportList.size:" + reportList.size)
            val subLists = reportList.chunked(100)

            val observables = subLists.map { sublist ->
                this.mBrowseModel
                Observable.create<Boolean>(AdultDomainReportSource(sublist, 0))
            }
            // Elements are ignored, only each batch's completion or error counts, and merge fails
            // as soon as one batch errors.
            val completables = observables.map { observable -> observable.ignoreElements() }
            val subscribe = Completable.merge(completables)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        ConfigManager.get("nsfw_domain").putBoolean(
                            "nsfw_local_data_reported", true
                        )
                        LogUtil.logDebug("reportLocalAdultData***all***suc and set local data reported")
                    },
                    { e: Throwable ->
                        LogUtil.logError("reportLocalAdultData***some***error $e")
                    })
            this.addSubscribe(subscribe)
            return
        }
        LogUtil.logDebug("reportLocalAdultData***nsfwDomainSet is null")
    }

    /**
     * Counts browse-page exits per local day in main_page_most_visited and posts a refresh event
     * on the counts chosen by shouldRefresh. On a new day the count restarts at 1, a refresh is
     * posted and the stored date is updated; the first ever call treats the missing date as today.
     * Nothing happens while the most-visited setting is off.
     */
    fun updateMostVisited() {
        if (!ConfigManager.get("sp_setting").prefs.getBoolean("most_visited_setting", true)) {
            return
        }
        val curNavNum: Int
        val lastHistoryNavNum =
            ConfigManager.get("main_page_most_visited").prefs.getInt("exit_browse_page_nav_num", 0)
        curNavNum = lastHistoryNavNum + 1
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        // Date text as year-month-day; the month gets 1 added because Calendar months start at 0.
        val curDate = String.format(
            "%04d-%02d-%02d",
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        val preDate = ConfigManager.get("main_page_most_visited").prefs.getString(
            "most_visited_local_date", curDate
        )
        if (curDate == preDate) {
            if (shouldRefresh(curNavNum)) {
                MainDispatcher.getRefreshEvent().postValue(1)
            }
            ConfigManager.get("main_page_most_visited").prefs.edit().putInt(
                "exit_browse_page_nav_num", curNavNum
            ).apply()
        } else {
            ConfigManager.get("main_page_most_visited").prefs.edit().putInt(
                "exit_browse_page_nav_num", 1
            ).apply()
            MainDispatcher.getRefreshEvent().postValue(1)
            ConfigManager.get("main_page_most_visited").putString("most_visited_local_date", curDate)
        }
    }

    fun hasDetectAuth(url: String): Boolean {
        val detectVideoSwitch = ConfigManager.get(AppContext.getApplication(), "nsfw")
            .getBoolean("is_load_nsfw")
        var isWhitelisted = false
        var isNsfwHost: Boolean
        try {
            val host = URL(url).host
            val cleanHost = if (host.startsWith("www.")) {
                host.substring(4)
            } else {
                host
            }
            isWhitelisted = WhitelistManager.getDomains().contains(cleanHost)
            isNsfwHost = NsfwSites.containsHost(cleanHost)
        } catch (e: Exception) {
            LogUtil.logError("hasDetectAuth failed for URL: $url, error: ${e.message}")
            isNsfwHost = false
        }
        return detectVideoSwitch && !isWhitelisted && Nsfw.isInit() && !isNsfwHost
    }

    private fun storeNsfwDomain(loadUrl: String) {
        try {
            val host = URL(loadUrl).host
            val cleanHost = if (host.startsWith("www.")) {
                host.substring(4)
            } else {
                host
            }
            val sp = ConfigManager.get(
                AppContext.getApplication().applicationContext,
                "nsfw_domain"
            )
            val existingJson = sp.getString("nsfw_domain_json")
            var domainSet = LinkedHashSet<String>()

            if (existingJson != null && existingJson.length > 0) {
                val type = object : TypeToken<LinkedHashSet<String>>() {
                }.type
                domainSet = Gson().fromJson(existingJson, type)
            }

            val isAdded = domainSet.add(cleanHost)

            if (isAdded) {
                val newJson = Gson().toJson(domainSet)
                LogUtil.logDebug("detectNsfwImage, store nsfw domains : $newJson")
                val bundle = Bundle()
                bundle.putString("NSFW_DOMAINS", newJson)
                FirebaseAnalyticsHelper.getInstance().logEventWithParams("STORE_NSFW_DOMAIN", bundle)
                val editor = ConfigManager.get(
                    AppContext.getApplication().applicationContext,
                    "nsfw_domain"
                )
                editor.putString("nsfw_domain_json", newJson)
            }
        } catch (e: Exception) {
            LogUtil.logError("detectNsfwImage error: $e")
        }
    }

    /**
     * Reads focus_model_web as a JSON array of strings, trims each and drops blank ones. An empty
     * or malformed preference makes JSONArray throw, and the catch returns an empty list.
     */
    fun parseFocusModeWebsites(): List<String> {
        return try {
            val str = ConfigManager.get("focus_model").prefs.getString("focus_model_web", "") ?: ""
            val jsonArray = JSONArray(str)
            val list: MutableList<String> = ArrayList<String>(jsonArray.length())
            for (i in 0 until jsonArray.length()) {
                jsonArray.optString(i).trim().takeIf { it.length > 0 }?.let { item ->
                    list.add(
                        item
                    )
                }
            }
            list
        } catch (ignored: Throwable) {
            emptyList<String>()
        }
    }

    /**
     * Only the first score element is reported, with the image URL and the decode time in
     * milliseconds.
     */
    private fun reportNsfwScore(score: FloatArray, imageUrl: String?, decodeTime: Long) {
        val bundle = Bundle()
        bundle.putString("NSFW_SCORE", score[0].toString())
        bundle.putString("IMAGE_URL", imageUrl)
        bundle.putLong("DECODE_TIME", decodeTime)
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("DETECT_NSFW_IMAGE", bundle)
        LogUtil.logDebug("detectNsfwImage end decodeNsfwScore **** ${score[0]} imageUrl: $imageUrl\n")
    }

    /**
     * Holds the mutex around the model call so concurrent detections score one image at a time,
     * and times the call. Any exception returns a null score with time 0.
     */
    suspend fun decodeNsfwScoreSafely(target: Bitmap): Pair<FloatArray?, Long> {
        try {
            this.mMutex.lock()
            try {
                val startTime = System.currentTimeMillis()
                val score = target.decodeNsfwScore()
                val totalDecodeTime = System.currentTimeMillis() - startTime
                return Pair(
                    score, totalDecodeTime
                )
            } finally {
                if (mMutex.isLocked) {
                    mMutex.unlock()
                }
            }
        } catch (e: Exception) {
            LogUtil.logError("Error decoding NSFW score: $e")
            return Pair(null, 0L)
        }
    }

    /**
     * Loads and scores an image under a six-second timeout. The loader's bitmap is captured in
     * finally even when load throws, so both catch blocks can recycle it. A timeout or any error
     * gives a null bitmap, null score and 0.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun decodeBitmapSafely(imageUrl: URL, options: BitmapFactory.Options): Triple<Bitmap?, FloatArray?, Long> {
        val bitmapRef = Ref.ObjectRef<Bitmap?>()
        try {
            return withTimeout(6000L) {
                val loader = BitmapNsfwLoader(imageUrl, options, this@BrowserViewModel)
                try {
                    loader.load()
                } finally {
                    bitmapRef.element = loader.bitmap
                }
            } as Triple<Bitmap?, FloatArray?, Long>
        } catch (e: TimeoutCancellationException) {
            LogUtil.logError("decodeBitmapSafely timeout: " + e.message)
            bitmapRef.element?.recycle()
        } catch (e: Exception) {
            LogUtil.logError("decodeBitmapSafely error: " + e.message)
            bitmapRef.element?.recycle()
        }
        return Triple(null, null, 0L)
    }

    /**
     * Adds Accept-Language to the caller's header map, then routes by type: MP4 on API 30 and
     * above goes to Mp4ExtractTask variant 1 on Default, MP4 on older levels to variant 0 on IO,
     * and every other type to extractVideoInfo. An empty url is logged but still passed on.
     */
    fun retrieverVideoInfo(
        videoDetectScope: CoroutineScope,
        headers: MutableMap<String, String>?,
        webUrl: String?,
        url: String,
        videoTitle: String,
        videoType: String?
    ) {
        if (TextUtils.isEmpty(url)) {
            LogUtil.logError("MetadataHelper url is null.")
        }
        this.addAcceptLanguageHeader(headers)
        if ("video/mp4" == videoType) {
            if (Build.VERSION.SDK_INT >= 30) {
                this.extractMP4VideoInfo(
                    videoDetectScope,
                    headers,
                    webUrl,
                    url,
                    videoTitle,
                    videoType
                )
            } else {
                this.extractMP4StreamInfo(
                    videoDetectScope,
                    headers,
                    webUrl,
                    url,
                    videoTitle,
                    videoType
                )
            }
        } else {
            this.extractVideoInfo(
                videoDetectScope,
                headers,
                webUrl,
                url,
                videoTitle,
                videoType
            )
        }
    }

    private fun extractMP4StreamInfo(
        videoDetectScope: CoroutineScope,
        headers: MutableMap<String, String>?,
        webUrl: String?,
        url: String?,
        videoTitle: String?,
        videoType: String?
    ) {
        videoDetectScope.launch(
            Dispatchers.IO,
            block = Mp4ExtractTask(
                headers,
                webUrl,
                videoType,
                url,
                videoTitle,
                this,
                videoDetectScope,
                null,
                0
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    private fun extractMP4VideoInfo(
        videoDetectScope: CoroutineScope,
        headers: MutableMap<String, String>?,
        webUrl: String?,
        url: String?,
        videoTitle: String?,
        videoType: String?
    ) {
        videoDetectScope.launch(
            Dispatchers.Default,
            block = Mp4ExtractTask(
                headers,
                webUrl,
                videoType,
                url,
                videoTitle,
                this,
                videoDetectScope,
                null,
                1
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Collects the title and common meta, Open Graph and Twitter card values from the jsoup
     * document; absent tags leave fields null, and h1Texts holds only the first h1 heading. One of
     * two analytics events records whether any field has text.
     */
    fun parseWebPageInfo(webTitle: String?, document: Document): WebPageInfo {
        FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_REQ_WEB_META")
        val result = WebPageInfo()
        result.title = webTitle
        result.metaDescription =
            document.selectFirst("meta[name=description]")?.attr("content")
        result.metaKeywords =
            document.selectFirst("meta[name=keywords]")?.attr("content")
        result.ogTitle =
            document.selectFirst("meta[property=og:title]")?.attr("content")
        result.ogDescription =
            document.selectFirst("meta[property=og:description]")?.attr("content")
        result.ogImageAlt =
            document.selectFirst("meta[property=og:image:alt]")?.attr("content")
        result.twitterTitle =
            document.selectFirst("meta[name=twitter:title]")?.attr("content")
        result.twitterDescription =
            document.selectFirst("meta[name=twitter:description]")?.attr("content")
        result.h1Texts = document.selectFirst("h1")?.text()
        if (this.checkMetaResult(result)) {
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_GET_WEB_META")
        } else {
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_NO_WEB_META")
        }
        return result
    }

    /**
     * True only for a non-null, non-empty match list.
     */
    fun checkLensResult(searchResult: SearchResult?): Boolean {
        val match = searchResult?.match
        return match != null && !match.isEmpty()
    }

    /**
     * True when the client type or brand starts with a fixed vendor prefix.
     */
    fun isTCLDevice(): Boolean {
        val middleWareApi = ServiceLocator3.get(MiddleWareApi::class.java) as MiddleWareApi
        return middleWareApi.clientType.startsWith("TCL") ||
                middleWareApi.clientBrand.startsWith("TCL")
    }

    /**
     * Same prefix check as isTCLDevice, further limited to the zones CA, US and MX.
     */
    fun isTCLNorthDevice(): Boolean {
        val middleWareApi = ServiceLocator3.get(MiddleWareApi::class.java) as MiddleWareApi
        return (middleWareApi.clientType.startsWith("TCL") || middleWareApi.clientBrand.startsWith("TCL")) && (middleWareApi.zone == "CA" || middleWareApi.zone == "US" || middleWareApi.zone == "MX")
    }

    /**
     * Cancels all viewModelScope work before releasing the retriever and running the base
     * teardown; coroutines launched in caller-supplied scopes are not cancelled here.
     */
    override fun onDestroy() {
        viewModelScope.cancel()
        mRetriever.release()
        super.onDestroy()
    }

    companion object {
        /** One Accept-Language entry with its weight; quality counts down per entry (also ActionHandler's case 2). */
        @JvmStatic
        fun formatAcceptLanguage(quality: SerialIntValue, item: String): String {
            var value = item
            // Example: values 10, 9, 8 produce item, item;q=0.9, item;q=0.8. The value stops
            // falling at 1, so every later entry gets q=0.1. The counter is shared state, so one
            // instance must serve one header only.
            if (quality.value != 10) {
                value = "$value;q=0.${quality.value}"
            }
            if (quality.value > 1) {
                quality.value -= 1
            }
            return value
        }
    }
}
