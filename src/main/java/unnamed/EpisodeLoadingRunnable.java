/*
 * Applies a deferred show-or-hide of the episode grid, tagged with the load request it belongs to.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.portal.browse.player.EpisodeSelectionViewTv;

/**
 * Posted by EpisodeSelectionViewTv.setEpisodeLoading: while a season's episodes load, its episode
 * grid is hidden. Only the latest request applies.
 */
public final class EpisodeLoadingRunnable implements Runnable {
    public final int requestId;
    public final EpisodeSelectionViewTv view;
    public final boolean loading;

    public EpisodeLoadingRunnable(int requestId, EpisodeSelectionViewTv view, boolean loading) {
        this.requestId = requestId;
        this.view = view;
        this.loading = loading;
    }

    @Override
    public void run() {
        // A runnable whose id no longer matches the view's current request is stale and does
        // nothing. This stops an older request that finishes late from overriding the newer one's
        // visibility.
        if (requestId == view.loadRequestId) {
            // INVISIBLE keeps the grid's space while it loads.
            view.episodesList.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
