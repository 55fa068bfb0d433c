/*
 * Sends a complaint about an IPTV item and loads the complaint list, each through
 * IptvCommunityRepository. Both requests subscribe on Schedulers.io, deliver on the Android main
 * thread and publish into a SingleLiveEvent for observers. Errors print the stack trace and
 * publish false or null instead, and each subscriber is passed to addSubscribe.
 */
package com.ralsadex.browser.iptv.activity.viewmodel

import android.app.Application
import com.ralsadex.browser.repository.IptvCommunityRepository
import com.ralsadex.common.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.CallbackSubscriber
import unnamed.SingleLiveEvent

class IptvCommunityReportViewModel(application: Application) : BaseViewModel(application) {
    /**
     * mComplaintList holds null after a failed load and is not updated when the loaded list is
     * empty.
     */
    var mComplaintList = SingleLiveEvent<List<*>?>()
    var mReportResult = SingleLiveEvent<Boolean?>()

    /**
     * @param iptvItem Iptv频道
     */
    fun complainIptvItem(complainId: Int, iptvItem: IptvCommunityRepository.IptvItem?) {
        // The first lambda treats the emitted value as Boolean? and the second receives any error.
        val subscriber = CallbackSubscriber({ t: Any? -> applyReportResult(t as Boolean?) }, { throwable -> handleReportError(throwable) })
        IptvCommunityRepository.complainIptvItem(complainId, iptvItem)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
        addSubscribe(subscriber)
    }

    // Loads the complaint list into mComplaintList.
    fun getCommunityCountry() {
        val subscriber = CallbackSubscriber({ t: Any? -> applyComplaintList(t as List<*>?) }, { throwable -> handleComplaintListError(throwable) })
        IptvCommunityRepository.getComplaintList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
        addSubscribe(subscriber)
    }

    /**
     * A null or empty list is dropped, so observers get no update. A failed load, by contrast,
     * publishes null.
     */
    private fun applyComplaintList(list: List<*>?) {
        if (!list.isNullOrEmpty()) {
            mComplaintList.value = list
        }
    }

    private fun handleComplaintListError(e: Throwable) {
        mComplaintList.value = null
        e.printStackTrace()
    }

    private fun applyReportResult(result: Boolean?) {
        mReportResult.value = result
    }

    /**
     * Publishing false means observers see a failed request the same way as a false result from
     * the repository.
     */
    private fun handleReportError(e: Throwable) {
        mReportResult.value = false
        e.printStackTrace()
    }
}
