/*
 * Loads and clears the most-visited site list through the history mapper on Dispatchers.IO. Each
 * result is posted into mMostVisitedList for observers.
 */
package com.ralsadex.browser.portal.home.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralsadex.common.mvvm.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem
import unnamed.CoroutineTask
import unnamed.ServiceLocator2
import unnamed.SettingsChangeNotifier

class MostVisitedViewModel(application: Application) : BaseViewModel(application) {
    val mMostVisitedList: MutableLiveData<List<MostVisitedItem>> = MutableLiveData<List<MostVisitedItem>>()

    fun deleteAllMostVisitedItem() {
        viewModelScope.launch(Dispatchers.IO) {
            // After deleting, the list is read back from the database and posted, so observers see
            // the emptied state. notifyChanged(2) is sent only after both steps.
            ServiceLocator2.getInstance().historyMapper.deleteAllMostVisitedSite()
            mMostVisitedList.postValue(ServiceLocator2.getInstance().historyMapper.getMostVisitedListFromDB())
            SettingsChangeNotifier.getInstance().notifyChanged(2)
        }
    }

    fun deleteMostVisitedItem(url: String) {
        viewModelScope.launch(Dispatchers.IO, block = CoroutineTask(url, this, null, 20) as suspend CoroutineScope.() -> Unit)
    }

    fun loadMostVisitedList() {
        viewModelScope.launch(Dispatchers.IO) { mMostVisitedList.postValue(ServiceLocator2.getInstance().historyMapper.getMostVisitedListFromDB()) }
    }
}
