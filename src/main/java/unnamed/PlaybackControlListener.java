/*
 * Routes playback-control callbacks to one of two control views, chosen by the mode given at
 * construction, so one listener class serves both layouts. Each callback switches on mode and
 * casts the FrameLayout owner to HostFragment for 0 or to MobilePlayerView for any other value. It
 * then reads and writes that view's fields directly: its player, controls timeout, scrubbing and
 * popup flags, and buttons. The two branches mostly mirror each other; the mobile branch adds a
 * lazily built playlist/resolution popup and content-type checks on key navigation. onClick and
 * onFocusChange do nothing while the owner's player is null, and onScrubStop then skips only the
 * seek.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.ralsadex.browser.R;

/**
 * Forwards player, scrub, click, dismiss, focus and key callbacks to the owning controls view:
 * a {@link HostFragment} when the mode is 0, otherwise a {@link MobilePlayerView}.
 */
public final class PlaybackControlListener implements PositionCallback, ScrubListener, View.OnClickListener, PopupWindow.OnDismissListener, View.OnFocusChangeListener, View.OnKeyListener {
    /**
     * Selects the owner type for every callback: 0 means HostFragment and any other value means
     * MobilePlayerView. It must agree with the actual class of owner, or the cast at the top of
     * each callback throws ClassCastException.
     */
    public final int mode;

    /**
     * The controls view whose fields every callback reads and changes; it is held as a FrameLayout
     * and cast on each call according to mode.
     */
    public final FrameLayout owner;

    /**
     * Restarts the owner's controls timeout when a popup closes, but only when the owner's flag
     * allows it: restartOnDismiss for HostFragment, popupShowing for MobilePlayerView. The mobile
     * onClick clears popupShowing around its own dismiss call, so if that dismiss reaches this
     * method the timeout is not restarted.
     */
    @Override
    public void onDismiss() {
        switch (mode) {
            case 0:
                HostFragment hostFragment = (HostFragment) this.owner;
                if (hostFragment.restartOnDismiss) {
                    hostFragment.controlsTimeout.restart();
                    return;
                }
                return;
            default:
                MobilePlayerView playerView = (MobilePlayerView) this.owner;
                if (playerView.popupShowing) {
                    playerView.controlsTimeout.restart();
                    return;
                }
                return;
        }
    }

    /**
     * Refreshes only the parts of the controls touched by the flags in this event batch. The
     * checks are independent, so one batch can trigger several updates; for example a batch
     * holding 8 and 11 refreshes the repeat button, the navigation and the timeline. Both branches
     * test the same flags in the same order and differ only in the owner type.
     */
    @Override
    public void onEvents(Player player, PlayerEvents events) {
        switch (mode) {
            case 0:
                HostFragment hostFragment = (HostFragment) this.owner;
                if (events.containsAny(4, 5)) {
                    hostFragment.updatePlayPauseButton();
                }
                if (events.containsAny(4, 5, 7)) {
                    hostFragment.updateProgress();
                }
                if (events.contains(8)) {
                    hostFragment.updateRepeatButton();
                }
                if (events.contains(9)) {
                    hostFragment.updateShuffleButton();
                }
                // Navigation reacts to the most flags: 8 and 9, which also refresh the repeat and
                // shuffle buttons, 11 and 0, which also refresh the timeline, and 16, 17 and 13.
                if (events.containsAny(8, 9, 11, 0, 16, 17, 13)) {
                    hostFragment.updateNavigation();
                }
                if (events.containsAny(11, 0)) {
                    hostFragment.updateTimeline();
                }
                if (events.contains(12)) {
                    hostFragment.updateSpeed();
                }
                if (events.contains(2)) {
                    hostFragment.updateTitle();
                    return;
                }
                return;
            default:
                MobilePlayerView mobilePlayerView = (MobilePlayerView) this.owner;
                if (events.containsAny(4, 5)) {
                    mobilePlayerView.updatePlayPauseButton();
                }
                if (events.containsAny(4, 5, 7)) {
                    mobilePlayerView.updateProgress();
                }
                if (events.contains(8)) {
                    mobilePlayerView.updateRepeatButton();
                }
                if (events.contains(9)) {
                    mobilePlayerView.updateShuffleButton();
                }
                if (events.containsAny(8, 9, 11, 0, 16, 17, 13)) {
                    mobilePlayerView.updateNavigation();
                }
                if (events.containsAny(11, 0)) {
                    mobilePlayerView.updateTimeline();
                }
                if (events.contains(12)) {
                    mobilePlayerView.updateSpeed();
                }
                if (events.contains(2)) {
                    mobilePlayerView.updateTitle();
                    return;
                }
                return;
        }
    }

