/*
 * Drives the home screen: channels from ChannelRepository fill a side list, an expandable drawer
 * list and a paged view, and D-pad focus moves between the search bar, the drawer and the pages.
 * Channel data flows from the repository's LiveData into setDataObserver, which rebuilds all three
 * adapters or shows a failure view; reloadMainData clears the pager and asks the repository again.
 * The activity is its own listener for refresh, drawer, global focus, key and page-state events,
 * and the pager's mRefreshPageMessage codes are routed through onChanged. mainPageHandler carries
 * the delayed messages for load-more, channel focus and VAST requests. Lifecycle order matters:
 * onResume adds the global focus listener that onPause removes, the first window focus runs the
 * one-time dialog, consent and config steps, and onStop tears down the waterfall player.
 */
package com.ralsadex.browser.portal.home.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrevio.ad.PelreVioAdManager
import com.pelrevio.ad.PelreVioAdView
import com.pelrevio.ad.manager.AdReportManager
import com.bumptech.glide.Glide
import com.google.android.play.core.review.ReviewManagerFactory
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper
import com.ralsadex.browser.R
import com.ralsadex.browser.api.DownloadModelApi
import com.ralsadex.browser.api.BrowseApi
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.browser.model.api.RemoteConfigApi
import com.ralsadex.browser.model.data.HomeChannel
import com.ralsadex.browser.portal.home.dialog.PageDialogPresenter
import com.ralsadex.browser.portal.home.helper.AdaptiveLayoutManager
import com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity
import com.ralsadex.ff.component.oversea.CmpConfigParams
import com.ralsadex.ff.component.oversea.CmpConsentManager
import com.ralsadex.ff.component.oversea.constant.CMPErrorCode
import com.ralsadex.ff.component.oversea.listener.OnCmpStatusListener
import com.ralsadex.ff.component.oversea.listener.OnCustomClickListener
import com.ralsadex.ff.component.oversea.model.expose.ActionType
import com.ralsadex.ff.component.oversea.model.expose.GDPRConsent
import com.ralsadex.ff.component.overseabasebusiness.AdConfigFetcher
import com.ralsadex.ff.component.bannerad.init.BannerInitialization
import com.ralsadex.ff.component.bannerad.init.BannerModuleInitListener
import com.ralsadex.ff.component.utils.common.DimenUtils
import com.ralsadex.uicompat.TCLButton
import com.ralsadex.uicompat.TCLLoading
import io.reactivex.Flowable
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Objects
import kotlin.system.exitProcess
import unnamed.AccessibilityState
import unnamed.AlertDialogBuilder
import unnamed.AppContext
import unnamed.AppExitReporter
import unnamed.DialogFirstFocusDelegate
import unnamed.AppGlobals
import unnamed.BindingErrors
import unnamed.BooleanHolder
import unnamed.BrowseReport
import unnamed.ChannelAdapter
import unnamed.ChannelPagerAdapter
import unnamed.ChannelRepository
import unnamed.OnChannelItemSelectListener
import unnamed.ConfigurableHelper
import unnamed.ConfirmDialog
import unnamed.DeviceCapability
import unnamed.DeviceUtils
import unnamed.ErrorLogger4
import unnamed.ExpandChannelAdapter
import unnamed.FreeStreamingImageSource
import unnamed.LogUtil
import unnamed.Logger2
import unnamed.MainBackgroundTarget
import unnamed.MainPageBinding
import unnamed.MainPageHandler
import unnamed.PermissionRequestListener
import unnamed.FirebaseAnalyticsHelper
import unnamed.ConfigManager
import unnamed.RemoteConfigObserver
import unnamed.RequestHeaderAppender
import unnamed.SearchBarAction
import unnamed.URLPatterns
import unnamed.ServiceLocator3
import unnamed.SingleLiveEvent
import unnamed.TextJoiner
import unnamed.ToastHelper
import unnamed.VastRequestHandler
import unnamed.ViewFinder
import unnamed.WaterfallAdCallback
import unnamed.WaterfallAdManager

/**
 * The activity implements every listener interface itself, so each registration below passes
 * `this`. Refresh, drawer, page-state, focus, key and waterfall callbacks all share the fields
 * declared next, and they run on the main thread.
 */
