/*
 * Looks up the still image, number and name views of one episode item once, when the holder is
 * created. Binding then only sets their content and never searches the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

/**
 * An episode of the series detail page's episode list (tv_series_episode_list_item,
 * MediaCarouselAdapter's episode mode): its still, number and name.
 */
public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView stillView;
    public final TextView numberView;
    public final TextView nameView;

    public EpisodeViewHolder(View itemView) {
        super(itemView);
        this.stillView = itemView.findViewById(R.id.iv_episode_still);
        this.numberView = itemView.findViewById(R.id.tv_episode_number);
        this.nameView = itemView.findViewById(R.id.tv_episode_name);
    }
}
