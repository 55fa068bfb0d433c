/*
 * Keeps the episode name and date views of one podcast play list row, plus the episode address the
 * controls were playing when the row was bound.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.portal.browse.databinding.LayoutPodcastPlaylistItemBinding;

/**
 * A row of the podcast player's play list (layout_podcast_playlist_item, MultiTypeAdapter type 1):
 * the episode's name and publication date. currentEpisode is the address of the episode the
 * controls were playing when the row was bound.
 */
public final class PodcastViewHolder extends RecyclerView.ViewHolder {
    public final TextView episodeNameView;
    public final TextView pubDateView;
    /**
     * Set by the binding code, not here; null until then.
     */
    public String currentEpisode;

    public PodcastViewHolder(View itemView) {
        super(itemView);
        // The binding is used only to find the two views and is not kept.
        LayoutPodcastPlaylistItemBinding binding = LayoutPodcastPlaylistItemBinding.bind(itemView);
        episodeNameView = binding.episodeTitle;
        pubDateView = binding.publishDate;
    }
}
