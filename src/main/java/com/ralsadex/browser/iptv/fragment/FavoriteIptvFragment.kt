/*
 * Shows the user's IPTV bookmarks as a vertical list, either as a normal list or as a deletable
 * one, and swaps in an empty page when there are none. When the view is created it asks the
 * activity-scoped view model to load bookmarks and then observes four sources: the query result, a
 * delete-state bus, a shared refresh event and the unshare result. Each source ends in
 * displayBookmarkView or displayEmptyPageView, which switch between showing the list and showing
 * the empty page. Row actions come back through deleteItem, which either removes a bookmark or
 * starts sharing or unsharing it. The companion helpers take the fragment as an explicit
 * parameter.
 */
package com.ralsadex.browser.iptv.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralsadex.browser.R
import com.ralsadex.browser.iptv.activity.BookMarkActivity
import com.ralsadex.browser.iptv.activity.IptvCommunityShareActivity
import com.ralsadex.browser.iptv.activity.IptvEntranceActivity
import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel
import com.ralsadex.browser.model.data.DeleteIptv
import com.ralsadex.browser.model.data.M3uBean
import com.ralsadex.common.view.CommonLiveData
import unnamed.AlertDialogBuilder
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.BookMarkLiveBus
import unnamed.ConfirmDialog
import com.ralsadex.iptv.databinding.FragmentBookMarkBinding
import unnamed.IptvBookMarkAdapter
import unnamed.LogUtil
import unnamed.ItemDeleteListener
import unnamed.PermissionRequestListener
import unnamed.ToastHelper
import androidx.lifecycle.ViewModelProvider

