/*
 * Runnable that moves focus in an EpisodeSelectionViewTv according to a mode fixed at
 * construction. In mode 0 it steps the seasons list back by one entry, or simply focuses that list
 * when already on the first season. Any other mode scrolls the episodes list to one before
 * pendingIndex and then sets pendingIndex to -1.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.portal.browse.player.EpisodeSelectionViewTv;

// Episode selection view: posts a scroll to the previous season (mode 0) or to the pending episode
public final class EpisodeSelectionRunnable implements Runnable {

    public final int mode;
    public final EpisodeSelectionViewTv selectionView;

    public EpisodeSelectionRunnable(EpisodeSelectionViewTv episodeSelectionViewTv, int n) {
        this.mode = n;
        this.selectionView = episodeSelectionViewTv;
    }

    @Override public final void run() {
        EpisodeSelectionViewTv episodeSelectionViewTv = this.selectionView;
        switch (this.mode) {
            case 0:
                View seasonsList = episodeSelectionViewTv.seasonsList;
                int selectedSeason = episodeSelectionViewTv.selectedSeason;
                // For example, selectedSeason 3 posts a ScrollRunnable for index 2 with mode 1. At
                // 0 there is no earlier season, so the seasons list only takes focus.
                if (selectedSeason > 0) {

                    seasonsList.post(new ScrollRunnable(episodeSelectionViewTv,selectedSeason - 1, 1));

                } else {
                    seasonsList.requestFocus();
                }
                return;
            default:
                // For example, pendingIndex 5 posts a scroll to index 4 with mode 2. pendingIndex
                // is cleared right after the post, and the scroll runs later.
                int episodeIndex = episodeSelectionViewTv.pendingIndex - 1;
                episodeSelectionViewTv.episodesList.post(new ScrollRunnable(episodeSelectionViewTv, episodeIndex, 2));
                episodeSelectionViewTv.pendingIndex = -1;
                return;
        }
    }
}
