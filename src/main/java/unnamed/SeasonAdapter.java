/*
 * setSeasons replaces the list, finds the index of the season whose number matches and redraws
 * every row. onBindViewHolder then marks that row selected, keeps its view in selectedView, and
 * gives each row a FocusChangeHandler2 of kind 1.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

import java.util.Collections;
import java.util.List;

/**
 * The episode panel's row of seasons (capy_item_season): a focused season shows its episodes
 * (FocusChangeHandler2 kind 1), the selected one is marked.
 */
public final class SeasonAdapter extends RecyclerView.Adapter<SeasonViewHolder2> {
    /**
     * Starts as the shared empty list, so the count is zero before setSeasons.
     */
    public List items = Collections.EMPTY_LIST;
    public SeasonClickCallback listener;
    public int selectedIndex = -1;
    public View selectedView;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SeasonViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeasonViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.capy_item_season, parent, false));
    }

    @Override
    public void onBindViewHolder(SeasonViewHolder2 holder, int position) {
        holder.seasonNameView.setText(((SeasonBean) items.get(position)).seasonName);
        holder.itemView.setSelected(position == selectedIndex);
        if (position == selectedIndex) {
            selectedView = holder.itemView;
        }
        holder.itemView.setOnFocusChangeListener(new FocusChangeHandler2(holder, this, holder.itemView, 1));
    }

    /** Shows these seasons with the one numbered seasonNo selected. */
    public void setSeasons(List seasons, int seasonNo) {
        items = seasons;
        selectedIndex = -1;
        selectedView = null;
        // The loop does not stop at a match, so with duplicate season numbers the last one wins,
        // e.g. numbers 1, 2, 2 with seasonNo 2 select index 2. No match leaves -1 and no row
        // selected.
        for (int i = 0; i < seasons.size(); i++) {
            if (((SeasonBean) seasons.get(i)).seasonIndex == seasonNo) {
                selectedIndex = i;
            }
        }
        notifyDataSetChanged();
    }
}
