/*
 * Result callback with two modes fixed by the constructor. Mode 0 hands search results for a
 * season index to a search view model. Mode 1 applies a loaded season's episodes to a series
 * detail fragment. In mode 1, index 1 rewrites the current season and refreshes the seasons view.
 * Any other index appends episodes to the current season's list and tells the adapter the inserted
 * range.
 */
package unnamed;

import com.ralsadex.browser.model.data.search.SearchResults;
import com.ralsadex.browser.model.data.bean.EpisodeDetailBean;
import com.ralsadex.browser.model.data.bean.SeasonDetailBean;
import com.ralsadex.browser.portal.browse.fragment.SeriesDetailFragment;
import com.ralsadex.browser.portal.browse.viewmodel.SearchResultViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeriesDetailCallback implements Function1 {
    public final int type;
    public final int seasonIndex;
    public final Object target;

    public SeriesDetailCallback(SearchResultViewModel target, int seasonIndex) {
        this.type = 0;
        this.target = target;
        this.seasonIndex = seasonIndex;
    }

    public SeriesDetailCallback(int seasonIndex, SeriesDetailFragment target) {
        this.type = 1;
        this.seasonIndex = seasonIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        Object owner = this.target;
        int index = this.seasonIndex;
        // The constructors set only 0 and 1, so the default branch is mode 1.
        switch (type) {
            case 0:
                SearchResults searchResults = (SearchResults) obj;
                ((SearchResultViewModel) owner).applySearchResults(index, searchResults);
                return Unit.INSTANCE;
            default:
                SeriesDetailFragment target = (SeriesDetailFragment) owner;
                SeasonDetailBean first = (SeasonDetailBean) obj;
                // A null result skips all list work, but isFirstLoad is still set to true below.
                if (first != null) {
                    ArrayList arrayList = target.episodeList;
                    // Index 1 replaces the current season; any other index appends more episodes.
                    if (index == 1) {
                        if (arrayList != null) {
                            // The slot is currentPage - 1, so page 3 replaces slot 2.
                            arrayList.set(target.currentPage - 1, first);
                        }
                        List<EpisodeDetailBean> episodeDetailVOList = first.getEpisodeDetailVOList();
                        // The new season must carry an episode list; a null list throws
                        // NullPointerException before updateSeasons runs.
                        Objects.requireNonNull(episodeDetailVOList);
                        target.updateSeasons(episodeDetailVOList);
                    } else if (arrayList != null) {
                        // Appending uses the season already stored for the current page. Nothing
                        // happens when that season or its episode list is null.
                        SeasonDetailBean seasonDetailBean = (SeasonDetailBean) arrayList.get(target.currentPage - 1);
                        if (seasonDetailBean != null) {
                            List<EpisodeDetailBean> currentEpisodes = seasonDetailBean.getEpisodeDetailVOList();
                            if (currentEpisodes != null) {
                                // The size is taken before addAll so only appended rows are
                                // announced. Example: 10 existing and 5 new gives notifyItemRangeInserted(10,
                                // 5).
                                int size = currentEpisodes.size();
                                List<EpisodeDetailBean> newEpisodes = first.getEpisodeDetailVOList();
                                Objects.requireNonNull(newEpisodes);
                                currentEpisodes.addAll((Collection) newEpisodes);
                                MediaCarouselAdapter mediaCarouselAdapter = target.seasonsAdapter;
                                if (mediaCarouselAdapter != null) {
                                    // The adapter gets a fresh copy of the merged list rather than
                                    // the season's own list.
                                    mediaCarouselAdapter.items = new ArrayList<>((Collection) currentEpisodes);
                                    int addedCount = currentEpisodes.size() - size;
                                    // A result with no new episodes sends no insert notification.
                                    if (addedCount > 0) {
                                        mediaCarouselAdapter.notifyItemRangeInserted(size, addedCount);
                                    }
                                    LogUtil.logDebug("AdapterHelper SeriesDetailFragment addEpisodesToRecyclerView");
                                }
                            }
                        }
                    }
                    // Recorded after either branch, whether or not there was a list to update.
                    target.pageIndex = first.getTotalEpisodesNumber();
                }
                target.isFirstLoad = true;
                return Unit.INSTANCE;
        }
    }
}
