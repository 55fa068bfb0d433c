/*
 * Custom view for the podcast controls. It listens to the attached Player and refreshes the
 * play/pause icon and the progress on every batch of player events, and it schedules a progress
 * refresh once a second that runs only while playing. Clicks go to the player through the
 * library's helpers, except the play-list button, which tells podcastControllerListener and opens
 * a popup list. The popup shares playListAdapter and playList with this view, and currentEpisode
 * picks the row that gets focus. The pending refresh is cancelled on stop, on detach and during a
 * scrub, so a stale refresh never overwrites the scrub position.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.podcast.PodcastEpisodeDto;
import com.ralsadex.browser.portal.browse.databinding.LayoutPodcastControlViewBinding;

import java.util.ArrayList;
import java.util.Formatter;

/**
 * The podcast player's controls (layout_podcast_control_view), the controller of the
 * PodcastPlayerView: play/pause, back and forward by the player's seek steps, the progress bar
 * with position and duration, and the play-list button, which it reports to the screen and which
 * opens the play list panel (dialog, layout_podcast_playlist) over the show's episodes (playList,
 * the items of playListAdapter), the one playing (currentEpisode) focused. A picked row goes to
 * visibilityListener (ClickHandler kind 3) and closes the panel.
 */
public class HostFragment extends FrameLayout implements Player.Listener, View.OnClickListener, TimeBar.OnScrubListener {
    /**
     * Filled by the owner; the adapter reads this same list, so changes show only after the
     * adapter is notified.
     */
    public final ArrayList<PodcastEpisodeDto> playList = new ArrayList<>();
    public final MultiTypeAdapter playListAdapter = new MultiTypeAdapter(1);
    /**
     * Compared with each episode's play URL to choose the row to focus; null or an unknown URL
     * falls back to the first row.
     */
    public String currentEpisode;
    /** The play list panel, made when the play-list button first opens it. */
    public PopupWindow dialog;
    /** Told when the controls are shown or hidden. */
    public PlayerVisibilityListener visibilityListener;
    /**
     * Told only about play-list button clicks, separately from visibilityListener.
     */
    private PlayerVisibilityListener podcastControllerListener;
    private final LayoutPodcastControlViewBinding binding;
    /**
     * timeText and timeFormatter are reused for every time string; the Formatter writes into
     * timeText, and Util.getStringForTime refills it on each call.
     */
    private final StringBuilder timeText = new StringBuilder();
    private final Formatter timeFormatter = new Formatter(timeText);
    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the pending refresh.
     */
    private final Runnable progressUpdater = this::updateProgress;
    private Player player;

    public HostFragment(Context context) {
        this(context, null);
    }

