/*
 * Deletes one user's stored data. One method clears the web video info store and the view model's
 * two web video info lists. The other deletes that user's bookmarks and history, then switches to
 * the main dispatcher.
 */
package unnamed

import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel
import com.ralsadex.browser.model.data.Bookmark
import org.litepal.LitePal

class BookmarkClearCoroutine(private val viewModel: BookMarkViewModel) {

    suspend fun clearWebVideoInfo() {
        ServiceLocator2.getInstance().webVideoInfoStore.clearData(viewModel.getUserID())

        viewModel.getMWebVideoInfoWeb().clear()
        viewModel.getMWebVideoInfoWebDeleted().clear()
    }

    suspend fun deleteBookmarks() {
        val webHistoryBean = ServiceLocator2.getInstance().historyStore
        val bookmarkNum = LitePal.deleteAll(Bookmark::class.java, "userid = ?", viewModel.getUserID())
        Logger2.d("explorer_oversea", 4, "Delete $bookmarkNum bookmark")

        ServiceLocator2.getInstance().historyStore.deleteByUser(viewModel.getUserID())
        // Switches to the main dispatcher only after the bookmark and history deletions have been
        // issued.
        CoroutineBuilders.withContext(MainDispatcher.dispatcher, DeleteImportTask(viewModel, null, 1))
    }
}
