/*
 * Runs full-screen playback of a web video on the player held by PlayVideoViewModel, and handles
 * back navigation, bookmarking, domain subscription and recommendation dialogs around it.
 * parseIntent fills the view model from the launch intent: a JSON list of parsed streams, flat
 * single-video extras, or a shared or viewed URI. onResume then reattaches the player view to this
 * layout, registers this activity as the controller's listener for clicks, focus, resolution and
 * play state, and builds the playlist in loadVideoData. Play-state callbacks toggle the loading
 * view and send success or failure reports. onPause and onStop store the position and report play
 * info, and a process-wide observer calls the view model's release when the app goes to
 * background.
 */
package com.ralsadex.browser.portal.browse.activity

import unnamed.Logger2
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters

import com.pelrevio.drm.netflix.NetflixClient
import com.google.gson.reflect.TypeToken
import com.ralsadex.browser.R
import com.ralsadex.browser.api.BrowseApi
import com.ralsadex.browser.model.data.kotlin.VideoInfoTable
import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean
import com.ralsadex.browser.model.data.web.PlayRecComplaintBean
import com.ralsadex.browser.model.data.web.RecommendPlayerBean
import com.ralsadex.browser.model.data.web.SubtitleBean
import com.ralsadex.browser.model.data.web.WebVideoInfo
import com.ralsadex.browser.portal.browse.player.WebStyledPlayerControlView
import com.ralsadex.browser.portal.browse.player.WebStyledPlayerView
import com.ralsadex.browser.portal.home.databinding.DialogPlayerRecommendComplaintBinding
import com.ralsadex.browser.portal.home.databinding.DialogPlayerRecommendRemoveBinding
import com.ralsadex.browser.portal.browse.viewmodel.PlayVideoViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity
import com.ralsadex.common.view.SubscribeUpdateLiveData
import com.ralsadex.uicompat.TCLTextView

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AlertDialogBuilder
import unnamed.AppGlobals
import unnamed.ConfigManager
import unnamed.BrowsePageHelper
import unnamed.CustomToast
import unnamed.ExitHandler
import unnamed.GsonHolder
import unnamed.FirebaseAnalyticsHelper
import unnamed.PlayStateListener
import unnamed.PlayVideoBinding
import unnamed.PlaybackControlListener2
import unnamed.PresenterSelector
import unnamed.RenderListener
import unnamed.ResolutionCallback
import unnamed.ServiceLocator3
import unnamed.AccessibilityState
import unnamed.PlayType
import unnamed.UrlUtils
import unnamed.VideoUrlListener
import unnamed.WebControllerVisibilityListener
import unnamed.ToastHelper
import unnamed.LogUtil
import unnamed.ConfirmDialog
import unnamed.TalkBackListener
import unnamed.TalkBackStateListener
import unnamed.PlayerRecommendHolder

/**
 * Implements the player callbacks itself, so the controller and player call straight back into
 * this activity; the visibility, play/pause and resolution listeners are attached in
 * resumePlayerView and set back to null in onDestroy.
 */
