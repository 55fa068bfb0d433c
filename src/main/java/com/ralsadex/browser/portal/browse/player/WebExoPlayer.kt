/*
 * Wraps one ExoPlayer for web video playback, together with a pre-inflated player view and an IMA
 * ads loader for preroll ads. initPlayer builds the view, renderers, data sources, buffering and
 * audio setup, then attaches the player to both the view and the ads loader. releasePlayer tears
 * the same pieces down and nulls them, so a later initPlayer rebuilds from scratch. Lifecycle
 * callbacks drive that pair: above API M the player lives from start to stop, on M and below from
 * resume to pause. Player callbacks forward state, errors, first frame and current URL outward and
 * set the controller's play type, while ad events are reported using the tag, id and timing
 * fields.
 */
package com.ralsadex.browser.portal.browse.player

import unnamed.ContextProvider
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.pelrevio.ad.manager.AdReportManager
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.video.VideoSize
import com.ralsadex.browser.R
import com.ralsadex.browser.model.api.AdVastTagApi
import com.ralsadex.browser.portal.browse.activity.PlayWebVideoActivity
import unnamed.AppContext
import unnamed.FirebaseAnalyticsHelper
import com.google.android.exoplayer2.source.hls.HlsManifest
import unnamed.Logger2
import unnamed.PlayStateListener
import unnamed.PlayType
import unnamed.PlayerErrorTask
import unnamed.PositionCallback
import unnamed.UrlUtils

/**
 * One object receives the player, ad error and ad event callbacks and serves as the controller's
 * position callback; the annotated lifecycle methods run only while it is registered as an
 * observer of a lifecycle.
 */
