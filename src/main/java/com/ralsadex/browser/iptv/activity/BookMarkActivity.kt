/*
 * Hosts a D-pad driven bookmark screen: a row of tab titles (web pages, favorite IPTV, web videos
 * and, when enabled, an IPTV community page), a delete button and an import button above a
 * navigation host that shows one page per tab. Focusing a tab restyles it and navigates the
 * NavController to that tab's page, passing a shared Bundle that carries the current delete mode.
 * The delete button works in two steps: the first click enters delete-all mode and posts to
 * BookMarkLiveBus, and the second opens a confirm dialog whose positive action posts a value
 * naming the shown page. dispatchKeyEvent and onKey move focus between tabs, buttons and page
 * content, using the simple class name of the fragment in the navigation host to find which tab
 * belongs to the shown page.
 */
package com.ralsadex.browser.iptv.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralsadex.browser.R
import com.ralsadex.browser.api.IptvApi
import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel
import com.ralsadex.browser.iptv.fragment.BookmarkIptvCommunityFragment
import com.ralsadex.browser.iptv.fragment.FavoriteIptvFragment
import com.ralsadex.browser.iptv.fragment.WebPageFragment
import com.ralsadex.browser.iptv.fragment.WebVideoFragment
import com.ralsadex.common.mvvm.MvvmBaseActivity
import com.ralsadex.common.view.CommonLiveData
import unnamed.AlertDialogBuilder
import unnamed.ColorResolver
import unnamed.ConfirmDialog
import unnamed.DimenResolver
import unnamed.BookMarkLiveBus
import unnamed.DrawableUtils2
import unnamed.Logger2
import unnamed.PortalHomeBinding2
import unnamed.PermissionRequestListener

/**
 * Implements its own click, focus and key listeners and registers itself on the tab titles and
 * buttons in initData, so every handler below tells views apart by comparing against the binding's
 * fields.
 */