    public HostFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutPodcastControlViewBinding.inflate(LayoutInflater.from(context), this);
        playListAdapter.host = this;
        playListAdapter.items = playList;
        binding.exoPlayPause.setOnClickListener(this);
        binding.exoRew.setOnClickListener(this);
        binding.exoFfwd.setOnClickListener(this);
        binding.exoPlayList.setOnClickListener(this);
        binding.exoProgress.addListener(this);
    }

    public void setPlayer(Player player) {
        // The old player is unhooked before the new one is attached, so only one player drives the
        // controls.
        if (this.player != null) {
            this.player.removeListener(this);
        }
        this.player = player;
        if (player != null) {
            player.addListener(this);
        }
        // Refreshes at once so the controls match the new player.
        updateAll();
    }

    /** The position is refreshed only while the screen is started. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // On start, updateAll restarts the refresh loop; on stop, the pending refresh is cancelled
        // so no update runs while the screen is not started.
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                updateAll();
            } else if (event == Lifecycle.Event.ON_STOP) {
                removeCallbacks(progressUpdater);
            }
        });
    }

    public void setPodcastControllerListener(PlayerVisibilityListener listener) {
        podcastControllerListener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
        // Focus goes to play/pause so the D-pad lands on the main control when the controls
        // appear.
        binding.exoPlayPause.requestFocus();
        if (visibilityListener != null) {
            visibilityListener.onPlayerControllerVisibility(true);
        }
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the hidden controls take no space and cannot hold focus.
        setVisibility(GONE);
        if (visibilityListener != null) {
            visibilityListener.onPlayerControllerVisibility(false);
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /** Marks the episode with this address as the one playing in the play list. */
    public void setMediaItemFocused(String playUrl) {
        currentEpisode = playUrl;
        // A full notify redraws both the row that was playing and the new one.
        playListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The play-list button works without a player; the other buttons need one and do nothing
        // without it.
        if (v == binding.exoPlayList) {
            if (podcastControllerListener != null) {
                podcastControllerListener.onPlayListButtonClicked();
            }
            showPlayList();
        } else if (player != null) {
            if (v == binding.exoPlayPause) {
                // Util.handlePlayPauseButtonAction chooses between play and pause from the
                // player's current state.
                Util.handlePlayPauseButtonAction(player);
            } else if (v == binding.exoRew) {
                player.seekBack();
            } else if (v == binding.exoFfwd) {
                player.seekForward();
            }
        }
    }

    /** Opens the play list panel at the end of the controls and focuses the episode playing. */
    private void showPlayList() {
        // Built once and then reused; later openings only show it again, with the same adapter.
        if (dialog == null) {
            RecyclerView list = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.layout_podcast_playlist, this, false);
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(playListAdapter);
            // A focusable popup (last argument true), full height and as wide as its content, so
            // the D-pad moves within the list while it is open.
            dialog = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        dialog.showAtLocation(this, Gravity.END, 0, 0);
        RecyclerView list = (RecyclerView) dialog.getContentView();
        // Linear search for the row whose play URL equals currentEpisode; TextUtils.equals treats
        // two nulls as equal. Example: with three episodes and the second playing, the search
        // stops at 1; with no match it stops at 3 and position falls back to 0.
        int playing = 0;
        while (playing < playList.size() && !TextUtils.equals(playList.get(playing).getPlayUrl(), currentEpisode)) {
            playing++;
        }
        int position = playing < playList.size() ? playing : 0;
        // The list scrolls first so the row gets a holder. Focus is requested in a posted task
        // because the holder exists only after the next layout.
        list.scrollToPosition(position);
        list.post(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            // If layout has not placed the row yet there is no holder, and focus is left where it
            // is.
            if (row != null) {
                row.itemView.requestFocus();
            }
        });
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        // Every batch of player events refreshes the icon and the progress, which also restarts or
        // stops the refresh loop.
        updateAll();
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        // Stops the periodic refresh so it does not overwrite the position being dragged.
        removeCallbacks(progressUpdater);
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        // Only the position label follows the drag; the player seeks when the scrub stops.
        binding.exoPosition.setText(Util.getStringForTime(timeText, timeFormatter, position));
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        // A cancelled scrub leaves the player where it was. In either case updateProgress restarts
        // the loop and shows the player's real position.
        if (!canceled && player != null) {
            player.seekTo(position);
        }
        updateProgress();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels any pending refresh so none runs for a view that is no longer in a window.
        removeCallbacks(progressUpdater);
        super.onDetachedFromWindow();
    }

    private void updateAll() {
        boolean showPlay = Util.shouldShowPlayButton(player);
        binding.exoPlayPause.setImageResource(showPlay ? R.drawable.exo_styled_controls_play : R.drawable.exo_styled_controls_pause);
        updateProgress();
    }

    /** Position, buffered part and duration; repeated every second while the episode plays. */
    private void updateProgress() {
        // Removing first keeps at most one refresh pending, however many callers ask for an
        // update.
        removeCallbacks(progressUpdater);
        if (player == null) {
            return;
        }
        // An unknown duration (C.TIME_UNSET) is shown as 0 instead of as a huge negative time.
        long duration = player.getDuration() == C.TIME_UNSET ? 0 : player.getDuration();
        long position = player.getContentPosition();
        binding.exoPosition.setText(Util.getStringForTime(timeText, timeFormatter, position));
        binding.exoDuration.setText(Util.getStringForTime(timeText, timeFormatter, duration));
        binding.exoProgress.setDuration(duration);
        binding.exoProgress.setPosition(position);
        binding.exoProgress.setBufferedPosition(player.getContentBufferedPosition());
        // The loop reschedules itself only while playing. A paused or ended episode gets one final
        // update and then waits for the next player event.
        if (player.isPlaying()) {
            postDelayed(progressUpdater, 1000);
        }
    }
}
