/*
 * Shows a folder tree of imported bookmarks on a TV screen: the user can open folders, go back up
 * with the Back key, and delete single entries or everything. onCreate wires the views, then
 * subscribes to the view model's queryWebBookMarks, then asks the view model to load the root
 * page, so the observer is already registered when loading starts. Each emission only decides
 * between the empty stub and the list; the rows themselves are read from getBookMarksWeb(). The
 * delete button switches between a single-delete mode and a delete-all mode, tracked by
 * mIsActionDeleteAll and passed to the view model through changeDelectStyle. In delete-all mode, a
 * second press opens a confirmation dialog. currDeleteBookMark holds the folder that is currently
 * open.
 */
package com.ralsadex.browser.iptv.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralsadex.browser.R
import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel
import com.ralsadex.browser.model.data.BookmarkFromImport
import com.ralsadex.browser.model.data.DeleteBookMark
import com.ralsadex.common.mvvm.MvvmBaseActivity
import com.ralsadex.iptv.databinding.ActivityImportBookMarkBinding
import unnamed.AlertDialogBuilder
import unnamed.BookMarkPresenterFactory
import unnamed.ConfirmDialog
import unnamed.DialogCancelListener
import unnamed.DimenResolver
import unnamed.DrawableUtils2
import unnamed.FolderClickListener
import unnamed.ImportBookMarkListener
import unnamed.LogUtil
import unnamed.Logger2

