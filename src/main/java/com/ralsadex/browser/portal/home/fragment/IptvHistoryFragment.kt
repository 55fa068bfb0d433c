/*
 * Lists IPTV history grouped by day, with a date row before each day's entries, and lets entries
 * be deleted one by one. History arrives from the activity-scoped HistoryViewModel through
 * onChanged, which rebuilds the whole adapter list. deleteItem removes a row from the adapter,
 * reports the removal and deletes the stored entry by id. It then posts a step that moves key
 * focus to the delete button of the nearest row whose view type is not 0. An empty view is
 * inflated from a stub on first need and shown whenever no entries remain.
 */
package com.ralsadex.browser.portal.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.viewmodel.CreationExtras

import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.history.IHistory
import com.ralsadex.browser.model.data.history.IptvHistory
import com.ralsadex.browser.model.data.history.ViewDateItem
import com.ralsadex.browser.portal.home.helper.HistoryLinearLayoutManager
import com.ralsadex.browser.portal.home.viewmodel.HistoryViewModel

import java.util.ArrayList

import com.ralsadex.common.mvvm.BaseMvvmFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import unnamed.DeleteListener
import unnamed.HistoryAdapter
import unnamed.WebPageHistoryBinding

class IptvHistoryFragment : BaseMvvmFragment<WebPageHistoryBinding, HistoryViewModel>(),
    Observer<List<IptvHistory>>, DeleteListener<IHistory> {

    /**
     * Created on first use and kept for the fragment's lifetime, across view recreation.
     */
    private val mHistoryAdapter: HistoryAdapter by lazy { HistoryAdapter() }
    private var emptyView: View? = null
    override fun setLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_web_page_history
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initViewModel(): HistoryViewModel {
        return ViewModelProvider(requireActivity()).get(
            HistoryViewModel::class.java
        )
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Counts history entries only, not date rows. It is set in onChanged and decremented on each
     * delete, and reaching zero switches to the empty view.
     */
    private var mDataCount: Int = 0

    private fun initData() {
        // Observing with the view lifecycle removes this observer when the view is destroyed.
        mViewModel.mIptvHistoryLiveData.observe(viewLifecycleOwner, this)
    }

    private fun initView() {
        val llManager: HistoryLinearLayoutManager =
            HistoryLinearLayoutManager(requireActivity())
        llManager.orientation = RecyclerView.VERTICAL
        mBinding.recyclerView.layoutManager = llManager
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.setItemViewCacheSize(6)

        mHistoryAdapter.deleteListener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        // The load is requested after the observer is registered, so its result reaches onChanged.
        mViewModel.getIptvHistory()

    }

    /**
     * Inflates the stub at most once per view, clears any rows still in the adapter, then shows
     * the empty view.
     */
    fun setEmptyView() {
        if (emptyView == null) {
            emptyView = mBinding.emptyViewStub.viewStub?.inflate()
        }
        val iptvHistoryAdapter = mHistoryAdapter
        val mAdapterData: MutableList<IHistory> = iptvHistoryAdapter.dataList
        if (mAdapterData.isNotEmpty()) {
            mAdapterData.clear()
            iptvHistoryAdapter.notifyDataSetChanged()
        }
        emptyView?.visibility = View.VISIBLE
    }

    override fun onChanged(historyList: List<IptvHistory>) {
        // The count is reported even when the list is empty.
        mViewModel.updateTabRecordCount("iptv", historyList.size)
        if (historyList.size == 0) {
            setEmptyView()
        } else {
            mBinding.recyclerView.adapter = mHistoryAdapter
            if (emptyView != null) {
                emptyView!!.visibility = View.GONE
            }
            // set adapter data
            val mapDaily = mViewModel.groupByDay(historyList)
            var historyHeaderList: MutableList<IHistory> = ArrayList()
            // Each day's header takes the date of that day's first entry. For example, entries a
            // and b on one day and c on another give [date, a, b, date, c].
            for ((_, value) in mapDaily) {
                historyHeaderList.add(ViewDateItem(value[0].date))
                historyHeaderList.addAll(value)
            }
            mHistoryAdapter.setData(historyHeaderList)
            // Holds the number of entries without the date rows, e.g. 3 for the example above.
            mDataCount = historyList.size
        }
    }

    override fun onDestroyView() {
        // The inflated view belongs to the destroyed view tree, so it is dropped here and inflated
        // again for the next view.
        emptyView = null
        super.onDestroyView()
    }

    override fun deleteItem(data: IHistory) {
        val hisAdapter = mHistoryAdapter
        val historyList: MutableList<IHistory> = hisAdapter.dataList
        val removePosition: Int = historyList.indexOf(data)
        if (removePosition != -1) {
            // Counts the rows of nonzero view type before the removed one. Deleting c at index 4
            // of [date, a, b, date, c] counts a and b, giving 2.
            val delCount = historyList.take(removePosition).count { item: IHistory ->
                item.itemViewType != 0
            }
            mViewModel.reportHistoryItemDelete("iptv", delCount)
            hisAdapter.removeItem(removePosition)
            mDataCount--

            if (mDataCount == 0) {
                setEmptyView()
                mViewModel.noticeHistoryCleared()
            }

            // Only IptvHistory rows have a stored record to delete by id.
            if (data is IptvHistory) {
                mViewModel.deleteIptvHistory((data as IptvHistory).id)
            }

            // Posting lets the RecyclerView apply the removal before a new focus target is chosen.
            mBinding.recyclerView.post { selectItemAfterDelete(this, removePosition) }
        }
    }

    /**
     * Searches forward from the removed index, clamped to the last row, for a row whose view type
     * is not 0. If none is found, it searches backward from the row before the removed one.
     * Example: removing c from [date, a, b, date, c] leaves 4 rows. The search starts at index 3,
     * which has view type 0, runs off the end, and then finds b at index 2 going backward.
     */
    private fun selectItemAfterDelete(fragment: IptvHistoryFragment, removePosition: Int) {
        val itemCount = fragment.mHistoryAdapter.dataList.size
        if (itemCount != 0) {
            var nearestIndex = if (removePosition < itemCount) removePosition else itemCount - 1
            while (nearestIndex < itemCount) {
                val viewType = fragment.mHistoryAdapter.getItemViewType(nearestIndex)
                if (viewType != 0) break
                nearestIndex = nearestIndex + 1
            }
            if (nearestIndex >= itemCount) {
                nearestIndex = removePosition - 1
                while (nearestIndex >= 0) {
                    val viewType = fragment.mHistoryAdapter.getItemViewType(nearestIndex)
                    if (viewType != 0) break
                    nearestIndex = nearestIndex - 1
                }
            }

            if (nearestIndex in 0..<itemCount) {
                val postViewHolder = fragment.mBinding.recyclerView.findViewHolderForAdapterPosition(
                    nearestIndex
                )
                // A target that is not laid out yet has no view holder, so the list scrolls to it
                // and tries again after 200 ms.
                if (postViewHolder != null) {
                    val delete = postViewHolder.itemView.findViewById<ImageView>(R.id.web_delete)!!
                    delete.visibility = View.VISIBLE
                    delete.post { delete.requestFocus() }
                } else {
                    fragment.mBinding.recyclerView.scrollToPosition(nearestIndex)
                    fragment.mBinding.recyclerView.postDelayed({ updateDeleteFocus(fragment, nearestIndex) }, 200)
                }
            }
        }
    }

    /**
     * Does nothing if the row still has no view holder after the delay.
     */
    private fun updateDeleteFocus(fragment: IptvHistoryFragment, nearestIndex: Int) {
        val postViewHolder = fragment.mBinding.recyclerView.findViewHolderForAdapterPosition(
            nearestIndex
        )
        val delete = postViewHolder?.itemView?.findViewById<ImageView>(R.id.web_delete)
        if (delete != null) {
            delete.visibility = View.VISIBLE
        }
        if (delete != null) {
            delete.requestFocus()
        }
    }
    /**
     * Returns true only when the focused row is the first row of nonzero view type. It returns
     * false when the list lacks focus, the focused child has no adapter position, or no such row
     * exists.
     */
    fun isFirstItemOrNullData(): Boolean {
        if (mBinding.recyclerView.hasFocus()) {
            val focusedChild: View? = mBinding.recyclerView.getFocusedChild()
            if (focusedChild != null) {
                val focusedViewPosition: Int = focusedChild.let { mBinding.recyclerView.getChildAdapterPosition(it) }
                if (focusedViewPosition != -1) {
                    val mAdapterData: MutableList<IHistory> = mHistoryAdapter.dataList
                    var firstItemPosition: Int = -1
                    for (i in mAdapterData.indices) {
                        if (mAdapterData[i].itemViewType != 0) {
                            firstItemPosition = i
                            break
                        }
                    }

                    if (focusedViewPosition == firstItemPosition) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
