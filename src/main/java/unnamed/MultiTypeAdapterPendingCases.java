// App cases split off from MultiTypeAdapter for a panel not in the start closure (type 1, the
// podcast player's play list: its row holder PodcastViewHolder and the panel that shows the list,
// MediaItemSelector, are in no file): nothing creates them; they come back with that panel.
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.podcast.PodcastEpisodeDto;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeAdapterPendingCases {
    public final int viewType;
    public Object host;
    public List items;

    /**
     * Podcast adapter, starting with an empty list.
     */
    public MultiTypeAdapterPendingCases(HostFragment hostFragment) {
        super();
        this.viewType = 1;
        this.host = hostFragment;
        this.items = new ArrayList();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 1:
                // Type 1 reads its context from host, so host must be a HostFragment.
                View inflate2 = LayoutInflater.from(((HostFragment) this.host).getContext()).inflate(R.layout.layout_podcast_playlist_item, parent, false);
                return new PodcastViewHolder(inflate2);
        }
        return null;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 1:
                PodcastViewHolder podcastViewHolder = (PodcastViewHolder) holder;
                PodcastEpisodeDto episodeDto = (PodcastEpisodeDto) this.items.get(position);
                podcastViewHolder.episodeNameView.setText(episodeDto.getEpisodeName());
                podcastViewHolder.pubDateView.setText(episodeDto.getPubDate());
                // The holder copies the host's current episode at bind time. A change only shows
                // after a rebind.
                podcastViewHolder.currentEpisode = ((HostFragment) this.host).currentEpisode;
                podcastViewHolder.itemView.setOnClickListener(new ClickHandler(this, position, 3));
                return;
        }
    }
}