class BookMarkActivity :
    MvvmBaseActivity<PortalHomeBinding2, BookMarkViewModel>(),
    View.OnClickListener,
    View.OnFocusChangeListener,
    View.OnKeyListener {

    /**
     * True while the delete button shows the delete-all label, meaning the next click opens the
     * confirm dialog instead of entering delete mode.
     */
    private var mIsActionDeleteAll = false
    /**
     * One Bundle is reused for every navigate call, so a page opened while delete mode is on
     * receives "mIsDelete" = true. setBtnDeleteAllStyle and setBtnDeleteStyle keep it in step with
     * mIsDelete.
     */
    private var mDeleteBundle: Bundle? = null
    /**
     * Set in initView. Every tab switch in onFocusChange goes through it, so it must be set before
     * any tab takes focus.
     */
    private var mNavController: NavController? = null
    private var mIsDelete = false
    /**
     * Key of the tab whose page is shown ("web", "iptv", "video" or "iptv_community").
     * onFocusChange navigates only when the focused tab differs from it, so focusing the same tab
     * again does not push the page a second time. onKey uses it to return focus to that tab.
     */
    private var mFocusFlag = "web"
    private var mIsRTL = false
    /**
     * Read once when the activity is constructed; it only decides whether initData makes the
     * community tab visible.
     */
    private var mIsCommunityEnable = IptvApi.isCommunityEnable()

    override fun setLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_book_mark
    }

    override fun initVariableId(): Int {
        return 2
    }

    /**
     * Empty extras mean the ViewModelProvider in initViewModel receives no creation extras from
     * this activity.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initViewModel(): BookMarkViewModel? {
        // The model is kept in the base class field mViewModel and also returned, so both paths
        // refer to the same instance.
        mViewModel =
            ViewModelProvider(this).get(BookMarkViewModel::class.java)
        return mViewModel as BookMarkViewModel
    }

    private fun initView() {
        val deleteDrawable = DrawableUtils2.getDrawable(
            this,
            R.drawable.element_button_delete_selector
        )
        // setCompoundDrawables draws a drawable inside its current bounds, so each icon is given a
        // square of dimen_32 pixels first; without bounds it would have no size.
        deleteDrawable?.setBounds(
            0,
            0,
            DimenResolver.pixelSize(R.dimen.dimen_32),
            DimenResolver.pixelSize(R.dimen.dimen_32)
        )
        // The cast requires nav_host_fragment to be a NavHostFragment; the controller has to be
        // stored before initData, because its initial focus request can already navigate.
        mNavController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        mBinding.deleteButton.setCompoundDrawables(deleteDrawable, null, null, null)

        val importDrawable = DrawableUtils2.getDrawable(
            this,
            R.drawable.element_button_cloud_selector
        )
        importDrawable?.setBounds(
            0,
            0,
            DimenResolver.pixelSize(R.dimen.dimen_32),
            DimenResolver.pixelSize(R.dimen.dimen_32)
        )
        mBinding.importButton.setCompoundDrawables(importDrawable, null, null, null)
    }

    private fun initData() {
        mBinding.deleteButton.setOnClickListener(this)
        mBinding.deleteButton.setOnKeyListener(this)
        mBinding.importButton.setOnKeyListener(this)
        mBinding.deleteButton.onFocusChangeListener = this
        mBinding.webTitle.onFocusChangeListener = this
        mBinding.iptvTitle.onFocusChangeListener = this
        mBinding.videoTitle.onFocusChangeListener = this

        mBinding.webTitle.setOnClickListener(this)
        mBinding.iptvTitle.setOnClickListener(this)
        mBinding.videoTitle.setOnClickListener(this)
        mBinding.importButton.setOnClickListener(this)
        mBinding.iptvCommunityTitle.onFocusChangeListener = this
        mBinding.iptvCommunityTitle.setOnClickListener(this)
        // Created before parseIntent because the focus request made there can trigger
        // onFocusChange, which passes this Bundle to navigate. It starts with mIsDelete, which is
        // false at this point.
        mDeleteBundle = Bundle().also {
            it.putBoolean("mIsDelete", mIsDelete)
        }
        parseIntent()
        if (mIsCommunityEnable) {
            mBinding.iptvCommunityTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Picks the starting tab from the "into_bookmarks_type" extra. A missing extra defaults to 2
     * (the web tab), 1 gives the IPTV tab and any other value, such as 3, gives the video tab. A
     * tab other than web then navigates through onFocusChange because mFocusFlag starts as "web".
     */
    private fun parseIntent() {
        intent?.let { intent->
            when(intent.getIntExtra("into_bookmarks_type", 2)) {
                1 -> mBinding.iptvTitle.requestFocus()
                2 -> mBinding.webTitle.requestFocus()
                else -> mBinding.videoTitle.requestFocus()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initView must run before initData, because initData's focus request relies on
        // mNavController. mIsRTL is read afterwards and is only used by key handling.
        super.onCreate(savedInstanceState)
        initView()
        initData()
        mIsRTL = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Enters delete-all mode: relabels the button, posts "yes" on the delete-state bus and flags
     * both the field and the shared Bundle so later tab switches keep the mode.
     */
    private fun setBtnDeleteAllStyle() {
        mBinding.deleteButton.setText(R.string.portal_home_recycle_btn_delete_all)
        mIsActionDeleteAll = true
        BookMarkLiveBus.getDeleteState().setValue("yes")
        mIsDelete = true
        mDeleteBundle?.putBoolean("mIsDelete", true)
    }

    /**
     * Leaves delete-all mode, undoing each effect of setBtnDeleteAllStyle and posting "no". The
     * back key, the dialog's cancel button and dismissing the dialog by cancel all call it.
     */
    fun setBtnDeleteStyle() {
        mBinding.deleteButton.setText(R.string.portal_home_recycle_btn_delete)
        mIsActionDeleteAll = false
        BookMarkLiveBus.getDeleteState().setValue("no")
        mIsDelete = false
        mDeleteBundle?.putBoolean("mIsDelete", false)
    }

    /**
     * Built on the first showDeleteAllDialog call and reused afterwards, so its listeners are
     * created only once.
     */
    @JvmField
    var mDialog: ConfirmDialog? = null
    private fun showDeleteAllDialog() {
        if (mDialog == null) {
            val confirmDialog = AlertDialogBuilder(this, 2)
            confirmDialog.message = getString(R.string.portal_home_recycle_btn_delete_all_tips)
            confirmDialog.positiveText = getString(R.string.portal_home_recycle_btn_delete_all)
            // Posts a value that names the page shown at the moment of confirming. For example,
            // with WebVideoFragment on top the bus receives "video". A top fragment with any other
            // name posts nothing, but the dialog is still dismissed.
            confirmDialog.positiveListener = PermissionRequestListener { dialog ->
                when (getTopFragmentName()) {
                    WEB_PAGE_FRAGMENT -> BookMarkLiveBus.getDeleteState().setValue("web")
                    IPTV_COMMUNITY_FRAGMENT -> BookMarkLiveBus.getDeleteState().setValue("iptv_community")
                    FAVORITE_IPTV_FRAGMENT -> BookMarkLiveBus.getDeleteState().setValue("iptv")
                    WEB_VIDEO_FRAGMENT -> BookMarkLiveBus.getDeleteState().setValue("video")
                }
                dialog.dismiss()
            }
            confirmDialog.negativeText = getString(R.string.portal_browser_btn_cancel)
            confirmDialog.negativeListener = PermissionRequestListener { dialog ->
                dialog.dismiss()
                setBtnDeleteStyle()
            }
            // Cancelling the dialog, as with the back key or an outside touch, resets the button
            // just as the negative button does.
            mDialog = confirmDialog.create().also {
                it.setOnCancelListener {
                    setBtnDeleteStyle()
                }
            }
            mDialog?.titleView?.ellipsize = TextUtils.TruncateAt.MARQUEE
            mDialog?.messageView?.ellipsize = TextUtils.TruncateAt.MARQUEE
        }
        // Shows the dialog only when it is not already showing, so repeated clicks do not stack
        // it.
        if (null == mDialog || !mDialog!!.isShowing) {
            mDialog?.show()
        }
    }

    /**
     * The delete button toggles between the two steps of the delete flow. The import button only
     * acts when a WebPageFragment is in the navigation host; otherwise getCurrentFragment returns
     * null and nothing happens.
     */
    override fun onClick(v: View) {
        when (v) {
            mBinding.deleteButton -> {
                if (!mIsActionDeleteAll) {
                    setBtnDeleteAllStyle()
                } else {
                    showDeleteAllDialog()
                }
            }
            mBinding.importButton -> {
                getCurrentFragment(WebPageFragment::class.java)?.showBookMarkCodeEidt()
            }
        }
    }

    /**
     * A tab gaining focus sets which buttons are visible for its page (the import button only for
     * web pages, neither button for the community page), restyles itself and navigates if its page
     * is not already shown.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            when (v) {
                mBinding.webTitle -> {
                    mBinding.deleteButton.visibility = View.VISIBLE
                    mBinding.importButton.visibility = View.VISIBLE
                    changeFocusState(mBinding.webTitle, hasFocus)
                    if (mFocusFlag != "web") {
                        mFocusFlag = "web"
                        mNavController?.navigate(R.id.webPageFragment, mDeleteBundle, null)
                    }
                }
                mBinding.iptvTitle -> {
                    mBinding.deleteButton.visibility = View.VISIBLE
                    mBinding.importButton.visibility = View.GONE
                    changeFocusState(mBinding.iptvTitle, hasFocus)
                    if (mFocusFlag != "iptv") {
                        mFocusFlag = "iptv"
                        mNavController?.navigate(R.id.favoriteIptvFragment, mDeleteBundle, null)
                    }
                }
                mBinding.videoTitle -> {
                    mBinding.deleteButton.visibility = View.VISIBLE
                    mBinding.importButton.visibility = View.GONE
                    changeFocusState(mBinding.videoTitle, hasFocus)
                    if (mFocusFlag != "video") {
                        mFocusFlag = "video"
                        mNavController?.navigate(R.id.webVideoFragment, mDeleteBundle, null)
                    }
                }
                mBinding.iptvCommunityTitle -> {
                    mBinding.deleteButton.visibility = View.GONE
                    mBinding.importButton.visibility = View.GONE
                    changeFocusState(mBinding.iptvCommunityTitle, hasFocus)
                    if (mFocusFlag != "iptv_community") {
                        mFocusFlag = "iptv_community"
                        mNavController?.navigate(R.id.iptvCommunityFragment, mDeleteBundle, null)
                    }
                }
            }
        } else {
            // A tab losing focus first clears its style, then takes the secondary background
            // unless one of the tabs named in its check has focus at that moment. This marks it as
            // the current tab while focus is on a button or in the page.
            when (v) {
                mBinding.iptvTitle -> {
                    changeFocusState(mBinding.iptvTitle, hasFocus)
                    if (!mBinding.videoTitle.hasFocus() && !mBinding.iptvCommunityTitle.hasFocus()) {
                        mBinding.iptvTitle.setBackgroundResource(R.drawable.bg_second_focus)
                    }
                }
                mBinding.webTitle -> {
                    changeFocusState(mBinding.webTitle, hasFocus)
                    if (!mBinding.videoTitle.hasFocus()) {
                        mBinding.webTitle.setBackgroundResource(R.drawable.bg_second_focus)
                    }
                }
                mBinding.videoTitle -> {
                    changeFocusState(mBinding.videoTitle, hasFocus)
                    if (!mBinding.iptvTitle.hasFocus() && !mBinding.webTitle.hasFocus()) {
                        mBinding.videoTitle.setBackgroundResource(R.drawable.bg_second_focus)
                    }
                }
                mBinding.iptvCommunityTitle -> {
                    changeFocusState(mBinding.iptvCommunityTitle, hasFocus)
                    if (!mBinding.iptvTitle.hasFocus() && !mBinding.webTitle.hasFocus() && !mBinding.videoTitle.hasFocus()) {
                        mBinding.iptvCommunityTitle.setBackgroundResource(R.drawable.bg_second_focus)
                    }
                }
            }
        }
    }

    /**
     * Only ACTION_DOWN events are handled here; anything not consumed falls through to the default
     * dispatch at the end. The fragment name is read once per event and used by every branch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        Logger2.d(
            TAG,
            android.util.Log.DEBUG,
            "keyCode = " + event.keyCode + "  action=" + event.action
        )
        val keyCode = event.keyCode
        val topFragmentName = getTopFragmentName()
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // In delete-all mode, the first back press only leaves the mode and is consumed;
                // the activity is not closed. The check on isShown skips this when the button is
                // hidden, as it is on the community tab.
                if (mIsActionDeleteAll && mBinding.deleteButton.isShown) {
                    setBtnDeleteStyle()
                    return true
                }
            } else {
                if (mBinding.importButton.hasFocus()) {
                    // Leaving the import button goes back to the tab of the shown page
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN ||
                        (!mIsRTL && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) ||
                        (mIsRTL && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
                        // If the top fragment matches none of these names, no branch returns, and
                        // the event goes on to the later checks and the default dispatch.
                        when (topFragmentName) {
                            WEB_PAGE_FRAGMENT -> {
                                mBinding.webTitle.requestFocus()
                                return true
                            }
                            IPTV_COMMUNITY_FRAGMENT -> {
                                mBinding.iptvCommunityTitle.requestFocus()
                                return true
                            }
                            FAVORITE_IPTV_FRAGMENT -> {
                                mBinding.iptvTitle.requestFocus()
                                return true
                            }
                            WEB_VIDEO_FRAGMENT -> {
                                mBinding.videoTitle.requestFocus()
                                return true
                            }
                        }
                    } else {
                        // Any other key pressed on the import button, including DPAD_UP, skips the
                        // handling below and uses default focus search.
                        return super.dispatchKeyEvent(event)
                    }
                } else if (mBinding.iptvCommunityTitle.hasFocus() && topFragmentName == IPTV_COMMUNITY_FRAGMENT) {
                    // Right in left-to-right layouts and left in right-to-left layouts mean the
                    // same direction on screen, towards the buttons.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && !mIsRTL ||
                        keyCode == KeyEvent.KEYCODE_DPAD_LEFT && mIsRTL) {
                        mBinding.deleteButton.requestFocus()
                        return true
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        val communityFragment: BookmarkIptvCommunityFragment? =
                            getCurrentFragment(BookmarkIptvCommunityFragment::class.java)
                        communityFragment?.let {
                            // The event is consumed only if the community page accepted focus;
                            // otherwise DOWN continues to default handling.
                            if (it.requestFocus()) {
                                return true
                            }
                        }
                    }
                }
            }
        }
        // DPAD_UP moves from a tab up to the button row (the import button for web pages, the
        // delete button otherwise). From page content it moves to the tab only when the page
        // reports its first item or no data, so inside a list UP still moves between rows.
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            when (topFragmentName) {
                WEB_PAGE_FRAGMENT -> {
                    if (mBinding.webTitle.hasFocus()) {
                        mBinding.importButton.requestFocus()
                        return true
                    }
                    getCurrentFragment(WebPageFragment::class.java)?.let {
                        if (it.isFirstItemOrNullData()) {
                            mBinding.webTitle.requestFocus()
                            return true
                        }
                    }
                }
                WEB_VIDEO_FRAGMENT -> {
                    if (mBinding.videoTitle.hasFocus()) {
                        mBinding.deleteButton.requestFocus()
                        return true
                    }
                    getCurrentFragment(WebVideoFragment::class.java)?.let {
                        if (it.isFirstItemOrNullData()) {
                            mBinding.videoTitle.requestFocus()
                            return true
                        }
                    }
                }
                FAVORITE_IPTV_FRAGMENT -> {
                    if (mBinding.iptvTitle.hasFocus()) {
                        mBinding.deleteButton.requestFocus()
                        return true
                    }
                    getCurrentFragment(FavoriteIptvFragment::class.java)?.let {
                        if (it.isFirstItemOrNullData()) {
                            mBinding.iptvTitle.requestFocus()
                            return true
                        }
                    }
                }
                IPTV_COMMUNITY_FRAGMENT -> {
                    if (mBinding.iptvCommunityTitle.hasFocus()) {
                        mBinding.deleteButton.requestFocus()
                        return true
                    }
                    getCurrentFragment(BookmarkIptvCommunityFragment::class.java)?.let {
                        if (it.isFirstItemOrNullData()) {
                            mBinding.iptvCommunityTitle.requestFocus()
                            return true
                        }
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Registered on the delete and import buttons. DOWN is consumed and returns focus to the tab
     * named by mFocusFlag, even if no branch matches. All other keys return false so clicks and
     * other navigation go on as usual.
     */
    override fun onKey(v: View?, i: Int, event: KeyEvent): Boolean {
        val action = event.action
        Logger2.d(TAG, android.util.Log.DEBUG, "view = $v i = $i action=$action")
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
            when (mFocusFlag) {
                "web" -> {
                    mBinding.webTitle.requestFocus()
                }
                "iptv" -> {
                    mBinding.iptvTitle.requestFocus()
                }
                "video" -> {
                    mBinding.videoTitle.requestFocus()
                }
                "iptv_community" -> {
                    mBinding.iptvCommunityTitle.requestFocus()
                }
            }
            return true
        }
        return false
    }

    /**
     * A null view is ignored. Focused tabs get dark text on the tab-focus drawable; unfocused ones
     * get the normal text color and no background, which also removes any secondary background.
     */
    private fun changeFocusState(view: TextView?, hasFocus: Boolean) {
        if (hasFocus) {
            view?.let { currentView ->
                currentView.setTextColor(
                    ColorResolver.getColor(
                        R.color.element_primary_black_90
                    )
                )
                currentView.setBackgroundResource(
                    R.drawable.bg_tab_focus
                )
            }
        } else {
            view?.let { currentView ->
                currentView.setTextColor(
                    ColorResolver.getColor(
                        R.color.element_text_color_normal
                    )
                )
                currentView.background = null
            }
        }
    }

    /**
     * Requires the last fragment of the activity's manager to be the NavHostFragment and its child
     * list to be non-empty. Returns the simple class name of the first child, which the constants
     * in the companion object are compared against.
     */
    private fun getTopFragmentName(): String {
        val name: String = (supportFragmentManager.fragments.last() as NavHostFragment)
            .childFragmentManager.fragments[0].javaClass.simpleName
        return name
    }

    override fun onResume() {
        super.onResume()
        // Posts "REFRESH" each time the screen resumes, including the first start.
        CommonLiveData.getInstance().setCommonLiveData("REFRESH")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the community share screen returns OK with isNeedRedirect, the IPTV tab's
        // background is cleared and focus moves to the community tab. Through onFocusChange, that
        // navigates to the community page if it is not already shown.
        if (BOOKMARK_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            data?.let {
                val isNeedRedirect = it.getBooleanExtra("isNeedRedirect", false)
                if (isNeedRedirect) {
                    mBinding.iptvTitle.setBackgroundResource(0)
                    mBinding.iptvCommunityTitle.requestFocus()
                }
            }
        }
    }

    fun getMIsDelete(): Boolean {
        return mIsDelete
    }

    fun getMIsActionDeleteAll(): Boolean {
        return mIsActionDeleteAll
    }

    fun getMDeleteBundle(): Bundle? {
        return mDeleteBundle
    }

    /**
     * These setters change only their field. They do not update the button label, the delete-state
     * bus or the shared Bundle the way setBtnDeleteAllStyle and setBtnDeleteStyle do.
     */
    fun setMIsDelete(mIsDelete: Boolean) {
        this.mIsDelete = mIsDelete
    }

    fun setMIsActionDeleteAll(mIsActionDeleteAll: Boolean) {
        this.mIsActionDeleteAll = mIsActionDeleteAll
    }

    fun setMDeleteBundle(mDeleteBundle: Bundle?) {
        this.mDeleteBundle = mDeleteBundle
    }

    fun isWebTitleFocus(): Boolean {
        return mBinding.webTitle.hasFocus()
    }

    /**
     * Nothing happens if the IPTV tab refuses focus. Otherwise the other tabs are restyled as
     * unfocused, and the favorite page is asked for focus 150 ms later, after the focus change has
     * started navigation to it.
     */
    fun showBookmarkIptvPage() {
        val isSuccess = mBinding.iptvTitle.requestFocus()
        if (isSuccess) {
            changeFocusState(mBinding.webTitle, false)
            changeFocusState(mBinding.videoTitle, false)
            changeFocusState(mBinding.iptvCommunityTitle, false)
            mBinding.iptvTitle.postDelayed({
                getCurrentFragment(FavoriteIptvFragment::class.java)?.requestFocus()
            }, 150)
        }
    }

    /**
     * Scans the navigation host's current child fragments and returns the first that is an
     * instance of fragmentClass, or null if none is. For example, asking for WebPageFragment while
     * the video page is shown returns null.
     */
    private fun <F : Fragment> getCurrentFragment(fragmentClass: Class<F>): F? {
        val fragments = (supportFragmentManager.fragments.last() as NavHostFragment)
            .childFragmentManager.fragments
        for (fragment in fragments) {
            if (fragmentClass.isAssignableFrom(fragment.javaClass)) {
                return fragment as F
            }
        }
        return null
    }

    fun isCommunityEnable(): Boolean {
        return mIsCommunityEnable
    }

    companion object {
        /**
         * The fragment constants are simple class names compared with the result of
         * getTopFragmentName, so each must match its class name exactly.
         */
        private const val TAG = "BookMarkActivity"
        private const val FAVORITE_IPTV_FRAGMENT = "FavoriteIptvFragment"
        private const val WEB_PAGE_FRAGMENT = "WebPageFragment"
        private const val WEB_VIDEO_FRAGMENT = "WebVideoFragment"
        private const val IPTV_COMMUNITY_FRAGMENT = "BookmarkIptvCommunityFragment"

        /** The request code the bookmark pages start the community share screen with. */
        const val BOOKMARK_REQUEST_CODE = 1001
    }
}
