/*
 * Drives the consent screen for one host activity. loadCmpPrivacy sends a load action to an
 * activity-scoped ConsentViewModel and observes its state, turning each state into a status code
 * in the shared CMPStatus and a call on OnCmpStatusListener. A ShowMain state builds the dialog
 * fragment, which is either shown at once or left for the caller to show through showCmpPop or
 * addCmpFragment. release detaches the observer, clears the listeners and ButtonStyler styling,
 * and dismisses the fragment. loadCmpPrivacy must run first, or the other methods have nothing to
 * act on.
 */
package com.ralsadex.ff.component.oversea

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ralsadex.ff.component.oversea.constant.CMPErrorCode
import com.ralsadex.ff.component.oversea.constant.CMPStatus
import com.ralsadex.ff.component.oversea.listener.OnCmpStatusListener
import com.ralsadex.ff.component.oversea.listener.OnCustomClickListener
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext
import com.ralsadex.ff.component.overseabase.base.util.Logger
import com.ralsadex.ff.component.oversea.model.CMPConsentDataProcessor
import unnamed.ButtonStyler
import unnamed.Close
import unnamed.CmpDialogFragment
import unnamed.ConsentState
import unnamed.HideLayout
import unnamed.LoadCmpPrivacyAction
import unnamed.ShowCmpLoadFaild
import unnamed.ShowEmptyLayout
import unnamed.ShowMain

class CmpConsentManager {
    companion object {
        const val TAG = "CmpConsentManager"
    }

    private val cmpFactory = CmpFragmentFactory()
    /**
     * Built only in the ShowMain branch of the observer; null before that and after release.
     */
    private var cmpFragment: CmpDialogFragment? = null
    private var viewModel: ConsentViewModel? = null
    private var viewStateObserve: Observer<ConsentState>? = null

    private var cmpConfigParams: CmpConfigParams? = null
    private var obCmpStatusListener: OnCmpStatusListener? = null
    private var onCustomClickListener: OnCustomClickListener? = null

    /*cmp页面弹出*/
    fun showCmpPop(fragmentManager: FragmentManager) {
        Logger.d(TAG, "showCmpPop isAdd=${cmpFragment?.isAdded}")
        // The isAdded check keeps a second call from adding the same fragment twice. showNow
        // commits the transaction immediately, so the status and onCmpPopup follow an actual show.
        if (cmpFragment != null && !cmpFragment!!.isAdded) {
            cmpFragment?.showNow(fragmentManager, "cmpDialog")
            setCmpStatus(92)
            obCmpStatusListener?.onCmpPopup()
        }
    }

    /*cmp页面消失*/
    fun dismissCmpFragment() {
        Logger.d(TAG, "dismissCmpFragment")
        // Does nothing when the fragment is not attached, including before it is shown or after it
        // is already dismissed.
        if (cmpFragment != null && cmpFragment!!.isAdded) {
            cmpFragment?.dismissAllowingStateLoss()
        }
    }

    /*加载了Cmp页面，如果不弹出框让用户自己管理Fragment的生命周期*/
    fun addCmpFragment(fragmentManager: FragmentManager?, containerId: Int) {
        if (cmpFragment != null) {
            setCmpStatus(92)
            // commit() is asynchronous, so status 92 is set before the fragment is actually placed
            // in containerId.
            fragmentManager?.beginTransaction()?.replace(containerId, cmpFragment!!)?.commit()
        }
    }

    /*释放，置为null*/
    fun release() {
        Logger.d(TAG, "release ${cmpFragment?.isAdded}")
        // The status returns to -1, the same value loadCmpPrivacy starts from.
        setCmpStatus(-1)
        if (viewStateObserve != null) {
            viewModel?.state?.removeObserver(viewStateObserve!!)
            viewStateObserve = null
        }

        viewModel = null
        cmpConfigParams = null
        obCmpStatusListener = null
        onCustomClickListener = null
        // ButtonStyler is reached through its type name, so clearing it here affects every consent
        // screen in the process, not only this manager's.
        ButtonStyler.purposeStyle = null
        ButtonStyler.backgroundColor = null
        if (cmpFragment != null && cmpFragment!!.isAdded) {
            cmpFragment?.dismissAllowingStateLoss()
        }
        // Until a new ShowMain builds a fragment, showCmpPop and addCmpFragment do nothing.
        cmpFragment = null

    }

    private fun setCmpStatus(cmpStatus: Int) {
        // CMPStatus.status is reached through its type name, so every manager instance writes and
        // reads the same value.
        CMPStatus.status = cmpStatus
    }

    /*获取当前Cmp的状态*/
    fun getCmpStatus() = CMPStatus.status

