/*
 * Shows a bottom-anchored dialog of browser controls for a BrowsePageActivity. The init block
 * calls create(), so onCreate runs during construction; it inflates the layout, sizes the window,
 * binds buttons and hides some based on config values and device checks. Every click goes through
 * onClick, which hands the action to browseCallback and stores a focus view id in preferences.
 * State updates such as bookmark, back, forward and page changes are launched as coroutine tasks
 * on hostActivity's lifecycleScope. A banner ad, set up by initBannerAd, goes into row 3 of the
 * adapter once it has loaded and the dialog is showing; dismiss and the host lifecycle callbacks
 * pause, resume and release it.
 */
package com.ralsadex.browser.portal.browse.navigator

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.SimilarSites
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout
import com.ralsadex.ff.component.bannerad.BannerAd
import com.ralsadex.ff.component.bannerad.data.config.BannerConfig
import com.ralsadex.common.view.AllCellsImageView
import com.ralsadex.ff.component.bannerad.data.listener.OnBannerAdShowListener
import com.ralsadex.ff.component.utils.common.DimenUtils
import com.ralsadex.uicompat.TCLTextView
import unnamed.Logger2
import unnamed.NavigationListener
import unnamed.NavigationStateTask
import unnamed.PelreVioKeywordUpdater
import unnamed.BrowseSupplier
import unnamed.BrowserActions
import unnamed.VideoDetectToggler
import unnamed.ConfigManager
import unnamed.ProviderFactory3
import unnamed.DeviceUtils
import unnamed.YmalAdapter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccessibilityState
import unnamed.ColorResolver
import unnamed.FirebaseAnalyticsHelper
import unnamed.LogUtil
import unnamed.ToastHelper
import unnamed.ImpressionScrollListener
import unnamed.SingleLiveEvent
import unnamed.SuspendTask3
import unnamed.AppConstants
import unnamed.AppContext
import unnamed.AppGlobals

/**
 * Browse Here Navigation
 */
