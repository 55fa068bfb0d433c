package com.ralsadex.browser.portal.browse.player

import unnamed.ContextProvider
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelrevio.ad.manager.AdReportManager
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.PlaybackException
import com.ralsadex.browser.R
import com.ralsadex.browser.model.api.AdVastTagApi
import com.ralsadex.browser.portal.browse.activity.PlayWebVideoActivity
import unnamed.AdsLoader
import unnamed.AdsLoaderConfig
import unnamed.AdsSdkFactory
import unnamed.Analytics
import unnamed.AppContext
import unnamed.AudioConfig
import unnamed.BuildInfo
import unnamed.DataSourceParams
import unnamed.DefaultAllocator
import unnamed.DefaultMediaSourceFactory
import unnamed.ExoPlayerImpl
import unnamed.ExtractorsProvider
import unnamed.HlsStreamManifest
import unnamed.LifecycleEvent
import unnamed.LifecycleObserver
import unnamed.LifecycleOwnerHolder
import unnamed.LoadControl
import unnamed.Logger2
import unnamed.MediaItem
import unnamed.MediaSourceProvider
import unnamed.MediaTimeline
import unnamed.OnEventAnnotation
import unnamed.PlayStateListener
import unnamed.PlayType
import unnamed.PlayerBuilder
import unnamed.PlayerErrorTask
import unnamed.PlayerEventListener2
import unnamed.PlayerRenderersFactory
import unnamed.PositionCallback
import unnamed.ProviderFactory
import unnamed.TextUtil
import unnamed.TrackSelector
import unnamed.UrlUtils
import unnamed.Validators
import unnamed.VideoSize

