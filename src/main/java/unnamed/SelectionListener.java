/*
 * Forwards every selection straight to the activity's onChildSelected with this listener's kind
 * and the adapter position, so one activity method serves both lists. The child view and
 * subposition are not passed on.
 */
package unnamed;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.iptv.activity.M3uCategoryListActivity;

/**
 * Written from its caller (M3uCategoryListActivity): tells the screen which tab (kind 0) or
 * channel row (kind 1) is selected.
 */
public final class SelectionListener extends OnChildViewHolderSelectedListener {
    public final M3uCategoryListActivity activity;
    public final int kind;

    public SelectionListener(M3uCategoryListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        activity.onChildSelected(kind, position);
    }
}
