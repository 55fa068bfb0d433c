/*
 * One listener class serves several click targets in a search-result row, and the action code
 * picks which SearchResultFragment handler receives the item. Codes 0 and all unlisted values open
 * the item as a webpage, 1 as media and 2 through watch-now. A click is dropped when the adapter's
 * fragment is null.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.model.data.search.SearchResultItem;
import com.ralsadex.browser.portal.browse.fragment.SearchResultFragment;

/** Forwards clicks on a search result item to the fragment, depending on the action. */
public final class SearchResultClickListener2 implements View.OnClickListener {
    /**
     * Taken from the constructor's n argument.
     */
    public final int action;
    public final SearchResultAdapter owner;
    public final SearchResultItem item;

    public SearchResultClickListener2(SearchResultAdapter owner, SearchResultItem item, int n) {
        this.action = n;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        SearchResultItem bean0 = this.item;
        SearchResultAdapter holder = this.owner;
        SearchResultFragment fragment;
        // Although default is written first, the switch still matches 1, 2 and 0 exactly; only
        // other values reach default.
        switch (i) {
            default:
                fragment = holder.fragment;
                // The fragment is read at click time, so a listener made while the fragment was
                // null works once the fragment is set.
                if (fragment != null) {
                    fragment.onWebpageClick(bean0);
                }
                return;
            case 1:
                fragment = holder.fragment;
                if (fragment != null) {
                    fragment.onMediaClick(bean0);
                }
                return;
            case 2:
                fragment = holder.fragment;
                if (fragment != null) {
                    fragment.onWatchNowClick(bean0);
                }
                return;
            case 0:
                fragment = holder.fragment;
                if (fragment != null) {
                    fragment.onWebpageClick(bean0);
                }
                return;
        }
    }
}
