/*
 * Shows episodes in a RecyclerView and marks one as playing. setEpisodes replaces the list, finds
 * the selected row by matching episodeIndex, and calls notifyDataSetChanged to rebind every row.
 * onBindViewHolder reads selectedPosition to show either the number or the indicator. The observer
 * is registered while the adapter is attached and removed on detach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public EpisodeListener listener;
    public final EpisodeObserver observer = new EpisodeObserver(this, 0);
    /**
     * Adapter position of the playing row; -1 when there is none, so no row matches it.
     */
    public int selectedPosition = -1;
    /**
     * Starts empty so getItemCount is 0 before setEpisodes is called.
     */
    public List episodes = Collections.EMPTY_LIST;

    public EpisodeAdapter() {
    }

    @Override
    public final int getItemCount() {
        return this.episodes.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        registerAdapterDataObserver(observer);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerItemHolder, int i) {
        EpisodeHolder episodeViewHolder = (EpisodeHolder) recyclerItemHolder;
        View view = episodeViewHolder.playingIndicator;
        EpisodeBean episodeBean = (EpisodeBean) episodes.get(i);
        View itemView = episodeViewHolder.itemView;
        itemView.getClass();
        // The selected row shows the playing indicator instead of its
        // number. It is made unfocusable, so focus navigation skips it.
        if (i == this.selectedPosition) {
            episodeViewHolder.episodeNumber.setText(null);
            view.setVisibility(View.VISIBLE);
            itemView.setFocusable(false);
        } else {
            // The label is the episode's own episodeIndex, not its position.
            episodeViewHolder.episodeNumber.setText(String.valueOf(episodeBean.episodeIndex));
            view.setVisibility(View.GONE);
            itemView.setFocusable(true);
        }
        // Each bind installs a new listener holding the holder, this adapter and the bound
        // episode, so a recycled view never keeps the old episode.
        itemView.setOnClickListener(new ClickDispatcher(episodeViewHolder, this, episodeBean, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        View inflate = from.inflate(R.layout.capy_item_episode, viewGroup, false);
        return new EpisodeHolder(Objects.requireNonNull(inflate));
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        unregisterAdapterDataObserver(observer);
    }

    /**
     * i is an episodeIndex value, not a position: episodes with indices 3, 4, 5 and i = 4 give
     * selectedPosition 1. The list is kept by reference, not copied.
     */
    public final void setEpisodes(int i, List list) {
        int i2;
        if (list != null && !list.isEmpty()) {
            this.episodes = list;
            // Stays -1 when no episode matches the requested index
            i2 = -1;
            int index = 0;
            for (Object obj : list) {
                if (((EpisodeBean) obj).episodeIndex == i) {
                    i2 = index;
                    break;
                }
                index++;
            }
        } else {
            // Null and empty input both become the shared empty list.
            this.episodes = Collections.EMPTY_LIST;
            i2 = -1;
        }
        this.selectedPosition = i2;
        notifyDataSetChanged();
    }
}
