/*
 * Collects the local data categories chosen with seven switches and uploads them under the share
 * code shown in the edit field. The code text comes from the activity-scoped ShareCodeViewModel's
 * shareCodeLiveData. A click on the share button disables it and calls shareLocalData, which
 * validates input and collects data on an IO coroutine. uploadLocalData then runs an Rx upload on
 * the io scheduler and returns the result on the main thread. Outcomes are posted as string events
 * on eventLiveData, and each exit path in shareLocalData, uploadLocalData, onSingle and next sets
 * the button clickable again.
 */
package com.ralsadex.browser.portal.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.ralsadex.browser.R
import com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView
import com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.CallbackSubscriber
import unnamed.ColorResolver
import unnamed.LogUtil
import unnamed.FirebaseAnalyticsHelper
import unnamed.ObservableWrapper2
import unnamed.ShareCodeBinding
import unnamed.ShareUploadTask
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Fragment for sharing local data.
 */
class ShareFragment : BaseMvvmFragment<ShareCodeBinding, ShareCodeViewModel>(), View.OnFocusChangeListener, View.OnClickListener {

    companion object {
        const val TAG = "ShareFragment"
    }

    /**
     * Holds the observer of the latest upload; it is disposed when a result or the next callback
     * arrives, and again in onDestroy.
     */
    private var shareDisposable: Disposable? = null

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty


    override fun initVariableId(): Int {
        return 1
    }

