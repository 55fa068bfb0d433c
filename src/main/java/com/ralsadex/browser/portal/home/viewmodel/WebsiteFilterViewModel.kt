/*
 * Exposes approved and blocked website filter operations as calls that return at once. Each public
 * method builds either a RefreshWebsiteFilterJob or a WebsiteFilterAction from itself, a null and
 * an int code, then launches that object as a suspend block. Because each job gets the view model
 * itself, it can reach mWebsiteFilterList. The cast to a suspend lambda runs on the caller's
 * thread before launch, so a type mismatch throws there, outside the exception handler.
 */
package com.ralsadex.browser.portal.home.viewmodel

import androidx.lifecycle.viewModelScope
import android.app.Application
import com.ralsadex.common.mvvm.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.ralsadex.browser.model.data.kotlin.WebsiteFilterItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.LogUtil
import unnamed.RefreshWebsiteFilterJob
import unnamed.WebsiteFilterAction

/**
 * Each method launches one coroutine in the view model's scope on Dispatchers.IO with
 * the shared handler and returns at once. Nothing here orders two launched jobs relative to each
 * other, so a load issued right after an add may run first.
 */
class WebsiteFilterViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds the current filter list and is never assigned in this class, so only code given the
     * view model, such as the jobs, can update it. Being a var, replacing the instance leaves
     * observers attached to the old one.
     */
    var mWebsiteFilterList: MutableLiveData<ArrayList<WebsiteFilterItem>> = MutableLiveData()

    /**
     * Built on first use and shared by all eight methods, it only logs. viewModelScope runs on a
     * SupervisorJob, so one failed job doesn't cancel the others.
     */
    private val mCoroutineExceptionHandler: CoroutineExceptionHandler by lazy {
        CoroutineExceptionHandler { _, throwable -> LogUtil.logError("WebsiteFilterViewModel", throwable) }
    }

    /**
     * The two loads differ only in the int code passed to RefreshWebsiteFilterJob (2 versus 3).
     * The same class with codes 0 and 1 backs the delete-all methods.
     */
    fun loadWebsiteFilterApprovedData(){
        viewModelScope.launch(
            Dispatchers.IO.plus(mCoroutineExceptionHandler),
            block = RefreshWebsiteFilterJob(this, null, 2) as suspend CoroutineScope.() -> Unit,
        )
    }
    fun loadWebsiteFilterBlockedData(){
        viewModelScope.launch(
            Dispatchers.IO.plus(mCoroutineExceptionHandler),
            block = RefreshWebsiteFilterJob(this, null, 3) as suspend CoroutineScope.() -> Unit,
        )
    }
    /**
     * The four per-URL methods share WebsiteFilterAction with codes 0 through 3. url is passed
     * through unchecked, so an empty or malformed value reaches the action as given.
     */
    fun addWebsiteFilterApproved(url: String){
        viewModelScope.launch(
            Dispatchers.IO.plus(mCoroutineExceptionHandler),
            block = WebsiteFilterAction(url, this, null, 0) as suspend CoroutineScope.() -> Unit,
        )
    }
    fun addWebsiteFilterBlocked(url: String){
        viewModelScope.launch(
            Dispatchers.IO.plus(mCoroutineExceptionHandler),
            block = WebsiteFilterAction(url, this, null, 1) as suspend CoroutineScope.() -> Unit,
        )
    }
    fun deleteWebsiteFilterApproved(url: String){
        viewModelScope.launch(
            Dispatchers.IO.plus(mCoroutineExceptionHandler),
            block = WebsiteFilterAction(url, this, null, 2) as suspend CoroutineScope.() -> Unit,
        )
    }
    fun deleteWebsiteFilterBlocked(url: String){
        viewModelScope.launch(
            Dispatchers.IO.plus(mCoroutineExceptionHandler),
            block = WebsiteFilterAction(url, this, null, 3) as suspend CoroutineScope.() -> Unit,
        )
    }
    fun deleteAllWebsiteFilterApproved(){
        viewModelScope.launch(
            Dispatchers.IO.plus(mCoroutineExceptionHandler),
            block = RefreshWebsiteFilterJob(this, null, 0) as suspend CoroutineScope.() -> Unit,
        )
    }
    fun deleteAllWebsiteFilterBlocked(){
        viewModelScope.launch(
            Dispatchers.IO.plus(mCoroutineExceptionHandler),
            block = RefreshWebsiteFilterJob(this, null, 1) as suspend CoroutineScope.() -> Unit,
        )
    }
}
