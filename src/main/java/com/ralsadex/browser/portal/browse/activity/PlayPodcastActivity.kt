/*
 * Plays one podcast episode full screen and lets the user page through the show's episode list in
 * a player view shared through the view model. The media to play comes either from a serialized
 * PodcastMediaInfo extra or from deeplink query parameters. parseIntent turns both into
 * curMediaInfo through setContentView, which fills the title row and posters. onResume then
 * reattaches the shared player view, starts playback of curMediaInfo and, if the controller's play
 * list is empty, loads its first page. Playback state, list clicks and list selection come back
 * through the listener interfaces, while isLoadingMore and pageNum keep list paging to one request
 * at a time.
 */
package com.ralsadex.browser.portal.browse.activity

import androidx.lifecycle.viewmodel.CreationExtras
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.ralsadex.browser.R
import com.ralsadex.browser.bean.PodcastMediaInfo
import com.ralsadex.browser.model.data.podcast.PodcastEpisodeDto
import com.ralsadex.browser.model.api.PodcastApi
import com.ralsadex.browser.portal.browse.databinding.ActivityPlayPodcastBinding
import com.ralsadex.browser.portal.browse.player.PodcastPlayerView
import com.ralsadex.browser.portal.browse.viewmodel.PlayPodcastViewModel
import com.ralsadex.browser.portal.home.activity.MainPageActivity
import com.ralsadex.common.mvvm.MvvmBaseActivity
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.ActivityLauncher
import unnamed.ColorResolver
import unnamed.DimenResolver
import unnamed.LogUtil
import unnamed.PlayStateListener
import unnamed.PlayerVisibilityListener
import unnamed.RenderListener
import java.util.ArrayList

/**
 * Serves as focus, click, play-state, controller-visibility and render listener for its own views
 * and for the player controller, which calls back into it once resumePlayerView registers it.
 */
