/*
 * Manages the stored play sources listed on a preferences screen. Each edit looks up the source by
 * domain in DataHub, changes and saves it on Dispatchers.IO, then re-reads all sources into
 * mSourceListData. Removal only flags a source as deleted rather than erasing it.
 * updateSourceItemEnable saves the switch state without posting a new list.
 */
package com.ralsadex.browser.portal.home.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.browser.model.data.kotlin.PlaySourceItem
import com.ralsadex.common.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DataHub
import unnamed.HistoryMapper
import unnamed.ServiceLocator3
import unnamed.ServiceLocator2

class SourcePreferencesViewModel(application: Application) : BaseViewModel(application) {
    var mSourceListData: MutableLiveData<MutableList<PlaySourceItem?>?> = MutableLiveData<MutableList<PlaySourceItem?>?>()
    val mMiddleWareApi: MiddleWareApi by lazy { ServiceLocator3.get(MiddleWareApi::class.java) }

    fun loadSourceList() {
        viewModelScope.launch(Dispatchers.IO) {
            // updateSourceList reads storage synchronously, so here it is only called from IO
            // coroutines.
            updateSourceList()
        }
    }

    fun removeSourceItem(item: PlaySourceItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Removal is a soft delete: the stored source is flagged isDeleted and saved. An
            // unknown domain only writes a log line.
            val found = DataHub.findPlaySourceByDomain(item.domain)
            if (found == null) {
                Log.d("PlaySourceModel", "setPlaySourceDeleted: getPlaySourceOfDomain == null")
            } else {
                found.isDeleted = true
                found.save()
            }
            // The list is reposted even when no source matched.
            updateSourceList()
        }
    }

    fun reportPlaySourceInfo() {
        // Runs on IO and ignores whatever the API call returns.
        viewModelScope.launch(Dispatchers.IO) { mMiddleWareApi.getPlaySourceInfo() }
    }

    fun updateSourceItem(domain: String, isEnable: Boolean, filterType: String, searchUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The domain is looked up; with no match only a log line is written, and the list is
            // refreshed either way.
            val found = DataHub.findPlaySourceByDomain(domain)
            if (found == null) {
                Log.d("PlaySourceModel", "update: null")
            } else {
                found.isEnabled = isEnable
                found.searchPath = searchUrl
                found.filterType = filterType
                found.save()
            }
            updateSourceList()
        }
    }

    fun updateSourceItemEnable(domain: String, isEnable: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val found = DataHub.findPlaySourceByDomain(domain)
            // Unlike updateSourceItem, this posts no new list, so observers are not told of the
            // change.
            if (found == null) {
                Log.d("PlaySourceModel", "updateSwitchState: null")
            } else {
                found.isEnabled = isEnable
                found.save()
            }
        }
    }

    /**
     * Always posts a fresh ArrayList, which is empty when DataHub returns null or nothing.
     * Observers never receive null from here, and postValue lets this run on any thread.
     */
    fun updateSourceList() {
        ServiceLocator2.getInstance().getIoExecutor()
        val list = DataHub.getPlaySources() as MutableList<PlaySourceItem?>?
        if (list == null || list.isEmpty()) {
            mSourceListData.postValue(ArrayList<PlaySourceItem?>())
        } else {
            mSourceListData.postValue(ArrayList<PlaySourceItem?>(list))
        }
    }
}