class PelreVioNavigationView constructor(activity: BrowsePageActivity) :
    Dialog(activity), View.OnClickListener, LifecycleObserver,
    OnBannerAdShowListener, NavigationListener {

    @JvmField var homeButton: AllCellsImageView? = null //home button
    var exitButton: AllCellsImageView? = null //exit button
    var stopButton: AllCellsImageView? = null //stop button
    var previousButton: AllCellsImageView? = null //previous button
    var nextButton: AllCellsImageView? = null //next button
    var refreshButton: AllCellsImageView? = null //refresh button
    var collectButton: AllCellsImageView? = null //collect button
    var historyButton: AllCellsImageView? = null //history button
    var adBlockButton: AllCellsImageView? = null //ad block button
    var uaButton: AllCellsImageView? = null //ua button
    var voiceButton: AllCellsImageView? = null //voice button
    var scaleUpButton: AllCellsImageView? = null //scale button
    var scaleDownButton: AllCellsImageView? = null //scale button
    var readerModelButton: AllCellsImageView? = null //reader model button
    var nightModelButton: AllCellsImageView? = null //night model button
    var mostVisitedButton: AllCellsImageView? = null //most visited button
    var videoDetectButton: AllCellsImageView? = null //video detect button
    var editLayout: AllCellsGlowLayout? = null //search layout

    var searchInput: TCLTextView? = null //search text
    var searchButton: AllCellsImageView? = null //search button
    var scanButton: QrCodeView? = null //scan button
    var scaleValueText: TCLTextView? = null //scale
    var rootView: View? = null
    var browseCallback: BrowserActions? = null
    var hostActivity: BrowsePageActivity? = null
    val items = arrayListOf<Any>()
    val adPositions = HashSet<Int>() //recommendation rows that hold an ad, reported when shown
    var placeholderView: ViewStub? = null
    var placeholderViewBase: View? = null
    var adapter: YmalAdapter? = null
    var recyclerView: RecyclerView? = null
    var auxState: SingleLiveEvent<Any>? = null
    /**
     * Passed to browseCallback.toBack when home is clicked, whereas exit always passes true.
     */
    var toBackOnHome = false
    @JvmField var bannerAd: BannerAd? = null
    /**
     * Set true only in onPause and read in onResume, so a resume that arrives before any pause
     * leaves the banner untouched.
     */
    var paused: Boolean = false
    /**
     * Set in onBannerAdLoaded. insertBannerAdItem needs this and isShowing both true, so an ad
     * that loads while the dialog is hidden is inserted only when insertBannerAdItem is called
     * again later.
     */
    var bannerAdLoaded = false
    /**
     * True while pauseLoadAd has been called without a matching resumeLoadAd. dismiss and onPause
     * pause only when it is false, and onResume resumes only when it is true, so pause and resume
     * calls stay paired.
     */
    var bannerPaused = false

    var title: String? = null
    /** The address of the page that last finished loading (BrowseSuspendAction's page-finished update). */
    @JvmField var url: String? = null
    @JvmField var hasPendingSwitch = false

    /**
     * onDestroy casts this value to ImpressionScrollListener. Reading value there creates it if
     * nothing read it earlier.
     */
    val decorationHolder = lazy(ProviderFactory3(13))

    /**
     * Property initializers run top to bottom, so this must stay above the init block: onCreate
     * reads it through getLayoutMode while the constructor is still running.
     */
    val layoutModeHolder = lazy(BrowseSupplier(activity, 0))

    // create() runs onCreate, which already reads layoutModeHolder
    init {
        // Properties declared after this block, selfHolder through coroutineContextHolder, are not
        // yet set while onCreate runs, so onCreate must not read them.
        create()
    }

    val selfHolder = lazy(ProviderFactory3(this))

    val dispatcherHolder = lazy(ProviderFactory3(15))

    val contextHolder = lazy(ProviderFactory3(16))

    /**
     * The video-detect click adds this value to Dispatchers.IO, so it must be a CoroutineContext
     * or the cast throws.
     */
    val coroutineContextHolder = lazy(ProviderFactory3(17))

    /**
     * Casts to Number before converting. onCreate treats the value 1 as the layout that needs
     * custom D-pad focus links.
     */
    fun getLayoutMode(): Int {
        return (layoutModeHolder.value as Number).toInt()
    }

    /**
     * Worked example: with 5 sites and no ad row yet, a SimilarSites marked as a banner is
     * inserted at index 3, giving 6 rows, and the old rows 3 and 4 shift down. With exactly 3
     * sites the ad becomes the last row. With 2 sites nothing happens, but bannerAdLoaded stays
     * true, so a later call can still insert it.
     */
    fun insertBannerAdItem() {
        Logger2.log("showBannerAd: isShowing: $isShowing, loadBannerAdSuccess: $bannerAdLoaded")
        if (isShowing && bannerAdLoaded) {
            val currentAdapter = adapter
            if (currentAdapter != null && !currentAdapter.bannerAdVisible && 3 <= currentAdapter.sites.size) {
                // The flag is set before inserting so that repeat calls, such as another load
                // callback, never add a second ad row.
                currentAdapter.bannerAdVisible = true
                val sites = SimilarSites()
                sites.setBannerAd(true)
                currentAdapter.sites.add(3, sites)
                // Reports only the one added row to RecyclerView. This must match the add at index
                // 3, or the adapter and the view fall out of step.
                currentAdapter.notifyItemRangeInserted(3, 1)
                Logger2.log("setBannerAd at position: 3")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Android requires requestFeature before content is added, so this must stay ahead of
        // setContentView.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        rootView =
                LayoutInflater.from(context).inflate(R.layout.browse_navigation_view, null)
        this.setContentView(rootView!!)

        // A transparent window background, full width, a fixed height from dimen_572, anchored at
        // the bottom, with dimAmount 0 so the page behind is not darkened.
        window?.run {
            setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = DimenUtils.getDimensionPixelSize(R.dimen.dimen_572)
                gravity = Gravity.BOTTOM
                dimAmount = 0f
            }
            this.attributes = layoutParams
        }

        homeButton = rootView?.findViewById<AllCellsImageView>(R.id.home_button)
        homeButton?.setOnClickListener(this)
        homeButton?.setText(context.getString(R.string.portal_browser_btn_home))

        exitButton = rootView?.findViewById<AllCellsImageView>(R.id.exit_button)
        exitButton?.setOnClickListener(this)
        exitButton?.setText(context.getString(R.string.portal_browse_exit))

        stopButton = rootView?.findViewById<AllCellsImageView>(R.id.stop_button)
        stopButton?.setOnClickListener(this)
        stopButton?.setText(context.getString(R.string.portal_browse_navigation_stop))

        previousButton = rootView?.findViewById<AllCellsImageView>(R.id.previous_button)
        previousButton?.setOnClickListener(this)
        previousButton?.setText(context.getString(R.string.portal_browse_btn_pre))
        previousButton?.isEnabled = false

        nextButton = rootView?.findViewById<AllCellsImageView>(R.id.next_button)
        nextButton?.setOnClickListener(this)
        nextButton?.setText(context.getString(R.string.portal_browse_btn_next))
        nextButton?.isEnabled = false

        refreshButton = rootView?.findViewById<AllCellsImageView>(R.id.refresh_button)
        refreshButton?.setOnClickListener(this)
        refreshButton?.setText(context.getString(R.string.portal_browse_btn_refresh))

        collectButton = rootView?.findViewById<AllCellsImageView>(R.id.collect_button)
        collectButton?.setOnClickListener(this)
        collectButton?.setText(context.getString(R.string.portal_browse_btn_bookmarks))

        historyButton = rootView?.findViewById<AllCellsImageView>(R.id.history_button)
        historyButton?.setOnClickListener(this)
        historyButton?.setText(context.getString(R.string.portal_home_history_title))

        adBlockButton = rootView?.findViewById<AllCellsImageView>(R.id.ad_block_button)
        adBlockButton?.setOnClickListener(this)
        adBlockButton?.setText(context.getString(R.string.portal_home_ad_block))

        uaButton = rootView?.findViewById<AllCellsImageView>(R.id.ua_button)
        uaButton?.setOnClickListener(this)
        uaButton?.setText(context.getString(R.string.portal_browse_navigation_ua))

        // The voice button gets its listener and label only in the else branch further down. When
        // that branch is skipped, it is hidden and has neither.
        voiceButton = rootView?.findViewById<AllCellsImageView>(R.id.voice_button)

        readerModelButton = rootView?.findViewById<AllCellsImageView>(R.id.reader_model_button)
        readerModelButton?.setOnClickListener(this)
        readerModelButton?.setText(context.getString(R.string.portal_browse_navigation_read))
        // The button is visible only when the config string is exactly "1". Any other value, or a
        // missing one, hides it. Putting the literal first keeps the comparison valid for a null
        // result.
        if ("1" == ConfigManager.getInstance(AppContext.getApplication(), AppGlobals.configPrefsName).getString(AppGlobals.readerModeSwitchKey)) {
            readerModelButton?.visibility = View.VISIBLE
        } else {
            readerModelButton?.visibility = View.GONE
        }

        nightModelButton = rootView?.findViewById<AllCellsImageView>(R.id.night_model_button)
        nightModelButton?.setOnClickListener(this)
        nightModelButton?.setText(context.getString(R.string.portal_browse_navigation_night))
        if ("1" == ConfigManager.getInstance(AppContext.getApplication(), AppGlobals.configPrefsName).getString(AppGlobals.nightModeSwitchKey)) {
            nightModelButton?.visibility = View.VISIBLE
        } else {
            nightModelButton?.visibility = View.GONE
        }

        videoDetectButton = rootView?.findViewById<AllCellsImageView>(R.id.video_detect_button)
        videoDetectButton?.setOnClickListener(this)
        videoDetectButton?.setText(context.getString(R.string.portal_browse_web_video_title))

        mostVisitedButton = rootView?.findViewById<AllCellsImageView>(R.id.most_visited_button)
        mostVisitedButton?.setOnClickListener(this)
        mostVisitedButton?.setText(context.getString(R.string.portal_browse_most_visited))

        // The field is only clickable here. A click on it, or on editLayout, sends its current
        // text to browseCallback.search.
        searchInput = rootView?.findViewById<TCLTextView>(R.id.portal_et_search)
        searchInput?.setOnClickListener(this)

        scaleUpButton = rootView?.findViewById<AllCellsImageView>(R.id.scale_up)
        scaleUpButton?.setOnClickListener(this)

        scaleDownButton = rootView?.findViewById<AllCellsImageView>(R.id.scale_down)
        scaleDownButton?.setOnClickListener(this)

        scaleValueText = rootView?.findViewById<TCLTextView>(R.id.portal_scale_value)

        editLayout = rootView?.findViewById<AllCellsGlowLayout>(R.id.portal_layout_edit)
        editLayout?.setOnClickListener(this)

        searchButton = rootView?.findViewById<AllCellsImageView>(R.id.search_button)
        searchButton?.setOnClickListener(this)
        scanButton = rootView?.findViewById<QrCodeView>(R.id.scan_button)

        // In layout mode 1, D-pad links are set by id: left from home goes to stop, and the edit
        // field sits between scan on its left and search on its right.
        if (getLayoutMode() == 1) {
            homeButton?.nextFocusLeftId = R.id.stop_button
            scaleDownButton?.nextFocusRightId = R.id.scale_up
            editLayout?.nextFocusLeftId = R.id.scan_button
            editLayout?.nextFocusRightId = R.id.search_button
            searchButton?.nextFocusRightId = R.id.search_button
            searchButton?.nextFocusLeftId = R.id.portal_layout_edit
            scanButton?.nextFocusLeftId = R.id.scan_button
            scanButton?.nextFocusRightId = R.id.portal_layout_edit
        }

        // Voice is hidden when DeviceUtils.isGoogleTv or DeviceUtils.isVoiceDisabled reports true.
        val isAdiGoogleTv = DeviceUtils.isGoogleTv(context)

        if (isAdiGoogleTv || DeviceUtils.isVoiceDisabled()) {
            voiceButton?.visibility = View.GONE
        } else {
            voiceButton?.setOnClickListener(this)
            voiceButton?.setText(context.getString(R.string.portal_browse_navigation_voice))
        }

        Logger2.log("Build.MANUFACTURER ${Build.MANUFACTURER}")
        // Scan is hidden for one Build.MANUFACTURER value (a case-sensitive match), when
        // isGoogleTv is true, or when ConfigManager has no scanConfig.
        if (("MOKA".equals(Build.MANUFACTURER)) || isAdiGoogleTv || ConfigManager.getInstance().scanConfig == null) {
            scanButton?.visibility = View.GONE
        }

        // With accessibility enabled, the scale text uses the talkback_white_90 colour.
        if (AccessibilityState.enabled) {
            scaleValueText?.setTextColor(ColorResolver.getColor(R.color.talkback_white_90))
        }
    }

    override fun onClick(v: View?) {
        //reset the saved focus view id; buttons that open another page save their own id
        saveFocusViewId(0)

        // Views are compared by identity and the first match wins. A view that matches no branch
        // only clears the stored focus id. Example: clicking history stores R.id.history_button,
        // while clicking refresh leaves 0.
        if (v == editLayout || v == searchInput) {
            browseCallback?.search(searchInput?.text.toString())
            saveFocusViewId(v?.id ?: 0)//edit
        } else if (v == searchButton) {
            // The search button sends an empty query rather than the field's text.
            browseCallback?.search("")
            saveFocusViewId(v?.id ?: 0)//search
        } else if (v == homeButton) {
            browseCallback?.toBack(toBackOnHome)
            saveFocusViewId(v?.id ?: 0)//home
        } else if (v == exitButton) { //exit
            browseCallback?.toBack(true)
        } else if (v == stopButton) { //stop web
            browseCallback?.stopWebLoading()
        } else if (v == previousButton) { //pre web
            browseCallback?.previousWeb()
        } else if (v == nextButton) { //next web
            browseCallback?.nextWeb()
        } else if (v == refreshButton) { //refresh web
            browseCallback?.refreshWeb()
        } else if (v == collectButton) { //add/remove bookmark
            browseCallback?.bookMarkWeb()
        } else if (v == historyButton) { //jump to history
            browseCallback?.toWebHistory()
            saveFocusViewId(v?.id ?: 0)//history
        } else if (v == adBlockButton) { //ad block
            browseCallback?.adBlock()
        } else if (v == uaButton) { //user agent switch
            browseCallback?.setPelreVioUserAgent()
        } else if (v == voiceButton) { //voice
            browseCallback?.voiceSearch()
            saveFocusViewId(v?.id ?: 0)//voice
        } else if (v == scaleUpButton) { //scale up
            browseCallback?.scaleWeb(true)
        } else if (v == scaleDownButton) { //scale down
            browseCallback?.scaleWeb(false)
        } else if (v == readerModelButton) { //reader model
            browseCallback?.readModel()
        } else if (v == nightModelButton) { //night model
            // Toggles the stored dark-mode flag. If it is stored as false, the dark-mode tip is
            // shown, true is written, and darkModel(true) is called. A stored true produces the
            // light-mode tip, writes false and calls darkModel(false). The toast reflects the mode
            // being switched to.
            val isDarkModeOn = ConfigManager.getInstance(AppContext.getApplication(), AppConstants.DARK_MODE_FILE_NAME)
                .getBoolean(AppConstants.DARK_MODE_SETTING)
            if (!isDarkModeOn) {
                ToastHelper.showToast(R.string.portal_browse_dark_mode_using_tips, 0)
            } else {
                ToastHelper.showToast(R.string.portal_browse_light_mode_using_tips, 0)
            }
            ConfigManager.getInstance(AppContext.getApplication(), AppConstants.DARK_MODE_FILE_NAME)
                .putBoolean(AppConstants.DARK_MODE_SETTING, !isDarkModeOn)
            browseCallback?.darkModel(!isDarkModeOn)
        } else if (v == mostVisitedButton) { //add/remove most visited website
            browseCallback?.mostVisitedWeb()
        } else if (v == videoDetectButton) { //video detect
            // The dialog is dismissed first. The switch change then runs on an IO thread within
            // hostActivity's lifecycleScope, so it is cancelled if the activity is destroyed. With
            // no hostActivity, only the dismiss happens.
            dismiss()
            hostActivity?.run {
                lifecycleScope.launch(Dispatchers.IO.plus(coroutineContextHolder.value as CoroutineContext)) {
                    VideoDetectToggler(this@PelreVioNavigationView).changeSwitchState()
                }
            }

        }

    }

    /**
     * Does nothing for a null or empty url. Otherwise it runs SuspendTask3 on Dispatchers.IO and
     * reads the result as a Boolean, isContains, which selects the icon. The icon is set on the
     * caller's dispatcher, so callers must be on the main thread. When isChange is true, a toast
     * and an analytics event matching isContains follow.
     */
    suspend fun addOrRemoveMostVisited(url: String?, isChange: Boolean) {
        if (url != null && url.isNotEmpty()) {
            val isContains = withContext(Dispatchers.IO, SuspendTask3(url, null, 1) as suspend CoroutineScope.() -> Any?) as Boolean
            //--- modify menu image
            if (isContains) {
                mostVisitedButton?.setImageResource(R.drawable.most_visited_added_selector)
            } else {
                mostVisitedButton?.setImageResource(R.drawable.most_visited_not_added_selector)
            }

            if (isChange) {
                //--- toast tips
                if (isContains) {
                    ToastHelper.showToast(R.string.navigation_most_visited_add_toast, 0)
                    FirebaseAnalyticsHelper.getInstance().logEvent("USER_ADD_MOSTVISITED")
                } else {
                    ToastHelper.showToast(R.string.navigation_most_visited_remove_toast, 0)
                    FirebaseAnalyticsHelper.getInstance().logEvent("USER_REMOVE_MOSTVISITED")
                }
            }

        }

    }

    /**
     * Bookmark, back and forward updates all post the same task type on the main dispatcher.
     * Only the int passed in differs (4, 2, 3). Each is a no-op when hostActivity is null.
     */
    fun updateBookmarkState(flag: Boolean) {
        hostActivity?.run {
            // Launched on the main dispatcher through the host's lifecycleScope, so it does not
            // run after the activity is destroyed.
            lifecycleScope.launch(Dispatchers.Main, block = NavigationStateTask(flag, this@PelreVioNavigationView, null, 4) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun updateBackState(flag: Boolean) {
        hostActivity?.run {
            lifecycleScope.launch(Dispatchers.Main, block = NavigationStateTask(flag, this@PelreVioNavigationView, null, 2) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun updateForwardState(flag: Boolean) {
        hostActivity?.run {
            lifecycleScope.launch(Dispatchers.Main, block = NavigationStateTask(flag, this@PelreVioNavigationView, null, 3) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * The page on screen: the panel takes its address as title (the video-detection switch keys on
     * its site and shows whether the site is detected), and the address field shows it, or the
     * keyword of a search engine's results page.
     */
    fun showPage(pageUrl: String?) {
        // title is set right away, before either task is launched, and is kept even when
        // hostActivity is null. The two launched tasks run on different dispatchers and have no
        // set order between them.
        title = pageUrl
        hostActivity?.run {
            lifecycleScope.launch(Dispatchers.Main, block = PelreVioKeywordUpdater(this@PelreVioNavigationView, pageUrl, null, 1) as suspend CoroutineScope.() -> Unit)
            lifecycleScope.launch(Dispatchers.IO) { VideoDetectToggler(this@PelreVioNavigationView).refreshSwitchState() }
        }
    }

    /**
     * The flag must be set before insertBannerAdItem, because that method checks it.
     */
    override fun onBannerAdLoaded() {
        super.onBannerAdLoaded()
        Logger2.log("NavigationView: onBannerAdLoaded")
        bannerAdLoaded = true
        insertBannerAdItem()
    }

    override fun onBannerAdShowError(msg: String) {
        Logger2.logMessage("NavigationView: onBannerAdShowError: $msg")
    }

    override fun onBannerAdShowSuccess() {
        Logger2.log("NavigationView: onBannerAdShowSuccess")
    }

    /**
     * Ad loading is paused only if the dialog is showing and not already paused, so a dismiss of a
     * hidden dialog leaves the ad state alone.
     */
    override fun dismiss() {
        if (isShowing && !bannerPaused) {
            bannerAd?.pauseLoadAd()
            bannerPaused = true
        }
        super.dismiss()
    }

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun saveFocusViewId(viewId: Int) {
            // Written with apply, which stores the value in the background. onClick writes 0 to
            // clear the stored id before any branch sets a new one.
            ConfigManager.getInstance("sp_key_nav").preferences.edit().putInt("sp_key_nav_focus_view_id", viewId).apply()
        }

        /**
         * Builds a BannerAd sized from dimen_467 by dimen_256 with square corners, then prepares
         * it with the panel as listener, so onBannerAdLoaded fires on this panel. Any exception is
         * logged and swallowed, so a failed setup leaves the panel without an ad row.
         */
        @JvmStatic
        fun initBannerAd(pelreVioNavigationView: PelreVioNavigationView, context: BrowsePageActivity) {
            try {
                pelreVioNavigationView.bannerAd = BannerAd(context)
                val bannerConfig: BannerConfig = BannerConfig.Builder()
                        .setSize(
                                DimenUtils.getDimensionPixelSize(R.dimen.dimen_467),
                                DimenUtils.getDimensionPixelSize(R.dimen.dimen_256)
                        )
                        .setCorner(0)
                        .build()
                pelreVioNavigationView.bannerAd?.init(bannerConfig)
                pelreVioNavigationView.bannerAd?.prepareShowBannerAd(pelreVioNavigationView)
            } catch (e: Exception) {
                LogUtil.logError("setBannerAdToNavigation error: ", e)
            }
        }
    }

    /**
     * Acts only after an earlier onPause. Loading is resumed first if it was paused, then the
     * banner is refreshed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (paused) {
            if (bannerPaused) {
                bannerAd?.resumeLoadAd()
                bannerPaused = false
            }
            bannerAd?.updateBannerAd()
        }
    }

    /**
     * dismiss pauses the ad only when the dialog is showing. The check below covers a hidden
     * dialog, and bannerPaused makes sure pauseLoadAd runs at most once per pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        if (isShowing) {
            dismiss()
        }
        if (!bannerPaused) {
            bannerAd?.pauseLoadAd()
            bannerPaused = true
        }
        paused = true
    }

    /**
     * Hides the dialog, releases the ad, clears the adapter's activity and listener references,
     * and detaches the scroll listener from whatever RecyclerView it holds. Finally it unregisters
     * from the host lifecycle so no further callbacks reach this panel.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (isShowing) {
            dismiss()
        }
        bannerAd?.release()
        adapter?.let {
            it.activity = null
            it.navigationListener = null
        }
        // Reading value here creates the listener if it was never created. In that case
        // recyclerView is expected to be null and nothing is detached.
        val scrollListener = decorationHolder.value as ImpressionScrollListener
        val attachedView = scrollListener.recyclerView
        if (attachedView != null) {
            attachedView.removeOnScrollListener(scrollListener)
            scrollListener.callback = null
            scrollListener.recyclerView = null
        }
        hostActivity?.lifecycle?.removeObserver(this)
    }
}
