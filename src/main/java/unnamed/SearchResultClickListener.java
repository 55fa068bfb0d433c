/*
 * Click listener for the paging controls of a SearchResultFragment: the index given at
 * construction picks which static page-loading method of the fragment handles the click.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.portal.browse.fragment.SearchResultFragment;

public final class SearchResultClickListener implements View.OnClickListener {
    public final int index;

    public final SearchResultFragment fragment;

    public SearchResultClickListener(SearchResultFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        SearchResultFragment fragment = this.fragment;
        // Only 0 means "previous"; every other index loads the next page.
        switch (index) {
            case 0: {
                SearchResultFragment.loadPreviousPageOnClick(fragment, view);
                return;
            }
            default: {
                SearchResultFragment.loadNextPageOnClick(fragment, view);
                return;
            }
        }
    }
}