class PlayPodcastActivity: MvvmBaseActivity<ActivityPlayPodcastBinding, PlayPodcastViewModel>(),
    View.OnFocusChangeListener,
    View.OnClickListener,
    PlayStateListener,
    PlayerVisibilityListener,
    RenderListener
{

    // The episode being shown, replaced on each parsed intent and each play list click; onResume,
    // onStop, the click handlers and the playback callbacks skip their work for it while it is
    // null.
    private var curMediaInfo: PodcastMediaInfo? = null
    // Taken from the view model's podcast player on each resume, so one view instance can outlive
    // this activity; it is detached from any earlier parent before being added here.
    private var mPlayerView: PodcastPlayerView? = null
    private var isLoadingMore = false // 避免在单个page内的重复请求
    // Starts at 1 and is raised before each request for a following page; a failed request sets it
    // back to one below the requested page.
    private var pageNum = 1 // 播放列表分页的页数
    // Set in onResume and passed with the stop time to the exit report in onStop, so the reported
    // span covers one resume-to-stop visit.
    private var startTime: Long = 0
    // Each new request overwrites it; both request callbacks and onDestroy dispose it.
    private var episodesListDisposable: Disposable? = null // episode列表处理相关

    companion object {
        private const val pageSize = 30
    }

    override fun initVariableId(): Int {
        return 1
    }

    // Returns empty extras instead of the activity's defaults, so view model factories get no
    // default arguments from this activity.
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.logDebug("PlayPodcastActivity onCreate")
        // Keeps the screen from timing out while this window is shown, since audio playback runs
        // without user input.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initView()
        // Only fills curMediaInfo and the header; playback waits for onResume, which always
        // follows onCreate.
        parseIntent()
    }

    private fun initView() {
        mBinding.episodeName.onFocusChangeListener = this
        mBinding.episodeName.setOnClickListener(this)
        mBinding.llProgram.onFocusChangeListener = this
        mBinding.llProgram.setOnClickListener(this)
    }

    // An in-app extra takes priority over a deeplink; with neither, curMediaInfo keeps its earlier
    // value, so a new intent without media leaves the previous episode in place.
    private fun parseIntent() {
        if (intent == null) {
            LogUtil.logDebug("PlayPodcastActivity: intent is null")
            return
        }

        // 应用内直接跳转机制
        val mediaItem: PodcastMediaInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed overload exists only from API 33; older versions use the untyped call and
            // a cast.
            intent.getSerializableExtra("mediaInfo", PodcastMediaInfo::class.java)
        } else {
            intent.getSerializableExtra("mediaInfo") as PodcastMediaInfo?
        }
        if (mediaItem != null) {
            setContentView(mediaItem)
            return
        }

        // deeplink跳转机制
        val data = intent.data
        // A URI without a scheme is not treated as a deeplink.
        if (data != null && data.scheme != null) {
            val podcastMediaInfo = PodcastMediaInfo()
            podcastMediaInfo.playUrl = data.getQueryParameter("playUrl")
            if (TextUtils.isEmpty(podcastMediaInfo.playUrl)) {
                ActivityLauncher.startActivity(MainPageActivity::class.java)
            }
            podcastMediaInfo.showName = data.getQueryParameter("showName")
            podcastMediaInfo.episodeName = data.getQueryParameter("episodeName")
            val itunesId = data.getQueryParameter("itunesId")
            // A missing or non-numeric id becomes 0, for example "abc" gives 0L and "123" gives
            // 123L; 0 is what setContentView and requestPlayListData treat as no id.
            podcastMediaInfo.itunesId = itunesId?.let { it.toLongOrNull() ?: 0L } ?: 0L
            val indexId = data.getQueryParameter("indexId")
            podcastMediaInfo.indexId = indexId?.let { it.toLongOrNull() ?: 0L  } ?: 0L
            val itunesEpId = data.getQueryParameter("itunesEpId")
            podcastMediaInfo.itunesEpId = itunesEpId?.let { it.toLongOrNull() ?: 0L } ?: 0L
            val indexEpId = data.getQueryParameter("indexEpId")
            podcastMediaInfo.indexEpId = indexEpId?.let { it.toLongOrNull() ?: 0L } ?: 0L
            podcastMediaInfo.episodePosterUrl = data.getQueryParameter("episodePosterUrl")
            podcastMediaInfo.showPosterUrl = data.getQueryParameter("showPosterUrl")
            podcastMediaInfo.feedUrl = data.getQueryParameter("feedUrl")
            // The query key is "feedUrlItem" while the field is feedUrlItemId; onClick passes it
            // on under the same "feedUrlItem" key.
            podcastMediaInfo.feedUrlItemId = data.getQueryParameter("feedUrlItem")

            setContentView(podcastMediaInfo)
            LogUtil.logDebug("receive deeplink: $data")
            return
        }
        LogUtil.logDebug("mediaItem is null")
    }

    // Shows the loading animation before asking the view model to play; currentPlayState hides it
    // again for every state except buffering.
    private fun playPodcastMedia(mediaInfo: PodcastMediaInfo?) {
        if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.playUrl)) {
            LogUtil.logDebug("PlayPodcastActivity: playUrl is null")
            return
        }

        LogUtil.logDebug("playUrl = " + mediaInfo.playUrl)
        setLoadingVisibility(true)
        mViewModel.playMediaItem(mediaInfo.playUrl)
    }

    // Fetches one page on the io scheduler and appends it to the controller's play list adapter on
    // the main thread; the guard flag is set before the first return and cleared on every later
    // path.
    private fun requestPlayListData(
        itunesId: Long,
        indexId: Long,
        feedUrl: String?,
        pageNum: Int
    ) {
        // 避免在单个page内的重复请求
        if (isLoadingMore) {
            return
        }

        isLoadingMore = true
        LogUtil.logDebug("requestPlayListData: itunesId = $itunesId, indexId = $indexId, feedUrl = $feedUrl, pageNum = $pageNum")
        // With no iTunes id, index id or feed URL there is nothing to look up, so the flag is
        // released and no request is made.
        if (itunesId == 0L && indexId == 0L && TextUtils.isEmpty(feedUrl)) {
            isLoadingMore = false
            return
        }
        // 发起请求
        val observable = PodcastApi<Any>().getEpisodeList(itunesId, indexId, feedUrl, pageNum, pageSize)
            .map { it.data }
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        episodesListDisposable = observable.subscribe(
            { list: List<PodcastEpisodeDto>? ->
                if (list.isNullOrEmpty()) {
                    LogUtil.logDebug("requestPlayListData: data is null")
                } else {
                    mPlayerView?.controller?.let { view ->
                        LogUtil.logDebug("Add playlist data: size = ${list.size}")
                        view.playListAdapter?.let { adapter ->
                            val items = adapter.items as ArrayList<PodcastEpisodeDto>
                            val lastIndex = items.size
                            items.addAll(list)
                            adapter.notifyItemRangeInserted(lastIndex, list.size)
                        }
                    }
                }
                isLoadingMore = false
                // The single result has arrived, so the subscription is released here rather than
                // waiting for onDestroy.
                episodesListDisposable?.dispose()
            },
            { _: Throwable ->
                this.pageNum = pageNum - 1
                isLoadingMore = false
                episodesListDisposable?.dispose()
            })
    }

    // Reuses the player view owned by the view model's podcast player, creating it only when none
    // exists yet, and moves it into this activity's layout.
    private fun resumePlayerView() {
        val podcastPlayer = mViewModel.getPodcastPlayer()
        podcastPlayer.pendingActivity = this

        if (podcastPlayer.playerView == null) {
            podcastPlayer.initPlayer(this)
        }

        mPlayerView = podcastPlayer.playerView
        if (mPlayerView != null) {
            // A View can have only one parent and addView throws otherwise, so the view is first
            // removed from wherever an earlier screen put it.
            mPlayerView!!.parent?.let {
                if (it is ViewGroup) {
                    it.removeView(mPlayerView)
                }
            }
            // Index 1 draws the player above the first child of layoutPodcastPlayer and below the rest.
            mBinding.layoutPodcastPlayer.addView(mPlayerView, 1)
            LogUtil.logDebug("PodcastPlayerView has been added.")
        }

        mViewModel.getPodcastPlayer().activity = this
        // Registered on every resume so a shared controller reports to this activity instance
        // rather than an earlier one.
        mViewModel.getPodcastPlayer().playerView?.controller?.setPodcastControllerListener(this)
        mPlayerView?.setWebControllerVisibilityListener(this)
        mPlayerView?.controller?.show()
    }

    // Takes media info rather than a layout and only updates the header text, enabled state and
    // posters.
    private fun setContentView(data: PodcastMediaInfo) {
        curMediaInfo = data
        mBinding.episodeName.text = data.episodeName
        mBinding.programName.text = data.showName
        // With none of the three lookup keys no detail page can be opened, so both the title and
        // the show row are disabled and do not deliver the clicks handled in onClick.
        if (data.itunesId == 0L && data.indexId == 0L && TextUtils.isEmpty(data.feedUrl)) {
            mBinding.episodeName.isEnabled = false
            mBinding.llProgram.isEnabled = false
        } else {
            mBinding.episodeName.isEnabled = true
            mBinding.llProgram.isEnabled = true
        }
        var posterUrl = data.episodePosterUrl
        // Only a null episode poster falls back to the show poster; an empty string is passed on
        // unchanged.
        if (posterUrl == null) {
            posterUrl = data.showPosterUrl
        }
        mViewModel.setPosterImage(mBinding.episodePoster, posterUrl, DimenResolver.pixelSize(R.dimen.dimen_32))
        mViewModel.setBackgroundDrawable(mBinding.backgroundPoster, posterUrl)
    }

    private fun setLoadingVisibility(isLoading: Boolean) {
        if (isLoading) {
            mBinding.loadingAnimation.visibility = View.VISIBLE
        } else {
            mBinding.loadingAnimation.visibility = View.GONE
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when(v?.id) {
            R.id.episode_name -> {
                if (hasFocus) {
                    mBinding.episodeName.setTextColor(ColorResolver.getColor(R.color.element_primary_black_90))
                    mBinding.episodeName.setBackgroundResource(R.drawable.bg_share_history_item)
                } else {
                    mBinding.episodeName.setTextColor(resources.getColor(R.color.element_text_color_focus))
                    mBinding.episodeName.background = null
                }
            }

            R.id.ll_program -> {
                if (hasFocus) {
                    mBinding.programName.isSelected = true
                    mBinding.programName.setTextColor(ColorResolver.getColor(R.color.element_primary_black_90))
                    mBinding.llProgram.setBackgroundResource(R.drawable.bg_share_history_item)
                    mBinding.iconNavigate.setBackgroundResource(R.drawable.ic_navigate_arrow_focus)
                    // Moving focus to the show row hides an open controller; DPAD_DOWN from that
                    // row shows it again in dispatchKeyEvent.
                    if (mPlayerView?.controller?.isShowing() == true) {
                        mPlayerView?.controller?.hide()
                    }
                } else {
                    mBinding.programName.isSelected = false
                    mBinding.programName.setTextColor(ColorResolver.getColor(R.color.element_scrollbar_color))
                    mBinding.llProgram.background = null
                    mBinding.iconNavigate.setBackgroundResource(R.drawable.ic_navigate_arrow_normal)
                }
            }

            else -> {}
        }
    }

    // Both targets open the detail page, brought forward if already in the task; the title passes
    // the episode ids and a source tag, the show row only the show ids.
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.episode_name -> {
                val intent = Intent(this, PodcastDetailPageActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                intent.putExtra("source_tag", "episodeType")
                intent.putExtra("itunesId", curMediaInfo?.itunesId)
                intent.putExtra("indexId", curMediaInfo?.indexId)
                intent.putExtra("itunesEpId", curMediaInfo?.itunesEpId)
                intent.putExtra("indexEpId", curMediaInfo?.indexEpId)
                intent.putExtra("feedUrl", curMediaInfo?.feedUrl)
                intent.putExtra("feedUrlItem", curMediaInfo?.feedUrlItemId)
                intent.putExtra("spotId", curMediaInfo?.spotId)
                startActivity(intent)
            }

            R.id.ll_program -> {
                val intent = Intent(this, PodcastDetailPageActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                intent.putExtra("itunesId", curMediaInfo?.itunesId)
                intent.putExtra("indexId", curMediaInfo?.indexId)
                intent.putExtra("feedUrl", curMediaInfo?.feedUrl)
                intent.putExtra("spotId", curMediaInfo?.spotId)
                startActivity(intent)
            }

            else -> {}
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtil.logDebug("PlayPodcastActivity onNewIntent")
        // Replacing the stored intent first makes parseIntent read the new one; playback of the
        // new media then starts in the onResume that follows.
        setIntent(intent)
        parseIntent()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.logDebug("PlayPodcastActivity onResume")
        startTime = System.currentTimeMillis()
        resumePlayerView()
        playPodcastMedia(curMediaInfo)

        // Only an empty play list triggers a first-page load, so returning to the activity keeps
        // the pages already loaded.
        curMediaInfo?.let { mediaInfo ->
            mPlayerView?.controller?.playList?.let {
                if (it.size == 0) {
                    requestPlayListData(
                        mediaInfo.itunesId,
                        mediaInfo.indexId,
                        mediaInfo.feedUrl,
                        1
                    )
                }
            }
            mViewModel.reportShowPlayerEvent(mediaInfo)
        }
    }

    override fun onStop() {
        super.onStop()
        LogUtil.logDebug("PlayPodcastActivity onStop")
        val endTime = System.currentTimeMillis()
        curMediaInfo?.let { mViewModel.reportExitPlayerEvent(it, startTime, endTime) }

        // Cancel the pending save history job
        mViewModel.cancelSaveHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logDebug("PlayPodcastActivity onDestroy")
        // Stops an outstanding list request so its callbacks cannot reach the adapter after
        // destruction.
        episodesListDisposable?.dispose()
    }

    override fun initViewModel(): PlayPodcastViewModel {
        mViewModel = ViewModelProvider(this).get(PlayPodcastViewModel::class.java)
        return mViewModel
    }

    override fun setLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_play_podcast
    }

    // Only key-down events are intercepted and returning true consumes them; BACK first closes an
    // open controller, so leaving the screen takes a second press.
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when(event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (mPlayerView?.controller?.isShowing() == true) {
                        mPlayerView?.controller?.hide()
                        return true
                    }
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (mBinding.llProgram.hasFocus()
                        && mPlayerView?.controller?.isShowing() == false) {
                        mPlayerView?.controller?.show()
                        return true
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onPlayListButtonClicked() {
        curMediaInfo?.let { mediaInfo ->
            mPlayerView?.controller?.setMediaItemFocused(mediaInfo.playUrl)
            mViewModel.reportPlayListButtonClickEvent(mediaInfo)
        }
    }

    override fun onMediaItemClicked(position: Int) {
        LogUtil.logDebug("onMediaItemClicked: $position")
        val item = mPlayerView?.controller?.playList?.get(position)
        // change media
        if (item != null) {
            // Builds the new media info from the clicked item with the current one as base, then
            // updates the header and starts playback at once instead of waiting for a resume.
            val mediaInfo = mViewModel.getMediaInfo(item, curMediaInfo!!)
            setContentView(mediaInfo)
            playPodcastMedia(mediaInfo)
        }

    }

    override fun onMediaItemSelected(position: Int) {
        val playList = mPlayerView?.controller?.playList ?: return
        // Only the position equal to the list size, one past the last loaded episode, asks for
        // more; with 30 episodes loaded, selecting position 30 requests page 2.
        if (position == playList.size && !isLoadingMore) {
            pageNum++
            curMediaInfo?.let {
                requestPlayListData(
                    it.itunesId,
                    it.indexId,
                    it.feedUrl,
                    pageNum
                )
            }
        }
    }

    override fun currentPlayState(playbackState: Int) {
        when (playbackState) {
            // buffering: show loading only when playback has caught up with the buffer
            2 -> {
                val player = mViewModel.getPodcastPlayer()
                val currentPosition = player.player?.getCurrentPosition() ?: 0L
                val totalDuration = player.player?.bufferedPosition ?: 0L
                // With position 40000 and buffer 40000 the spinner shows; with position 40000 and
                // buffer 60000 it stays hidden because buffered data is still playing.
                if (currentPosition >= totalDuration) {
                    setLoadingVisibility(true)
                }
            }
            // ready
            3 -> {
                setLoadingVisibility(false)
                curMediaInfo?.let {
                    // Called on each ready state, so the view model receives a save request every
                    // time playback becomes ready.
                    mViewModel.savePodcastHistory(it)
                }
            }
            // play error
            44444 -> {
                setLoadingVisibility(false)
                curMediaInfo?.let {
                    mViewModel.reportPlayErrorEvent(it)
                }
            }
            else -> {
                setLoadingVisibility(false)
            }
        }
    }

    override fun onPlayerControllerVisibility(visible: Boolean) {
        if (!visible) return
        // Raises the controller to the top of its parent's drawing order each time it becomes
        // visible.
        mPlayerView?.controller?.bringToFront()
    }

    override fun onRenderedFirstFrame() {
        LogUtil.logDebug("PlayPodcastActivity onRenderedFirstFrame")
    }

    // The play list position is not followed here: the controller's list reports it through
    // onMediaItemSelected.
    override fun currentPlayPosition(pos: Int) {}
}
