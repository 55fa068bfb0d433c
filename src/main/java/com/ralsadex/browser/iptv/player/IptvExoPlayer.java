/*
 * Wraps an ExoPlayer that follows the owning lifecycle and forwards player events to view models.
 * On API 23 and below the player is built on resume and released on pause; above 23 it is built on
 * start and released on stop, so it lives on through a pause while the screen stays visible.
 * Releasing also drops both view model references, so they must be set again after the player is
 * rebuilt. Media transitions are mapped back to M3uBean entries through mediaBeanMap.
 */
package com.ralsadex.browser.iptv.player;

import unnamed.ContextProvider;
import android.content.Context;
import android.util.Log;

import com.google.android.exoplayer2.PlaybackException;
import com.ralsadex.browser.iptv.activity.viewmodel.PlayIptvViewModel;
import com.ralsadex.browser.model.data.M3uBean;

import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppGlobals;
import unnamed.StringUtils2;

public class IptvExoPlayer implements LifecycleObserver, Player.Listener {
    public ExoPlayer player;
    public PlayIptvViewModel stateViewModel;
    public PlayIptvViewModel mediaViewModel;
    /**
     * Links each queued MediaItem to its playlist bean; an item missing from the map makes
     * onMediaItemTransition pass null to the view model.
     */
    public final HashMap<MediaItem, M3uBean> mediaBeanMap = new HashMap<>();
    public final ArrayList<MediaItem> mediaItemList = new ArrayList<>();



    /**
     * 初始化播放器
     */
    public final void initializePlayer() {
        // Does nothing while a player exists, so the extra call from onResume on newer APIs adds
        // no second player.
        if (player == null) {
            // Prefers the top activity and falls back to the application context when none is
            // available.
            Context activity = ContextProvider.getTopActivity();
            if (activity == null) {
                activity = AppGlobals.getApplication().getApplicationContext();
            }
            AdaptiveTrackSelection.Factory selectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(activity, selectionFactory);

            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(activity);
            playerBuilder.setTrackSelector(trackSelector);

            player = playerBuilder.build();
            player.addListener(this);
            player.setPlayWhenReady(true);
            // 0 is Player.REPEAT_MODE_OFF, so playback stops at the end of the list.
            player.setRepeatMode(0);
            player.setShuffleModeEnabled(false);
            Log.d("IptvExoPlayer", "initializePlayer:IptvExoPlayer start initializing!");
        }
    }


    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        PlayIptvViewModel listener = this.mediaViewModel;
        if (listener != null) {
            listener.currentPlayMedia(this.mediaBeanMap.get(mediaItem));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (Build.VERSION.SDK_INT <= 23 && this.player != null) {
            this.stateViewModel = null;
            this.mediaViewModel = null;
            this.player.release();
            this.player = null;
        }
    }


    @Override
    public final void onPlaybackStateChanged(int state) {
        PlayIptvViewModel positionCallback = this.stateViewModel;
        if (positionCallback != null) {
            positionCallback.currentPlayState(state);
        }
        StringUtils2.logDebugInt(state, "onPlaybackStateChanged: *** ", "IptvExoPlayer");
    }


    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        PlayIptvViewModel positionCallback = this.stateViewModel;
        if (positionCallback != null) {
            // Error codes go through the same currentPlayState callback as playback states, so the
            // view model receives both kinds of value there.
            positionCallback.currentPlayState(playbackException.errorCode);
        }
        Log.e("IptvExoPlayer", "onPlayerError：" + playbackException.errorCode + " - " + playbackException.getMessage());
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        initializePlayer();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (Build.VERSION.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (Build.VERSION.SDK_INT <= 23) return;
        if (this.player != null) {
            this.stateViewModel = null;
            this.mediaViewModel = null;
            this.player.release();
            this.player = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }
}
