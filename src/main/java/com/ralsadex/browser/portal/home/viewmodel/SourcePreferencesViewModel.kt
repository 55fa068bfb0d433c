package com.ralsadex.browser.portal.home.viewmodel

import android.app.Application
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

    /**
     * Reload and publish run in one coroutine, so the posted list reflects the fresh load.
     */
    fun loadSourceList() {
        viewModelScope.launch(Dispatchers.IO) {
            DataHub.loadPlaySources()
            updateSourceList()
        }
    }

    fun removeSourceItem(item: PlaySourceItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // If no mapper is found, the delete is skipped but the sources still reload. The
            // published list is not reposted here.
            ServiceLocator2.getInstance().historyMapper?.deletePlaySource(item.domain)
            DataHub.loadPlaySources()
        }
    }

    fun reportPlaySourceInfo() {
        viewModelScope.launch(Dispatchers.IO) { mMiddleWareApi.getPlaySourceInfo() }
    }

    fun updateSourceItem(domain: String, isEnable: Boolean, filterType: String, searchUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            ServiceLocator2.getInstance().historyMapper?.updatePlaySource(domain, isEnable, filterType, searchUrl)
            DataHub.loadPlaySources()
        }
    }

    /**
     * Unlike the other updates, this one does not reload the sources.
     */
    fun updateSourceItemEnable(domain: String, isEnable: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            ServiceLocator2.getInstance().historyMapper?.updatePlaySourceSwitchState(domain, isEnable)
        }
    }

    /**
     * Posts a copy, so later changes to the source list do not alter the published one. Null or
     * empty gives a new empty list.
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
