/*
 * Lets the user type a share code, import the shared data it refers to, and read two FAQ entries.
 * The view model is scoped to the activity, so its loading, failure and question LiveData are
 * shared with the host. Pressing import disables the button, checks the code and posts
 * "show_loading". It then runs a repository call on the IO scheduler and handles the result on the
 * main thread. A non-empty result goes to importSharedData, and anything else posts
 * "import_failure". The button is enabled again on every exit path.
 */
package com.ralsadex.browser.portal.home.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.ralsadex.browser.R
import com.ralsadex.browser.portal.home.repository.data.ImportedData
import com.ralsadex.browser.portal.home.repository.data.QuestionDto
import com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel

import io.reactivex.Observable

import io.reactivex.android.schedulers.AndroidSchedulers
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.CallbackSubscriber
import unnamed.ColorResolver
import io.reactivex.disposables.Disposable
import unnamed.ErrorLogger4
import unnamed.LogUtil
import unnamed.FirebaseAnalyticsHelper
import unnamed.ObservableWrapper2
import unnamed.PhoneNumberFormatWatcher
import unnamed.RepositoryCall
import io.reactivex.schedulers.Schedulers
import com.ralsadex.browser.portal.home.databinding.FragmentImportBinding

class ImportFragment : BaseMvvmFragment<FragmentImportBinding, ShareCodeViewModel>(),
    View.OnFocusChangeListener, View.OnClickListener {
    private var importDisposable: Disposable? = null
    private var inputMethodManager: InputMethodManager? = null
    private fun initView() {
        // Needs an attached activity, so it is only called from onViewCreated.
        inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mBinding.etShareCode.run {
            hint = "XXXXXX - XXXXXXX"
            addTextChangedListener(textWatcher)
        }
        mBinding.layoutEdit.setOnClickListener(this)
        mBinding.btnImport.run {
            onFocusChangeListener = this@ImportFragment
            setOnClickListener(this@ImportFragment)
        }
    }

    /**
     * Property initializers run at construction, so the watcher already exists when initView
     * attaches it.
     */
    private val textWatcher = PhoneNumberFormatWatcher(this)

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun setLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_import
    }

    override fun initVariableId(): Int {
        return 1
    }

    /**
     * True only while focus is on the edit area or the import button.
     */
    fun isReachedTop() = mBinding.layoutEdit.hasFocus() || mBinding.btnImport.hasFocus()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.logDebug("ImportFragment onCreate")

    }

    /**
     * Activity scope gives every fragment of the host activity the same view model instance, and
     * mViewModel is set here before it is returned.
     */
    override fun initViewModel(): ShareCodeViewModel {
        mViewModel = ViewModelProvider(requireActivity()).get(
            ShareCodeViewModel::class.java
        )
        return mViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.logDebug("ImportFragment onViewCreated")
        initView()
        setObserver()
    }

    private fun setObserver() {
        // The title is replaced only when it is non-empty. Both question slots are filled only
        // when the list has at least two entries; extra entries are ignored, and a shorter list
        // leaves the earlier text in place.
        mViewModel.questionLiveData.observe(this) { questionDto: QuestionDto ->
            if (!TextUtils.isEmpty(questionDto.title)) {
                mBinding.faqPart.text = questionDto.title
            }
            val list = questionDto.list
            if (list != null && list.size >= 2) {
                mBinding.firstQuestion.text = list[0]?.question
                mBinding.firstAnswer.text = list[0]?.answer
                mBinding.secondQuestion.text = list[1]?.question
                mBinding.secondAnswer.text = list[1]?.answer
            }
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            mBinding.btnImport.setTextColor(
                ColorResolver.getColor(
                    R.color.element_primary_black_90
                )
            )
        } else {
            mBinding.btnImport.setTextColor(
                ColorResolver.getColor(
                    R.color.element_text_color_normal
                )
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_edit -> {
                mBinding.etShareCode.requestFocus()
                inputMethodManager?.showSoftInput(mBinding.etShareCode, 0)
            }
            R.id.btn_import -> {
                FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_SHARE_CODE_IMPORT_BTN")
                // Clicks are turned off while a request is in flight, so repeated presses start no
                // duplicate imports. The empty-input return and both result handlers turn them
                // back on.
                mBinding.btnImport.isClickable = false
                val shareCode = mBinding.etShareCode.text.toString()
                // Rejects both an empty field and the literal text "null".
                if (TextUtils.isEmpty(shareCode) || "null" == shareCode) {
                    LogUtil.logDebug("shareCode is empty")
                    mBinding.btnImport.isClickable = true
                    return
                }
                requestSharedData(shareCode)
            }
        }
    }

    private fun requestSharedData(shareCode: String) {
        ErrorLogger4.logValue("requestSharedData: ", shareCode)
        mViewModel.eventLiveData.postValue("show_loading")
        val repository = mViewModel.repository
        // The result is observed on the main thread, so the handlers can touch views and binding
        // fields directly.
        val fetchShareDataFromDBAT: Observable<ImportedData?> = ObservableWrapper2(
            RepositoryCall(shareCode, 4, repository), 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val sq = CallbackSubscriber(
            { dto: Any? -> handleImportedData(this@ImportFragment, dto as ImportedData?) },
            { error: Throwable -> handleShareRequestError(this@ImportFragment, error) }
        )

        fetchShareDataFromDBAT.subscribe(sq)

        // The subscriber is kept as the disposable, so both handlers and onDestroy can cancel it.
        importDisposable = sq

    }

    private fun handleImportedData(fragment: ImportFragment, data: ImportedData?) {
        // A null result or one with empty shareData counts as an invalid code.
        if (data != null && !TextUtils.isEmpty(data!!.shareData)) {
            fragment.mViewModel.importSharedData(data)
        } else {
            LogUtil.logDebug("share code is invalid")
            fragment.mViewModel.eventLiveData.postValue("import_failure")
        }
        fragment.mBinding.btnImport.isClickable = true
        if (fragment.importDisposable != null) {
            fragment.importDisposable!!.dispose()
        }
    }
    /**
     * The error path does the same cleanup as the success path, then reports the failure through
     * the shared event LiveData.
     */
    private fun handleShareRequestError(fragment: ImportFragment, error: Throwable) {
        fragment.mBinding.btnImport.isClickable = true
        if (fragment.importDisposable != null) {
            fragment.importDisposable!!.dispose()
        }
        fragment.mViewModel.eventLiveData.postValue("import_failure")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logDebug("ImportFragment onDestroy")
        // Disposing here stops a pending request from calling the handlers after the fragment is
        // destroyed.
        importDisposable?.dispose()
    }

    companion object {
        const val TAG = "ImportFragment"
    }
}
