/*
 * Backs a history screen with four tabs: web pages, web videos, podcasts and IPTV. It loads each
 * list on Dispatchers.IO from the history mapper and posts it to a per-tab SingleLiveEvent, and it
 * deletes single entries or a whole tab. mFocusFlag holds the fragment name in focus and selects
 * both what deleteAll clears and which tab type analytics report. The analytics helpers keep a
 * local record count per tab and the last tab logged. This lets tab-shown events fire once per
 * change and lets delete events carry tab and count parameters.
 */
package com.ralsadex.browser.portal.home.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.ralsadex.browser.model.data.BrowseHistory
import com.ralsadex.browser.model.data.history.IHistory
import com.ralsadex.browser.model.data.history.IptvHistory
import com.ralsadex.browser.model.data.history.PodcastHistory
import com.ralsadex.browser.model.data.history.WebVideoPlayHistory
import com.ralsadex.common.mvvm.BaseViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.FirebaseAnalyticsHelper
import unnamed.ServiceLocator2
import unnamed.SingleLiveEvent

class HistoryViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved on first use, so the service locator must be ready before any load or delete call.
     */
    val mHistoryModel by lazy { ServiceLocator2.getInstance().historyMapper }
    val mWebPageHistoryLiveData: SingleLiveEvent<List<BrowseHistory>> = SingleLiveEvent<List<BrowseHistory>>()
    val mWebVideoHistoryLiveData: SingleLiveEvent<List<WebVideoPlayHistory>> = SingleLiveEvent<List<WebVideoPlayHistory>>()
    val mPodcastHistoryLiveData: SingleLiveEvent<List<PodcastHistory>> = SingleLiveEvent<List<PodcastHistory>>()
    val mIptvHistoryLiveData: SingleLiveEvent<List<IptvHistory>> = SingleLiveEvent<List<IptvHistory>>()
    /**
     * Must be one of the four fragment names matched in deleteAll and getCurrentTabType. Any other
     * value makes deleteAll do nothing and reports as the web page tab.
     */
    var mFocusFlag: String = "WebPageHistoryFragment"
    /**
     * Fed by noticeHistoryCleared through setValue, so that call belongs on the main thread.
     */
    val mTabHistoryClearedLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    /**
     * Every tab starts at zero. Counts are set through updateTabRecordCount and lowered or zeroed
     * by the delete reports.
     */
    private val tabRecordCounts = mutableMapOf<String, Int>(
        TAB_WEB_PAGE to 0,
        TAB_WEB_VIDEO to 0,
        TAB_PODCAST to 0,
        TAB_IPTV to 0
    )

    private var lastShownTab: String? = null  // for EVENT_SHOW_HISTORY_TAB source tracking

    var userID: String

    init {
        ServiceLocator2.getInstance().getAccountManager()
        userID = "unknown"
    }

    fun deleteAll() {
        // Each branch launches its own IO coroutine and returns at once. No list is posted here,
        // so a tab must be loaded again to show the cleared state.
        when (mFocusFlag) {
            "WebPageHistoryFragment" -> {
                viewModelScope.launch(Dispatchers.IO) { mHistoryModel.clearAllWebPageHistory() }
            }

            "PodcastHistoryFragment" -> {
                viewModelScope.launch(Dispatchers.IO) { mHistoryModel.clearAllPodcastHistory() }
            }

            "IptvHistoryFragment" -> {
                viewModelScope.launch(Dispatchers.IO) { mHistoryModel.clearIptvHistory() }
            }

            "WebVideoHistoryFragment" -> {
                viewModelScope.launch(Dispatchers.IO) { mHistoryModel.clearWebVideoHistory() }
            }
        }
    }

    fun deleteIptvHistory(id: Long) {
        viewModelScope.launch(Dispatchers.IO) { mHistoryModel.deleteIptvById(id) }
    }

    /**
     * Web page entries are matched by URL, title and date together rather than by an id.
     */
    fun deleteItem(url: String?, title: String?, date: Long) {
        viewModelScope.launch(Dispatchers.IO) { mHistoryModel.deleteHistoryItemByUrlAndTitleAndDate(url, title, date) }
    }

    fun deletePodcastHistory(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            mHistoryModel.deletePodcastHistoryById(id)
        }
    }

    fun deleteWebVideoHistory(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            mHistoryModel.deleteWebVideoById(id)
        }
    }

    fun getAllHistoryByUserId() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread. Observers receive the list
            // on the main thread. The same pattern holds for the other three loaders.
            mWebPageHistoryLiveData.postValue(mHistoryModel.getAllHistoryByUserIdSuspend())
        }
    }

    fun getIptvHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            mIptvHistoryLiveData.postValue(mHistoryModel.getIptvHistorySuspend())
        }
    }

    fun getPodcastHistoryByUserId() {
        viewModelScope.launch(Dispatchers.IO) {
            mPodcastHistoryLiveData.postValue(mHistoryModel.getPodcastsHistorySuspend())
        }
    }

    fun getWebVideoHistoryByUserId() {
        viewModelScope.launch(Dispatchers.IO) {
            mWebVideoHistoryLiveData.postValue(mHistoryModel.getWebVideoHistorySuspend())
        }
    }

    /**
     * Buckets entries by local calendar day, keyed as yyyy-MM-dd in the default time zone.
     * LinkedHashMap keeps days in the order they first appear, and each day's list keeps input
     * order. So a newest-first input gives newest-first groups.
     */
    fun groupTimestampsByDay(timestampList: List<BrowseHistory>): LinkedHashMap<String, MutableList<BrowseHistory>> {
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val groupedTimestamps = LinkedHashMap<String, MutableList<BrowseHistory>>()
        for (bean: BrowseHistory in timestampList) {
            val datePart = sdf.format(Date(bean.getDate()))
            groupedTimestamps.getOrPut(datePart) { mutableListOf() }.add(bean)
        }
        return groupedTimestamps
    }

    /**
     * Same day grouping as above, applied to any IHistory type so every tab can share it.
     */
    fun groupByDay(timestampList: List<IHistory>): LinkedHashMap<String, MutableList<IHistory>> {
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val groupedTimestamps = LinkedHashMap<String, MutableList<IHistory>>()
        for (bean: IHistory in timestampList) {
            val datePart = sdf.format(Date(bean.getDate()))
            groupedTimestamps.getOrPut(datePart) { mutableListOf() }.add(bean)
        }
        return groupedTimestamps
    }

    fun noticeHistoryCleared() {
        mTabHistoryClearedLiveData.setValue(true)
    }

    // ---------- Analytics helpers ----------

    /** Update the record count for a tab. */
    fun updateTabRecordCount(tabType: String, count: Int) {
        tabRecordCounts[tabType] = count
    }

    /** Report EVENT_SHOW_HISTORY_TAB - fire only when tab actually changes. */
    fun reportHistoryTabShown(tabType: String) {
        // Logs only when tabType is the tab in focus and differs from the last one logged, so
        // repeated calls for one tab do nothing. The first log reports app_home as its source.
        if (getCurrentTabType() == tabType && lastShownTab != tabType) {
            FirebaseAnalyticsHelper.getInstance().logEventWithParams(EVENT_SHOW_HISTORY_TAB, Bundle().apply {
                putString("tab_type", tabType)
                putString("source_tab", lastShownTab ?: SOURCE_APP_HOME)
            })
            lastShownTab = tabType
        }
    }

    /** Report EVENT_CLICK_HISTORY_ITEM_DELETE for a specific item. */
    fun reportHistoryItemDelete(tabType: String, recordIndex: Int) {
        FirebaseAnalyticsHelper.getInstance().logEventWithParams(EVENT_CLICK_HISTORY_ITEM_DELETE, Bundle().apply {
            putString("tab_type", tabType)
            putInt("record_index", recordIndex)
        })
        // update local count
        val cur = tabRecordCounts[tabType] ?: 0
        // The count never drops below zero. An unknown tab type reads as 0 and is left unset.
        if (cur > 0) tabRecordCounts[tabType] = cur - 1
    }

    /** Report EVENT_CLICK_HISTORY_DELETE_ALL for a specific tab. */
    fun reportHistoryDeleteAll(tabType: String, recordCount: Int) {
        FirebaseAnalyticsHelper.getInstance().logEventWithParams(EVENT_CLICK_HISTORY_DELETE_ALL, Bundle().apply {
            putString("tab_type", tabType)
            putInt("record_count", recordCount)
        })
        // A delete-all resets the tab's local count, whatever recordCount was reported.
        tabRecordCounts[tabType] = 0
    }

    /**
     * Unknown fragment names fall back to the web page tab type.
     */
    fun getCurrentTabType(): String = when (mFocusFlag) {
        "WebPageHistoryFragment" -> TAB_WEB_PAGE
        "WebVideoHistoryFragment" -> TAB_WEB_VIDEO
        "PodcastHistoryFragment" -> TAB_PODCAST
        "IptvHistoryFragment" -> TAB_IPTV
        else -> TAB_WEB_PAGE
    }

    fun getCurrentRecordCount(): Int = tabRecordCounts[getCurrentTabType()] ?: 0

    companion object {
        // Tab type constants
        const val TAB_WEB_PAGE = "web_page"
        const val TAB_WEB_VIDEO = "web_video"
        const val TAB_PODCAST = "podcast"
        const val TAB_IPTV = "iptv"

        // Event names
        private const val EVENT_SHOW_HISTORY_TAB = "SHOW_HISTORY_TAB"
        private const val EVENT_CLICK_HISTORY_DELETE_ALL = "CLICK_HISTORY_DELETE_ALL"
        private const val EVENT_CLICK_HISTORY_ITEM_DELETE = "CLICK_HISTORY_ITEM_DELETE"

        // Source tab reported when no tab was shown before
        private const val SOURCE_APP_HOME = "app_home"
    }
}
