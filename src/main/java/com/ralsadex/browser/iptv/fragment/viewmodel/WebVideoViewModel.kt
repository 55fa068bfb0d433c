/*
 * Queries and deletes the current user's saved web video info through videoInfoStore, posting
 * results to two StateLiveData fields. mWebVideoInfoWeb and mWebVideoInfoWebDeleted are kept
 * index-aligned. Delete-all clears both after the store delete. A single delete trims both lists
 * before launching the store delete.
 */
package com.ralsadex.browser.iptv.fragment.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import core.app.common.livedata.StateLiveData

import com.ralsadex.browser.model.data.kotlin.DeleteWebVideoInfo
import com.ralsadex.browser.model.data.kotlin.VideoInfoTable
import com.ralsadex.common.mvvm.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ServiceLocator2

import java.util.ArrayList

class WebVideoViewModel(application: Application): BaseViewModel(application) {

    var mGetWebVideoInfoMutable: StateLiveData<List<VideoInfoTable>> = StateLiveData()        // 获取web视频
    var mDeleteAllVideoInfoMutable: StateLiveData<Int> = StateLiveData()       // 删除web视频

    val mWebVideoInfoWebDeleted: MutableList<DeleteWebVideoInfo> = ArrayList()
    val mWebVideoInfoWeb: MutableList<DeleteWebVideoInfo> = ArrayList()

    /**
     * This is resolved once, on first use, and then reused for the view model's lifetime. A null
     * user id becomes "".
     */
    private val mUserId by lazy {
        ServiceLocator2.getInstance().accountManager.userId ?: ""
    }

    fun getAllVideoInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            mGetWebVideoInfoMutable.postValue(ServiceLocator2.getInstance().videoInfoStore.queryAllVideoInfo(mUserId))
        }
    }

    fun deleteAllVideoWebMarks() {
        viewModelScope.launch(Dispatchers.IO) {
            // The returned count is posted after both lists are cleared on the IO thread.
            val deleteVideoInfo = ServiceLocator2.getInstance().videoInfoStore.deleteAllVideoInfo(mUserId)
            mWebVideoInfoWeb.clear()
            mWebVideoInfoWebDeleted.clear()
            mDeleteAllVideoInfoMutable.postValue(deleteVideoInfo)
        }
    }

    fun deleteVideoInfoByUrl(id:Long) {
        // The lists are trimmed synchronously before the background store delete, so they change
        // even if that delete later fails. Entries with a null mWebVideoInfo never match.
        val size = mWebVideoInfoWeb.size
        for (i in 0 until size) {
            val videoInfo = mWebVideoInfoWeb[i].mWebVideoInfo
            if (videoInfo != null && videoInfo.id == id) {
                mWebVideoInfoWeb.removeAt(i)
                mWebVideoInfoWebDeleted.removeAt(i)
                break
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The id is passed as text, so 42 becomes "42".
            ServiceLocator2.getInstance().videoInfoStore.deleteVideoInfoById(mUserId, id.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This cancels viewModelScope after the base teardown, stopping any pending IO launches.
        viewModelScope.cancel()
    }
}
