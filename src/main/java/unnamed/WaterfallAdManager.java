/*
 * Plays one ad at a time through a muted ExoPlayer driven by the IMA ads loader, shows it in an
 * inflated player view, and reports its progress to AdReportManager. initializePlayer must run
 * before prepare has any effect on playback, and releasePlayer tears everything down so
 * initializePlayer can build afresh. Every report needs adVastTag to be set. startTime, set on
 * STARTED, gives the watched duration. After an ad error, all ads completing or a player error,
 * handler gets message 4097 posted 15 seconds later. The view is shown once playback or the first
 * frame starts and hidden on end, error or completion.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.pelrevio.ad.manager.AdReportManager;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.common.collect.ImmutableSet;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.api.AdVastTagApi;
import com.ralsadex.browser.model.api.LiveStreamVasTagtApi;
import com.ralsadex.browser.portal.home.ima.ImaPlayerView;

public final class WaterfallAdManager implements Player.Listener, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {
    public ExoPlayer player;
    public ImaPlayerView playerView;
    public ImaAdsLoader adsLoader;
    /**
     * Wall-clock milliseconds when the current ad STARTED. It is reset to 0 on LOADED, and
     * onPlayerError reports a finish only while it is positive.
     */
    public long startTime;
    /**
     * Assigned outside this class. When null, no 4097 message is cleared or scheduled.
     */
    public Handler handler;
    /**
     * Never assigned in this class, so callers must set it. While it is null, every report call
     * here is skipped.
     */
    public AdVastTagApi adVastTag;
    /**
     * Set by prepare from the VAST tag, even when it is empty, and passed along with every report.
     */
    public String adsUrl;

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        Log.d("WaterfallAdManager", "onSurfaceSizeChanged *** " + width + " " + height);
    }

    /**
     * Copies each field one to one. A null input returns an empty AdVastTagApi rather than null,
     * so callers can use the result without a check.
     */
    public static AdVastTagApi toAdVastTag(LiveStreamVasTagtApi info) {
        AdVastTagApi tag = new AdVastTagApi();
        if (info != null) {
            tag.setApplication(info.getApplication());
            tag.setMediaCp(info.getMediaCp());
            tag.setArea(info.getArea());
            tag.setPosition(info.getPosition());
            tag.setAppName(info.getAppName());
            tag.setAppPackage(info.getAppPackage());
            tag.setPlayerHeight(info.getPlayerHeight());
            tag.setPlayerWidth(info.getPlayerWidth());
            tag.setDevice(info.getDevice());
            tag.setContentTitle(info.getContentTitle());
            tag.setAppDomain(info.getAppDomain());
            tag.setAppCat(info.getAppCat());
            tag.setAppVersion(info.getAppVersion());
            tag.setPolicyLink(info.getPolicyLink());
            tag.setAppStoreUrl(info.getAppStoreUrl());
            tag.setUserAgent(info.getUserAgent());
            tag.setDnt(info.getDnt());
            tag.setPodDuration(info.getPodDuration());
            tag.setMinAdDuration(info.getMinAdDuration());
            tag.setMaxAdDuration(info.getMaxAdDuration());
            tag.setContentCat(info.getContentCat());
            tag.setUsPrivacy(info.getUsPrivacy());
            tag.setGdpr(info.getGdpr());
            tag.setSsaiEnabled(info.getSsaiEnabled());
            tag.setVpi(info.getVpi());
            tag.setPodSize(info.getPodSize());
            tag.setCb(info.getCb());
            tag.setSkip(info.getSkip());
            tag.setDeviceMake(info.getDeviceMake());
            tag.setDeviceModel(info.getDeviceModel());
            tag.setContentChannel(info.getContentChannel());
            tag.setContentLanguage(info.getContentLanguage());
            tag.setDeviceLanguage(info.getDeviceLanguage());
            tag.setLiveStream(info.getLiveStream());
            tag.setPreferredLanguage(info.getPreferredLanguage());
            tag.setDid(info.getDid());
            tag.setChannel(info.getChannel());
            tag.setTuid(info.getTuid());
            tag.setDevice_partner(info.getDevice_partner());
            tag.setGdprConsent(info.getGdprConsent());
        }
        return tag;
    }

    public final void initializePlayer() {
        if (this.handler != null) {
            // Cancels any pending 4097 message on every call, even when a player already exists.
            this.handler.removeMessages(4097);
        }
        // Builds the loader, view and player only once; later calls leave the existing ones
        // untouched.
        if (this.player == null) {
            // Prefers the top activity as the context for inflating the view and building the
            // player, falling back to the application context holder.
            Context context = ContextProvider.getTopActivity();
            if (context == null) {
                context = AppContextHolder.getContext();
            }
            Context baseContext = context.getApplicationContext();
            // Waits up to 15 seconds for both the VAST response and the ad media, focuses the skip
            // button when available, and shows only the countdown and attribution UI. This object
            // receives the ad errors and events.
            this.adsLoader = new ImaAdsLoader.Builder(baseContext).setVastLoadTimeoutMs(15000).setMediaLoadTimeoutMs(15000)
                    .setFocusSkipButtonWhenAvailable(true).setAdUiElements(ImmutableSet.of(UiElement.COUNTDOWN, UiElement.AD_ATTRIBUTION))
                    .setAdErrorListener(this).setAdEventListener(this).build();
            // Inflated with no parent, so the layout params are set explicitly on the next lines
            // before the view is added anywhere.
            this.playerView = (ImaPlayerView) LayoutInflater.from(context).inflate(R.layout.layout_exo_player_view, null, false);
            RelativeLayout.LayoutParams playerViewParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            this.playerView.setLayoutParams(playerViewParams);
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(context);
            // The provider returns this same adsLoader for any ads configuration, so the loader
            // must be built before the source factory is used.
            mediaSourceFactory.setLocalAdInsertionComponents(adsConfiguration -> this.adsLoader, this.playerView);
            this.player = new ExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory).build();
            this.player.addListener(this);
            this.player.setVolume(0.0f);
            // The loader is given the player before any prepare call, which it needs in order to
            // insert ads into playback.
            this.adsLoader.setPlayer(this.player);
            this.playerView.setPlayer(this.player);
            // Play-when-ready is on, so a later prepare starts playback as soon as media is
            // buffered.
            this.player.setPlayWhenReady(true);
            Log.d("WaterfallAdManager", "IMA initializePlayer!");
        }
    }

    /**
     * A view still VISIBLE means the ad was cut short, so its watched time is reported before
     * teardown.
     */
    public final void releasePlayer() {
        ImaPlayerView view = this.playerView;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            reportAdFinished2();
        }
        // Detaches the player from the loader before releasing the loader.
        if (this.adsLoader != null) {
            this.adsLoader.setPlayer(null);
            this.adsLoader.release();
            this.adsLoader = null;
        }
        if (this.player != null) {
            this.player.stop();
            this.player.removeListener(this);
            this.player.release();
            this.player = null;
            // The view is detached and cleared only inside this branch, that is, only when a
            // player existed.
            if (this.playerView != null) {
                ViewParent parent = this.playerView.getParent();
                // The parent is cast to ViewGroup; a null parent simply skips the removal.
                ViewGroup parentView = (ViewGroup) parent;
                if (parentView != null) {
                    parentView.removeView(this.playerView);
                }
                this.playerView.setPlayer(null);
                // Empties the ad overlay container so no ad UI from this session remains in the
                // view.
                if (this.playerView.getAdViewGroup() != null) {
                    this.playerView.getAdViewGroup().removeAllViews();
                }
                this.playerView = null;
            }
        }
        Log.d("WaterfallAdManager", "IMA releasePlayer!");
    }

    public final void reportAdFinished2() {
        // Watched time is now minus the start. For example, a start at 1000 and a call at 16000
        // report 15000 ms; a zero or negative difference sends nothing.
        long duration = System.currentTimeMillis() - startTime;
        if (adVastTag != null && duration > 0) {
            AdReportManager.Companion.getInstance()
                    .reportAdFinished(
                            AdReportManager.AdType.HOME,
                            adVastTag,
                            adsUrl,
                            null,
                            duration
                    );
        }
    }

    public final void prepare(LiveStreamVasTagtApi.VastTag vastTag) {
        // Stored before the emptiness check, so an empty URL replaces the previous one even though
        // nothing is prepared.
        this.adsUrl = vastTag.adsUrl;
        if (TextUtils.isEmpty(this.adsUrl)) {
            Log.d("WaterfallAdManager", "prepare vastAdTag was empty!");
            return;
        }

        Uri fallbackUri;
        Uri adaptiveMediaSource;

        MediaItem.AdsConfiguration fallbackKey = null;
        // Type 1 treats the URL as an IMA ad tag attached to a bundled placeholder content item,
        // so the ad plays through the ads loader.
        if (vastTag.adType == 1) {
            adaptiveMediaSource = Uri.parse(vastTag.adsUrl);
            fallbackUri = RawResourceDataSource.buildRawResourceUri(R.raw.placeholder);
            fallbackKey = new MediaItem.AdsConfiguration.Builder(adaptiveMediaSource).build();
        } else if (vastTag.adType == 2) {
            Uri adUri = vastTag.adsUrl == null ? null : Uri.parse(vastTag.adsUrl);
            adaptiveMediaSource = null;
            fallbackUri = adUri;
        } else {
            adaptiveMediaSource = null;
            fallbackUri = null;
        }

        // Without a player, only adsUrl changes and the log line is written.
        if (player != null) {
            MediaItem.Builder mediaItem = new MediaItem.Builder();
            if (fallbackUri != null) {
                mediaItem.setUri(fallbackUri).setAdsConfiguration(fallbackKey);
            }

            // The builder's live configuration is all unset, so no live offset or speed is forced.
            this.player.setMediaItem(mediaItem.build());
            this.player.prepare();
        }

        StringBuilder str = new StringBuilder().append("prepare AdMediaItem **** ");
        StringUtils2.logDebugBuilder(vastTag.adType, "WaterfallAdManager", str);
    }

    /**
     * Removes the view from its parent but keeps the reference and the attached player, so the
     * caller can add it to another container. It returns null before initializePlayer or after
     * releasePlayer.
     */
    public final ImaPlayerView detachPlayerView() {
        if (this.playerView == null) {
            return null;
        }
        ViewParent parent = this.playerView.getParent();
        ViewGroup container = (ViewGroup) parent;
        if (container != null) {
            container.removeView(this.playerView);
        }
        return this.playerView;
    }

    @Override
    public final void onAdError(AdErrorEvent error) {
        Log.e("WaterfallAdManager", "onAdError: *** " + error.getError().getMessage());
        // Stops playback and hides the view so a failed ad leaves nothing on screen.
        if (this.player != null) {
            this.player.stop();
        }
        if (this.playerView != null) {
            this.playerView.setVisibility(View.GONE);
        }
        if (this.handler != null) {
            // Clearing before posting keeps one pending message. Two errors 5 seconds apart yield
            // a single 4097 message, 15 seconds after the second.
            this.handler.removeMessages(4097);
            this.handler.sendEmptyMessageDelayed(4097, 15000L);
        }
        if (adVastTag != null) {
            // The report carries the IMA error code's enum name.
            AdReportManager.Companion.getInstance()
                    .reportSdkException(
                            AdReportManager.AdType.HOME,
                            adVastTag,
                            adsUrl,
                            error.getError().getErrorCode().name()
                    );
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
    public final void onAdEvent(AdEvent event) {
        StringBuilder str;
        AdEvent.AdEventType type;
        type = event.getType();
        if (type == AdEvent.AdEventType.LOADED) {
            // A newly loaded ad has not started yet, so no start time applies to it.
            startTime = 0;
            return;
        }
        if (type == AdEvent.AdEventType.STARTED) {
            // Marks the start time used later by reportAdFinished2 and onPlayerError, and reports
            // the load status for this ad.
            startTime = System.currentTimeMillis();
            if (adVastTag != null) {
                AdReportManager.Companion.getInstance()
                        .reportAdLoadStatus(
                                AdReportManager.AdType.HOME,
                                adVastTag,
                                adsUrl,
                                null,
                                null
                        );
            }
            return;
        }
        // The quartile events each map to one KeyProgress value. COMPLETED reports progress only;
        // the watched duration is sent on ALL_ADS_COMPLETED.
        if (type == AdEvent.AdEventType.FIRST_QUARTILE) {
            if (adVastTag != null) {
                AdReportManager.Companion.getInstance()
                        .reportKeyProgress(
                                AdReportManager.AdType.HOME,
                                adVastTag,
                                adsUrl,
                                null,
                                AdReportManager.KeyProgress.FIRST_QUARTER
                        );
            }
            return;
        }
        if (type == AdEvent.AdEventType.MIDPOINT) {
            if (adVastTag != null) {
                AdReportManager.Companion.getInstance()
                        .reportKeyProgress(
                                AdReportManager.AdType.HOME,
                                adVastTag,
                                adsUrl,
                                null,
                                AdReportManager.KeyProgress.MIDPOINT
                        );
            }
            return;
        }
        if (type == AdEvent.AdEventType.THIRD_QUARTILE) {
            if (adVastTag != null) {
                AdReportManager.Companion.getInstance()
                        .reportKeyProgress(
                                AdReportManager.AdType.HOME,
                                adVastTag,
                                adsUrl,
                                null,
                                AdReportManager.KeyProgress.THIRD_QUARTER
                        );
            }
            return;
        }
        if (type == AdEvent.AdEventType.COMPLETED) {
            if (adVastTag != null) {
                AdReportManager.Companion.getInstance()
                        .reportKeyProgress(
                                AdReportManager.AdType.HOME,
                                adVastTag,
                                adsUrl,
                                null,
                                AdReportManager.KeyProgress.COMPLETE
                        );
            }
            return;
        }
        // Reports the time since the last STARTED, hides the view and posts the 4097 message 15
        // seconds later. Event types not matched above are ignored.
        if (type == AdEvent.AdEventType.ALL_ADS_COMPLETED) {
            str = new StringBuilder().append("AdEvent: *** ");
            Log.d("WaterfallAdManager", str.append(event.getType().name()).toString());
            reportAdFinished2();
            if (playerView != null) {
                playerView.setVisibility(View.GONE);
            }
            if (handler != null) {
                handler.removeMessages(4097);
                handler.sendEmptyMessageDelayed(4097, 15000L);
            }
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        Log.d("WaterfallAdManager", "onIsPlayingChanged: " + isPlaying);
        // The view appears only once playback actually runs.
        if (isPlaying && playerView != null) {
            playerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        StringUtils2.logDebugInt(state, "onPlaybackStateChanged: ", "WaterfallAdManager");
        // State 4 is ExoPlayer's Player.STATE_ENDED, so the view is hidden when playback finishes.
        if (state == 4 && playerView != null) {
            playerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Log.d("WaterfallAdManager", "onPlayerError: " + error.errorCode + " message: " + error.getMessage());
        if (playerView != null) {
            playerView.setVisibility(View.GONE);
        }
        // A positive startTime means an ad had started, so its partial watch time is reported;
        // after LOADED it is 0 and nothing is sent.
        if (startTime > 0) {
            reportAdFinished2();
        }
        if (handler != null) {
            handler.removeMessages(4097);
            handler.sendEmptyMessageDelayed(4097, 15000L);
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        if (playerView != null) {
            playerView.setVisibility(View.VISIBLE);
        }
    }
}