class FavoriteIptvFragment : BaseMvvmFragment<FragmentBookMarkBinding, BookMarkViewModel>(),
    ItemDeleteListener<DeleteIptv> {
    /**
     * Null until the first list is shown, then replaced on every displayBookmarkView call;
     * onDestroy clears its fragment reference.
     */
    private var iptvBookMarkAdapter: IptvBookMarkAdapter? = null
    /**
     * Whether the empty-page ViewStub has been inflated for the current view; onDestroyView resets
     * it so the next view inflates its own stub.
     */
    private var isInflated = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.logDebug("FavoriteIptvFragment:onViewCreated")
        // The load is requested before the observers are attached, but LiveData hands its latest
        // value to a new active observer, so the result is still shown.
        mViewModel.getIptvBookMarks()
        initObserver()
    }

    private fun initObserver() {
        // The view model fills both lists from the query: the same beans, marked NOT_DELETE for
        // normal display and DELETE for delete mode.
        mViewModel.queryIptvBookMarks.observe(viewLifecycleOwner, Observer { result: MutableList<DeleteIptv>? ->
            if (result != null && result.isNotEmpty()) {
                var isItDelete = false
                val arguments: Bundle? = arguments
                if (arguments != null) {
                    // A missing argument bundle or key defaults to false, so the normal list is
                    // shown.
                    isItDelete = arguments.getBoolean(KEY_DELETE, false)
                }
                if (isItDelete) {
                    displayBookmarkView(mViewModel.getBookMarksIptvDeleted())
                } else {
                    displayBookmarkView(mViewModel.getBookMarksIptv())
                }
            } else {
                displayEmptyPageView()
            }
        })
        // The bus sends strings that onDeleteResult maps to list switches or a delete-all.
        BookMarkLiveBus.getDeleteState().observe(viewLifecycleOwner, Observer { value: String? ->
            onDeleteResult(this, value)
        })
        // Any value other than the string "REFRESH" is ignored by handleRefresh.
        CommonLiveData.getInstance()
            .observe(viewLifecycleOwner, Observer { value: Any? ->
                handleRefresh(this, value)
            })
        mViewModel.mUnShareResult.observe(viewLifecycleOwner, Observer { result: Int? ->
            onUnShareResult(this, result)
        })
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun setLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_book_mark
    }

    private fun displayBookmarkView(bookmarks: ArrayList<DeleteIptv>) {
        hideEmptyPageView()
        mBinding.rvList.setVisibility(View.VISIBLE)
        // The layout manager is set up on the first call for each list view. The adapter is
        // rebuilt on every call, so switching between the two lists replaces the adapter.
        if (iptvBookMarkAdapter == null || mBinding.rvList.layoutManager == null) {
            val manager = LinearLayoutManager(requireContext())
            manager.setOrientation(RecyclerView.VERTICAL)
            mBinding.rvList.setLayoutManager(manager)
            mBinding.rvList.setHasFixedSize(true)
            mBinding.rvList.setItemViewCacheSize(5)
        }
        iptvBookMarkAdapter = IptvBookMarkAdapter()
        iptvBookMarkAdapter?.items = bookmarks
        iptvBookMarkAdapter?.fragment = this
        // Precondition: the host activity must be a BookMarkActivity, otherwise the cast throws.
        iptvBookMarkAdapter?.communityEnable = (requireActivity() as BookMarkActivity?)!!.isCommunityEnable()
        mBinding.rvList.setAdapter(iptvBookMarkAdapter)
        // An empty list still gets an adapter, but the empty page is shown in place of the list.
        if (bookmarks.isNullOrEmpty()) {
            displayEmptyPageView()
        }
    }

    private fun displayEmptyPageView() {
        // The stub is inflated at most once per view; later calls only toggle visibility.
        if (!isInflated) {
            mBinding.vsEmptyBookmark.viewStub?.inflate()
            isInflated = true
            val btn = mBinding.root.findViewById<TextView>(R.id.empty_btn)
            btn?.setOnClickListener { v: View? ->
                onEmptyButtonClick(
                    this,
                    v
                )
            }
            btn?.visibility = View.VISIBLE
            btn?.nextFocusUpId = R.id.portal_home_iptv_title
            // Left and right point back to the button itself, so horizontal D-pad moves keep focus
            // on it.
            btn?.nextFocusLeftId = R.id.empty_btn
            btn?.nextFocusRightId = R.id.empty_btn
        }
        mBinding.vsEmptyBookmark.root.visibility = View.VISIBLE
        mBinding.rvList.visibility = View.GONE
    }

    private fun hideEmptyPageView() {
        // Before inflation there is no empty page to hide.
        if (isInflated && mBinding.vsEmptyBookmark.root != null) {
            mBinding.vsEmptyBookmark.root.visibility = View.GONE
        }
    }

    override fun deleteItem(data: DeleteIptv?) {
        if (data != null) {
            // In delete mode the view model removes the bean and returns its position; a negative
            // index means nothing was removed, so the adapter is not notified. The adapter's own
            // item count then decides whether the empty page appears.
            if (data.isDelete == DELETE) {
                val index: Int = mViewModel.deleteIptvItem(data.m3uBean)
                if (index >= 0) {
                    iptvBookMarkAdapter?.notifyItemRemoved(index)
                }
                if (iptvBookMarkAdapter != null && iptvBookMarkAdapter!!.items.size <= 0) {
                    displayEmptyPageView()
                }
            } else {
                // Outside delete mode, a bookmark that is not shared opens the share screen, and a
                // shared one asks for confirmation to unshare. The share screen is started from
                // the activity, so the activity's onActivityResult receives the result with
                // BOOKMARK_REQUEST_CODE.
                if (data.m3uBean.shareStatus != STATUS_SHARED) {
                    val intent = Intent(requireActivity(), IptvCommunityShareActivity::class.java)
                    intent.putExtra("iptv_m3u", data.m3uBean)
                    // True only when the bean carries stream info.
                    intent.putExtra("iptv_xtream", data.m3uBean.streamInfo != null)
                    requireActivity().startActivityForResult(intent, BookMarkActivity.BOOKMARK_REQUEST_CODE)
                } else {
                    showConfirmUnShareDialog(data.m3uBean)
                }
            }
        }
    }

    private fun showConfirmUnShareDialog(m3UBean: M3uBean) {
        val builder = AlertDialogBuilder(requireContext(), 2)
        builder.message = getString(R.string.portal_iptv_community_share_undo)
        builder.positiveText = getString(android.R.string.ok)
        builder.positiveListener = PermissionRequestListener { dialog -> confirmUnShare(this, m3UBean, dialog) }
        builder.negativeText = getString(android.R.string.cancel)
        builder.negativeListener = PermissionRequestListener { dialog -> dismissDialog(dialog) }
        val confirmDialog: ConfirmDialog = builder.build()
        confirmDialog.show()
        // Focus is moved to the dialog's primary button after it is shown.
        val defaultFocus: View? = confirmDialog.primaryButton
        defaultFocus?.requestFocus()
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initViewModel(): BookMarkViewModel {
        // The view model is scoped to the activity, so it is shared with the activity and any
        // other fragment that obtains it the same way.
        mViewModel = ViewModelProvider(requireActivity()).get(BookMarkViewModel::class.java)
        return mViewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logDebug("FavoriteIptvFragment:onDestroy")
        // Drops the adapter's back reference so it does not keep this fragment alive.
        if (iptvBookMarkAdapter != null) {
            iptvBookMarkAdapter?.fragment = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.logDebug("FavoriteIptvFragment:onDestroyView")
        // The adapter is detached before the binding is dropped. isInflated is reset because the
        // inflated stub belonged to the destroyed view.
        mBinding.rvList.setAdapter(null)
        mBinding = null
        isInflated = false
    }

    fun isFirstItemOrNullData(): Boolean {
        // True only when the list holds focus and the focused row is at adapter position 0; with
        // no focused child the position is null and the result is false.
        val focus = mBinding.rvList.hasFocus()
        val position = mBinding.rvList.focusedChild?.let { mBinding.rvList.getChildAdapterPosition(it) }
        return focus && position == 0
    }

    fun requestFocus() {
        // Focus is moved only when exactly one item is listed and a row is already attached; post
        // runs it after the pending layout pass.
        if (mBinding.rvList.getVisibility() == View.VISIBLE && mBinding.rvList.getChildCount() > 0
            && iptvBookMarkAdapter != null && iptvBookMarkAdapter!!.items.size == 1
        ) {
            mBinding.rvList.post({ focusFirstItem(this) })
        }
    }

    companion object {
        /**
         * NOT_DELETE and DELETE are the values of a row's isDelete flag; the SHARE codes are
         * compared against mUnShareResult.
         */
        private const val NOT_DELETE: Int = 0
        private const val DELETE: Int = 1
        private const val KEY_DELETE: String = "mIsDelete"
        private const val STATUS_SHARED: Int = 1
        private const val SHARE_SUCCEED: Int = 100000
        private const val SHARE_FAILED_PERMISSION_DENIED: Int = 100041

        private fun handleRefresh(fragment: FavoriteIptvFragment, value: Any?) {
            // A reload goes back through queryIptvBookMarks, so the query observer redraws the
            // list.
            if (value is String && value == "REFRESH") {
                fragment.mViewModel.getIptvBookMarks()
            }
        }

        // "yes": show the deletable list, "no": show the normal list, "iptv": delete all bookmarks
        private fun onDeleteResult(fragment: FavoriteIptvFragment, message: String?) {
            if ("yes" == message) {
                fragment.displayBookmarkView(fragment.mViewModel.getBookMarksIptvDeleted())
            } else if ("iptv" == message) {
                fragment.mViewModel.deleteAllIptvBookMarks()
                if (fragment.iptvBookMarkAdapter != null) {
                    val items: ArrayList<DeleteIptv> = fragment.iptvBookMarkAdapter!!.items
                    val itemCount = items.size
                    if (itemCount != 0) {
                        items.clear()
                        fragment.iptvBookMarkAdapter!!.notifyItemRangeRemoved(0, itemCount)
                    }
                }
                fragment.displayEmptyPageView()
            } else if ("no" == message) {
                fragment.displayBookmarkView(fragment.mViewModel.getBookMarksIptv())
            }
        }

        private fun onEmptyButtonClick(fragment: FavoriteIptvFragment, view: View?) {
            val intent = Intent(fragment.requireActivity(), IptvEntranceActivity::class.java)
            // The empty page's button opens the IPTV entrance screen.
            fragment.requireActivity().startActivity(intent)
        }

        private fun onUnShareResult(fragment: FavoriteIptvFragment, result: Int?) {
            // On success the whole list is rebound so the changed share state is redrawn; any
            // other code, null included, gets the generic failure toast.
            if (result == SHARE_SUCCEED) {
                fragment.iptvBookMarkAdapter?.notifyDataSetChanged()
                ToastHelper.show(R.string.portal_iptv_community_unshare_succeed, 1)
            } else if (result == SHARE_FAILED_PERMISSION_DENIED) {
                ToastHelper.show(R.string.portal_iptv_community_unshare_failed_permission_denied, 1)
            } else {
                ToastHelper.show(R.string.portal_iptv_community_unshare_failed, 1)
            }
        }

        private fun confirmUnShare(
            fragment: FavoriteIptvFragment,
            data: M3uBean,
            dialog: ConfirmDialog
        ) {
            // The dialog closes right after the request is sent; the outcome arrives later through
            // mUnShareResult.
            fragment.mViewModel.unShareIptvCommunity(data)
            dialog.dismiss()
        }

        /** Also the case MultiEventAdapter runs for this dialog's cancel button. */
        @JvmStatic
        fun dismissDialog(dialog: ConfirmDialog) {
            dialog.dismiss()
        }

        private fun focusFirstItem(fragment: FavoriteIptvFragment) {
            // getChildAt(0) is the first attached row view. Focus goes to its item_operate image
            // when the row has one, otherwise to the row itself.
            val childView: View? = fragment.mBinding.rvList.getChildAt(0)
            if (childView != null) {
                LogUtil.logDebug("requestFocus 0")
                val imageView = childView.findViewById<ImageView?>(R.id.item_operate)
                if (imageView != null) {
                    imageView.requestFocus()
                    return
                }
                childView.requestFocus()
            }
        }
    }
}
