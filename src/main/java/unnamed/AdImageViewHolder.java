/*
 * A carousel page holder that keeps a reference to the adapter that created it, so the bound page
 * can reach the adapter's state; the poster view becomes itemView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page of the pause-ad carousel (MediaCarouselAdapter's ad mode): the poster view and the adapter
 * that made it, whose carousel view holds the pause-ad config.
 */
public final class AdImageViewHolder extends RecyclerView.ViewHolder {
    public final MediaCarouselAdapter adapter;

    public AdImageViewHolder(MediaCarouselAdapter adapter, AdPosterView itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
