/*
 * Caches the number text and playing indicator of one episode grid cell. Both are looked up once,
 * when the holder is made, so binding only sets or toggles them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

/**
 * A cell of the episode player's episode grid (capy_item_episode, EpisodeAdapter): the episode's
 * number, or the playing indicator for the episode that plays.
 */
public final class EpisodeHolder extends RecyclerView.ViewHolder {
    public final TextView episodeNumber;
    public final View playingIndicator;

    public EpisodeHolder(View itemView) {
        super(itemView);
        this.episodeNumber = itemView.findViewById(R.id.tv_episode_num);
        this.playingIndicator = itemView.findViewById(R.id.playing_icon);
    }
}
