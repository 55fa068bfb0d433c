/*
 * Runs a four-tab history screen for D-pad navigation, covering web pages, web videos, podcasts
 * and IPTV, with each tab shown as a fragment inside a NavHostFragment. When a tab gains focus it
 * is highlighted and the NavController moves to the matching destination. The destination listener
 * then writes the tab's string into the view model's mFocusFlag and reports the tab as shown. A
 * pending destination id holds back that report while a pop-then-navigate passes through an
 * intermediate page. The delete dialog, the key handling and the refocus observer all read
 * mFocusFlag to decide which tab or fragment to act on.
 */
package com.ralsadex.browser.portal.home.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralsadex.browser.R
import com.ralsadex.browser.portal.home.databinding.DialogDeleteBinding
import com.ralsadex.browser.portal.home.fragment.IptvHistoryFragment
import com.ralsadex.browser.portal.home.fragment.PodcastHistoryFragment
import com.ralsadex.browser.portal.home.fragment.WebPageHistoryFragment
import com.ralsadex.browser.portal.home.fragment.WebVideoHistoryFragment
import com.ralsadex.browser.portal.home.viewmodel.HistoryViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity
import com.ralsadex.uicompat.TCLButton
import unnamed.HistoryBinding
import unnamed.AlertDialogBuilder
import unnamed.ColorResolver
import unnamed.ConfirmDialog
import unnamed.DimenResolver

/**
 * The activity is its own click, focus and key listener; initData attaches these to the delete
 * button and the four tabs.
 */
