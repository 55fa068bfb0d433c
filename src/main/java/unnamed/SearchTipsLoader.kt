/*
 * Gathers search tips for a token. requestSearchTips runs on the IO dispatcher and local tips run
 * in the given scope, both alongside generating the downloader tip. The list then holds the
 * downloader tip if any, then local tips, then requested tips. Config tips are added before it is
 * posted to LiveData.
 */
package unnamed

import android.content.Context
import com.ralsadex.browser.model.data.search.SearchTipsItemData
import com.ralsadex.browser.portal.home.viewmodel.SearchForKeywordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class SearchTipsLoader(
    private val model: SearchForKeywordViewModel,
    private val tipRoot: Context,
    private val token: String,
    private val mode: Int)
{
    suspend fun loadTips(scope: CoroutineScope)
    {
        val contextTips = scope.async(Dispatchers.IO) { model.requestSearchTips(tipRoot, token, mode) }
        val keywordTips = scope.async { model.getLocalTips(token) }

        // generate downloader tip
        val downloaderTip : SearchTipsItemData? = model.generateDownloaderTip(tipRoot, token)

        val loaded: Collection<SearchTipsItemData> = keywordTips.await()
        // Awaiting here rethrows any exception from either async block.
        val combined = loaded + contextTips.await()

        val newList = ArrayList<SearchTipsItemData>()
        if (downloaderTip != null) {
            newList.add(downloaderTip)
        }
        newList.addAll(combined)

        // suggest config
        model.addConfigToTips(newList, token)

        // postValue hands the list to the main thread, so this can be called from a background
        // dispatcher.
        model.getSearchKeywordTipsLiveData().postValue(newList)
    }
}
