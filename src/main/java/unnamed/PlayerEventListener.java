/*
 * Routes the web player's events and the user's input to its control view. Batched player events
 * refresh only the parts of the controls they affect. Dragging the time bar shows the dragged time
 * and seeks on release. Button clicks act on the player or open a settings popup. The hide timer
 * is stopped while dragging or while a popup is open, and restarted after clicks, dismisses and
 * focus gains.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.RepeatModeUtil;
import com.google.android.exoplayer2.util.Util;
import com.ralsadex.browser.portal.browse.player.WebStyledPlayerControlView;

/**
 * The web player's controls listener (WebStyledPlayerControlView.componentListener): the player's
 * events refresh the controls, the time bar seeks, the buttons act on the player or open their
 * popup list, and every click or focus change restarts the hide timer. Written from its caller
 * (kind 1 is the web player's control view).
 */
public final class PlayerEventListener implements Player.Listener, TimeBar.OnScrubListener, View.OnClickListener,
        PopupWindow.OnDismissListener, View.OnFocusChangeListener, View.OnKeyListener {
    public final WebStyledPlayerControlView owner;
    public final int kind;

    public PlayerEventListener(WebStyledPlayerControlView owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        // One batch can hold several events, and each update is tested on its own, so it runs at
        // most once per batch however many of its events arrived.
        if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED)) {
            owner.updatePlayPauseButton();
        }
        // Progress also refreshes when isPlaying changes alone, e.g. on buffering, which
        // play/pause state does not cover.
        if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_IS_PLAYING_CHANGED)) {
            owner.updateProgress();
        }
        if (events.contains(Player.EVENT_REPEAT_MODE_CHANGED)) {
            owner.updateRepeatModeButton();
        }
        if (events.contains(Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED)) {
            owner.updateShuffleButton();
        }
        // The previous and next buttons depend on repeat, shuffle, position, timeline and
        // available commands, so any of those changes re-evaluates them.
        if (events.containsAny(Player.EVENT_REPEAT_MODE_CHANGED, Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED,
                Player.EVENT_POSITION_DISCONTINUITY, Player.EVENT_TIMELINE_CHANGED, Player.EVENT_AVAILABLE_COMMANDS_CHANGED)) {
            owner.updateNavigationButtons();
        }
        if (events.containsAny(Player.EVENT_POSITION_DISCONTINUITY, Player.EVENT_TIMELINE_CHANGED)) {
            owner.updateTimeline();
        }
        if (events.contains(Player.EVENT_PLAYBACK_PARAMETERS_CHANGED)) {
            owner.updatePlaybackSpeedList();
        }
        if (events.contains(Player.EVENT_TRACKS_CHANGED)) {
            owner.updateTrackLists();
        }
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        // isScrubbing stays true until onScrubStop, for the whole drag.
        owner.isScrubbing = true;
        if (owner.positionView != null) {
            // The position text follows the thumb, formatted with the owner's shared builder and
            // formatter.
            owner.positionView.setText(Util.getStringForTime(owner.formatBuilder, owner.formatter, position));
        }
        // The timer is stopped so the controls stay up during the drag; onScrubStop restarts it.
        owner.visibilityManager.stop();
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        if (owner.positionView != null) {
            owner.positionView.setText(Util.getStringForTime(owner.formatBuilder, owner.formatter, position));
        }
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        owner.isScrubbing = false;
        Player player = owner.player;
        // The bar's position includes the earlier windows (positionOffsetUs, in ms).
        if (!canceled && player != null) {
            // E.g. a bar position of 90000 with an offset of 30000 seeks to 60000; a result below
            // zero is clamped to 0.
            player.seekTo(Math.max(0L, position - owner.positionOffsetUs));
        }
        // Restarted even on a canceled drag, so the controls hide again either way.
        owner.visibilityManager.restartTimer();
    }

    @Override
    public void onClick(View view) {
        Player player = owner.player;
        // Without a player a click does nothing, not even a timer restart.
        if (player == null) {
            return;
        }
        // Every click restarts the timer first; the popup buttons below then stop it again while
        // their popup is open.
        owner.visibilityManager.restartTimer();
        if (view == owner.nextButton) {
            player.seekToNext();
        } else if (view == owner.prevButton) {
            player.seekToPrevious();
        } else if (view == owner.ffwdButton) {
            // Forward seeking is skipped once playback has ended.
            if (player.getPlaybackState() != Player.STATE_ENDED) {
                player.seekForward();
            }
        } else if (view == owner.rewButton) {
            player.seekBack();
        } else if (view == owner.playPauseButton) {
            owner.tooglePlayPause(player);
        } else if (view == owner.repeatToggleButton) {
            // Cycles to the next repeat mode allowed by repeatToggleModes, skipping modes not in
            // that set.
            player.setRepeatMode(RepeatModeUtil.getNextRepeatMode(player.getRepeatMode(), owner.repeatToggleModes));
        } else if (view == owner.shuffleButton) {
            player.setShuffleModeEnabled(!player.getShuffleModeEnabled());
        } else if (view == owner.settingsButton) {
            // Popups stop the timer; onDismiss restarts it when the popup closes.
            owner.visibilityManager.stop();
            owner.showSettingsPopup(owner.settingsAdapter);
        } else if (view == owner.playbackSpeedButton) {
            owner.visibilityManager.stop();
            owner.showSettingsPopup(owner.speedAdapter);
        } else if (view == owner.audioTrackButton) {
            owner.visibilityManager.stop();
            owner.showSettingsPopup(owner.subtitleTrackAdapter);
        } else if (view == owner.subtitleButton) {
            owner.visibilityManager.stop();
            owner.showSettingsPopup(owner.secondaryTrackAdapter);
        } else if (view == owner.playlistButton || view == owner.playbackResolutionButton) {
            // The page's videos (one per resolution) are chosen in the same popup, which their
            // rows close again through playlistPopupWindow.
            owner.visibilityManager.stop();
            owner.playlistPopupWindow = owner.settingsPopupWindow;
            owner.showSettingsPopup(owner.playlistData);
        }
    }

    @Override
    public void onDismiss() {
        // A dismiss that showSettingsPopup makes itself (ignoreDismiss false) leaves the timer.
        if (owner.ignoreDismiss) {
            owner.visibilityManager.restartTimer();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only the play/pause button redraws its own icon on focus change, while every focus
        // change updates the controls' focus state.
        if (view == owner.playPauseButton) {
            owner.updatePlayPauseButton();
        }
        owner.updateControlsForFocus();
        // The timer restarts only when a view gains focus and the controls are set to auto-hide,
        // so losing focus never restarts it.
        if (hasFocus && owner.shouldAutoHide()) {
            owner.visibilityManager.restartTimer();
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Keys reach the control view's dispatchKeyEvent, which handles them.
        return false;
    }
}
