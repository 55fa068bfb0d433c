package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stands in for ExoPlayer's IMA extension (com.google.android.exoplayer:extension-ima, not served
 * on Maven Central): plays the one pre-roll ad of a VAST tag through the served IMA SDK inside the
 * ExoPlayer that plays the content. IMA fetches the tag and drives the ad; this loader hands IMA's
 * media file to the player as ad group 0, tells IMA about playback (play, progress, end, error)
 * and passes IMA's events and errors to the listeners set on the builder. Only the builder
 * members the app calls are here.
 */
public final class ImaAdsLoader implements AdsLoader, Player.Listener {

    /** Builds the loader with the app's timeouts, UI elements and listeners. */
    public static final class Builder {
        private final Context context;
        private int vastLoadTimeoutMs = -1;
        private int mediaLoadTimeoutMs = -1;
        private boolean focusSkipButtonWhenAvailable;
        private Set<UiElement> adUiElements;
        private AdErrorEvent.AdErrorListener adErrorListener;
        private AdEvent.AdEventListener adEventListener;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setVastLoadTimeoutMs(int ms) {
            vastLoadTimeoutMs = ms;
            return this;
        }

        public Builder setMediaLoadTimeoutMs(int ms) {
            mediaLoadTimeoutMs = ms;
            return this;
        }

        public Builder setFocusSkipButtonWhenAvailable(boolean focus) {
            focusSkipButtonWhenAvailable = focus;
            return this;
        }

        public Builder setAdUiElements(Set<UiElement> elements) {
            adUiElements = elements;
            return this;
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            adErrorListener = listener;
            return this;
        }

        public Builder setAdEventListener(AdEvent.AdEventListener listener) {
            adEventListener = listener;
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(this);
        }
    }

