/*
 * Forwards focus changes to one of two scroll-to-top handlers of the search result fragment,
 * picked by the index given at construction: zero takes the first, any other value the second.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.portal.browse.fragment.SearchResultFragment;

public final class SearchResultFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final SearchResultFragment fragment;

    public SearchResultFocusListener(SearchResultFragment searchResultFragment, int i) {
        this.index = i;
        this.fragment = searchResultFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.index) {
            case 0:
                // Both handlers receive the fragment along with the view and its new focus state.
                SearchResultFragment.scrollToTopOnFocusChange(this.fragment, view, hasFocus);
                return;
            default:
                SearchResultFragment.scrollToTopOnFocusChangeAlt(this.fragment, view, hasFocus);
                return;
        }
    }
}
