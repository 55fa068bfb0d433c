package com.ralsadex.browser.iptv.activity.viewmodel

import unnamed.Logger2
import android.app.Application
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralsadex.browser.api.IptvApi
import com.ralsadex.browser.model.data.Bookmark
import com.ralsadex.browser.model.data.BookmarkFromImport
import com.ralsadex.browser.model.data.DeleteBookMark
import com.ralsadex.browser.model.data.DeleteIptv
import com.ralsadex.browser.model.data.M3uBean
import com.ralsadex.browser.model.data.kotlin.DeleteWebVideoInfo
import com.ralsadex.browser.model.data.kotlin.VideoInfoTable
import com.ralsadex.browser.repository.IptvCommunityRepository
import com.ralsadex.browser.repository.api.BookMarkCodeApi
import com.ralsadex.browser.repository.data.ImportedBookMarkData
import com.ralsadex.browser.iptv.fragment.WebPageFragment
import com.ralsadex.common.mvvm.BaseViewModel
import com.ralsadex.ff.component.core.http.api.ApiExecutor
import com.ralsadex.ff.component.core.http.api.ApiSubscriber
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamApi
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream
import com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import core.app.browser.thread.ThreadPoolManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.litepal.LitePal
import unnamed.CallbackSubscriber
import unnamed.CoroutineTask
import unnamed.ServiceLocator2
import unnamed.AppContextProvider
import unnamed.SubscribeResultCallback
import unnamed.Callback6

class BookMarkViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the subscriber of the last share-code request so cancelRequestBookMarkData can dispose
     * it; each new request replaces it.
     */
    private var importDisposable: Disposable? = null

    /**
     * Re-entry guard for getWebBookMarks: it is set before the IO coroutine starts and cleared at
     * the coroutine's end, so a second call made meanwhile returns without querying.
     */
    var mIsWebBookMarkDataLoading = false
    /**
     * Receives bookMarksWeb itself rather than a copy, so observers see the list as later removals
     * and clears leave it.
     */
    var queryWebBookMarks = MutableLiveData<MutableList<DeleteBookMark>>()
    /**
     * The web list on screen, either the top level built by getWebBookMarks or one folder's
     * contents built by findBookMarkData; the positions that deleteWebItem and
     * deletePageAndChildren return are indexes into it.
     */
    private val bookMarksWeb: ArrayList<DeleteBookMark> = arrayListOf()
    var mGetWebVideoInfoMutable = MutableLiveData<List<VideoInfoTable>>()
    /**
     * Emptied together with mWebVideoInfoWeb, and deleteVideoInfoByUrl removes the same index from
     * both, so the two lists must be filled in the same order.
     */
    val mWebVideoInfoWebDeleted: ArrayList<DeleteWebVideoInfo> = arrayListOf()
    val mWebVideoInfoWeb: ArrayList<DeleteWebVideoInfo> = arrayListOf()
    /**
     * Index-aligned with bookMarksIptv: getIptvBookMarks wraps each bean twice, with delete flag 0
     * here and 1 there, and every removal takes the same index from both lists.
     */
    private val bookMarksIptvDeleted: ArrayList<DeleteIptv> = arrayListOf()
    private val bookMarksIptv: ArrayList<DeleteIptv> = arrayListOf()
    var queryIptvBookMarks = MutableLiveData<MutableList<DeleteIptv>>()
    /**
     * Carries WebPageFragment.IMPORT_SUCCESS or IMPORT_FAILURE after a share-code request.
     */
    val eventLiveData = MutableLiveData<Any>()
    /**
     * Maps a folder's currPageId to the entry that opened it; findBookMarkData records it and
     * backToFolder reads it.
     */
    var openFolderMap = hashMapOf<String, DeleteBookMark>()

    /**
     * 默认用户ID
     */
    val userID: String by lazy {
        // The lazy block's value is its last expression, so userID is always the literal
        // "unknown"; the accountManager lookup only runs once, on the first read.
        ServiceLocator2.getInstance().accountManager
        "unknown"
    }

    /**
     * Reopens the folder stored under currPageId through findBookMarkData, synchronously on the
     * caller's thread. It returns true only when an entry exists and is not an import root
     * (currPageId "-1"). An unknown id gives (false, null), and a root gives (false, root) with
     * the list left unchanged.
     */
    fun backToFolder(currPageId: String): Pair<Boolean, DeleteBookMark?> {
        val deleteBookMark = openFolderMap[currPageId]
        val get = deleteBookMark
        return if (get != null && get.bookmarkFromImport.currPageId != "-1") {
            findBookMarkData(get)
            Pair(true, get)
        } else {
            Pair(false, get)
        }
    }

    /**
     * Values posted to mCurrentStatus by checkStatus and getIptvList.
     */
    val STATUS_UNLOCK = 1
    val STATUS_LOADDING = 2
    val STATUS_LOAD_EMPTY = 3
    val STATUS_LOAD_ERROR = 4
    val STATUS_LOAD_SUCCEED = 5
    val mCurrentStatus = MutableLiveData<Int>()
    var mCommunityCountryList = MutableLiveData<List<IptvCommunityRepository.Country>>()
    var mCommunityCategoryList = MutableLiveData<List<IptvCommunityRepository.Category>>()
    var mCommunityDataList = MutableLiveData<List<IptvCommunityRepository.IptvItem>>()
    var mUnShareResult = MutableLiveData<Int>()
    /**
     * Page size for every community list request.
     */
    private val QUERY_LIMIT = 50
    /**
     * Filter of the last community request. getIptvListNextPage and the no-argument getIptvList
     * reuse it, and the main getIptvList overwrites it whenever its arguments are valid.
     */
    var mCurrentCountryCode: String? = null
    var mCurrentCategoryId = -1
    var mCurrentQueryPageNum = 1

    /**
     * Reverses a Base64-then-gzip encoding: Base64 text is decoded to bytes, gunzipped, and read
     * as UTF-8. Null input, input that decodes to zero bytes, and an IOException from a corrupt
     * gzip stream all give null.
     */
    fun decompressData(compressedData: String?): String? {
        val bytes = compressedData?.let { Base64.decode(it, Base64.DEFAULT) }
        if (bytes == null || bytes.isEmpty()) {
            Logger2.print("decompressData: data is null or empty")
            return null
        }
        return try {
            val stream = ByteArrayInputStream(bytes)
            String(GZIPInputStream(stream).readBytes(), Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Deletes on the caller's thread every import row stored under bookMarkCode, root and pages
     * alike, then reloads the top-level list with delete flag 1, so the rebuilt entries stay in
     * delete mode.
     */
    fun delectAllBookMarkImport(bookMarkCode: String) {
        ServiceLocator2.getInstance().bookmarkRepository
        val d = LitePal.deleteAll(
            BookmarkFromImport::class.java, "bookMarkCode = ?", bookMarkCode
        )
        Logger2.log("explorer_oversea", Log.INFO, "Delete $d bookmark")
        getWebBookMarks(1)
    }

    /**
     * 获取数据库数据
     */
    fun getWebBookMarks(isDelete: Int) {
        // A call made while a load is running is dropped rather than queued, so its isDelete value
        // is lost.
        if (mIsWebBookMarkDataLoading) {
            Logger2.print("getWebBookMarks *** mIsWebBookMarkDataLoading = $mIsWebBookMarkDataLoading")
            return
        }

        // 设置开打书签数据库加载状态
        mIsWebBookMarkDataLoading = true

        //开启异步线程
        viewModelScope.launch(Dispatchers.IO) {
            // isDelete is passed to every entry, so the whole rebuilt list shares one delete mode;
            // type 1 marks import folders, and repository bookmarks keep the default type.
            val list = arrayListOf<DeleteBookMark>()
            // Each import shows as one folder, its root entry (parentId -1), newest first; the
            // user's own bookmarks follow as links.
            LitePal.where("parentId = ?", "-1").order("date desc").find(BookmarkFromImport::class.java).forEach {
                val deleteBookMark = DeleteBookMark(it, isDelete)
                deleteBookMark.type = 1
                list.add(deleteBookMark)
            }
            ServiceLocator2.getInstance().bookmarkRepository.queryBookmarks(userID).forEach {
                list.add(DeleteBookMark(it, isDelete))
            }
            // The shared list is replaced only after both queries finish, so a half-built list is
            // never posted.
            bookMarksWeb.clear()
            bookMarksWeb.addAll(list)
            queryWebBookMarks.postValue(bookMarksWeb)
            mIsWebBookMarkDataLoading = false
        }
    }

    /**
     * Removes every import row, but leaves the repository's own bookmarks in the database while
     * emptying the list on screen.
     */
    fun deleteAllWebBookMarks() { //开启异步线程
        viewModelScope.launch(Dispatchers.IO) {
            LitePal.deleteAll(BookmarkFromImport::class.java)
            bookMarksWeb.clear()
            queryWebBookMarks.postValue(bookMarksWeb)
        }
    }

    fun deleteAllImportWebBookMarks() { //开启异步线程
        viewModelScope.launch(Dispatchers.IO) {
            LitePal.deleteAll(BookmarkFromImport::class.java)
            bookMarksWeb.clear()
            queryWebBookMarks.postValue(bookMarksWeb)
        }
    }

    /**
     * Finds the first entry whose repository bookmark has this url, removes it from the list, and
     * deletes it in storage on the caller's thread. userId only chooses the branch: both branches
     * delete under the userID property, either from the import table when userId is empty or
     * through the repository otherwise. The return value is the removed index, or -1 when the url
     * is not in the list; the storage delete runs in both cases.
     */
    fun deleteWebItem(url: String, userId: String?): Int {
        var pos = -1
        for ((index, deleteBookMark) in bookMarksWeb.withIndex()) {
            if (deleteBookMark.bookmark != null && deleteBookMark.bookmark.url == url) {
                pos = index
                break
            }
        }
        if (pos != -1) {
            bookMarksWeb.removeAt(pos)
        }
        if (TextUtils.isEmpty(userId)) {
            //未登录状态，只删除本地数据
            ServiceLocator2.getInstance().bookmarkRepository
            val d = LitePal.deleteAll(
                BookmarkFromImport::class.java,
                "userid = ? and url = ?",
                userID,
                url
            )
            Logger2.log("explorer_oversea", Log.INFO, "Delete $d bookmark")
        } else {
            ServiceLocator2.getInstance().bookmarkRepository.deleteBookmark(userID, url)
        }
        return pos
    }

    /**
     * 删除网页书签
     */
    fun deletePageAndChildren(bookMarkCode: String, currPageId: String): Int {
        // Only the first entry matching both the share code and the page id is removed from the
        // list, while the database delete on the IO coroutine removes every row with that code and
        // currPageId.
        var pos = -1
        for ((index, deleteBookMark) in bookMarksWeb.withIndex()) {
            if (deleteBookMark.bookmarkFromImport != null
                && (deleteBookMark.bookmarkFromImport.currPageId == currPageId)
                && (deleteBookMark.bookmarkFromImport.bookMarkCode == bookMarkCode)
            ) {
                pos = index
                break
            }
        }
        if (pos != -1) {
            bookMarksWeb.removeAt(pos)
        }
        viewModelScope.launch(Dispatchers.IO) {
            LitePal.deleteAll(
                BookmarkFromImport::class.java,
                "bookMarkCode = ? and currPageId = ?",
                bookMarkCode,
                currPageId
            )
        }
        return pos
    }

    /**
     * 文件夹根地址需要详细文件夹
     */
    fun findBookMarkData(deleteBM: DeleteBookMark): ArrayList<DeleteBookMark> {
        // Runs on the caller's thread and replaces the shared list with the folder's contents;
        // queryFolder is keyed by the folder's share code and its currPageId.
        bookMarksWeb.clear()
        val list = arrayListOf<DeleteBookMark>()
        val bookmarkDao = ServiceLocator2.getInstance().bookmarkRepository
        val bookmarks = bookmarkDao.queryFolder(
            deleteBM.bookmarkFromImport.bookMarkCode,
            deleteBM.bookmarkFromImport.currPageId
        )
        bookmarks.forEach {
            // An import row with no url is a subfolder and stays wrapped as such (type 1), so
            // opening it calls this method again with its own currPageId. A row with a url becomes
            // a plain Bookmark link (type 0) with only its title and url copied.
            if (TextUtils.isEmpty(it.url)) {
                val deleteBookMark = DeleteBookMark(it, 0)
                deleteBookMark.type = 1
                list.add(deleteBookMark)
            } else {
                val bookmark: Bookmark = Bookmark()
                bookmark.title = it.title
                bookmark.url = it.url
                val deleteBookMark = DeleteBookMark(bookmark, 0)
                deleteBookMark.type = 0
                list.add(deleteBookMark)
            }
        }
        bookMarksWeb.addAll(list)
        queryWebBookMarks.postValue(bookMarksWeb)
        // Recorded after loading so that backToFolder can later reopen this folder by its page id.
        openFolderMap[deleteBM.bookmarkFromImport.currPageId] = deleteBM
        return list
    }

    /**
     * Changes the delete flag on every entry in place without posting, so the caller has to
     * refresh the adapter itself.
     */
    fun changeDelectStyle(delectType: Int) {
        bookMarksWeb.indices.forEach { i ->
            bookMarksWeb[i].setIsDelete(delectType)
        }
    }

    fun getBookMarksWeb(): ArrayList<DeleteBookMark> {
        return bookMarksWeb
    }

    fun getAllVideoInfo() { //开启异步线程
        viewModelScope.launch(Dispatchers.IO) {
            val list = LitePal.findAll(VideoInfoTable::class.java)
            mGetWebVideoInfoMutable.postValue(list)
        }
    }

    /**
     * 删除所有视频网页收藏
     */
    fun deleteAllVideoWebMarks() { //开启异步线程
        viewModelScope.launch(Dispatchers.IO) {
            LitePal.deleteAll(VideoInfoTable::class.java)
            mWebVideoInfoWeb.clear()
            mWebVideoInfoWebDeleted.clear()
            mGetWebVideoInfoMutable.postValue(arrayListOf<VideoInfoTable>())
        }
    }

    /**
     * 按 id 删除视频网页收藏
     */
    fun deleteVideoInfoByUrl(id: Long): Int {
        var pos = -1
        for ((index, deleteVideoInfo) in mWebVideoInfoWeb.withIndex()) {
            if (deleteVideoInfo.mWebVideoInfo != null && deleteVideoInfo.mWebVideoInfo?.id == id) {
                pos = index
                break
            }
        }
        if (pos != -1) {
            mWebVideoInfoWeb.removeAt(pos)
            mWebVideoInfoWebDeleted.removeAt(pos)
        }
        viewModelScope.launch(Dispatchers.IO) {
            LitePal.delete(VideoInfoTable::class.java, id)
        }
        return pos
    }

    //获取IPTV书签列表
    fun getIptvBookMarks() { //开启异步线程
        viewModelScope.launch(Dispatchers.IO) {
            // Stored M3U rows come first, then the Xtream entries, in login order.
            val list = LitePal.where("bookMark = ?", "1").find(M3uBean::class.java)
            // The live streams bookmarked in each Xtream login's channel lists join them, as the
            // entries deleteIptvItem takes (stream and login info set, matched by videoUrl).
            val xtream = IptvXtreamApi.getInstance(AppContextProvider.get())
            xtream.loginInfoList?.forEach { login ->
                xtream.getLiveStreams(login, true, 0, 0)?.forEach { list.add(xtreamBookMark(login, it)) }
            }
            bookMarksIptv.clear()
            bookMarksIptvDeleted.clear()
            list.forEach {
                bookMarksIptv.add(DeleteIptv(it, 0))
                bookMarksIptvDeleted.add(DeleteIptv(it, 1))
            }
            queryIptvBookMarks.postValue(bookMarksIptv)
        }
    }

    /** An Xtream live stream as an IPTV bookmark, with the community and share fields of its stored row. */
    private fun xtreamBookMark(login: LoginInfo, stream: LiveStream): M3uBean {
        val bean = M3uBean()
        bean.title = stream.name
        bean.logo = stream.streamIcon
        bean.videoUrl = IptvXtreamApi.getInstance(AppContextProvider.get()).getUrl(login, stream)
        bean.bookMark = stream.bookmark
        bean.streamInfo = stream
        bean.loginInfo = login
        // The stored row is matched only by the built stream url; with no such row, the community
        // and share fields keep M3uBean's defaults.
        LitePal.where("videoUrl = ?", bean.videoUrl).findFirst(M3uBean::class.java)?.let {
            bean.communityId = it.communityId
            bean.shareStatus = it.shareStatus
            bean.isSubscribeStatus = it.isSubscribeStatus
            bean.sharedCategoryId = it.sharedCategoryId
            bean.sharedCountryCode = it.sharedCountryCode
        }
        return bean
    }

    fun getBookMarksIptv(): ArrayList<DeleteIptv> {
        return bookMarksIptv
    }

    fun getBookMarksIptvDeleted(): ArrayList<DeleteIptv> {
        return bookMarksIptvDeleted
    }

    /**
     * Removes one IPTV bookmark from both aligned lists and returns its index, or -1 when it is
     * not there. Xtream entries are matched by videoUrl, and their bookmark is cleared through
     * updateLiveStream; a stored row with that url only has its bookMark column reset when the
     * entry is subscribed. Other entries are matched by database id, and the bean itself is reset
     * and updated. The try blocks only catch a failure to hand the task to the pool; an exception
     * inside the task is thrown on the pool thread.
     */
    fun deleteIptvItem(m3uBean: M3uBean): Int {
        // IPTV书签数据源
        var pos = -1
        if (m3uBean.streamInfo is LiveStream && m3uBean.loginInfo is LoginInfo) {
            for (i in bookMarksIptv.indices) {
                if (bookMarksIptv[i].m3uBean.videoUrl == m3uBean.videoUrl) {
                    bookMarksIptv.removeAt(i)
                    bookMarksIptvDeleted.removeAt(i)
                    pos = i
                    break
                }
            }
            IptvXtreamApi.getInstance(AppContextProvider.get()).updateLiveStream(
                m3uBean.loginInfo as LoginInfo, (m3uBean.streamInfo as LiveStream).streamId, false
            )
            if (m3uBean.isSubscribeStatus) {
                val executors = ThreadPoolManager.getInstance()
                try {
                    executors.execute {
                        LitePal.where("videoUrl = ?", m3uBean.videoUrl).findFirst(M3uBean::class.java)?.let { row ->
                            row.setToDefault("bookMark")
                            row.update(row.id)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            for (i in bookMarksIptv.indices) {
                if (bookMarksIptv[i].m3uBean.id == m3uBean.id) {
                    bookMarksIptv.removeAt(i)
                    bookMarksIptvDeleted.removeAt(i)
                    pos = i
                    break
                }
            }
            val executors = ThreadPoolManager.getInstance()
            try {
                executors.execute {
                    m3uBean.setToDefault("bookMark")
                    m3uBean.update(m3uBean.id)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A subscribed community entry (communityId > 0) is also unsubscribed on the server; the
        // result is only logged, and the local removal has already happened whatever it is.
        if (m3uBean.isSubscribeStatus && m3uBean.communityId > 0) {
            val observable = IptvCommunityRepository.unSubscribeIptvItem(m3uBean.communityId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = CallbackSubscriber({ value: Any? -> val result = value as Boolean
                Log.d("IptvCommunity", "deleteIptvItem: $result")
            }, { t: Throwable ->
                Log.d("IptvCommunity", "deleteIptvItem: false")
                t.printStackTrace()
            })
            observable.subscribe(observer)
            addSubscribe(observer)
        }
        return pos
    }

    //删除所有IPTV书签
    fun deleteAllIptvBookMarks() {
        val executors = ThreadPoolManager.getInstance()
        try {
            executors.execute {
                LitePal.where("bookMark = ?", "1").find(M3uBean::class.java).forEach { m3uBean ->
                    m3uBean.setToDefault("bookMark")
                    m3uBean.update(m3uBean.id)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This is the same list object, not a copy, so the community ids and the Xtream resets
        // have to be gathered before the clear below empties it.
        val deleteIptvArrayList = bookMarksIptvDeleted
        val communityIdList = arrayListOf<Int>()
        deleteIptvArrayList.forEach { deleteIptv ->
            if (deleteIptv.m3uBean.isSubscribeStatus && deleteIptv.m3uBean.communityId > 0) {
                communityIdList.add(deleteIptv.m3uBean.communityId)
            }
            if (deleteIptv.m3uBean.streamInfo is LiveStream && deleteIptv.m3uBean.loginInfo is LoginInfo) {
                IptvXtreamApi.getInstance(AppContextProvider.get()).updateLiveStream(
                    deleteIptv.m3uBean.loginInfo as LoginInfo,
                    (deleteIptv.m3uBean.streamInfo as LiveStream).streamId,
                    false
                )
            }
        }

        bookMarksIptv.clear()
        bookMarksIptvDeleted.clear()
        Log.d("IptvCommunity", "deleteAllIptvBookMarks communityIdList: ${communityIdList.size}")
        // All subscribed community ids go out in one batch call rather than one request per entry,
        // for example three subscribed entries give one request carrying three ids.
        if (communityIdList.size > 0) {
            val observable = IptvCommunityRepository.unSubscribeIptvItem(communityIdList)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = CallbackSubscriber({ value: Any? -> val result = value as Boolean
                Log.d("IptvCommunity", "deleteAllIptvBookMarks communityIdList result: $result")
            }, { t: Throwable ->
                Log.d("IptvCommunity", "deleteAllIptvBookMarks communityIdList result: false")
                t.printStackTrace()
            })
            observable.subscribe(observer)
            addSubscribe(observer)
        }
    }

    /**
     * The decompressed JSON holds the share's page tree under "webPages". CoroutineTask's import
     * body saves a root entry (currPageId and parentId "-1", the share's creation time) and every
     * titled page with its own id as currPageId, all under data.code, then reloads the list. A
     * null decompression ends the import with nothing saved.
     */
    fun importBookMarkData(data: ImportedBookMarkData) {
        // The CoroutineTask instance is cast to a suspend lambda and runs as this launch's body on
        // Dispatchers.IO.
        viewModelScope.launch(Dispatchers.IO, block = CoroutineTask(this, data, null, 2) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * 通过分享码导入书签
     */
    fun requestBookMarkData(shareCode: String?) {
        val flow1 = BookMarkCodeApi(shareCode).importBookMarkCode()
        // A code that gives no bookmark data, or a failed request, reports an import failure.
        val subscriber = object : ApiSubscriber<ImportedBookMarkData>() {
            override fun onNext(o: Any?) {
                // IMPORT_SUCCESS is posted as soon as the import coroutine is launched, before any
                // rows are saved, so a later null decompression still leaves success reported.
                val data = o as ImportedBookMarkData?
                if (data != null && !TextUtils.isEmpty(data.data)) {
                    importBookMarkData(data)
                    eventLiveData.postValue(WebPageFragment.IMPORT_SUCCESS)
                } else {
                    eventLiveData.postValue(WebPageFragment.IMPORT_FAILURE)
                }
            }

            override fun onError(w: Throwable?) {
                eventLiveData.postValue(WebPageFragment.IMPORT_FAILURE)
            }
        }

        ApiExecutor.execute(flow1, subscriber)
        // Stored after execution starts so that cancelRequestBookMarkData can dispose this
        // subscriber.
        importDisposable = subscriber
    }

    /**
     * 取消请求
     */
    fun cancelRequestBookMarkData() {
        // Disposing an already disposed subscriber is skipped; with no request made yet, nothing
        // happens.
        if (importDisposable != null && !importDisposable!!.isDisposed) {
            importDisposable?.dispose()
        }
    }

    /**
     * A negative category is ignored and nothing is requested. Otherwise it becomes the filter and
     * page 1 is loaded with the current country. If no country is set yet, the request ends at
     * once with STATUS_LOAD_ERROR.
     */
    fun getIptvList(currentCategory: Int) {
        if (currentCategory >= 0) {
            mCurrentCategoryId = currentCategory
            mCurrentQueryPageNum = 1
            getIptvList(mCurrentCountryCode, currentCategory, 1, QUERY_LIMIT)
        }
    }

    private fun getIptvList() {
        mCurrentQueryPageNum = 1
        getIptvList(mCurrentCountryCode, mCurrentCategoryId, 1, QUERY_LIMIT)
    }

    /**
     * An empty or null country is ignored. Otherwise the list restarts at page 1 with the current
     * category, which still gives STATUS_LOAD_ERROR while the category is -1.
     */
    fun getIptvList(currentCountry: String?) {
        if (!TextUtils.isEmpty(currentCountry)) {
            mCurrentCountryCode = currentCountry
            mCurrentQueryPageNum = 1
            getIptvList(currentCountry, mCurrentCategoryId, 1, QUERY_LIMIT)
        }
    }

    fun getIptvListNextPage() {
        // The page counter advances before the request, for example from 1 to 2, and does not move
        // back if the request fails or comes back empty.
        val nextPage = ++mCurrentQueryPageNum
        getIptvList(mCurrentCountryCode, mCurrentCategoryId, nextPage, QUERY_LIMIT)
    }

    fun getIptvList(
        currentCountry: String?,
        currentCategory: Int,
        pageNum: Int,
        pageSize: Int
    ) {
        // Only page 1 drives mCurrentStatus, so a failed or empty later page leaves the screen in
        // its success state. These LiveData writes use value, so callers must be on the main
        // thread.
        if (pageNum == 1) {
            mCurrentStatus.value = STATUS_LOADDING
        }

        if (TextUtils.isEmpty(currentCountry) || currentCategory < 0) {
            if (pageNum == 1) {
                mCurrentStatus.value = STATUS_LOAD_ERROR
            }
            return
        }

        mCurrentCountryCode = currentCountry
        mCurrentCategoryId = currentCategory
        val observable = IptvCommunityRepository.getIptvList(currentCountry, currentCategory, pageNum, pageSize)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CallbackSubscriber({ value: Any? -> val result = value as List<IptvCommunityRepository.IptvItem>?
            if (!result.isNullOrEmpty()) {
                if (pageNum == 1) {
                    mCurrentStatus.value = STATUS_LOAD_SUCCEED
                }
                // Each page replaces the value rather than being appended to it, so observers that
                // page must keep the earlier pages themselves.
                mCommunityDataList.value = result
            } else {
                if (pageNum <= 1) {
                    mCurrentStatus.value = STATUS_LOAD_EMPTY
                }
            }
        }, { t: Throwable ->
            if (pageNum == 1) {
                mCurrentStatus.value = STATUS_LOAD_ERROR
            }
            t.printStackTrace()
        })
        observable.subscribe(observer)
        addSubscribe(observer)
    }

    fun checkStatus() {
        // Without community sharing the screen stays in STATUS_UNLOCK and nothing is fetched.
        if (!IptvApi.hasCommunityShared()) {
            mCurrentStatus.value = STATUS_UNLOCK
            return
        }

        mCurrentStatus.value = STATUS_LOADDING
        // Earlier data, or both filter lists already loaded, lead straight to a page-1 reload with
        // the current filter.
        val list = mCommunityDataList.getValue()
        if (!list.isNullOrEmpty()) {
            getIptvList()
            return
        }

        val list1 = mCommunityCountryList.getValue()
        if (!list1.isNullOrEmpty()) {
            val list2 = mCommunityCategoryList.getValue()
            if (!list2.isNullOrEmpty()) {
                getIptvList()
                return
            }
        }

        // Countries and categories are fetched in parallel, and either one empty or failing sets
        // STATUS_LOAD_ERROR. A success only fills its own LiveData, so the status stays
        // STATUS_LOADDING here.
        val scheduler = Schedulers.io()
        val countryObservable = IptvCommunityRepository.getCommunityCountry().subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
        val countryObserver = CallbackSubscriber({ value: Any? -> val result = value as List<IptvCommunityRepository.Country>?
            if (!result.isNullOrEmpty()) {
                mCommunityCountryList.value = result
            } else {
                mCurrentStatus.value = STATUS_LOAD_ERROR
            }
        }, { t: Throwable ->
            mCurrentStatus.value = STATUS_LOAD_ERROR
            t.printStackTrace()
        })
        countryObservable.subscribe(countryObserver)
        addSubscribe(countryObserver)

        val categoryObservable = IptvCommunityRepository.getCommunityCategory().subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
        val categoryObserver = CallbackSubscriber({ value: Any? -> val result = value as List<IptvCommunityRepository.Category>?
            if (!result.isNullOrEmpty()) {
                mCommunityCategoryList.value = result
            } else {
                mCurrentStatus.value = STATUS_LOAD_ERROR
            }
        }, { t: Throwable ->
            mCurrentStatus.value = STATUS_LOAD_ERROR
            t.printStackTrace()
        })
        categoryObservable.subscribe(categoryObserver)
        addSubscribe(categoryObserver)
    }

    /**
     * The local bookmark is saved only after the server confirms the subscription, and the
     * callback reports success only when both steps succeed.
     */
    fun subscribeIptvItem(iptvItem: IptvCommunityRepository.IptvItem, callback: SubscribeResultCallback) {
        val observable = IptvCommunityRepository.subscribeIptvItem(iptvItem.getId())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CallbackSubscriber({ value: Any? -> val result = value as Boolean
            if (result) {
                if (saveBookmark(iptvItem)) {
                    callback.onSuccess("subscribeIptvItem succeed")
                } else {
                    callback.onFailure("subscribeIptvItem saveBookmark failed")
                }
            } else {
                callback.onFailure("subscribeIptvItem failed")
            }
        }, { t: Throwable ->
            callback.onFailure("subscribeIptvItem throwable")
            t.printStackTrace()
        })
        observable.subscribe(observer)
        addSubscribe(observer)
    }

    /**
     * Matches an existing row by videoUrl and title. A match is marked bookmarked and subscribed
     * under this community id, unless all three fields already agree, and then true is returned
     * whatever the update gives. Without a match, the converted bean is saved with those fields
     * and save's result is returned.
     */
    fun saveBookmark(iptvItem: IptvCommunityRepository.IptvItem): Boolean {
        val m3uBean = iptvItem.toM3uBean()
        val dbData = LitePal.where(
            "videoUrl = ? and title = ? ", m3uBean.videoUrl, m3uBean.title
        ).findFirst(M3uBean::class.java)
        if (dbData != null) {
            if (dbData.bookMark == 1 && dbData.communityId == iptvItem.getId() && dbData.isSubscribeStatus) {
                Log.d("IptvCommunity", "saveBookmark dbData exist")
            } else {
                dbData.communityId = iptvItem.getId()
                dbData.isSubscribeStatus = true
                dbData.bookMark = 1
                Log.d("IptvCommunity", "saveBookmark dbData.update(): " + dbData.update(dbData.id))
            }
            return true
        } else {
            m3uBean.communityId = iptvItem.getId()
            m3uBean.isSubscribeStatus = true
            m3uBean.bookMark = 1
            val isSaved = m3uBean.save()
            Log.d("IptvCommunity", "saveBookmark m3uBean.save(): $isSaved")
            return isSaved
        }
    }

    fun unSubscribeIptvItem(iptvItem: IptvCommunityRepository.IptvItem, callback: SubscribeResultCallback) {
        val observable = IptvCommunityRepository.unSubscribeIptvItem(iptvItem.getId())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CallbackSubscriber({ value: Any? -> val result = value as Boolean
            if (result) {
                if (unSaveBookmark(iptvItem)) {
                    callback.onSuccess("unSubscribeIptvItem succeed")
                } else {
                    callback.onFailure("unSubscribeIptvItem unSaveBookmark failed")
                }
            } else {
                callback.onFailure("unSubscribeIptvItem failed")
            }
        }, { t: Throwable ->
            callback.onFailure("unSubscribeIptvItem throwable")
            t.printStackTrace()
        })
        observable.subscribe(observer)
        addSubscribe(observer)
    }

    /**
     * Looks the row up by videoUrl, the bean's communityId and bookmark 1, and resets its
     * subscribe and bookmark columns. It returns true whether or not a row matched.
     */
    fun unSaveBookmark(iptvItem: IptvCommunityRepository.IptvItem): Boolean {
        val m3uBean = iptvItem.toM3uBean()
        val dbData = LitePal.where(
            "videoUrl = ? and communityId = ? and bookmark = ? ",
            m3uBean.videoUrl,
            m3uBean.communityId.toString(),
            "1"
        ).findFirst(M3uBean::class.java)
        if (dbData != null) {
            dbData.setToDefault("subscribeStatus")
            dbData.setToDefault("bookMark")
            Log.d("IptvCommunity", "unSaveBookmark dbData.update(): " + dbData.update(dbData.id))
        } else {
            Log.d("IptvCommunity", "unSaveBookmark dbData == null")
        }
        return true
    }

    /**
     * A failed request posts -1 to mUnShareResult; otherwise the returned code goes through
     * onUnShareResult.
     */
    fun unShareIptvCommunity(m3uBean: M3uBean) {
        val observable = IptvCommunityRepository.unShareIptvItem(m3uBean)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CallbackSubscriber({ value: Any? -> onUnShareResult(this, m3uBean, value as Int?)
        }, { t: Throwable ->
            mUnShareResult.value = -1
            t.printStackTrace()
        })
        observable.subscribe(observer)
        addSubscribe(observer)
    }

    companion object {
        /**
         * The body of unShareIptvCommunity's success callback (ActionDispatcher's case 0 runs it
         * too): the raw code is posted, and local changes are made only for 100000.
         */
        @JvmStatic
        fun onUnShareResult(viewModel: BookMarkViewModel, m3uBean: M3uBean, result: Int?) {
            viewModel.mUnShareResult.value = result
            if (result != null && result == 100000) {
                // The share status is reset on the in-memory bean before the stored data changes.
                // An Xtream-backed bean (streamInfo set) has its stored share row deleted, matched
                // by url, community id and shareStatus 1. Any other bean keeps its row, but with
                // the community, share and subscribe fields reset.
                m3uBean.setShareStatus(0)
                if (m3uBean.streamInfo != null) {
                    val dbData = LitePal.where(
                        "videoUrl = ? and communityId = ? and shareStatus = ? ",
                        m3uBean.videoUrl,
                        m3uBean.communityId.toString(),
                        "1"
                    ).findFirst(M3uBean::class.java)
                    if (dbData != null) {
                        Log.d("IptvCommunity", "unShareIptvCommunity mIsCurrentIptvXtream: true, dbData.delete(): " + dbData.delete())
                    } else {
                        Log.d("IptvCommunity", "unShareIptvCommunity mIsCurrentIptvXtream: true, dbData == null")
                    }
                } else {
                    m3uBean.setToDefault("communityId")
                    m3uBean.setToDefault("shareStatus")
                    m3uBean.setToDefault("subscribeStatus")
                    Log.d("IptvCommunity", "unShareIptvCommunity mIsCurrentIptvXtream: false, m3uBean.update(): " + m3uBean.update(m3uBean.id))
                }
            }
        }

        /**
         * The error callbacks of subscribeIptvItem and unSubscribeIptvItem in the form that reports
         * through a Callback6 (BookmarkErrorHandler runs them): the failure is reported, then printed.
         */
        @JvmStatic
        fun onSubscribeError(callback: Callback6, error: Throwable) {
            callback.onDone("subscribeIptvItem throwable")
            error.printStackTrace()
        }

        /**
         * Same as onSubscribeError, with the unsubscribe message.
         */
        @JvmStatic
        fun onUnsubscribeError(callback: Callback6, error: Throwable) {
            callback.onDone("unSubscribeIptvItem throwable")
            error.printStackTrace()
        }
    }
}