class WebExoPlayer : LifecycleObserver,
    PositionCallback, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener, PlayerEventListener2 {

    var exoPlayer: ExoPlayerImpl? = null
    var playerView: WebStyledPlayerView? = null
    var playStateListener: PlayStateListener? = null
    var lifecycleOwner: LifecycleOwnerHolder? = null
    var activity: PlayWebVideoActivity? = null
    var fallbackActivity: PlayWebVideoActivity? = null
    var trackSelector: TrackSelector? = null
    var adsLoader: AdsLoader? = null

    fun initPlayer(lifecycleOwner: LifecycleOwnerHolder) {
        // Returns without doing anything if a player exists, so repeated lifecycle calls never
        // create a second player or ads loader.
        if (exoPlayer == null) {
            val context = ContextProvider.getTopActivity() ?: AppContext.getApplication().applicationContext
            val ct = context.applicationContext
            val adsSdkFactory = AdsSdkFactory(14)
            val adsLoaderConfig = AdsLoaderConfig(-1, -1, false, null, this, this)
            adsLoader = AdsLoader(ct, adsLoaderConfig, adsSdkFactory)

            //------preinflate-------
            playerView = LayoutInflater.from(context).inflate(
                R.layout.layout_web_video_playerview, null, false
            ) as WebStyledPlayerView
            playerView?.let {
                it.setLifecycleOwner(lifecycleOwner)
                val lp = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                it.layoutParams = lp
                // This callback is cleared again in releasePlayer, so the released player is not
                // called back.
                it.controller?.setCurrentPositionCallback(this)
            }

            trackSelector = TextUtil.createComponent(context)

            val customRenderersFactory = PlayerRenderersFactory(context).apply {
                enableDecoderFallback = true
                codecAdapterFactory.asynchronousBufferQueueingEnabled = true
                extensionRendererMode = 1
            }

            val dsParams = DataSourceParams(context)
            val dsf = DefaultMediaSourceFactory(
                dsParams.context,
                dsParams.initialBitrateEstimates,
                dsParams.slidingWindowMaxWeight,
                dsParams.clock,
                dsParams.resetOnNetworkTypeChange,
            )

            val upstreamFactory = ExtractorsProvider(6)
            val cacheDataSourceFactory = MediaSourceProvider(context, upstreamFactory)
            //build player
            val audioAttrs = AudioConfig(3, 0, 1, 1, 0)
            exoPlayer = PlayerBuilder(context).apply {
                setRenderersFactory(customRenderersFactory)
                // Builder setters are only valid before build(); each assignment is guarded by
                // this check.
                Validators.checkState(!built)
                mediaSourceFactorySupplier = ProviderFactory(cacheDataSourceFactory, 5)
                Validators.checkState(!built)
                bandwidthMeterSupplier = ProviderFactory(dsf, 4)
                // buffer durations: min 2000 ms, max 30000 ms, playback 1000 ms, after rebuffer 2000 ms
                LoadControl.assertGreaterOrEqual(1000, 0, "bufferForPlaybackMs", "0")
                LoadControl.assertGreaterOrEqual(2000, 0, "bufferForPlaybackAfterRebufferMs", "0")
                // Each minimum must cover the start thresholds and the maximum must cover the
                // minimum: 2000 ≥ 1000, 2000 ≥ 2000, 30000 ≥ 2000.
                LoadControl.assertGreaterOrEqual(2000, 1000, "minBufferMs", "bufferForPlaybackMs")
                LoadControl.assertGreaterOrEqual(2000, 2000, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
                LoadControl.assertGreaterOrEqual(30000, 2000, "maxBufferMs", "minBufferMs")
                val loadControl = LoadControl(DefaultAllocator(), 2000, 30000, 1000, 2000, true)
                Validators.checkState(!built)
                loadControlSupplier = ProviderFactory(loadControl, 3)
                Validators.checkState(!built)
                audioAttributes = audioAttrs
                handleAudioFocus = true
            }.build()

            exoPlayer?.listeners?.add(this)
            // Playback begins as soon as media is prepared, with no separate play call.
            exoPlayer?.setPlayWhenReady(true)


            adsLoader?.setPlayer(exoPlayer)
            playerView?.setPlayer(exoPlayer)

            Logger2.logDebug("WebExoPlayer start initializing：$exoPlayer")
        }
    }

    fun releasePlayer() {
        Logger2.logDebug("WebExoPlayer start releasePlayer")

        // The ads loader is released and detached before the player is released.
        if (adsLoader != null) {
            adsLoader!!.release()
            adsLoader?.setPlayer(null)
            adsLoader = null
        }

        //detach from parent ViewGroup
        playerView?.let {
            // Removing the view from its parent keeps the old layout from holding a view whose
            // player is gone.
            it.parent?.let {
                if (it is ViewGroup) {
                    it.removeView(playerView)
                }
            }
            playerView?.controller?.setCurrentPositionCallback(null)
            playerView?.setPlayer(null)
            playerView = null
        }

        //release Player
        exoPlayer?.let {
            exoPlayer?.stop()
            exoPlayer?.clearMediaItems()
            // The listener and activity are cleared only when a player existed.
            playStateListener = null
            activity = null
            exoPlayer?.release()
            exoPlayer = null
        }

        // An ad cut short by release still gets its finished report. The flag is reset so a second
        // release does not report twice.
        if (adStarted) {
            reportPrerollFinished()
            adStarted = false
        }

        Logger2.logDebug("WebExoPlayer releasePlayer：$playerView")
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        Logger2.logDebug("WebExoPlayer onDeviceVolumeChanged *** $volume")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Logger2.logDebug("WebExoPlayer onIsPlayingChanged*** $isPlaying")
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        activity?.let {
            it.onCurrentVideoUrl(mediaItem?.localConfiguration?.uri?.toString())
        }
    }

    @OnEventAnnotation(LifecycleEvent.ON_PAUSE)
    fun onPause() {
        exoPlayer?.setPlayWhenReady(false)
        Logger2.logDebug("WebExoPlayer paused.")
        // Up to API 23 the player is released as soon as the activity pauses. From API 24 an
        // activity can still be visible while paused in multi-window mode, so the release waits
        // for onStop.
        if (BuildInfo.SDK_INT <= Build.VERSION_CODES.M) releasePlayer()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        Logger2.logDebug("WebExoPlayer onPlayWhenReadyChanged*** $playWhenReady $reason ")
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        playStateListener?.currentPlayState(playbackState)
        Logger2.logDebug("WebExoPlayer onPlaybackStateChanged: *** $playbackState")
    }

    override fun onPlayerError(error: PlaybackException) {
        val errorCode = error.errorCode
        Logger2.logDebug("WebExoPlayer onPlayerError：$errorCode - ${error.message}")
        val eventBundle = Bundle().also {
            it.putString("WebDomain", UrlUtils.extractHostname(webUrl))
        }
        // The event name carries the numeric code, e.g. code 1002 becomes "WEB_PLAYER_ERROR_1002".
        Analytics.getInstance().logEventWithParams("WEB_PLAYER_ERROR_$errorCode", eventBundle)
        when (errorCode) {
            // fell behind the live window: seek to the default position and prepare again
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                exoPlayer?.let {
                    // -9223372036854775807L means "time unset"
                    it.seekTo(it.getCurrentMediaItemIndex(), -9223372036854775807L, false)
                }
                // After an error the player is idle, so the seek alone would not resume playback
                // until it is prepared again.
                exoPlayer?.prepare()
            }

            else -> {
                // 44444 lies outside the player's playback state values, so the listener can tell
                // this call apart from a normal state change.
                playStateListener?.currentPlayState(44444)
                playerView?.let {
                    // Posting runs the task on the view's thread after this callback returns.
                    it.post( PlayerErrorTask(error, 1) )
                }
            }
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        Logger2.logDebug("WebExoPlayer onPlayerErrorChanged*** $error")
    }

    override fun onRenderedFirstFrame() {
        playStateListener?.onRenderedFirstFrame()
        Logger2.logDebug("WebExoPlayer onRenderedFirstFrame "+System.currentTimeMillis())
    }

    @OnEventAnnotation(LifecycleEvent.ON_RESUME)
    fun onResume() {
        // Below API 24 the player is rebuilt on every resume. Above that it is rebuilt only if it
        // is null. initPlayer returns early when a player exists, so a repeated call creates
        // nothing.
        if (BuildInfo.SDK_INT <= Build.VERSION_CODES.M || exoPlayer == null) lifecycleOwner?.let {
            initPlayer(it)
        }
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        Logger2.logDebug("WebExoPlayer onSkipSilenceEnabledChanged *** $skipSilenceEnabled")
    }

    @OnEventAnnotation(LifecycleEvent.ON_START)
    fun onStart() {
        // From API 24 the player is built on start, pairing with the release in onStop. This uses
        // the lifecycleOwner field, which initPlayer itself never sets.
        if (BuildInfo.SDK_INT > Build.VERSION_CODES.M) lifecycleOwner?.let {
            initPlayer(it)
        }
    }

    @OnEventAnnotation(LifecycleEvent.ON_STOP)
    fun onStop() {
        // Only from API 24. Older versions already released in onPause.
        if (BuildInfo.SDK_INT > Build.VERSION_CODES.M) releasePlayer()
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        Logger2.logDebug("WebExoPlayer onSurfaceSizeChanged *** $width $height")
    }

    override fun onTimelineChanged(timeline: MediaTimeline, reason: Int) {
        Logger2.logDebug("WebExoPlayer *** onTimelineChanged")
        // Classification only happens while the type is still VOD. Once switched to a live or
        // magnet type, later timeline changes leave it alone.
        if (playerView?.controller?.playType == PlayType.VOD) {
            val url = webUrl
            if (url != null && url.startsWith("https://webtor.io/#/", false)) {
                playerView?.controller?.switchPlayType(PlayType.MAGNET)
            } else if (exoPlayer?.isCurrentMediaItemLive() == true) {
                if (exoPlayer?.getCurrentMediaItem()?.localConfiguration?.mimeType == "application/x-mpegURL") {
                    var manifest: Any? = null
                    exoPlayer?.let { player ->
                        val currentTimeline = player.getCurrentTimeline()
                        // With an empty timeline there is no window, so the manifest stays null
                        // and the type stays VOD.
                        if (!currentTimeline.isEmpty()) {
                            manifest = currentTimeline.getWindow(player.getCurrentMediaItemIndex(), player.window, 0L).manifest
                        }
                    }
                    if (manifest != null) {
                        val playlist = (manifest as HlsStreamManifest).mediaPlaylist
                        Logger2.logDebug("HLS *** playlistType: " + playlist.playlistType)
                        // playlist type 2 is an event playlist, anything else is treated as real-time live
                        if (playlist.playlistType == 2) {
                            playerView?.controller?.switchPlayType(PlayType.EVENT_STREAM_LIVE)
                        } else {
                            playerView?.controller?.switchPlayType(PlayType.REAL_TIME_LIVE)
                        }
                    }
                } else {
                    // Live streams that are not HLS cannot be inspected for a playlist type and
                    // are always treated as real-time live.
                    playerView?.controller?.switchPlayType(PlayType.REAL_TIME_LIVE)
                }
            } else {
                // Switches to VOD again when the current type is already VOD, so the type does not
                // change.
                playerView?.controller?.switchPlayType(PlayType.VOD)
            }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        Logger2.logDebug("WebExoPlayer onVideoSizeChanged ${videoSize.width} ${videoSize.height}")
    }

    override fun onVolumeChanged(volume: Float) {
        Logger2.logDebug("WebExoPlayer onVolumeChanged *** $volume")
    }


    //google ad
    var adStarted = false
    var adStartTime: Long = 0
    var adId: String? = null
    var adTagApi: AdVastTagApi? = null
    var webUrl: String? = null

    override fun onAdError(adErrorEvent: AdErrorEvent) {
        Logger2.logError("WebExoPlayer onAdError: *** " + adErrorEvent.error.message)
        adTagApi?.let {
            // Errors are reported only when an ad tag is set, and the report carries the error
            // code's enum name.
            AdReportManager.getInstance().reportSdkException(
                AdReportManager.AdType.PREROLL, it, adId, adErrorEvent.error.errorCode.name)
        }
    }

    override fun onAdEvent(adEvent: AdEvent) {
        Logger2.logInfo("***WebExoPlayer AdEvent: " + adEvent.type)
        when (adEvent.type) {
            AdEvent.AdEventType.STARTED -> {
                // Start time is taken here; reportPrerollFinished measures the watch duration from
                // it.
                adStarted = true
                adStartTime = System.currentTimeMillis()
                adTagApi?.let {
                    AdReportManager.getInstance().reportAdLoadStatus(AdReportManager.AdType.PREROLL, it, adId, null, null)
                }
            }
            AdEvent.AdEventType.FIRST_QUARTILE -> {
                adTagApi?.let {
                    AdReportManager.getInstance().reportKeyProgress(AdReportManager.AdType.PREROLL, it, adId, null, AdReportManager.KeyProgress.FIRST_QUARTER)
                }
            }
            AdEvent.AdEventType.MIDPOINT -> {
                adTagApi?.let {
                    AdReportManager.getInstance().reportKeyProgress(AdReportManager.AdType.PREROLL, it, adId, null, AdReportManager.KeyProgress.MIDPOINT)
                }
            }
            AdEvent.AdEventType.THIRD_QUARTILE -> {
                adTagApi?.let {
                    AdReportManager.getInstance().reportKeyProgress(AdReportManager.AdType.PREROLL, it, adId, null, AdReportManager.KeyProgress.THIRD_QUARTER)
                }
            }
            AdEvent.AdEventType.COMPLETED -> {
                adTagApi?.let {
                    AdReportManager.getInstance().reportKeyProgress(AdReportManager.AdType.PREROLL, it, adId, null, AdReportManager.KeyProgress.COMPLETE)
                }
            }
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                // The flag is cleared before reporting, so a later releasePlayer does not report
                // the same preroll again.
                adStarted = false
                reportPrerollFinished()
            }
            else -> {}
        }
    }

    fun reportPrerollFinished() {
        // Example: started at 10000 ms and finished at 25500 ms gives 15500 ms.
        val watchDuration = System.currentTimeMillis() - adStartTime
        adTagApi?.let {
            // A zero or negative duration, e.g. after a clock change, is not reported.
            if (watchDuration > 0) {
                AdReportManager.getInstance().reportAdFinished(
                    AdReportManager.AdType.PREROLL,
                    it,
                    adId,
                    null,
                    watchDuration
                )
            }
        }
    }

}
