/*
 * Fills the player's settings popup with one row per entry in names, showing the name, the current
 * choice from labels and the icon at the same index. Clicking row 0 shows speedAdapter in the
 * popup and any other row shows subtitleTrackAdapter, both through owner.showSettingsPopup. labels
 * starts all null, and a row shows new label text only when it is bound again, so a change to
 * labels needs a notify call on this adapter.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.player.WebStyledPlayerControlView;

/**
 * The web player's settings popup list: one row per setting (0 playback speed, 1 audio track) with
 * its icon, its name and the current choice (labels, kept up to date by the control view). A row
 * opens the list of choices of that setting in the same popup. Written from its callers.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final WebStyledPlayerControlView owner;
    public final String[] names;
    public final String[] labels;
    public final Drawable[] icons;

    public SettingsAdapter(WebStyledPlayerControlView owner, String[] names, Drawable[] icons) {
        this.owner = owner;
        this.names = names;
        // One label slot per name, all null at first, so every row hides its sub-text until its
        // label is set.
        this.labels = new String[names.length];
        this.icons = icons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(owner.getContext()).inflate(R.layout.exo_styled_settings_list_item, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.exo_main_text)).setText(names[position]);
        TextView subText = view.findViewById(R.id.exo_sub_text);
        subText.setText(labels[position]);
        // A null label uses GONE rather than INVISIBLE, so the row drops the empty line instead of
        // keeping its space.
        subText.setVisibility(labels[position] == null ? View.GONE : View.VISIBLE);
        ImageView icon = view.findViewById(R.id.exo_icon);
        // icons must have at least names.length entries, since each position reads the icon at
        // that index.
        icon.setImageDrawable(icons[position]);
        view.setOnClickListener(v -> {
            // The click is routed by position alone: 0 opens the speed choices, and every other
            // index opens the same second list.
            if (position == 0) {
                owner.showSettingsPopup(owner.speedAdapter);
            } else {
                owner.showSettingsPopup(owner.subtitleTrackAdapter);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }
}
