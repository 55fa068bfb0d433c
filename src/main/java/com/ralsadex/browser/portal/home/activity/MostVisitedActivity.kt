/*
 * Lists the most-visited pages in a vertical RecyclerView and lets the user remove one entry or
 * all of them. onCreate wires the views, then subscribes to the view model's list, then asks it to
 * load, so the load's result already has an observer. Every emitted list replaces the adapter's
 * contents. Single deletes come from the adapter through DeleteListener, and delete-all goes
 * through a confirm dialog. Both are forwarded to the view model, and its updated list flows back
 * through the same observer.
 */
package com.ralsadex.browser.portal.home.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.core.content.ContextCompat
import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem
import com.ralsadex.browser.portal.home.viewmodel.MostVisitedViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity
import unnamed.AccessibilityState
import unnamed.AlertDialogBuilder
import unnamed.ConfirmDialog
import unnamed.DeleteListener
import unnamed.DimenResolver
import unnamed.MostVisitedAdapter
import unnamed.MostVisitedFragmentBinding
import unnamed.PermissionRequestListener

class MostVisitedActivity : MvvmBaseActivity<MostVisitedFragmentBinding, MostVisitedViewModel>(), View.OnClickListener,
    DeleteListener<MostVisitedItem> {

    private var emptyView: View? = null

    /**
     * Built on first use. The NONE lazy mode adds no locking, so the adapter must only be touched
     * from the main thread, as every caller here is.
     */
    private val mMostVisitedAdapter by lazy(LazyThreadSafetyMode.NONE) { MostVisitedAdapter() }

    /**
     * Built on the first delete-all request and reused afterwards, so repeated presses show the
     * same dialog instead of stacking new ones.
     */
    private var mDeleteAllDialog: ConfirmDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserver()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing keeps a showing dialog from outliving this window, and clearing the listener
        // drops the adapter's reference to this activity.
        mDeleteAllDialog?.dismiss()
        mMostVisitedAdapter.deleteListener = null
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun setLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_most_visited
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    private fun initData() {
        mViewModel.loadMostVisitedList()
    }

    private fun initObserver() {
        mViewModel.mMostVisitedList.observe(this) { list -> onMostVisitedChanged(list) }
    }

    /** The most-visited list observer (also ActionHandler's case 9). */
    fun onMostVisitedChanged(list: List<MostVisitedItem>) {
        // An empty list only reveals the placeholder. The adapter is still cleared below so stale
        // rows disappear.
        if (list.isEmpty()) {
            setEmptyView()
        }
        // The list is replaced in place and redrawn in full, because no per-item change set is
        // computed.
        mMostVisitedAdapter.mMostVisitedList.clear()
        mMostVisitedAdapter.mMostVisitedList.addAll(list)
        mMostVisitedAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        val drawableDelete = ContextCompat.getDrawable(this, R.drawable.element_button_delete_selector)
        // setCompoundDrawables draws nothing without bounds, so the icon is first sized to
        // dimen_32 on both sides.
        drawableDelete?.setBounds(
            0,
            0,
            DimenResolver.pixelSize(R.dimen.dimen_32),
            DimenResolver.pixelSize(R.dimen.dimen_32)
        )
        mBinding.btnDeleteAll.setCompoundDrawables(drawableDelete, null, null, null)

        mBinding.btnDeleteAll.setOnClickListener(this)
        mMostVisitedAdapter.deleteListener = this
        // This lambda replaces the listener set two lines above, so clicks on this button call
        // showDeleteAllDialog directly.
        mBinding.btnDeleteAll.setOnClickListener { showDeleteAllDialog() }
        mBinding.rvList.layoutManager =
            object : LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
                // Scrolls the neighbouring row into view while moving focus with the D-pad.
                override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                    // Without accessibility, moving up from row 1 scrolls to row 0 so the first
                    // row comes fully into view. Returning null lets the normal focus search
                    // choose the target.
                    if (!AccessibilityState.enabled) {
                        if (direction == View.FOCUS_UP) {
                            val position =
                                getPosition((focused.parent as View))
                            if (position == 1) {
                                scrollToPosition(0)
                            }
                        }
                        return null
                    }
                    // Assumes the focused view's parent is the row itself, since getPosition needs
                    // a direct RecyclerView child.
                    val position = getPosition((focused.parent as View))
                    // Scrolls only when the next row exists and lies past the last visible one.
                    // With rows 0–4 visible, nextVisibleParentPos is 5: focus on row 4 gives
                    // nextPosition 5, which scrolls if itemCount exceeds 5. Focus on row 2 gives
                    // 3, so there is no scroll.
                    if (direction == View.FOCUS_DOWN) {
                        val nextPosition = position + 1
                        val nextVisibleParentPos = findLastVisibleItemPosition() + 1
                        if (nextPosition < itemCount &&
                            nextVisibleParentPos <= nextPosition
                        ) {
                            scrollToPosition(nextPosition)
                        }
                    }
                    return null
                }
            }.apply {
                orientation = RecyclerView.VERTICAL
            }
        mBinding.rvList.run {
            setHasFixedSize(true)
            setItemViewCacheSize(6)
            adapter = mMostVisitedAdapter
        }

    }

    private fun setEmptyView() {
        // The stub is inflated once; later calls only make the kept view visible again.
        if (emptyView == null) {
            emptyView = mBinding.emptyBookmarkStub.viewStub?.inflate()
            emptyView?.findViewById<TextView>(R.id.empty_text)?.let {
                it.setText(com.ralsadex.browser.R.string.portal_most_visited_empty_tips)
            }
        }
        emptyView?.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_delete_all -> {
                showDeleteAllDialog()
            }
        }
    }

    override fun deleteItem(data: MostVisitedItem) {
        // The view model gets only the URL to identify the entry; the refreshed list returns
        // through the observer.
        mViewModel.deleteMostVisitedItem(data.url)
    }

    private fun showDeleteAllDialog() {
        if (mDeleteAllDialog == null) {
            mDeleteAllDialog = AlertDialogBuilder(this, 2).apply {
                message = getString(com.ralsadex.browser.R.string.portal_most_visited_delete_tips)
                negativeText = getString(com.ralsadex.browser.R.string.portal_browser_btn_cancel)
                negativeListener = PermissionRequestListener { dialog ->
                    dialog.dismiss()
                }
                positiveText = getString(com.ralsadex.browser.R.string.portal_home_recycle_btn_delete_all)
                positiveListener = PermissionRequestListener { dialog ->
                    mViewModel.deleteAllMostVisitedItem()
                    dialog.dismiss()
                }
            }.build()
            mDeleteAllDialog?.titleView?.ellipsize =
                TextUtils.TruncateAt.MARQUEE
            mDeleteAllDialog?.messageView?.ellipsize =
                TextUtils.TruncateAt.MARQUEE
        }
        if (mDeleteAllDialog != null && !mDeleteAllDialog!!.isShowing) {
            mDeleteAllDialog?.show()
        }
    }
}
