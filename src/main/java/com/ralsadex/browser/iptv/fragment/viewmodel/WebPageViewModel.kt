/*
 * Loads the current user's web bookmarks through the ServiceLocator2 repository and posts them to
 * queryWebBookMarks. Deletes use the userID captured at load time. bookMarksWeb and
 * bookMarksWebDeleted are trimmed at the same index, so they must stay aligned.
 */
package com.ralsadex.browser.iptv.fragment.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import core.app.browser.thread.ThreadPoolManager
import core.app.common.livedata.StateLiveData

import com.ralsadex.browser.model.data.Bookmark
import com.ralsadex.browser.model.data.DeleteBookMark
import com.ralsadex.common.mvvm.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ServiceLocator2

import java.util.ArrayList

class WebPageViewModel(application: Application): BaseViewModel(application)  {
    var queryWebBookMarks: StateLiveData<List<Bookmark>> = StateLiveData()

    private var userID: String? = null

    val bookMarksWebDeleted: MutableList<DeleteBookMark> = ArrayList()
    val bookMarksWeb: MutableList<DeleteBookMark> = ArrayList()
    var isDeleteStatus = false

    fun getWebBookMarks() {
        viewModelScope.launch(Dispatchers.IO) {
            // This is set on the IO thread and later read by both delete methods. Until the first
            // load, it is null.
            userID = ServiceLocator2.getInstance().accountManager.userId
            queryWebBookMarks.postValue(
                ServiceLocator2.getInstance().bookmarkRepository.queryBookmarks(userID)
            )
        }
    }

    /**
     * web删除单个项目
     */
    fun deleteWebItem(url: String) {
        try {
            // If the repository delete throws, the list trimming below is skipped.
            ServiceLocator2.getInstance().bookmarkRepository.deleteBookmark(userID, url)
            val size = bookMarksWeb.size
            for (i in 0 until size) {
                // Entries are matched by URL, and only the first match is removed from each list.
                if (bookMarksWeb[i].bookmark.url == url) {
                    bookMarksWeb.removeAt(i)
                    bookMarksWebDeleted.removeAt(i)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * web删除所有项目
     */
    fun deleteAllWebBookMarks() {
        // This runs on ThreadPoolManager rather than viewModelScope, so it is not tied to this
        // view model's scope. The in-memory lists are not cleared.
        ThreadPoolManager.getInstance().execute {
            ServiceLocator2.getInstance().bookmarkRepository.deleteAllBookmarks(userID)
        }
    }

}
