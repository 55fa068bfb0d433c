/*
 * A Function1 that routes its one argument to a SearchResultFragment static method chosen by kind.
 * Kind 0 shows a page number from an Integer, kind 1 shows results from a List, and any other kind
 * shows a load error from a String. An argument of the wrong type throws ClassCastException.
 */
package unnamed;

import com.ralsadex.browser.portal.browse.fragment.SearchResultFragment;

import java.util.List;

public final class SearchResultCallback implements Function1 {
    public final int kind;
    public final SearchResultFragment fragment;

    public SearchResultCallback(SearchResultFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return SearchResultFragment.showPageNumber(this.fragment, (Integer) p1);
            case 1:
                return SearchResultFragment.showSearchResults(this.fragment, (List) p1);
            default:
                return SearchResultFragment.showLoadError(this.fragment, (String) p1);
        }
    }
}