class ImportBookMarkActivity : MvvmBaseActivity<ActivityImportBookMarkBinding, BookMarkViewModel>(),
    FolderClickListener,
    View.OnFocusChangeListener,
    View.OnClickListener {
    /**
     * Built on the first delete-all press by showDeleteAllDialog and reused on later presses.
     */
    @JvmField
    var mDialog: ConfirmDialog? = null

    /**
     * Stays null until onFolderClick opens a folder. While it is null, onDeleteAllConfirm wipes
     * the whole import instead of one folder's subtree.
     */
    private var currDeleteBookMark: DeleteBookMark? = null

    /**
     * A ViewStub can be inflated only once, because inflate() removes the stub from its parent;
     * this flag stops a second call.
     */
    private var isInflated = false // 确保emptyView只被布局一次
    /**
     * True while the button is in delete-all mode. The next click then opens the dialog, the
     * button stays focusable when it loses focus, and Back only leaves this mode.
     */
    private var mIsActionDeleteAll = false
    private var mBookMarkAdapter: ArrayObjectAdapter? = null
    /**
     * List position recorded when a folder is opened. Back restores it after returning to the
     * parent, then resets it to 0, so only one level is remembered.
     */
    var clickPosition = 0

    /**
     * Filled by initData from the INTENT_BOOKMARK extra. onDeleteAllConfirm uses it as the key for
     * wiping the whole import when no folder is open.
     */
    private var bookMarkCode = ""
    override fun initVariableId(): Int {
        return 2
    }

    override fun setLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_import_book_mark
    }

    companion object {
        const val INTENT_BOOKMARK = "bookMarkCode"

        private const val TAG = "ImportBookMarkActivity"

        /** The bookmark list observer's body (ActionHandler's case 6 runs it too). */
        @JvmStatic
        fun onBookmarkListChanged(activity: ImportBookMarkActivity, list: List<DeleteBookMark>?) {
            activity.updateBookMarks(list)
        }
    }

    /**
     * 初始化数据
     */
    fun initData() {
        // The extra is read under the INTENT_BOOKMARK key.
        bookMarkCode = intent.getStringExtra(INTENT_BOOKMARK).toString()
        mBinding.portalHomeRecycleViewTvTitle.text = getString(R.string.bookmark_import_root_dir)
        // Builds a synthetic root entry with page id "0" whose parent is defCurrPageId ("-1"),
        // then asks the view model to load that page.
        var deleteBookMark = BookmarkFromImport().apply {
            this.currPageId = "0"
            this.parentId = defCurrPageId
            this.title = getString(R.string.bookmark_import_root_dir)
            this.bookMarkCode = this@ImportBookMarkActivity.bookMarkCode
        }
        var mark = DeleteBookMark(deleteBookMark, 0)
        mViewModel.findBookMarkData(mark)
    }

    /**
     * 初始化LiveData监听
     */
    fun initObserver() {
        val tempData = mViewModel.queryWebBookMarks
        // The activity is the lifecycle owner, so the observer only receives updates while the
        // activity is active and is removed when it is destroyed.
        tempData.observe(this) { t -> onBookmarkListChanged(this, t) }
    }

    /**
     * 刷新书签数据
     */
    private fun updateBookMarks(list: List<DeleteBookMark>?) {
        // A null list and an empty list both show the empty stub.
        if (list.isNullOrEmpty()) {
            displayEmptyPageView()
        } else {
            // The observed list only decides empty versus filled; the rows themselves come from
            // mViewModel.getBookMarksWeb().
            displayBookmarkView(mViewModel.getBookMarksWeb())
        }
    }

    /**
     * Page id that marks the parent of the root. Deleting an imported entry that carries this page
     * id in onFolderClick wipes the whole import.
     */
    private val defCurrPageId = "-1"

    /**
     * 初始化UI
     */
    fun initView() {
        val delImage = DrawableUtils2.getDrawable(this, R.drawable.element_button_delete_selector)
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // first or the icon would have zero size.
        delImage?.setBounds(0, 0, DimenResolver.pixelSize(R.dimen.dimen_32), DimenResolver.pixelSize(R.dimen.dimen_32))
        mBinding.portalHomeBtnDelete1.setCompoundDrawables(delImage, null, null, null) // 设置图片
        mBinding.portalHomeBtnDelete1.setOnClickListener(this)
        mBinding.portalHomeBtnDelete1.onFocusChangeListener = this
        // Without an item animator, the full clear-and-add rebuild in displayBookmarkView does not
        // animate each row.
        mBinding.rvList.itemAnimator = null
    }

    /**
     * 展示书签数据
     */
    private fun displayBookmarkView(bookmarks: ArrayList<DeleteBookMark>) {
        // This hides the empty stub only if it has been inflated and is currently visible.
        if (isInflated || mBinding.vsEmptyBookmark.root != null) {
            if (mBinding.vsEmptyBookmark.root.visibility == View.VISIBLE) {
                mBinding.vsEmptyBookmark.root.visibility = View.GONE
            }
        }
        if (mBinding.rvList.visibility != View.VISIBLE) mBinding.rvList.visibility =
            View.VISIBLE

        // The presenter and adapter are created once; later calls only replace the adapter's
        // contents.
        if (null == mBookMarkAdapter) {
            val presenter = BookMarkPresenterFactory(this@ImportBookMarkActivity, 0)
            mBookMarkAdapter = ArrayObjectAdapter(presenter)
            mBinding.rvList.adapter = ItemBridgeAdapter(mBookMarkAdapter)
        }
        // 延迟50ms刷新列表数据
        mBinding.rvList.postDelayed({
            try {
                mBookMarkAdapter?.let {
                    it.clear()
                    it.addAll(0, bookmarks)
                }
            } catch (e: Exception) {
                Log.e(
                    "displayBookmarkView",
                    "displayBookmarkView setItems ${e}.message"
                )
            }

        }, 50)
    }

    /**
     * 展示不显示数据的布局
     */
    private fun displayEmptyPageView() {
        // Inflates the stub on first use only, guarded by isInflated.
        if (!isInflated) {
            mBinding.vsEmptyBookmark.viewStub?.inflate()
            isInflated = true
        }
        if (mBinding.rvList.visibility == View.VISIBLE) mBinding.rvList.visibility =
            View.GONE
        mBinding.vsEmptyBookmark.root.visibility = View.VISIBLE
        // The empty list has nothing focusable, so the delete button is made focusable and takes
        // focus. setBtnDeleteStyle also returns it to single-delete mode.
        mBinding.portalHomeBtnDelete1.isFocusable = true
        mBinding.portalHomeBtnDelete1.requestFocus()
        setBtnDeleteStyle()

    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Order matters: the views and button listeners are set up before anything is shown, and the
     * observer exists before initData starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserver()
        initData()

    }

    /**
     * Type 1 opens a folder and type 2 deletes an entry; any other value is ignored. folderData
     * must be a DeleteBookMark, or the cast throws.
     */
    override fun onFolderClick(type: Int, folderData: Any, index: Int) {
        val deleteBM = folderData as DeleteBookMark
        when (type) {
            1 -> {
                mBinding.portalHomeRecycleViewTvTitle.text = deleteBM.bookmarkFromImport.title
                currDeleteBookMark = deleteBM
                // The position is saved before the folder's contents load, so Back can return the
                // selection to the folder's row.
                clickPosition = mBinding.rvList.selectedPosition
                LogUtil.logDebugInt(clickPosition, "onFolderClick index = ", "onFolderClick")
                mViewModel.findBookMarkData(deleteBM)
                // The move to the first row is posted, so it runs after the current frame's
                // pending work.
                mBinding.rvList.post {
                    mBinding.rvList.setSelectedPosition(0)
                }
            }
            2 -> {
                // A type 0 entry is deleted by url and userId. Its row is removed only when
                // deleteWebItem returns 0 or more, and only if the adapter still contains it.
                if (deleteBM.type==0){
                    val onWebPathChange = mViewModel.deleteWebItem(deleteBM.bookmark!!.url!!, deleteBM.bookmark!!.userId)
                    if (onWebPathChange>=0){
                        mBookMarkAdapter?.apply {
                            indexOf(deleteBM).let {index->
                                if (index>=0){
                                    removeItems(index, 1)
                                }
                            }
                        }
                    }
                }else {
                    // An imported entry whose page id is "-1" triggers delectAllBookMarkImport.
                    // Any other id deletes that page and its children and removes the row; if no
                    // rows remain, the empty view is shown.
                    val isAllDelete =  deleteBM.bookmarkFromImport.currPageId==defCurrPageId
                    if (isAllDelete){
                        mViewModel.delectAllBookMarkImport(deleteBM.bookmarkFromImport.bookMarkCode)
                    }else {
                        mViewModel.deletePageAndChildren(deleteBM.bookmarkFromImport.bookMarkCode,deleteBM.bookmarkFromImport.currPageId)
                        mBookMarkAdapter?.apply {
                            indexOf(deleteBM).let {index->
                                if (index>=0){
                                    removeItems(index, 1)
                                }
                            }
                        }
                        mBookMarkAdapter?.run {
                            if (this.size()<=0){
                                displayEmptyPageView()
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 初始化按钮请求焦点状态
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // When the delete button loses focus outside delete-all mode, it becomes unfocusable.
        // D-pad moves then skip it until Up on row 0 or the empty view makes it focusable again.
        when (v) {
            mBinding.portalHomeBtnDelete1 -> {
                if (!hasFocus) {
                    if (!mIsActionDeleteAll) {
                        mBinding.portalHomeBtnDelete1.isFocusable = false
                    }
                }
            }
        }
    }

    /**
     * With a folder open, this deletes that folder's page and children and goes up one level; with
     * none open, it wipes the whole import and closes the screen. The dialog is dismissed in both
     * cases.
     */
    fun onDeleteAllConfirm(dialog: ConfirmDialog) {
        if (currDeleteBookMark!=null){
            mViewModel.deletePageAndChildren(currDeleteBookMark!!.bookmarkFromImport.bookMarkCode,currDeleteBookMark!!.bookmarkFromImport.currPageId)
            backFolder()
        }else{
            mViewModel.delectAllBookMarkImport(bookMarkCode)
            finish()
        }

        dialog.dismiss()
    }

    /**
     * Cancelling dismisses the dialog and puts the button back in single-delete mode.
     */
    fun onDeleteAllCancel(dialog: ConfirmDialog) {
        dialog.dismiss()
        setBtnDeleteStyle()
    }

    /**
     * Requires currDeleteBookMark to be non-null. backToFolder returns a pair: whether a parent
     * exists, and the parent entry. When no parent exists, the screen closes.
     */
    fun backFolder() {
        // 后退一级目录
        mBinding.portalHomeBtnDelete1.setText(R.string.portal_home_recycle_btn_delete)
        mIsActionDeleteAll = false
        mViewModel.changeDelectStyle(0)
        currDeleteBookMark!!.bookmarkFromImport.let {
            val parentId = it.parentId
            val res = mViewModel.backToFolder(parentId)
            val canBack = res.first
            val deleteBM = res.second
            Logger2.logDebug("canBack , = $canBack")
            if (canBack) {
                mBinding.portalHomeBtnDelete1.isFocusable = false
                currDeleteBookMark = deleteBM
                mBinding.portalHomeRecycleViewTvTitle.text = deleteBM?.bookmarkFromImport?.title
            } else {
                // 已经到顶级目录，执行退出流程
                finish()
            }
        }
    }

    /**
     * The first click switches to delete-all mode; a click while already in that mode opens the
     * confirmation dialog.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.portalHomeBtnDelete1 -> {
                if (!mIsActionDeleteAll)
                    setBtnDeleteAllStyle()
                else
                    showDeleteAllDialog()
            }
        }
    }

    /**
     * 当前选中的是第一项时返回true，用于把焦点移到上面的按钮上
     */
    fun isFirstItemOrNullData(): Boolean {
        // Only the selected position is checked: true when row 0 is selected.
        with(mBinding.rvList.selectedPosition == 0) {
            return this
        }
    }

    /**
     * 设置按钮为清空模式
     */

    private fun setBtnDeleteAllStyle() {
        // After switching the mode, the current rows are re-submitted so the presenter binds them
        // again; nothing is redrawn when there are no rows.
        Logger2.logDebug("setBtnDeleteAllStyle")
        mBinding.portalHomeBtnDelete1.setText(R.string.portal_home_recycle_btn_delete_all)
        mIsActionDeleteAll = true
        mViewModel.changeDelectStyle(1)
        if (mViewModel.getBookMarksWeb().size>0){
            displayBookmarkView(mViewModel.getBookMarksWeb())
        }
    }

    /**
     * This mirrors setBtnDeleteAllStyle in reverse: label, flag, view model style, then the rows
     * are re-submitted.
     */
    fun setBtnDeleteStyle() {
        Logger2.logDebug("setBtnDeleteStyle")
        mBinding.portalHomeBtnDelete1.setText(R.string.portal_home_recycle_btn_delete)
        mIsActionDeleteAll = false
        mViewModel.changeDelectStyle(0)
        if (mViewModel.getBookMarksWeb().size>0){
            displayBookmarkView(mViewModel.getBookMarksWeb())
        }
    }

    /**
     * 显示清空确认的Dialog
     */
    private fun showDeleteAllDialog() {
        // The dialog and its listeners are built only on the first call.
        if (null == mDialog) {
            mDialog = AlertDialogBuilder(this, 2).apply {
                message = getString(R.string.portal_home_recycle_btn_delete_all_tips)
                positiveText = getString(R.string.portal_home_recycle_btn_delete_all)
                positiveListener = ImportBookMarkListener(this@ImportBookMarkActivity, 0)
                negativeText = getString(R.string.portal_browser_btn_cancel)
                negativeListener = ImportBookMarkListener(this@ImportBookMarkActivity, 1)
            }.build()

            mDialog?.setOnCancelListener(
                DialogCancelListener(
                    this,
                    3
                )
            )
            // Scroll title and message as marquee
            mDialog?.titleView?.ellipsize = TextUtils.TruncateAt.MARQUEE
            mDialog?.messageView?.ellipsize = TextUtils.TruncateAt.MARQUEE
        }
        // The dialog is shown only if it is not already showing, so repeated presses do not stack
        // dialogs.
        if (mDialog?.isShowing != true)
            mDialog?.show()
    }
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val action = event.action
        val keyCode = event.keyCode
        // Only key-down events are handled here; every other event goes straight to the default
        // handling.
        if (action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                // Up on row 0 moves focus to the delete button, made focusable first because
                // onFocusChange may have disabled it. The event is still passed on.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    val result = isFirstItemOrNullData()
                    Logger2.logDebug("isFirstItemOrNullData result $result")
                    if (result) {
                        mBinding.portalHomeBtnDelete1.isFocusable = true
                        mBinding.portalHomeBtnDelete1.requestFocus()
                    }
                    return super.dispatchKeyEvent(event)
                }
                KeyEvent.KEYCODE_BACK -> {
                    // 清空模式下返回时恢复为删除模式
                    if (mIsActionDeleteAll) {
                        setBtnDeleteStyle()
                        return true
                    } else if (currDeleteBookMark != null){
                        // Inside a folder, Back moves to the parent and restores the saved row. If
                        // there is no parent or no folder is open, the key falls through to the
                        // default handling.
                        currDeleteBookMark?.bookmarkFromImport?.let {
                            val parentId = it.parentId
                            val res = mViewModel.backToFolder(parentId)
                            val canBack = res.first
                            val deleteBM = res.second
                            if (canBack) {
                                mBinding.portalHomeBtnDelete1.isFocusable = false
                                currDeleteBookMark = deleteBM
                                mBinding.portalHomeRecycleViewTvTitle.text = deleteBM?.bookmarkFromImport?.title
                                // Posted, so the restored selection is applied after the parent's
                                // rows are queued. clickPosition then returns to 0.
                                mBinding.rvList.post {
                                    mBinding.rvList.setSelectedPosition(clickPosition)
                                    if (clickPosition != 0) {
                                        clickPosition = 0
                                    }
                                }
                                return true
                            }
                        }
                    }

                    return super.dispatchKeyEvent(event)
                }
                else -> return super.dispatchKeyEvent(event)
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