class WebExoPlayer : LifecycleObserver,
    PositionCallback, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener, Player.Listener {

    /**
     * Null means not yet built or already released; initPlayer uses this as its guard against
     * building twice.
     */
    var exoPlayer: ExoPlayer? = null
    var playerView: WebStyledPlayerView? = null
    /**
     * Cleared by releasePlayer, so it must be assigned again after each rebuild to keep receiving
     * states.
     */
    var playStateListener: PlayStateListener? = null
    /**
     * Read by onStart and onResume to rebuild the player; releasePlayer never clears it.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Receives the current media URI on item transitions; cleared together with the player in
     * releasePlayer.
     */
    var activity: PlayWebVideoActivity? = null
    var fallbackActivity: PlayWebVideoActivity? = null
    var trackSelector: DefaultTrackSelector? = null
    var adsLoader: ImaAdsLoader? = null
    /** The network source of the player; each video's request headers are set on it. */
    var httpDataSourceFactory: DefaultHttpDataSource.Factory? = null

    /**
     * Does nothing while a player exists, so repeated calls from onStart and onResume never create
     * a second instance. The parameter is handed to the view only and is not stored in the
     * lifecycleOwner field.
     */
    fun initPlayer(lifecycleOwner: LifecycleOwner) {
        if (exoPlayer == null) {
            // The top activity is preferred so the inflated view uses that activity's theme; the
            // application context is the fallback.
            val context = ContextProvider.getTopActivity() ?: AppContext.getApplication().applicationContext
            val ct = context.applicationContext
            // Ad error and ad event callbacks both land on this object, which forwards them to
            // AdReportManager.
            adsLoader = ImaAdsLoader.Builder(ct).setAdErrorListener(this).setAdEventListener(this).build()

            //------preinflate-------
            playerView = LayoutInflater.from(context).inflate(
                R.layout.layout_web_video_playerview, null, false
            ) as WebStyledPlayerView
            // Layout params are set now because the view is inflated without a parent; the
            // controller reports playback position back through this object.
            playerView?.let {
                it.setLifecycleOwner(lifecycleOwner)
                val lp = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                it.layoutParams = lp
                it.controller?.setCurrentPositionCallback(this)
            }

            trackSelector = DefaultTrackSelector(context)

            // Decoder fallback lets playback retry on another decoder when one fails to
            // initialise; extension renderers are enabled but ranked after the platform ones.
            val customRenderersFactory = DefaultRenderersFactory(context)
                .setEnableDecoderFallback(true)
                .forceEnableMediaCodecAsynchronousQueueing()
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)

            val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
            // Cross-protocol redirects let an http URL redirect to https and the reverse, which
            // the default factory refuses.
            httpDataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
            // Local schemes such as file or content are served directly, and network URIs go
            // through the shared HTTP factory.
            val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory!!)
            //build player
            val audioAttrs = AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .setUsage(C.USAGE_MEDIA)
                .setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_ALL)
                .build()
            // buffer durations: min 2000 ms, max 30000 ms, playback 1000 ms, after rebuffer 2000 ms
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(2000, 30000, 1000, 2000)
                .build()
            // Passing true with the audio attributes makes the player manage audio focus, pausing
            // or ducking when another app takes it.
            exoPlayer = ExoPlayer.Builder(context)
                .setRenderersFactory(customRenderersFactory)
                .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
                .setBandwidthMeter(bandwidthMeter)
                .setTrackSelector(trackSelector!!)
                .setLoadControl(loadControl)
                .setAudioAttributes(audioAttrs, true)
                .build()

            exoPlayer?.addListener(this)
            // Playback begins as soon as the media is prepared, with no separate play call.
            exoPlayer?.playWhenReady = true


            // The ads loader needs the player before media carrying an ad tag is prepared, or the
            // preroll cannot be inserted.
            adsLoader?.setPlayer(exoPlayer)
            playerView?.setPlayer(exoPlayer)

            Logger2.logDebug("WebExoPlayer start initializing：$exoPlayer")
        }
    }

    /**
     * Each step checks its own field, so a second call only logs. A preroll that started but never
     * sent ALL_ADS_COMPLETED is reported as finished here, using the time since it started.
     */
    fun releasePlayer() {
        Logger2.logDebug("WebExoPlayer start releasePlayer")

        if (adsLoader != null) {
            adsLoader!!.release()
            adsLoader?.setPlayer(null)
            adsLoader = null
        }

        //detach from parent ViewGroup
        playerView?.let {
            // The view is detached from whatever layout holds it, so the old screen keeps no
            // reference after release.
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
            // The player is stopped and its items cleared before release; the listener and
            // activity are nulled only when a player existed.
            exoPlayer?.stop()
            exoPlayer?.clearMediaItems()
            playStateListener = null
            activity = null
            exoPlayer?.release()
            exoPlayer = null
        }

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

    /**
     * The activity gets the new item's URI as a string, or null when there is no item or no local
     * configuration.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        activity?.let {
            it.onCurrentVideoUrl(mediaItem?.localConfiguration?.uri?.toString())
        }
    }

    /**
     * Always halts playback; on API M and below it also releases, mirroring the rebuild in
     * onResume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        exoPlayer?.setPlayWhenReady(false)
        Logger2.logDebug("WebExoPlayer paused.")
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) releasePlayer()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        Logger2.logDebug("WebExoPlayer onPlayWhenReadyChanged*** $playWhenReady $reason ")
    }

    /**
     * The raw Player.STATE_* integer is forwarded unchanged.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        playStateListener?.currentPlayState(playbackState)
        Logger2.logDebug("WebExoPlayer onPlaybackStateChanged: *** $playbackState")
    }

    /**
     * Every error is logged to analytics with the numeric code appended to the event name, e.g.
     * code 2001 becomes WEB_PLAYER_ERROR_2001, tagged with the page domain.
     */
    override fun onPlayerError(error: PlaybackException) {
        val errorCode = error.errorCode
        Logger2.logDebug("WebExoPlayer onPlayerError：$errorCode - ${error.message}")
        val eventBundle = Bundle().also {
            it.putString("WebDomain", UrlUtils.getDomain(webUrl))
        }
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("WEB_PLAYER_ERROR_$errorCode", eventBundle)
        when (errorCode) {
            // fell behind the live window: seek to the default position and prepare again
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                exoPlayer?.let {
                    // C.TIME_UNSET seeks to the item's default position, which for a live stream
                    // is the live edge.
                    it.seekTo(it.getCurrentMediaItemIndex(), C.TIME_UNSET)
                }
                exoPlayer?.prepare()
            }

            else -> {
                // Other errors send this value to the state listener and post a PlayerErrorTask to
                // the view's queue, so it runs on the UI thread after this callback returns.
                playStateListener?.currentPlayState(44444)
                playerView?.let {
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

    /**
     * On API M and below it rebuilds on every resume; above M it rebuilds only when no player
     * exists. Both paths need lifecycleOwner set.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || exoPlayer == null) lifecycleOwner?.let {
            initPlayer(it)
        }
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        Logger2.logDebug("WebExoPlayer onSkipSilenceEnabledChanged *** $skipSilenceEnabled")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Above API M the player is built on start and released on stop, so it survives pause.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) lifecycleOwner?.let {
            initPlayer(it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) releasePlayer()
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        Logger2.logDebug("WebExoPlayer onSurfaceSizeChanged *** $width $height")
    }

    /**
     * Reclassifies only while the controller still reports VOD, so a type once set to magnet or
     * live stays. Traces: a non-live item stays VOD; live non-HLS becomes REAL_TIME_LIVE; live HLS
     * with playlist type 2 becomes EVENT_STREAM_LIVE and any other type REAL_TIME_LIVE.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        Logger2.logDebug("WebExoPlayer *** onTimelineChanged")
        if (playerView?.controller?.playType == PlayType.VOD) {
            val url = webUrl
            // Pages under this prefix are marked MAGNET before liveness is checked.
            if (url != null && url.startsWith("https://webtor.io/#/", false)) {
                playerView?.controller?.setPlayType(PlayType.MAGNET)
            } else if (exoPlayer?.isCurrentMediaItemLive() == true) {
                // Only items whose declared MIME type equals this exact string have their manifest
                // inspected.
                if (exoPlayer?.getCurrentMediaItem()?.localConfiguration?.mimeType == "application/x-mpegURL") {
                    var manifest: Any? = null
                    exoPlayer?.let { player ->
                        val currentTimeline = player.getCurrentTimeline()
                        // With an empty timeline no manifest is read, and the type stays VOD until
                        // a later timeline change.
                        if (!currentTimeline.isEmpty()) {
                            // The manifest of the current window is cast to HlsManifest because
                            // the MIME check above selected HLS.
                            manifest = currentTimeline.getWindow(player.getCurrentMediaItemIndex(), Timeline.Window(), 0L).manifest
                        }
                    }
                    if (manifest != null) {
                        val playlist = (manifest as HlsManifest).mediaPlaylist
                        Logger2.logDebug("HLS *** playlistType: " + playlist.playlistType)
                        // playlist type 2 is an event playlist, anything else is treated as real-time live
                        if (playlist.playlistType == 2) {
                            playerView?.controller?.setPlayType(PlayType.EVENT_STREAM_LIVE)
                        } else {
                            playerView?.controller?.setPlayType(PlayType.REAL_TIME_LIVE)
                        }
                    }
                } else {
                    playerView?.controller?.setPlayType(PlayType.REAL_TIME_LIVE)
                }
            } else {
                playerView?.controller?.setPlayType(PlayType.VOD)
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
    /**
     * Set when the ad starts and used to compute the watch duration reported when the preroll
     * finishes.
     */
    var adStartTime: Long = 0
    var adId: String? = null
    var adTagApi: AdVastTagApi? = null
    /**
     * Supplies the domain for error analytics and the URL prefix check in onTimelineChanged.
     */
    var webUrl: String? = null

    /**
     * Reported only when an ad tag is set; a missing ad id is sent as an empty string.
     */
    override fun onAdError(adErrorEvent: AdErrorEvent) {
        Logger2.logError("WebExoPlayer onAdError: *** " + adErrorEvent.error.message)
        adTagApi?.let {
            AdReportManager.instance.reportSdkException(
                AdReportManager.AdType.PREROLL, it, adId ?: "", adErrorEvent.error.errorCode.name)
        }
    }

    /**
     * STARTED sets adStarted and the start time, quartiles and COMPLETED report progress, and
     * ALL_ADS_COMPLETED clears adStarted before reporting, so releasePlayer does not report the
     * same preroll twice.
     */
    override fun onAdEvent(adEvent: AdEvent) {
        Logger2.logInfo("***WebExoPlayer AdEvent: " + adEvent.type)
        when (adEvent.type) {
            AdEvent.AdEventType.STARTED -> {
                adStarted = true
                adStartTime = System.currentTimeMillis()
                adTagApi?.let {
                    AdReportManager.instance.reportAdLoadStatus(AdReportManager.AdType.PREROLL, it, adId, null, null)
                }
            }
            AdEvent.AdEventType.FIRST_QUARTILE -> {
                adTagApi?.let {
                    AdReportManager.instance.reportKeyProgress(AdReportManager.AdType.PREROLL, it, adId, null, AdReportManager.KeyProgress.FIRST_QUARTER)
                }
            }
            AdEvent.AdEventType.MIDPOINT -> {
                adTagApi?.let {
                    AdReportManager.instance.reportKeyProgress(AdReportManager.AdType.PREROLL, it, adId, null, AdReportManager.KeyProgress.MIDPOINT)
                }
            }
            AdEvent.AdEventType.THIRD_QUARTILE -> {
                adTagApi?.let {
                    AdReportManager.instance.reportKeyProgress(AdReportManager.AdType.PREROLL, it, adId, null, AdReportManager.KeyProgress.THIRD_QUARTER)
                }
            }
            AdEvent.AdEventType.COMPLETED -> {
                adTagApi?.let {
                    AdReportManager.instance.reportKeyProgress(AdReportManager.AdType.PREROLL, it, adId, null, AdReportManager.KeyProgress.COMPLETE)
                }
            }
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                adStarted = false
                reportPrerollFinished()
            }
            else -> {}
        }
    }

    /**
     * Duration is the current time minus adStartTime, e.g. started at 1000 ms and finished at
     * 16000 ms gives 15000 ms. Nothing is reported without an ad tag or when the duration is not
     * positive.
     */
    fun reportPrerollFinished() {
        val watchDuration = System.currentTimeMillis() - adStartTime
        adTagApi?.let {
            if (watchDuration > 0) {
                AdReportManager.instance.reportAdFinished(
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
