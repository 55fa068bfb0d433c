/*
 * Suspend helpers that each run one loading or setup step on a chosen dispatcher. Store, ad-block
 * rule and DRM setup run on IO. Message and start-data preparation run on Default. Data loaded in
 * the caller's context is handed to UI objects on Main. The methods share no state: each receives
 * its target as a parameter, and none depends on another having run first.
 */
package unnamed

import com.ralsadex.browser.MainApplication
import com.ralsadex.browser.model.data.AdBlock
import com.ralsadex.browser.model.data.VideoDetect
import com.ralsadex.browser.portal.browse.activity.PlayNetflixActivity
import com.ralsadex.browser.portal.browse.activity.PlayWebVideoActivity
import com.ralsadex.browser.portal.browse.viewmodel.PlayCapyVideoViewModel
import com.ralsadex.browser.portal.home.activity.StartActivity
import com.ralsadex.browser.portal.home.fragment.VideoDetectListFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class PlayerWorkTask {

    /**
     * @return preferences 的内容，取不到时为空 Map
     */
    public suspend fun readPreferences(dataStoreHolder: DataStoreHolder): Any {
        // firstOrNull reads only the first snapshot of the data flow and then stops collecting; a
        // flow that ends without emitting falls through to the empty map.
        return dataStoreHolder.dataStore.delegate.data.firstOrNull()?.asMap() ?: emptyMap<Any, Any>()
    }

    public suspend fun loadAppDataStore(app: MainApplication) {
        withContext(Dispatchers.IO){
            EmbeddedDataUtils.initAppDataStore(app)
        }
    }

    public suspend fun loadFileStore(file: File) {
        withContext(Dispatchers.IO){
            EmbeddedDataUtils.initFileStore(file)
        }
    }

    public suspend fun loadVideoDetectSources(videoDetactLoader: ConfigHolder) {
        // The query runs in the caller's coroutine context; only the hand-off to the loader is
        // switched to Main.
        val mostVisited = AppDataUtils.findAllMostVisited()
        withContext(Dispatchers.Main) {
            videoDetactLoader.run(mostVisited)
        }
    }

    public suspend fun collectFieUrls(list: List<AdBlock>) {
        val blocks = list.filterNotNull()
        // Blocks without a fieUrl are dropped, so three blocks with one missing URL pass two URLs
        // on, and the list may be empty.
        val fieUrls = blocks.mapNotNull { it.fieUrl }
        withContext(Dispatchers.IO) {
            AdBlockRuleLoader.load(fieUrls)
        }
    }

    public suspend fun fetchMeasurement(playerManager: MeasurementManagerWrapper): Any? {
        // There is no dispatcher switch here, so the fetch runs wherever the caller's coroutine is
        // running.
        return playerManager.manager.fetch()
    }

    public suspend fun collectWebUrl(webVideoVM: PlayCapyVideoViewModel) {
        // flowOn moves only the upstream loading to IO; collect and handleVideoSrc still run in
        // the caller's context, once per emitted source.
        RepositoryManager.getInstance().videoRepository
            .loadVideoSrc(webVideoVM.webUrl, true)
            .flowOn(Dispatchers.IO)
            .collect {
                webVideoVM.handleVideoSrc(it)
            }
    }

    public suspend fun initNetflix(playNetflixActivity: PlayNetflixActivity) {
        withContext(Dispatchers.IO) {
            KktvDrmInitializer(playNetflixActivity.app).initialize()
        }
    }

    public suspend fun loadBookmarkState(playVideoActivity: PlayWebVideoActivity) {
        // The lookup runs in the caller's context, and both activity fields are set before the
        // switch to Main.
        playVideoActivity.mVideoInfoTable = playVideoActivity.mViewModel.getBookMarkByUrl(playVideoActivity.mViewModel.mVideoUrl)
        // The video counts as bookmarked exactly when a bookmark record was found for its URL.
        playVideoActivity.mIsBookMarked = playVideoActivity.mVideoInfoTable != null

        withContext(Dispatchers.Main) {
            // Only the status update is moved to Main, after the fields above are assigned.
            playVideoActivity.setBookMarkStatus(false)
        }
    }

    public suspend fun loadWebMessages(msgManager: WebMessageManager) {
        withContext(Dispatchers.Default) {
            msgManager.runAllWebMessageManagerInit()
        }
    }

    public suspend fun loadStartActivity(startActivity: StartActivity) {
        withContext(Dispatchers.Default) {
            startActivity.prepareStartData()
        }
    }

    public suspend fun loadVideoDetects(videoListFrag: VideoDetectListFragment) {
        val detectedVideos = LitePal.findAll(VideoDetect::class.java)
        // When nothing is stored, the loader is never run and the fragment is left untouched.
        if (detectedVideos.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                videoListFrag.pageManagerWrapperLoader.run(detectedVideos)
            }
        }
    }


}
