/*
 * Owns one ExoPlayer and its inflated PodcastPlayerView, creating them in initPlayer and tearing
 * both down in releasePlayer. As a lifecycle observer it rebuilds and releases them at different
 * points by API level: on API levels above M it builds on start and releases on stop, and on M and
 * below it builds on resume and releases on pause. Rebuilding always uses pendingActivity, which
 * must be set for the lifecycle callbacks to recreate the player. As the player's listener it
 * forwards playback states to the activity and handles errors; the other callbacks only log.
 */
package com.ralsadex.browser.portal.browse.player

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import com.ralsadex.browser.R
import com.ralsadex.browser.portal.browse.activity.PlayPodcastActivity
import unnamed.AppContext
import unnamed.ContextProvider
import unnamed.LogUtil
import unnamed.PlayerErrorTask
import unnamed.PositionCallback

class PodcastExoPlayer : LifecycleObserver, Player.Listener, PositionCallback {
    var player: ExoPlayer? = null
    var activity: PlayPodcastActivity? = null
    var playerView: PodcastPlayerView? = null
    var pendingActivity: PlayPodcastActivity? = null

    /**
     * Does nothing while a player exists, so repeated lifecycle calls cannot create a second
     * player or view.
     */
    fun initPlayer(activity: PlayPodcastActivity) {
        if (player == null) {
            // The top activity is preferred as the inflation context, with the application context
            // as fallback.
            val context: Context = ContextProvider.getTopActivity() ?: AppContext.getApplication().applicationContext
            playerView = LayoutInflater.from(context).inflate(
                R.layout.layout_podcast_player_view,
                null, false
            ) as PodcastPlayerView
            playerView?.setLifecycleOwner(activity)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            playerView?.layoutParams = layoutParams
            val renderersFactory = DefaultRenderersFactory(context.applicationContext)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            val built = ExoPlayer.Builder(context)
                .setRenderersFactory(renderersFactory)
                .setSeekForwardIncrementMs(30 * 1000L)
                .setSeekBackIncrementMs(15 * 1000L)
                .build()
            player = built
            this.activity = activity
            built.addListener(this)
            // Playback starts by itself as soon as the player has media and is prepared.
            player?.setPlayWhenReady(true)
            playerView?.player = player
            LogUtil.logDebug("PodcastExoPlayer initialize")
        }
    }


    /**
     * Detaches the view from its parent and unhooks the controller listener and player before the
     * player is released, so the view no longer references a released player. Each part is
     * null-checked, so a second call only logs.
     */
    fun releasePlayer() {
        if (playerView != null) {
            val baseMediaController = playerView?.parent
            if (baseMediaController is ViewGroup) {
                baseMediaController.removeView(playerView)
            }
            playerView?.controller?.setPodcastControllerListener(null)
            playerView?.player = null
            playerView = null
        }
        if (player != null) {
            activity = null
            player?.release()
            player = null
        }
        LogUtil.logDebug("PodcastExoPlayer releasePlayer")
    }


    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        LogUtil.logDebug("PodcastExoPlayer onDeviceVolumeChanged *** $volume")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        LogUtil.logDebug("PodcastExoPlayer onIsPlayingChanged *** $isPlaying")
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        player?.setPlayWhenReady(false)
        LogUtil.logDebug("PodcastExoPlayer paused.")
        // On M and below the player is also released on pause; onResume rebuilds it there.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        LogUtil.logDebug("PodcastExoPlayer onPlayWhenReadyChanged *** ${playWhenReady} $reason ")
    }

    override fun onPlaybackStateChanged(state: Int) {
        activity?.currentPlayState(state)
        LogUtil.logDebug("PodcastExoPlayer onPlaybackStateChanged: *** $state")
    }

    override fun onPlayerError(error: PlaybackException) {
        val errorCode = error.errorCode
        LogUtil.logDebug("PodcastExoPlayer onPlayerError:$errorCode - ${error.message}")
        // This error means playback fell behind the live window of a live stream, so it is
        // recovered in place instead of being reported.
        if (errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            // Seek to the default position of the current item, then prepare again
            player?.seekTo(player?.currentMediaItemIndex!!, C.TIME_UNSET)
            player?.prepare()
        } else {
            // Any other error is passed to the activity as state 44444 and to a PlayerErrorTask
            // posted on the view's thread.
            activity?.currentPlayState(44444)
            playerView?.post(PlayerErrorTask(error, 0))
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        LogUtil.logDebug("PodcastExoPlayer onPlayerErrorChanged *** $error")
    }

    override fun onRenderedFirstFrame() {
        LogUtil.logDebug("PodcastExoPlayer onRenderedFirstFrame ${System.currentTimeMillis()}")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // On M and below the player was released in onPause, so it is rebuilt here. On newer
        // levels this only happens when no player exists, and initPlayer ignores the call when one
        // does.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            pendingActivity?.let { initPlayer(it) }
        }
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        LogUtil.logDebug("PodcastExoPlayer onSkipSilenceEnabledChanged *** $skipSilenceEnabled")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            pendingActivity?.let { initPlayer(it) }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        LogUtil.logDebug("PodcastExoPlayer onSurfaceSizeChanged *** $width $height")
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        LogUtil.logDebug("PodcastExoPlayer onVideoSizeChanged ${videoSize.width} ${videoSize.height}")
    }

    override fun onVolumeChanged(volume: Float) {
        LogUtil.logDebug("PodcastExoPlayer onVolumeChanged *** $volume")
    }

}