class PlayWebVideoActivity : MvvmBaseActivity<PlayVideoBinding, PlayVideoViewModel>(),
    View.OnClickListener,
    View.OnFocusChangeListener,
    PlayStateListener, RenderListener, PlaybackControlListener2, WebControllerVisibilityListener, VideoUrlListener, ResolutionCallback {

    /**
     * Layout resource handed to the MvvmBaseActivity base class for this screen.
     */
    override fun setLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_play_video
    }

    companion object {
        /**
         * Process-wide flag set true in onResume and false only in onDestroy, so it stays true
         * while the activity is paused or stopped.
         */
        @JvmStatic
        var sIsPlayingVideo = false
    }

    /**
     * Read from the web_mode_basic extra and passed along whenever back navigation reopens a
     * browse page.
     */
    private var mIsBasic = false
    /**
     * Taken from the view model's player on every resume and reparented into rootLayout, so it is
     * null before the first onResume.
     */
    var mPlayerView: WebStyledPlayerView? = null
    var mVideoInfoTable: VideoInfoTable? = null

    /**
     * Candidate streams parsed from the videoList extra; when it is null or empty, loadVideoData
     * builds a one-item playlist from the view model's URL instead.
     */
    private var mVideoList: MutableList<AnalysisWebVideoBean>? = null
    /**
     * Starts true and is set false by the single-video branch of parseIntent; it selects the
     * back-navigation route and gates recommendation loading.
     */
    private var isOpenFromBrowsePage = true
    /**
     * AccessibilityState keeps only a weak reference to the listener, so this field keeps it
     * reachable; onDestroy uses it to find and remove the matching entries.
     */
    private var mTalkBackStateListener: TalkBackStateListener? = null

    /**
     * Whether the current media is live; the video domain of live media is not reported.
     */
    private var isCurrentMediaLive = false

    /**
     * Last media url whose live state was checked, to avoid checking the same media again.
     */
    private var lastLiveCheckedMedia: String? = null

    /**
     * Registered on the process lifecycle rather than this activity's, so its ON_STOP follows the
     * whole app going to background.
     */
    private var mBackgroundObserver: BackgroundObserver? = null

    /**
     * Supplies empty extras to the view model factory in place of the activity's defaults, so the
     * view model gets no intent arguments this way and parseIntent sets its state instead.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * The intent must be parsed here, before onResume, because resumePlayerView and loadVideoData
     * read the URLs, list and subtitles that parseIntent stores.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawableResource(R.color.black)
        // Keep screen on.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        parseIntent()
        observeBackground()
        mViewModel.recordCount()
        initObserver()
    }

    /**
     * Detaches everything resumePlayerView attached, so the player, its controller and the
     * singleton client hold no callback into this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        sIsPlayingVideo = false

        mBackgroundObserver?.let {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
        }
        mPlayerView?.setWebControllerVisibilityListener(null)
        mPlayerView?.getController()?.setCurrentPlayResolutionCallBack(null)
        mViewModel.getMWebExoPlayer()?.activity = null
        mViewModel.getMWebExoPlayer()?.fallbackActivity = null
        mPlayerView?.getController()?.setEXoPlayPauseListener(null)

        // Entries are WeakReferences; each one whose referent equals the held listener is removed,
        // and cleared ones return null and are left in place.
        mTalkBackStateListener?.let {
            AccessibilityState.listeners.removeAll { callback ->
                callback.get() == it
            }
        }
        NetflixClient.getInstance().setOnPlayNetflixListener(null)
    }

    override fun initVariableId(): Int {
        return 2
    }

    /**
     * The new intent replaces the stored one first, because parseIntent reads it through the
     * intent property.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtil.logDebug("PlayWebVideoActivity: onNewIntent")
        setIntent(intent)
        parseIntent()
        mVideoList?.clear()
        mVideoList = null
        mPlayerView?.getController()?.playlistData?.items = Collections.emptyList<AnalysisWebVideoBean>()
    }

    /**
     * Stores the position before the base pause so the view model holds the value at the moment of
     * pausing; 0 is stored when no player view exists yet.
     */
    override fun onPause() {
        val currentTime = mPlayerView?.getPlayer()?.let { player ->
            (player as ExoPlayer).getCurrentPosition()
        } ?: 0L
        mViewModel.setCurrentPlaybackPosition(currentTime)
        super.onPause()
    }

    /**
     * On back key-down the checks run in order: focus inside the recommendation row gets default
     * handling, a visible controller is hidden and the key consumed, and otherwise, if a back web
     * URL exists, a browse page is reopened and this activity finished. With no back URL the
     * default back handling applies.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (mPlayerView?.getController()?.getRecInnerFocus() == true) {
                return super.dispatchKeyEvent(event)
            }
            if (mPlayerView?.getController()?.isControllerVisible() == true) {
                mPlayerView?.getController()?.hideImmediately()
                return true
            }
            if (!TextUtils.isEmpty(mViewModel.getMWebUrl())) {
                // Three routes: the browse API's return to the page when launched with a video
                // list, the history-tagged open when the source tag is HistoryActivity, and the
                // checked open for any other source.
                if (isOpenFromBrowsePage) {
                    ServiceLocator3.get(BrowseApi::class.java)
                        .backBrowsePage(mViewModel.getMWebUrl(), false, mIsBasic)
                } else if (mSourceTag == "HistoryActivity") {
                    mViewModel.getMWebUrl()?.let {
                        BrowsePageHelper.openBrowsePage(it, "HistoryActivity", mIsBasic)
                    }
                } else {
                    mViewModel.getMWebUrl()?.let {
                        BrowsePageHelper.openBrowsePageChecked(it, mIsBasic)
                    }
                }
                finish()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Serves the controller's bookmark button and the subscribe button, which both get this
     * activity as click listener during resume.
     */
    override fun onClick(v: View?) {
        val isTrue = mPlayerView?.getController()?.getBookMarkButton() == v
        if (isTrue) {
            // Copies the title of the list entry whose URL equals the current video URL; with
            // several matches the last one wins, and a null title on a match throws.
            val videoList = mVideoList
            if (videoList != null) {
                for (mAnalysisWebVideoBean in videoList) {
                    if (mAnalysisWebVideoBean.getUrl().equals(mViewModel.getMVideoUrl())) {
                        mViewModel.setMVideoTitle(mAnalysisWebVideoBean.getTitle()!!)
                    }
                }
            }
            // Position and duration are stored before the toggle so the view model holds them when
            // the bookmark call runs; both lines need a player view with a player.
            val exoPlayer = this.mPlayerView?.getPlayer()!! as ExoPlayer
            mViewModel.setCurrentPlaybackPosition(exoPlayer.getCurrentPosition())
            val exoPlayer2 = this.mPlayerView?.getPlayer()!! as ExoPlayer
            mViewModel.setMDur(exoPlayer2.getDuration())
            // Flips the flag from its previous value without rereading storage, so it relies on
            // setVideoBookMarkStatus having loaded the state for the current URL.
            mIsBookMarked = if (mIsBookMarked) {
                mViewModel.cancelBookMarkVideo()
                CustomToast.createWithResId(this, R.string.portal_browse_toast_remove_bookmarks_video)
                    .show()
                false
            } else {
                mViewModel.bookMarkVideo()
                CustomToast.createWithResId(this, R.string.portal_browse_toast_add_bookmarks_video).show()
                true
            }
            if (mIsBookMarked) {
                mPlayerView?.getController()?.getBookMarkButton()
                    ?.setImageResource(R.drawable.ic_bookmark_logo_highlights)
            } else {
                mPlayerView?.getController()?.getBookMarkButton()
                    ?.setImageResource(R.drawable.btn_bookmark_focus)
            }
        } else if (v == mSubscribeButton) {
            // Subscription is keyed on the domain of the back web URL, not the video URL. Removing
            // updates status and view at once; adding updates them only inside the insert
            // callback, which also stores false for isFirstSubscribe and so ends the red-dot look
            // on later resumes.
            val domain = UrlUtils.getDomain(mViewModel.getMWebUrl())
            val title: String = mViewModel.getMVideoTitle()
            val prefs = ConfigManager.getInstance(this, "subscribe")
            if (mSubscribeStatus) {
                mViewModel.removeSubscribeData(domain)
                mSubscribeStatus = false
                setSubscribeView(true)
                CustomToast.createWithResId(this, R.string.portal_subscribe_remove_toast).show()
                FirebaseAnalyticsHelper.getInstance()
                    .logEvent("CLICK_PLAYER__UNSUBSCRIBE")
            } else {
                FirebaseAnalyticsHelper.getInstance()
                    .logEvent("CLICK_PLAYER__SUBSCRIBE")
                mViewModel.insertSubscribeData(title, domain) {
                    mSubscribeStatus = true
                    setSubscribeView(false)
                    prefs.putString("isFirstSubscribe", "false")
                }
            }
            // Posted once the subscribe or unsubscribe call has been made, whether or not the
            // insert callback has run yet.
            SubscribeUpdateLiveData.getInstance().setSubscribeUpdateLiveData(true)
        }
    }

    /**
     * Invoked from the controller's recommendation callback; the window is resized and the
     * listeners rebound on every call, so they capture this item's position and data.
     */
    fun showComplaintDialog(itemPosition: Int, data: RecommendPlayerBean) {
        // The dialog and its binding are built once and reused until onStop discards them.
        if (mComplaintDialog == null) {
            mComplaintDialog = AlertDialogBuilder(this, 2).create()
            val binding = DialogPlayerRecommendComplaintBinding.inflate(layoutInflater)
            mComplaintDialogBinding = binding
            mComplaintDialog?.setContentView(binding.root)
        }
        mComplaintDialog?.let { setupDialog(it) }

        bindComplaintDialogItem(itemPosition, data)
        mComplaintDialog?.show()
    }

    /**
     * Same build-once pattern as the complaint dialog; the confirm button is given focus after
     * showing, so it is the first control selected.
     */
    fun showDeleteDialog(itemPosition: Int) {
        if (mDeleteDialog == null) {
            mDeleteDialog = AlertDialogBuilder(this, 2).create()
            val binding = DialogPlayerRecommendRemoveBinding.inflate(layoutInflater)
            mDeleteDialogBinding = binding
            mDeleteDialog?.setContentView(binding.root)
        }
        mDeleteDialog?.let { setupDialog(it) }

        bindDeleteDialogItem(itemPosition)
        mDeleteDialog?.show()
        mDeleteDialogBinding?.btnConfirm?.requestFocus()
    }

    private var mComplaintDialog: ConfirmDialog? = null
    private var mComplaintDialogBinding: DialogPlayerRecommendComplaintBinding? = null
    /**
     * Replaced whenever the view model's complaint list live data emits; the items' checked flags
     * are read when OK is pressed and cleared on cancel.
     */
    private var mComplaintList: ArrayList<PlayRecComplaintBean> = arrayListOf()

    private var mDeleteDialog: ConfirmDialog? = null
    private var mDeleteDialogBinding: DialogPlayerRecommendRemoveBinding? = null

    /**
     * Makes the dialog window match the parent in both directions and clears the dim behind it,
     * editing the window's current attributes in place and then reapplying them.
     */
    private fun setupDialog(dialog: ConfirmDialog?) {
        val window: Window? = dialog?.getWindow()
        val lp: WindowManager.LayoutParams? =
            if (dialog != null && window != null && window.getAttributes() != null) {
                window.getAttributes().apply {
                    height = WindowManager.LayoutParams.MATCH_PARENT
                    width = WindowManager.LayoutParams.MATCH_PARENT
                }
            } else null
        dialog?.getWindow()?.apply {
            this.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            this.setAttributes(lp)
        }
    }

    /**
     * A new adapter is built from mComplaintList on each call, so the grid shows whatever list the
     * observer delivered last; before any delivery it is empty.
     */
    private fun bindComplaintDialogItem(itemPosition: Int, data: RecommendPlayerBean) {
        val presenterSelector: PresenterSelector = PresenterSelector(1)
        val listRowPresenter: ArrayObjectAdapter = ArrayObjectAdapter(presenterSelector)
        listRowPresenter.addAll(0, mComplaintList)
        val arrayObjectAdapter = ItemBridgeAdapter(listRowPresenter)
        mComplaintDialogBinding?.gridviewComplaint?.setAdapter(arrayObjectAdapter)

        mComplaintDialogBinding
            ?.btnCancel?.setOnClickListener {
                // The same item objects are reused on the next open, so cancelling clears their
                // checks to start unchecked.
                for (item in mComplaintList) {
                    item.setChecked(false)
                }
                mComplaintDialog?.dismiss()
            }
        mComplaintDialogBinding?.btnOk?.setOnClickListener {
            // Collects ids of checked items, and getChecked must not return null. With nothing
            // checked a toast asks for a choice and the dialog stays open; otherwise the complaint
            // is sent, the item at its position is blocked and the dialog closes. The image, title
            // and url of the data must be non-null.
            val selectedItem =
                mComplaintList.filter { it.getChecked()!! }.map { it.getId() }
            Logger2.log("Click Complaint selectItem: $selectedItem")
            if (selectedItem.isNotEmpty()) {
                mViewModel.reportPlayerComplaint(
                    data.getImage()!!, data.getTitle()!!,
                    data.getUrl()!!, selectedItem, UrlUtils.getDomain(data.getUrl())
                )
                mPlayerView?.getController()?.blockRecommendAt(itemPosition)
                mComplaintDialog?.dismiss()
            } else {
                ToastHelper.show(getString(R.string.player_recommend_complaint_submit_null), 1)
            }
        }
    }

    /**
     * Listeners are reassigned on every show so they act on the position of the item just chosen.
     */
    private fun bindDeleteDialogItem(itemPosition: Int) {
        mDeleteDialogBinding?.btnConfirm?.setOnClickListener {
            mPlayerView?.getController()?.blockRecommendAt(itemPosition)
            ToastHelper.show(getString(R.string.player_recommend_remove_success), 1)
            mDeleteDialog?.dismiss()
        }
        mDeleteDialogBinding?.btnCancel?.setOnClickListener {
            mDeleteDialog?.dismiss()
        }
    }

    /**
     * Called once from onCreate; the single instance is removed from the process lifecycle in
     * onDestroy.
     */
    private fun observeBackground() {
        if (mBackgroundObserver == null) {
            mBackgroundObserver = BackgroundObserver()
        }
        mBackgroundObserver?.let { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }
    }

    /**
     * Accepts two intent shapes: a JSON videoList with a play_position index into it, or flat
     * single-video extras. In either case a shared or data URI then overrides the video URL and
     * type.
     */
    private fun parseIntent() {
        val intent = intent
        if (intent == null) {
            return
        }
        val jsonVideoList = intent.getStringExtra("videoList") ?: ""
        mIsBasic = intent.extras?.getBoolean("web_mode_basic") ?: false
        mSourceTag = intent.extras?.getString("source_tag") ?: ""
        LogUtil.logDebug("parseIntent mSourceTag:$mSourceTag")
        if (!TextUtils.isEmpty(jsonVideoList)) {
            try {
                // The TypeToken keeps the generic element type so Gson builds AnalysisWebVideoBean
                // items. Malformed JSON, or a play_position outside the list (an empty list with
                // the default 0, for example), throws and is caught below, leaving earlier view
                // model values in place.
                val listType = object : TypeToken<List<AnalysisWebVideoBean>>() {}.type
                mVideoList = GsonHolder.gsonSerializeNulls.fromJson(jsonVideoList, listType)
                mViewModel.setMPlayerPosition(intent.getIntExtra("play_position", 0))
                mVideoList?.get(mViewModel.getMPlayerPosition())?.let {
                    mViewModel.setMVideoTitle(it.getTitle() ?: "")
                    mViewModel.setMVideoUrl(it.getUrl() ?: "")
                    // The list item's URL wins; the videoUrl extra is only a fallback when it is
                    // empty. backWeb is read only when the indexed item exists.
                    if (TextUtils.isEmpty(mViewModel.getMVideoUrl())) {
                        mViewModel.setMVideoUrl(intent.getStringExtra("videoUrl") ?: "")
                    }
                    mViewModel.setMWebUrl(intent.getStringExtra("backWeb"))
                    mViewModel.setMVideoPixel(it.getFormat() ?: "")
                    mViewModel.setSubtitleList(it.getSubtitles())
                } ?: run {
                    Log.d("PelreVio", "webVideoBean is null.")
                }
            } catch (ex: Exception) {
                Log.e("PelreVio", "PlayWebVideo:**** $ex")
            }
        } else {
            // Single-video launch: the start position comes from exitPos and the subtitles from a
            // JSON string, which Gson turns into null when the extra is missing.
            mViewModel.setMVideoUrl(intent.getStringExtra("videoUrl") ?: "")
            mViewModel.setMVideoTitle(intent.getStringExtra("videoTitle") ?: "")
            mViewModel.setCurrentPlaybackPosition(intent.getLongExtra("exitPos", 0))
            mViewModel.setMVideoType(intent.getStringExtra("videoType") ?: "")
            mViewModel.setMVideoPixel(intent.getStringExtra("videoPx") ?: "")
            mViewModel.setMWebUrl(intent.getStringExtra("backWeb"))
            val subtitleListJson = intent.getStringExtra("subtitleList")
            mViewModel.setSubtitleList(
                GsonHolder.gsonSerializeNulls.fromJson(
                    subtitleListJson,
                    object : TypeToken<List<SubtitleBean>>() {}.type
                )
            )
            isOpenFromBrowsePage = false
        }

        val uri: Uri? = if (intent.action == Intent.ACTION_SEND && intent.type?.startsWith("video/") == true) {
            intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        } else {
            intent.data
        }

        val fromExternal = uri != null
        mViewModel.setMFromExternal(fromExternal)
        if (fromExternal) {
            mViewModel.setMVideoUrl(uri.toString())
            mViewModel.setMVideoType(intent.type.toString())
            LogUtil.logDebug(
                "PlayExternalVideo:**** url: ${mViewModel.getMVideoUrl()} type: ${mViewModel.getMVideoType()}" +
                    " fromExternal: ${mViewModel.getMFromExternal()}"
            )
            val bundle = Bundle()
            bundle.putString("BUNDLE_VIDEO_URL", mViewModel.getMVideoUrl())
            bundle.putString("BUNDLE_TYPE", mViewModel.getMVideoType())
            FirebaseAnalyticsHelper.getInstance().logEventWithParams("PLAY_EXTERNAL_VIDEO", bundle)
        }
    }

    /**
     * Reports play info with the time of the last resume, then dismisses both dialogs and nulls
     * them, so the next show builds a new dialog and inflates a new binding.
     */
    override fun onStop() {
        super.onStop()
        mViewModel.reportPlayInfo(mStartTime)
        mDeleteDialog?.let {
            it.dismiss()
            mDeleteDialog = null
        }
        mComplaintDialog?.let {
            it.dismiss()
            mComplaintDialog = null
        }
    }

    /**
     * Called when the player moves to another playlist entry; the URL, the ad lookup and the
     * subtitles follow the view model's play list at that index. Returns early only when there is
     * neither a list nor a current URL.
     */
    override fun currentPlayPosition(pos: Int) {
        if (mVideoList?.size == null && TextUtils.isEmpty(mViewModel.getMVideoUrl())) {
            return
        }
        val webVideoBean = mViewModel.getMPlayList()?.get(pos)
        mViewModel.setMVideoUrl(webVideoBean?.getVideoUrl() ?: "")
        mViewModel.getAdUrlWithVideo(mViewModel.getMVideoTitle(), webVideoBean)
        mViewModel.setSubtitleList(webVideoBean?.getSubtitleBeans())
    }

    /**
     * Stores the new URL before refreshing the bookmark state, so the query in
     * setVideoBookMarkStatus runs after the URL change.
     */
    override fun onCurrentVideoUrl(data: String?) {
        if (data != null) {
            mViewModel.setMVideoUrl(data)
            setVideoBookMarkStatus() // onCurrentVideoUrl
            LogUtil.logDebug("buildAdMediaItemWithPlay onCurrentVideoUrl : " + mViewModel.getMVideoUrl() + "  " + data)
        }
    }

    /**
     * Queries on the IO dispatcher and switches to Main to draw the unfocused icon; the coroutine
     * belongs to the lifecycle scope, which is cancelled when the activity is destroyed.
     */
    private fun setVideoBookMarkStatus() {
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            mIsBookMarked = mViewModel.queryBookMark()
            withContext(Dispatchers.Main) {
                setBookMarkStatus(false)
            }
        }
    }

    /**
     * Skipped when the back URL yields no domain, leaving the button as it was. In the callback, a
     * false result shows the add state.
     */
    private fun resetSubscribeButton() {
        val domain = UrlUtils.getDomain(mViewModel.getMWebUrl())
        if (TextUtils.isEmpty(domain)) {
            return
        }
        mViewModel.isSubscribed(domain) {
            mSubscribeStatus = it
            setSubscribeView(!it)
        }
    }

    /**
     * Builds the playlist. Without a list, one WebVideoInfo is made from the view model's URL and
     * subtitles and the recommendation layout is hidden; with a list, each entry maps to one
     * WebVideoInfo with its headers and MIME type, and playback starts at the entry chosen by
     * selectBestVideoByMemory.
     */
    private fun loadVideoData() {
        val videoList = mVideoList
        if (videoList.isNullOrEmpty()) {
            val webVideoBeans: MutableList<WebVideoInfo> = ArrayList()
            val webVideoBean = WebVideoInfo()
            webVideoBean.setVideoUrl(mViewModel.getMVideoUrl())
            webVideoBean.setSubtitleBeans(mViewModel.getSubtitleList())
            webVideoBeans.add(webVideoBean)
            mBinding.titleView.setText(mViewModel.getMVideoTitle())
            setResolutionText(mViewModel.getMVideoPixel())
            mPlayerView?.getController()?.playerRecommendLayout?.setVisibility(View.GONE)
            mViewModel.setPlayItem(webVideoBeans)
            setPlayerRecommendObserver()
        } else {
            val webVideoBeans = videoList.map {
                WebVideoInfo().apply {
                    setVideoUrl(it.getUrl())
                    setSubtitleBeans(it.getSubtitles())
                    headers = it.getHeaders()
                    mimeType = it.getMimeType()
                }
            }
            val mAnalysisWebVideoBean = videoList.get(0)
            val title = mAnalysisWebVideoBean.getTitle()
            mBinding.titleView.setText(title)

            val videoInitData = mViewModel.selectBestVideoByMemory(videoList)
            // The label shows the auto title only when the chosen entry is M3U8 and M3U8 entries
            // cover at least two distinct formats; the set keeps the first entry per format.
            // Example: M3U8 formats 720p, 720p, 1080p give two distinct formats, so auto is shown;
            // a lone 720p entry shows 720p.
            val m3u8Bean: List<AnalysisWebVideoBean> = videoList.filter { it.getVideoType() == "M3U8" }
            val m3u8ByFormat: MutableSet<String?> = mutableSetOf<String?>()
            val distinctM3u8BeanList = m3u8Bean.filter { m3u8ByFormat.add(it.getFormat()) }

            var isShow = distinctM3u8BeanList.size >= 2
            if ("M3U8" == videoInitData?.getVideoType() && isShow) {
                mPlayerView?.getController()?.setResolutionText(this@PlayWebVideoActivity.getString(R.string.player_resolution_auto_title))
            } else {
                mPlayerView?.getController()?.setResolutionText(videoInitData?.getFormat())
            }

            // Matched with equals; when the chosen entry is null or not found, indexOfFirst gives
            // -1 and the position falls back to 0.
            val bestPosition = videoList.indexOfFirst { it == videoInitData }
            mViewModel.setMPlayerPosition(bestPosition.takeIf { it >= 0 } ?: 0)
            mViewModel.setMVideoPixel(videoInitData?.getFormat() ?: "")
            setResolutionText(mViewModel.getMVideoPixel())
            mViewModel.setPlayListWithIndex(webVideoBeans, mViewModel.getMPlayerPosition())
            // The controller playlist is cleared and refilled from mVideoList with the chosen
            // index selected, so it mirrors the view model's start position.
            mPlayerView?.getController()?.let { controller ->
                val playlist = mVideoList
                val position = mViewModel.getMPlayerPosition()
                if (playlist != null) {
                    LogUtil.logDebug("setPlaylistData:***** $position data\uff1a$playlist")
                    val playlistData = controller.playlistData
                    playlistData.items.clear()
                    playlistData.items.addAll(playlist)
                    playlistData.selectedPosition = position
                }
            }
            setPlayerRecommendObserver()
        }
    }

    /**
     * Set on each onResume and passed to reportPlayInfo in onStop, so each report gets the start
     * of the latest resume.
     */
    private var mStartTime = 0L

    /**
     * Title and resolution label follow the controller; the label appears only when mVideoPixel
     * holds a symbol.
     */
    override fun onPlayerControllerVisibility(visibility: Boolean) {
        if (visibility) {
            mBinding.titleView.setVisibility(View.VISIBLE)
            if (TextUtils.isEmpty(mViewModel.getMVideoPixel())) {
                mBinding.resolutionButton.setVisibility(View.INVISIBLE)
            } else {
                mBinding.resolutionButton.setVisibility(View.VISIBLE)
            }
        } else {
            mBinding.titleView.setVisibility(View.INVISIBLE)
            mBinding.resolutionButton.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Frames rendered during an ad are ignored. Duration goes from milliseconds to whole minutes
     * by integer division: 185000 ms gives 185 s, then 3 min.
     */
    override fun onRenderedFirstFrame() {
        val player = this.mPlayerView?.getPlayer()
        if (player != null && (player as ExoPlayer).isPlayingAd()) {
            return
        }
        val currentMediaItemDuration = mPlayerView?.getPlayer()?.let {
            (it as ExoPlayer).getDuration() / 1000
        } ?: 0L
        mViewModel.savePlaySourceItem((currentMediaItemDuration / 60).toInt())
    }

    /**
     * True for every source except history, so history-launched plays skip the domain reports.
     */
    private fun isTargetTag() = mSourceTag != "HistoryActivity"

    /**
     * State 2 shows the loading view; 3 and the failure code hide it and report; any other state
     * just hides it.
     */
    override fun currentPlayState(playbackState: Int) {

        // Live status comes from the command check and the dynamic-item flag; a missing inner
        // player counts as not live. It is computed on the first ready or failure state of each
        // URL.
        if (playbackState == 3 || playbackState == 44444) {
            if (lastLiveCheckedMedia != mViewModel.getMVideoUrl()) {
                val exoPlayer = mViewModel.getMWebExoPlayer().exoPlayer
                isCurrentMediaLive = exoPlayer?.let {
                    exoPlayer.isCommandAvailable(16) && exoPlayer.isCurrentMediaItemDynamic()
                } ?: false

                lastLiveCheckedMedia = mViewModel.getMVideoUrl()
            }
        }

        when (playbackState) {
            2 -> {
                mBinding.loadingView.setVisibility(View.VISIBLE)
            }

            3 -> {
                // The success domain report is skipped for history launches and for live media.
                if (isTargetTag()) {
                    if (!isCurrentMediaLive) {
                        mViewModel.reportVideoDomain(mViewModel.getMVideoUrl(), "STATUS_VID_DMAIN_PLY_SUC_PLYER")
                    }
                }

                mBinding.loadingView.setVisibility(View.GONE)
                // Marks in the recommend preferences that a web video has reached this state at
                // least once.
                ConfigManager.getInstance(this@PlayWebVideoActivity, "recommend")
                    .putBoolean("has_loaded_web_video_key", true)
                val currentMediaItemDuration = mPlayerView?.getPlayer()?.let { player ->
                    (player as ExoPlayer).getDuration() / 1000
                } ?: 0L
                // Uses the same millisecond-to-minute conversion as onRenderedFirstFrame, then
                // saves history with the controller's play type.
                mViewModel.collectMediaAssetData((currentMediaItemDuration / 60).toInt())
                val playType: PlayType? = mPlayerView?.getController()?.getPlayType()
                mViewModel.saveWebVideoHistory(playType)
                // Clearing the tag after the report means the free-streaming URL is reported only
                // on the first ready state after launch.
                if (AppGlobals.SOURCE_FREE_STREAMING == mSourceTag) {
                    mViewModel.reportFreeStreamingPlayedUrl(mViewModel.getMWebUrl())
                    mSourceTag = ""
                }
            }

            // playback failed
            44444 -> {
                if (isTargetTag()) {
                    if (!isCurrentMediaLive) {
                        mViewModel.reportVideoDomain(mViewModel.getMVideoUrl(), "STATUS_VID_DMAIN_PLY_FAIL_PLYER")
                    }
                }
                // The back web URL is reported on every failure, whatever the source or live
                // state.
                mViewModel.reportWebUrl(mViewModel.getMWebUrl(), "STATUS_VID_DMAIN_PLY_FAIL_WEB")
                mBinding.loadingView.setVisibility(View.GONE)
            }

            else -> mBinding.loadingView.setVisibility(View.GONE)
        }
    }

    /**
     * Order matters: resumePlayerView attaches the player view and its controller first, so
     * loadVideoData can fill the controller playlist; the complaint reasons are then requested for
     * the dialog.
     */
    override fun onResume() {
        super.onResume()
        sIsPlayingVideo = true

        mStartTime = System.currentTimeMillis()
        resumePlayerView()

        // 播放器推荐列表数据刷新
        getPlayerRecommendData()
        loadVideoData()
        mViewModel.requestComplaintList()
    }

    /**
     * Recommendations load only for single-video launches, and not when the back URL contains the
     * excluded host string; a null URL still loads.
     */
    private fun getPlayerRecommendData() {
        if (!isOpenFromBrowsePage) {
            val webUrl = mViewModel.getMWebUrl()
            if (webUrl == null || !webUrl.contains("netflix.com/")) {
                mViewModel.getPlayerRecommendData()
            }
        }
    }

    /**
     * Registered once in onCreate with this activity as owner, so the observers stop with it; a
     * false complaint status shows the generic read-error toast.
     */
    private fun initObserver() {
        mViewModel.getMComplaintStatus().observe(this) {
            if (it) {
                //post请求举报成功吐司
                ToastHelper.show(getString(R.string.player_recommend_complaint_submit_success), 1)
            } else {
                ToastHelper.show(getString(R.string.portal_browse_navigation_read_error), 1)
            }
        }
        mViewModel.getMComplaintList().observe(this) {
            mComplaintList = it
        }
    }

    /**
     * The view model's player creates its view once and reuses it, so the view is removed from any
     * earlier parent before being inserted at index 0 of rootLayout, beneath the layout's other
     * children.
     */
    private fun resumePlayerView() {
        mViewModel.setWebPlayerStateBack(this)
        mBinding.loadingView.setVisibility(View.VISIBLE)
        val player = mViewModel.getMWebExoPlayer()
        player.lifecycleOwner = this
        if (player.playerView == null) {
            player.initPlayer(this)
        }
        mPlayerView = player.playerView
        if (mPlayerView != null) {
            val parent = mPlayerView?.getParent()
            if (parent != null && parent is ViewGroup) {
                (parent as ViewGroup).removeView(mPlayerView)
            }
            mBinding.rootLayout.addView(mPlayerView, 0)
            initSubscribeButtonView()
            LogUtil.logDebug("WebExoPlayer PlayWebVideoActivity has added playerView!")
        }
        // The saved speed is looked up by the domain of the back URL. A positive value is applied
        // with the current pitch kept, so 1.5 with pitch 1.0 becomes parameters (1.5, 1.0); zero
        // or less leaves the speed untouched.
        val domain = UrlUtils.getDomain(mViewModel.getMWebUrl())
        WebStyledPlayerControlView.setSpeedMemoryDomain(domain)
        val savedSpeed = WebStyledPlayerControlView.getSavedSpeed()
        if (savedSpeed > (0.0).toFloat()) {
            mPlayerView?.getPlayer()?.let {
                val currentParameters = mPlayerView?.getPlayer()?.let { current ->
                    (current as ExoPlayer).getPlaybackParameters()
                }
                val playbackSpeed = if (currentParameters != null) {
                    PlaybackParameters(savedSpeed, currentParameters.pitch)
                } else {
                    PlaybackParameters(savedSpeed)
                }
                (it as ExoPlayer).setPlaybackParameters(playbackSpeed)
            }
            mPlayerView?.getController()?.updatePlaybackSpeedList()
        }
        // A hidden controller is made visible and refreshed, with focus on play/pause; all bars
        // are shown in either case.
        mPlayerView?.getController()?.run {
            visibilityManager.let { layoutManager ->
                val webDetectState = layoutManager.owner
                if (!webDetectState.isControllerVisible()) {
                    webDetectState
                        .setVisibility(View.VISIBLE)
                    webDetectState
                        .updateAll()
                    webDetectState
                        .playPauseButton?.requestFocus()
                }

                layoutManager
                    .showAllBars()
            }
        }

        mPlayerView?.setWebControllerVisibilityListener(this@PlayWebVideoActivity)
        mPlayerView?.getController()?.setEXoPlayPauseListener(this@PlayWebVideoActivity)
        mPlayerView?.getController()?.setCurrentPlayResolutionCallBack(this@PlayWebVideoActivity)
        mPlayerView?.getController()?.getBookMarkButton()?.setOnClickListener(this@PlayWebVideoActivity)
        mPlayerView?.getController()?.getBookMarkButton()
            ?.setOnFocusChangeListener(this@PlayWebVideoActivity)
        // Null data is ignored; the complaint key opens the complaint dialog and the remove key
        // the delete dialog, both with the item position.
        mPlayerView?.getController()?.setPlayerRecommendCallBack { _, position, data, from ->
            if (data == null) {
                return@setPlayerRecommendCallBack
            }
            if (from == WebStyledPlayerControlView.KEY_DIALOG_COMPLAINT) {
                showComplaintDialog(position, data as RecommendPlayerBean)
            } else if (from == WebStyledPlayerControlView.KEY_DIALOG_REMOVE) {
                showDeleteDialog(position)
            }
        }

        // The player points at this activity in both roles and at the back URL; onDestroy sets
        // both activity fields back to null.
        val webExoPlayer = mViewModel.getMWebExoPlayer()
        webExoPlayer.activity = this@PlayWebVideoActivity
        webExoPlayer.fallbackActivity = this@PlayWebVideoActivity
        webExoPlayer.webUrl = mViewModel.getMWebUrl()
        setVideoBookMarkStatus()

        // setFocusable(int) exists from API 26, so on older devices the resolution button keeps
        // its layout focusability.
        if (AccessibilityState.enabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBinding.resolutionButton.setFocusable(View.FOCUSABLE)
            }
        }

        //Talkback 变化监听
        TalkBackListener(this@PlayWebVideoActivity).let {
            mTalkBackStateListener = it
            AccessibilityState.listeners.addIfAbsent(WeakReference(it))
        }
    }

    /**
     * Keeps the screen label and the controller's label in step with the resolution the player
     * reports.
     */
    override fun onCurrentVideoResolution(mResolution: String?) {
        Logger2.log("Current video resolution: $mResolution")
        setResolutionText(mResolution)
        mPlayerView?.getController()?.setResolutionText(mResolution)
    }

    /**
     * Maps a raw format to a display symbol. An empty result clears mVideoPixel and hides the
     * button, and onPlayerControllerVisibility then keeps it hidden as well.
     */
    private fun setResolutionText(value: String?) {
        val symbol = mViewModel.matchResolutionSymbol(value)
        if (TextUtils.isEmpty(symbol)) {
            mViewModel.setMVideoPixel("")
            mBinding.resolutionButton.setVisibility(View.INVISIBLE)
            return
        }
        if (symbol != null) {
            mViewModel.setMVideoPixel(symbol)
        }
        mBinding.resolutionButton.setText(symbol)
        mBinding.resolutionButton.setVisibility(View.VISIBLE)
    }

    /**
     * Two flags select among four icons: focus picks the highlighted or normal art, and
     * mIsBookMarked picks the bookmarked or plain variant. Returns early before the controller or
     * its button exists.
     */
    fun setBookMarkStatus(hasFocus: Boolean) {
        if (mPlayerView?.getController() == null
            || mPlayerView?.getController()?.getBookMarkButton() == null
        ) {
            return
        }
        val bookMark = mIsBookMarked
        val view = mPlayerView?.getController()?.getBookMarkButton()
        if (hasFocus) {
            if (bookMark) {
                view?.setImageResource(R.drawable.btn_bookmark_highlights)
            } else {
                view?.setImageResource(R.drawable.btn_bookmark_focus)
            }
        } else {
            if (bookMark) {
                view?.setImageResource(R.drawable.ic_bookmark_logo_normal)
            } else {
                view?.setImageResource(R.drawable.ic_bookmark_normal)
            }
        }
    }

    /**
     * Text turns black on focus and white otherwise.
     */
    fun setSubscribeButtonStatus(hasFocus: Boolean) {
        mSubscribeButton?.run {
            if (hasFocus) {
                setTextColor(Color.BLACK)
            } else {
                setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Focus moving on either button restarts the controller's hide timer, so the controller stays
     * up while the user navigates.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val p: View? = mPlayerView?.getController()?.getBookMarkButton()
        if (v == p) {
            setBookMarkStatus(hasFocus)
            mPlayerView?.getController()?.visibilityManager?.restartTimer()
        } else if (v == mSubscribeButton) {
            setSubscribeButtonStatus(hasFocus)
            mPlayerView?.getController()?.visibilityManager?.restartTimer()
        }
    }

    /**
     * Taken from the controller on each resume; null until the player view is attached.
     */
    private var mSubscribeButton: TCLTextView? = null
    /**
     * Set from isSubscribed or after an add or remove, and read by onClick to choose between
     * subscribing and unsubscribing.
     */
    var mSubscribeStatus: Boolean = false

    /**
     * The isFirstSubscribe preference has three states: empty becomes true and shows the red-dot
     * look, true keeps showing it, and any other value queries the real subscription. While the
     * red dot shows, mSubscribeStatus is not loaded, so a click subscribes.
     */
    private fun initSubscribeButtonView() {
        mSubscribeButton = mPlayerView?.getController()?.getSubscribeButton()
        mSubscribeButton?.setOnClickListener(this)
        mSubscribeButton?.onFocusChangeListener = this

        val sharedPrefs = ConfigManager.getInstance(this, "subscribe")
        val isFirstSubscribe = sharedPrefs.getString("isFirstSubscribe")
        if (isFirstSubscribe == "") {
            sharedPrefs.putString("isFirstSubscribe", "true")
            setRedDotView()
            return
        } else if (isFirstSubscribe == "true") {
            setRedDotView()
            return
        }
        resetSubscribeButton()
    }

    /**
     * Each flag shows its toast and is reset to false, so a new observer that receives the stored
     * value does not show it again.
     */
    private fun setPlayerRecommendObserver() {
        PlayerRecommendHolder.liveData1.observe(this) {
            if (it) {
                PlayerRecommendHolder.liveData1.value = false
                ToastHelper.show(
                    getString(R.string.player_recommend_moonshine_disabled),
                    Toast.LENGTH_SHORT
                )
            }
        }
        PlayerRecommendHolder.liveData2.observe(this) {
            if (it) {
                PlayerRecommendHolder.liveData2.setValue(false)
                ToastHelper.show(
                    getString(R.string.player_recommend_live_disabled),
                    Toast.LENGTH_SHORT
                )
            }
        }
        PlayerRecommendHolder.liveData3.observe(this) {
            if (it) {
                PlayerRecommendHolder.liveData3.value = false
                ToastHelper.show(
                    getString(R.string.player_recommend_deleteSecond),
                    Toast.LENGTH_SHORT
                )
            }
        }
    }

    /**
     * Play and pause clicks from the controller are only logged.
     */
    override fun onPlayClick() {
        Logger2.log("onPlayClick")
    }

    override fun onPauseClick() {
        Logger2.log("onPauseClick")
    }

    /**
     * Only 1 makes the button visible; any other value hides it.
     */
    fun displaySubscribeButton(mAllowSubscribeStatus: Int) {
        mSubscribeButton?.run {
            if (mAllowSubscribeStatus == 1) {
                setVisibility(View.VISIBLE)
            } else {
                setVisibility(View.GONE)
            }
        }
    }

    /**
     * Bounds are set first because setCompoundDrawables, unlike the intrinsic-bounds variant,
     * draws with the drawable's existing bounds.
     */
    private fun setRedDotView() {
        var drawable = ContextCompat.getDrawable(this, R.drawable.ic_common_subscribe_add)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        }
        mSubscribeButton?.setCompoundDrawables(drawable, null, null, null)
        mSubscribeButton?.setBackgroundResource(R.drawable.btn_subscribe_reddot_selector)
        mSubscribeButton?.setText(R.string.portal_subscribe_add)
    }

    /**
     * true shows the add state for an unsubscribed domain, false the subscribed state with remove
     * text; both use the plain background that replaces the red dot.
     */
    fun setSubscribeView(isAdd: Boolean) {
        mSubscribeButton?.setBackgroundResource(R.drawable.btn_subscribe_add_selector)
        if (isAdd) {
            var drawable = ContextCompat.getDrawable(this, R.drawable.ic_common_subscribe_add)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            mSubscribeButton?.setCompoundDrawables(drawable, null, null, null)
            mSubscribeButton?.setText(R.string.portal_subscribe_add)
        } else {
            var drawable = ContextCompat.getDrawable(this, R.drawable.ic_common_subscribe_success)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            mSubscribeButton?.setCompoundDrawables(drawable, null, null, null)
            mSubscribeButton?.setText(R.string.portal_subscribe_remove)
        }
    }

    /**
     * Loaded asynchronously by setVideoBookMarkStatus and flipped in onClick; it starts false, so
     * the icon shows as not bookmarked until the query returns.
     */
    var mIsBookMarked = false
    /**
     * From the source_tag extra; HistoryActivity and the free-streaming tag change back navigation
     * and reporting.
     */
    private var mSourceTag: String = ""

    /**
     * hold the background observer
     * need to unregister when activity destroy
     */
    inner class BackgroundObserver : LifecycleObserver {
        /**
         * Fires on process-level ON_STOP, which comes after the app's last started activity stops.
         * It records the video, calls release on the view model, then sends an empty message 50 ms
         * later to an ExitHandler on the main looper.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onBackground() {
            mViewModel.recordPlayingVideo()
            mViewModel.release()
            ExitHandler(Looper.getMainLooper(), 1, false).sendEmptyMessageDelayed(0, 50L)
        }
    }

}
