/*
 * Builds a player control overlay on a FrameLayout. The constructor inflates a layout, finds each
 * control by id, and sends their clicks, focus changes and keys to one PlayerEventListener; it
 * also builds a settings popup with speed and audio rows. setPlayer attaches that listener to the
 * player and calls updateAll, which refreshes the buttons, track lists, speed label and timeline.
 * updateProgress then reposts itself while the view is visible and attached. setLifecycleOwner
 * must create the recommendation adapters before addPlayerRecommendData and addJavRecommendData
 * fill them. Most player calls cast to ExoPlayer, so the player set must be one.
 */
package com.ralsadex.browser.portal.browse.player;

import unnamed.Logger2;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrevio.ad.PelreVioAdManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.web.JavRecBean;
import com.ralsadex.browser.model.data.web.JavVideoRecommendBean;
import com.ralsadex.browser.model.data.web.RecommendPlayerBean;
import com.ralsadex.common.manager.PlayerRecommendLayoutManager;
import com.ralsadex.common.manager.TvLinearLayoutManager;
import com.ralsadex.ff.component.utils.common.ColorUtils;
import com.ralsadex.ff.component.utils.common.LanguageUtils;
import com.ralsadex.ff.component.utils.common.LogUtils;
import com.ralsadex.ff.component.utils.common.ResourceUtils;
import com.ralsadex.ff.component.utils.common.StringUtils;
import com.ralsadex.ff.component.utils.common.Utils;
import com.ralsadex.uicompat.TCLTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;


import unnamed.ConfigManager;
import unnamed.FirebaseAnalyticsHelper;
import unnamed.PlayType;
import unnamed.UrlUtils;
import unnamed.VisibilityManager;
import unnamed.RecommendItemListener;
import unnamed.PostAction;
import unnamed.PositionCallback;
import unnamed.ResolutionCallback;
import unnamed.PlaybackControlListener2;
import unnamed.VideoListAdapter;
import unnamed.PlayerRecommendAdapter;
import unnamed.DeviceUtils;
import unnamed.PlayerEventListener;
import unnamed.RecommendHeightAction;
import unnamed.TrackSelectionAdapter;
import unnamed.FullScreenModeListener;
import unnamed.SpeedAdapter;
import unnamed.JavRecommendAdapter;
import unnamed.AccessibilityState;
import unnamed.PlayerRecommendCallback;
import unnamed.ProgressUpdateListener;
import unnamed.SettingsAdapter;

/**
 * Playback controls for web video, with playback speed, track and resolution buttons and
 * lists of recommended videos.
 */
@SuppressWarnings("ALL")
public class WebStyledPlayerControlView extends FrameLayout {

    static {
        // Adds this module name to the library's registered modules list; being in a static block,
        // it runs once, when the class is first loaded, not once per view.
        ExoPlayerLibraryInfo.registerModule("goog.exo.ui");
    }

    /**
     * Static, so every instance shares it. setPlaybackSpeed stores the chosen speed here and
     * copies the speedMemoryDomain of that moment into savedSpeedDomain. getSavedSpeed returns the
     * speed only while speedMemoryDomain still equals that copy. A value of 0 means no speed was
     * saved.
     */
    public static float savedSpeed = 0f;
    public static String savedSpeedDomain = null;
    public static String speedMemoryDomain = null; // Memory domain for playback speed

    /** What a recommended video's menu asks of the player screen (PlayerRecommendCallback). */
    public static final int KEY_DIALOG_COMPLAINT = 1;
    public static final int KEY_DIALOG_REMOVE = 2;

    /**
     * Never assigned in this class. hideImmediately reads it into a local and checks it for null
     * before asking whether it is showing.
     */
    public PopupWindow playlistPopupWindow;
    /** The videos of the page being played and the one selected, for the play list popup. */
    public final VideoListAdapter playlistData = new VideoListAdapter(this);
    public RecyclerView recommendListView;
    public Player player;
    public TCLTextView subscribeButton;
    /**
     * Set in onAttachedToWindow and cleared in onDetachedFromWindow. The update methods and
     * updateProgress return early while it is false, so a detached view neither redraws nor
     * reschedules progress refreshes.
     */
    public boolean attachedToWindow;
    public PlaybackControlListener2 playPauseListener;
    public boolean showMultiWindowTimeBar;
    public boolean isMultiWindow;
    public PositionCallback currentPositionCallback;
    public ResolutionCallback currentResolutionCallback;
    /**
     * While true, updateProgress stops rewriting the position text but still moves the time bar's
     * position and buffered position.
     */
    public boolean isScrubbing;
    /**
     * updateTimeline stores milliseconds here, converted with usToMs, and updateProgress adds it
     * to the player's content position, which is also in milliseconds. It holds the summed length
     * of the windows before the current one in multi-window mode, and 0 otherwise.
     */
    public long positionOffsetUs;
    public PlayerRecommendCallback playerRecommendCallback;
    public PlayerRecommendLayoutManager recommendLayoutManager;
    public boolean allowDefaultSubtitle = false;
    public PlayType playType = PlayType.VOD;

    /**
     * Each flag is set when its list receives data. The height from setHeight is posted only when
     * the add method that runs finds the other flag already true.
     */
    public boolean recommendDataLoaded = false, javRecommendDataLoaded = false;
    public PlayerRecommendAdapter recommendAdapter = null;
    public JavRecommendAdapter javRecommendAdapter = null;
    public boolean playNetflix = false; // Hides playlist, bookmark and recommendations when true
    public boolean recommendHidden = false;
    /**
     * Default hide delay. The constructor may replace it with the show_timeout attribute, and
     * setShowTimeoutMs restarts the hide timer when auto-hide applies.
     */
    public int showTimeoutMs = 5000;
    /**
     * 0 turns the repeat toggle off. setRepeatToggleModes compares this value with the player's
     * repeat mode values 1 and 2 to pull the mode into the allowed set.
     */
    public int repeatToggleModes = 0;
    /**
     * Lower bound for the progress refresh delay in updateProgress. setTimeBarMinUpdateInterval
     * keeps it within 16 to 1000 ms.
     */
    public int timeBarMinUpdateIntervalMs = 200;

    /**
     * A single object receives button clicks, focus changes and key events, the time bar's events,
     * the settings popup's dismissal, and the player's events once setPlayer registers it.
     */
    public final PlayerEventListener componentListener;
    public final CopyOnWriteArrayList listeners;
    public final Timeline.Period period;
    public final Timeline.Window timeline;
    public final StringBuilder formatBuilder;
    public final Formatter formatter;
    /**
     * Both arrays start at length 0 and grow by doubling in updateTimeline. They can therefore be
     * longer than the count handed to the time bar; entries past that count are left over from
     * earlier passes.
     */
    public long[] adGroupTimesMs;
    public boolean[] playedAdGroups;
    /**
     * Created empty and final, so updateTimeline appends nothing from them after the player's own
     * ad markers.
     */
    public final long[] extraAdGroupTimesMs;
    public final boolean[] extraPlayedAdGroups;
    /**
     * Bound to updateProgress once, so the same Runnable instance can be removed with
     * removeCallbacks before each repost and on detach.
     */
    public final Runnable updateProgressAction;
    public final View controllerRoot;
    public final LinearLayout playerRecommendLayout;
    public final LinearLayout javRecommendLayout;
    public final RecyclerView recommendRecyclerView;
    public final RecyclerView javRecommendRecyclerView;
    public final ImageView websiteIcon;
    public final ImageView javWebsiteIcon;
    public final ImageView playlistButton;
    public ImageView bookMarkButton;
    public final TextView durationView;
    public final TextView positionView;
    public final ImageView subtitleButton;
    public final LinearLayout progressLayout;
    public final TextView liveBadge;
    public final ImageView fullscreenButton;
    public final ImageView minimalFullscreenButton;
    public final View settingsButton;
    public final Button playbackSpeedButton;
    public final Button playbackResolutionButton;
    public final View audioTrackButton;
    public final DefaultTimeBar timeBar;
    public final View playPauseButton;
    public final View prevButton;
    public final View nextButton;
    public final TextView rewWithAmountView;
    public final View rewButton;
    public final TextView ffwdWithAmountView;
    public final View ffwdButton;
    public final ImageView repeatToggleButton;
    public final ImageView shuffleButton;
    public final Resources resources;
    /**
     * Alpha values applied by setViewEnabled. They are read from integer percentage resources and
     * divided by 100, so for example 40 becomes 0.4.
     */
    public final float enabledAlpha;
    public final float disabledAlpha;
    public final View vrButton;
    public final VisibilityManager visibilityManager;
    public final SettingsAdapter settingsAdapter;
    /**
     * Gap in pixels kept between the settings popup and this view's edges. It is used both for the
     * popup's size limits and for its position offsets.
     */
    public final int settingsOffset;
    public final RecyclerView settingsListView;
    public final TextView settingsTitleView;
    public final PopupWindow settingsPopupWindow;
    /**
     * True except during showSettingsPopup's own dismiss call, which runs with it set to false.
     */
    public boolean ignoreDismiss;
    public final DefaultTrackNameProvider trackNameProvider;
    public final String ccEnabledDescription;
    public final String ccDisabledDescription;
    public final PlayerEventListener timeBarListener;
    /**
     * updateTrackLists fills secondaryTrackAdapter with text tracks and subtitleTrackAdapter with
     * audio tracks. The subtitle button's visibility follows the item count of
     * secondaryTrackAdapter, both there and in showControls.
     */
    public final TrackSelectionAdapter secondaryTrackAdapter;
    public final TrackSelectionAdapter subtitleTrackAdapter;
    public final SpeedAdapter speedAdapter;
    public final Drawable repeatOffIcon;
    public final Drawable repeatOneIcon;
    public final Drawable repeatAllIcon;
    public final Drawable shuffleOnIcon;
    public final Drawable shuffleOffIcon;
    public final String repeatOffDescription;
    public final String repeatOneDescription;
    public final String repeatAllDescription;
    public final String shuffleOnDescription;
    public final String shuffleOffDescription;

