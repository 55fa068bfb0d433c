/*
 * Shows the web bookmark list in a RecyclerView and falls back to an empty page inflated from a
 * ViewStub when there is nothing to show. onViewCreated asks the activity-scoped BookMarkViewModel
 * for bookmarks, then registers the observers and builds the dialogs. The queryWebBookMarks
 * observer dismisses the loading dialog, applies the delete style from the "mIsDelete" argument
 * and binds getBookMarksWeb() to the adapter. onCompleteListener starts an import and shows the
 * loading dialog, and eventLiveData reports the outcome. The adapter calls back into deleteItem
 * and the folder click handler, and the casts require the host to be a BookMarkActivity.
 */
package com.ralsadex.browser.iptv.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralsadex.browser.R
import com.ralsadex.browser.iptv.activity.BookMarkActivity
import com.ralsadex.browser.iptv.activity.ImportBookMarkActivity
import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel
import com.ralsadex.browser.model.data.DeleteBookMark
import com.ralsadex.common.manager.VerticalItemLinearLayoutManager
import com.ralsadex.common.view.CommonLiveData
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.BookMarkTutorialsDialog
import unnamed.BookmarkAdapter
import unnamed.BookmarkEditDialog
import unnamed.ItemDeleteListener
import com.ralsadex.iptv.databinding.FragmentBookMarkBinding
import unnamed.LoadingDialog
import unnamed.LogUtil
import unnamed.FirebaseAnalyticsHelper
import unnamed.BookMarkLiveBus
import androidx.lifecycle.ViewModelProvider
import java.util.ArrayList
import java.util.Objects

/**
 * Web bookmark tab. It loads bookmarks through BookMarkViewModel and reacts to the delete-mode
 * strings on BookMarkLiveBus.getDeleteState(), to "REFRESH" on CommonLiveData and to import results on
 * eventLiveData.
 */
