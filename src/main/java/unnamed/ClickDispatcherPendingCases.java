// Kind 2 split off from ClickDispatcher: the episode player's episode grid click. Only EpisodeAdapter (left out)
// creates it, and its screen PlayCapyVideoActivity is in no file; it comes back with that screen.
package unnamed;

import android.view.View;

import com.ralsadex.browser.model.data.search.SearchResultItem;
import com.ralsadex.browser.portal.browse.activity.PlayCapyVideoActivity;
import com.ralsadex.browser.portal.browse.player.EpisodeSelectionViewTv;
import com.ralsadex.browser.portal.browse.viewmodel.PlayCapyVideoViewModel;

import java.util.Iterator;

public final class ClickDispatcherPendingCases implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ClickDispatcherPendingCases(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int i = 0;
        final Object obj4 = this.first;
        final Object obj5 = this.second;
        Object obj6 = this.third;
        switch (kind) {
            case 2:
                EpisodeHolder episodeHolder = (EpisodeHolder) obj4;
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) obj5;
                EpisodeBean episodeBean = (EpisodeBean) obj6;
                final int absoluteAdapterPosition = episodeHolder.getAbsoluteAdapterPosition();
                // -1 is RecyclerView's NO_POSITION, an unbound holder. Clicking the row that is
                // already selected does nothing.
                if (absoluteAdapterPosition == -1 || absoluteAdapterPosition == episodeAdapter.selectedPosition) {
                    return;
                }
                // The old selection is kept so both the old and new rows redraw. -1 means nothing
                // was selected, so there is nothing old to redraw.
                final int i5 = episodeAdapter.selectedPosition;
                episodeAdapter.selectedPosition = absoluteAdapterPosition;
                if (i5 != -1) {
                    episodeAdapter.notifyItemChanged(i5);
                }
                episodeAdapter.notifyItemChanged(episodeAdapter.selectedPosition);
                SelectionListener selectionListener = episodeAdapter.listener;
                if (selectionListener != null) {
                    int i6 = episodeBean.episodeIndex;
                    // The listener must wrap a PlayCapyVideoActivity. The browsed season becomes
                    // the playing season before the episode index is set.
                    final PlayCapyVideoActivity playCapyVideoActivity = (PlayCapyVideoActivity) ((DeleteAllCancelListener) selectionListener).activity;
                    ((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).setSeasonNo(((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).getBrowsingSeasonNo());
                    ((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).setCurrentEpisodeIndex(i6);
                    // Without the episode panel, only the view model is updated.
                    if (playCapyVideoActivity.episodePanelWindow != null) {
                        int seasonNo = ((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).getSeasonNo();
                        int currentEpisodeIndex = ((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).getCurrentEpisodeIndex();
                        EpisodeSelectionViewTv episodeSelectionViewTv = playCapyVideoActivity.episodePanelWindow.selectionView;
                        episodeSelectionViewTv.selectedSeason = seasonNo;
                        episodeSelectionViewTv.selectedEpisode = currentEpisodeIndex;
                        EpisodeAdapter episodeAdapter2 = episodeSelectionViewTv.episodeAdapter;
                        if (episodeAdapter2 != null) {
                            // Copies the selection into the panel's own adapter so it highlights
                            // the same episode.
                            Iterator it = episodeAdapter2.items.iterator();
                            // Finds the position of the current episode, or -1 when absent
                            while (true) {
                                if (it.hasNext()) {
                                    if (((EpisodeBean) it.next()).episodeIndex != currentEpisodeIndex) {
                                        // On a match the loop leaves with i equal to the matching
                                        // row index.
                                        i = i + 1;
                                        continue;
                                    }
                                } else {
                                    i = -1;
                                }
                                // When the episode is absent, the panel keeps its current
                                // selection.
                                if (i != -1) {
                                    int previousPosition = episodeAdapter2.selectedPosition;
                                    // Rows redraw only when the selection actually moves.
                                    if (i != previousPosition) {
                                        episodeAdapter2.selectedPosition = i;
                                        if (previousPosition != -1) {
                                            episodeAdapter2.notifyItemChanged(previousPosition);
                                        }
                                        episodeAdapter2.notifyItemChanged(episodeAdapter2.selectedPosition);
                                    }
                                }
                                break;
                            }
                        }
                    }
                    String constructSeasonUrl = ((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).constructSeasonUrl(((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).getSeasonNo());
                    // With no URL for the season, playback is not reloaded, but the panel is still
                    // dismissed and the controls shown.
                    if (constructSeasonUrl != null) {
                        ((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).setWebUrl(constructSeasonUrl);
                        // Resets the saved position so the new episode plays from the start.
                        playCapyVideoActivity.savedPosition = 0L;
                        ((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).fetchAndPlay();
                    }
                    if (playCapyVideoActivity.episodePanelWindow != null) {
                        playCapyVideoActivity.episodePanelWindow.dismiss();
                    }
                    playCapyVideoActivity.showController();
                    return;
                }
                return;
        }
    }
}