    /**
     * Finishes a scrub. It clears scrubbing, seeks unless the drag was canceled or no player is
     * set, and then restarts the controls timeout that onScrubMove canceled. The restart runs on
     * every path, including a canceled drag and a missing player.
     */
    @Override
    public void onScrubStop(DefaultTimeBar defaultTimeBar, long positionMs, boolean canceled) {
        int index;
        switch (mode) {
            case 0:
                HostFragment hostFragment = (HostFragment) this.owner;
                hostFragment.scrubbing = false;
                if (!canceled) {
                    Player player = hostFragment.player;
                    if (player != null) {
                        PlayerEngine engine = (PlayerEngine) player;
                        MediaTimeline timeline = engine.getCurrentTimeline();
                        // With timelineSeek on and a non-empty timeline, positionMs is an offset
                        // across all windows laid end to end; otherwise it is an offset within the
                        // current window and is used unchanged.
                        if (hostFragment.timelineSeek && !timeline.isEmpty()) {
                            // Walk the windows to find the one that contains the scrubbed position.
                            int windowCount = timeline.getWindowCount();
                            // Example with windows of 10000 and 20000 ms: a scrub to 25000 does
                            // not fit window 0, drops to 15000 and stops in window 1 at 15000. A
                            // scrub to 35000 reaches the last window with 25000 left, which is
                            // clamped to that window's 20000, so an overshoot lands at the end of
                            // the last window.
                            index = 0;
                            while (true) {
                                // The owner's window object is passed to getWindow on each pass,
                                // and only the returned window's duration, converted by
                                // BuildInfo.usToMs, is used.
                                long windowDurationMs = BuildInfo.usToMs(timeline.getWindow(index, hostFragment.window, 0L).durationUs);
                                if (positionMs < windowDurationMs) {
                                    break;
                                }
                                // Stopping at the last window keeps index within windowCount - 1
                                // whatever positionMs is.
                                if (index == windowCount - 1) {
                                    positionMs = windowDurationMs;
                                    break;
                                }
                                positionMs -= windowDurationMs;
                                index++;
                            }
                        } else {
                            index = engine.getCurrentWindowIndex();
                        }
                        // updateProgress follows the seek so the controls are redrawn from the new
                        // position.
                        engine.seekTo(index, positionMs, false);
                        hostFragment.updateProgress();
                    }
                }
                hostFragment.controlsTimeout.restart();
                return;
            default:
                MobilePlayerView mobilePlayerView = (MobilePlayerView) this.owner;
                mobilePlayerView.scrubbing = false;
                if (!canceled) {
                    Player player2 = mobilePlayerView.player;
                    if (player2 != null) {
                        PlayerEngine engine2 = (PlayerEngine) player2;
                        MediaTimeline timeline2 = engine2.getCurrentTimeline();
                        // Same window walk as the HostFragment branch, run over the mobile view's
                        // timeline and window object.
                        if (mobilePlayerView.timelineSeek && !timeline2.isEmpty()) {
                            // Walk the windows to find the one that contains the scrubbed position.
                            int windowCount2 = timeline2.getWindowCount();
                            index = 0;
                            while (true) {
                                long windowDurationMs2 = BuildInfo.usToMs(timeline2.getWindow(index, mobilePlayerView.window, 0L).durationUs);
                                if (positionMs < windowDurationMs2) {
                                    break;
                                }
                                if (index == windowCount2 - 1) {
                                    positionMs = windowDurationMs2;
                                    break;
                                }
                                positionMs -= windowDurationMs2;
                                index++;
                            }
                        } else {
                            index = engine2.getCurrentWindowIndex();
                        }
                        engine2.seekTo(index, positionMs, false);
                        mobilePlayerView.updateProgress();
                    }
                }
                mobilePlayerView.controlsTimeout.restart();
                return;
        }
    }