class MainPageActivity : MvvmBaseActivity<MainPageBinding, MainPageViewModel>(), OnRefreshListener, OnLoadMoreListener,
    OnChannelItemSelectListener, SearchBarAction, DrawerLayout.DrawerListener, Observer<Int>,
    ViewTreeObserver.OnGlobalFocusChangeListener, WaterfallAdCallback, View.OnKeyListener {

    /**
     * Retry button of whichever failure layout setNetWorkErrorAction inflated. It is found by the
     * same id in both layouts.
     */
    private var mRefreshButton           : TCLButton? = null
    /**
     * Wi-Fi settings button. It exists only when the no-network layout was the one inflated.
     */
    private var mCheckNetworkButton       : TCLButton? = null

    /**
     * The full-page loading animation from the binding. setLoadingVisibility and
     * refreshBySettingLanguage toggle it, and refreshBySettingLanguage re-reads it from the
     * binding if it is still null.
     */
    private var tclLoading               : TCLLoading? = null

    /**
     * Rebuilt on every channel update. The layout manager is attached only when this is still
     * null, that is, on the first build.
     */
    private var channelAdapter          : ChannelAdapter? = null

    private var expandChannelAdapter    : ExpandChannelAdapter? = null
    /**
     * Key is the pager page index and value is the view that had focus when a D-pad press opened
     * the drawer. closeTabSearchFocus reads it to restore focus when the drawer closes, and
     * onDestroy clears it.
     */
    private val lastColumnsFocusMap      : MutableMap<Int, View?> = LinkedHashMap()

    /**
     * Placeholder for the failure view. A ViewStub inflates only once, which is why
     * setNetWorkErrorAction checks networkView for null first.
     */
    private var viewStub                 : ViewStub? = null
    private var networkView             : View? = null
    /**
     * Minimum gap in milliseconds between two key-down events. dispatchKeyEvent swallows a press
     * that arrives sooner than this after the previous one.
     */
    private val eventSpeed                = 55
    /**
     * Time of the last accepted key-down. dispatchKeyEvent resets it to 0 after swallowing a
     * press, so the press after that is always let through.
     */
    private var mLastKeyDownTime         = 0L

    /**
     * Set on each onResume and copied into BrowseReport as the start of the visit.
     */
    private var startTime               : Long = 0
    /**
     * Makes the first-focus work in onWindowFocusChanged run once per activity instance.
     */
    private var firstFocusHandled       : Boolean = false

    /**
     * Set only when the user confirms the exit dialog. onDestroy uses it to tell a chosen exit
     * from any other destroy.
     */
    private var mExpectedDestroy        = false

    /**
     * Public, and closed by closeAllDialogs together with the dialogs owned here.
     */
    var remoteConfigDialog       : ConfirmDialog? = null
    private var exitDialog              : ConfirmDialog? = null
    private var enjoyBrowserDialog      : ConfirmDialog? = null
    private var userRatingDialog        : ConfirmDialog? = null
    private var playVideoDialog         : ConfirmDialog? = null

    /**
     * Decided by setDialogStrategy during the first window focus, then read straight afterwards to
     * decide whether to show the ad agreement dialog.
     */
    private var shouldShowAdAgreement    = false
    private var adAgreementDialog        : ConfirmDialog? = null

    /**
     * True only on devices whose total memory exceeds waterfallOptionLevel. It gates the VAST
     * scheduling in onWindowFocusChanged.
     */
    private var isAllowWaterFallAd        = false
    /**
     * Threshold in GB, compared with DeviceUtils.getTotalMemory("GB") in initAd.
     */
    private val waterfallOptionLevel      = 1.0
    /**
     * Full-screen dialog that hosts the waterfall player while it is enlarged. It is created once
     * and reused.
     */
    private var adFullScreenView          : ConfirmDialog? = null
    private var pelreVioAdView        : PelreVioAdView? = null

    /**
     * The view that currently has window focus, tracked by onGlobalFocusChanged. bindAdPlayerView
     * puts the player inside it, and the key listener that opens the full-screen ad is attached to
     * it.
     */
    private var currentFocusView        : View? = null

    /**
     * Kept from the first consent popup until a consent string arrives. Then it is released and
     * nulled, so the next loadTclCmpPrivacy call builds a new one.
     */
    var popCmpConsentManager: CmpConsentManager? = null
    /**
     * Public. setNINJAModel puts it back as the root background when leaving ninja mode, and only
     * if the root has none.
     */
    var bitmapDrawable   : BitmapDrawable? = null

    companion object {
        const val TAG = "MainPageActivity"
        const val SHOW_REMOTE_CONFIG_DIALOG = 6
        /**
         * Message `what` used on mainPageHandler for every VAST request. Each sender removes
         * pending copies first, so at most one is queued.
         */
        const val REQUEST_VAST_FLAG = 8888
        /**
         * 27 two-letter country codes, upper case. loadTclCmpPrivacy matches the last segment of
         * the middleware zone against them, and only a match lets the consent popup load.
         */
        private val EU_COUNTRIES = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"
        )

        /** The rating dialog's Cancel focus listener: isFirstFocus turns true once it loses focus (also FocusChangeHandler's type 3). */
        @JvmStatic
        fun handleFocusChange(isFirstFocus: BooleanHolder, v: View, hasFocus: Boolean) {
            // Only a focus loss flips the flag. Gaining focus leaves it as it is.
            if (!hasFocus) {
                isFirstFocus.value = true
            }
        }
    }

    /**
     * Called through WaterfallAdCallback. It closes the enlarged player and frees the current
     * player before scheduling the next request.
     */
    override fun startRequestVast() {
        if (adFullScreenView?.isShowing == true) {
            adFullScreenView?.dismiss()
        }
        mViewModel.waterfallAdManager?.releasePlayer()
        // Clears any request already queued (onResume and onWindowFocusChanged also queue one at
        // 500 ms), so only the 45 s one remains.
        mainPageHandler.removeMessages(REQUEST_VAST_FLAG)

        // request VAST again after 45s
        mainPageHandler.sendEmptyMessageDelayed(REQUEST_VAST_FLAG, 45000)
    }

    /**
     * Walks the focused view's subtree depth-first looking for the waterfall player view. On a
     * match it attaches this activity as key listener on currentFocusView, so that onKey can react
     * to DPAD_CENTER. The return leaves only the current recursion level, so the loop in the
     * caller goes on over the remaining siblings.
     */
    private fun isContainsAdView(focusView: View) {
        if (focusView == mViewModel.waterfallAdManager?.playerView) {
            if (currentFocusView != null) {
                currentFocusView?.setOnKeyListener(this)
                return
            }
        } else if (focusView is ViewGroup) {
            for (i in 0 until focusView.childCount) {
                val childAt = focusView.getChildAt(i)
                isContainsAdView(childAt)
            }
        }
    }

    /**
     * Puts the player back into the focused tile after it was detached, for example when the
     * full-screen dialog closes. It does nothing unless both a detached player view and a focused
     * view exist.
     */
    private fun bindAdPlayerView() {
        val playerView = mViewModel.waterfallAdManager?.detachPlayerView()
        if (playerView != null && currentFocusView != null) {
            val bKVideoVew = currentFocusView as ViewGroup
            // Full width at the dimen_210 height, inside the tile.
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.getDimensionPixelSize(R.dimen.dimen_210)
            )
            // A tile with an ad_container_subscribe child gets the player there. Otherwise the
            // player is added directly to the focused view.
            val adVideoContainerView = currentFocusView?.findViewById<ViewGroup>(R.id.ad_container_subscribe)
            if (adVideoContainerView != null) {
                adVideoContainerView.addView(playerView, layoutParams)
            } else {
                bKVideoVew.addView(playerView, layoutParams)
            }
            // Draws the player above the tile's other children.
            playerView.bringToFront()
            Log.d("WaterfallAdManager", "MainPageActivity bindAdPlayerView")
        }
    }

    /**
     * Any configuration change delivered to this activity, not only a language change, leads to
     * the restart in refreshBySettingLanguage.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshBySettingLanguage()
    }

    /**
     * Built on first use and bound to the main looper. It holds the activity through a
     * WeakReference, so messages still in the queue do not keep a strong reference to it.
     */
    val mainPageHandler: MainPageHandler by lazy {
        val handler = MainPageHandler(Looper.getMainLooper())
        handler.activityRef = WeakReference(this)
        handler
    }

    /**
     * Read once on first use. Later configuration changes do not update it, and
     * refreshBySettingLanguage restarts the process anyway.
     */
    private val mLayoutDirection: Int? by lazy {
        resources?.configuration?.layoutDirection
    }

    /**
     * Setup order: the background, then initView, which stores the views that the observers from
     * initData use, then the ad setup, which needs mViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on while this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initBackground()
        initView()
        initData()
        initAd()
    }

    private fun initBackground() {
        // Low-end devices skip the background bitmap entirely, so MainBackgroundTarget is never
        // fed there.
        if (DeviceCapability.isLowEndDevice(this@MainPageActivity))
            return
        Glide.with(this@MainPageActivity)
            .asBitmap()
            .load(R.drawable.main_background)
            .into(MainBackgroundTarget(this@MainPageActivity))
    }

    /**
     * Ad config is not preloaded while running under a monkey test. Waterfall ads need strictly
     * more than 1 GB of total memory: 1.0 keeps them off, 1.5 turns them on.
     */
    private fun initAd() {
        if (!PelreVioAdManager.BH_FLOAT_AD_COMPLETE) {
            if (!ActivityManager.isUserAMonkey()) {
                AdConfigFetcher.get().preloadConfig()
                // Starts the banner module (and its ad reports) that the navigation banner needs
                BannerInitialization.init(applicationContext, false, false, null, object : BannerModuleInitListener {
                    override fun onInitComplete() {}
                })
                PelreVioAdManager.instance.init()
            }
        }
        // A device reporting exactly 1.0 GB does not pass the strict comparison.
        isAllowWaterFallAd = (DeviceUtils.getTotalMemory("GB") > waterfallOptionLevel)
        if (isAllowWaterFallAd) {
            // The manager, its live event and its handler are created only here. Everywhere else
            // waterfallAdManager is reached through `?.`, so on low-memory devices all waterfall
            // calls do nothing.
            mViewModel.vastAdLiveData = SingleLiveEvent()
            mViewModel.waterfallAdManager = WaterfallAdManager()
            mViewModel.waterfallAdManager?.handler = VastRequestHandler(this)
        }
    }

    private fun initData() {
        // Registers the channel observers before the ad-block and crash-report requests start.
        setDataObserver()
        mViewModel.getAdBlockRules()
        mViewModel.setCrashReport(this@MainPageActivity)
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
    /**
     * The ViewModel comes from the activity's own ViewModelProvider, so it survives configuration
     * changes for as long as the activity is not finished.
     */
    override fun initViewModel(): MainPageViewModel {
        mViewModel = ViewModelProvider(this).get(MainPageViewModel::class.java)
        return mViewModel!!
    }

    override fun setLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main_page

    }

    override fun initVariableId(): Int {
        return 1
    }

    private fun initView() {
        val searchBarView = mBinding!!.searchBar
        val viewPager = mBinding!!.viewPager
        val drawerLayout = mBinding!!.drawerLayout
        val refreshLayout = mBinding!!.refreshLayout
        searchBarView.setSearchBarAction(this@MainPageActivity)
        viewStub = mBinding!!.noNetworkView.viewStub
        tclLoading = mBinding!!.loadingAnimation
        // Element type 2 for the page loader, against type 1 for the pull header below.
        tclLoading?.setElementType(2)

        // A second TCLLoading serves as the pull-to-refresh header.
        val smartRefreshLayoutHeader = TCLLoading(this@MainPageActivity)
        smartRefreshLayoutHeader.setElementType(1)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setEnableRefresh(true)
        // Over-scroll bounce and drag are disabled, so the layout moves only through the refresh
        // and load-more gestures.
        refreshLayout.setEnableOverScrollBounce(false)
        refreshLayout.setEnableOverScrollDrag(false)
        refreshLayout.setRefreshHeader(RefreshHeaderWrapper(smartRefreshLayoutHeader))
        // Zero-height footer: load-more still fires, but nothing visible is drawn for it.
        val smartRefreshLayoutFooter = TextView(this@MainPageActivity)
        smartRefreshLayoutFooter.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        )
        refreshLayout.setRefreshFooter(RefreshFooterWrapper(smartRefreshLayoutFooter))
        // header max drag rate: the pull limit is 1.5 times the header height, so an 80 px
        // header can be dragged to 120 px.
        refreshLayout.setHeaderMaxDragRate(1.5f)
        refreshLayout.setOnLoadMoreListener(this@MainPageActivity)
        refreshLayout.setOnRefreshListener(this@MainPageActivity)
        // The activity observes the same LiveData that is handed to the pager as pageState below,
        // so the page codes reach onChanged.
        mViewModel.mRefreshPageMessage.observe(this, this)

        drawerLayout.setScrimColor(Color.TRANSPARENT)
        // Keeps one page on each side of the current one alive.
        viewPager.offscreenPageLimit = 1
        viewPager.pageState = mViewModel.mRefreshPageMessage

        // register as drawer listener
        drawerLayout.addDrawerListener(this)
        // The narrow channel list itself takes no focus, and focus goes to its items.
        mBinding!!.rvChannels.isFocusable = false

        // Only right-to-left layouts get a different drawer background. Left-to-right keeps the
        // one from the layout.
        mLayoutDirection?.let {
            when (it) {
                View.LAYOUT_DIRECTION_RTL -> {
                    mBinding!!.rvExpandChannel.setBackgroundResource(R.drawable.bg_expand_channel_rtl)
                }

                View.LAYOUT_DIRECTION_LTR -> {
                }
            }
        }

        // Loading stays visible until the first channel update hides it in setDataObserver.
        setLoadingVisibility(true)

    }

    /**
     * Called on every onResume. In ninja mode it drops the bitmap background and uses a flat
     * window colour, and otherwise it restores the bitmap on capable devices and reapplies the
     * normal style.
     */
    fun setNINJAModel() {
        if (AppGlobals.ninjaMode) {
            mBinding!!.root.background = null
            window.setBackgroundDrawableResource(R.color.ninja_mode)
            mBinding!!.searchBar.ninjiaView.setImageResource(R.drawable.ninjia_model_on_selector)
        } else {
            if (!DeviceCapability.isLowEndDevice(this)) {
                // Sets the background only when it is missing, so a background that is already
                // present is not replaced.
                if (mBinding!!.root.background == null)
                    mBinding!!.root.background = bitmapDrawable
            }
            setBackGroundStyle()
            mBinding!!.searchBar.ninjiaView.setImageResource(R.drawable.ninjia_model_off_selector)
        }
    }

    /**
     * Only switches between GONE and VISIBLE. A view that is INVISIBLE is left as it is by both
     * branches.
     */
    private fun setLoadingVisibility(value: Boolean) {
        if (value) {
            if (tclLoading != null && tclLoading!!.visibility == View.GONE) {
                tclLoading?.visibility = View.VISIBLE
            }
        } else {
            if(tclLoading != null && tclLoading!!.visibility == View.VISIBLE) {
                tclLoading?.visibility = View.GONE
            }
        }
    }

    /**
     * Inflates the failure page the first time it has to be shown, then only toggles its
     * visibility. The layout chosen at that first failure is kept for later failures, even if
     * connectivity changes.
     */
    private fun setNetWorkErrorAction(show: Boolean) {
        if (networkView == null && show) {
            // connected but no data: load failure page, otherwise the network retry page
            val activeNetworkInfo = (applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            // Connected and available means the network works but no data came back, so the
            // load-failure page is used. Any other state, including no active network, uses the
            // retry page with its Wi-Fi settings shortcut.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.isAvailable) {
                viewStub?.layoutResource = R.layout.layout_data_load_failure
                networkView = viewStub?.inflate()
            } else {
                viewStub?.layoutResource = R.layout.net_work_error_retry
                networkView = viewStub?.inflate()
                mCheckNetworkButton = networkView?.findViewById(R.id.btn_check_network)
                mCheckNetworkButton?.setOnClickListener {
                    startActivity(Intent("android.settings.WIFI_SETTINGS"))
                }
            }
            mRefreshButton = networkView?.findViewById(R.id.btn_retry)
            // Retry shows a toast and runs the same reload path as onNewIntent and onResume.
            mRefreshButton?.setOnClickListener {
                ToastHelper.show(getString(R.string.done), 0)
                reloadMainData()
            }
        }

        if(networkView != null) {
            if (show) {
                networkView?.visibility = View.VISIBLE
                // Moves focus to Retry, so a D-pad user can act at once.
                mRefreshButton?.let {
                    it.requestFocus()
                }
            } else {
                networkView?.visibility = View.GONE
            }
        }
    }

    /**
     * Channel updates come back here both at start-up and after every ChannelRepository reload.
     * The loader is hidden on every update, whether it holds data or not.
     */
    private fun setDataObserver() {
        val mainPageChannelsData = ChannelRepository.instance.channels
        mainPageChannelsData.observe(this) { channels ->
            setLoadingVisibility(false)
            // A null or empty list shows the failure view and keeps the adapters and list that are
            // already in place.
            if (channels != null && !channels.isEmpty()) {
                // channelList is refilled in place, so the adapters built next and the pager share
                // the same list instance.
                mViewModel.channelList.clear()
                mViewModel.subscribeChannelList.clear()
                mViewModel.channelList.addAll(channels)
                displayChannelsView(mViewModel.channelList)
                setExpandChannelData(mViewModel.channelList)
                setNetWorkErrorAction(false)
                triggerColumnDisplay()
            } else {
                setNetWorkErrorAction(true)
            }
        }
        // A null URL is stored as an empty string.
        FreeStreamingImageSource.imageUrl.observe(this) { url ->
            mFreeStreamingImageUrl = url ?: ""
        }
    }

    private var mFreeStreamingImageUrl = ""

    /**
     * Each load-more removes the pending message 1 and queues a new one 300 ms later, so a burst
     * of calls leaves a single message. The footer is closed after 300 ms as well.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mainPageHandler.removeMessages(1)
        mainPageHandler.sendEmptyMessageDelayed(1, 300.toLong())
        refreshLayout.finishLoadMore(300)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val layout = mBinding!!.refreshLayout
        // finish refreshing once the header has been shown for at least 300ms
        layout.finishRefresh()
        val viewPager = mBinding!!.viewPager
        // A pull-down asks the pager to go back one page. From page 3 it selects page 2.
        viewPager.selectPage(viewPager.currentItem - 1)
    }

    /**
     * 显示频道
     *
     * @param mainPageChannels
     */
    private fun displayChannelsView(mainPageChannels: ArrayList<HomeChannel>) {
        // The layout manager is set only the first time, while the adapter is replaced on every
        // call.
        if (channelAdapter == null) {
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            mBinding!!.rvChannels.layoutManager = layoutManager
        }
        channelAdapter = ChannelAdapter()
        channelAdapter?.channels = mainPageChannels
        // Item selections come back to onChannelItemSelect with isExpandChannel set by the
        // adapter.
        channelAdapter?.listener = this
        mBinding!!.rvChannels.adapter = channelAdapter
    }

    /**
     * Same pattern as displayChannelsView for the drawer list. Its AdaptiveLayoutManager gets a
     * back reference to this activity.
     */
    private fun setExpandChannelData(mainPageChannels: ArrayList<HomeChannel>) {
        if (expandChannelAdapter == null) {
            val layoutManager = AdaptiveLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            layoutManager.mainPageActivity = this
            mBinding!!.rvExpandChannel.layoutManager = layoutManager
        }
        expandChannelAdapter = ExpandChannelAdapter()
        expandChannelAdapter?.channels = mainPageChannels
        expandChannelAdapter?.listener = this
        mBinding!!.rvExpandChannel.adapter = expandChannelAdapter
    }

    /**
     * A new pager adapter over the current channelList replaces the old one on every non-empty
     * update.
     */
    private fun triggerColumnDisplay() {
        val adapter = ChannelPagerAdapter(
            Objects.requireNonNull(
                supportFragmentManager
            ), mViewModel.channelList
        )
        mBinding!!.viewPager.adapter = adapter
    }

    /**
     * Used whenever the drawer closes through a key. Focus goes back to the view remembered for
     * the current page, or to the search field when that page has none.
     */
    private fun closeTabSearchFocus() {
        val view = lastColumnsFocusMap[mBinding!!.viewPager.currentItem]
        if (view == null) {
            mBinding!!.searchBar.searchView.requestFocus()
            return
        }
        view.requestFocus()
    }

    /**
     * Page-state codes from mRefreshPageMessage. Values without a branch, including 2, are ignored
     * here.
     */
    override fun onChanged(value: Int) {
        when (value) {
            -1 -> {
                val viewPager = mBinding!!.viewPager
                // Same step back as a pull-down in onRefresh.
                viewPager.selectPage(viewPager.currentItem - 1)
            }
            // The load-more animation starts only from RefreshState.None, with load-more enabled
            // and more data to come.
            1 -> {
                // trigger load more on the refresh layout
                mBinding!!.refreshLayout.autoLoadMore()
            }
            // Opens the drawer if it is closed and moves focus into the expanded channel list.
            3 -> {
                if (!mBinding!!.drawerLayout.isOpen) {
                    mBinding!!.drawerLayout.open()
                }
                mBinding!!.rvExpandChannel.requestFocus()
            }
            4 -> {
                mBinding!!.searchBar.requestFocus()
            }
            // Moves the highlight in the narrow list to the pager's current page. Both rows are
            // notified so the old one loses the highlight: selected 2 and page 4 rebind rows 2 and
            // 4.
            5 -> {
                val currentItem = mBinding!!.viewPager.currentItem
                channelAdapter?.let {
                    val previousPosition = it.selectedPosition
                    it.selectedPosition = currentItem
                    it.notifyItemChanged(previousPosition)
                    it.notifyItemChanged(it.selectedPosition)
                }
            }
        }
    }

    /**
     * Debounced by 100 ms: each call replaces the pending message 2, so during fast scrolling only
     * the last position (sent as obj) is delivered.
     */
    fun onChannelFocusPosition(pos: Int) {
        mainPageHandler.removeMessages(2)
        val message = Message.obtain()
        message.what = 2
        message.obj = pos
        mainPageHandler.sendMessageDelayed(message, 100)
    }

    /**
     * Any selection opens the drawer, but only a selection from the expanded list changes the
     * page.
     */
    override fun onChannelItemSelect(pos: Int, isExpandChannel: Boolean) {
        if (!mBinding!!.drawerLayout.isOpen) {
            mBinding!!.drawerLayout.open()
        }
        if (isExpandChannel) {
            mBinding!!.viewPager.selectPage(pos)
        }
    }

    override fun onPause() {
        super.onPause()
        // Dialogs are closed before the rest of the pause work.
        closeAllDialogs()

        mainPageHandler.removeCallbacksAndMessages(this)
        mViewModel.waterfallAdManager
        // Paired with the add in onResume, so focus tracking runs only while the activity is
        // resumed.
        window?.decorView?.viewTreeObserver?.removeOnGlobalFocusChangeListener(this)

        // If the stored p_model_time is not from today, both recommend keys are removed. A missing
        // key reads as -1, which is not today, so the removal then does nothing.
        if (!DateUtils.isToday(
                (ConfigManager.get(this, "recommend").prefs as SharedPreferences).getLong("p_model_time", -1L)
            )
        ) {
            val editor = (ConfigManager.get(this, "recommend").prefs as SharedPreferences).edit()
            editor.remove("p_model_time")
            editor.apply()
            val editor2 = (ConfigManager.get(this, "recommend").prefs as SharedPreferences).edit()
            editor2.remove("p_model_times")
            editor2.apply()
        }

        exitDialog?.dismiss()
        pelreVioAdView?.dismiss()

        val searchBarView = mBinding!!.searchBar
        // The search bar's QR popup is closed too, if it is showing.
        if (searchBarView.qrPopupWindow?.isShowing == true) {
            searchBarView.qrPopupWindow?.dismiss()
        }
    }

    override fun onDestroy() {
        // A destroy that did not come from the exit dialog sets needReloadMain, and the next
        // onResume that sees it reloads the channels.
        if (!mExpectedDestroy) {
            AppGlobals.needReloadMain = true
        }
        // Frees any consent manager that is still open.
        popCmpConsentManager?.release()
        super.onDestroy()
        lastColumnsFocusMap.clear()
    }

    /**
     * The key listener moves with focus: it is cleared from the old view and re-attached only when
     * the new view contains the waterfall player.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        currentFocusView?.setOnKeyListener(null)
        currentFocusView = newFocus
        if (newFocus is ViewGroup && mViewModel.waterfallAdManager?.playerView != null) {
            isContainsAdView(newFocus)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Work that needs a focused window, run once: the dialog choice, the first VAST request,
        // the ad agreement, remote config and the delayed recommendations.
        if (hasFocus && !firstFocusHandled) {
            firstFocusHandled = true
            // Must come before the shouldShowAdAgreement check below, which reads what it sets.
            setDialogStrategy()

            if (isAllowWaterFallAd) {
                mainPageHandler.removeMessages(REQUEST_VAST_FLAG)
                // The first VAST request goes out 500 ms after focus, and only on devices allowed
                // to show waterfall ads.
                mainPageHandler.sendEmptyMessageDelayed(REQUEST_VAST_FLAG, 500)
            }

            if (adAgreementDialog == null && shouldShowAdAgreement) {
                showAdAgreementDialog()
            }
            setRemoteConfig()
            initLauncherRecommend()
            LogUtil.logDebug("launch onWindowFocusChanged hasFocus")
        }
    }

    /**
     * The launch count from the last setDialogStrategy run. It stays 0 until the first window
     * focus, and onResume copies it into BrowseReport.
     */
    private var enterMainCount = 0

    /**
     * enterMainCount counts first window focuses across launches: a stored 1 becomes 2 and is
     * written back. ConfigManager.putInt takes the value before the key. The rating notice is due
     * when it has not been shown yet and either the count is 2 or a web video was loaded. In that
     * case shouldShowAdAgreement stays false, so the ad agreement is not offered on that launch.
     */
    private fun setDialogStrategy() {
        // The stored count is incremented once per activity instance, because setDialogStrategy
        // runs only on the first focus.
        enterMainCount = ConfigManager.get(this, "recommend").getInt("enter_main_count_key") + 1
        ConfigManager.get(this, "recommend").putInt(enterMainCount, "enter_main_count_key")
        val ratingNoticeShown = ConfigManager.get(this, "recommend").getBoolean("is_shown_rating_key")
        val hasLoadedVideoWeb = ConfigManager.get(this, "recommend").getBoolean("has_loaded_web_video_key")
        if (!ratingNoticeShown && (enterMainCount == 2 || hasLoadedVideoWeb)) {
            return
        }
        // The ViewModel decides from the new count.
        shouldShowAdAgreement = mViewModel.shouldShowAdAgreement(enterMainCount)

    }

    /**
     * Any exception while building or subscribing is caught and logged, so a remote config failure
     * does not stop the first-focus work.
     */
    private fun setRemoteConfig() {
        kotlin.runCatching {
            val flowable: Flowable<RemoteConfigApi.Entity> = RemoteConfigApi().build()
            val observer = RemoteConfigObserver(this, this)
            RequestHeaderAppender.subscribeWithHeaders(flowable, observer)
        }.onFailure { ErrorLogger4.logError("setRemoteConfig build failed: ", it) }
    }

    /**
     * Public entry for the consent popup. It does nothing unless the CMP switch is on and the zone
     * maps to an EU country.
     */
    fun loadTclCmpPrivacy() {
        if (AppGlobals.openCmp) {
            // Trims the zone, splits it on '_' or '-', keeps the last part only if it has two
            // letters, and upper-cases it. So "en_de" gives "DE", " fr-FR " gives "FR", and
            // "eng_usa" gives null because "usa" has three letters.
            val zone = kotlin.runCatching {
                mMiddleWareApi.zone?.trim()
                    ?.split('_', '-')
                    ?.lastOrNull()
                    ?.takeIf { it.length == 2 }
                    ?.uppercase(Locale.ROOT)
            }
            // An exception here, such as one from reading mMiddleWareApi, is logged and leaves
            // country null, which returns below.
            zone.onFailure { LogUtil.logError("loadTclCmpPrivacy getZone failed: ${it.message}") }
            val country = zone.getOrNull()
            if (country == null || !EU_COUNTRIES.contains(country)) {
                LogUtil.logDebug("loadTclCmpPrivacy country $country isn't in EU_COUNTRIES")
                return
            }
            // An existing manager is reused, so repeated calls before a consent string arrives
            // share one popup session.
            if (popCmpConsentManager == null) {
                popCmpConsentManager = CmpConsentManager()
            }
            popCmpConsentManager?.loadCmpPrivacy(
                1,
                popCmpConfigParams,
                this,
                // the page's consent callbacks (status, consent string) and its privacy/terms links
                object : OnCmpStatusListener {
                    override fun onCmpDataReady() {
                        Log.d("CmpConsentManager", "popCMPBtn onCmpDataReady status=" + popCmpConsentManager?.getCmpStatus())
                    }

                    override fun onCmpPopup() {
                        Log.d("CmpConsentManager", "popCMPBtn onCmpPopup status=" + popCmpConsentManager?.getCmpStatus())
                    }

                    // The consent string is saved before the status reports and before the
                    // manager is released and cleared, so a later popup makes a new manager.
                    override fun onConsentStringReady(consentString: String?, gdprConsent: GDPRConsent?) {
                        // Saved under "custom_cmp" before any analytics. A null string is passed
                        // on to putString as it is.
                        ConfigManager.get("custom_cmp").putString("tcl_ct_string", consentString)
                        if (gdprConsent?.consentAction == ActionType.ACCEPT_ALL) {
                            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TCSTRING_AGREE_SUC")
                        }
                        if (gdprConsent?.consentAction == ActionType.REJECT) {
                            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TCSTRING_DECLINE_SUC")
                        }
                        Log.d("CmpConsentManager", "popCMPBtn onConsentStringReady consentString=$consentString")
                        popCmpConsentManager?.release()
                        popCmpConsentManager = null
                    }

                    // Unlike onConsentStringReady, this keeps the manager, so a later call reuses
                    // it.
                    override fun onError(errorCode: CMPErrorCode?) {
                        FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TCSTRING_UPLOAD_FAIL")
                        Log.d("CmpConsentManager", "onError $errorCode")
                    }
                },
                object : OnCustomClickListener {
                    // Both links open in the browse page with the second argument set to true.
                    override fun privacyBtnClick() {
                        ServiceLocator3.get(BrowseApi::class.java).openBrowsePage(mMiddleWareApi.noticeUrl, true)
                    }

                    override fun termsBtnClick() {
                        ServiceLocator3.get(BrowseApi::class.java).openBrowsePage(mMiddleWareApi.termsUrl, true)
                    }
                }
            )
        }
    }

    /**
     * Looked up once on first use. loadTclCmpPrivacy and popCmpConfigParams both read from it.
     */
    val mMiddleWareApi: MiddleWareApi by lazy {
        ServiceLocator3.get(
            MiddleWareApi::class.java
        )
    }

    /**
     * Built once from the middleware values at first use, so later zone or id changes are not
     * seen. Back does not dismiss the popup.
     */
    private val popCmpConfigParams: CmpConfigParams by lazy {
        CmpConfigParams.Builder()
            .setClientType(mMiddleWareApi.clientType)
            .setDeviceId(mMiddleWareApi.bhGod)
            .setDeviceMake(mMiddleWareApi.clientBrand)
            .setZone(mMiddleWareApi.zone)
            .setNeedBackToDismiss(false)
            .build()
    }

    /**
     * The dialog is built once and then only shown again. The four required views are checked
     * first, and if one is missing it is reported and the method returns without showing anything.
     */
    private fun showUserRatingDialog() {
        if (userRatingDialog == null) {
            userRatingDialog = AlertDialogBuilder(this, 2).create()
            val dialogUserRatingFeedbackView =
                layoutInflater.inflate(R.layout.dialog_user_rating_feedback, null, false)
            val cancelButton =
                ViewFinder.find<TCLButton>(dialogUserRatingFeedbackView, R.id.portal_home_btn_cancel)
            if (cancelButton == null) {
                BindingErrors.reportMissingView("Missing required view with ID: "
                    .plus(dialogUserRatingFeedbackView.resources.getResourceName(R.id.portal_home_btn_cancel)))
                return
            }
            val okButton = ViewFinder.find<TCLButton>(dialogUserRatingFeedbackView, R.id.portal_home_btn_ok)
            if (okButton == null) {
                BindingErrors.reportMissingView("Missing required view with ID: "
                    .plus(dialogUserRatingFeedbackView.resources.getResourceName(R.id.portal_home_btn_ok)))
                return
            }
            if (ViewFinder.find<ImageView>(dialogUserRatingFeedbackView, R.id.portal_home_iv_stars) == null) {
                BindingErrors.reportMissingView("Missing required view with ID: "
                    .plus(dialogUserRatingFeedbackView.resources.getResourceName(R.id.portal_home_iv_stars)))
                return
            }
            if (ViewFinder.find<TextView>(dialogUserRatingFeedbackView, R.id.portal_home_tv_rating_hint) == null) {
                BindingErrors.reportMissingView("Missing required view with ID: "
                    .plus(dialogUserRatingFeedbackView.resources.getResourceName(R.id.portal_home_tv_rating_hint)))
                return
            }

            userRatingDialog?.setContentView(dialogUserRatingFeedbackView as FrameLayout)
            // OK starts with focus.
            okButton.requestFocus()
            okButton.setOnClickListener {
                userRatingDialog?.dismiss()
                // With in-app review on, the Play review flow is tried, and it falls back to the
                // store page itself. With it off, the store page opens directly.
                if (AppGlobals.inAppReviewEnabled) {
                    requestInAppReview()
                } else {
                    mViewModel.launchGooglePlay(packageName)
                }
            }
            cancelButton.setOnClickListener {
                userRatingDialog?.dismiss()
            }
            // -1 is MATCH_PARENT, so the dialog fills the screen without dimming what is behind
            // it.
            val attributes = userRatingDialog?.window!!.attributes
            attributes.height = -1
            attributes.width = -1
            val dialogWindow = userRatingDialog?.window
            dialogWindow?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialogWindow?.attributes = attributes
        }
        if (userRatingDialog?.isShowing == false) {
            userRatingDialog?.show()
        }
    }

    /**
     * The presenter is a shared instance, created at most once under a lock on its class. Each
     * call dismisses the presenter's previous dialog and builds a new one bound to this activity.
     */
    private fun showJoinTelegramDialog() {
        if (PageDialogPresenter.instance == null) {
            synchronized(PageDialogPresenter::class.java) {
                if (PageDialogPresenter.instance == null) {
                    val newPresenter = PageDialogPresenter()
                    newPresenter.status = 1
                    PageDialogPresenter.instance = newPresenter
                }
            }
        }
        val presenter = PageDialogPresenter.instance!!
        val telegramQrCode = ConfigurableHelper(15)
        Logger2.log("explorer_oversea", 3, "show dialog:".plus(ErrorLogger4.stateName(6)))
        presenter.dismissDialog()
        presenter.pageActivity = this
        presenter.status = 6
        presenter.telegramQrCode = telegramQrCode
        // The presenter observes this activity's lifecycle.
        lifecycle.addObserver(presenter)
        presenter.dialog = AlertDialogBuilder(this, 2).create()
        // Back does not close it. Only the OK button does.
        presenter.dialog.closeOnBack = false
        FrameLayout(this)
        ServiceLocator3.get(MiddleWareApi::class.java)
        val root = layoutInflater.inflate(R.layout.dialog_join_telegram, null, false)
        val okButton = ViewFinder.find<TCLButton>(root, R.id.portal_home_btn_ok)
        if (okButton == null) {
            BindingErrors.reportMissingView("Missing required view with ID: "
                .plus(root.resources.getResourceName(R.id.portal_home_btn_ok)))
            return
        }
        if (ViewFinder.find<ImageView>(root, R.id.portal_home_iv_qr) == null) {
            BindingErrors.reportMissingView("Missing required view with ID: "
                .plus(root.resources.getResourceName(R.id.portal_home_iv_qr)))
            return
        }
        if (ViewFinder.find<TextView>(root, R.id.portal_home_scan_tip) == null) {
            BindingErrors.reportMissingView("Missing required view with ID: "
                .plus(root.resources.getResourceName(R.id.portal_home_scan_tip)))
            return
        }
        if (ViewFinder.find<TextView>(root, R.id.portal_home_tv_join_telegram_hint) == null) {
            BindingErrors.reportMissingView("Missing required view with ID: "
                .plus(root.resources.getResourceName(R.id.portal_home_tv_join_telegram_hint)))
            return
        }
        presenter.dialog.setContentView(root as FrameLayout)
        okButton.setOnClickListener { presenter.dialog.dismiss() }
        val attributes = presenter.dialog.window!!.attributes
        attributes.height = -1
        attributes.width = -1
        val dialogWindow = presenter.dialog.window!!
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialogWindow.attributes = attributes
        // Shown only when not already visible.
        if (!presenter.dialog.isShowing) {
            presenter.dialog.show()
        }
        Logger2.log("explorer_oversea", 3, "showJoinTelegramQRCode: showed")
    }

    /**
     * Like the rating dialog, it is built once and checked for required views before the first
     * show.
     */
    private fun showAdAgreementDialog() {
        if (adAgreementDialog == null) {
            adAgreementDialog = AlertDialogBuilder(this, 2).create()
            val root = layoutInflater.inflate(R.layout.dialog_ad_agreement, null, false)
            val agreeButton = ViewFinder.find<TCLButton>(root, R.id.btn_agree)
            if (agreeButton == null) {
                BindingErrors.reportMissingView("Missing required view with ID: "
                    .plus(root.resources.getResourceName(R.id.btn_agree)))
                return
            }
            val disagreeButton = ViewFinder.find<TCLButton>(root, R.id.btn_disagree)
            if (disagreeButton == null) {
                BindingErrors.reportMissingView("Missing required view with ID: "
                    .plus(root.resources.getResourceName(R.id.btn_disagree)))
                return
            }
            if (ViewFinder.find<TextView>(root, R.id.tv_content) == null) {
                BindingErrors.reportMissingView("Missing required view with ID: "
                    .plus(root.resources.getResourceName(R.id.tv_content)))
                return
            }
            if (ViewFinder.find<TextView>(root, R.id.tv_title) == null) {
                BindingErrors.reportMissingView("Missing required view with ID: "
                    .plus(root.resources.getResourceName(R.id.tv_title)))
                return
            }
            adAgreementDialog?.setContentView(root as FrameLayout)
            agreeButton.requestFocus()
            // Agree logs the event and stores "off" under ad_tracking_switch. Not now only logs
            // and closes.
            agreeButton.setOnClickListener {
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_CMP_GOT_IT")
                ConfigManager.get(this, "recommend").putString("ad_tracking_switch", "off")
                adAgreementDialog?.dismiss()
            }
            disagreeButton.setOnClickListener {
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_CMP_NOT_NOW")
                adAgreementDialog?.dismiss()
            }
            val attributes = adAgreementDialog?.window!!.attributes
            attributes.height = -1
            attributes.width = -1
            val dialogWindow = adAgreementDialog?.window
            dialogWindow?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialogWindow?.attributes = attributes
        }

        // SHOW_CMP_POPUP is logged on every real show, not on calls that find the dialog already
        // open.
        if (adAgreementDialog?.isShowing == false) {
            adAgreementDialog?.show()
            FirebaseAnalyticsHelper.getInstance().logEvent("SHOW_CMP_POPUP")
        }
    }

    private fun initLauncherRecommend() {
        // Recommendation and play-next data are fetched 15 s after the first focus, posted on the
        // root view.
        mBinding!!.root.postDelayed({
            mViewModel.getPlayNextData()
            mViewModel.getLauncherRecommend()
        }, 15000)
    }

    /**
     * The dialog is created once and sized to the display in pixels. Moving the player in raises
     * the volume to 1, and dismissing mutes it and rebinds it to the focused tile. The click
     * report is sent whenever adVastTag is set, even if there is no player view to show.
     */
    private fun showAdFullScreen() {
        if (adFullScreenView == null) {
            adFullScreenView = AlertDialogBuilder(this, 2).create()
            // Sized once in raw display pixels at creation.
            val display = windowManager.defaultDisplay
            val attributes = adFullScreenView?.window?.attributes
            val point = Point()
            display.getSize(point)
            attributes?.height = point.y
            attributes?.width = point.x
            adFullScreenView?.window?.attributes = attributes
        }

        val playerView = mViewModel.waterfallAdManager?.detachPlayerView()
        // Without a detached player view nothing is shown, and only the click report below runs.
        playerView?.let {
            adFullScreenView?.setContentView(it)
            // Closing mutes the player and sends it back into the focused tile through
            // bindAdPlayerView.
            adFullScreenView?.setOnDismissListener {
                mViewModel.waterfallAdManager?.player?.setVolume(0.0f)
                bindAdPlayerView()
            }
            mViewModel.waterfallAdManager?.player?.setVolume(1.0f)
            adFullScreenView?.show()
            Log.d("WaterfallAdManager", "showAdFullScreen")
        }

        mViewModel.waterfallAdManager?.takeIf { it.adVastTag != null }?.let { ad ->
            AdReportManager.instance.reportAdClicked(
                AdReportManager.AdType.HOME,
                ad.adVastTag,
                ad.adsUrl,
                ""
            )
        }

    }

    /**
     * Built once, and only while the suspension ad switch is on: a dimen_310 by dimen_174 window
     * offset by dimen_32 on both axes. Called on each onResume, while onPause dismisses it.
     */
    private fun showPelreVioAd() {
        if(pelreVioAdView == null && PelreVioAdManager.SUSPENSION_AD_SWITCH) {
            pelreVioAdView = PelreVioAdView.Builder(this)
                .setAdWindowWidth(DimenUtils.getDimensionPixelSize(R.dimen.dimen_310))
                .setAdWindowHeight(DimenUtils.getDimensionPixelSize(R.dimen.dimen_174))
                .setShowLocationX(DimenUtils.getDimensionPixelSize(R.dimen.dimen_32))
                .setShowLocationY(DimenUtils.getDimensionPixelSize(R.dimen.dimen_32))
                .setGravity(4)
                .build()
        }
        if(pelreVioAdView?.isShowing==false)
            pelreVioAdView?.show()
    }

    private fun showBrowserRatingsNotice() {
        // A new holder is made on every call, but the listeners keep the holder from the call that
        // built the dialog.
        val isFirstFocus = BooleanHolder()
        if (enjoyBrowserDialog == null) {
            enjoyBrowserDialog = AlertDialogBuilder(this, 2).create()
            val dialogBrowserRatingNoticeFeedbackView =
                layoutInflater.inflate(R.layout.dialog_user_enjoy_browser, null, false)
            val cancelButton = ViewFinder.find<TCLButton>(
                dialogBrowserRatingNoticeFeedbackView, R.id.portal_home_btn_cancel
            )
            if (cancelButton == null) {
                BindingErrors.reportMissingView("Missing required view with ID: "
                    .plus(dialogBrowserRatingNoticeFeedbackView.resources.getResourceName(R.id.portal_home_btn_cancel)))
                return
            }
            val okButton = ViewFinder.find<TCLButton>(
                dialogBrowserRatingNoticeFeedbackView, R.id.portal_home_btn_ok
            )
            if (okButton == null) {
                BindingErrors.reportMissingView("Missing required view with ID: "
                    .plus(dialogBrowserRatingNoticeFeedbackView.resources.getResourceName(R.id.portal_home_btn_ok)))
                return
            }
            if (ViewFinder.find<ImageView>(
                    dialogBrowserRatingNoticeFeedbackView, R.id.portal_home_iv_ratings
                ) == null
            ) {
                BindingErrors.reportMissingView("Missing required view with ID: "
                    .plus(dialogBrowserRatingNoticeFeedbackView.resources.getResourceName(R.id.portal_home_iv_ratings)))
                return
            }
            if (ViewFinder.find<TextView>(
                    dialogBrowserRatingNoticeFeedbackView, R.id.portal_home_tv_enjoy_hint
                ) == null
            ) {
                BindingErrors.reportMissingView("Missing required view with ID: "
                    .plus(dialogBrowserRatingNoticeFeedbackView.resources.getResourceName(R.id.portal_home_tv_enjoy_hint)))
                return
            }

            enjoyBrowserDialog?.setContentView(dialogBrowserRatingNoticeFeedbackView as FrameLayout)
            okButton.setOnClickListener {
                // OK leads to the rating dialog, while Cancel leads to the join dialog.
                enjoyBrowserDialog?.dismiss()
                showUserRatingDialog()
            }
            cancelButton.setOnClickListener {
                enjoyBrowserDialog?.dismiss()
                showJoinTelegramDialog()
            }
            // With accessibility on, Cancel gets the first-focus handling. Otherwise OK takes
            // focus directly.
            if (AccessibilityState.enabled) {
                cancelButton.setOnFocusChangeListener { v, hasFocus -> handleFocusChange(isFirstFocus, v, hasFocus) }
                cancelButton.accessibilityDelegate = DialogFirstFocusDelegate(isFirstFocus, this)
            } else {
                okButton.requestFocus()
            }
            val attributes = enjoyBrowserDialog?.window!!.attributes
            attributes.height = -1
            attributes.width = -1
            val dialogWindow = enjoyBrowserDialog?.window
            dialogWindow?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialogWindow?.attributes = attributes
        }
        if (enjoyBrowserDialog?.isShowing == false) {
            // The rating flag is stored before the store check, so on devices without the Play
            // Store package the notice is marked as shown yet never appears.
            ConfigManager.get(
                this,
                "recommend"
            ).putBoolean(
                "is_shown_rating_key",
                true
            )
            // A missing com.android.vending package throws NameNotFoundException, which returns
            // before show.
            try {
                AppContext.get().packageManager.getPackageInfo("com.android.vending", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                LogUtil.logDebug("showBrowserRatingsNotice is being.")
                return
            }
            enjoyBrowserDialog?.show()
        }
        LogUtil.logDebug("showBrowserRatingsNotice is being.")
    }

    /**
     * Confirming exit sets mExpectedDestroy, so onDestroy won't set needReloadMain. It also queues
     * message 5 on mainHandler after 5 s. onResume removes message 5, so coming back within 5 s
     * cancels it.
     */
    private fun showExitTips() {
        if (exitDialog == null) {
            val builder = AlertDialogBuilder(this, 2)
            builder.message = getString(R.string.portal_browser_btn_exit_tips)
            builder.positiveText = getString(R.string.portal_browser_btn_exit)
            // The exit ends with message 5 on the app's main handler after 5 s, and onResume
            // cancels it if the user comes back first.
            builder.positiveListener = PermissionRequestListener { dialog ->
                mExpectedDestroy = true
                AppExitReporter.onAppExit()
                AppGlobals.mainHandler.sendEmptyMessageDelayed(5, 5000)
                dialog.dismiss()
            }
            builder.negativeText = getString(R.string.portal_browser_btn_cancel)
            builder.negativeListener = PermissionRequestListener { dialog ->
                dialog.dismiss()
            }
            // Built once. Later calls only show it again.
            exitDialog = builder.create()
            val paneTitle = TextJoiner.join(
                getString(R.string.talkback_dialog),
                getString(R.string.portal_browser_btn_exit_tips)
            )
            // The pane title is the talkback label joined with the exit message.
            if (exitDialog?.rootLayout != null) {
                // announce the dialog as an accessibility pane
                ViewCompat.setAccessibilityPaneTitle(exitDialog!!.rootLayout!!, paneTitle)
            }
            // Long button labels scroll as a marquee instead of being cut off.
            exitDialog?.primaryButton?.ellipsize = TextUtils.TruncateAt.MARQUEE
            exitDialog?.secondaryButton?.ellipsize = TextUtils.TruncateAt.MARQUEE
        }
        // The exit dialog is not shown while playVideoDialog is showing.
        if (playVideoDialog?.isShowing != true) {
            exitDialog?.show()
        }
    }

    /**
     * 引导用户进行浏览器评价
     */
    fun guideUserRatings() {
        // Same test that makes setDialogStrategy skip the ad agreement, read from stored values.
        // With the flag unset and a stored count of 2, or any loaded web video, the notice is
        // offered.
        val isShowRatingFeedback =
            ConfigManager.get(this, "recommend").getBoolean("is_shown_rating_key")
        val hasLoadedWebVideo =
            ConfigManager.get(this, "recommend").getBoolean("has_loaded_web_video_key")
        val enterMainCount =
            ConfigManager.get(this, "recommend").getInt("enter_main_count_key")
        LogUtil.logDebug("guideUserRatings enterMainCount: $enterMainCount")
        if (!isShowRatingFeedback) {
            if (enterMainCount == 2 || hasLoadedWebVideo) {
                showBrowserRatingsNotice()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a new visit in BrowseReport.
        startTime = System.currentTimeMillis()
        // Cancels the delayed exit message from showExitTips if the user came back within 5 s.
        AppGlobals.mainHandler?.removeMessages(5)
        val browseReport = BrowseReport.instance
        browseReport.startTimeMillis = startTime
        browseReport.openPvCount = enterMainCount

        window?.decorView?.viewTreeObserver?.addOnGlobalFocusChangeListener(this)
        val searchBarView = mBinding!!.searchBar
        searchBarView.updateAdBlockState()
        // The home icon in the search bar follows the download module's setting on each resume.
        if(DownloadModelApi.showHomePageIcon()){
            searchBarView.mBinding.ivIcon.visibility = View.VISIBLE
        }else{
            searchBarView.mBinding.ivIcon.visibility = View.GONE
        }
        // Clears the search page state, so a new search starts from scratch.
        val searchPageState = URLPatterns.getInstance()
        searchPageState.isGoogle = false
        searchPageState.keyword = ""
        // Set by onDestroy of an instance that was not closed by the user.
        if (AppGlobals.needReloadMain) reloadMainData()
        showPelreVioAd()

        this.setNINJAModel()
        // A VAST request is queued 500 ms after every resume on devices that have the manager.
        if(mViewModel.waterfallAdManager!=null) {
            mainPageHandler.removeMessages(REQUEST_VAST_FLAG)
            mainPageHandler.sendEmptyMessageDelayed(REQUEST_VAST_FLAG, 500)
        }
    }


    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    /**
     * Focuses the drawer row that matches the current page. If that row has not been laid out yet,
     * findViewByPosition returns null and focus stays where it is.
     */
    override fun onDrawerOpened(drawerView: View) {
        val nowVisibleChannelPosition = mBinding!!.viewPager.currentItem
        val layoutManager = mBinding!!.rvExpandChannel.layoutManager
        if (layoutManager != null) {
            val page = layoutManager.findViewByPosition(nowVisibleChannelPosition)
            page?.requestFocus()
        }
        drawerView.isClickable = true
    }

    override fun onDrawerClosed(drawerView: View) {
        LogUtil.logDebug("Channel onDrawerClosed")
    }

    /**
     * Stops the VAST cycle: no queued requests, the manager's handler is cleared and detached, and
     * the player is released.
     */
    override fun onStop() {
        super.onStop()
        mainPageHandler.removeMessages(REQUEST_VAST_FLAG)
        mViewModel.waterfallAdManager?.handler?.run {
            removeCallbacksAndMessages(null)
            mViewModel.waterfallAdManager?.handler = null
        }
        mViewModel.waterfallAdManager?.releasePlayer()
    }

    /**
     * Only an intent tagged ImportFragment reloads the channels. The intent is then cleared, so
     * getIntent returns null afterwards.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtil.logDebug("MainPageActivity: onNewIntent")
        intent ?: return
        if (intent.getStringExtra("source_tag") == "ImportFragment") {
            reloadMainData()
        }
        setIntent(null)
    }

    /**
     * Filters key-downs before normal dispatch. For example, presses at 1000 and 1040 ms are 40 ms
     * apart, under 55, so the second is swallowed and the stored time becomes 0. A third press at
     * 1090 ms is then 1090 ms after 0 and goes through.
     */
    override fun dispatchKeyEvent(e: KeyEvent?): Boolean {
        if (e != null && e.action == KeyEvent.ACTION_DOWN) {
            val mCurrentKeyDownTime = System.currentTimeMillis()
            val differTime = mCurrentKeyDownTime - mLastKeyDownTime
            mLastKeyDownTime = mCurrentKeyDownTime
            if (differTime < eventSpeed) {
                mLastKeyDownTime = 0
                return true
            }

            // Holding up for more than 10 repeats with the drawer closed jumps straight to the
            // search bar.
            if (!mBinding!!.drawerLayout.isOpen && e.repeatCount > 10) {
                if (e.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    mBinding!!.searchBar.requestFocus()
                    return true
                }
            }

            when (e.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Back closes an open drawer and restores focus. Otherwise it asks before
                    // exiting, and it is always consumed.
                    if (mBinding!!.drawerLayout.isOpen) {
                        mBinding!!.drawerLayout.close()
                        closeTabSearchFocus()
                        return true
                    } else {
                        showExitTips()
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // Down moves focus into a visible failure view that does not hold focus yet.
                    if (networkView?.visibility == View.VISIBLE && !networkView!!.hasFocus()) {
                        networkView!!.requestFocus()
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    val focusView = this.currentFocusView
                    // Views that can open the drawer carry the drawer_open_focus_event tag, and a
                    // missing tag counts as false.
                    val isDrawerFocus =
                        (focusView?.getTag(R.id.drawer_open_focus_event) ?: false) as Boolean
                    // The drawer opens with the key pointing toward it (left in LTR, right in RTL)
                    // and closes with the opposite key. Opening remembers the focused view for
                    // this page, so closeTabSearchFocus can return to it.
                    if (mLayoutDirection == View.LAYOUT_DIRECTION_LTR && isDrawerFocus && !mBinding!!.drawerLayout.isOpen) {
                        mBinding!!.drawerLayout.open()
                        lastColumnsFocusMap[mBinding!!.viewPager.currentItem] = this.currentFocusView
                        return true
                    } else if (mLayoutDirection == View.LAYOUT_DIRECTION_RTL && mBinding!!.drawerLayout.isOpen) {
                        mBinding!!.drawerLayout.close()
                        closeTabSearchFocus()
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    val focusView = this.currentFocusView
                    val isDrawerFocus =
                        (focusView?.getTag(R.id.drawer_open_focus_event) ?: false) as Boolean
                    if (mLayoutDirection == View.LAYOUT_DIRECTION_RTL && isDrawerFocus && !mBinding!!.drawerLayout.isOpen) {
                        mBinding!!.drawerLayout.open()
                        lastColumnsFocusMap[mBinding!!.viewPager.currentItem] = this.currentFocusView
                        return true
                    } else if (mLayoutDirection == View.LAYOUT_DIRECTION_LTR && mBinding!!.drawerLayout.isOpen) {
                        mBinding!!.drawerLayout.close()
                        closeTabSearchFocus()
                        return true
                    }
                }
            }
        }
        return super.dispatchKeyEvent(e)
    }

    /**
     * Attached only to the focused view that contains the waterfall player. DPAD_CENTER enlarges a
     * visible player and consumes the key, and every other key passes on.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if(event!=null && event.action == KeyEvent.ACTION_DOWN){
            if(event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER){
                mViewModel.waterfallAdManager?.playerView?.let {
                    if(it.visibility == View.VISIBLE){
                        showAdFullScreen()
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 关闭所有弹窗
     */
    private fun closeAllDialogs() {
        if (enjoyBrowserDialog?.isShowing == true) {
            enjoyBrowserDialog?.dismiss()
        }
        if (userRatingDialog?.isShowing == true) {
            userRatingDialog?.dismiss()
        }
        if (playVideoDialog?.isShowing == true) {
            playVideoDialog?.dismiss()
        }
        if (remoteConfigDialog?.isShowing == true) {
            remoteConfigDialog?.dismiss()
        }
        if (exitDialog?.isShowing == true) {
            exitDialog?.dismiss()
        }
        if (adAgreementDialog?.isShowing == true) {
            adAgreementDialog?.dismiss()
        }
        if (adFullScreenView?.isShowing == true) {
            adFullScreenView?.dismiss()
        }
    }

    /**
     * Detaching the pager adapter drops the old pages while the loader shows. The new data returns
     * through the channels observer in setDataObserver, which rebuilds the adapters or shows the
     * failure view.
     */
    private fun reloadMainData() {
        LogUtil.logDebug("MainPageActivity: reloadMainData")
        setLoadingVisibility(true)
        mBinding!!.viewPager.adapter = null
        ChannelRepository.instance.reload()
    }

    /**
     * Every failure path, whether the request fails, the launch fails or an exception is thrown,
     * falls back to the store page. The asynchronous callbacks check isFinishing and isDestroyed
     * before touching the activity.
     */
    private fun requestInAppReview() {
        kotlin.runCatching {
            val context: Context = applicationContext ?: this
            val manager = ReviewManagerFactory.create(context)
            manager.requestReviewFlow()
                .addOnSuccessListener { reviewInfo ->
                    LogUtil.logDebug("guideUserRatings requestInAppReview success")
                    if (!isFinishing && !isDestroyed) {
                        // launch the review flow through the Play dialog wrapper
                        val launchTask = manager.launchReviewFlow(this, reviewInfo)
                        launchTask.addOnFailureListener { e ->
                            LogUtil.logDebug("guideUserRatings launchReviewFlow failed: $e")
                            if (!isFinishing && !isDestroyed) {
                                mViewModel.launchGooglePlay(packageName)
                            }
                        }
                    } else {
                        LogUtil.logDebug("guideUserRatings launchReviewFlow not allow")
                    }
                }
                .addOnFailureListener { e ->
                    LogUtil.logDebug("guideUserRatings requestInAppReview failed: $e")
                    if (!isFinishing && !isDestroyed) {
                        mViewModel.launchGooglePlay(packageName)
                    }
                }
                .addOnCompleteListener {
                    LogUtil.logDebug("guideUserRatings requestInAppReview complete.")
                }
        }.onFailure { mViewModel.launchGooglePlay(packageName) }

    }

    /**
     * Shows the loader, then after 950 ms starts HomePageActivity in a new, cleared task and kills
     * this process, so the app comes back up with the new configuration.
     */
    private fun refreshBySettingLanguage() {
        if (tclLoading == null) {
            tclLoading = mBinding!!.loadingAnimation
            tclLoading?.setElementType(2)
        }
        tclLoading?.visibility = View.VISIBLE
        mainPageHandler.postDelayed({
            tclLoading?.visibility = View.GONE
            val intent = Intent()
            // CLEAR_TASK removes every activity in the old task before the new one starts.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.setClassName(this, "com.ralsadex.browser.portal.home.activity.HomePageActivity")
            startActivity(intent)
            // exitProcess follows as a second way to end the process.
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        }, 950)
    }

}
