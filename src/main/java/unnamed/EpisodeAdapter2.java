/*
 * Adapts a search result card's list of episode entries into clickable number cells. The list,
 * listener and item are public fields that the caller sets before binding. Each bind writes the
 * entry's display text and installs a new ClickDispatcher carrying the entry, the listener and the
 * result item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.search.SearchResultItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The episode strip of a series card in the search results: one entry per EllipsisEpisodeItem
 * (an episode number, or the ellipsis). A click goes through ClickDispatcher (kind 1) to the card's
 * screen: the ellipsis plays the episode before it, a number plays that episode.
 */
public final class EpisodeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until the caller assigns a list. The list is untyped
     * and each element is cast to EllipsisEpisodeItem on bind, so an element of any other type
     * throws.
     */
    public List episodes = CollectionsKt.emptyList();
    public MultiRoleHolder listener;
    public SearchResultItem item;

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching, because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_item_search_result_episode, parent, false);
        return new EpisodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EllipsisEpisodeItem episode = (EllipsisEpisodeItem) episodes.get(position);
        ((EpisodeViewHolder) holder).numberView.setText(episode.displayText);
        // A new listener on every bind replaces the one from the view's previous position, so a
        // recycled cell never reports an older episode. The listener and item are passed as they
        // stand at bind time.
        holder.itemView.setOnClickListener(new ClickDispatcher(episode, listener, item, 1));
    }

    public static final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberView;

        public EpisodeViewHolder(View view) {
            super(view);
            numberView = view.findViewById(R.id.episodes_number);
        }
    }
}