    /**
     * Called to process media key events. Any {@link KeyEvent} can be passed but only media key
     * events will be handled.
     *
     * @param event A key event.
     * @return Whether the key event was handled.
     */
    public final boolean dispatchMediaKeyEvent(KeyEvent event) {
        // Only the listed media keys are consumed, on both key-down and key-up, but they act only
        // on key-down. Any other key, or any key while no player is set, returns false, so
        // dispatchKeyEvent hands it to the parent class.
        int keyCode = event.getKeyCode();
        Player player = this.player;
        if (player != null && (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
                || keyCode == KeyEvent.KEYCODE_MEDIA_NEXT
                || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                    ExoPlayer exoPlayer = (ExoPlayer) player;
                    // 4: playback ended
                    if (exoPlayer.getPlaybackState() != 4) {
                        // Seeking forward on an item that has ended is skipped. Otherwise the
                        // player applies its own seek-forward increment, and rewind its seek-back
                        // increment.
                        exoPlayer.seekForward();
                    }
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                    ExoPlayer exoPlayer = (ExoPlayer) player;
                    exoPlayer.seekBack();
                } else if (event.getRepeatCount() == 0) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            tooglePlayPause(player);
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            ExoPlayer exoPlayer = (ExoPlayer) player;
                            int playbackState = exoPlayer.getPlaybackState();
                            // 1: idle, 4: ended
                            if (playbackState == 1) {
                                // An idle player has no prepared media, so it is prepared first.
                                // An ended one is sent back to its default position (unset time)
                                // in the current window, so play restarts it.
                                exoPlayer.prepare();
                            } else if (playbackState == 4) {
                                exoPlayer.seekTo(exoPlayer.getCurrentWindowIndex(), -9223372036854775807L);
                            }
                            exoPlayer.setPlayWhenReady(true);
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            ((ExoPlayer) player).setPlayWhenReady(false);
                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            ((ExoPlayer) player).seekToNext();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            ((ExoPlayer) player).seekToPrevious();
                            break;
                        default:
                            break;
                    }
                }
            }
            // Consumed even when nothing was done, such as on a key-up or a repeated play key.
            return true;
        }
        return false;
    }

    /**
     * Pauses when the player is neither idle nor ended and playWhenReady is set. Every other case
     * plays, so a buffering player with playWhenReady set is paused, just as a playing one is. The
     * optional listener hears of the click only after the player call.
     */
    public final void tooglePlayPause(Player controlledPlayer) {
        ExoPlayer exoPlayer = (ExoPlayer) controlledPlayer;
        int playbackState = exoPlayer.getPlaybackState();
        // 1: idle, 4: ended
        if (playbackState != 1 && playbackState != 4 && exoPlayer.getPlayWhenReady()) {
            Logger2.log("WebExoPlayer start pause");
            exoPlayer.setPlayWhenReady(false);
            if (playPauseListener != null) {
                playPauseListener.onPauseClick();
            }
            Logger2.log("WebExoPlayer end pause");
            return;
        }
        Logger2.log("WebExoPlayer start play");
        // The state is read again before preparing or seeking. The play path follows the same rule
        // as the play key in dispatchMediaKeyEvent: prepare when idle, restart when ended.
        playbackState = exoPlayer.getPlaybackState();
        if (playbackState == 1) {
            exoPlayer.prepare();
        } else if (playbackState == 4) {
            exoPlayer.seekTo(exoPlayer.getCurrentWindowIndex(), -9223372036854775807L);
        }
        exoPlayer.setPlayWhenReady(true);
        if (playPauseListener != null) {
            playPauseListener.onPlayClick();
        }
        Logger2.log("WebExoPlayer end play");
    }

    public WebStyledPlayerControlView(Context context) {
        this(context, null);
    }

    public WebStyledPlayerControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Uses the same attribute set both for the view itself and for the playback options read in
     * the main constructor.
     */
    public WebStyledPlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, attrs);
    }

    public WebStyledPlayerControlView(
        Context context,
        AttributeSet attrs,
        int defStyleAttr,
        AttributeSet playbackAttrs) {
        super(context, attrs, defStyleAttr);
        // When no attributes are given, the defaults are: the standard layout, rewind, fast
        // forward, previous and next shown, shuffle, subtitle and VR hidden, and animation on.
        int controllerLayoutId = R.layout.exo_styled_player_control_view;
        boolean showRewindButton;
        boolean animationEnabled;
        boolean showFastForwardButton;
        boolean showNextButton;
        boolean showPreviousButton;
        boolean showSubtitleButton;
        boolean showVrButton;
        boolean showShuffleButton;
        // Booleans fall back to the same defaults as the no-attributes branch. The two int
        // settings fall back to their field initializers, 5000 ms and 0.
        if (playbackAttrs != null) {
            TypedArray a =
                context
                    .getTheme()
                    .obtainStyledAttributes(playbackAttrs, R.styleable.StyledPlayerControlView, defStyleAttr, 0);
            try {
                controllerLayoutId = a.getResourceId(R.styleable.StyledPlayerControlView_controller_layout_id, R.layout.exo_styled_player_control_view);
                showTimeoutMs = a.getInt(R.styleable.StyledPlayerControlView_show_timeout, showTimeoutMs);
                repeatToggleModes = a.getInt(R.styleable.StyledPlayerControlView_repeat_toggle_modes, repeatToggleModes);
                showRewindButton = a.getBoolean(R.styleable.StyledPlayerControlView_show_rewind_button, true);
                showFastForwardButton = a.getBoolean(R.styleable.StyledPlayerControlView_show_fastforward_button, true);
                showPreviousButton = a.getBoolean(R.styleable.StyledPlayerControlView_show_previous_button, true);
                showNextButton = a.getBoolean(R.styleable.StyledPlayerControlView_show_next_button, true);
                showShuffleButton = a.getBoolean(R.styleable.StyledPlayerControlView_show_shuffle_button, false);
                showSubtitleButton = a.getBoolean(R.styleable.StyledPlayerControlView_show_subtitle_button, false);
                showVrButton = a.getBoolean(R.styleable.StyledPlayerControlView_show_vr_button, false);
                // Goes through the setter so the attribute value is clamped to the 16 to 1000 ms
                // range.
                setTimeBarMinUpdateInterval(a.getInt(R.styleable.StyledPlayerControlView_time_bar_min_update_interval, timeBarMinUpdateIntervalMs));
                animationEnabled = a.getBoolean(R.styleable.StyledPlayerControlView_animation_enabled, true);
            } finally {
                // Recycled in finally, so the TypedArray is returned even if a read throws.
                a.recycle();
            }
        } else {
            showShuffleButton = false;
            showSubtitleButton = false;
            showVrButton = false;
            showRewindButton = true;
            showFastForwardButton = true;
            showPreviousButton = true;
            animationEnabled = true;
            showNextButton = true;
        }

        // Inflates into this view, so the findViewById calls below search the controls just
        // inflated.
        LayoutInflater.from(context).inflate(controllerLayoutId, /* root= */ this);
        // Children get focus before this view, so D-pad focus lands on a control rather than on
        // the container.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        componentListener = new PlayerEventListener(this, 1);
        listeners = new CopyOnWriteArrayList<>();
        period = new Timeline.Period();
        timeline = new Timeline.Window();
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        adGroupTimesMs = new long[0];
        playedAdGroups = new boolean[0];
        extraAdGroupTimesMs = new long[0];
        extraPlayedAdGroups = new boolean[0];
        updateProgressAction = this::updateProgress;
        // On tablets the controller root gets a fixed height from a larger dimension resource
        // before the fields are looked up.
        if (DeviceUtils.isTablet(context)) {
            findViewById(R.id.cl_controller_root).getLayoutParams().height = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_660);
        }

        controllerRoot = findViewById(R.id.cl_controller_root);
        playerRecommendLayout = findViewById(R.id.ll_player_recommend);
        javRecommendLayout = findViewById(R.id.ll_player_jav_recommend);
        recommendRecyclerView = findViewById(R.id.rv_recommend);
        javRecommendRecyclerView = findViewById(R.id.rv_jav_recommend);
        websiteIcon = findViewById(R.id.iv_website_icon);
        javWebsiteIcon = findViewById(R.id.iv_jav_website_icon);
        playlistButton = findViewById(R.id.exo_play_list);
        // Controls that a custom layout may omit are null-checked. subtitleButton, progressLayout
        // and liveBadge are used without checks, so the layout must contain them.
        if (playlistButton != null) {
            playlistButton.setOnClickListener(componentListener);
            playlistButton.setOnFocusChangeListener(componentListener);
        }
        bookMarkButton = findViewById(R.id.exo_book_mark);
        durationView = findViewById(R.id.exo_duration);
        positionView = findViewById(R.id.exo_position);
        subtitleButton = findViewById(R.id.exo_subtitle);
        // The subtitle button starts hidden; updateTrackLists and showControls show it once text
        // tracks are listed.
        subtitleButton.setVisibility(GONE);
        subtitleButton.setOnClickListener(componentListener);
        subtitleButton.setOnFocusChangeListener(componentListener);
        progressLayout = findViewById(R.id.ll_progress);
        liveBadge = findViewById(R.id.exo_live_badge);

        fullscreenButton = findViewById(R.id.exo_fullscreen);
        OnClickListener fullscreenClickListener = componentListener;
        // Both fullscreen buttons start hidden; setOnFullScreenModeChangedListener shows or hides
        // them.
        if (fullscreenButton != null) {
            fullscreenButton.setVisibility(GONE);
            fullscreenButton.setOnClickListener(fullscreenClickListener);
        }
        minimalFullscreenButton = findViewById(R.id.exo_minimal_fullscreen);
        OnClickListener minimalFullscreenClickListener = componentListener;
        if (minimalFullscreenButton != null) {
            minimalFullscreenButton.setVisibility(GONE);
            minimalFullscreenButton.setOnClickListener(minimalFullscreenClickListener);
        }

        settingsButton = findViewById(R.id.exo_settings);
        if (settingsButton != null) {
            settingsButton.setOnClickListener(componentListener);
        }
        playbackSpeedButton = findViewById(R.id.exo_playback_speed);
        if (playbackSpeedButton != null) {
            playbackSpeedButton.setOnClickListener(componentListener);
            playbackSpeedButton.setOnFocusChangeListener(componentListener);
        }
        playbackResolutionButton = findViewById(R.id.exo_playback_resolution);
        if (playbackResolutionButton != null) {
            playbackResolutionButton.setOnClickListener(componentListener);
            playbackResolutionButton.setOnFocusChangeListener(componentListener);
        }
        audioTrackButton = findViewById(R.id.exo_audio_track);
        if (audioTrackButton != null) {
            audioTrackButton.setOnClickListener(componentListener);
        }
        DefaultTimeBar customTimeBar = findViewById(R.id.exo_progress);
        View timeBarPlaceholder = findViewById(R.id.exo_progress_placeholder);
        // A time bar in the layout is used as is. Otherwise a placeholder is replaced by a new
        // DefaultTimeBar at the same child index, with the same layout params and the exo_progress
        // id, so lookups by id find it. With neither, timeBar is null, and every later use checks
        // for that.
        if (customTimeBar != null) {
            this.timeBar = customTimeBar;
        } else if (timeBarPlaceholder != null) {
            // Propagate attrs as timebarAttrs so that DefaultTimeBar's custom attributes are
            // transferred, but standard attributes (e.g. background) are not.
            DefaultTimeBar defaultTimeBar =
                new DefaultTimeBar(
                    context, null, 0, playbackAttrs, R.style.ExoStyledControls_TimeBar);
            defaultTimeBar.setId(R.id.exo_progress);
            defaultTimeBar.setLayoutParams(timeBarPlaceholder.getLayoutParams());
            ViewGroup parent = ((ViewGroup) timeBarPlaceholder.getParent());
            int timeBarIndex = parent.indexOfChild(timeBarPlaceholder);
            parent.removeView(timeBarPlaceholder);
            parent.addView(defaultTimeBar, timeBarIndex);
            this.timeBar = defaultTimeBar;
        } else {
            this.timeBar = null;
        }
        if (timeBar != null) {
            timeBar.addListener(componentListener);
            timeBar.setOnFocusChangeListener(componentListener);
        }
        playPauseButton = findViewById(R.id.exo_play_pause);
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(componentListener);
            playPauseButton.setOnFocusChangeListener(componentListener);
            playPauseButton.setOnKeyListener(componentListener);
        }
        prevButton = findViewById(R.id.exo_prev);
        if (prevButton != null) {
            prevButton.setOnClickListener(componentListener);
        }
        nextButton = findViewById(R.id.exo_next);
        if (nextButton != null) {
            nextButton.setOnClickListener(componentListener);
        }
        Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_medium_numbers);
        // A plain rewind button takes precedence over the text variant. rewWithAmountView is
        // looked up, and given the numeric font, only when exo_rew is absent. rewButton then
        // refers to whichever one exists. Fast forward follows the same scheme below.
        View standardRewButton = findViewById(R.id.exo_rew);
        rewWithAmountView = standardRewButton == null ? (TextView) findViewById(R.id.exo_rew_with_amount) : null;
        if (rewWithAmountView != null) {
            rewWithAmountView.setTypeface(typeface);
        }
        rewButton = standardRewButton == null ? rewWithAmountView : standardRewButton;
        if (rewButton != null) {
            rewButton.setOnClickListener(componentListener);
            rewButton.setOnFocusChangeListener(componentListener);
        }
        View standardFfwdButton = findViewById(R.id.exo_ffwd);
        ffwdWithAmountView = standardFfwdButton == null ? (TextView) findViewById(R.id.exo_ffwd_with_amount) : null;
        if (ffwdWithAmountView != null) {
            ffwdWithAmountView.setTypeface(typeface);
        }
        ffwdButton = standardFfwdButton == null ? ffwdWithAmountView : standardFfwdButton;
        if (ffwdButton != null) {
            ffwdButton.setOnClickListener(componentListener);
            ffwdButton.setOnFocusChangeListener(componentListener);
            ffwdButton.setOnKeyListener(componentListener);
        }
        repeatToggleButton = findViewById(R.id.exo_repeat_toggle);
        if (repeatToggleButton != null) {
            repeatToggleButton.setOnClickListener(componentListener);
        }
        shuffleButton = findViewById(R.id.exo_shuffle);
        if (shuffleButton != null) {
            shuffleButton.setOnClickListener(componentListener);
        }

        resources = context.getResources();
        enabledAlpha = resources.getInteger(R.integer.exo_media_button_opacity_percentage_enabled) / 100f;
        disabledAlpha = resources.getInteger(R.integer.exo_media_button_opacity_percentage_disabled) / 100f;

        vrButton = findViewById(R.id.exo_vr);
        if (vrButton != null) {
            // The VR button stays disabled and faded until setVrButtonListener passes a non-null
            // listener.
            setViewEnabled(vrButton, false);
        }

        // The manager holds the visibility state, the hide timer and the per-control show flags.
        // The setEnabledFor calls near the end of the constructor record which controls it shows.
        visibilityManager = new VisibilityManager(this);
        visibilityManager.animationEnabled = animationEnabled;
        // Row 0 is playback speed and row 1 is audio. updatePlaybackSpeedList writes labels[0] and
        // updateTrackLists writes labels[1].
        settingsAdapter = new SettingsAdapter(this, new String[] {
                resources.getString(R.string.exo_controls_playback_speed),
                resources.getString(R.string.exo_track_selection_title_audio)
        }, new Drawable[] {
                resources.getDrawable(R.drawable.exo_styled_controls_speed),
                resources.getDrawable(R.drawable.exo_styled_controls_audiotrack)
        });

        settingsOffset = resources.getDimensionPixelSize(R.dimen.exo_settings_offset);
        // Inflated without a parent, then handed to the PopupWindow below as its content view.
        View settingsView =
            LayoutInflater.from(context).inflate(R.layout.exo_styled_settings_list, null);
        settingsView.setBackgroundColor(ColorUtils.getColor(R.color.element_primary_black_90));
        settingsListView = settingsView.findViewById(R.id.exo_settings_listview);
        settingsTitleView = settingsView.findViewById(R.id.exo_settings_title);
        settingsListView.setAdapter(settingsAdapter);
        settingsListView.setLayoutManager(new LinearLayoutManager(getContext()));
        int popupWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_724);
        // Created focusable, so the popup takes key focus while it shows. Its width comes from a
        // dimension resource and its height matches the parent until updateSettingsWindowSize sets
        // both.
        settingsPopupWindow = new PopupWindow(settingsView, popupWidth, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Before API 23 the popup is given an explicit black background drawable.
        if (Util.SDK_INT < 23) {
            settingsPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        settingsPopupWindow.setOnDismissListener(componentListener);
        // Starting value of the flag that showSettingsPopup lowers only around its own dismiss
        // call.
        ignoreDismiss = true;

        trackNameProvider = new DefaultTrackNameProvider(getResources());
        ccEnabledDescription = resources.getString(R.string.exo_controls_cc_enabled_description);
        ccDisabledDescription = resources.getString(R.string.exo_controls_cc_disabled_description);
        timeBarListener = componentListener;
        secondaryTrackAdapter = new TrackSelectionAdapter(this, 1);
        subtitleTrackAdapter = new TrackSelectionAdapter(this, 0);
        // Speeds are hundredths of normal speed and pair by index with the labels, so 125 is shown
        // as 1.25x. updatePlaybackSpeedList matches the player's actual speed against these
        // values.
        speedAdapter = new SpeedAdapter(this, new String[] {
                "0.5x",
                "1.0x",
                "1.25x",
                "1.5x",
                "2.0x",
                "2.5x",
                "3.0x"
        }, new int[] {
                50,
                100,
                125,
                150,
                200,
                250,
                300
        }, 2);

        resources.getDrawable(R.drawable.exo_styled_controls_fullscreen_exit);
        resources.getDrawable(R.drawable.exo_styled_controls_fullscreen_enter);
        repeatOffIcon = resources.getDrawable(R.drawable.exo_styled_controls_repeat_off);
        repeatOneIcon = resources.getDrawable(R.drawable.exo_styled_controls_repeat_one);
        repeatAllIcon = resources.getDrawable(R.drawable.exo_styled_controls_repeat_all);
        shuffleOnIcon = resources.getDrawable(R.drawable.exo_styled_controls_shuffle_on);
        shuffleOffIcon = resources.getDrawable(R.drawable.exo_styled_controls_shuffle_off);
        resources.getString(R.string.exo_controls_fullscreen_exit_description);
        resources.getString(R.string.exo_controls_fullscreen_enter_description);
        repeatOffDescription = resources.getString(R.string.exo_controls_repeat_off_description);
        repeatOneDescription = resources.getString(R.string.exo_controls_repeat_one_description);
        repeatAllDescription = resources.getString(R.string.exo_controls_repeat_all_description);
        shuffleOnDescription = resources.getString(R.string.exo_controls_shuffle_on_description);
        shuffleOffDescription = resources.getString(R.string.exo_controls_shuffle_off_description);
        // The bottom bar is always enabled. Each optional button follows the attribute or default
        // read above, and the repeat toggle is shown only when some repeat mode is enabled.
        visibilityManager.setEnabledFor((ViewGroup) findViewById(R.id.exo_bottom_bar), true);
        visibilityManager.setEnabledFor(ffwdButton, showFastForwardButton);
        visibilityManager.setEnabledFor(rewButton, showRewindButton);
        visibilityManager.setEnabledFor(prevButton, showPreviousButton);
        visibilityManager.setEnabledFor(nextButton, showNextButton);
        visibilityManager.setEnabledFor(shuffleButton, showShuffleButton);
        visibilityManager.setEnabledFor(subtitleButton, showSubtitleButton);
        visibilityManager.setEnabledFor(vrButton, showVrButton);
        visibilityManager.setEnabledFor(repeatToggleButton, repeatToggleModes != 0);
        // A size change while the settings popup shows refits the popup and moves it to its place.
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Reacts only to a real change in width or height while the popup shows. A layout pass
            // that keeps the size leaves the popup alone. Width and height of -1 in update keep
            // the popup's current size.
            if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && settingsPopupWindow.isShowing()) {
                updateSettingsWindowSize();
                settingsPopupWindow.update(v, getWidth() - settingsPopupWindow.getWidth() - settingsOffset,
                        -settingsPopupWindow.getHeight() - settingsOffset, -1, -1);
            }
        });
    }

    /** Returns the {@link Player} currently set on this view, or null if no player is set. */
    public Player getPlayer() {
        return player;
    }

    public void setPlayerRecommendCallBack(PlayerRecommendCallback playerRecommendCallback){
        this.playerRecommendCallback = playerRecommendCallback;
    }
    public void setCurrentPositionCallback(PositionCallback currentPositionCallback){
        this.currentPositionCallback = currentPositionCallback;
    }
    public void setCurrentPlayResolutionCallBack(ResolutionCallback currentResolutionCallback){
        this.currentResolutionCallback = currentResolutionCallback;
    }

    public void setEXoPlayPauseListener(PlaybackControlListener2 playPauseListener){
        this.playPauseListener = playPauseListener;
    }

    public void setAllowDefaultSubtitle(boolean allowDefaultSubtitle){
        this.allowDefaultSubtitle = allowDefaultSubtitle;
    }

    /** Creates the adapters and layout managers of the recommendation lists. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each adapter is created once. Later calls keep the existing adapters and their items,
        // and a list missing from the layout leaves its adapter null.
        if(recommendAdapter == null){
            RecyclerView mRecyclerView = recommendRecyclerView;
            if(mRecyclerView != null){
                this.recommendAdapter = new PlayerRecommendAdapter(lifecycleOwner);
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setItemViewCacheSize(6);
                mRecyclerView.getContext();
                // Horizontal (orientation 0) with scrolling enabled. The manager is kept in a
                // field so other code can reach it.
                PlayerRecommendLayoutManager manager = new PlayerRecommendLayoutManager(1);
                manager.setScrollEnabled(true);
                recommendLayoutManager = manager;
                manager.setOrientation(0);
                mRecyclerView.setLayoutManager(recommendLayoutManager);
                mRecyclerView.setAdapter(recommendAdapter);
                // Item events of the main list go to a RecommendItemListener bound to this view.
                // The second list is given no listener here.
                recommendAdapter.listener = new RecommendItemListener(this, 20);
            }
        }

        if(javRecommendAdapter == null){
            RecyclerView mRecyclerView = javRecommendRecyclerView;
            if(mRecyclerView != null){
                this.javRecommendAdapter = new JavRecommendAdapter(lifecycleOwner);
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setItemViewCacheSize(6);
                mRecyclerView.getContext();
                LinearLayoutManager tvLayoutManager = new TvLinearLayoutManager(1);
                tvLayoutManager.setOrientation(0);
                mRecyclerView.setLayoutManager(tvLayoutManager);
                mRecyclerView.setAdapter(javRecommendAdapter);
            }
        }
    }

    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

    /**
     * Sets the duration in milliseconds after which the controller will be hidden.
     *
     * @param showTimeoutMs The duration in milliseconds after which the controller will be hidden.
     */
    public void setShowTimeoutMs(int showTimeoutMs) {
        // The hide timer restarts right away only when auto-hide applies, so a new timeout affects
        // the current showing. Otherwise it takes effect the next time the timer starts.
        this.showTimeoutMs = showTimeoutMs;
        if (shouldAutoHide()) {
            visibilityManager.restartTimer();
        }
    }

    /** Returns the enabled repeat toggle modes. */
    public int getRepeatToggleModes() {
        return repeatToggleModes;
    }

    /**
     * Sets which repeat toggle modes are enabled. 0 disables the repeat toggle, and the player's
     * repeat mode is adjusted to one of the enabled modes.
     */
    public void setRepeatToggleModes(int repeatToggleModes) {
        this.repeatToggleModes = repeatToggleModes;
        // The player's repeat mode is pulled into the allowed set. Modes 0 force mode 0, modes 1
        // turn mode 2 into 1, and modes 2 turn mode 1 into 2. Other combinations are left
        // unchanged. For example, modes 1 with the player in mode 2 sets mode 1.
        Player player = this.player;
        if (player != null) {
            ExoPlayer exoPlayer = (ExoPlayer) player;
            int currentMode = exoPlayer.getRepeatMode();
            if (repeatToggleModes == 0 && currentMode != 0) {
                ((ExoPlayer) this.player).setRepeatMode(0);
            } else if (repeatToggleModes == 1 && currentMode == 2) {
                ((ExoPlayer) this.player).setRepeatMode(1);
            } else if (repeatToggleModes == 2 && currentMode == 1) {
                ((ExoPlayer) this.player).setRepeatMode(2);
            }
        }
        // The button is then shown or hidden for the new modes and its icon redrawn. Without a
        // player only this part runs.
        visibilityManager.setEnabledFor(repeatToggleButton, repeatToggleModes != 0);
        updateRepeatModeButton();
    }

    /** Returns whether the shuffle button is shown. */
    public boolean getShowShuffleButton() {
        return visibilityManager.isEnabledFor(shuffleButton);
    }

    /**
     * Sets whether the shuffle button is shown.
     *
     * @param showShuffleButton Whether the shuffle button is shown.
     */
    public void setShowShuffleButton(boolean showShuffleButton) {
        // Only the shuffle setter also refreshes its button's icon; the subtitle and VR setters
        // below change the show flag alone.
        visibilityManager.setEnabledFor(shuffleButton, showShuffleButton);
        updateShuffleButton();
    }

    /** Returns whether the subtitle button is shown. */
    public boolean getShowSubtitleButton() {
        return visibilityManager.isEnabledFor(subtitleButton);
    }

    /**
     * Sets whether the subtitle button is shown.
     *
     * @param showSubtitleButton Whether the subtitle button is shown.
     */
    public void setShowSubtitleButton(boolean showSubtitleButton) {
        visibilityManager.setEnabledFor(subtitleButton, showSubtitleButton);
    }

    /** Returns whether the VR button is shown. */
    public boolean getShowVrButton() {
        return visibilityManager.isEnabledFor(vrButton);
    }

    /**
     * Sets whether the VR button is shown.
     *
     * @param showVrButton Whether the VR button is shown.
     */
    public void setShowVrButton(boolean showVrButton) {
        visibilityManager.setEnabledFor(vrButton, showVrButton);
    }

    /**
     * Sets listener for the VR button.
     *
     * @param onClickListener Listener for the VR button, or null to clear the listener.
     */
    public void setVrButtonListener(View.OnClickListener onClickListener) {
        View vrButton = this.vrButton;
        if (vrButton != null) {
            vrButton.setOnClickListener(onClickListener);
            // A null listener leaves the button disabled and faded, so clearing the listener also
            // disables the control.
            setViewEnabled(vrButton, onClickListener != null);
        }
    }

    /**
     * Sets the minimum interval between time bar position updates.
     *
     * @param minUpdateIntervalMs The minimum interval between time bar position updates, in
     *     milliseconds.
     */
    public void setTimeBarMinUpdateInterval(int minUpdateIntervalMs) {
        // Do not accept values below 16ms (60fps) and larger than the best-guess of the cut-off for
        // the impression of instantly updating UI (1000ms).
        timeBarMinUpdateIntervalMs = Util.constrainValue(minUpdateIntervalMs, 16, 1000);
    }

    /** Dismisses the popup windows and hides the controller. */
    public final void hideImmediately() {
        // The popups are dismissed first, so none stays on screen over a hidden controller.
        PopupWindow settingsPopupWindow = this.settingsPopupWindow;
        if (settingsPopupWindow != null && settingsPopupWindow.isShowing()) {
            settingsPopupWindow.dismiss();
        }
        PopupWindow playlistPopupWindow = this.playlistPopupWindow;
        if (playlistPopupWindow != null && playlistPopupWindow.isShowing()) {
            this.playlistPopupWindow.dismiss();
        }

        VisibilityManager visibilityManager = this.visibilityManager;
        // Left alone when the manager's state is already 2 or 3. Otherwise stop is called before
        // the state moves to 2.
        int state = visibilityManager.state;
        if (state != 3 && state != 2) {
            visibilityManager.stop();
            visibilityManager.setState(2);
        }
        // An ad-finished report goes to the ad manager's singleton on every call, even when the
        // controller was already hidden.
        PelreVioAdManager.Companion.getInstance().reportAdFinished();
    }

    /**
     * Reports whether focus is inside a recommendation item, as the adapter tracks it. Returns
     * false before setLifecycleOwner creates the adapter.
     */
    public boolean getRecInnerFocus(){
        PlayerRecommendAdapter recommendAdapter = this.recommendAdapter;
        if(recommendAdapter != null){
            return recommendAdapter.recInnerFocus;
        }
        return false;
    }

    /**
     * Hides the playback controls while the recommendation list is shown.
     */
    public final void hideControls(){
        // Turns off the playback controls and keeps the recommendation list visible. showControls
        // turns the controls back on.
        if(playPauseButton != null) {
            playPauseButton.setVisibility(GONE);
        }
        if(playlistButton != null) {
            playlistButton.setVisibility(GONE);
        }
        progressLayout.setVisibility(GONE);
        if(rewButton != null) {
            rewButton.setVisibility(GONE);
        }
        if(ffwdButton != null) {
            ffwdButton.setVisibility(GONE);
        }
        if(bookMarkButton != null) {
            bookMarkButton.setVisibility(GONE);
        }
        if(subtitleButton != null) {
            subtitleButton.setVisibility(GONE);
        }
        if (playbackSpeedButton != null) {
            playbackSpeedButton.setVisibility(GONE);
        }
        if(recommendRecyclerView != null){
            recommendRecyclerView.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the playback controls.
     */
    public final void showControls(){
        if(playPauseButton != null) {
            playPauseButton.setVisibility(VISIBLE);
        }
        if (playlistButton != null) {
            playlistButton.setVisibility(VISIBLE);
        }
        progressLayout.setVisibility(VISIBLE);
        if(rewButton != null) {
            rewButton.setVisibility(VISIBLE);
        }
        if(ffwdButton != null) {
            ffwdButton.setVisibility(VISIBLE);
        }
        if(bookMarkButton != null) {
            bookMarkButton.setVisibility(VISIBLE);
        }
        // The subtitle button comes back only when text tracks are listed, and the speed button
        // only outside real-time live.
        if(subtitleButton != null && secondaryTrackAdapter.getItemCount() > 0) {
            subtitleButton.setVisibility(VISIBLE);
        }
        if (playbackSpeedButton != null && playType != PlayType.REAL_TIME_LIVE) {
            playbackSpeedButton.setVisibility(VISIBLE);
        }
        if(recommendRecyclerView != null){
            recommendRecyclerView.setVisibility(VISIBLE);
        }
        // The last three checks undo the showing of the bookmark, playlist and recommendations
        // when the flag declared above for hiding them is set.
        if(bookMarkButton != null && playNetflix){
            bookMarkButton.setVisibility(GONE);
        }
        if(playlistButton != null && playNetflix){
            playlistButton.setVisibility(GONE);
        }
        if(recommendRecyclerView != null && playNetflix){
            recommendRecyclerView.setVisibility(GONE);
        }
    }

    /** With accessibility enabled, shows the controls unless a recommendation list has focus. */
    public final void updateControlsForFocus() {
        // Does nothing unless accessibility is enabled. With focus in either recommendation list
        // the controls are hidden; otherwise they are shown.
        if(AccessibilityState.enabled && recommendRecyclerView != null){
            if(!recommendRecyclerView.hasFocus() && !javRecommendRecyclerView.hasFocus()){
                showControls();
                return;
            }
            hideControls();
        }
    }

    /** Returns whether the controller is currently visible. */
    public final boolean isControllerVisible() {
        return getVisibility() == VISIBLE;
    }

    /** Selects the text track whose language matches the current locale. */
    public static void selectDefaultSubtitle(WebStyledPlayerControlView view){
        // Picks the first text track whose language equals the current locale's language code,
        // such as "en". With no match, no text tracks or no player, the selection is unchanged.
        if(view.player != null){
            Logger2.log("setDefaultExternalSubtitle");
            List<TrackInformation> subtitleTracks = view.getTrackSelections(view.player.getCurrentTracks(), C.TRACK_TYPE_TEXT);
            String code = LanguageUtils.getCurrentLocale().getLanguage();
            if(!subtitleTracks.isEmpty()) {
                for (int i = 0; i < subtitleTracks.size(); i++) {
                    // Each entry is compared by its group's first format. All tracks of one group
                    // therefore match or fail together, and the earliest supported track of the
                    // first matching group is chosen.
                    if(code.equals(subtitleTracks.get(i).trackGroup.getTrackFormat(0).language)){
                        view.setExternalSubtitle(subtitleTracks.get(i));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Buttons are refreshed first, then the track and speed lists, and the timeline last;
     * updateTimeline itself ends with updateProgress.
     */
    public final void updateAll() {
        updatePlayPauseButton();
        updateNavigationButtons();
        updateRepeatModeButton();
        updateShuffleButton();
        updateTrackLists();
        updatePlaybackSpeedList();
        updateTimeline();
    }

    public final void updatePlayPauseButton() {
        // Skips the work while the view is hidden or detached. onAttachedToWindow calls updateAll
        // again, so the icon catches up on attach.
        if (!isControllerVisible() || !attachedToWindow || playPauseButton == null) {
            return;
        }
        // Focused and unfocused states use different icons. The content description is set only in
        // the unfocused branch.
        if(playPauseButton.hasFocus()){
            if (isPlaying()){
                ((ImageView)playPauseButton).setImageResource(R.drawable.ic_play_pause_focus);
            }else {
                ((ImageView)playPauseButton).setImageResource(R.drawable.ic_playing_play_focus);
            }
        }else{
            if (isPlaying()) {
                ((ImageView)playPauseButton).setImageResource(R.drawable.ic_play_pause_normal);
                playPauseButton.setContentDescription(resources.getString(R.string.global_pause));
            } else {
                ((ImageView)playPauseButton).setImageResource(R.drawable.ic_play_playing_normal);
                playPauseButton.setContentDescription(resources.getString(R.string.global_play));
            }
        }
    }

    /**
     * Accepts null, so optional controls can be passed without checks.
     */
    public final void setViewEnabled(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        view.setAlpha(enabled ? enabledAlpha : disabledAlpha);
    }

    /**
     * Unlike Player.isPlaying, this counts a buffering or not-yet-ready player as playing whenever
     * playWhenReady is set. That matches the pause rule in tooglePlayPause.
     */
    public final boolean isPlaying() {
        // 4: ended, 1: idle
        return player != null
            && ((ExoPlayer)player).getPlaybackState() != 4
            && ((ExoPlayer)player).getPlaybackState() != 1
            && ((ExoPlayer)player).getPlayWhenReady();
    }

    public final void updateNavigationButtons() {
        if (!isControllerVisible() || !attachedToWindow) {
            return;
        }

        // With no player, every navigation control and the time bar end up disabled.
        boolean enableSeeking = false;
        boolean enablePrevious = false;
        boolean enableRewind = false;
        boolean enableFastForward = false;
        boolean enableNext = false;
        if (player != null) {
            ExoPlayer exoPlayer = (ExoPlayer) player;
            enableSeeking = exoPlayer.isCommandAvailable(5);
            enablePrevious = exoPlayer.isCommandAvailable(7);
            // Rewind and fast forward also require a play type other than real-time live.
            enableRewind = exoPlayer.isCommandAvailable(11) && playType != PlayType.REAL_TIME_LIVE;
            enableFastForward = exoPlayer.isCommandAvailable(12) && playType != PlayType.REAL_TIME_LIVE;
            enableNext = exoPlayer.isCommandAvailable(9);
        }
        Resources res = resources;
        // Increments become whole seconds by integer division, so 10000 ms shows 10 and 15500 ms
        // shows 15. The number goes into both the text variant and a plural content description.
        if (enableRewind) {
            Player player = this.player;
            long seekBackIncrement;
            if (player != null) {
                ExoPlayer exoPlayer = (ExoPlayer) player;
                seekBackIncrement = exoPlayer.getSeekBackIncrement();
            } else {
                seekBackIncrement = 5000L;
            }
            int seekSeconds = (int) (seekBackIncrement / 1000);
            if (rewWithAmountView != null) {
                rewWithAmountView.setText(String.valueOf(seekSeconds));
            }
            if (rewButton != null) {
                rewButton.setContentDescription(
                    res.getQuantityString(
                        R.plurals.exo_controls_rewind_by_amount_description, seekSeconds, Integer.valueOf(seekSeconds)));
            }
        }
        if (enableFastForward) {
            Player player = this.player;
            long seekForwardIncrement;
            if (player != null) {
                ExoPlayer exoPlayer = (ExoPlayer) player;
                seekForwardIncrement = exoPlayer.getSeekForwardIncrement();
            } else {
                seekForwardIncrement = 15000L;
            }
            int seekSeconds = (int) (seekForwardIncrement / 1000);
            if (ffwdWithAmountView != null) {
                ffwdWithAmountView.setText(String.valueOf(seekSeconds));
            }
            if (ffwdButton != null) {
                ffwdButton.setContentDescription(
                    res.getQuantityString(
                        R.plurals.exo_controls_fastforward_by_amount_description, seekSeconds, Integer.valueOf(seekSeconds)));
            }
        }

        setViewEnabled(prevButton, enablePrevious);
        setViewEnabled(rewButton, enableRewind);
        setViewEnabled(ffwdButton, enableFastForward);
        setViewEnabled(nextButton, enableNext);
        // The time bar is enabled directly, without the alpha change that setViewEnabled applies.
        if (timeBar != null) {
            timeBar.setEnabled(enableSeeking);
        }
    }

    public final void updateRepeatModeButton() {
        if (!isControllerVisible() || !attachedToWindow || repeatToggleButton == null) {
            return;
        }

        // With zero modes the button is disabled and keeps its icon. With no player it is disabled
        // and shows the off icon.
        if (repeatToggleModes == 0) {
            setViewEnabled(repeatToggleButton, false);
            return;
        }

        Player player = this.player;
        if (player == null) {
            setViewEnabled(repeatToggleButton, false);
            repeatToggleButton.setImageDrawable(repeatOffIcon);
            repeatToggleButton.setContentDescription(repeatOffDescription);
            return;
        }

        setViewEnabled(repeatToggleButton, true);
        ExoPlayer exoPlayer = (ExoPlayer) player;
        // Repeat modes 0, 1 and 2 map to the off, one and all icons and descriptions. Any other
        // value keeps the previous icon.
        switch (exoPlayer.getRepeatMode()) {
            case 0:
                repeatToggleButton.setImageDrawable(repeatOffIcon);
                repeatToggleButton.setContentDescription(repeatOffDescription);
                break;
            case 1:
                repeatToggleButton.setImageDrawable(repeatOneIcon);
                repeatToggleButton.setContentDescription(repeatOneDescription);
                break;
            case 2:
                repeatToggleButton.setImageDrawable(repeatAllIcon);
                repeatToggleButton.setContentDescription(repeatAllDescription);
                break;
            default:
                break;
        }
    }

    public final void updateShuffleButton() {
        if (!isControllerVisible() || !attachedToWindow || shuffleButton == null) {
            return;
        }

        Player player = this.player;
        // A hidden shuffle button is only disabled. With a player, its icon and description follow
        // the player's shuffle mode.
        if (!visibilityManager.isEnabledFor(shuffleButton)) {
            setViewEnabled(shuffleButton, false);
        } else if (player == null) {
            setViewEnabled(shuffleButton, false);
            shuffleButton.setImageDrawable(shuffleOffIcon);
            shuffleButton.setContentDescription(shuffleOffDescription);
        } else {
            setViewEnabled(shuffleButton, true);
            ExoPlayer exoPlayer = (ExoPlayer) player;
            shuffleButton.setImageDrawable(exoPlayer.getShuffleModeEnabled() ? shuffleOnIcon : shuffleOffIcon);
            shuffleButton.setContentDescription(exoPlayer.getShuffleModeEnabled() ? shuffleOnDescription : shuffleOffDescription);
        }
    }

    public final void updateTrackLists() {
        TrackSelectionAdapter secondaryTrackAdapter = this.secondaryTrackAdapter;
        // Both lists are reset to empty lists first. Without a player, or without both commands
        // checked below, they stay empty.
        List list = secondaryTrackAdapter.items = Collections.EMPTY_LIST;
        TrackSelectionAdapter subtitleTrackAdapter = this.subtitleTrackAdapter;
        subtitleTrackAdapter.items = list;
        Player player = this.player;
        ImageView subtitleButton = this.subtitleButton;
        if (player != null && ((ExoPlayer)player).isCommandAvailable(30) && ((ExoPlayer)this.player).isCommandAvailable(29)) {
            Tracks currentTracks = ((ExoPlayer)this.player).getCurrentTracks();
            // Audio tracks (type 1)
            List<TrackInformation> trackList = getTrackSelections(currentTracks, C.TRACK_TYPE_AUDIO);
            // The audio tracks go to subtitleTrackAdapter, and the settings audio row label,
            // labels[1], is set from them. A list with no tracks gives the none text. When
            // isAutoSelected returns true, the first selected track's name is used; otherwise the
            // auto text.
            subtitleTrackAdapter.items = trackList;
            WebStyledPlayerControlView owner = subtitleTrackAdapter.owner;
            Player ownerPlayer = owner.player;
            SettingsAdapter settingsAdapter = owner.settingsAdapter;
            TrackSelectionParameters trackSelectionParameters = ((ExoPlayer)ownerPlayer).getTrackSelectionParameters();
            if (trackList.isEmpty()) {
                settingsAdapter.labels[1] = owner.getResources().getString(R.string.exo_track_selection_none);
            } else if (subtitleTrackAdapter.isAutoSelected(trackSelectionParameters)) {
                // If no track reports itself selected, labels[1] keeps its previous value.
                for (int i = 0; i < trackList.size(); i++) {
                    TrackInformation track = trackList.get(i);
                    if (track.isSelected()) {
                        settingsAdapter.labels[1] = track.trackName;
                        break;
                    }
                }
            } else {
                settingsAdapter.labels[1] = owner.getResources().getString(R.string.exo_track_selection_auto);
            }
            // Text tracks (type 3)
            if(visibilityManager.isEnabledFor(subtitleButton)){
                // Text tracks are listed only while the subtitle button is enabled in the
                // visibility manager; otherwise the list is emptied.
                secondaryTrackAdapter.setItems(getTrackSelections(currentTracks, C.TRACK_TYPE_TEXT));
            }else{
                secondaryTrackAdapter.setItems(Collections.emptyList());
            }
        }

        // Visibility follows the text list alone: any entry shows the button, and an empty list
        // hides it.
        if (subtitleButton != null) {
            if(secondaryTrackAdapter.getItemCount() > 0){
                subtitleButton.setVisibility(VISIBLE);
                return;
            }
            subtitleButton.setVisibility(GONE);
        }
    }

    public final void updatePlaybackSpeedList() {
        Player player = this.player;
        if (player != null) {
            float speed = ((ExoPlayer) player).getPlaybackParameters().speed;
            SpeedAdapter speedAdapter = this.speedAdapter;
            // Speed is compared in hundredths and the closest entry wins; on a tie the earlier
            // entry stays, since the test is strict. For example, 1.3 becomes 130, and its
            // distances to 50, 100, 125 and 150 are 80, 30, 5 and 20. Index 2, 1.25x, is therefore
            // selected, and its label goes to the settings row and the speed button.
            int currentSpeedMultBy100 = Math.round(speed * 100.0F);
            int closestMatchDifference = Integer.MAX_VALUE;
            int closestMatchIndex = 0;
            for (int i = 0; i < speedAdapter.speeds.length; i++) {
                int difference = Math.abs(currentSpeedMultBy100 - speedAdapter.speeds[i]);
                if (difference < closestMatchDifference) {
                    closestMatchIndex = i;
                    closestMatchDifference = difference;
                }
            }
            speedAdapter.selectedIndex = closestMatchIndex;
            String[] labels = speedAdapter.labels;
            settingsAdapter.labels[0] = labels[closestMatchIndex];
            if (playbackSpeedButton != null) {
                playbackSpeedButton.setText(labels[closestMatchIndex]);
            }
        }
    }

    /**
     * Computes the time bar's duration and ad markers from the player's timeline, then refreshes
     * the position through updateProgress. Does nothing without a player.
     */
    public final void updateTimeline(){
        Player player = this.player;
        if(player == null){
            return;
        }
        long duration = 0;
        Timeline.Window window = this.timeline;
        boolean isMulti = false;
        // Multi-window mode needs the flag, at most 100 windows, and a known duration for every
        // window. Otherwise only the current window is spanned.
        if(showMultiWindowTimeBar){
            Timeline currentTimeline = ((ExoPlayer)player).getCurrentTimeline();
            if(currentTimeline.getWindowCount() <= 100){
                int windowCount = currentTimeline.getWindowCount();
                isMulti = true;
                for(int i = 0; i < windowCount; i++){
                    // -9223372036854775807L: unset time
                    if(currentTimeline.getWindow(i, window, 0L).durationUs == -9223372036854775807L){
                        isMulti = false;
                        break;
                    }
                }
            }
        }
        isMultiWindow = isMulti;
        positionOffsetUs = 0;
        ExoPlayer exoPlayer = (ExoPlayer) player;
        Timeline currentTimeline = exoPlayer.getCurrentTimeline();
        int adGroupCount = 0;
        if (!currentTimeline.isEmpty()) {
            // Window durations are summed from the first to the last spanned window. When the loop
            // reaches the current window, the total so far becomes the position offset. For
            // example, windows of 30 s and 45 s with the second one current give an offset of
            // 30000 ms and a duration of 75 s.
            int currentWindowIndex = exoPlayer.getCurrentWindowIndex();
            int firstWindowIndex = isMultiWindow ? 0 : currentWindowIndex;
            int lastWindowIndex = isMultiWindow ? currentTimeline.getWindowCount() - 1 : currentWindowIndex;

            for(int j = firstWindowIndex; j <= lastWindowIndex; ++j) {
                if(j == currentWindowIndex){
                    positionOffsetUs = Util.usToMs(duration);
                }
                currentTimeline.getWindow(j, window);
                // An unknown duration stops the summing. The assertion holds because multi-window
                // mode was already refused for any such window.
                if (window.durationUs == -9223372036854775807L) {
                    Assertions.checkState(!isMultiWindow);
                    break;
                }

                for(int i = window.firstPeriodIndex; i <= window.lastPeriodIndex; ++i) {
                    currentTimeline.getPeriod(i, period, false);
                    // Ad groups already removed from the start of the period are skipped.
                    int startIndex = period.getRemovedAdGroupCount();
                    int endIndex = period.getAdGroupCount();

                    for(int adGroupIndex = startIndex; adGroupIndex < endIndex; ++adGroupIndex) {
                        long adGroupTimeUs = period.getAdGroupTimeUs(adGroupIndex);
                        // Long.MIN_VALUE marks a group that plays at the end of the period, so its
                        // time becomes the period's duration. If that duration is unknown, the
                        // group gets no marker.
                        if (adGroupTimeUs == Long.MIN_VALUE) {
                            adGroupTimeUs = period.durationUs;
                            if (adGroupTimeUs == -9223372036854775807L) {
                                continue;
                            }
                        }

                        // Group times are shifted into window time. Negative results, from a
                        // period starting before the window, are left out.
                        adGroupTimeUs = adGroupTimeUs + period.getPositionInWindowUs();
                        if (adGroupTimeUs >= 0L) {
                            // The arrays double when full: 0 becomes 1, then 2, 4 and so on.
                            if (adGroupCount == this.adGroupTimesMs.length) {
                                int newLength = this.adGroupTimesMs.length == 0 ? 1 : this.adGroupTimesMs.length * 2;
                                this.adGroupTimesMs = Arrays.copyOf(this.adGroupTimesMs, newLength);
                                this.playedAdGroups = Arrays.copyOf(
                                    this.playedAdGroups, newLength);
                            }

                            // Each marker is stored in milliseconds from the start of the first
                            // spanned window.
                            this.adGroupTimesMs[adGroupCount] = Util.usToMs(duration + adGroupTimeUs);
                            this.playedAdGroups[adGroupCount] = period.hasPlayedAdGroup(adGroupIndex);
                            ++adGroupCount;
                        }
                    }
                }

                duration += window.durationUs;
            }
        }

        long durationMs = Util.usToMs(duration);
        if (durationView != null) {
            durationView.setText(Util.getStringForTime(formatBuilder, formatter, durationMs));
        }

        if (timeBar != null) {
            timeBar.setDuration(durationMs);
            int extraAdGroupCount = this.extraAdGroupTimesMs.length;
            int totalAdGroupCount = adGroupCount + extraAdGroupCount;
            // The arrays grow to exactly the total if the extra markers do not fit. The extras are
            // then copied after the player's markers, and only the first totalAdGroupCount entries
            // are passed to the bar.
            if (totalAdGroupCount > this.adGroupTimesMs.length) {
                this.adGroupTimesMs = Arrays.copyOf(this.adGroupTimesMs, totalAdGroupCount);
                this.playedAdGroups = Arrays.copyOf(this.playedAdGroups, totalAdGroupCount);
            }

            System.arraycopy(this.extraAdGroupTimesMs, 0, this.adGroupTimesMs, adGroupCount, extraAdGroupCount);
            System.arraycopy(this.extraPlayedAdGroups, 0, this.playedAdGroups, adGroupCount, extraAdGroupCount);
            timeBar.setAdGroupTimesMs(this.adGroupTimesMs, this.playedAdGroups, totalAdGroupCount);
        }

        updateProgress();
    }

    // Track selection methods

    /** Collects the supported tracks of the given type. */
    public final List<TrackInformation> getTrackSelections(Tracks tracks, int trackType) {
        // Collects tracks in group order, then in track order within each group, skipping tracks
        // the renderers cannot fully handle. No matching tracks gives an empty list.
        List<TrackInformation> trackList = new ArrayList<>();
        List<Tracks.Group> groups = tracks.getGroups();
        for (int groupIndex = 0; groupIndex < groups.size(); ++groupIndex) {
            Tracks.Group group = groups.get(groupIndex);
            if (group.getType() == trackType) {
                for (int trackIndex = 0; trackIndex < group.length; ++trackIndex) {
                    // Unsupported tracks are skipped, so the track indices kept in the entries of
                    // one group can have gaps.
                    if (group.isTrackSupported(trackIndex)) {
                        Format format = group.getTrackFormat(trackIndex);
                        String label = trackNameProvider.getTrackName(format);
                        trackList.add(new TrackInformation(tracks, groupIndex, trackIndex, label));
                    }
                }
            }
        }
        return trackList;
    }

    public void setPlayNetflix(boolean isPlayNetflix){
        this.playNetflix = isPlayNetflix;
    }

    public void setPlayer(Player player) {
        // Must run on the main thread, with a player whose application looper is also the main
        // looper; any other looper fails the argument check.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
        Assertions.checkArgument(player == null || player.getApplicationLooper() == Looper.getMainLooper());
        Player oldPlayer = this.player;
        // Setting the same player again does nothing, not even a refresh.
        if (oldPlayer == player) {
            return;
        }
        // The shared listener moves from the old player to the new one before updateAll redraws
        // for it. Passing null only detaches it.
        if (oldPlayer != null) {
            ((ExoPlayer)oldPlayer).removeListener(componentListener);
        }
        this.player = player;
        if (player != null) {
            ((ExoPlayer)player).addListener(componentListener);
        }

        updateAll();
    }

    /**
     * Sets whether the time bar should show all windows, as opposed to just the current one.
     *
     * @param showMultiWindowTimeBar Whether to show all windows.
     */
    public void setShowMultiWindowTimeBar(boolean showMultiWindowTimeBar) {
        this.showMultiWindowTimeBar = showMultiWindowTimeBar;
        updateTimeline();
    }

    /**
     * Sets whether the rewind button is shown.
     *
     * @param showRewindButton Whether the rewind button is shown.
     */
    public void setShowRewindButton(boolean showRewindButton) {
        visibilityManager.setEnabledFor(rewButton, showRewindButton);
        updateNavigationButtons();
    }

    /**
     * Sets whether the fast forward button is shown.
     *
     * @param showFastForwardButton Whether the fast forward button is shown.
     */
    public void setShowFastForwardButton(boolean showFastForwardButton) {
        visibilityManager.setEnabledFor(ffwdButton, showFastForwardButton);
        updateNavigationButtons();
    }

    /**
     * Sets whether the previous button is shown.
     *
     * @param showPreviousButton Whether the previous button is shown.
     */
    public void setShowPreviousButton(boolean showPreviousButton) {
        visibilityManager.setEnabledFor(prevButton, showPreviousButton);
        updateNavigationButtons();
    }

    /**
     * Sets whether the next button is shown.
     *
     * @param showNextButton Whether the next button is shown.
     */
    public void setShowNextButton(boolean showNextButton) {
        visibilityManager.setEnabledFor(nextButton, showNextButton);
        updateNavigationButtons();
    }

    public void setProgressUpdateListener(ProgressUpdateListener listener) {
    }

    /**
     * Sets the listener for full screen mode events.
     */
    public void setOnFullScreenModeChangedListener(FullScreenModeListener listener) {
        // Only whether the listener is null is used: it shows or hides both fullscreen buttons
        // together.
        boolean enabled = listener != null;
        if (fullscreenButton != null){
            if (enabled) {
                fullscreenButton.setVisibility(VISIBLE);
            } else {
                fullscreenButton.setVisibility(GONE);
            }
        }
        boolean enableMini = listener != null;
        if(minimalFullscreenButton == null) {
            return;
        }
        if (enableMini) {
            minimalFullscreenButton.setVisibility(VISIBLE);
        } else {
            minimalFullscreenButton.setVisibility(GONE);
        }
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        visibilityManager.animationEnabled = animationEnabled;
    }

    /**
     * Auto-hide applies only in manager state 0 and while this view is visible.
     */
    public final boolean shouldAutoHide() {
        VisibilityManager visibilityManager = this.visibilityManager;
        return visibilityManager.state == 0
            && ((WebStyledPlayerControlView) visibilityManager.owner).isControllerVisible();
    }

    /**
     * With no player nothing changes, including the saved speed. Pitch is kept from the current
     * parameters, and the speed is remembered together with the current memory domain for
     * getSavedSpeed.
     */
    private void setPlaybackSpeed(float playSpeed){
        float speed = playSpeed;
        final Player controlledPlayer = player;
        if (controlledPlayer == null) {
            return;
        }
        ExoPlayer player = (ExoPlayer) controlledPlayer;
        final PlaybackParameters params = player.getPlaybackParameters();
        player.setPlaybackParameters(new PlaybackParameters(speed, params.pitch));
        savedSpeed = speed;
        savedSpeedDomain = speedMemoryDomain;
    }

    /**
     * For example, after speed 1.5 is set under memory domain A, this returns 1.5 while the domain
     * is still A. It returns 0 once setSpeedMemoryDomain switches to B or null, although
     * savedSpeed still holds 1.5.
     */
    public static float getSavedSpeed() {
        String domain = speedMemoryDomain;
        if (domain != null && domain.equals(savedSpeedDomain)) {
            float speed = savedSpeed;
            if (speed > 0.0F) {
                return speed;
            }
        }
        return 0f;
    }

    /**
     * Looks the button up again while the field is null, so a later call can still find it.
     */
    public ImageView getBookMarkButton() {
        if(null == bookMarkButton){
            bookMarkButton = findViewById(R.id.exo_book_mark);
        }
        return bookMarkButton;
    }

    /**
     * Found on the first request, then reused from the field.
     */
    public TCLTextView getSubscribeButton() {
        if(null == subscribeButton) {
            subscribeButton = findViewById(R.id.btn_subscribe);
        }
        return subscribeButton;
    }

    /**
     * setLifecycleOwner must have created recommendAdapter first, because it is used without a
     * null check once the data passes the checks below.
     */
    public final void addPlayerRecommendData(String webUrl, List<RecommendPlayerBean> data, String webTitle){
        // Height for the controller once both lists have data; tablets use a larger dimension.
        int height = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_850);
        if (DeviceUtils.isTablet(this.getContext())) {
            height = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_1038);
        }
        Logger2.log("addPlayerRecommendData: webUrl: " + webUrl + ", data: " + data);

        // Null or empty data changes nothing, not even the loaded flag or the page URL.
        if(data == null || data.isEmpty()){
            return;
        }

        // The first item's domain must match the current page
        String firstDomain = data.get(0).getDomain();
        // A blank domain on the first item skips the check. Otherwise UrlUtils.getDomain of that
        // domain must equal UrlUtils.getDomain of the page URL, and a mismatch drops the whole
        // batch.
        if (!TextUtils.isEmpty(firstDomain)
                && !UrlUtils.getDomain(firstDomain).equals(UrlUtils.getDomain(webUrl))) {
            Logger2.log("Recommend data is not from current webpage");
            return;
        }

        this.recommendAdapter.pageUrl = webUrl;
        this.recommendDataLoaded = true;

        // The height is posted only when the other list already has data; later calls post it
        // again.
        if (this.javRecommendDataLoaded) {
            setHeight(height);
        }

        if (!TextUtils.isEmpty(webTitle)) {
            this.recommendAdapter.pageTitle = webTitle;
        }

        PlayerRecommendAdapter adapter = this.recommendAdapter;
        // New data is appended to what the adapter already holds, so repeated calls accumulate
        // before the filtering below.
        adapter.items.addAll(data);

        // Deduplicate by title
        List<RecommendPlayerBean> filteredData = adapter.items;
        // Keeps the first item of each title, in order. Null items and items without a title share
        // the null key, so only the first of them stays.
        HashSet<String> seenTitles = new HashSet<>();
        List<RecommendPlayerBean> deduplicatedData = new ArrayList<>();

        Iterator<RecommendPlayerBean> iterator = filteredData.iterator();
        while (iterator.hasNext()) {
            RecommendPlayerBean item = iterator.next();
            String title = item != null ? item.getTitle() : null;
            if (seenTitles.add(title)) {
                deduplicatedData.add(item);
            }
        }

        // The list is cleared and refilled with the deduplicated items, minus those whose URL is
        // in the blocked set. A null item is looked up as a null URL.
        adapter.items.clear();

        // Filter blocked items
        HashSet blackListSet = PlayerRecommendAdapter.loadUrlSet();
        List<RecommendPlayerBean> filterResultData = new ArrayList<>();

        for (RecommendPlayerBean item : deduplicatedData) {
            if (!blackListSet.contains(item != null ? item.getUrl() : null)) {
                filterResultData.add(item);
            }
        }

        adapter.items.addAll(filterResultData);

        if(deduplicatedData.isEmpty()){
            Bundle bundle = new Bundle();
            RecommendPlayerBean bean = deduplicatedData.get(0);
            bundle.putString("WebDomain", bean != null ? bean.getDomain() : null);
            FirebaseAnalyticsHelper.getInstance().logEventWithParams("STATUS_DOMAIN_PLAYER_NO_OG_DATA", bundle);
        }

        // The recommendation repository that an IO coroutine went through before this update is in
        // no file: the list is redrawn and shown from the layout's message queue.
        playerRecommendLayout.post(new PostAction(adapter, playerRecommendLayout, data, 16));

        // The site-icon service's address (followed by the page URL's domain) is in no file, so the
        // icon shows the placeholder, with rounded corners.
        RequestOptions options = new RequestOptions()
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(ResourceUtils.getDimensionPixelSize(R.dimen.dimen_8))
                );
        // Loads the placeholder drawable into the site icon, sized by the dimen_44 resource,
        // center-cropped and with corners rounded by the dimen_8 resource.
        Glide.with(this.getContext())
                .load(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .override(ResourceUtils.getDimensionPixelSize(R.dimen.dimen_44))
                .apply(options)
                .into(websiteIcon);
    }

    /**
     * Returns at once if the second list's adapter was never created. JavData itself must not be
     * null.
     */
    public final void addJavRecommendData(JavVideoRecommendBean JavData, String webUrl, String webTitle){
        if(javRecommendAdapter == null){
            return;
        }
        int height = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_850);
        if (DeviceUtils.isTablet(this.getContext())) {
            height = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_1038);
        }

        // The loaded flag is set only for a non-empty list; the source tag and keyword below are
        // updated either way.
        if (JavData.getRecList() != null && !JavData.getRecList().isEmpty()) {
            Logger2.log("JavData != null");
            this.javRecommendDataLoaded = true;
            if(this.recommendDataLoaded){
                setHeight(height);
            }
        }

        this.javRecommendAdapter.sourceTag = webUrl;
        this.javRecommendAdapter.lastKeyword = webTitle;
        final JavRecommendAdapter adapter = javRecommendAdapter;
        List<JavRecBean> recList = JavData.getRecList();
        if (recList != null) {
            adapter.items.addAll(recList);
        }

        List<JavRecBean> allRecs = adapter.items;
        List<JavRecBean> formatList = new ArrayList<>();
        HashSet<String> uniqueNumbers = new HashSet<>(); // Deduplicate using HashSet

        // Keeps the first entry for each number, in order, across old and new entries alike.
        for (JavRecBean bean : allRecs) {
            if (uniqueNumbers.add(bean.getNumber())) {
                formatList.add(bean);
            }
        }

        adapter.items.clear();
        adapter.items.addAll(formatList);
        View layout = javRecommendLayout;

        if(null != layout){
            // The list refresh runs later, from the layout's message queue, and is posted only
            // when the layout exists.
            layout.post(new PostAction(adapter, layout, JavData, 5));
        }

        String icon = JavData.getIcon();
        ImageView iconView = javWebsiteIcon;
        // A given icon is loaded with the placeholder shown until it arrives. Without one, the
        // placeholder itself is loaded.
        if(icon != null){
            Glide.with(this.getContext())
                    .load(JavData.getIcon())
                    .placeholder(R.drawable.placeholder)
                    .override(ResourceUtils.getDimensionPixelSize(R.dimen.dimen_44))
                    .into(iconView);
            return;
        }
        Glide.with(this.getContext())
                .load(R.drawable.placeholder)
                .override(ResourceUtils.getDimensionPixelSize(R.dimen.dimen_44))
                .into(iconView);
    }

    /** Removes the recommendation at the given position and remembers its URL as blocked. */
    public final void blockRecommendAt(int i){
        // The index is checked against the item list. The height action is posted whenever the
        // adapter exists, whether the index was in range or not.
        PlayerRecommendAdapter recommendAdapter = this.recommendAdapter;
        if(recommendAdapter != null) {
            if (i >= 0 && i < recommendAdapter.items.size()) {
                RecommendPlayerBean bean = (RecommendPlayerBean) recommendAdapter.items.get(i);
                String url;
                if (bean == null || (url = bean.getUrl()) == null) {
                    url = "";
                }
                // The stored set is copied before adding, since Android does not allow changing
                // the instance that getStringSet returns; apply writes it asynchronously. A null
                // bean or URL is stored as an empty string.
                SharedPreferences preferences = ConfigManager.get(Utils.getApp(), "recommend_string_set").preferences;
                Set<String> targetSet = preferences.getStringSet("player_rec_black_urls", new HashSet<>());
                Set<String> set = (targetSet == null) ? new HashSet<>() : new HashSet<>(targetSet);
                set.add(url);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putStringSet("player_rec_black_urls", set);
                editor.apply();

                // Focus inside the list is reset first, then the item is removed and the
                // RecyclerView told of the removal at that position.
                recommendAdapter.recInnerFocus = false;
                recommendAdapter.items.remove(i);
                recommendAdapter.notifyItemRemoved(i);
            }
            RecommendHeightAction action = new RecommendHeightAction(this, i, 0);
            recommendRecyclerView.post(action);
        }
    }

    /**
     * Posted to the controller root, so the height change runs after the current message, not
     * during the call.
     */
    private void setHeight(int height){
        RecommendHeightAction action = new RecommendHeightAction(this, height, 1);
        controllerRoot.post(action);
    }

    /** Switches the controls between on-demand and live layouts. */
    public final void setPlayType(PlayType playType) {
        Logger2.log("switchUIStyle:***** " + playType);
        this.playType = playType;
        View positionView = this.positionView;
        View durationView = this.durationView;
        View liveBadge = this.liveBadge;
        // VOD and MAGNET count as on-demand. Every other play type disables play/pause, hides
        // position and duration, shows the live badge and lightens the unplayed part of the bar.
        // Each change is guarded by the current state, so a second call with the same type changes
        // nothing more.
        if (playType != PlayType.VOD && playType != PlayType.MAGNET) {
            if (playPauseButton != null && playPauseButton.isEnabled()) {
                setViewEnabled(playPauseButton, false);
            }

            if (durationView != null && durationView.getVisibility() == VISIBLE) {
                if (positionView != null) {
                    positionView.setVisibility(GONE);
                }
                durationView.setVisibility(GONE);
            }
            if(liveBadge.getVisibility() == GONE) {
                liveBadge.setVisibility(VISIBLE);
            }
            if (timeBar != null) {
                timeBar.setUnplayedColor(ColorUtils.getColor(R.color.element_primary_white_60));
            }
        } else {
            if (playPauseButton != null && !playPauseButton.isEnabled()) {
                setViewEnabled(playPauseButton, true);
            }

            if (durationView != null && durationView.getVisibility() == GONE) {
                if (positionView != null) {
                    positionView.setVisibility(VISIBLE);
                }
                durationView.setVisibility(VISIBLE);
            }
            if(liveBadge.getVisibility() == VISIBLE) {
                liveBadge.setVisibility(GONE);
            }
            if (timeBar != null) {
                timeBar.setUnplayedColor(ColorUtils.getColor(R.color.element_primary_white_12));
            }
        }

        // Only real-time live turns off seeking: both seek buttons are disabled, the time bar
        // becomes unfocusable and the speed button is hidden. Any other type enables them again.
        if (playType == PlayType.REAL_TIME_LIVE) {
            if (ffwdButton != null && ffwdButton.isEnabled()) {
                setViewEnabled(ffwdButton, false);
            }
            if (rewButton != null && rewButton.isEnabled()) {
                setViewEnabled(rewButton, false);
            }
            if (timeBar != null) {
                timeBar.setFocusable(false);
            }
            // Real time live should not have playback speed.
            if (playbackSpeedButton != null) {
                playbackSpeedButton.setVisibility(GONE);
            }
        } else {
            if (ffwdButton != null && !ffwdButton.isEnabled()) {
                setViewEnabled(ffwdButton, true);
            }
            if (rewButton != null && !rewButton.isEnabled()) {
                setViewEnabled(rewButton, true);
            }
            if (timeBar != null) {
                timeBar.setFocusable(true);
            }
            if (playbackSpeedButton != null && playbackSpeedButton.getVisibility() == GONE) {
                playbackSpeedButton.setVisibility(VISIBLE);
            }
        }
    }

    public PlayType getPlayType() {
        return playType;
    }

    /**
     * Returns early when hidden, detached or for either live type. No refresh is then scheduled
     * until something calls this again, such as updateTimeline or the attach path.
     */
    public final void updateProgress() {
        if(!isControllerVisible() || !attachedToWindow ||
        playType == PlayType.REAL_TIME_LIVE || playType == PlayType.EVENT_STREAM_LIVE){
            return;
        }
        long position = 0;
        long bufferedPosition = 0;

        Player player = this.player;

        if (player != null) {
            ExoPlayer exoPlayer = (ExoPlayer) player;
            // The offset from updateTimeline moves the content position onto the multi-window time
            // scale.
            position = positionOffsetUs + exoPlayer.getContentPosition();
            bufferedPosition = positionOffsetUs + exoPlayer.getContentBufferedPosition();
        }
        if (positionView != null && !isScrubbing) {
            positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
        }
        if (timeBar != null) {
            timeBar.setPosition(position);
            timeBar.setBufferedPosition(bufferedPosition);
        }

        // Cancel any pending updates and schedule a new one if necessary.
        removeCallbacks(updateProgressAction);
        // 1: idle, 4: ended
        int playbackState = player == null ? 1 : ((ExoPlayer)player).getPlaybackState();
        // While the player is actually playing, the next refresh aims at the next whole second of
        // media time, scaled by speed and clamped. For example, position 12300 ms with a preferred
        // delay of 50 gives min(50, 700) = 50. At speed 2 that becomes 25, which is raised to the
        // 200 ms default minimum.
        if (player != null && player.isPlaying()) {
            long delayMs = Math.min(timeBar != null ? timeBar.getPreferredUpdateDelay() : 1000L, 1000L - position % 1000L);
            float playbackSpeed = ((ExoPlayer)player).getPlaybackParameters().speed;
            // A zero or negative speed falls back to a 1000 ms delay.
            delayMs = playbackSpeed > 0 ? (long) (delayMs / playbackSpeed) : 1000L;
            postDelayed(updateProgressAction, Util.constrainValue(delayMs, timeBarMinUpdateIntervalMs, 1000L));
            return;
        }
        // A paused or buffering player that is neither idle nor ended is checked once a second.
        // Idle or ended stops the refreshing.
        if (playbackState != 4 && playbackState != 1) {
            postDelayed(updateProgressAction, /* delayMillis= */ 1000L);
        }
    }

    /**
     * Does nothing without a player or a resolution button. The auto text is shown unchanged;
     * anything else goes through toResolutionLabel.
     */
    public final void setResolutionText(String resolutionStr) {
        if(player == null || playbackResolutionButton == null){
            return;
        }
        if(StringUtils.getString(R.string.player_resolution_auto_title).equals(resolutionStr)){
            playbackResolutionButton.setText(resolutionStr);
            return;
        }
        playbackResolutionButton.setText(toResolutionLabel(resolutionStr));
    }

    /** Maps a "WIDTHxHEIGHT" resolution to a label such as "1080p". */
    public static String toResolutionLabel(String resolution) {
        // A null input gives "unknown".
        if (resolution == null) {
            return "unknown";
        }
        // Splits on x or X. Anything other than exactly two parts returns the input as is, and
        // non-numeric parts return it too.
        String[] parts = resolution.trim().split("(?i)x");
        if (parts.length == 2) {
            int width;
            int height;
            try {
                width = Integer.parseInt(parts[0].trim());
                height = Integer.parseInt(parts[1].trim());
            } catch (NumberFormatException e) {
                return resolution;
            }
            // The shorter and longer sides are compared, so 1080x1920 and 1920x1080 both give
            // 1080p, and 1280x544 gives 720p through its width. A side reaching 4320 or 7680 gives
            // 4320p. Sizes below both 144 and 256 fall through and return the input.
            int min = Math.min(width, height);
            int max = Math.max(width, height);
            if (min < 4320 && max < 7680) {
                if (min >= 2160 || max >= 3840) {
                    return "2160p";
                }
                if (min >= 1440 || max >= 2560) {
                    return "1440p";
                }
                if (min >= 1080 || max >= 1920) {
                    return "1080p";
                }
                if (min >= 720 || max >= 1280) {
                    return "720p";
                }
                if (min >= 480 || max >= 854) {
                    return "480p";
                }
                if (min >= 360 || max >= 640) {
                    return "360p";
                }
                if (min >= 240 || max >= 426) {
                    return "240p";
                }
                if (min >= 144 || max >= 256) {
                    return "144p";
                }
            } else {
                resolution = "4320p";
            }
        }
        return resolution;
    }

    /**
     * Static entry point that forwards to the private speed setter, which also records the speed
     * for getSavedSpeed.
     */
    public static void applyPlaybackSpeed(WebStyledPlayerControlView view, float speed){
        view.setPlaybackSpeed(speed);
    }

    public static void applyExternalSubtitle(WebStyledPlayerControlView view, TrackInformation externalSubtitle){
        view.setExternalSubtitle(externalSubtitle);
    }

    /**
     * Needs both a player and a track. The override selects just that track index in its group.
     */
    private void setExternalSubtitle(TrackInformation subtitle){
        Player player = this.player;
        if(player == null || subtitle == null){
            return;
        }
        Tracks.Group group = subtitle.trackGroup;
        TrackSelectionParameters parameters = player.getTrackSelectionParameters();
        // Replaces any override of the same track type and enables that type again.
        player.setTrackSelectionParameters(parameters.buildUpon()
                .setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), Collections.singletonList(subtitle.trackIndex)))
                .setTrackTypeDisabled(group.getType(), false)
                .build());
        Logger2.log("setExternalSubtitle succeeds!");
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Recommendation key handling runs only when the adapter exists and focus is not inside an
        // item; with accessibility on, a repeated center key skips it too. The key then always
        // goes on to media key handling and the parent class.
        PlayerRecommendAdapter recommendAdapter = this.recommendAdapter;
        if (recommendAdapter != null && !recommendAdapter.recInnerFocus
                && (!AccessibilityState.enabled || event.getKeyCode() != KeyEvent.KEYCODE_DPAD_CENTER
                || event.getRepeatCount() <= 0)) {
            // In the main list, up on key-down brings the controls back with the bar, playlist,
            // subtitle and speed disabled, and focus on play/pause. Any other key-down hides the
            // controls, as do key-ups of down, left or right.
            if (recommendRecyclerView != null && recommendRecyclerView.hasFocus()) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        showControls();
                        setViewEnabled(timeBar, false);
                        setViewEnabled(playlistButton, false);
                        setViewEnabled(subtitleButton, false);
                        setViewEnabled(playbackSpeedButton, false);
                        if (playPauseButton != null) {
                            playPauseButton.requestFocus();
                        }
                    } else {
                        hideControls();
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP
                        && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
                        || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
                        || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT)) {
                    hideControls();
                }
            } else if (javRecommendRecyclerView != null && javRecommendRecyclerView.hasFocus()) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // In the second list, up returns to the controls only while the main list's
                    // layout is not visible.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP
                            && playerRecommendLayout.getVisibility() != VISIBLE) {
                        showControls();
                        setViewEnabled(timeBar, false);
                        setViewEnabled(playlistButton, false);
                        setViewEnabled(subtitleButton, false);
                        setViewEnabled(playbackSpeedButton, false);
                        if (playPauseButton != null) {
                            playPauseButton.requestFocus();
                        }
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP
                        && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                    hideControls();
                }
            } else {
                // With focus outside both lists, the controls are re-enabled and shown.
                setViewEnabled(timeBar, true);
                setViewEnabled(playlistButton, true);
                setViewEnabled(subtitleButton, true);
                setViewEnabled(playbackSpeedButton, true);
                showControls();
            }
        }
        // Media keys are tried first. Non-media keys, and any key without a player, go to the
        // parent class.
        return dispatchMediaKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        VisibilityManager visibilityManager = this.visibilityManager;
        ((WebStyledPlayerControlView) visibilityManager.owner).addOnLayoutChangeListener(visibilityManager.layoutListener);
        // The flag is set before updateAll, because its update methods return early while the flag
        // is false.
        attachedToWindow = true;
        if (shouldAutoHide()) {
            visibilityManager.restartTimer();
        }
        updateAll();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        VisibilityManager visibilityManager = this.visibilityManager;
        ((WebStyledPlayerControlView) visibilityManager.owner).removeOnLayoutChangeListener(visibilityManager.layoutListener);
        attachedToWindow = false;
        // Drops the pending progress refresh and stops the manager, so no posted work runs on a
        // detached view.
        removeCallbacks(updateProgressAction);
        visibilityManager.stop();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View overlayView = visibilityManager.overlayView;
        if (overlayView != null) {
            // Stretches the manager's overlay view over this whole view after each layout pass.
            overlayView.layout(0, 0, right - left, bottom - top);
        }
    }

    /** Fits the settings popup window into this view. */
    public final void updateSettingsWindowSize() {
        View settingsView = settingsListView;
        // The list is measured unconstrained, then capped: its width at this view's width minus
        // two offsets, and its height likewise. For example, a 1920 px wide view with a 24 px
        // offset caps the width at 1872.
        settingsView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int maxWidth = getWidth() - 2 * settingsOffset;
        int width = Math.min(settingsView.getMeasuredWidth(), maxWidth);
        PopupWindow settings = settingsPopupWindow;
        settings.setWidth(width);
        settings.setHeight(Math.min(getHeight() - 2 * settingsOffset, settingsView.getMeasuredHeight()));
    }

    public final void showSettingsPopup(RecyclerView.Adapter adapter) {
        settingsListView.setAdapter(adapter);
        updateSettingsWindowSize();
        // The dismiss call runs with ignoreDismiss false, and the flag is true again before the
        // popup is shown.
        ignoreDismiss = false;
        PopupWindow settings = settingsPopupWindow;
        settings.dismiss();
        ignoreDismiss = true;
        // showAsDropDown places the popup below the anchor's bottom-left corner. These offsets
        // move its right edge settingsOffset in from this view's right edge, and lift it so its
        // bottom sits settingsOffset above this view's bottom.
        int xoff = getWidth() - settings.getWidth() - settingsOffset;
        int yoff = -settings.getHeight() - settingsOffset;
        settings.showAsDropDown(this, xoff, yoff);
    }

    /**
     * Changes only the domain that getSavedSpeed compares against; the saved speed and its domain
     * stay as they were.
     */
    public static void setSpeedMemoryDomain(String domain) {
        speedMemoryDomain = domain;
    }

    /** One track of a track list: its group in the player's tracks, its index there and its name. */
    public static final class TrackInformation {
        public final Tracks.Group trackGroup;
        public final int trackIndex;
        public final String trackName;

        public TrackInformation(Tracks tracks, int groupIndex, int trackIndex, String trackName) {
            this.trackGroup = tracks.getGroups().get(groupIndex);
            this.trackIndex = trackIndex;
            this.trackName = trackName;
        }

        /**
         * Reads the selection state from the stored group at call time, so it reflects that
         * group's state, not a value captured when the entry was built.
         */
        public boolean isSelected() {
            return trackGroup.isTrackSelected(trackIndex);
        }
    }
}
