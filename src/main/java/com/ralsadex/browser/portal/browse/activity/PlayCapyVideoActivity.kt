/*
 * Plays one series' episodes. onCreate copies the intent's page address, title and episode numbers
 * into PlayCapyVideoViewModel, builds CapyPlayer on the player view, and subscribes to the view
 * model's page-state, auto-open and episode-loading events before calling fetchAndPlay. Each M3u8
 * or ChangeType state goes through play(), which starts the stream with its subtitle tracks and
 * seeks to savedPosition. The episode panel and the speed/subtitle panel are made on first use and
 * kept in fields, so later opens reuse them. onOptionSelected applies a choice straight to the
 * ExoPlayer, and onDestroy closes both panels and releases the player.
 */
package com.ralsadex.browser.portal.browse.activity

import android.os.Bundle
import android.view.View
import com.ralsadex.browser.R
import com.ralsadex.browser.portal.browse.databinding.ActivityPlayCapyVideoBinding
import com.ralsadex.browser.portal.browse.databinding.CapyPlayerControlBinding
import com.ralsadex.browser.portal.browse.viewmodel.PageState
import com.ralsadex.browser.portal.browse.viewmodel.PlayCapyVideoViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity
import unnamed.CapyPlayer
import unnamed.CustomToast
import unnamed.DispatchTask2
import unnamed.EpisodePanelWindow
import unnamed.PanelOption
import unnamed.SelectionPanelWindow
import unnamed.SpeedOption
import unnamed.SubtitleItem
import unnamed.ServiceLocator2

/**
 * The episode player (route /browse/PlayCapyVideoActivity, started by
 * BrowseApi.openCapyVideoActivityWithEpisode; written from its callers): reads the series page at
 * webUrl through PlayCapyVideoViewModel and plays its media through CapyPlayer.
 */
class PlayCapyVideoActivity : MvvmBaseActivity<ActivityPlayCapyVideoBinding, PlayCapyVideoViewModel>() {

    /**
     * Created in onCreate before any observer is registered. Every use goes through ?. or an early
     * return, so without it the player calls do nothing.
     */
    var capyPlayer: CapyPlayer? = null

    /** The episode panel, made when first shown. */
    @JvmField
    var episodePanelWindow: EpisodePanelWindow? = null

    /** The speed and subtitle panel, made when first shown. */
    @JvmField
    var selectionPanelWindow: SelectionPanelWindow? = null

    /**
     * Bound only after the observers are registered. LiveData delivers to an observer only once
     * the activity is started, so onPageState cannot reach this field before it is bound.
     */
    private lateinit var controls: CapyPlayerControlBinding

    /** Where the next stream starts, in ms; an episode pick sets it back to 0. */
    @JvmField
    var savedPosition = 0L

    override fun setLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_play_capy_video

    // 2 is the variable id of the viewmodel (ActivityPlayCapyVideoBindingImpl).
    override fun initVariableId(): Int = 2

