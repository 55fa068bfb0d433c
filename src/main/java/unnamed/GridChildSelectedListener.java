/*
 * Passes selection in a leanback grid to BookmarkIptvCommunityFragment.appendStreams with the grid
 * and the selected adapter position, so paging follows focus as it moves through the rows. The
 * stored kind is not read by onChildViewHolderSelected, so every instance behaves the same.
 */
package unnamed;

import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.iptv.fragment.BookmarkIptvCommunityFragment;

/**
 * Written from its caller (BookmarkIptvCommunityFragment): a selected stream row lets the
 * community tab load the next page in time (appendStreams). Kind 0 is the only kind used.
 */
public final class GridChildSelectedListener extends OnChildViewHolderSelectedListener {
    public final BookmarkIptvCommunityFragment fragment;
    public final int kind;

    public GridChildSelectedListener(BookmarkIptvCommunityFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // The cast assumes the listener is attached only to a BaseGridView; any other RecyclerView
        // parent throws ClassCastException. The child holder and subposition are ignored.
        fragment.appendStreams((BaseGridView) parent, position);
    }
}
