package com.ralsadex.browser.portal.home.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ralsadex.common.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ArityFunction
import unnamed.HistoryMapper
import unnamed.ServiceLocator2

/**
 * Each action runs in an IO coroutine tied to this ViewModel, and the mapper is looked up on every
 * call.
 */
class MostVisitedViewModel(application: Application) : BaseViewModel(application) {
    val mMostVisitedList: ArityFunction<Any?> = ArityFunction<Any?>(0)

    fun deleteAllMostVisitedItem() {
        viewModelScope.launch(Dispatchers.IO) { ServiceLocator2.getInstance().historyMapper.deleteAllMostVisitedSite() }
    }

    fun deleteMostVisitedItem(url: String) {
        viewModelScope.launch(Dispatchers.IO) { ServiceLocator2.getInstance().historyMapper.deleteMostVisitedSite(url) }
    }

    fun loadMostVisitedList() {
        viewModelScope.launch(Dispatchers.IO) { ServiceLocator2.getInstance().historyMapper.getMostVisitedListFromDB() }
    }
}
