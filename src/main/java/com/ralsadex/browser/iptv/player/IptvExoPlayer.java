package com.ralsadex.browser.iptv.player;

import unnamed.ContextProvider;
import android.content.Context;
import android.util.Log;

import com.google.android.exoplayer2.PlaybackException;
import com.ralsadex.browser.iptv.activity.viewmodel.PlayIptvViewModel;
import com.ralsadex.browser.model.data.M3uBean;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DefaultTrackSelector;
import unnamed.ExoPlayerImpl;
import unnamed.AppGlobals;
import unnamed.BuildInfo;
import unnamed.LifecycleEvent;
import unnamed.LifecycleObserver;
import unnamed.MediaItem;
import unnamed.OnEventAnnotation;
import unnamed.PlayerBuilder;
import unnamed.PositionCallback;
import unnamed.StringUtils2;
import unnamed.TrackSelectionFactory;

/**
 * Owns one player that follows the host lifecycle. On SDK above 23 it is created on start and
 * released on stop; on 23 and below it is created on resume and released on pause.
 */
public class IptvExoPlayer implements LifecycleObserver, PositionCallback {
    public ExoPlayerImpl player;
    public PlayIptvViewModel stateViewModel;
    public PlayIptvViewModel mediaViewModel;
    public final HashMap<MediaItem, M3uBean> mediaBeanMap = new HashMap<>();
    public final ArrayList<MediaItem> playlist = new ArrayList<>();



    /**
     * 初始化播放器
     */
    public final void initializePlayer() {
        // Guarded so that repeated calls from onStart and onResume build only one player.
        if (player == null) {
            Context activity = ContextProvider.getTopActivity();
            if (activity == null) {
                // Falls back to the application context when no current context is available.
                activity = AppGlobals.getApplication().getApplicationContext();
            }
            TrackSelectionFactory selectionFactory = new TrackSelectionFactory(0);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(selectionFactory);

            PlayerBuilder playerBuilder = new PlayerBuilder(activity);
            playerBuilder.setTrackSelector(trackSelector);

            player = playerBuilder.build();
            // Without this registration the transition, state and error callbacks below never
            // fire.
            player.listeners.add(this);
            player.setPlayWhenReady(true);
            player.setRepeatMode(0);
            player.setShuffleModeEnabled(false);
            Log.d("IptvExoPlayer", "initializePlayer:IptvExoPlayer start initializing!");
        }
    }


    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        PlayIptvViewModel listener = this.mediaViewModel;
        if (listener != null) {
            // Items missing from mediaBeanMap are reported as null.
            listener.currentPlayMedia(this.mediaBeanMap.get(mediaItem));
        }
    }

    @OnEventAnnotation(LifecycleEvent.ON_PAUSE)
    public void onPause() {
        if (BuildInfo.sdkInt <= 23 && this.player != null) {
            // Releasing also drops both view models, so they must be set again after the player is
            // rebuilt.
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
            // Error codes go through the same callback as playback states.
            positionCallback.currentPlayState(playbackException.errorCode);
        }
        Log.e("IptvExoPlayer", "onPlayerError：" + playbackException.errorCode + " - " + playbackException.getMessage());
    }


    @OnEventAnnotation(LifecycleEvent.ON_RESUME)
    public void onResume() {
        // On newer SDKs the player already exists from onStart, so this does nothing.
        initializePlayer();
    }

    @OnEventAnnotation(LifecycleEvent.ON_START)
    public void onStart() {
        if (BuildInfo.sdkInt > 23) {
            initializePlayer();
        }
    }

    @OnEventAnnotation(LifecycleEvent.ON_STOP)
    public void onStop() {
        if (BuildInfo.sdkInt <= 23) return;
        if (this.player != null) {
            this.stateViewModel = null;
            this.mediaViewModel = null;
            this.player.release();
            this.player = null;
        }
    }

    @OnEventAnnotation(LifecycleEvent.ON_DESTROY)
    public void onDestroy() {
    }
}
