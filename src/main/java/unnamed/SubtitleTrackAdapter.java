/*
 * Shows a MobilePlayerView's subtitle tracks as RecyclerView rows. Row 0 is an off entry, or an
 * auto entry in mode 0, and row n shows tracks[n-1]. setTracks replaces the list and updates the
 * host's subtitleOn flag and subtitle button. bindItem reads the host's player to decide which
 * rows show a check mark and attaches the click handlers. In mode 1, bindViewHolder lets the
 * flagged state alone decide the check and focuses the selected row.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralsadex.browser.R;

import java.util.ArrayList;
import java.util.List;

public final class SubtitleTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MobilePlayerView fragment;
    /**
     * Holds IndexedFlag items; each is cast on read.
     */
    public List tracks = new ArrayList<>();
    public final int mode;
    public final MobilePlayerView host;

    public SubtitleTrackAdapter(MobilePlayerView caller, int mode) {
        this.mode = mode;
        this.host = caller;
        this.fragment = caller;
    }


    private final void reset(String u) {
    }

    /** Returns the adapter position of the first flagged track, or 0 when none is flagged. */
    public final int findSelectedIndex() {
        if (this.tracks == null) {
            return 0;
        }
        int i2 = 0;
        while (true) {
            if (i2 >= this.tracks.size()) {
                return 0;
            } else if (((IndexedFlag) this.tracks.get(i2)).isFlagged()) {
                break;
            } else {
                i2++;
            }
        }
        return i2 + 1;
    }


    /**
     * Returns true as soon as any listed track's group has an entry in the player state's
     * trackOverrides.
     */
    public boolean hasTrack(PlayerState tracksInfo) {
        for (int i2 = 0; i2 < this.tracks.size(); i2++) {
            IndexedFlag trackInfo2 = (IndexedFlag) this.tracks.get(i2);
            TrackGroupId trackGroup = trackInfo2.descriptor.trackGroup;
            if (tracksInfo.trackOverrides.containsKey(trackGroup)) {
                return true;
            }
        }
        return false;
    }

    public void setTracks(List list) {
        MobilePlayerView playerFragment = this.host;
        ImageView exoSubTrackIcon = playerFragment.subtitleButton;
        // A null or empty list returns early, leaving the old tracks, flag and icon unchanged.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The host's default subtitle is applied once, and the flag is then cleared so later calls
        // skip it.
        if (playerFragment.allowDefaultSubtitle) {
            MobilePlayerView.applyDefaultSubtitle(playerFragment);
            playerFragment.setAllowDefaultSubtitle(false);
        }
        // subtitleOn ends true if any item is flagged and false otherwise. For example,
        // [unflagged, flagged] sets it false and then true.
        for (int i2 = 0; i2 < list.size(); i2++) {
            if (((IndexedFlag) list.get(i2)).isFlagged()) {
                playerFragment.subtitleOn = true;
                break;
            }
            playerFragment.subtitleOn = false;
        }
        if (exoSubTrackIcon != null) {
            // Both the icon and its content description follow subtitleOn.
            exoSubTrackIcon.setImageResource(playerFragment.subtitleOn ? R.drawable.ic_subtitles_normal : R.drawable.ic_subtitles_disable_normal);
            exoSubTrackIcon.setContentDescription(playerFragment.subtitleOn
                    ? playerFragment.subtitleOnDescription
                    : playerFragment.subtitleOffDescription);
        }
        this.tracks = list;
    }

    public final void bindItem(SubtitleViewHolder subtitleViewHolder, int i2) {
        int i3;
        View view = subtitleViewHolder.itemView;
        MobilePlayerView playerFragment = this.fragment;
        Player player = playerFragment.player;
        // Without a player the row is left as it was, including any text from a recycled view.
        if (player == null) {
            return;
        }
        view.setOnFocusChangeListener(new FocusStyleListener(subtitleViewHolder, 1));
        // 4 is View.INVISIBLE and 0 is View.VISIBLE; the check starts hidden.
        int i4 = 4;
        // Position 0 is the "off" entry, or the "auto" entry in mode 0.
        if (i2 == 0) {
            // Any mode other than 0 shows the off row, which is checked only when no track is
            // flagged.
            switch (mode) {
                default:
                    subtitleViewHolder.nameView.setText(R.string.portal_browse_exo_subtitles_off);
                    int i5 = 0;
                    while (true) {
                        if (i5 < this.tracks.size()) {
                            if (((IndexedFlag) this.tracks.get(i5)).isFlagged()) {
                                i3 = 1;
                                break;
                            }
                            i5++;
                        } else {
                            i3 = 0;
                            break;
                        }
                    }
                    if (i3 == 0) {
                        i4 = 0;
                    }
                    subtitleViewHolder.checkView.setVisibility(i4);
                    subtitleViewHolder.itemView.setOnClickListener(new BackClickListener(this, 19));
                    break;
                case 0:
                    subtitleViewHolder.nameView.setText(R.string.exo_track_selection_auto);
                    PlayerImpl playerImpl = (PlayerImpl) player;
                    // The auto row is checked only when no listed track has an override.
                    if (!hasTrack(playerImpl.getPlayerState())) {
                        i4 = 0;
                    }
                    subtitleViewHolder.checkView.setVisibility(i4);
                    subtitleViewHolder.itemView.setOnClickListener(new BackClickListener(this, 17));
                    break;
            }
            return;
        }
        // Adapter position n reads tracks[n-1] because row 0 is the extra entry.
        IndexedFlag trackInfo = (IndexedFlag) this.tracks.get(i2 - 1);
        TrackGroupId trackGroup = trackInfo.descriptor.trackGroup;
        PlayerImpl playerImpl = (PlayerImpl) playerFragment.player;
        // A track row is checked only if its group has an override and the track is flagged.
        if (playerImpl.getPlayerState().trackOverrides.get(trackGroup) != null && trackInfo.isFlagged()) {
            i3 = 1;
        } else {
            i3 = 0;
        }
        subtitleViewHolder.nameView.setText(trackInfo.label);
        if (i3 != 0) {
            i4 = 0;
        }
        subtitleViewHolder.checkView.setVisibility(i4);
        view.setOnClickListener(new ViewClickDispatcherLibraryCases(20, this, trackInfo));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        // Both modes go through bindViewHolder, which holds the mode-specific handling.
        switch (mode) {
            case 1:
                SubtitleViewHolder holder = (SubtitleViewHolder) recyclerViewHolder;
                bindViewHolder(holder, i);
                return;
            default:
                SubtitleViewHolder holder2 = (SubtitleViewHolder) recyclerViewHolder;
                bindViewHolder(holder2, i);
                return;
        }
    }


    @Override
    public final int getItemCount() {
        // An empty list shows no rows at all, not even the off or auto entry; otherwise the count
        // is one more than the track count.
        if (this.tracks.isEmpty()) {
            return 0;
        }
        return this.tracks.size() + 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        SubtitleViewHolder subtitleViewHolder = new SubtitleViewHolder(LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false));
        return subtitleViewHolder;
    }


    public void bindViewHolder(SubtitleViewHolder subtitleViewHolder, int i2) {
        switch (mode) {
            case 1:
                bindItem(subtitleViewHolder, i2);
                if (i2 > 0) {
                    IndexedFlag trackInfo = (IndexedFlag) this.tracks.get(i2 - 1);
                    // Overrides the check set by bindItem, so in mode 1 the flagged state alone
                    // decides it.
                    subtitleViewHolder.checkView.setVisibility(trackInfo.isFlagged() ? 0 : 4);
                }
                // Focus goes to the row that findSelectedIndex returns, which is row 0 when
                // nothing is flagged.
                if (i2 == findSelectedIndex()) {
                    subtitleViewHolder.itemView.requestFocus();
                    return;
                }
                return;
            default:
                bindItem(subtitleViewHolder, i2);
                return;
        }

    }


}
