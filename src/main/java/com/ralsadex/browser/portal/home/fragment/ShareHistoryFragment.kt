/*
 * Shows the share-code history as a vertical list and keeps it in step with a ShareCodeViewModel
 * that is shared through the host activity. onViewCreated builds the adapter from the stored
 * histories and then observes shareCodeHistoryLiveData, so each new code is saved and inserted at
 * the top. Once the list reaches maxShareNum, the last row is dropped to make room. Clicking a row
 * asks the repository, on an IO thread, to delete that record, and only a true answer on the main
 * thread removes it from local storage and from the adapter. The history title is hidden when the
 * list is empty and shown again after an add, and pending delete subscriptions are disposed in
 * onDestroy.
 */
package com.ralsadex.browser.portal.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.ShareCodeHistory
import com.ralsadex.browser.portal.home.activity.ShareCodeActivity
import com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.LogUtil
import unnamed.ShareHistoryAdapter
import com.ralsadex.browser.portal.home.databinding.FragmentShareHistoryBinding
import java.util.ArrayList

class ShareHistoryFragment :
    BaseMvvmFragment<FragmentShareHistoryBinding, ShareCodeViewModel>() {

    /**
     * Stays null until initView runs, and every later use goes through ?., so list updates made
     * before the view exists change nothing on screen.
     */
    private var shareHistoryAdapter: ShareHistoryAdapter? = null
    private var deleteDisposable: Disposable? = null
    /**
     * Holds every delete request so onDestroy can cancel the ones still waiting. Once disposed, an
     * RxJava CompositeDisposable disposes anything added to it right away.
     */
    private val deleteDisposables = CompositeDisposable()
    /**
     * Holds the last code passed to addHistory. setObserver compares it by reference to skip a
     * value the LiveData delivers again.
     */
    private var lastSharedCode: String? = null

    companion object {
        const val TAG = "ShareHistoryFragment"
    }

    /**
     * The local row is removed only after the server side answers. An error is only logged, and
     * both the row and the stored record stay.
     */
    private fun deleteShareRecord(shareCode: String) {
        //通过repository删除记录，成功后再删除本地数据
        deleteDisposable = mViewModel.repository.deleteShareRecord(shareCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> onDeleteShareRecordResult(shareCode, result) }, {
                LogUtil.logDebug("deleteShareRecord failed")
            })
        // deleteDisposable is replaced on each call, so only the composite still tracks earlier
        // requests that have not finished.
        deleteDisposable?.let { deleteDisposables.add(it) }
    }

    /** The repository's answer to deleteShareRecord (also ActionDispatcher's case 10). */
    fun onDeleteShareRecordResult(shareCode: String, result: Boolean?) {
        // A null or false result counts as failure and leaves the stored record and the row
        // untouched.
        if (result == true) {
            deleteLocalHistory(shareCode)
        } else {
            LogUtil.logDebug("deleteShareRecord failed")
        }
        // Each request yields one result, so its subscription ends by itself.
        // onDestroy disposes any that are still pending.
    }

    /**
     * Deletes the stored record first, then finds the row by its shareCode and removes only the
     * first match.
     */
    private fun deleteLocalHistory(shareCode: String) {
        //本地数据删除
        mViewModel.deleteShareHistory(shareCode)
        //在recyclerView中移除该项
        shareHistoryAdapter?.let { adapter ->
            val index: Int =
                adapter.list.indexOfFirst { it.shareCode == shareCode }
            // -1 means no row has this code, for example when the same delete answered twice; in
            // that case only the stored record is removed.
            if (index != -1) {
                adapter.list.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
        }
        //焦点切回历史记录标签
        if (activity is ShareCodeActivity) {
            (activity as ShareCodeActivity).setHistoryTabFocused()
        }
        //列表为空时隐藏
        if (shareHistoryAdapter?.list?.size == 0) {
            // INVISIBLE rather than GONE, so the title keeps its space in the layout.
            mBinding.historyTitle.visibility = View.INVISIBLE
        }
    }

    /**
     * The code is saved through the view model before the duplicate check, so a repeated code is
     * saved again even though it is not shown twice. The new row gets the current userId, 0 and
     * the current time.
     */
    private fun addHistory(shareCode: String) {
        //添加数据
        mViewModel.saveShareHistory(shareCode)
        //添加UI
        val shareCodeHistory = ShareCodeHistory(
            mViewModel.userId,
            shareCode,
            0,
            System.currentTimeMillis()
        )
        shareHistoryAdapter?.let { adapter ->
            val list = adapter.list
            if (list.find { it.shareCode == shareCodeHistory.shareCode } != null) {
                LogUtil.logDebug("${shareCodeHistory.shareCode} has been added to history")
            } else {
                // Example: with maxSize 5 and five rows, index 4 is removed and the new row goes
                // in at 0, so the list stays at five. A list longer than maxSize loses only the
                // row at maxSize - 1 on each add.
                if (list.size >= adapter.maxSize) {
                    list.removeAt(adapter.maxSize - 1)
                    adapter.notifyItemRemoved(adapter.maxSize - 1)
                }
                list.add(0, shareCodeHistory)
                adapter.notifyItemInserted(0)
            }
        }
        // Runs even for a duplicate or a null adapter, because any add means the history is no
        // longer empty.
        mBinding.historyTitle.visibility = View.VISIBLE
    }


    fun onItemSelected(position: Int) {
        // Selecting the first row scrolls scrollView back to the top, unless it is already there.
        if (position == 0 && mBinding.scrollView.scrollY != 0) {
            mBinding.scrollView.smoothScrollTo(0, 0)
        }
    }


    /**
     * True only while the list holds focus and the focused child is at adapter position 0.
     */
    fun isReachedTop() =
        mBinding.rvShareHistory.hasFocus() && mBinding.rvShareHistory.getChildAdapterPosition(
            mBinding.rvShareHistory.focusedChild
        ) == 0


    private fun initView() {
        val shareHistories = mViewModel.getShareHistories()
        // An empty store starts with the title hidden. addHistory shows it again.
        if (shareHistories.isEmpty()) {
            mBinding.historyTitle.visibility = View.INVISIBLE
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding.rvShareHistory.layoutManager = layoutManager
        shareHistoryAdapter = ShareHistoryAdapter().apply {
            // The list is assigned while maxSize is Int.MAX_VALUE, and the real limit from
            // maxShareNum is set only afterwards. All stored histories are therefore loaded, and
            // the limit applies only to later adds.
            maxSize = Int.MAX_VALUE
            list = ArrayList(shareHistories)
            maxSize = mViewModel.maxShareNum
            // Clicking a row passes its code to deleteShareRecord, so a click requests deletion.
            onItemClick = { deleteShareRecord(it) }
            owner = this@ShareHistoryFragment
        }
        mBinding.rvShareHistory.adapter = shareHistoryAdapter
    }


    private fun setObserver() {
        mViewModel.shareCodeHistoryLiveData.observe(viewLifecycleOwner) {
            // !== compares references, so an equal string held in a different object still passes.
            // addHistory's own duplicate check then catches it.
            if (it !== lastSharedCode) {
                lastSharedCode = it
                addHistory(it)
            }
        }
    }



    fun isEmptyView(): Boolean {
        // Also false when initView has not run yet and the adapter is still null.
        return shareHistoryAdapter?.list?.size == 0;
    }

    override fun setLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_share_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.logDebug("ShareHistoryFragment onCreate")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.logDebug("ShareHistoryFragment onViewCreated")
        initView()
        setObserver()

    }

    override fun onResume() {
        super.onResume();
        LogUtil.logDebug("ShareHistoryFragment onResume")
    }

    override fun onDestroy() {
        super.onDestroy();
        LogUtil.logDebug("ShareHistoryFragment onDestroy")
        // Disposed in onDestroy rather than onDestroyView, so a delete result can still arrive
        // after the view is gone.
        deleteDisposables.dispose()
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initVariableId() = 1

    override fun initViewModel(): ShareCodeViewModel {
        // Scoped to the activity, so every fragment of the same activity gets this same
        // ShareCodeViewModel instance.
        mViewModel =
            ViewModelProvider(requireActivity()).get(ShareCodeViewModel::class.java)
        return mViewModel as ShareCodeViewModel
    }



}
