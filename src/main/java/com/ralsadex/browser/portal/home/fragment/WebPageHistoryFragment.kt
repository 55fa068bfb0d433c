/*
 * Lists web-page browse history in a RecyclerView grouped by day, putting a synthetic header row
 * with viewType 2 before each day's entries. The fragment observes LiveData on the activity-scoped
 * HistoryViewModel. onChanged either flattens the groups into the adapter's list or shows a
 * stub-inflated empty view. When the adapter reports a delete, deleteItem removes the row and
 * updates the view model and the entry count. On the next frame it hands focus to a neighbouring
 * entry's delete icon through the companion helpers, while a custom layout manager scrolls ahead
 * during up and down focus moves.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.BrowseHistory
import com.ralsadex.browser.portal.home.viewmodel.HistoryViewModel
import java.util.Objects.requireNonNull
import kotlin.jvm.internal.Ref
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.BrowseHistoryAdapter
import unnamed.WebPageHistoryBinding
import unnamed.HistoryItemDeleteListener

class WebPageHistoryFragment : BaseMvvmFragment<WebPageHistoryBinding, HistoryViewModel>(),
    Observer<List<BrowseHistory>>, HistoryItemDeleteListener {
    companion object {
        fun createBrowseHistoryAdapter(): BrowseHistoryAdapter {
            return BrowseHistoryAdapter()
        }

        /**
         * Shows and focuses the delete icon of the row at itemPosition only if that row has a view
         * holder at call time; otherwise it does nothing. The position arrives in an IntRef so the
         * delayed retry in deleteItemAt reads the value the search settled on.
         */
        @JvmStatic
        fun showDeleteButton(
            fragment: WebPageHistoryFragment,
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
        fun deleteItemAt(fragment: WebPageHistoryFragment, position: Int) {
            val adapter = fragment.browseHistoryAdapter
            val list = adapter.dataList
            val total = list.size
            if (total == 0) return

            val targetPos = Ref.IntRef()
            // Deleting the last row leaves position equal to total, so it is clamped to total - 1.
            targetPos.element = if (position < total) position else total - 1

            // Skip date header rows (view type 2), first forward, then backward
            while (targetPos.element < total && adapter.getItemViewType(
                    targetPos.element
                ) == 2
            ) {
                targetPos.element++
            }

            if (targetPos.element >= total) {
                // The backward search starts from position - 1, not from the clamped index: if
                // deleting C at 3 leaves H,A,H, the forward search runs off the end and the
                // backward one stops at 1 (A).
                targetPos.element = position - 1
                while (targetPos.element >= 0 && adapter.getItemViewType(
                        targetPos.element
                    ) == 2
                ) {
                    targetPos.element--
                }
            }

            if (targetPos.element !in 0..<total) {
                return
            }

            val target =
                fragment.mBinding.recyclerView.findViewHolderForAdapterPosition(targetPos.element)

            // A missing holder means the row is off screen, so the else branch scrolls it into
            // view and retries after 200 ms.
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
     * Count of real history entries, headers excluded; onChanged sets it, each delete decrements
     * it, and reaching zero switches to the empty view.
     */
    private var mDataCount: Int = 0
    private val browseHistoryAdapter: BrowseHistoryAdapter by lazy {
        createBrowseHistoryAdapter()
    }
    private var emptyView: View? = null

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initVariableId(): Int {
        return 1
    }

    /**
     * Scoped to the activity, so other fragments of the same activity get the same
     * HistoryViewModel instance.
     */
    override fun initViewModel(): HistoryViewModel {
        return ViewModelProvider(requireNonNull(requireActivity())).get(
            HistoryViewModel::class.java
        )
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
        mViewModel.mWebPageHistoryLiveData.observe(viewLifecycleOwner, this)
    }

    private fun initView() {
        val layoutManager = object : LinearLayoutManager(requireActivity()) {
            // Never chooses the focus target, since it returns null and the default search goes
            // on; it only scrolls so the row two positions away is laid out. A focused view tagged
            // with type 2 is taken as the row itself, and any other by its parent, so other
            // focusables must be direct children of the row root.
            override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                val parent = focused.parent as View
                val holder =
                    if (focused.getTag(R.id.tag_view_type) == 2) focused else parent
                val position = getPosition(holder)

                if (direction == View.FOCUS_DOWN) {
                    val newPosition = position + 2
                    // Example: focused at 5 moving down gives 7; with the last visible row at 6, 6
                    // + 1 <= 7 holds, so it scrolls to 7.
                    if (newPosition < itemCount && findLastVisibleItemPosition() + 1 <= newPosition) {
                        scrollToPosition(newPosition)
                    }
                }

                if (direction == View.FOCUS_UP) {
                    val newPosition = position - 2
                    val firstPosition = findFirstVisibleItemPosition()
                    if (newPosition >= 0 && newPosition < firstPosition) {
                        scrollToPosition(newPosition)
                    } else if (newPosition <= 1) {
                        scrollToPosition(0)
                    }
                }
                return null
            }
        }
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.setItemViewCacheSize(6)
        browseHistoryAdapter.listener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        mViewModel.getAllHistoryByUserId()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(list: List<BrowseHistory>) {
        mViewModel.updateTabRecordCount("web_page",list.size)
        if (list.isEmpty()) {
            setEmptyView()
            return
        }
        mBinding.recyclerView.adapter = browseHistoryAdapter
        emptyView?.visibility = View.GONE
        val weekLabelList = mViewModel.groupTimestampsByDay(
            (list)
        )
        val dataList = ArrayList<BrowseHistory>()

        // Each group gets a header dated from its first entry, so groups must be non-empty; three
        // entries over two days give five rows.
        for ((_, list) in weekLabelList) {
            val history = BrowseHistory("unknown", "", "", list[0].date).apply {
                this.viewType = 2
            }
            dataList.add(history)
            dataList.addAll(list)
        }
        val adapter = browseHistoryAdapter
        adapter.dataList.clear()
        adapter.dataList.addAll(dataList)
        adapter.notifyDataSetChanged()
        mDataCount = list.size
    }

    fun setEmptyView() {
        if (emptyView == null) {
            emptyView = mBinding.emptyViewStub.viewStub?.inflate()
        }
        val adapter = browseHistoryAdapter
        val size = adapter.dataList.size
        // Removal is notified only when rows exist, so repeated calls leave the adapter alone.
        if (size != 0) {
            adapter.dataList.clear()
            adapter.notifyItemRangeRemoved(0, size)
        }
        emptyView?.visibility = View.VISIBLE
    }

    override fun deleteItem(data: BrowseHistory) {
        val positionToDelete =
            browseHistoryAdapter.dataList.indexOf(data)

        if (positionToDelete == -1) return

        // Counts the real entries above the row, which is its index among entries: deleting C at 4
        // from H,A,B,H,C counts A and B, giving 2.
        val beforeCount =
            browseHistoryAdapter.dataList
                .take(positionToDelete)
                .count { it.viewType != 2 }

        mViewModel.reportHistoryItemDelete("web_page", beforeCount)

        val adapter = browseHistoryAdapter
        val adapterList = adapter.dataList
        // Only entry rows are removed here; a day's header stays even after its last entry goes,
        // until setEmptyView clears the list.
        if (positionToDelete in 0..<adapterList.size && adapterList[positionToDelete].viewType != 2) {
            adapterList.removeAt(positionToDelete)
            adapter.notifyItemRemoved(positionToDelete)
        }

        mViewModel.deleteItem(data.url,data.title,data.date)

        mDataCount--
        if (mDataCount == 0) {
            setEmptyView()

            mViewModel.noticeHistoryCleared()
        }
        // Posted so it runs after the removal is applied; positionToDelete now indexes the row
        // that followed the deleted one.
        mBinding.recyclerView.post { deleteItemAt(this, positionToDelete) }
    }


    override fun onDestroyView() {
        emptyView = null
        super.onDestroyView()
    }

    /**
     * Returns true only when the list holds focus and the focused row is the first non-header row;
     * focusedChild is the direct child, that is, the row root.
     */
    fun isFirstItemOrNullData(): Boolean {
        val focusedView = mBinding.recyclerView.focusedChild
        if (!mBinding.recyclerView.hasFocus() || focusedView == null) return false

        val position = mBinding.recyclerView.getChildAdapterPosition(focusedView)
        if (position == -1) return false

        val firstValidIndex = browseHistoryAdapter.dataList.indexOfFirst {
            it.viewType != 2
        }

        return position == firstValidIndex
    }


}