    private final Builder settings;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VideoAdPlayer.VideoAdPlayerCallback> callbacks = new ArrayList<>();
    private Player player;
    private EventListener eventListener;
    private AdPlaybackState state;
    private com.google.ads.interactivemedia.v3.api.AdsLoader imaLoader;
    private AdsManager adsManager;
    private AdMediaInfo currentAd;
    private boolean playingAd;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (currentAd != null && player != null && player.isPlayingAd()) {
                VideoProgressUpdate update = new VideoProgressUpdate(player.getCurrentPosition(), player.getDuration());
                for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
                    callback.onAdProgress(currentAd, update);
                }
            }
            handler.postDelayed(this, 200);
        }
    };

    private ImaAdsLoader(Builder settings) {
        this.settings = settings;
    }

    @Override
    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(this);
        }
        this.player = player;
        if (player != null) {
            player.addListener(this);
        }
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        setPlayer(null);
        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }
        if (imaLoader != null) {
            imaLoader.release();
            imaLoader = null;
        }
    }

    /**
     * The types are ignored here, unlike ExoPlayer's IMA loader, which keeps them as the MIME
     * types IMA may choose ad media from.
     */
    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        // Every tag gets this one pre-roll group here, whereas ExoPlayer's IMA loader builds the
        // ad groups from IMA's cue points, so mid-rolls and post-rolls are not played.
        this.eventListener = eventListener;
        // One pre-roll group whose ad count is known once IMA loads the media file.
        state = new AdPlaybackState(adsId, 0);
        eventListener.onAdPlaybackState(state);
        ImaSdkFactory factory = ImaSdkFactory.getInstance();
        // The overlay views the AdViewProvider lists are not registered with IMA as friendly
        // obstructions here, as ExoPlayer's IMA loader registers them.
        AdDisplayContainer container = ImaSdkFactory.createAdDisplayContainer(adViewProvider.getAdViewGroup(), videoAdPlayer);
        imaLoader = factory.createAdsLoader(settings.context, factory.createImaSdkSettings(), container);
        imaLoader.addAdErrorListener(this::onAdError);
        imaLoader.addAdsLoadedListener(loaded -> {
            adsManager = loaded.getAdsManager();
            adsManager.addAdErrorListener(this::onAdError);
            adsManager.addAdEventListener(event -> {
                if (event.getType() == AdEvent.AdEventType.LOADED) {
                    adsManager.start();
                }
                if (settings.adEventListener != null) {
                    settings.adEventListener.onAdEvent(event);
                }
            });
            AdsRenderingSettings rendering = factory.createAdsRenderingSettings();
            if (settings.mediaLoadTimeoutMs > 0) {
                rendering.setLoadVideoTimeout(settings.mediaLoadTimeoutMs);
            }
            rendering.setFocusSkipButtonWhenAvailable(settings.focusSkipButtonWhenAvailable);
            if (settings.adUiElements != null) {
                rendering.setUiElements(settings.adUiElements);
            }
            adsManager.init(rendering);
        });
        AdsRequest request = factory.createAdsRequest();
        request.setAdTagUrl(adTagDataSpec.uri.toString());
        if (settings.vastLoadTimeoutMs > 0) {
            request.setVastLoadTimeout(settings.vastLoadTimeoutMs);
        }
        // Content progress is always reported as not ready here, while ExoPlayer's IMA loader
        // reports the content's position and duration.
        request.setContentProgressProvider(() -> VideoProgressUpdate.VIDEO_TIME_NOT_READY);
        imaLoader.requestAds(request);
    }

    /** A failed tag or ad skips the pre-roll, so the content plays; the app's listener hears it. */
    private void onAdError(AdErrorEvent error) {
        if (state != null && eventListener != null) {
            state = state.withSkippedAdGroup(0);
            eventListener.onAdPlaybackState(state);
        }
        if (settings.adErrorListener != null) {
            settings.adErrorListener.onAdError(error);
        }
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        handler.removeCallbacks(progress);
        this.eventListener = null;
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
        if (currentAd != null) {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
                callback.onLoaded(currentAd);
            }
        }
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {
        if (state != null && eventListener != null) {
            state = state.withAdLoadError(adGroupIndex, adIndexInAdGroup);
            eventListener.onAdPlaybackState(state);
        }
        if (currentAd != null) {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
                callback.onError(currentAd);
            }
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (currentAd == null || player == null || !player.isPlayingAd()) {
            return;
        }
        for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
            if (isPlaying && !playingAd) {
                callback.onPlay(currentAd);
            } else if (isPlaying) {
                callback.onResume(currentAd);
            } else {
                callback.onPause(currentAd);
            }
        }
        playingAd = playingAd || isPlaying;
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Leaving the ad for the content: the ad has ended.
        if (currentAd != null && oldPosition.adGroupIndex != C.INDEX_UNSET && newPosition.adGroupIndex == C.INDEX_UNSET) {
            AdMediaInfo ended = currentAd;
            currentAd = null;
            playingAd = false;
            handler.removeCallbacks(progress);
            if (state != null && eventListener != null) {
                state = state.withPlayedAd(0, 0);
                eventListener.onAdPlaybackState(state);
            }
            for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
                callback.onEnded(ended);
            }
        }
    }

    private final VideoAdPlayer videoAdPlayer = new VideoAdPlayer() {
        @Override
        public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
            currentAd = adMediaInfo;
            if (state != null && eventListener != null) {
                // Each pod is cut to one ad at group 0, index 0, while ExoPlayer's IMA loader
                // sizes the group from the pod's ad count and places each ad by its position in
                // the pod.
                state = state.withAdCount(0, 1).withAvailableAdUri(0, 0, Uri.parse(adMediaInfo.getUrl()));
                eventListener.onAdPlaybackState(state);
            }
        }

        @Override
        public void playAd(AdMediaInfo adMediaInfo) {
            handler.removeCallbacks(progress);
            handler.post(progress);
        }

        @Override
        public void pauseAd(AdMediaInfo adMediaInfo) {
        }

        @Override
        public void stopAd(AdMediaInfo adMediaInfo) {
            handler.removeCallbacks(progress);
        }

        @Override
        public void release() {
        }

        @Override
        public void addCallback(VideoAdPlayerCallback callback) {
            callbacks.add(callback);
        }

        @Override
        public void removeCallback(VideoAdPlayerCallback callback) {
            callbacks.remove(callback);
        }

        @Override
        public VideoProgressUpdate getAdProgress() {
            if (player == null || !player.isPlayingAd()) {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
            return new VideoProgressUpdate(player.getCurrentPosition(), player.getDuration());
        }

        @Override
        public int getVolume() {
            return player == null ? 0 : Math.round(player.getVolume() * 100);
        }
    };
}