    override fun setLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_share
    }

    override fun initViewModel(): ShareCodeViewModel {
        // The activity's provider is used, so this ViewModel instance is shared with anything else
        // that obtains it from the same activity.
        mViewModel = ViewModelProvider(requireActivity()).get(ShareCodeViewModel::class.java)
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.logDebug("ShareFragment onCreate")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.logDebug("ShareFragment onViewCreated")
        initView()
        setObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logDebug("ShareFragment onDestroy")
        shareDisposable?.dispose()
    }

    private fun initView() {
        mBinding.etShareCode.hint = "XXXXXX - XXXXXXX"
        mBinding.layoutEdit.onFocusChangeListener = this
        mBinding.btnShare.onFocusChangeListener = this
        mBinding.btnShare.setOnClickListener(this)

        // Every category starts selected each time the view is created, regardless of earlier
        // choices.
        mBinding.optionSubscription.switchStatus = true
        mBinding.optionSubscription.setOnClickListener(this)
        mBinding.optionPlaybackDomain.switchStatus = true
        mBinding.optionPlaybackDomain.setOnClickListener(this)
        mBinding.optionRecommend.switchStatus = true
        mBinding.optionRecommend.setOnClickListener(this)
        mBinding.optionBookmark.switchStatus = true
        mBinding.optionBookmark.setOnClickListener(this)
        mBinding.optionDownload.switchStatus = true
        mBinding.optionDownload.setOnClickListener(this)
        mBinding.optionIptv.switchStatus = true
        mBinding.optionIptv.setOnClickListener(this)
        mBinding.optionSettings.switchStatus = true
        mBinding.optionSettings.setOnClickListener(this)
    }

    private fun setObserver() {
        // Observes with the fragment itself as lifecycle owner, and each new value replaces the
        // text in the share code field.
        mViewModel.shareCodeLiveData.observe(this) { result ->
            run {
                setShareCodeText(result)
            }
        }
    }

    private fun setShareCodeText(result: String?) {
        mBinding.etShareCode.setText(result)
    }

    /**
     * Obtain local data to share.
     */
    private fun shareLocalData() {
        // start share data process
        val shareCode = mBinding.etShareCode.text.toString()
        // Rejects an empty field and the literal text "null". The button is made clickable again
        // because onClick disabled it before calling here.
        if (TextUtils.isEmpty(shareCode) || shareCode == "null") {
            LogUtil.logDebug("Input share code is empty.")
            mBinding.btnShare.setClickable(true)
            return
        }

        val isSubscriptionEnable = mBinding.optionSubscription.switchStatus
        val isPlaybackEnable = mBinding.optionPlaybackDomain.switchStatus
        val isRecommendEnable = mBinding.optionRecommend.switchStatus
        val isBookmarkEnable = mBinding.optionBookmark.switchStatus
        val isDownloadEnable = mBinding.optionDownload.switchStatus
        val isIptvEnable = mBinding.optionIptv.switchStatus
        val isSettingsEnable = mBinding.optionSettings.switchStatus

        // At least one category must be selected, otherwise nothing is collected and a toast
        // explains why.
        if (!isSubscriptionEnable && !isPlaybackEnable && !isRecommendEnable && !isBookmarkEnable && !isDownloadEnable && !isIptvEnable && !isSettingsEnable) {
            LogUtil.logDebug("Select no data to share.")
            mBinding.btnShare.setClickable(true)
            Toast.makeText(requireActivity(), R.string.toast_select_share_option, Toast.LENGTH_LONG).show()
            return
        }

        LogUtil.logDebug("Share local data, switch status: $isSubscriptionEnable, $isPlaybackEnable, $isRecommendEnable, $isBookmarkEnable, $isDownloadEnable, $isIptvEnable, $isSettingsEnable")

        // The history limit is checked before any loading event is posted, so a rejected share
        // never shows the loading state.
        if (mViewModel.isExceedMaxHistory()) {
            LogUtil.logDebug("Exceed max allowed share history num.")
            mBinding.btnShare.setClickable(true)
            Toast.makeText(requireActivity(), R.string.toast_share_history_exceed, Toast.LENGTH_LONG).show()
            return
        }

        mViewModel.eventLiveData.postValue("show_loading")
        // Collect the selected local data in the background, then upload it.
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            // The switch states were read into locals on the main thread before launch, so this
            // background block works only with plain Booleans and does not touch views.
            val uploadData = mViewModel.collectLocalData(
                isSubscriptionEnable,
                isPlaybackEnable,
                isRecommendEnable,
                isBookmarkEnable,
                isDownloadEnable,
                isIptvEnable,
                isSettingsEnable
            )
            // Returns to the main thread because uploadLocalData reads and updates mBinding.
            withContext(Dispatchers.Main) {
                uploadLocalData(shareCode, uploadData)
            }
        }
    }

    fun uploadLocalData(shareCode: String?, data: String?) {
        // Null or empty collected data ends the share as a failure without starting an upload.
        if (TextUtils.isEmpty(data)) {
            LogUtil.logDebug("Upload data is empty.")
            mBinding.btnShare.setClickable(true)
            mViewModel.eventLiveData.postValue("share_failure")
            return
        }
        LogUtil.logDebug("Upload local data")
        val repository = mViewModel.repository
        // The upload task runs on the io scheduler, and observeOn delivers both callbacks on the
        // main thread, where they update the button and post events.
        val observable = ObservableWrapper2(ShareUploadTask(repository, shareCode, data), 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The first callback treats the emitted value as Boolean? and passes it to onSingle with
        // the same share code; the second callback is next.
        val observer = CallbackSubscriber({ result: Any? -> onSingle(shareCode, result as Boolean?) }, { next() })
        observable.subscribe(observer)
        // Assigned right after subscribe. Because delivery is posted to the main thread, this runs
        // before onSingle or next can dispose it.
        shareDisposable = observer
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_share) {
            // Disabling the button immediately blocks repeated taps until one of the result paths
            // re-enables it. The analytics event is logged after shareLocalData returns, whatever
            // the outcome.
            mBinding.btnShare.setClickable(false)
            shareLocalData()
            FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_SHARE_CODE_GENERATE_BTN")
        } else if (v is SettingSwitchItemView) {
            // Any switch row toggles its own state here, and the states are read only when sharing
            // starts.
            v.switchStatus = !v.switchStatus
        }
    }

    /**
     * Callback for share local data result (also ActionDispatcher's case 9).
     */
    fun onSingle(shareCode: String?, result: Boolean?) {
        // Only an explicit true counts as success; false or null is reported as a failure.
        if (result == true) {
            mViewModel.eventLiveData.postValue("share_success")
            // Add new share code to history.
            mViewModel.shareCodeHistoryLiveData.postValue(shareCode)
        } else {
            LogUtil.logDebug("Upload data failed.")
            mViewModel.eventLiveData.postValue("share_failure")
        }
        mBinding.btnShare.setClickable(true)
        shareDisposable?.dispose()
    }

    /**
     * Ends the share as a failure by re-enabling the button, releasing the subscription and
     * posting "share_failure".
     */
    private fun next() {
        mBinding.btnShare.setClickable(true)
        shareDisposable?.dispose()
        mViewModel.eventLiveData.postValue("share_failure")
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            R.id.layout_edit -> {
                if (hasFocus) {
                    // When the edit area gains focus, the root view scrolls back to the top if it
                    // was scrolled at all.
                    val scrollY = mBinding.rootView.scrollY
                    if (scrollY != 0) {
                        mBinding.rootView.smoothScrollTo(0, 0)
                    }
                }
            }
            R.id.btn_share -> {
                if (hasFocus) {
                    // The share button's text colour follows its focus state, using one colour
                    // when focused and another when not.
                    mBinding.btnShare.setTextColor(ColorResolver.resolve(R.color.element_primary_black_90))
                } else {
                    mBinding.btnShare.setTextColor(ColorResolver.resolve(R.color.element_text_color_normal))
                }
            }
        }
    }

    /**
     * Return true if the edit layout or the share button has focus, else return false.
     */
    fun isReachedTop(): Boolean {
        return (mBinding.layoutEdit.hasFocus() || mBinding.btnShare.hasFocus())
    }
}