class WebPageFragment : BaseMvvmFragment<FragmentBookMarkBinding, BookMarkViewModel>(),
    ItemDeleteListener<DeleteBookMark> {

    /**
     * True once the empty-page ViewStub has been inflated, which keeps inflate from running twice
     * on the same stub; onDestroyView resets it so a recreated view inflates its own stub.
     */
    private var isInflated: Boolean = false
    private var webPageAdapter: BookmarkAdapter? = null// 网页书签适配器

    private var bookMarkEidtDialog: BookmarkEditDialog? = null//编辑bookMark的dialog

    private var bookMarkloadingDialog: LoadingDialog? = null//加载书签loading的dialog

    private var bookMarkTutorialsDialog: BookMarkTutorialsDialog? = null//加载网页地址教程的dialog

    override fun initVariableId(): Int {
        return 1
    }

    override fun initViewModel(): BookMarkViewModel {
        // The ViewModel comes from the activity's store, so every fragment of that activity gets
        // the same BookMarkViewModel instance and shares its bookmark lists.
        mViewModel =
            ViewModelProvider(Objects.requireNonNull(this@WebPageFragment.requireActivity())).get(BookMarkViewModel::class.java)
        return mViewModel as BookMarkViewModel
    }

    override fun setLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_book_mark
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.logDebug("WebPageFragment:onViewCreated")
        // If the request, observer registration or dialog setup throws, the error is only logged,
        // and the steps after the failing one are skipped.
        runCatching {
            //请求书签数据
            mViewModel.getWebBookMarks(0)
            // The request goes out before the observers are registered; LiveData hands its latest
            // value to an observer when it becomes active, so a result that is already posted is
            // not lost.
            initObserver()
            initView()
        }.onFailure { t ->
            LogUtil.logError("WebPageFragment:onViewCreated error: $t")
        }

    }

    /**
     * 观察liveData
     */
    private fun initObserver() {
        //查询网页书签的数据
        mViewModel.queryWebBookMarks.observe(viewLifecycleOwner) { marks ->
            //隐藏loading
            if (bookMarkloadingDialog != null && bookMarkloadingDialog!!.isShowing) {
                bookMarkloadingDialog?.dismiss()
            }
            //网页书签
            if (marks.isNullOrEmpty()) {
                // A null or empty result shows the empty page and returns early, leaving the
                // adapter and the delete style as they were.
                displayEmptyPageView()
                return@observe
            }
            if (arguments != null) {
                // The delete style is set again on every non-empty result, passing 1 when
                // "mIsDelete" is true and 0 otherwise, but only when an arguments bundle exists.
                if (arguments?.getBoolean("mIsDelete", false) == true) {
                    //delete
                    mViewModel.changeDelectStyle(1)
                } else {
                    //cancel_delete
                    mViewModel.changeDelectStyle(0)
                }
            }
            //更新数据
            displayBookmarkView(mViewModel.getBookMarksWeb())
            // post defers the focus change until after the list has taken the new data. Focus
            // moves to the list only when the activity reports that its web title does not hold
            // focus.
            mBinding.rvList.post {
                val activity = requireActivity() as BookMarkActivity
                if (!activity.isWebTitleFocus()) {
                    mBinding.rvList.requestFocus()
                }
            }
        }

        //删除状态的切换与全部删除
        BookMarkLiveBus.getDeleteState().observe(viewLifecycleOwner) {
            // "yes" and "no" change the style and rebind only when there is at least one web
            // bookmark, while "web" deletes all of them whatever the count.
            if (it == "yes") {
                //delete
                LogUtil.logDebug("DeleteLiveData: yes")
                if (mViewModel.getBookMarksWeb().size > 0) {
                    mViewModel.changeDelectStyle(1)
                    displayBookmarkView(mViewModel.getBookMarksWeb())
                }
            } else if (it == "web") {
                //删除网页书签
                mViewModel.deleteAllWebBookMarks()
                webPageAdapter?.let {
                    // The size is read before clear() because it would be 0 afterwards; with 4
                    // rows this notifies a removal of positions 0 to 3.
                    val size = it.items.size
                    if (size != 0) {
                        it.items.clear()
                        it.notifyItemRangeRemoved(0, size)
                    }
                }
                //刷新显示空页面
                displayEmptyPageView()
            } else if (it == "no") {
                //cancel_delete
                if (mViewModel.getBookMarksWeb().size > 0) {
                    mViewModel.changeDelectStyle(0)
                    displayBookmarkView(mViewModel.getBookMarksWeb())
                }
            }
        }
        //收到刷新消息时重新请求书签数据
        CommonLiveData.getInstance().observe(viewLifecycleOwner) {
            if (it is String && it == "REFRESH") {
                // This re-requests with the same argument 0 that onViewCreated uses.
                mViewModel.getWebBookMarks(0)
            }
        }

        //监听导入书签的结果
        mViewModel.eventLiveData.observe(viewLifecycleOwner) {
            // Success only logs an event. The loading dialog is dismissed in the failure branch
            // below or by the queryWebBookMarks observer when a list arrives.
            if (it == IMPORT_SUCCESS) {
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_BOOKMARK_CODE_IMPORT_SUC")
            } else if (it == IMPORT_FAILURE) {
                if (bookMarkloadingDialog != null && bookMarkloadingDialog!!.isShowing) {
                    bookMarkloadingDialog?.dismiss()
                }
                Toast.makeText(requireActivity(), R.string.toast_import_bookmark_failure, Toast.LENGTH_LONG).show()
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_BOOKMARK_CODE_IMPORT_FAIL")
            }
        }
    }

    /**
     * 初始化View
     */
    private fun initView() {
        //初始化编辑的dialog
        if (bookMarkEidtDialog == null) {
            // The dialogs are created once per fragment instance and outlive view recreation,
            // because onDestroyView does not reset these fields.
            bookMarkEidtDialog = BookmarkEditDialog(Objects.requireNonNull(requireActivity()))
            bookMarkEidtDialog!!.fragment = this@WebPageFragment
        }

        //初始化loading的dialog
        if (bookMarkloadingDialog == null) {
            bookMarkloadingDialog = LoadingDialog((Objects.requireNonNull(requireActivity())))
            // Cancelling from the loading dialog both dismisses it and tells the ViewModel to stop
            // the pending bookmark request.
            bookMarkloadingDialog!!.pageHolder = {
                //取消加载书签
                bookMarkloadingDialog?.dismiss()
                mViewModel.cancelRequestBookMarkData()
            }
        }

        //初始化教程说明的dialog
        if (bookMarkTutorialsDialog == null) {
            bookMarkTutorialsDialog = BookMarkTutorialsDialog(Objects.requireNonNull(requireActivity()))
        }


    }

    /**
     * 显示空页面
     */
    private fun displayEmptyPageView() {
        // inflate emptyPageView
        if (!isInflated) {
            mBinding.vsEmptyBookmark.viewStub?.inflate()
            isInflated = true
        }

        mBinding.vsEmptyBookmark.root.visibility = View.VISIBLE
        val activity = requireActivity() as BookMarkActivity
        // The host's delete button style is updated on every empty display, including after "web"
        // deletes everything and after the last item is removed.
        activity.setBtnDeleteStyle()
    }


    /**
     * 显示书签页面
     *
     * @param marks 网页书签数据
     */
    private fun displayBookmarkView(marks: ArrayList<DeleteBookMark>) {

        kotlin.runCatching {

            //默认隐藏空页面
            if ((isInflated || mBinding.vsEmptyBookmark.root != null) && mBinding.vsEmptyBookmark.root.visibility == View.VISIBLE) {
                mBinding.vsEmptyBookmark.root.visibility = View.GONE
            }

            //网页书签
            if (webPageAdapter == null || mBinding.rvList.adapter == null) {
                val mLayoutManager =
                    VerticalItemLinearLayoutManager(RecyclerView.VERTICAL)

                mBinding.rvList.layoutManager = mLayoutManager
                webPageAdapter = BookmarkAdapter(marks)
                webPageAdapter?.fragment = this@WebPageFragment

                // Id 1 opens ImportBookMarkActivity for the folder's bookMarkCode. Id 2 deletes
                // all imported bookmarks for that code, but only when currPageId is "-1".
                webPageAdapter?.onItemFolderClickListener = { id: Int, data: DeleteBookMark, position: Int ->
                    when (id) {
                        1 -> {
                            //打开导入的书签文件夹
                            FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_BOOKMARK_CODE_FOLDER")
                            val intent = Intent(activity, ImportBookMarkActivity::class.java)
                            intent.putExtra("bookMarkCode", data.bookmarkFromImport?.bookMarkCode)
                            startActivity(intent)
                        }

                        2 -> {
                            if (data.bookmarkFromImport.currPageId == "-1") {
                                mViewModel.delectAllBookMarkImport(data.bookmarkFromImport.bookMarkCode)
                            }
                        }
                    }
                }
                mBinding.rvList.adapter = webPageAdapter
            } else {
                webPageAdapter!!.notifyDataSetChanged()
            }
        }.onFailure {
            LogUtil.logError("displayBookmarkView: $it")
        }
    }

    /**
     * 编辑dialog
     */
    fun showBookMarkCodeEidt() {
        // If the dialog is already showing, the method returns early so the entered code is not
        // cleared. Otherwise the pin field is cleared and focused before the dialog is shown.
        if (bookMarkEidtDialog != null && bookMarkEidtDialog!!.isShowing) return
        bookMarkEidtDialog?.apply {
            binding?.pinPassword1?.getText()?.clear()
            binding?.pinPassword1?.requestFocus()
            show()
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_BOOKMARK_CODE_POPUP")

        }
    }


    /**
     * 加载书签loading的dialog
     */
    fun showBookMarkLoading() {
        if (bookMarkloadingDialog != null && bookMarkloadingDialog!!.isShowing) return
        bookMarkloadingDialog?.apply {
            show()
        }
    }

    /**
     * 编辑dialog请求获取网页书签数据
     */
    fun onCompleteListener(bookMarkEnterCode: String) {
        // The request is started before the loading dialog appears. The dialog is dismissed by the
        // queryWebBookMarks observer, by the import-failure branch or by its own cancel action.
        mViewModel.requestBookMarkData(bookMarkEnterCode)
        showBookMarkLoading()
    }


    /**
     * 点击打开教程dialog
     */
    fun onDetailsClickListener() {
        bookMarkTutorialsDialog?.show()
    }

    /**
     * 删除网页书签
     *
     * @param data
     */
    override fun deleteItem(data: DeleteBookMark?) {
        // A null item is ignored.
        val mIdToDelete = data ?: return
        kotlin.runCatching {
            // Only type 0 entries are removed through the ViewModel. deleteWebItem returns the
            // removed position, and only a value of 0 or more notifies the adapter: a return of 2
            // calls notifyItemRemoved(2). Other types go straight to the empty check.
            if (mIdToDelete.type == 0) {
                val deleteFromIndex = mViewModel.deleteWebItem(mIdToDelete.bookmark.url,mIdToDelete.bookmark.userId)
                if (deleteFromIndex >= 0) {
                    webPageAdapter?.notifyItemRemoved(deleteFromIndex)
                }
            }

            webPageAdapter?.run {
                // The adapter's own items are checked after the removal, and an empty list
                // switches to the empty page.
                if (items.size <= 0) {
                    //刷新显示空页面
                    displayEmptyPageView()
                }
            }
        }.onFailure {
            LogUtil.logError("deleteItem: $it")
        }

    }

    /**
     * 是否为首行数据或空数据
     */
    fun isFirstItemOrNullData(): Boolean {
        val isFocus = mBinding.rvList.hasFocus()
        // With no focused child the position is NO_POSITION, so the method returns true only when
        // the list holds focus on adapter position 0. An empty list therefore gives false.
        val focusPosition: Int = mBinding.rvList.focusedChild?.let { mBinding.rvList.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        return isFocus && focusPosition == 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.logDebug("WebPageFragment:onDestroyView")
        // The adapter is detached before the binding is dropped. The webPageAdapter field is kept,
        // and displayBookmarkView rebuilds it on the next view because rvList.adapter is then
        // null.
        mBinding.rvList.adapter = null
        mBinding = null
        isInflated = false
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logDebug("WebPageFragment:onDestroy")
        // The adapter field outlives the view, so the fragment reference it holds is cleared here.
        webPageAdapter?.fragment = null
    }

    companion object {
        /**
         * These constants are compared with the values that arrive on eventLiveData.
         */
        const val IMPORT_SUCCESS ="import_bookmark_success"
        const val IMPORT_FAILURE ="import_bookmark_failure"
    }

}
