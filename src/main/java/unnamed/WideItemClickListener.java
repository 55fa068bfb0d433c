/*
 * One listener class serves two views of a stream row, told apart by the kind fixed at
 * construction. Each click uses the holder and item given when the listener was created.
 */
package unnamed;

import android.view.View;

/**
 * The player list's counterpart of ItemClickListener3: kind 1 (the title) forwards a row click to
 * the adapter, any other kind (the bookmark icon) toggles the item's bookmark.
 */
public final class WideItemClickListener implements View.OnClickListener {
    public final StreamListAdapter owner;
    public final WideStreamItemViewHolder holder;
    public final Object item;
    public final int kind;

    public WideItemClickListener(StreamListAdapter owner, WideStreamItemViewHolder holder, Object item, int kind) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            // Passes the holder's whole row view, not the clicked view, along with the item.
            owner.onClick(holder.view, item);
        } else {
            // Goes through a static helper that takes the adapter as its first argument and the
            // icon to update.
            StreamListAdapter.toggleBookmark(owner, holder.bookmarkIcon, item);
        }
    }
}
