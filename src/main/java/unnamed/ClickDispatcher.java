/*
 * Routes a view click to one of several handlers chosen by kind, reading three untyped objects
 * that each branch casts to the types it expects, so the values given to the constructor must
 * match the kind. Kind 0 forwards the click to a list item binder, kind 1 reports an episode click
 * from a search result to the owning fragment, kind 2 changes the selected episode and restarts
 * playback, and every other kind handles a consent vendor row. The listener keeps no state of its
 * own; each branch reads and updates state held by the adapters, holders and activity it is given.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.model.data.search.SearchResultItem;
import com.ralsadex.browser.portal.browse.activity.PlayCapyVideoActivity;
import com.ralsadex.browser.portal.browse.player.EpisodeSelectionViewTv;
import com.ralsadex.browser.portal.browse.viewmodel.PlayCapyVideoViewModel;

import java.util.Iterator;


public final class ClickDispatcher implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ClickDispatcher(Object first, Object second, Object third, int kind) {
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
            case 0:
                ((ListItemStateBinder) obj4).onClick(((FacetHolder) obj5).view, obj6);
                return;
            case 1:
                EllipsisEpisodeItem ellipsisEpisodeItem = (EllipsisEpisodeItem) obj4;
                MultiRoleHolder multiRoleHolder = (MultiRoleHolder) obj5;
                SearchResultItem searchResultItem = (SearchResultItem) obj6;
                int i2 = ellipsisEpisodeItem.type;
                int i3 = ellipsisEpisodeItem.episodeNum;
                // Type 1 reports a range ending at episodeNum whose start is episodeNum minus one,
                // clamped to at least 1: episodeNum 5 gives the range 4 to 5, and episodeNum 1
                // gives 1 to 1.
                if (i2 == 1) {
                    int i4 = i3 - 1;
                    if (i4 < 1) {
                        i4 = 1;
                    }
                    // A null holder or item ends the click without reporting anything, even though
                    // the range has already been computed.
                    if (multiRoleHolder == null || searchResultItem == null) {
                        return;
                    }
                    // The holder's state field holds the search result view holder whose fragment
                    // receives the click; with no fragment attached, the click is dropped.
                    SearchResultViewHolder searchResultViewHolder = (SearchResultViewHolder) multiRoleHolder.state;
                    if (searchResultViewHolder.fragment != null) {
                        searchResultViewHolder.fragment.onEllipsisClick(searchResultItem, i4, i3);
                        return;
                    }
                    return;
                }
                // Any type other than 1 reports only the single episode number.
                if (multiRoleHolder == null || searchResultItem == null) {
                    return;
                }
                SearchResultViewHolder searchResultViewHolder2 = (SearchResultViewHolder) multiRoleHolder.state;
                if (searchResultViewHolder2.fragment != null) {
                    searchResultViewHolder2.fragment.onSingleEpisodeClick(searchResultItem, i3);
                    return;
                }
                return;
            case 2:
                EpisodeHolder episodeHolder = (EpisodeHolder) obj4;
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) obj5;
                EpisodeBean episodeBean = (EpisodeBean) obj6;
                // -1 is RecyclerView.NO_POSITION, which the holder reports when it is no longer
                // bound; clicking the row that is already selected also does nothing, so playback
                // is not restarted.
                final int absoluteAdapterPosition = episodeHolder.getAbsoluteAdapterPosition();
                if (absoluteAdapterPosition == -1 || absoluteAdapterPosition == episodeAdapter.selectedPosition) {
                    return;
                }
                final int i5 = episodeAdapter.selectedPosition;
                episodeAdapter.selectedPosition = absoluteAdapterPosition;
                // The old row is redrawn only if something was selected before; both rows are
                // notified so the old one loses its selected look and the new one gains it.
                if (i5 != -1) {
                    episodeAdapter.notifyItemChanged(i5);
                }
                episodeAdapter.notifyItemChanged(episodeAdapter.selectedPosition);
                EpisodeListener selectionListener = episodeAdapter.listener;
                // Without a listener, only the list highlight changes.
                if (selectionListener != null) {
                    int i6 = episodeBean.episodeIndex;
                    final PlayCapyVideoActivity playCapyVideoActivity = selectionListener.activity;
                    ((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).setSeasonNo(((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).getBrowsingSeasonNo());
                    ((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).setCurrentEpisodeIndex(i6);
                    // When the episode panel exists, its selection view is synced to the new
                    // season and episode.
                    if (playCapyVideoActivity.episodePanelWindow != null) {
                        int seasonNo = ((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).getSeasonNo();
                        int currentEpisodeIndex = ((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).getCurrentEpisodeIndex();
                        EpisodeSelectionViewTv episodeSelectionViewTv = playCapyVideoActivity.episodePanelWindow.selectionView;
                        episodeSelectionViewTv.selectedSeason = seasonNo;
                        episodeSelectionViewTv.selectedEpisode = currentEpisodeIndex;
                        EpisodeAdapter episodeAdapter2 = episodeSelectionViewTv.episodeAdapter;
                        if (episodeAdapter2 != null) {
                            Iterator it = episodeAdapter2.episodes.iterator();
                            // Finds the position of the current episode, or -1 when absent
                            while (true) {
                                if (it.hasNext()) {
                                    if (((EpisodeBean) it.next()).episodeIndex != currentEpisodeIndex) {
                                        i = i + 1;
                                        continue;
                                    }
                                } else {
                                    i = -1;
                                }
                                // The panel's highlight moves only when the episode is found and
                                // differs from the current one; for episodes with indices 3, 4 and
                                // 5 and a current index of 5, the search ends at position 2.
                                if (i != -1) {
                                    int previousPosition = episodeAdapter2.selectedPosition;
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
                    // A null URL skips loading, but the panel is still dismissed and the
                    // controller is still shown.
                    String constructSeasonUrl = ((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).constructSeasonUrl(((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).getSeasonNo());
                    if (constructSeasonUrl != null) {
                        ((PlayCapyVideoViewModel) playCapyVideoActivity.getViewModel()).setWebUrl(constructSeasonUrl);
                        // The saved position is reset to 0 before fetchAndPlay, so the chosen
                        // episode starts from the beginning.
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
            default:
                // Vendor list item click (the consent pop's vendor rows, ViewModelHolder).
                ViewModelHolder vendorHolder = (ViewModelHolder) obj4;
                androidx.leanback.widget.Presenter.ViewHolder facetHolder = (androidx.leanback.widget.Presenter.ViewHolder) obj5;
                // The listener's target is the vendor list view; with no listener, the activation
                // step is skipped entirely.
                AppExecutors appExecutors = vendorHolder.listener;
                if (appExecutors != null) {
                    View itemView = facetHolder.view;
                    com.ralsadex.ff.component.oversea.model.data.Vendor vendor = (com.ralsadex.ff.component.oversea.model.data.Vendor) obj6;
                    com.ralsadex.ff.component.oversea.view.widget.vendor.VendorListView vendorListView = (com.ralsadex.ff.component.oversea.view.widget.vendor.VendorListView) appExecutors.target;
                    com.ralsadex.ff.component.overseabase.base.util.Logger.d("VendorListView", "onItemClick needSecondFocus=" + vendorListView.isSecondView);
                    // In second-focus mode (the vendor list page) only one item stays activated.
                    // The previous view is deactivated and the new view is recorded with its vendor.
                    if (vendorListView.isSecondView) {
                        Object companion = VendorSelectionState.Companion;
                        // The shared selection state holds the currently activated row and its
                        // vendor across clicks, which is how the previous row is found and
                        // deactivated.
                        View focusedView = VendorSelectionStates.getInstance().selectedView;
                        if (focusedView != null) {
                            focusedView.setActivated(false);
                        }
                        itemView.setActivated(true);
                        VendorSelectionStates.getInstance().selectedVendor = vendor;
                        VendorSelectionStates.getInstance().selectedView = itemView;
                    }
                }
                // The click action still reaches the view model when no item click listener is
                // set; 2 is the click's action (1 is a selection's).
                com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel aVar = vendorHolder.viewModel;
                if (aVar != null) {
                    aVar.dispatch(new VendorSelectedState((com.ralsadex.ff.component.oversea.model.data.Vendor) obj6, 2));
                    return;
                }
                return;
        }
    }
}