    /**
     * Marks the owner as scrubbing and shows the dragged position in the current-time text, if
     * that view exists, using the owner's formatBuilder and formatter. It also cancels the
     * controls timeout, which onScrubStop restarts on release.
     */
    @Override
    public void onScrubMove(DefaultTimeBar defaultTimeBar, long positionMs) {
        switch (mode) {
            case 0:
                HostFragment hostFragment = (HostFragment) this.owner;
                hostFragment.scrubbing = true;
                TextView textView = hostFragment.currentTimeText;
                if (textView != null) {
                    textView.setText(BuildInfo.formatTime(hostFragment.formatBuilder, hostFragment.formatter, positionMs));
                }
                hostFragment.controlsTimeout.cancel();
                return;
            default:
                MobilePlayerView mobilePlayerView = (MobilePlayerView) this.owner;
                mobilePlayerView.scrubbing = true;
                TextView textView2 = mobilePlayerView.currentTimeText;
                if (textView2 != null) {
                    textView2.setText(BuildInfo.formatTime(mobilePlayerView.formatBuilder, mobilePlayerView.formatter, positionMs));
                }
                mobilePlayerView.controlsTimeout.cancel();
                return;
        }
    }

    /**
     * Only updates the current-time text; scrubbing is left as it was until the first onScrubMove
     * sets it, and the timeout keeps running until then.
     */
    @Override
    public void onScrubStart(DefaultTimeBar defaultTimeBar, long positionMs) {
        switch (mode) {
            case 0:
                HostFragment hostFragment = (HostFragment) this.owner;
                TextView textView = hostFragment.currentTimeText;
                if (textView != null) {
                    textView.setText(BuildInfo.formatTime(hostFragment.formatBuilder, hostFragment.formatter, positionMs));
                    return;
                }
                return;
            default:
                MobilePlayerView mobilePlayerView = (MobilePlayerView) this.owner;
                TextView textView2 = mobilePlayerView.currentTimeText;
                if (textView2 != null) {
                    textView2.setText(BuildInfo.formatTime(mobilePlayerView.formatBuilder, mobilePlayerView.formatter, positionMs));
                    return;
                }
                return;
        }
    }

