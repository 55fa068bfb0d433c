/*
 * Picks one of two jobs by mode. Mode 0 queries the root bookmarks with LitePal and the current
 * user's favourites, then hands both lists and param to BookmarkResultTask on the main dispatcher.
 * Any other mode runs PlayVideoTask with param on the IO dispatcher. The viewModel must be the
 * type that the chosen mode casts to.
 */
package unnamed

import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel
import com.ralsadex.browser.model.data.BookmarkFromImport
import com.ralsadex.browser.portal.browse.viewmodel.PlayVideoViewModel
import com.ralsadex.common.mvvm.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class BookmarkLoaderCoroutine(
    private val viewModel: BaseViewModel,
    private val param: Int,
    private val mode: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode){
            0 -> {
                // Pairing mode 0 with anything other than a BookMarkViewModel throws
                // ClassCastException here, before any query runs.
                val vm = viewModel as BookMarkViewModel

                DataManager.getInstance().getBookmarkHelper()
                // Root entries are the rows whose parentId column is "-1", sorted newest first by
                // date.
                val rootList = LitePal.where("parentId=?", "-1")
                    .order("date DESC")
                    .find(BookmarkFromImport::class.java)
                LogWriter.log("explorer_oversea", 4, "root  directory size = " + rootList.size)
                Logger2.print("getWebBookMarks *** " + rootList.size)

                DataManager.getInstance().getBookmarkHelper()
                val favouriteList = BookmarkHelper.findByUserId(vm.userID)
                Logger2.print("WebPageFragment:$favouriteList")

                // Both queries run on the caller's dispatcher; only the result task is moved to
                // Main.
                withContext(Dispatchers.Main, BookmarkResultTask(vm, rootList, favouriteList, param, null))
            }
            else -> {
                withContext(Dispatchers.IO, PlayVideoTask(viewModel as PlayVideoViewModel, param, null))
            }
        }
    }
}
