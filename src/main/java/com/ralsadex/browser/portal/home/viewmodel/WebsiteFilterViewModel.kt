package com.ralsadex.browser.portal.home.viewmodel

import androidx.lifecycle.viewModelScope
import android.app.Application
import com.ralsadex.common.mvvm.BaseViewModel
import unnamed.ArityFunction
import unnamed.CoroutineLauncher
import unnamed.DefaultProvider3
import unnamed.ExceptionHandlerContext
import unnamed.IoDispatcher2
import unnamed.RefreshWebsiteFilterJob
import unnamed.WebsiteFilterAction
import unnamed.a80

/**
 * Each method launches one coroutine in the view model's scope on IoDispatcher2.dispatcher with
 * the shared handler and returns at once. Nothing here orders two launched jobs relative to each
 * other, so a load issued right after an add may run first.
 */
class WebsiteFilterViewModel(application: Application) : BaseViewModel(application) {
    var mWebsiteFilterList: ArityFunction = ArityFunction(0)

    /**
     * Built lazily on first launch and then reused, so every job in this view model shares one
     * handler instance.
     */
    private val mCoroutineExceptionHandler: a80 by lazy {
        ExceptionHandlerContext(DefaultProvider3, 16)
    }

    fun loadWebsiteFilterApprovedData(){
        // The job's last argument picks the operation: 2 loads approved, 3 loads blocked, 0 and 1
        // are the delete-all variants below. Changing a code changes which operation runs.
        CoroutineLauncher.launch(
            viewModelScope,
            IoDispatcher2.dispatcher.plus(mCoroutineExceptionHandler),
            RefreshWebsiteFilterJob(this, null, 2),
            2, // default-argument mask: start keeps its default
        )
    }
    fun loadWebsiteFilterBlockedData(){
        CoroutineLauncher.launch(
            viewModelScope,
            IoDispatcher2.dispatcher.plus(mCoroutineExceptionHandler),
            RefreshWebsiteFilterJob(this, null, 3),
            2, // default-argument mask: start keeps its default
        )
    }
    /**
     * The last argument picks the action: 0 adds approved, 1 adds blocked, 2 deletes approved, 3
     * deletes blocked. The url is passed on as given, with no check here for empty or duplicate
     * values.
     */
    fun addWebsiteFilterApproved(url: String){
        CoroutineLauncher.launch(
            viewModelScope,
            IoDispatcher2.dispatcher.plus(mCoroutineExceptionHandler),
            WebsiteFilterAction(url, this, null, 0),
            2, // default-argument mask: start keeps its default
        )
    }
    fun addWebsiteFilterBlocked(url: String){
        CoroutineLauncher.launch(
            viewModelScope,
            IoDispatcher2.dispatcher.plus(mCoroutineExceptionHandler),
            WebsiteFilterAction(url, this, null, 1),
            2, // default-argument mask: start keeps its default
        )
    }
    fun deleteWebsiteFilterApproved(url: String){
        CoroutineLauncher.launch(
            viewModelScope,
            IoDispatcher2.dispatcher.plus(mCoroutineExceptionHandler),
            WebsiteFilterAction(url, this, null, 2),
            2, // default-argument mask: start keeps its default
        )
    }
    fun deleteWebsiteFilterBlocked(url: String){
        CoroutineLauncher.launch(
            viewModelScope,
            IoDispatcher2.dispatcher.plus(mCoroutineExceptionHandler),
            WebsiteFilterAction(url, this, null, 3),
            2, // default-argument mask: start keeps its default
        )
    }
    fun deleteAllWebsiteFilterApproved(){
        CoroutineLauncher.launch(
            viewModelScope,
            IoDispatcher2.dispatcher.plus(mCoroutineExceptionHandler),
            RefreshWebsiteFilterJob(this, null, 0),
            2, // default-argument mask: start keeps its default
        )
    }
    fun deleteAllWebsiteFilterBlocked(){
        CoroutineLauncher.launch(
            viewModelScope,
            IoDispatcher2.dispatcher.plus(mCoroutineExceptionHandler),
            RefreshWebsiteFilterJob(this, null, 1),
            2, // default-argument mask: start keeps its default
        )
    }
}
