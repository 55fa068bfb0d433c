/*
 * Uses the seasons list for mode 1 and the episodes list for any other mode. It scrolls to the
 * position and focuses that row if it is already bound, or else the whole list; a negative
 * position skips the scroll.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.portal.browse.player.EpisodeSelectionViewTv;

/**
 * Posted by EpisodeSelectionRunnable: scrolls the season list (mode 1) or the episode grid (mode 2)
 * of the episode panel to a position and focuses its row, or the list when the row is not laid out.
 */
public final class ScrollRunnable implements Runnable {
    public final EpisodeSelectionViewTv view;
    public final int position;
    public final int mode;

    public ScrollRunnable(EpisodeSelectionViewTv view, int position, int mode) {
        this.view = view;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void run() {
        RecyclerView list = mode == 1 ? view.seasonsList : view.episodesList;
        RecyclerView.ViewHolder holder = null;
        if (position >= 0) {
            list.scrollToPosition(position);
            // scrollToPosition only requests a layout, so a row that was off screen is not found
            // yet, and the list takes the focus instead.
            holder = list.findViewHolderForAdapterPosition(position);
        }
        if (holder != null) {
            holder.itemView.requestFocus();
        } else {
            list.requestFocus();
        }
    }
}
