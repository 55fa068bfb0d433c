/*
 * Loads IPTV entries flagged as bookmarks from LitePal on the IO dispatcher and posts them to
 * queryIptvBookMarks for observers. Single entries are deleted through M3uRepository, and all
 * entries through a task on that repository's executor. bookMarksIptv and bookMarksIptvDeleted are
 * kept index-aligned, so one delete removes the same index from both.
 */
package com.ralsadex.browser.iptv.fragment.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.viewModelScope

import core.app.browser.data.DataManager
import core.app.browser.manager.iptv.DeleteAllBookMarksTask
import core.app.browser.manager.iptv.M3uRepository
import core.app.browser.manager.iptv.ResultCallback
import core.app.common.livedata.StateLiveData

import com.ralsadex.browser.model.data.DeleteIptv
import com.ralsadex.browser.model.data.M3uBean
import com.ralsadex.common.mvvm.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.ArrayList

import org.litepal.LitePal

class FavoriteIptvViewModel(application:Application): BaseViewModel(application) {

    var queryIptvBookMarks: StateLiveData<List<M3uBean>> = StateLiveData()

    var isDeleteStatus = false

    val bookMarksIptvDeleted: MutableList<DeleteIptv> = ArrayList()
    val bookMarksIptv:MutableList<DeleteIptv> = ArrayList()

    fun getIptvBookMarks() {
        viewModelScope.launch(Dispatchers.IO) {
            // The bookmark store is obtained before IPTV bookmarks are read from LitePal
            DataManager.getInstance().bookmarkDao()
            // Only rows whose bookMark column equals "1" are returned. postValue is used because
            // this runs off the main thread.
            queryIptvBookMarks.postValue(
                LitePal.where("bookMark = ?", "1").find(M3uBean::class.java)
            )
        }
    }


    /**
     * 删除单个项目
     */
    fun deleteIptvItem(id:Long) {
        try {
            // The stored row is deleted first, so if this throws, both in-memory lists stay
            // unchanged.
            M3uRepository.getInstance().deleteM3uBeanById(id)
            // The size is captured once. This works because the loop breaks right after its first
            // removal.
            val size = bookMarksIptv.size
            for (i in 0 until size) {
                if (bookMarksIptv[i].m3uBean.id == id) {
                    bookMarksIptv.removeAt(i)
                    // This removes the same index as in bookMarksIptv. An out-of-range index here
                    // throws, and the catch below handles it.
                    bookMarksIptvDeleted.removeAt(i)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 删除所有项目
     */
    fun deleteAllIptvBookMarks() {
        val repository = M3uRepository.getInstance()
        val callback = ResultCallback<Int> {
            Log.d("explorer_oversea", "accept: deleteM3uBeanByBookMark *--- $it")
        }
        try {
            // The callback only logs the deleted count. Neither the in-memory lists nor
            // queryIptvBookMarks are updated here.
            repository.executor.execute(DeleteAllBookMarksTask(callback))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
