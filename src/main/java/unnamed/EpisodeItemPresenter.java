/*
 * Inflates and binds podcast episode rows for a leanback list. Binding copies the episode and the
 * host fragment into the holder, then fills the title, the date-and-duration line, the rating
 * marker and the poster. Unbinding clears both references, so a recycled holder keeps neither.
 * host must be set before rows are bound, or the duration and poster are skipped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.podcast.PodcastEpisodeDto;
import com.ralsadex.browser.portal.browse.fragment.PodcastEpisodesFragment;

/**
 * Presenter of the podcast episode rows (written from PodcastEpisodesFragment, its caller): each
 * row is a PodcastEpisodeViewHolder that hands clicks and focus to the host fragment.
 */
public final class EpisodeItemPresenter extends Presenter {
    public PodcastEpisodesFragment host;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_podcast_episode_item, parent, false);
        return new PodcastEpisodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        PodcastEpisodeViewHolder holder = (PodcastEpisodeViewHolder) viewHolder;
        PodcastEpisodeDto episode = (PodcastEpisodeDto) item;
        holder.episode = episode;
        holder.fragment = host;
        holder.titleView.setText(episode.getEpisodeName());
        // Publish date and duration share one line; a duration of zero or less is left out.
        String info = episode.getPubDate() != null ? episode.getPubDate() : "";
        // Without a host the duration is skipped, because its formatter lives on the host's view
        // model. For example, a null date with a positive duration gives " • " followed by the
        // formatted duration.
        if (episode.getDuration() > 0 && host != null) {
            info = info + " • " + host.mViewModel.formatDuration(episode.getDuration());
        }
        holder.infoView.setText(info);
        // Only a rating of exactly 1 shows the marker. Any other value hides it with GONE, which
        // also frees its space.
        holder.ratingView.setVisibility(episode.getRating() == 1 ? View.VISIBLE : View.GONE);
        if (host != null) {
            // Poster loading also goes through the host's view model, so with no host the poster
            // view is left untouched.
            host.mViewModel.setImageDrawable(holder.posterView, episode.getImgUrl(), DimenResolver.pixelSize(R.dimen.dimen_8));
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        PodcastEpisodeViewHolder holder = (PodcastEpisodeViewHolder) viewHolder;
        // Cleared on unbind so that a detached row holds no episode or fragment until it is bound
        // again.
        holder.episode = null;
        holder.fragment = null;
    }
}