    /**
     * Handles taps by comparing the clicked view with each button field by identity; the first
     * match acts and returns, and an unmatched view does nothing more. With no player nothing
     * happens, not even a timeout restart. Otherwise the timeout is restarted first, and the
     * quality, speed, audio and subtitles branches cancel it again before opening their menu.
     */
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                HostFragment hostFragment = (HostFragment) this.owner;
                TextView textView = hostFragment.titleText;
                ControlsTimeout controlsTimeout = hostFragment.controlsTimeout;
                Player player = hostFragment.player;
                if (player != null) {
                    controlsTimeout.restart();
                    if (hostFragment.previousButton == view) {
                        ((PlayerEngine) player).skipToPrevious();
                        return;
                    } else if (hostFragment.nextButton == view) {
                        ((PlayerEngine) player).skipToNext();
                        return;
                    } else if (hostFragment.fastForwardButton == view) {
                        PlayerEngine engine = (PlayerEngine) player;
                        // Seeking forward is skipped when the playback state is 4; the rewind
                        // branch has no such check.
                        if (engine.getPlaybackState() != 4) {
                            engine.seekForward();
                            return;
                        }
                        return;
                    } else if (hostFragment.rewindButton == view) {
                        ((PlayerEngine) player).seekBackward();
                        return;
                    } else if (hostFragment.playPauseButton == view) {
                        // togglePlayPause receives the player that was null-checked above.
                        hostFragment.togglePlayPause(player);
                        return;
                    } else if (hostFragment.repeatButton == view) {
                        PlayerEngine engine = (PlayerEngine) player;
                        // commitPending runs before the engine's repeatMode field is read, and
                        // Checks.nextRepeatMode picks the next mode from the owner's repeatModes.
                        engine.commitPending();
                        engine.setRepeatMode(Checks.nextRepeatMode(engine.repeatMode, hostFragment.repeatModes));
                        return;
                    } else if (hostFragment.shuffleButton == view) {
                        PlayerEngine engine = (PlayerEngine) player;
                        // Shuffle uses the same order: commitPending first, then the
                        // shuffleModeEnabled field is read and its negation written back.
                        engine.commitPending();
                        engine.setShuffleModeEnabled(!engine.shuffleModeEnabled);
                        return;
                    } else if (hostFragment.qualityButton == view) {
                        controlsTimeout.cancel();
                        // Quality and audio go through showSubmenu and leave the title text alone,
                        // while speed, subtitles and playlist set the title before calling
                        // showOptions.
                        hostFragment.showSubmenu(hostFragment.qualityOptions);
                        return;
                    } else if (hostFragment.speedButton == view) {
                        controlsTimeout.cancel();
                        SpeedOptionsAdapter speedOptions = hostFragment.speedOptions;
                        // The title view may be absent, so it is null-checked; the options are
                        // shown either way.
                        if (textView != null) {
                            textView.setText(hostFragment.getContext().getString(R.string.portal_browse_exo_speed_title));
                        }
                        hostFragment.showOptions(speedOptions);
                        return;
                    } else if (hostFragment.audioButton == view) {
                        controlsTimeout.cancel();
                        hostFragment.showSubmenu(hostFragment.audioOptions);
                        return;
                    } else if (hostFragment.subtitlesButton == view) {
                        controlsTimeout.cancel();
                        SubtitleOptionsAdapter subtitleOptions = hostFragment.subtitleOptions;
                        if (textView != null) {
                            textView.setText(hostFragment.getContext().getString(R.string.portal_browse_exo_subtitles_title));
                        }
                        hostFragment.showOptions(subtitleOptions);
                        // Only the subtitles branch logs an analytics event, and it does so after
                        // the options are shown.
                        FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_CC_SUBTITLES_BUTTON");
                        return;
                    } else if (hostFragment.playlistButton == view) {
                        // Unlike the other menu buttons, this branch keeps the timeout that was
                        // just restarted, and after showing the list it notifies playlistListener
                        // if one is set.
                        PlaylistAdapter localPlaylistAdapter = hostFragment.playlistAdapter;
                        if (textView != null) {
                            textView.setText(hostFragment.getContext().getString(R.string.portal_iptv_watch_play_list_title));
                        }
                        hostFragment.showOptions(localPlaylistAdapter);
                        PlayerVisibilityListener playlistListener = hostFragment.playlistListener;
                        if (playlistListener != null) {
                            playlistListener.onPlayListButtonClicked();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                MobilePlayerView mobilePlayerView = (MobilePlayerView) this.owner;
                // The video adapter is read up front because the playlist and resolution branches
                // both show it and differ only in its resolutionMode flag.
                VideoListAdapter localVideoAdapter = mobilePlayerView.videoAdapter;
                TextView textView2 = mobilePlayerView.titleText;
                ControlsTimeout controlsTimeout2 = mobilePlayerView.controlsTimeout;
                Player player2 = mobilePlayerView.player;
                if (player2 != null) {
                    // Same order as mode 0: any click while a player exists restarts the timeout
                    // before the button is matched.
                    controlsTimeout2.restart();
                    if (mobilePlayerView.previousButton == view) {
                        ((PlayerEngine) player2).skipToPrevious();
                        return;
                    } else if (mobilePlayerView.nextButton == view) {
                        ((PlayerEngine) player2).skipToNext();
                        return;
                    } else if (mobilePlayerView.forwardButton == view) {
                        PlayerEngine engine2 = (PlayerEngine) player2;
                        if (engine2.getPlaybackState() != 4) {
                            engine2.seekForward();
                            return;
                        }
                        return;
                    } else if (mobilePlayerView.backwardButton == view) {
                        ((PlayerEngine) player2).seekBackward();
                        return;
                    } else if (mobilePlayerView.playButton == view) {
                        mobilePlayerView.togglePlayPause(player2);
                        return;
                    } else if (mobilePlayerView.repeatButton == view) {
                        PlayerEngine engine2 = (PlayerEngine) player2;
                        engine2.commitPending();
                        engine2.setRepeatMode(Checks.nextRepeatMode(engine2.repeatMode, mobilePlayerView.repeatModes));
                        return;
                    } else if (mobilePlayerView.shuffleButton == view) {
                        PlayerEngine engine2 = (PlayerEngine) player2;
                        engine2.commitPending();
                        engine2.setShuffleModeEnabled(!engine2.shuffleModeEnabled);
                        return;
                    } else if (mobilePlayerView.qualityButton == view) {
                        controlsTimeout2.cancel();
                        mobilePlayerView.showSubmenu(mobilePlayerView.qualityOptions);
                        return;
                    } else if (mobilePlayerView.speedButton == view) {
                        controlsTimeout2.cancel();
                        MobileSpeedAdapter speedAdapter = mobilePlayerView.speedOptions;
                        if (textView2 != null) {
                            textView2.setText(mobilePlayerView.getContext().getString(R.string.portal_browse_exo_speed_title));
                        }
                        mobilePlayerView.showOptions(speedAdapter);
                        return;
                    } else if (mobilePlayerView.audioButton == view) {
                        controlsTimeout2.cancel();
                        mobilePlayerView.showSubmenu(mobilePlayerView.audioOptions);
                        return;
                    } else if (mobilePlayerView.subtitlesButton == view) {
                        controlsTimeout2.cancel();
                        MobileSubtitleAdapter subtitleAdapter = mobilePlayerView.subtitleOptions;
                        if (textView2 != null) {
                            textView2.setText(mobilePlayerView.getContext().getString(R.string.portal_browse_exo_subtitles_title));
                        }
                        mobilePlayerView.showOptions(subtitleAdapter);
                        FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_CC_SUBTITLES_BUTTON");
                        return;
                    } else if (mobilePlayerView.playlistButton == view) {
                        // The popup and its RecyclerView are built once, on the first playlist or
                        // resolution tap, and then shared by both buttons; the title set here is
                        // only the initial one, because the lines after the build reset it on
                        // every show.
                        if (mobilePlayerView.playlistPopup == null) {
                            View popupView = LayoutInflater.from(mobilePlayerView.getContext()).inflate(R.layout.exo_video_playlist, null);
                            ((TextView) popupView.findViewById(R.id.exo_playlist_title)).setText(mobilePlayerView.getContext().getString(R.string.portal_iptv_watch_play_list_title));
                            mobilePlayerView.playlistView = (RecyclerView) popupView.findViewById(R.id.exo_playlist_listview);
                            mobilePlayerView.playlistView.setLayoutManager(new LinearLayoutManager(mobilePlayerView.getContext()));
                            // The width comes from DimenResolver for dimen_614 and the height is
                            // DisplayUtils' screen height minus 16; the third argument makes the
                            // PopupWindow focusable.
                            mobilePlayerView.playlistPopup = new PopupWindow(popupView, DimenResolver.resolve(R.dimen.dimen_614), DisplayUtils.getScreenHeight() - 16, true);
                            // With clipping disabled the popup may extend beyond the screen
                            // bounds.
                            mobilePlayerView.playlistPopup.setClippingEnabled(false);
                        }
                        // The title is looked up again on each show because the same popup
                        // switches between the playlist and resolution headings.
                        TextView popupTitle = (TextView) mobilePlayerView.playlistPopup.getContentView().findViewById(R.id.exo_playlist_title);
                        if (popupTitle != null) {
                            popupTitle.setText(mobilePlayerView.getContext().getString(R.string.portal_iptv_watch_play_list_title));
                        }
                        // resolutionMode false puts the shared adapter in playlist mode before it
                        // is attached; the resolution branch sets it to true.
                        localVideoAdapter.resolutionMode = false;
                        mobilePlayerView.playlistView.setAdapter(localVideoAdapter);
                        // popupShowing is cleared before dismiss and set again before showing, so
                        // onDismiss in this listener, if it runs for this dismiss, sees false and
                        // skips the timeout restart, while a later dismissal of the shown popup
                        // sees true.
                        mobilePlayerView.popupShowing = false;
                        // PopupWindow.showAtLocation does nothing on a popup that is already
                        // showing, so the popup is dismissed first and then reopened with the
                        // adapter just attached.
                        mobilePlayerView.playlistPopup.dismiss();
                        mobilePlayerView.popupShowing = true;
                        mobilePlayerView.playlistPopup.showAtLocation(mobilePlayerView, 8388613, DimenResolver.resolve(R.dimen.dimen_16), 0);
                        return;
                    } else if (mobilePlayerView.resolutionButton == view) {
                        // Same lazily built popup as the playlist branch; whichever button is
                        // tapped first sets the initial title, which the lines below overwrite
                        // anyway.
                        if (mobilePlayerView.playlistPopup == null) {
                            View popupView2 = LayoutInflater.from(mobilePlayerView.getContext()).inflate(R.layout.exo_video_playlist, null);
                            ((TextView) popupView2.findViewById(R.id.exo_playlist_title)).setText(mobilePlayerView.getContext().getString(R.string.player_resolution_list_title));
                            mobilePlayerView.playlistView = (RecyclerView) popupView2.findViewById(R.id.exo_playlist_listview);
                            mobilePlayerView.playlistView.setLayoutManager(new LinearLayoutManager(mobilePlayerView.getContext()));
                            mobilePlayerView.playlistPopup = new PopupWindow(popupView2, DimenResolver.resolve(R.dimen.dimen_614), DisplayUtils.getScreenHeight() - 16, true);
                            mobilePlayerView.playlistPopup.setClippingEnabled(false);
                        }
                        TextView popupTitle2 = (TextView) mobilePlayerView.playlistPopup.getContentView().findViewById(R.id.exo_playlist_title);
                        if (popupTitle2 != null) {
                            popupTitle2.setText(mobilePlayerView.getContext().getString(R.string.player_resolution_list_title));
                        }
                        // resolutionMode true switches the shared adapter to the resolution list
                        // before it is attached.
                        localVideoAdapter.resolutionMode = true;
                        mobilePlayerView.playlistView.setAdapter(localVideoAdapter);
                        mobilePlayerView.popupShowing = false;
                        mobilePlayerView.playlistPopup.dismiss();
                        mobilePlayerView.popupShowing = true;
                        mobilePlayerView.playlistPopup.showAtLocation(mobilePlayerView, 8388613, DimenResolver.resolve(R.dimen.dimen_16), 0);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Both fields are final, so an instance stays bound to one owner and one mode for its whole
     * life.
     */
    public PlaybackControlListener(FrameLayout context, int type) {
        this.mode = type;
        this.owner = context;
    }

    /**
     * Swaps each control's focused and unfocused look as focus moves, matching the view by
     * identity against the owner's button fields. Nothing changes while the player is null. After
     * the per-button update, every call runs one more step whichever view changed: mode 0 may lock
     * or unlock the controls, and the mobile view calls refreshFocusState.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (mode) {
            case 0:
                HostFragment controlView = (HostFragment) this.owner;
                Resources resources = controlView.resources;
                View playPauseButton = controlView.playPauseButton;
                if (controlView.player != null) {
                    if (playPauseButton == v) {
                        if (playPauseButton != null) {
                            if (hasFocus) {
                                // The play/pause icon depends on both focus and isPlaying, giving
                                // four images; for example, focused while playing shows
                                // ic_play_pause_focus. The content description changes only when
                                // focus is lost.
                                if (controlView.isPlaying()) {
                                    ((ImageView) playPauseButton).setImageResource(R.drawable.ic_play_pause_focus);
                                } else {
                                    ((ImageView) playPauseButton).setImageResource(R.drawable.ic_playing_play_focus);
                                }
                            } else if (controlView.isPlaying()) {
                                ((ImageView) playPauseButton).setImageResource(R.drawable.ic_play_pause_normal);
                                playPauseButton.setContentDescription(resources.getString(R.string.global_pause));
                            } else {
                                ((ImageView) playPauseButton).setImageResource(R.drawable.ic_play_playing_normal);
                                playPauseButton.setContentDescription(resources.getString(R.string.global_play));
                            }
                        }
                    } else if (controlView.fastForwardButton == v) {
                        if (controlView.fastForwardButton != null) {
                            if (hasFocus) {
                                ((ImageView) controlView.fastForwardButton).setImageResource(R.drawable.ic_30s_forward_focus);
                            } else {
                                ((ImageView) controlView.fastForwardButton).setImageResource(R.drawable.ic_30s_forward_normal);
                            }
                        }
                    } else if (controlView.rewindButton == v) {
                        if (controlView.rewindButton != null) {
                            if (hasFocus) {
                                ((ImageView) controlView.rewindButton).setImageResource(R.drawable.ic_15s_backward_focus);
                            } else {
                                ((ImageView) controlView.rewindButton).setImageResource(R.drawable.ic_15s_backward_normal);
                            }
                        }
                    } else if (controlView.timeBar == v) {
                        if (controlView.timeBar != null) {
                            if (hasFocus) {
                                // The time bar shows focus by changing its played color rather
                                // than by swapping an image; the mobile branch changes its
                                // scrubber color instead.
                                controlView.timeBar.setPlayedColor(Color.parseColor("#4560E6"));
                            } else {
                                controlView.timeBar.setPlayedColor(Color.parseColor("#B3FFFFFF"));
                            }
                        }
                    } else if (controlView.subtitlesButton == v) {
                        if (controlView.subtitlesButton != null) {
                            // subtitlesEnabled chooses between the normal and the disabled icon
                            // sets, and focus chooses within the set.
                            if (controlView.subtitlesEnabled) {
                                if (hasFocus) {
                                    controlView.subtitlesButton.setImageResource(R.drawable.ic_subtitles_focus);
                                } else {
                                    controlView.subtitlesButton.setImageResource(R.drawable.ic_subtitles_normal);
                                }
                            } else if (hasFocus) {
                                controlView.subtitlesButton.setImageResource(R.drawable.ic_subtitles_disable_focus);
                            } else {
                                controlView.subtitlesButton.setImageResource(R.drawable.ic_subtitles_disable_normal);
                            }
                        }
                    } else if (controlView.playlistButton == v) {
                        if (controlView.playlistButton != null) {
                            if (hasFocus) {
                                controlView.playlistButton.setImageResource(R.drawable.ic_playlist_focus);
                            } else {
                                controlView.playlistButton.setImageResource(R.drawable.ic_playlist_normal);
                            }
                        }
                    } else if (controlView.speedButton == v && controlView.speedButton != null) {
                        if (hasFocus) {
                            controlView.speedButton.setTextColor(-16777216);
                        } else {
                            controlView.speedButton.setTextColor(-1);
                        }
                    }
                    // When accessibility is on and a settings panel exists, the controls are
                    // locked while that panel holds focus and unlocked otherwise; this runs after
                    // a focus change on any of the watched views.
                    if (AccessibilityState.enabled && controlView.settingsPanel != null) {
                        if (controlView.settingsPanel.hasFocus()) {
                            controlView.lockControls();
                        } else {
                            controlView.unlockControls();
                        }
                    }
                    return;
                }
                return;
            default:
                MobilePlayerView controlView2 = (MobilePlayerView) this.owner;
                Resources resources2 = controlView2.resources;
                View playPauseButton2 = controlView2.playButton;
                if (controlView2.player != null) {
                    if (playPauseButton2 == v) {
                        if (playPauseButton2 != null) {
                            // Same four-way play/pause choice as mode 0, read from the mobile
                            // view's playButton.
                            if (hasFocus) {
                                if (controlView2.isPlaying()) {
                                    ((ImageView) playPauseButton2).setImageResource(R.drawable.ic_play_pause_focus);
                                } else {
                                    ((ImageView) playPauseButton2).setImageResource(R.drawable.ic_playing_play_focus);
                                }
                            } else if (controlView2.isPlaying()) {
                                ((ImageView) playPauseButton2).setImageResource(R.drawable.ic_play_pause_normal);
                                playPauseButton2.setContentDescription(resources2.getString(R.string.global_pause));
                            } else {
                                ((ImageView) playPauseButton2).setImageResource(R.drawable.ic_play_playing_normal);
                                playPauseButton2.setContentDescription(resources2.getString(R.string.global_play));
                            }
                        }
                    } else if (controlView2.forwardButton == v) {
                        if (controlView2.forwardButton != null) {
                            if (hasFocus) {
                                ((ImageView) controlView2.forwardButton).setImageResource(R.drawable.ic_play_forward_focus);
                            } else {
                                ((ImageView) controlView2.forwardButton).setImageResource(R.drawable.ic_play_forward_normal);
                            }
                        }
                    } else if (controlView2.backwardButton == v) {
                        if (controlView2.backwardButton != null) {
                            if (hasFocus) {
                                ((ImageView) controlView2.backwardButton).setImageResource(R.drawable.ic_play_backward_focus);
                            } else {
                                ((ImageView) controlView2.backwardButton).setImageResource(R.drawable.ic_play_backward_normal);
                            }
                        }
                    } else if (controlView2.timeBar == v) {
                        if (controlView2.timeBar != null) {
                            if (hasFocus) {
                                // On the mobile view the time bar shows focus through its scrubber
                                // color, set to one of two values.
                                controlView2.timeBar.setScrubberColor(-1);
                            } else {
                                controlView2.timeBar.setScrubberColor(0);
                            }
                        }
                    } else if (controlView2.subtitlesButton == v) {
                        if (controlView2.subtitlesButton != null) {
                            if (controlView2.subtitlesEnabled) {
                                if (hasFocus) {
                                    controlView2.subtitlesButton.setImageResource(R.drawable.ic_subtitles_focus);
                                } else {
                                    controlView2.subtitlesButton.setImageResource(R.drawable.ic_subtitles_normal);
                                }
                            } else if (hasFocus) {
                                controlView2.subtitlesButton.setImageResource(R.drawable.ic_subtitles_disable_focus);
                            } else {
                                controlView2.subtitlesButton.setImageResource(R.drawable.ic_subtitles_disable_normal);
                            }
                        }
                    } else if (controlView2.playlistButton == v) {
                        if (controlView2.playlistButton != null) {
                            if (hasFocus) {
                                controlView2.playlistButton.setImageResource(R.drawable.ic_playlist_focus);
                            } else {
                                controlView2.playlistButton.setImageResource(R.drawable.ic_playlist_normal);
                            }
                        }
                    } else if (controlView2.speedButton == v) {
                        if (controlView2.speedButton != null) {
                            if (hasFocus) {
                                controlView2.speedButton.setTextColor(-16777216);
                            } else {
                                controlView2.speedButton.setTextColor(-1);
                            }
                        }
                    } else if (controlView2.resolutionButton == v && controlView2.resolutionButton != null) {
                        if (hasFocus) {
                            controlView2.resolutionButton.setTextColor(-16777216);
                        } else {
                            controlView2.resolutionButton.setTextColor(-1);
                        }
                    }
                    // Runs after every focus change while a player is set, whichever view changed.
                    controlView2.refreshFocusState();
                    return;
                }
                return;
        }
    }

    /**
     * Handles key 21 with action 0 by moving focus one step between transport buttons: from
     * fast-forward to play/pause, and from play/pause to rewind (backward on mobile). The target
     * is enabled and made clickable and focusable before requestFocus, since requestFocus does
     * nothing on a view that cannot take focus. Returning true consumes the event; any other key,
     * action or view returns false so normal handling continues.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (mode) {
            case 0:
                HostFragment controlView = (HostFragment) this.owner;
                View rewindButton = controlView.rewindButton;
                View playPauseButton = controlView.playPauseButton;
                // When v is the fast-forward button and play/pause exists, a key that does not
                // match returns false here without trying the rewind rule below.
                if (controlView.fastForwardButton == v && playPauseButton != null) {
                    if (event.getKeyCode() == 21 && event.getAction() == 0) {
                        playPauseButton.setEnabled(true);
                        playPauseButton.setClickable(true);
                        playPauseButton.setFocusable(true);
                        playPauseButton.requestFocus();
                        return true;
                    }
                } else if (playPauseButton == v && rewindButton != null && event.getKeyCode() == 21 && event.getAction() == 0) {
                    rewindButton.setEnabled(true);
                    rewindButton.setClickable(true);
                    rewindButton.setFocusable(true);
                    rewindButton.requestFocus();
                    return true;
                }
                return false;
            default:
                MobilePlayerView controlView2 = (MobilePlayerView) this.owner;
                View backwardButton = controlView2.backwardButton;
                View playPauseButton2 = controlView2.playButton;
                // On mobile the first hop is allowed only for VOD or MAGNET content; for any other
                // content type the key is left unhandled.
                if (controlView2.forwardButton == v && playPauseButton2 != null) {
                    if (event.getKeyCode() != 21 || event.getAction() != 0) {
                        return false;
                    }
                    ContentType contentType = controlView2.contentType;
                    if (contentType != ContentType.VOD && contentType != ContentType.MAGNET) {
                        return false;
                    }
                    playPauseButton2.setEnabled(true);
                    playPauseButton2.setClickable(true);
                    playPauseButton2.setFocusable(true);
                    playPauseButton2.requestFocus();
                    return true;
                } else if (playPauseButton2 != v || backwardButton == null || event.getKeyCode() != 21 || event.getAction() != 0 || controlView2.contentType == ContentType.REAL_TIME_LIVE) {
                    return false;
                } else {
                    backwardButton.setEnabled(true);
                    backwardButton.setClickable(true);
                    backwardButton.setFocusable(true);
                    backwardButton.requestFocus();
                    return true;
                }
        }
    }
}
