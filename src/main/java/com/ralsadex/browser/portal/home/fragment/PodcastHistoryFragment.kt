/*
 * Shows the user's podcast history as a list grouped by day, with a ViewDateItem row before each
 * day's entries, and lets the user delete entries one at a time. Data flows from the
 * activity-scoped HistoryViewModel's LiveData into onChanged, which either rebuilds the adapter
 * list or shows an empty view inflated from a stub. deleteItem removes a row locally, tells the
 * view model, and then moves focus to the nearest row whose itemViewType is not 0. The adapter's
 * dataList and mDataCount are shared state, and when the count reaches zero the screen switches to
 * the empty view.
 */
package com.ralsadex.browser.portal.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.history.IHistory
import com.ralsadex.browser.model.data.history.PodcastHistory
import com.ralsadex.browser.model.data.history.ViewDateItem
import com.ralsadex.browser.portal.home.helper.HistoryLinearLayoutManager
import com.ralsadex.browser.portal.home.viewmodel.HistoryViewModel
import java.util.Objects
import kotlin.math.min
import com.ralsadex.common.mvvm.BaseMvvmFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import unnamed.DeleteListener
import unnamed.HistoryAdapter
import unnamed.WebPageHistoryBinding

class PodcastHistoryFragment : BaseMvvmFragment<WebPageHistoryBinding, HistoryViewModel>(),
    Observer<List<PodcastHistory>>, DeleteListener<IHistory> {
    private var emptyView: View? = null
    private val mHistoryAdapter by lazy { HistoryAdapter() }
    /**
     * Number of PodcastHistory entries shown, not counting ViewDateItem rows. onChanged sets it
     * from the full list and each deletion decrements it, so deleteItem can tell when the last
     * entry is gone.
     */
    private var mDataCount = 0

    private fun initData() {
        // Bound to the view's lifecycle, so the observer is removed with the view and added again
        // when the view is recreated.
        mViewModel.mPodcastHistoryLiveData.observe(viewLifecycleOwner, this)
    }

    private fun initView() {
        // Fails fast when the fragment is not attached to an activity.
        val layoutManager: LinearLayoutManager = HistoryLinearLayoutManager(requireActivity()).apply {
            orientation = RecyclerView.VERTICAL
        }
        mBinding.recyclerView.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            setItemViewCacheSize(6)
        }
        mHistoryAdapter.apply {
            // Routes the adapter's delete callbacks to deleteItem. The adapter is only attached to
            // the RecyclerView in onChanged, once there is data.
            deleteListener = this@PodcastHistoryFragment
        }
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initViewModel(): HistoryViewModel {
        // Scoped to the activity, so other fragments of the same activity that use this provider
        // share this HistoryViewModel and its LiveData.
        return ViewModelProvider(
            Objects.requireNonNull(requireActivity())
        )[HistoryViewModel::class.java]
    }


    override fun setLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_web_page_history
    }

    override fun onChanged(data: List<PodcastHistory>) {
        // Reported before the empty check, so a count of 0 is also published for the podcast tab.
        mViewModel.updateTabRecordCount("podcast", data.size)
        if (data.isEmpty()) {
            setEmptyView()
            return
        }
        mBinding.recyclerView.adapter = mHistoryAdapter
        emptyView?.let {
            it.visibility = View.GONE
        }
        // Flattens the groups: each day adds one ViewDateItem carrying its first entry's date,
        // then all of that day's entries. For example, 3 entries over 2 days give 5 rows.
        val dataSource = arrayListOf<IHistory>()
        mViewModel.groupByDay(data).forEach { (_, history) ->
            dataSource.apply {
                add(ViewDateItem(history[0].date))
                addAll(history)
            }
        }
        mHistoryAdapter.setData(dataSource)
        mDataCount = data.size
    }

    fun setEmptyView() {
        if (emptyView == null) {
            // A ViewStub inflates only once, so the inflated view is kept and reused until
            // onDestroyView clears it.
            emptyView = mBinding.emptyViewStub.viewStub?.inflate()
        }
        mHistoryAdapter.apply {
            // Clears rows left from an earlier non-empty result so they don't stay behind the
            // empty view.
            if (dataList.isNotEmpty()) {
                dataList.clear()
                notifyDataSetChanged()
            }
        }
        emptyView?.visibility = View.VISIBLE

    }

    override fun onDestroyView() {
        // The inflated empty view belongs to the destroyed hierarchy. Clearing it makes
        // setEmptyView inflate from the new binding's stub.
        emptyView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and delete listener are set before observing. Then the load is
        // requested, and its result arrives through onChanged.
        initView()
        initData()
        mViewModel.getPodcastHistoryByUserId()
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun deleteItem(item: IHistory) {
        val position = mHistoryAdapter.dataList.indexOf(item)
        if (position == -1) return

        val index = position
        val list = mHistoryAdapter.dataList.subList(0, index)
        // Counts the rows before the deleted one whose itemViewType is not 0. For rows [type 0, A,
        // B, type 0, C], deleting C at index 4 gives 2.
        val actualNum = list.count { it.itemViewType != 0 }
        mViewModel.reportHistoryItemDelete("podcast", actualNum)
        mHistoryAdapter.removeItem(index)
        mDataCount--
        if (mDataCount == 0) {
            setEmptyView()
            mViewModel.noticeHistoryCleared()
        }

        if (item is PodcastHistory) {
            mViewModel.deletePodcastHistory(item.id)
        }
        // Posted so that focus moves only after the RecyclerView has handled the removal.
        mBinding.recyclerView.post {
            focusNearestItem(index)
        }
    }

    /**
     * Searches forward from the removed index, clamped to the last row, for a row whose
     * itemViewType is not 0. If there is none, it searches backward from the row before it. For
     * example, after the last row at 3 is deleted the rows are [0, A, 0]: the search starts at 2,
     * runs off the end, then goes back from 2 and lands on A at 1.
     */
    private fun focusNearestItem(position: Int) {
        val total = mHistoryAdapter.dataList.size
        if (total == 0) return

        var idx = min(position, total - 1)
        while (idx < total && mHistoryAdapter.getItemViewType(idx) == 0) idx++

        if (idx >= total) {
            idx = position - 1
            while (idx >= 0 && mHistoryAdapter.getItemViewType(idx) == 0) idx--
        }

        if (idx in 0 until total) {
            val holder = mBinding.recyclerView.findViewHolderForAdapterPosition(idx)
            if (holder != null) {
                val deleteBtn = holder.itemView.findViewById<ImageView>(R.id.web_delete)!!
                deleteBtn.visibility = View.VISIBLE
                deleteBtn.post { deleteBtn.requestFocus() }
            } else {
                // The target row has no bound holder, so it is scrolled into view and focus is
                // retried after 200 ms. focusDeleteButton does nothing if the holder is still
                // missing.
                mBinding.recyclerView.scrollToPosition(idx)
                mBinding.recyclerView.postDelayed({ focusDeleteButton(idx) }, 200)
            }
        }
    }

    private fun focusDeleteButton(idx: Int) {
        val holder = mBinding.recyclerView.findViewHolderForAdapterPosition(idx)
        val deleteBtn = holder?.itemView?.findViewById<ImageView>(R.id.web_delete)
        deleteBtn?.visibility = View.VISIBLE
        deleteBtn?.requestFocus()
    }

    /**
     * True only when the RecyclerView has focus and the focused row is the first row whose
     * itemViewType is not 0. It returns false when nothing is focused or the focused view has no
     * adapter position.
     */
    fun isFirstItemOrNullData(): Boolean {
        if (!mBinding.recyclerView.hasFocus()) return false
        val focusedChild = mBinding.recyclerView.focusedChild ?: return false
        val position = mBinding.recyclerView.getChildAdapterPosition(focusedChild)
        if (position == RecyclerView.NO_POSITION) return false
        val firstDataIndex = mHistoryAdapter.dataList.indexOfFirst { it.itemViewType != 0 }
        return position == firstDataIndex
    }
}
