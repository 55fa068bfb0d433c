/*
 * Packs the user's chosen local data (subscriptions, play sources, latest watch record, bookmarks,
 * downloads, IPTV playlists and settings) into a SharedData, turns it into JSON, gzips it and
 * Base64-encodes it for sharing. Import runs the same path backwards, then hands each section to
 * its own import method in a fixed order on an IO coroutine. Most import methods skip entries
 * already stored locally, matched by URL or domain. Share codes and question lists come from
 * ShareCodeRepository on RxJava IO threads and reach LiveData on the main thread. A per-user
 * history of shared codes (type 0) is capped at maxShareNum by evicting the oldest record.
 */
package com.ralsadex.browser.portal.home.viewmodel

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext
import android.app.Application
import android.content.ContentValues
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralsadex.browser.api.DownloadModelApi
import com.ralsadex.browser.download.aidl.DownloadItem
import com.ralsadex.browser.model.data.Bookmark
import com.ralsadex.browser.model.data.BookmarkFromImport
import com.ralsadex.browser.model.data.IptvPlayList
import com.ralsadex.browser.model.data.M3uBean
import com.ralsadex.browser.model.data.ShareCodeHistory
import com.ralsadex.browser.model.data.SubscribeData
import com.ralsadex.browser.model.data.UserConfig
import com.ralsadex.browser.model.data.kotlin.PlaySourceItem
import com.ralsadex.browser.model.data.kotlin.VideoInfoTable
import com.ralsadex.browser.model.data.web.WebPageParseResult
import com.ralsadex.browser.portal.home.repository.data.BookmarkData
import com.ralsadex.browser.portal.home.repository.data.ImportedData
import com.ralsadex.browser.portal.home.repository.data.QuestionDto
import com.ralsadex.browser.portal.home.repository.data.SettingOption
import com.ralsadex.browser.portal.home.repository.data.SharedData
import com.ralsadex.common.mvvm.BaseViewModel
import com.ralsadex.ff.component.download.db.TaskDBRecord
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Date
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.Request
import org.litepal.LitePal
import unnamed.AppConstants
import unnamed.AppDataUtils
import unnamed.DownloadModel
import unnamed.GsonHolder
import unnamed.IptvRepository
import unnamed.IptvSaveCallback
import unnamed.ErrorLogger4
import unnamed.LogUtil
import unnamed.Logger2
import unnamed.M3uParser
import unnamed.ServiceLocator2
import unnamed.WebPageQuery
import unnamed.ShareCodeRepository
import unnamed.ConfigManager
import unnamed.DataHub
import unnamed.FirebaseAnalyticsHelper

class ShareCodeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Cap on the user's type-0 ShareCodeHistory rows: saveShareHistory deletes the oldest once the
     * count reaches it, and isExceedMaxHistory compares against it.
     */
    val maxShareNum = 10

    /**
     * 系统exception处理
     */
    private val mCoroutineExceptionHandler by lazy {
        // Attached to the import coroutine; an uncaught exception from any section ends up here
        // and is dropped, so the import stops without "import_success" being posted.
        CoroutineExceptionHandler { _, _ ->
        }
    }

    /**
     * Receives "import_success" from importSharedData only after every section has been imported
     * without an exception.
     */
    val eventLiveData = MutableLiveData<Any>()
    /**
     * Only non-empty codes from requestShareCode are posted here.
     */
    val shareCodeLiveData = MutableLiveData<String>()
    val questionLiveData = MutableLiveData<QuestionDto>()
    val shareCodeHistoryLiveData = MutableLiveData<String>()

    private val modelManager: ServiceLocator2 = ServiceLocator2.getInstance()
    val repository = ShareCodeRepository()
    /**
     * Held so onDestroy can dispose an in-flight request; each subscription also disposes itself
     * once its callback runs.
     */
    private var shareCodeDisposable: Disposable? = null
    private var questionDisposable: Disposable? = null
    /**
     * Held so onCleared can cancel an import that is still running.
     */
    private var importJob: Job? = null
    private val downloadModel = DownloadModel()

    // 当前固定使用默认用户
    val userId: String by lazy {
        modelManager.getAccountManager()
        "unknown"
    }

    /**
     * 将SharedData对象压缩为字符串
     */
    fun compressData(data: SharedData): String? {
        // Steps: Gson to JSON, gzip into memory, then Base64 with DEFAULT flags. Returns null if
        // gzip produced no bytes, if encoding throws, or on an IOException. The use block closes
        // the gzip stream before toByteArray is read, which writes the gzip trailer; reading
        // earlier would give a truncated stream that decompressData could not inflate.
        try {
            // 将SharedData转换为JSON字符串
            val sharedDataString = GsonHolder.gson.toJson(data)

            val byteArrayOutputStream = ByteArrayOutputStream()
            GZIPOutputStream(byteArrayOutputStream).use {
                it.write(sharedDataString.toByteArray(Charsets.UTF_8))
            }

            val compressData = byteArrayOutputStream.toByteArray()
            return if (compressData.isNotEmpty()) {
                try {
                    Base64.encodeToString(compressData, Base64.DEFAULT)
                } catch (e: Exception) {
                    null
                }
            } else null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The local data the user chose to share, one switch per part, compressed for upload (null
     * when compressing fails). A part whose switch is off stays empty.
     */
    fun collectLocalData(
        isSubscriptionEnable: Boolean,
        isPlaybackEnable: Boolean,
        isRecommendEnable: Boolean,
        isBookmarkEnable: Boolean,
        isDownloadEnable: Boolean,
        isIptvEnable: Boolean,
        isSettingsEnable: Boolean
    ): String? {
        // Each getter returns null when its switch is off (subscriptions return an empty list),
        // and every import method returns early on null or empty input, so an unchecked part is
        // neither sent nor imported.
        val data = SharedData()
        data.subscribeList = getSubscribeData(isSubscriptionEnable)
        data.playSourceList = getPlaySources(isPlaybackEnable)
        data.watchInfo = getWatchInfo(isRecommendEnable)
        data.bookmarkData = getBookmarks(isBookmarkEnable)
        data.downloadList = getDownloadData(isDownloadEnable)
        data.iptvCategories = getIptvData(isIptvEnable)
        data.settingOption = getSettingOption(isSettingsEnable)
        return compressData(data)
    }

    /**
     * Reverses compressData: Base64 decode, gunzip, then Gson parse. Null or empty input, a Base64
     * decode failure or zero decoded bytes logs and returns null; a corrupt gzip stream raises an
     * IOException and also returns null. Gson parse errors are not IOExceptions and reach the
     * caller.
     */
    fun decompressData(compressedData: String?): SharedData? {
        try {
            // 如果传入的数据为空或null，返回null
            val byteArray: ByteArray? = if(!TextUtils.isEmpty(compressedData)) {
                try {
                    Base64.decode(compressedData, Base64.DEFAULT)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            
            if(byteArray != null && byteArray!!.isNotEmpty()) {
                val byteArrayInputStream = ByteArrayInputStream(byteArray)
                val gzipInputStream = GZIPInputStream(byteArrayInputStream)

                // 读取解压缩后的数据
                val decompressedData = gzipInputStream.readBytes()

                // 将JSON字符串转换为SharedData对象
                val sharedDataString = String(decompressedData, Charsets.UTF_8)
                return GsonHolder.gson.fromJson(sharedDataString, SharedData::class.java)
            } else {
                LogUtil.logDebug("decompressData: data is null or empty")
                return null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 导入SharedData中的数据
     */
    fun importSharedData(data: ImportedData) {
        // Runs on Dispatchers.IO because each section does blocking database work, and IPTV import
        // also does network calls. Sections run one after another in this order, so an exception
        // in one stops every later section and the success event.
        importJob = viewModelScope.launch(Dispatchers.IO + mCoroutineExceptionHandler) {
            async {
                // The shared data travels compressed; a code whose data can't be read posts no
                // event.
                val shared = decompressData(data.shareData)
                // The code that fills data.shareData is not shown; a null result here ends the
                // import quietly, with only a debug log.
                if (shared == null) {
                    Logger2.logDebug("fail to decompress")
                    return@async
                }
                //各个部分依次导入

                //收藏夹
                importBookmarks(shared.bookmarkData)

                //IPTV
                importIptvData(shared.iptvCategories)

                //导入订阅数据
                importSubscribeData(shared.subscribeList, data.zone)


                //下载列表
                importDownloadList(shared.downloadList)

                //播放源
                importPlaySourceData(shared.playSourceList)

                //设置选项
                importSettingOption(shared.settingOption)

                //观看数据
                importWatchInfo(shared.watchInfo)

                // postValue is needed because this runs on an IO thread, not the main thread.
                eventLiveData.postValue("import_success")
            }
        }
    }


    /**
     * 导入收藏夹数据
     */
    fun importBookmarks(data: BookmarkData?) {
        // Handles four independent parts, each skipped when null or empty. Web pages and web
        // videos are checked per URL against this user's stored rows. IPTV channels are checked
        // against any stored M3uBean with the same videoUrl. The imported-bookmark list replaces
        // the user's stored list outright.
        if (data == null) return

        //导入Bookmark数据
        val webPages = data.webPages
        if (!webPages.isNullOrEmpty()) {
            val saveBookmarkList = mutableListOf<Bookmark>()

            val bookmarkModel = modelManager.getBookmarkRepository()
            val userId = this.userId

            // The filter checks only stored rows, so two incoming pages with the same URL that are
            // both absent locally are both saved. Example: incoming A and B where B's URL is
            // already bookmarked gives one save, A.
            val filteredBookmarks =
                    webPages.filter { bookmark ->
                        bookmarkModel.findBookmark(userId, bookmark.url) == null
                    }

            filteredBookmarks.forEach {
                saveBookmarkList.add(
                        Bookmark(
                                userId,
                                it.name,
                                it.url,
                                it.date
                        )
                )
            }
            if (saveBookmarkList.isNotEmpty()) {
                LitePal.saveAll(saveBookmarkList)
            }
        }
        //导入网页视频数据
        if (!data.webVideos.isNullOrEmpty()) {
            val webVideoList = mutableListOf<VideoInfoTable>()

            val videoInfoModel = modelManager.getVideoInfoStore()
            val userId = this.userId

            val videoInfoTables =
                    data.webVideos?.filter { videoInfoTable ->
                        videoInfoModel.queryVideo(
                                userId,
                                videoInfoTable.videoUrl
                        ) == null
                    }
            videoInfoTables?.forEach {
                webVideoList.add(
                        VideoInfoTable().apply {
                            this.userId = userId
                            this.videoUrl = it.videoUrl
                            this.videoTitle = it.videoTitle
                            this.videoCurrentPos = it.videoCurrentPos
                            this.videoTotalDuration = it.videoTotalDuration
                            this.language = it.language
                            this.videoType = it.videoType
                            this.videoPixel = it.videoPixel
                            this.webUrl = it.webUrl
                            this.subtitleList = it.subtitleList
                            this.date = it.date
                        }
                )
            }
            if (webVideoList.isNotEmpty()) LitePal.saveAll(webVideoList)
        }

        //导入IPTV频道数据
        if (!data.iptvList.isNullOrEmpty()) {
            val m3uBeanList = mutableListOf<M3uBean>()

            modelManager.getBookmarkRepository()

            val m3uBeans =
                    data.iptvList?.filter { m3uBean ->
                        LitePal.where("videoUrl = ? ", m3uBean.videoUrl)
                                .findFirst(M3uBean::class.java) == null
                    }
            m3uBeans?.forEach {
                m3uBeanList.add(
                        M3uBean().apply {
                            this.logo = it.logo
                            this.title = it.title
                            this.groupName = it.groupName
                            this.videoUrl = it.videoUrl
                            this.iptvUrl = it.iptvUrl
                            this.playListName = it.playListName
                            this.bookMark = it.bookMark
                            this.communityId = it.communityId
                            this.shareStatus = it.shareStatus
                            this.isSubscribeStatus = it.isSubscribeStatus
                            this.sharedCountryCode = it.sharedCountryCode
                            this.sharedCategoryId = it.sharedCategoryId
                            this.origin = it.origin
                        }
                )
            }
            if (m3uBeanList.isNotEmpty()) LitePal.saveAll(m3uBeanList)
        }

        //导入收藏夹列表
        if (!data.bookmarkFromImportList.isNullOrEmpty()) {
            val bookmarkModel = modelManager.getBookmarkRepository()
            val userId = this.userId
            val bookmarkFromImportList = data.bookmarkFromImportList

            // Every stored imported-bookmark entry for this user is dropped and replaced by the
            // incoming list.
            bookmarkModel.deleteAllAndInsert(userId, bookmarkFromImportList)
        }

    }

    /**
     * 获取本地收藏夹数据
     */
    fun getBookmarks(switchStatus: Boolean): BookmarkData? {
        // Returns null when the switch is off; otherwise it fills a BookmarkData from four
        // separate queries.
        if (!switchStatus) return null

        val data = BookmarkData()
        //查询网页信息
        val bookmarkModel = modelManager.getBookmarkRepository()
        data.webPages = bookmarkModel.queryBookmarks(userId)

        //查询网页视频
        modelManager.getVideoInfoStore()
        // All of this user's web videos, newest first.
        val webVideos = LitePal.where("userId = ?", userId)
            .order("date desc")
            .find(VideoInfoTable::class.java)
        data.webVideos = webVideos

        modelManager.getBookmarkRepository()
        // Selects channels whose bookMark column is "1" and whose origin is anything but "1", with
        // no user filter.
        val iptvList = LitePal.where("bookMark = ? AND origin != ?", "1","1").find(M3uBean::class.java)
        data.iptvList = iptvList

        //查询收藏夹列表
        modelManager.getBookmarkRepository()
        val importUserId = userId
        // Filters on the userid column and sorts newest first.
        val bookmarkFromImport = LitePal.where("userid=?", importUserId).order("date DESC").find(BookmarkFromImport::class.java)
        var bookmarkFromImportList: List<BookmarkFromImport>? = null
        // An empty result is stored as null rather than an empty list, so importBookmarks skips
        // this part instead of calling deleteAllAndInsert.
        if (bookmarkFromImport != null && bookmarkFromImport.isNotEmpty()) {
            bookmarkFromImportList = bookmarkFromImport
        } else {
            Logger2.log("explorer_oversea", 4, "Database has no BookmarkFromImport of $importUserId")
        }
        data.bookmarkFromImportList = bookmarkFromImportList
        return data
    }

    /**
     * 导入IPTV数据
     */
    fun importIptvData(data: List<IptvPlayList>?) {
        // Compares incoming playlists by iptvUrl with every stored playlist. Each new one is then
        // downloaded with a blocking OkHttp execute on the calling thread, parsed, and passed to
        // an IptvSaveCallback built for that playlist.
        if (data.isNullOrEmpty()) return
        val iptvDataFound = LitePal.findAll(IptvPlayList::class.java)
        val uniqueIptvList = if (iptvDataFound.isNullOrEmpty()) {
            data
        } else {
            // Example: incoming URLs u1 and u2 with u2 already stored; only u1 is fetched.
            data.filter { data ->
                iptvDataFound.none { data.iptvUrl == it.iptvUrl }
            }
        }

        if (uniqueIptvList.isNotEmpty()) {
            val repository = this.repository
            LogUtil.logDebug("requestAndSaveIptvData")
            if (repository.iptvLoader == null) {
                repository.iptvLoader = IptvRepository()
            }
            for (playList in uniqueIptvList) {
                val iptvUrl = playList.iptvUrl
                val playListName = playList.playListName
                val parser = M3uParser.getInstance()
                // The parser is a shared instance whose callback is replaced for each playlist.
                // The loop waits for each response before moving on, so each callback only ever
                // sees its own playlist.
                parser.callback = IptvSaveCallback(playList)
                LogUtil.logDebug("requestAndSaveIptvData start: " + playList.playListName)
                val request = Request.Builder().url(iptvUrl).get().build()
                try {
                    parser.client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) {
                            LogUtil.logError("Request m3us onFailure: **** " + response.message)
                            parser.callback.onFailure(Exception("fail:" + response.code + " " + response.message))
                            parser.callback.end()
                        } else {
                            val body = response.body
                            if (body != null) {
                                val stream = body.byteStream()
                                try {
                                    // A parse exception is only printed: neither onSuccess nor
                                    // onFailure is called, but end still runs below.
                                    val m3uList = parser.parsePlaylist(stream, playListName, iptvUrl)
                                    parser.callback.onSuccess(m3uList)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                } finally {
                                    try {
                                        stream.close()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                            } else {
                                parser.callback.onFailure(NullPointerException("M3U response is null!"))
                            }
                            // Reached for a parsed body, a failed parse and a null body alike, so
                            // end is called once per successful response.
                            parser.callback.end()
                        }
                    }
                } catch (e: IOException) {
                    // An IOException thrown by execute (no response at all) gives onFailure and
                    // then end.
                    LogUtil.logError("Request m3us onFailure: **** " + e.message)
                    parser.callback.onFailure(e)
                    parser.callback.end()
                }
            }
        }
    }

    /**
     * 获取本地IPTV数据
     */
    fun getIptvData(switchStatus: Boolean): List<IptvPlayList>? {
        if (!switchStatus) return null
        // Returns every stored playlist, with no user filter.
        return LitePal.findAll(IptvPlayList::class.java)
    }


    /**
     * 导入播放源数据：只要域名不重复就导入，无需判断enable
     */
    fun importPlaySourceData(data: List<PlaySourceItem>?) {
        // Copies each new item into a fresh PlaySourceItem, keeping the sender's isEnabled and
        // isDeleted flags. Duplicates are checked only against stored sources, so two incoming
        // items with the same new domain are both saved.
        if (data.isNullOrEmpty()) return
        modelManager.getIoExecutor()
        val savePlaySourceList = mutableListOf<PlaySourceItem>()
        data.forEach {
            val playSourceItem = DataHub.findPlaySourceByDomain(it.domain)
            if (playSourceItem == null) {
                savePlaySourceList.add(
                        PlaySourceItem().apply {
                            this.domain = it.domain
                            this.sourceName = it.sourceName
                            this.iconPath = it.iconPath
                            this.isEnabled = it.isEnabled
                            this.searchPath = it.searchPath
                            this.filterType = it.filterType
                            this.type = it.type
                            this.isDeleted = it.isDeleted
                            this.date = it.date
                        }
                )
            }
        }
        if (savePlaySourceList.isNotEmpty()) LitePal.saveAll(savePlaySourceList)
    }

    /**
     * 获取本地播放源数据
     */
    fun getPlaySources(switchStatus: Boolean): List<PlaySourceItem>? {
        if (!switchStatus) return null
        modelManager.getIoExecutor()
        // The list comes from DataHub as it is, with no filtering by isDeleted or isEnabled.
        return DataHub.getPlaySources()
    }

    /**
     * 导入设置
     */
    fun importSettingOption(data: SettingOption?) {
        // Each value goes back to the same store and key that getSettingOption reads, so sharing
        // and importing on another device restores the same values.
        if (data == null) return
        modelManager.getAccountManager().setAcceptCookies(data.isCookieEnabled)
        ConfigManager.getInstance(GlobalContext.getAppContext(), "recommend").putString("java_script_switch", data.javaScriptSetting)
        ConfigManager.getInstance(GlobalContext.getAppContext(), AppConstants.DARK_MODE_FILE_NAME).putBoolean(AppConstants.DARK_MODE_SETTING, data.isDarkModeEnabled)
        ConfigManager.getInstance(GlobalContext.getAppContext(), "sp_setting").putBoolean("personalized_recommend_setting", data.isPersonalizedRecommendEnabled)
        ConfigManager.getInstance(GlobalContext.getAppContext(), "sp_setting").putBoolean("sensitive_content_setting", data.isNsfwEnabled)
    }

    /**
     * 获取设置
     */
    fun getSettingOption(switchStatus: Boolean): SettingOption? {
        // Returns null when the switch is off; otherwise it reads each setting from its own store.
        if (!switchStatus) return null

        val data = SettingOption()
        // 用户配置未加载时从数据库读取，没有则新建
        val userConfigModel = modelManager.getAccountManager()
        // Loads the UserConfig row with id 1 if none is cached, or makes a default one. Either way
        // it is cached on the account manager for later calls.
        if (userConfigModel.userConfig == null) {
            userConfigModel.userConfig = LitePal.find(UserConfig::class.java, 1L)
            if (userConfigModel.userConfig == null) {
                userConfigModel.userConfig = UserConfig()
            }
        }
        val userConfig = userConfigModel.userConfig
        // Sends false when no config is available.
        data.isCookieEnabled = userConfig != null && userConfig.isAccessCookies
        data.javaScriptSetting =
            ConfigManager.getInstance(
                GlobalContext.getAppContext(),
                "recommend",
            ).getString("java_script_switch")
        data.isDarkModeEnabled =
            ConfigManager.getInstance(
                GlobalContext.getAppContext(),
                AppConstants.DARK_MODE_FILE_NAME,
            ).getBoolean(AppConstants.DARK_MODE_SETTING)
        // The preferences are cast to SharedPreferences so explicit defaults can be given: true
        // for personalised recommendations and false for the sensitive-content setting when the
        // key was never written.
        data.isPersonalizedRecommendEnabled = (ConfigManager.getInstance(GlobalContext.getAppContext(), "sp_setting").preferences as SharedPreferences)
            .getBoolean("personalized_recommend_setting", true)
        data.isNsfwEnabled = (ConfigManager.getInstance(GlobalContext.getAppContext(), "sp_setting").preferences as SharedPreferences)
            .getBoolean("sensitive_content_setting", false)
        return data
    }


    /**
     * 导入下载列表
     */
    fun importDownloadList(data: List<DownloadItem>?) {
        // Reads every url in task_db_record, then inserts each incoming item whose url is not
        // among them, all in one transaction.
        if (data.isNullOrEmpty()) return
        LogUtil.logDebug("importDownloadList: ${data.size}")
        val dbHelper = downloadModel.dbHelper
        val db = dbHelper.readableDatabase
        val urlList = mutableListOf<String>()

        // 查询所有的 url
        val cursor = db.query(
                "task_db_record",
                arrayOf("url"),
                null,
                null,
                null,
                null,
                null
        )

        cursor?.use { c ->
            if (c.moveToFirst()) {
                do {
                    urlList.add(c.getString(c.getColumnIndex("url")))
                } while (c.moveToNext())
            }
        }
        Logger2.log("DownloadModel", 3, "queryAllUrls: ${urlList.size}")

        // A separate writable handle is used for the inserts after the read.
        val db2 = dbHelper.writableDatabase

        // All inserts commit together. An exception skips setTransactionSuccessful, so
        // endTransaction rolls back every insert from this call, and the error is only logged.
        db2.beginTransaction()
        try {
            data?.forEach { entity ->
                if(urlList.contains(entity.url)) return@forEach
                val values = ContentValues().apply {
                    put("url", entity.url)
                    put("totalSize", entity.totalSize)
                    put("completedSize", entity.completedSize)
                    put("filePath", entity.savePath)
                    put("cache", false)
                    // getDownloadData sets every exported item's status to -1, so rows imported
                    // from a share are stored with -1.
                    put("downloadStatus", entity.downloadStatus)
                }
                db2.insert("task_db_record", null, values)
            }
            db2.setTransactionSuccessful()
        } catch (e: Exception) {
            Logger2.error("DownloadModel", "batchInsertDownloadItems exception: ${e.message}")
        } finally {
            db2.endTransaction()
        }
        // Called after the transaction whether it committed or rolled back.
        DownloadModelApi.updateDownloadTime()
    }

    fun getDownloadData(switchStatus: Boolean): List<DownloadItem>? {
        // Returns null when the switch is off or the table is empty; otherwise it returns every
        // row as a DownloadItem.
        if (!switchStatus) return null

        // 使用 SQLiteOpenHelper 时，需要调用 getWritableDatabase 或 getReadableDatabase
        val db = downloadModel.dbHelper.writableDatabase

        val downloadTasks = mutableListOf<TaskDBRecord>()

        // 查询所有数据
        val cursor = db.query(
                "task_db_record",
                null,
                null,
                null,
                null,
                null,
                "id DESC",  // 按照 id 降序排列
                null
        )

        cursor?.use { c ->
            while (c.moveToNext()) {
                downloadTasks.add(downloadModel.dbHelper.createTaskDBRecordFromCursor(c))
            }
        }
        Logger2.log("DownloadModel", 3, "queryAllDownloadItem: ${downloadTasks.size}")

        val result = ArrayList<DownloadItem>()
        downloadTasks.forEach {
            result.add(DownloadItem(it))
        }
        // 如果没有下载项，返回null
        if (result.isEmpty()) {
            return null
        }
        // Status is overwritten on the exported copies only; stored rows are not touched.
        result.forEach { it.downloadStatus = -1 }
        LogUtil.logDebug("getDownloadData: ${result.size}")
        return result
    }




    /**
     * 导入观看数据
     */
    fun importWatchInfo(data: List<WebPageParseResult>?) {
        // Uses only the first element, which matches getWatchInfo exporting at most one record.
        if (data.isNullOrEmpty()) return

        val webPageParseResult = data[0]
        modelManager.getWebPageQuery()
        val userId = this.userId
        // Upserts by userId and webUrl. In both branches the date is set to the import time, not
        // the sender's date.
        val resultDb = WebPageQuery.findByUserIdAndUrl(userId, webPageParseResult.webUrl)
        val date = Date().time
        if (resultDb != null) {
            resultDb.ogImage = webPageParseResult.ogImage
            resultDb.reverse = webPageParseResult.reverse
            resultDb.match = webPageParseResult.match
            resultDb.similar = webPageParseResult.similar
            resultDb.webpageInfo = webPageParseResult.webpageInfo
            resultDb.duration = webPageParseResult.duration
            resultDb.date = date
            // Updates the existing row by its id, overwriting the parse fields with the shared
            // ones.
            resultDb.update(resultDb.id.toLong())
            Logger2.log("explorer_oversea", 3, "insertWebPageParseResult: update ${webPageParseResult.webUrl}")
        } else {
            var newOne = WebPageParseResult(
                    userId,
                    webPageParseResult.webUrl,
                    webPageParseResult.ogImage,
                    webPageParseResult.reverse,
                    webPageParseResult.match,
                    webPageParseResult.similar,
                    webPageParseResult.webpageInfo,
                    webPageParseResult.duration,
                    date
            )
            newOne.save()
            Logger2.log("explorer_oversea", 3, "insertWebPageParseResult: insert ${webPageParseResult.webUrl}")
        }
    }

    /**
     * 获取观看数据
     */
    fun getWatchInfo(switchStatus: Boolean): List<WebPageParseResult>? {
        // Returns the user's latest record as a one-element list, or an empty list when there is
        // none.
        if (!switchStatus) return null

        modelManager.getWebPageQuery()
        val userId = this.userId
        val data = WebPageQuery.findLatestByUserId(userId)
        if (data != null) {
            return listOf(data)
        } else {
            return mutableListOf()
        }
    }

    /**
     * 本地是否没有任何可分享的数据
     */
    fun isLocalDataEmpty(): Boolean {
        // Returns true only when every count is zero and the download table has no row. The &&
        // chain stops at the first non-zero count. Counts cover all users, and play sources are
        // counted only where isDeleted is "0".
        if (LitePal.count(SubscribeData::class.java) == 0) {
            modelManager.getIoExecutor()
            if (LitePal.where("isDeleted = ?", "0").count(PlaySourceItem::class.java) == 0
                    && LitePal.count(WebPageParseResult::class.java) == 0
                    && LitePal.count(Bookmark::class.java) == 0
                    && LitePal.count(VideoInfoTable::class.java) == 0
                    && LitePal.count(M3uBean::class.java) == 0) {
                val cursor = downloadModel.dbHelper.readableDatabase
                        .query("task_db_record", arrayOf("id"), null, null, null, null, null)
                // Fetching a single row is enough: any row means there is something to share.
                cursor?.use { c ->
                    if (c.moveToFirst()) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }

    override fun onCleared() {
        super.onCleared()
        // Coroutine cancellation is cooperative, so a blocking database or network call already in
        // progress inside the import is not interrupted by this.
        importJob?.cancel(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending request's callback from posting to LiveData or logging events.
        shareCodeDisposable?.dispose()
        questionDisposable?.dispose()
    }

    /**
     * Eviction runs before checking whether the code already exists. Example: 10 stored records
     * including X. Saving X deletes the oldest; if that was X, X is inserted again and there are
     * 10 rows; otherwise X's date is refreshed and there are 9 rows.
     */
    fun saveShareHistory(shareCode: String) {
        // type 为 0 表示分享记录
        val count = LitePal.where("userId = ? and type = ?", userId, 0.toString())
                .count(ShareCodeHistory::class.java)
        if (count >= maxShareNum) {
            val first = LitePal.where("userId = ? and type = ?", userId, 0.toString())
                    .order("date asc")
                    .findFirst(ShareCodeHistory::class.java)
            first?.delete()
        }

        val historyUserId = userId
        val list = LitePal.where("userId = ? and shareCode = ? and type = ?", historyUserId, shareCode, 0.toString()).find(ShareCodeHistory::class.java)
        var historyDb = if (!list.isNullOrEmpty()) list[0] else null
        if (historyDb != null) {
            historyDb.date = System.currentTimeMillis()
            historyDb.update(historyDb.id.toLong())
        } else {
            val newHistory = ShareCodeHistory(historyUserId, shareCode, 0, System.currentTimeMillis())
            newHistory.save()
        }
    }

    /**
     * Newest first; an empty list instead of null when nothing is stored.
     */
    fun getShareHistories(): List<ShareCodeHistory> {
        val list = LitePal.where("userId = ? and type = ?", userId, 0.toString())
                .order("date desc")
                .find(ShareCodeHistory::class.java)
        if (!list.isNullOrEmpty()) {
            return list
        }
        return emptyList()
    }

    fun isExceedMaxHistory(): Boolean {
        // Uses the same user and type-0 filter as saveShareHistory, so it is true exactly when the
        // next save will evict a record.
        return LitePal.where("userId = ? and type = ?", userId, 0.toString())
                .count(ShareCodeHistory::class.java) >= maxShareNum
    }

    fun requestQuestionList() {
        LogUtil.logDebug("requestQuestionList")

        val repository = this.repository
        // The repository call runs on an IO thread and the result arrives on the main thread; only
        // a non-null result is posted.
        questionDisposable = Observable.fromCallable { repository.requestQuestionList() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dto ->
                    if (dto != null) {
                        LogUtil.logDebug("requestQuestionList: $dto")
                        questionLiveData.postValue(dto)
                    }
                    questionDisposable?.dispose()
                }, {
                    questionDisposable?.dispose()
                })
    }

    fun requestShareCode() {
        LogUtil.logDebug("requestShareCode")

        val repository = this.repository
        // A non-empty code is posted and logged as a success event. An empty code or an error logs
        // the failure event and posts nothing.
        shareCodeDisposable = Observable.fromCallable { repository.requestShareCode() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ shareCode ->
                    if (!TextUtils.isEmpty(shareCode)) {
                        shareCodeLiveData.postValue(shareCode)
                        FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_SHARE_CODE_GENERATE_SUC")
                    } else {
                        FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_SHARE_CODE_GENERATE_FAIL")
                    }
                    // Runs for empty codes as well as real ones.
                    ErrorLogger4.logValue("requestShareCode: ", shareCode)
                    shareCodeDisposable?.dispose()
                }, {
                    FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_SHARE_CODE_GENERATE_FAIL")
                    shareCodeDisposable?.dispose()
                })
    }

    fun deleteShareHistory(shareCode: String) {
        // Deletes only this user's type-0 records with that exact code; other users and types are
        // untouched.
        LitePal.deleteAll(ShareCodeHistory::class.java, "userId = ? and shareCode = ? and type = ?", userId, shareCode, 0.toString())
    }

    fun getSubscribeData(switchStatus: Boolean): List<SubscribeData> {
        // Returns an empty list rather than null when the switch is off, unlike the other getters;
        // importSubscribeData treats both the same way.
        if (!switchStatus) return mutableListOf()
        modelManager.getSubscriptionStore()
        val userId = this.userId
        val subscribeDataList = AppDataUtils.findSubscriptionsByUser(userId)
        return subscribeDataList
    }

    /**
     * Skips any URL this user already subscribes to. Each new subscription keeps its own
     * shareZone, or takes the zone of the share when its own is empty. Example: an item with an
     * empty shareZone imported from a code whose zone is Z is saved with Z.
     */
    fun importSubscribeData(data: List<SubscribeData>?, shareZone: String) {
        if (data.isNullOrEmpty()) return

        modelManager.getSubscriptionStore()
        val userId = this.userId

        val saveSubscribeDataList = mutableListOf<SubscribeData>()
        data.forEach {
            val subscribeData = AppDataUtils.findSubscription(userId, it.url)
            if (subscribeData != null) {
                return@forEach
            }
            saveSubscribeDataList.add(
                SubscribeData(
                    userId,
                    it.title,
                    it.url,
                    it.subscribeDate
                ).apply {
                    if (TextUtils.isEmpty(it.shareZone)) {
                        this.shareZone = shareZone
                    } else {
                        this.shareZone = it.shareZone
                    }
                }
            )
        }

        if (saveSubscribeDataList.isNotEmpty())
            LitePal.saveAll(saveSubscribeDataList)
    }

}
