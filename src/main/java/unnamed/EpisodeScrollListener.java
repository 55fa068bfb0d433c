/*
 * Pages in more episodes of the chosen season as the list scrolls to its end. It reads and writes
 * the fragment's paging state directly. isFirstLoad acts as a ready flag that this listener clears
 * before each request. pageIndex bounds how many episodes exist, and currentPage picks the
 * one-based season whose id goes into the request.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.model.data.bean.SeasonDetailBean;
import com.ralsadex.browser.portal.browse.fragment.SeriesDetailFragment;

/**
 * The series screen's episode row (SeriesDetailCallback2 adds it): when its last episode shows and
 * the season has more than are loaded (pageIndex, the season's episode count), the next page of
 * pageSize episodes is requested; the page's answer appends them and clears the pending mark
 * (isFirstLoad) again.
 */
public final class EpisodeScrollListener extends RecyclerView.OnScrollListener {
    public final SeriesDetailFragment fragment;
    /** The row this listens to: 1, the episodes of the chosen season. */
    public final int row;

    public EpisodeScrollListener(SeriesDetailFragment fragment, int row) {
        this.fragment = fragment;
        this.row = row;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        SeriesDetailFragment fragment = this.fragment;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Skips while a request is pending (the flag is false), before the adapter or season list
        // exist, and for non-linear layouts, whose last visible position cannot be read this way.
        if (!fragment.isFirstLoad || adapter == null || fragment.episodeList == null
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int loaded = adapter.getItemCount();
        int lastShown = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // Fires only when the last item is on screen and fewer items are loaded than pageIndex.
        // For example, 20 loaded with pageSize 10 and pageIndex 35 requests page 20/10+1 = 3.
        if (loaded == 0 || lastShown < loaded - 1 || loaded >= fragment.pageIndex) {
            return;
        }
        SeasonDetailBean season = fragment.episodeList.get(fragment.currentPage - 1);
        // Cleared before the request so that further scroll events cannot ask for the same page
        // twice.
        fragment.isFirstLoad = false;
        // The fragment's parameters are named after the fields: page size first, then the page.
        fragment.requestEpisodePageInfo(fragment.lastRequestTime, season.getSeasonId(), fragment.pageSize,
                loaded / fragment.pageSize + 1, fragment.currentPage);
    }
}