    /**
     * 加载用户信息
     * @param cmpConfigParams 用户请求参数
     * @param activity 宿主
     * @param onCmpStatusListener CMP 数据状态监听事件
     * @param onCustomClickListener 隐私协议和同意协议的点击事件监听
     */
    fun loadCmpPrivacy(
        displayType: Int,
        cmpConfigParams: CmpConfigParams?,
        activity: FragmentActivity,
        onCmpStatusListener: OnCmpStatusListener?,
        onCustomClickListener: OnCustomClickListener?,
    ) {
        Logger.d(TAG, "loadCmpPrivacy cmpConfigParams=$cmpConfigParams")
        this.cmpConfigParams = cmpConfigParams
        this.onCustomClickListener = onCustomClickListener
        setCmpStatus(-1)
        GlobalContext.setAppContext(activity.applicationContext)
        obCmpStatusListener = onCmpStatusListener

        // Detaches the observer left by an earlier call before it is replaced, so this manager
        // never has two observers on the view model's state.
        viewStateObserve?.let { viewModel?.state?.removeObserver(it) }
        viewStateObserve = null
        // ViewModelProvider keyed by the activity returns the same ConsentViewModel for repeated
        // calls with that activity.
        viewModel = ViewModelProvider(activity)[ConsentViewModel::class.java]
        viewModel?.dispatch(LoadCmpPrivacyAction(cmpConfigParams))
        setCmpStatus(90)
        // The observer is built anew on each call. It reads this.cmpConfigParams and
        // this.onCustomClickListener, so later values are used. displayType and activity are
        // those of the call that created it.
        if (viewStateObserve == null) {
            viewStateObserve = Observer { state ->
                when (state) {
                    is ShowMain -> {
                        val campaign = state.content
                        Logger.d(TAG,
                            "observeViewModel displayType=${campaign?.popType}  cmpConfigParams=${this.cmpConfigParams}")
                        cmpFragment =
                            cmpFactory.buildDialogFragment(displayType,
                                viewModel,
                                this.cmpConfigParams,
                                this.onCustomClickListener)
                        // A missing popType counts as 1. For example, popType 1 with showPopForce
                        // false shows the dialog now if the activity is alive. popType 1 with
                        // showPopForce true, or popType 2, only sets status 91 and calls
                        // onCmpDataReady, leaving the caller to show it. Any other value builds
                        // the fragment but neither shows it nor notifies the listener.
                        when (campaign?.popType ?: 1) {
                            1 -> {
                                if (this.cmpConfigParams?.showPopForce == true) {
                                    setCmpStatus(91)
                                    obCmpStatusListener?.onCmpDataReady()
                                } else {
                                    // A finishing or destroyed activity gets no fragment
                                    // transaction. Instead, the listener receives
                                    // ERROR_ACTIVITY_NOT_ACTIVE, and the fragment stays built but
                                    // unshown.
                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                        showCmpPop(activity.supportFragmentManager)
                                    } else {
                                        obCmpStatusListener?.onError(CMPErrorCode.ERROR_ACTIVITY_NOT_ACTIVE)
                                    }
                                }
                            }

                            2 -> {
                                setCmpStatus(91)
                                obCmpStatusListener?.onCmpDataReady()
                            }
                            else -> {

                            }
                        }
                    }

                    is ShowCmpLoadFaild -> {
                        Logger.d(TAG, "Error")
                        setCmpStatus(93)
                        obCmpStatusListener?.onError(CMPErrorCode.ERROR_NETWORk)
                    }

                    is ShowEmptyLayout -> {
                        Logger.d(TAG, "DoNotNeedPop")
                        // Reported through onError with status 93, the same status as a load
                        // failure; only the error code tells the two apart.
                        setCmpStatus(93)
                        obCmpStatusListener?.onError(CMPErrorCode.DO_NOT_NEED_POP)
                    }

                    // The consent was encoded and sent; the view model then closes the screen.
                    is Close -> {
                        // The consent string is read from the CMPConsentDataProcessor singleton
                        // rather than from the state. It is passed along with the view model's
                        // current consent value, which may be null.
                        val consentString = CMPConsentDataProcessor.companion.instance.tcString
                        Logger.d(TAG, "ConsentStringSuccess consentString=$consentString")
                        setCmpStatus(94)
                        obCmpStatusListener?.onConsentStringReady(consentString, viewModel?.events?.consent?.value)
                    }

                    is HideLayout -> {
                        Logger.d(TAG, "PopupDismiss")
                        // Only the listener is told; the status and cmpFragment are left
                        // unchanged.
                        obCmpStatusListener?.onCmpPopupDismiss()
                    }
                }
            }
        }

        viewStateObserve?.let {
            // The activity is passed as the lifecycle owner, so delivery of states is bound to the
            // activity's lifecycle.
            viewModel?.state?.observe(activity, it)
        }
    }
}
