/*
 * Adapter over the player control view's TrackInformation entries. Each row shows the track name
 * and a check for the selected track, and a tap applies that track through the control view and
 * dismisses its settings popup. setItems replaces the whole list, and isAutoSelected scans it for
 * a group that has an override.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.player.WebStyledPlayerControlView;

import java.util.Collections;
import java.util.List;

/**
 * A track list of the web player's settings popup (kind 0 the audio tracks, 1 the text tracks),
 * the playing track ticked. A choice makes the player play that track and closes the popup.
 * Written from its callers.
 */
public final class TrackSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final WebStyledPlayerControlView owner;
    public final int kind;
    /**
     * The list is empty until setItems runs, so counting and binding work before any tracks
     * arrive.
     */
    public List<WebStyledPlayerControlView.TrackInformation> items = Collections.emptyList();

    public TrackSelectionAdapter(WebStyledPlayerControlView owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void setItems(List<WebStyledPlayerControlView.TrackInformation> items) {
        this.items = items;
        // The new list is not compared with the old one, so every row is redrawn.
        notifyDataSetChanged();
    }

    /** Whether the parameters hold an override for one of these tracks' groups. */
    public boolean isAutoSelected(TrackSelectionParameters parameters) {
        for (WebStyledPlayerControlView.TrackInformation track : items) {
            // Returns at the first track whose media group is a key in overrides; an empty list
            // gives false.
            if (parameters.overrides.containsKey(track.trackGroup.getMediaTrackGroup())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(owner.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WebStyledPlayerControlView.TrackInformation track = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.exo_text)).setText(track.trackName);
        // INVISIBLE keeps the check's space, so unselected rows keep the same layout.
        view.findViewById(R.id.exo_check).setVisibility(track.isSelected() ? View.VISIBLE : View.INVISIBLE);
        view.setOnClickListener(v -> {
            WebStyledPlayerControlView.applyExternalSubtitle(owner, track);
            owner.settingsPopupWindow.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