    fun getViewModel(): PlayCapyVideoViewModel = mViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = mViewModel
        // A missing string extra leaves the view model's value as it was. Each missing int falls
        // back to the current value instead of 0.
        intent.getStringExtra("webUrl")?.let { viewModel.webUrl = it }
        intent.getStringExtra("videoTitle")?.let { viewModel.videoTitle = it }
        viewModel.currentEpisodeIndex = intent.getIntExtra("episodeIndex", viewModel.currentEpisodeIndex)
        viewModel.episodeTotal = intent.getIntExtra("episodeTotal", viewModel.episodeTotal)
        viewModel.pendingFocusEp = intent.getIntExtra("focusEpisodeNum", viewModel.pendingFocusEp)
        // Shown at once from the intent; an M3u8 state later replaces it with the page's own
        // title.
        mBinding.tvTitle.text = viewModel.videoTitle
        capyPlayer = CapyPlayer(this, mBinding.playerView)
        viewModel.onfilomState.observe(this) { onPageState(it) }
        viewModel.autoOpenEpisodeEvent.observe(this) {
            showEpisodePanel(it.seasonNo, it.episodeIndex)
            // showEpisodePanel returns early while seasonList is null, so on such an event the
            // panel may not exist yet and the focus step is skipped.
            episodePanelWindow?.selectionView?.let { view ->
                view.pendingIndex = it.focusEpisode
                view.scrollScheduled = true
                view.scheduleDelayedScroll()
            }
        }
        viewModel.episodeLoadingState.observe(this) { loading ->
            val panel = episodePanelWindow ?: return@observe
            panel.selectionView.setEpisodeLoading(loading)
            // A season's episodes came: the panel shows them if that season is still browsed.
            val browsing = viewModel.browsingSeasonNo
            val season = viewModel.seasonList?.firstOrNull { it.seasonIndex == browsing }
            // Both conditions are needed: while loading, or while the browsed season has no list
            // yet, the panel keeps what it already shows.
            if (!loading && season?.episodeList != null) {
                panel.showEpisodes(browsing, season.episodeList)
            }
        }
        controls = CapyPlayerControlBinding.bind(mBinding.playerView)
        controls.btnEpisode.setOnClickListener {
            // Opens on the season and episode now playing, not on the one last browsed.
            showEpisodePanel(viewModel.seasonNo, viewModel.currentEpisodeIndex)
        }
        controls.exoPlaybackSpeed.setOnClickListener {
            // With no player, the 1x entry is marked. Exact float equality works because any speed
            // set through the panel comes from SPEEDS itself.
            val current = capyPlayer?.player?.playbackParameters?.speed ?: 1f
            showSelectionPanel(getString(R.string.capy_speed), SPEEDS.map { SpeedOption(it, "${it}x", it == current) })
        }
        controls.exoSubtitle.setOnClickListener {
            // Subtitles come from the cached page data, so before the first M3u8 state the button
            // does nothing. The marked entry is the one whose first value equals the language
            // onOptionSelected last stored.
            val data = viewModel.cachedNextData ?: return@setOnClickListener
            val current = capyPlayer?.subtitleLanguage
            showSelectionPanel(getString(R.string.capy_subtitles),
                viewModel.extractSubtitleList(data).map { SubtitleItem(it.first, it.second, it.first == current) })
        }
        // post queues the task on the main thread, so it runs after onCreate has returned.
        mBinding.playerView.post(DispatchTask2(21, null, this))
        // Started last, once the player, the observers and the controls all exist.
        viewModel.fetchAndPlay()
    }

    private fun onPageState(state: PageState) {
        val viewModel = mViewModel
        // Every state other than Loading, Error included, hides the loading animation.
        mBinding.loadingAnimation.visibility = if (state is PageState.Loading) View.VISIBLE else View.GONE
        when (state) {
            is PageState.M3u8 -> {
                mBinding.tvTitle.text = state.title
                // The page's data builds the URLs of its seasons and dubs (SimpleSqlQuery.buildDetailUrl).
                ServiceLocator2.getInstance().getFileStore().secondary = viewModel.cachedNextData
                // Seasons are processed before tryAutoOpenEpisodePanel, whose argument reads
                // seasonList, and before playback starts.
                viewModel.cachedNextData?.let { viewModel.processSeasonsInfo(it) }
                viewModel.tryAutoOpenEpisodePanel(!viewModel.seasonList.isNullOrEmpty())
                play(state.url, state.subTracks)
            }
            is PageState.ChangeType -> {
                controls.exoPlaybackResolution.text = state.currentResolution
                // A dub or definition switch goes on where the old stream was.
                savedPosition = capyPlayer?.player?.currentPosition ?: savedPosition
                play(state.url, state.subTracks)
            }
            is PageState.Error -> {
                CustomToast(this, state.message ?: getString(R.string.capy_play_failed), 0).show()
            }
            else -> {}
        }
    }

    /**
     * Starts the stream, then seeks only when savedPosition is positive. After a dub switch at
     * 95000 ms the new stream seeks to 95000, while 0 leaves it at its start.
     */
    private fun play(url: String, subTracks: List<unnamed.SubtitleTrack>) {
        val player = capyPlayer ?: return
        player.playWithSubtitles(url, subTracks)
        if (savedPosition > 0) {
            player.player?.seekTo(savedPosition)
        }
    }

    /** Opens the episode panel on this season, with this episode marked as playing. */
    fun showEpisodePanel(seasonNo: Int, episodeIndex: Int) {
        // No panel opens until the page's seasons are known.
        val seasons = mViewModel.seasonList ?: return
        val panel = episodePanelWindow ?: EpisodePanelWindow(this).also { episodePanelWindow = it }
        // Set before show, so the episodeLoadingState observer knows which season's episodes to
        // put into the panel.
        mViewModel.browsingSeasonNo = seasonNo
        panel.show(seasons, seasonNo, episodeIndex)
    }

    private fun showSelectionPanel(title: String, options: List<PanelOption>) {
        // An empty option list, such as a page with no subtitles, opens no panel.
        if (options.isEmpty()) return
        val panel = selectionPanelWindow ?: SelectionPanelWindow(this).also { selectionPanelWindow = it }
        panel.show(title, options) { onOptionSelected(it) }
    }

    /** A speed applies to the playing stream; a subtitle language becomes the one shown. */
    private fun onOptionSelected(option: PanelOption) {
        // The panel closes even when there is no player to apply the choice.
        selectionPanelWindow?.dismiss()
        val player = capyPlayer ?: return
        val exo = player.player ?: return
        when (option) {
            is SpeedOption -> {
                exo.setPlaybackSpeed(option.speed)
                // The button shows the picked label, e.g. 1.25x.
                controls.exoPlaybackSpeed.text = option.label
            }
            is SubtitleItem -> {
                // Stored so the next subtitle panel marks this language. The preferred text
                // language makes ExoPlayer's track selection choose the text track in that
                // language.
                player.subtitleLanguage = option.langCode
                exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon()
                    .setPreferredTextLanguage(option.langCode).build()
            }
            else -> {}
        }
    }

    fun showController() {
        mBinding.playerView.showController()
    }

    override fun onDestroy() {
        episodePanelWindow?.dismiss()
        selectionPanelWindow?.dismiss()
        // The panels are closed and the player released while the activity still exists, before
        // the base class finishes destroying it.
        capyPlayer?.player?.release()
        super.onDestroy()
    }

    companion object {
        /** The speeds the speed panel offers. */
        private val SPEEDS = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)

        /** Posted once the screen is created (DispatchTask2 kind 21): the controls show. */
        @JvmStatic
        fun onCreateAction(activity: PlayCapyVideoActivity) {
            activity.showController()
        }
    }
}
