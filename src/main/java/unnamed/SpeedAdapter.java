/*
 * Shows one row per label, with a check mark on selectedIndex, and gives that row focus. A click
 * on another row converts its hundredths value to a float speed and applies it through the owner.
 * Every click closes the owner's settings popup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.player.WebStyledPlayerControlView;

/**
 * The web player's playback speed choices: labels ("1.25x") and speeds in hundredths (125), the
 * current one ticked and focused. A choice sets the speed (remembered for the page's site) and
 * closes the popup. Written from its callers.
 */
public final class SpeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final WebStyledPlayerControlView owner;
    public final String[] labels;
    public final int[] speeds;
    /**
     * Never updated by a click here; the popup closes after a choice, so the check mark does not
     * need to move.
     */
    public int selectedIndex;

    public SpeedAdapter(WebStyledPlayerControlView owner, String[] labels, int[] speeds, int selectedIndex) {
        this.owner = owner;
        this.labels = labels;
        this.speeds = speeds;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(owner.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass stands in for a
        // dedicated holder.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.exo_text)).setText(labels[position]);
        // INVISIBLE rather than GONE keeps the check's space, so all labels stay aligned.
        view.findViewById(R.id.exo_check).setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        view.setOnClickListener(v -> {
            if (position != selectedIndex) {
                // A stored 125 becomes 125 / 100f = 1.25f; picking the current speed skips the
                // call and only closes the popup.
                WebStyledPlayerControlView.applyPlaybackSpeed(owner, speeds[position] / 100f);
            }
            owner.settingsPopupWindow.dismiss();
        });
        if (position == selectedIndex) {
            // Lets D-pad navigation start on the current speed when the list opens.
            view.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from labels, so speeds must be at least as long, or a click throws
        // ArrayIndexOutOfBoundsException.
        return labels.length;
    }
}
