/*
 * Lists web-video play history grouped by day, with a ViewDateItem header row (item view type 0)
 * before each day's WebVideoPlayHistory entries. It follows the same flow as the page history:
 * LiveData from the activity-scoped HistoryViewModel feeds onChanged, which fills the adapter
 * through setData or shows a stub-inflated empty view. Deletes go through the adapter's removeItem
 * and then to the view model by entry id. Focus then passes to a neighbouring entry's delete icon
 * after the next frame, while scrolling during focus moves is left to HistoryLinearLayoutManager.
 */
package com.ralsadex.browser.portal.home.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.history.IHistory
import com.ralsadex.browser.model.data.history.ViewDateItem
import com.ralsadex.browser.model.data.history.WebVideoPlayHistory
import com.ralsadex.browser.portal.home.helper.HistoryLinearLayoutManager
import com.ralsadex.browser.portal.home.viewmodel.HistoryViewModel
import java.util.Objects.requireNonNull
import kotlin.jvm.internal.Ref
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.DeleteListener
import unnamed.WebPageHistoryBinding
import unnamed.WebVideoHistoryAdapter

class WebVideoHistoryFragment : BaseMvvmFragment<WebPageHistoryBinding, HistoryViewModel>(),
    Observer<List<WebVideoPlayHistory>> , DeleteListener<IHistory>{
    /**
     * Number of video entries, date rows excluded; when it reaches zero after a delete, the
     * fragment switches to the empty view.
     */
    private var mDataCount: Int = 0
    private val mHistoryAdapter: WebVideoHistoryAdapter by lazy {
        createHistoryAdapter()
    }

    companion object {
        fun createHistoryAdapter(): WebVideoHistoryAdapter {
            return WebVideoHistoryAdapter()
        }


        /**
         * Retry target for deleteItemAt: it shows and focuses the delete icon at itemPosition only
         * if that row has a holder by then.
         */
        @JvmStatic
        fun showDeleteButton(
            fragment: WebVideoHistoryFragment,
            itemPosition: Ref.IntRef
        ) {
            val holder =
                fragment.mBinding.recyclerView.findViewHolderForAdapterPosition(itemPosition.element)
            val itemView = holder?.itemView
            val btnDelete =
                if (holder != null && itemView != null) {
                    itemView.findViewById<ImageView>(R.id.web_delete)
                } else {
                    null
                }

            btnDelete?.visibility = View.VISIBLE
            btnDelete?.requestFocus()
        }

        @JvmStatic
        fun deleteItemAt(fragment: WebVideoHistoryFragment, position: Int) {
            val adapter = fragment.mHistoryAdapter
            val list = adapter.dataList
            val total = list.size
            if (total == 0) return

            val targetPos = Ref.IntRef()
            targetPos.element = if (position < total) position else total - 1

            // Skip date rows (view type 0), first forward, then backward
            while (targetPos.element < total && adapter.getItemViewType(
                    targetPos.element
                ) == 0
            ) {
                targetPos.element++
            }

            if (targetPos.element >= total) {
                // Example: if the list reads D,X,D after Y was deleted at 3, the clamped 2 is a
                // date row and the forward search fails, so the backward search from 2 skips it
                // and lands on 1 (X).
                targetPos.element = position - 1
                while (targetPos.element >= 0 && adapter.getItemViewType(
                        targetPos.element
                    ) == 0
                ) {
                    targetPos.element--
                }
            }

            // Only date rows remain, so no focus is set.
            if (targetPos.element !in 0..<total) {
                return
            }

            val target =
                fragment.mBinding.recyclerView.findViewHolderForAdapterPosition(targetPos.element)

            // A missing holder means the row is off screen: scroll, then retry after 200 ms.
            if (target != null) {
                val folder = target.itemView.findViewById<ImageView>(R.id.web_delete)!!
                folder.visibility = View.VISIBLE
                folder.post { requestFocusOn(folder) }
            } else {
                fragment.mBinding.recyclerView.scrollToPosition(
                    targetPos.element
                )
                fragment.mBinding.recyclerView.postDelayed(
                    {
                        showDeleteButton(
                            fragment,
                            targetPos
                        )
                    }, 200
                )
            }
        }

        fun requestFocusOn(folder: ImageView) {
            folder.requestFocus()
        }
    }

    /**
     * Inflated once from the stub and dropped in onDestroyView.
     */
    private var emptyView: View? = null

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initViewModel(): HistoryViewModel {
        return ViewModelProvider(requireNonNull(requireActivity())).get(
            HistoryViewModel::class.java
        )
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun setLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_web_page_history
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        // Observed with the view lifecycle, so each new view registers again.
        mViewModel.mWebVideoHistoryLiveData.observe(viewLifecycleOwner, this)
    }

    private fun initView() {
        val linearLayoutManager =
            HistoryLinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mBinding.recyclerView.layoutManager = linearLayoutManager
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.setItemViewCacheSize(6)
        mHistoryAdapter.listener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        mViewModel.getWebVideoHistoryByUserId()

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(list: List<WebVideoPlayHistory>) {
        // The count goes to the tab before the empty check, so an empty list reports zero.
        mViewModel.updateTabRecordCount("web_video",list.size)
        if (list.isEmpty()) {
            setEmptyView()
            return
        }
        mBinding.recyclerView.adapter = mHistoryAdapter
        emptyView?.visibility = View.GONE
        val weekLabelList = mViewModel.groupByDay(
            (list)
        )
        val dataList = ArrayList<IHistory>()
        for ((_, list) in weekLabelList) {
            // The header takes its date from the group's first entry, so groups must be non-empty.
            dataList.add(ViewDateItem(list[0].date))
            dataList.addAll(list)
        }
        mHistoryAdapter.setData(
            dataList
        )
        mDataCount = list.size
    }

    fun setEmptyView() {
        if (emptyView == null) {
            emptyView = mBinding.emptyViewStub.viewStub?.inflate()
        }
        val adapter = mHistoryAdapter
        val list = adapter.dataList
        // Guarded so an already empty list triggers no refresh.
        if (list.isNotEmpty()) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        emptyView?.visibility = View.VISIBLE
    }

    override fun deleteItem(data: IHistory) {
        val positionToDelete =
            mHistoryAdapter.dataList.indexOf(data)

        if (positionToDelete == -1) return

        // Position among video entries only, with date rows above skipped: deleting Y at 3 from
        // D,X,D,Y gives 1.
        val beforeCount =
            mHistoryAdapter.dataList
                .take(positionToDelete)
                .count { it.itemViewType != 0 }

        mViewModel.reportHistoryItemDelete("web_video", beforeCount)

        // The row is removed before mDataCount drops, so setEmptyView below clears only what
        // remains.
        mHistoryAdapter.removeItem(positionToDelete)

        mDataCount--
        if (mDataCount == 0) {
            setEmptyView()
            mViewModel.noticeHistoryCleared()
        }
        // Only WebVideoPlayHistory rows carry an id for the storage delete; other IHistory rows
        // are only taken out of the list.
        if(data is WebVideoPlayHistory){
            mViewModel.deleteWebVideoHistory(data.id)
        }
        // Posted so the focus search sees the list after removal; positionToDelete now points at
        // the row that followed the deleted one.
        mBinding.recyclerView.post { deleteItemAt(this, positionToDelete) }
    }


    override fun onDestroyView() {
        emptyView = null
        super.onDestroyView()
    }

    /**
     * Returns true only when the list has focus and its focused direct child is the first row
     * whose item view type is not 0.
     */
    fun isFirstItemOrNullData(): Boolean {
        val focusedView = mBinding.recyclerView.focusedChild
        if (!mBinding.recyclerView.hasFocus() || focusedView == null) return false

        val position = mBinding.recyclerView.getChildAdapterPosition(focusedView)
        if (position == -1) return false

        val firstValidIndex = mHistoryAdapter.dataList.indexOfFirst {
            it.itemViewType != 0
        }

        return position == firstValidIndex
    }


}
