/*
 * Asks the server whether a consent popup is due, without building any UI. loadPopState runs the
 * request on a scope built with IoDispatcher, reads the campaign's popType and switches to
 * MainThread to report the result. release cancels that scope, which is shared by every load
 * started from this instance.
 */
package com.ralsadex.ff.component.oversea

import com.ralsadex.ff.component.oversea.constant.CMPErrorCode
import com.ralsadex.ff.component.oversea.listener.OnCmpLoadStateListener
import com.ralsadex.ff.component.overseabase.base.util.Logger
import kotlinx.coroutines.withContext

class CmpPopStateManager {
    private val TAG: String = "CmpPopStateManager"

    private val cmpRepository: CmpConsentClient = CmpConsentClient()
    private val coroutineScope = ScopeFactory.create(ContextFactory.create(JobBuilder(), IoDispatcher))

    fun loadPopState(cmpConfigParams: CmpConfigParams?, onCmpLoadStateListener: OnCmpLoadStateListener?) {
        Logger.d(TAG, "loadPopState")
        CoroutineLauncher.launch(coroutineScope, suspendTask {
            val campaign = CmpPopStateTransformer.convert(cmpRepository.getCmpPopState(cmpConfigParams)).getCampaign()
            // A missing popType counts as 1. popType 1 or 2 reports success with showPopForce,
            // which is false when the params are null. Any other value reports
            // onCmpLoadStateFailure.
            val popType = campaign!!.popType ?: 1
            withContext(MainThread) {
                when (popType) {
                    1, 2 -> {
                        onCmpLoadStateListener?.onCmpLoadStateSuccess(cmpConfigParams?.showPopForce == true)
                    }

                    else -> {
                        onCmpLoadStateListener?.onCmpLoadStateFailure(CMPErrorCode.ERROR_NETWORk)
                    }

                }
            }
        })
    }

    /*释放，置为null*/
    fun release() {
        Logger.d(TAG, "release")
        ScopeFactory.cancel(coroutineScope)
    }
}