class HistoryActivity :
    MvvmBaseActivity<HistoryBinding, HistoryViewModel>(),
    View.OnClickListener,
    View.OnFocusChangeListener,
    View.OnKeyListener {

    /**
     * These are the only values handleDestinationChanged writes into mFocusFlag. They match,
     * letter for letter, the fragment simple names that dispatchKeyEvent compares against.
     */
    companion object {
        const val HIS_WEB_PAGE_FRAGMENT = "WebPageHistoryFragment"
        const val HIS_WEB_VIDEO_FRAGMENT = "WebVideoHistoryFragment"
        const val HIS_PODCAST_FRAGMENT = "PodcastHistoryFragment"
        const val HIS_IPTV_FRAGMENT = "IptvHistoryFragment"
        const val TAG = "HistoryActivity"
    }

    /**
     * Built on first use in showDeleteAllDialog and reused while the activity stays visible.
     * onStop sets it to null, so the next delete request inflates a new dialog.
     */
    private var mDialog: ConfirmDialog? = null
    /**
     * Chosen again from mFocusFlag on every showDeleteAllDialog call. If the flag matches no tab,
     * the previous title stays.
     */
    private var mDialogTitle = ""
    /**
     * Kept so that the deleteTip text of a reused dialog can be updated before each show.
     */
    private var mDeleteDialogBinding: DialogDeleteBinding? = null
    /**
     * Read only in onKey, where it swaps which horizontal key sends focus from the delete button
     * back to the tabs.
     */
    private var mIsRTL = false

    /**
     * 需要导航的目标 (Destination) ID
     *
     * 作用：
     * 作为一张“登记票”。不为 null 时，只有当加载完成的 Fragment ID == 登记的票据 ID 时，才允许执行上报。
     */
    private var mPendingDestinationId: Int? = null

    /**
     * Stays null if R.id.nav_host_fragment is not a NavHostFragment, and navigateToTab then does
     * nothing.
     */
    private var mNavController: NavController? = null

    /**
     * The focused style sets a colored text and the tab background. The unfocused style clears the
     * background, and onFocusChange may then replace it with bg_second_focus.
     */
    private fun changeFocusState(textView: TextView?, hasFocus: Boolean) {
        if (hasFocus) {
            textView?.setTextColor(ColorResolver.getColor(R.color.element_primary_black_90))
            textView?.setBackgroundResource(R.drawable.bg_tab_focus)
        } else {
            textView?.setTextColor(ColorResolver.getColor(R.color.element_text_color_normal))
            textView?.background = null
        }
    }

    override fun setLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_history

    /**
     * Hands no default creation extras to view-model factories for this activity.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initViewModel(): HistoryViewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)

    override fun initVariableId(): Int = 1

    /**
     * initView registers the destination listener, which fires at once for the current
     * destination. So mFocusFlag is set and the first tab is reported before initObserve and
     * initData run. mPendingDestinationId is still null at that point, so this first report is not
     * held back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
        initData()

        mIsRTL = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Only the delete button gets click and key listeners; the tabs get focus listeners alone.
     */
    private fun initData() {
        mBinding.apply {
            deleteButton.setOnClickListener(this@HistoryActivity)
            deleteButton.setOnKeyListener(this@HistoryActivity)
            webPageTab.onFocusChangeListener = this@HistoryActivity
            webVideoTab.onFocusChangeListener = this@HistoryActivity
            podcastTab.onFocusChangeListener = this@HistoryActivity
            iptvTab.onFocusChangeListener = this@HistoryActivity
        }
    }

    /**
     * 获取当前 NavHostFragment 中真正显示的 Fragment（子 Fragment），而不是外层宿主本身。
     * 核心思路：
     * 1. 在 activity_history.xml 中，nav_host_fragment 是一个 NavHostFragment。
     * 2. 真正承载 历史列表 Fragment 的是 NavHostFragment 的 childFragmentManager：
     *      navHostFragment.childFragmentManager.fragments
     * 3. 根据类型过滤出目标 F。
     */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> getCurrentFragment(clazz: Class<F>): F? {
        // Returns null when the container is missing or is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment ?: return null

        val childFragments = navHostFragment.childFragmentManager.fragments

        // Takes the first child of the requested class. It is null when that tab's fragment is not
        // attached, and callers then skip their action through ?.let.
        val current = childFragments.firstOrNull { clazz.isInstance(it) }

        return current?.let { clazz.cast(it) }
    }

    /**
     * The view model pushes a Boolean here after a tab's history is cleared, and it is forwarded
     * as-is to focusCurrentTab.
     */
    private fun initObserve() {
        mViewModel.mTabHistoryClearedLiveData.observe(
            this
        ) { hasFocus -> focusCurrentTab(hasFocus) }
    }

    /** The tab-history-cleared observer (also ActionHandler's case 4). */
    fun focusCurrentTab(hasFocus: Boolean) {
        // False does nothing. True focuses the tab named by mFocusFlag, and because that tab is
        // already the current destination, navigateToTab does not navigate again.
        if (hasFocus) {
            when (mViewModel.mFocusFlag) {
                HIS_IPTV_FRAGMENT -> {
                    mBinding.iptvTab.requestFocus()
                }

                HIS_PODCAST_FRAGMENT -> {
                    mBinding.podcastTab.requestFocus()
                }

                HIS_WEB_PAGE_FRAGMENT -> {
                    mBinding.webPageTab.requestFocus()
                }

                HIS_WEB_VIDEO_FRAGMENT -> {
                    mBinding.webVideoTab.requestFocus()
                }
            }
        }
    }

    private fun initView() {
        // setCompoundDrawables draws using the drawable's bounds, so the icon is given a 32-dimen
        // square before it is attached below.
        val icon = ContextCompat.getDrawable(this, R.drawable.element_button_delete_selector)
        icon?.setBounds(
            0, 0, DimenResolver.pixelSize(R.dimen.dimen_32), DimenResolver.pixelSize(R.dimen.dimen_32)
        )
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController?.let { navController ->
            mNavController = navController
            // 注册时会先按当前栈顶的 destination 回调一次
            navController.addOnDestinationChangedListener { _, destination, _ ->
                handleDestinationChanged(destination)
            }
        }
        mBinding.deleteButton.setCompoundDrawables(icon, null, null, null)
    }

    /**
     * 导航到指定的tab（根据传入的目标destination id)
     * 如果已经在目标 destination 上：不重复导航
     * 如果不在：
     *     记录 mPendingDestinationId
     *     调用 mNavController.popBackStack(...) 回到 webPageHistoryFragment
     *     目标不是 webPageHistoryFragment 时再调用 mNavController.navigate(bottomTabId, null, null)
     *
     */
    private fun navigateToTab(bottomTabId: Int) {
        // Returns early when there is no NavController.
        val navController = mNavController ?: return
        // Refocusing the tab that is already shown neither navigates nor reports again.
        if (navController.currentDestination?.id != bottomTabId) {
            // Drop any stacked fragments and reset to the selected tab.

            mPendingDestinationId = bottomTabId

            // Popping to the web page destination without removing it clears stacked fragments.
            // Example from podcast to IPTV: pending is the IPTV id, the pop fires the listener for
            // the web page and that call is ignored, then navigate fires it for IPTV, which
            // reports and clears pending.
            navController.popBackStack(R.id.webPageHistoryFragment, false)

            // When the target is the web page, the pop alone lands on it, and that callback
            // matches pending and reports.
            if (bottomTabId != R.id.webPageHistoryFragment) {
                navController.navigate(bottomTabId, null, null)
            }
        }
    }


    override fun onClick(view: View) {
        if (view == mBinding.deleteButton) {
            showDeleteAllDialog()
        }
    }

    /**
     * Gives the simple class name of the child fragment set as primary navigation fragment, or
     * null when there is none.
     */
    private fun getTopFragmentName(): String? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        return navHostFragment?.childFragmentManager?.primaryNavigationFragment?.javaClass?.simpleName
    }

    /**
     * Runs before the focused view sees the key, so DPAD_UP can be caught here.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {

        val currentFragmentName = getTopFragmentName()

        // Only key-down of DPAD_UP is handled. If a tab has focus, focus moves up to the delete
        // button. If the list is on its first item or has no data, focus moves to its tab. Every
        // other case goes to normal focus search.
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_UP && currentFragmentName != null) {
            when (currentFragmentName) {
                "IptvHistoryFragment" -> {
                    if (mBinding.iptvTab.hasFocus()) {
                        mBinding.deleteButton.requestFocus()
                        return true
                    } else {
                        getCurrentFragment(IptvHistoryFragment::class.java)?.let {
                            if (it.isFirstItemOrNullData()) {
                                mBinding.iptvTab.requestFocus()
                                return true
                            }
                        }
                    }
                }

                "PodcastHistoryFragment" -> {
                    if (mBinding.podcastTab.hasFocus()) {
                        mBinding.deleteButton.requestFocus()
                        return true
                    } else {
                        getCurrentFragment(PodcastHistoryFragment::class.java)?.let {
                            if (it.isFirstItemOrNullData()) {
                                mBinding.podcastTab.requestFocus()
                                return true
                            }
                        }
                    }
                }

                "WebPageHistoryFragment" -> {
                    if (mBinding.webPageTab.hasFocus()) {
                        mBinding.deleteButton.requestFocus()
                        return true
                    } else {
                        getCurrentFragment(WebPageHistoryFragment::class.java)?.let {
                            if (it.isFirstItemOrNullData()) {
                                mBinding.webPageTab.requestFocus()
                                return true
                            }
                        }
                    }
                }

                "WebVideoHistoryFragment" -> {
                    if (mBinding.webVideoTab.hasFocus()) {
                        mBinding.deleteButton.requestFocus()
                        return true
                    } else {
                        getCurrentFragment(WebVideoHistoryFragment::class.java)?.let {
                            if (it.isFirstItemOrNullData()) {
                                mBinding.webVideoTab.requestFocus()
                                return true
                            }
                        }
                    }
                }
            }
        }
        // Keys not consumed above, including DPAD_UP in the middle of a list, follow the default
        // dispatch.
        return super.dispatchKeyEvent(event)
    }

    /**
     * Called for every destination change, including the immediate call made when the listener is
     * registered.
     */
    private fun handleDestinationChanged(destination: NavDestination) {

        // The flag is updated before the pending check, so during a pop-then-navigate it briefly
        // holds HIS_WEB_PAGE_FRAGMENT. Any unknown destination also maps to the web page.
        mViewModel.mFocusFlag = when (destination.id) {
            R.id.webVideoHistoryFragment -> HIS_WEB_VIDEO_FRAGMENT
            R.id.webPageHistoryFragment -> HIS_WEB_PAGE_FRAGMENT
            R.id.podcastHistoryFragment -> HIS_PODCAST_FRAGMENT
            R.id.iptvHistoryFragment -> HIS_IPTV_FRAGMENT
            else -> HIS_WEB_PAGE_FRAGMENT
        }

        // 防抖保护：
        // null  -> 无pending 直接上报；
        // 不为null -> 只有当当前加载完成的 destination == pendingId 才上报

        val currentPendingId = mPendingDestinationId
        // While a tab switch is pending, only the callback for its target reports. When nothing is
        // pending, every destination change reports.
        if (currentPendingId != null && currentPendingId != destination.id) {
            // 与 pending 的目标不一致，说明是中间状态的回调，直接忽略。
            return
        }
        //按当前页签类型上报 HistoryTabShown
        mViewModel.reportHistoryTabShown(mViewModel.getCurrentTabType())
        //这一次Tab切换完成且已经上报后，本轮 mPendingDestinationId完成使命，需要清空
        mPendingDestinationId = null
    }


    /**
     * Uses mFocusFlag as set by the last destination change.
     */
    private fun showDeleteAllDialog() {

        when (mViewModel.mFocusFlag) {
            HIS_WEB_PAGE_FRAGMENT -> mDialogTitle =
                getString(R.string.portal_home_webpage_his_tip)
            HIS_WEB_VIDEO_FRAGMENT -> mDialogTitle =
                getString(R.string.portal_home_web_video_his_tip)
            HIS_PODCAST_FRAGMENT -> mDialogTitle =
                getString(R.string.portal_home_podcast_his_tip)
            HIS_IPTV_FRAGMENT -> mDialogTitle = getString(R.string.portal_home_iptv_his_tip)
        }

        // Builds the dialog and its binding once. Both button listeners are wired here, so later
        // calls only update the title and show it.
        if (mDialog == null) {
            val binding = DialogDeleteBinding.inflate(layoutInflater)!!
            val deleteButton: TCLButton = binding.btnDelete
            val cancelButton = binding.btnCancel
            mDeleteDialogBinding = binding
            mDialog = AlertDialogBuilder(this, 2).create()
            mDialog!!.setContentView(binding.root)

            // Makes the dialog fill the screen without dimming what is behind it. Setting
            // window.attributes again applies the changed width and height.
            val layoutParams = mDialog?.window?.attributes
            layoutParams?.apply {
                height = WindowManager.LayoutParams.MATCH_PARENT
                width = WindowManager.LayoutParams.MATCH_PARENT
            }

            mDialog?.window?.let { window ->
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.attributes = layoutParams
            }

            deleteButton.text = getString(R.string.portal_home_recycle_btn_delete_all)
            // Passed as method references, so the unused View parameter matches the click listener
            // signature.
            deleteButton.setOnClickListener(::confirmDeleteAll)
            cancelButton.setOnClickListener(::dismissDeleteDialog)
        }
        // In effect this shows the dialog only when it is not already showing. The tip text is set
        // every time because the current tab may have changed since the last show.
        if (mDialog == null || (mDialog!=null && !mDialog!!.isShowing)) {
            mDeleteDialogBinding?.deleteTip?.text = mDialogTitle
            mDialog?.show()
        }

    }

    private fun dismissDeleteDialog(@Suppress("UNUSED_PARAMETER") view: View) {
        mDialog?.dismiss()
    }

    /**
     * The report is made before deleteAll is called, so the tab type and record count are read
     * from the view model before deletion starts.
     */
    private fun confirmDeleteAll(@Suppress("UNUSED_PARAMETER") view: View) {
        // 上报“清空全部”的点击
        mViewModel.reportHistoryDeleteAll(
            mViewModel.getCurrentTabType(), mViewModel.getCurrentRecordCount()
        )

        // Switches the visible fragment to its empty view right away. Nothing happens if that
        // fragment is not attached.
        when (mViewModel.mFocusFlag) {
            HIS_WEB_PAGE_FRAGMENT -> getCurrentFragment(WebPageHistoryFragment::class.java)?.setEmptyView()
            HIS_IPTV_FRAGMENT -> getCurrentFragment(IptvHistoryFragment::class.java)?.setEmptyView()
            HIS_WEB_VIDEO_FRAGMENT -> getCurrentFragment(WebVideoHistoryFragment::class.java)?.setEmptyView()
            HIS_PODCAST_FRAGMENT -> getCurrentFragment(PodcastHistoryFragment::class.java)?.setEmptyView()
        }
        // 再调用 ViewModel 里的删除函数去执行实际删除，并关闭弹窗
        mViewModel.deleteAll()
        // The dialog is closed after deleteAll is called.
        mDialog?.dismiss()
    }

    /**
     * tab 获得焦点时切换到对应的页面；
     * tab 失去焦点且焦点没有移到相邻的 tab 上时，给它设置 bg_second_focus 背景。
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        /**
         * 判断tab控件是否获得焦点
         */
        if (hasFocus) {
            // Gaining focus highlights the tab and switches the page, which in turn updates
            // mFocusFlag through the destination listener.
            when (view) {
                mBinding.webPageTab -> {
                    changeFocusState(mBinding.webPageTab, hasFocus)
                    navigateToTab(R.id.webPageHistoryFragment)
                }

                mBinding.webVideoTab -> {
                    changeFocusState(mBinding.webVideoTab, hasFocus)
                    navigateToTab(R.id.webVideoHistoryFragment)
                }

                mBinding.podcastTab -> {
                    changeFocusState(mBinding.podcastTab, hasFocus)
                    navigateToTab(R.id.podcastHistoryFragment)
                }

                mBinding.iptvTab -> {
                    changeFocusState(mBinding.iptvTab, hasFocus)
                    navigateToTab(R.id.iptvHistoryFragment)
                }
            }
        } else {
            // Losing focus clears the highlight. The tab then keeps bg_second_focus as the
            // selected marker unless the listed tabs now hold focus; for example, moving from the
            // web page tab to the delete button leaves the web page tab marked.
            when (view) {
                mBinding.webPageTab -> {
                    changeFocusState(mBinding.webPageTab, hasFocus)
                    if (!mBinding.webVideoTab.hasFocus() && !mBinding.podcastTab.hasFocus()) {
                        mBinding.webPageTab.setBackgroundResource(R.drawable.bg_second_focus)
                    }
                }

                mBinding.webVideoTab -> {
                    changeFocusState(mBinding.webVideoTab, hasFocus)
                    if (!mBinding.webPageTab.hasFocus() && !mBinding.podcastTab.hasFocus()) {
                        mBinding.webVideoTab.setBackgroundResource(R.drawable.bg_second_focus)
                    }
                }

                mBinding.podcastTab -> {
                    changeFocusState(mBinding.podcastTab, hasFocus)
                    if (!mBinding.iptvTab.hasFocus() && !mBinding.webVideoTab.hasFocus()) {
                        mBinding.podcastTab.setBackgroundResource(R.drawable.bg_second_focus)
                    }
                }

                mBinding.iptvTab -> {
                    changeFocusState(mBinding.iptvTab, hasFocus)
                    // The IPTV tab checks three tabs here, while each other tab checks only two.
                    if (!mBinding.podcastTab.hasFocus() && !mBinding.webPageTab.hasFocus() && !mBinding.webVideoTab.hasFocus()) {
                        mBinding.iptvTab.setBackgroundResource(R.drawable.bg_second_focus)
                    }
                }
            }
        }
    }

    /**
     * Dismisses a showing dialog and drops it with its binding, so the next showDeleteAllDialog
     * inflates both again.
     */
    override fun onStop() {
        super.onStop()
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog?.dismiss()
        }
        //清空引用
        mDialog = null
        mDeleteDialogBinding = null
    }

    /**
     * Only the delete button uses this listener.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // On key-down of DPAD_DOWN, or of the key that points toward the tabs (left in LTR, right
        // in RTL), focus returns to the current tab. The key is consumed even if mFocusFlag
        // matches no tab.
        if ((event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN || (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && !mIsRTL) || (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && mIsRTL)) && event.action == KeyEvent.ACTION_DOWN) {

            //焦点回到当前页面对应的 tab
            when (mViewModel.mFocusFlag) {
                HIS_WEB_PAGE_FRAGMENT -> mBinding.webPageTab.requestFocus()
                HIS_WEB_VIDEO_FRAGMENT -> mBinding.webVideoTab.requestFocus()
                HIS_PODCAST_FRAGMENT -> mBinding.podcastTab.requestFocus()
                HIS_IPTV_FRAGMENT -> mBinding.iptvTab.requestFocus()
            }
            return true
        }
        // Other keys, including DPAD_UP and all key-up events, use default handling.
        return false
    }
}
