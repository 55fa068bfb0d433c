/*
 * Click listener for a stream list row: kind 0 forwards the click to the adapter with the row view
 * and item, and any other kind toggles the item's bookmark through the holder's bookmark icon.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener3 implements View.OnClickListener {
    public final StreamListAdapter owner;
    public final StreamItemViewHolder holder;
    public final Object item;
    public final int kind;

    public ItemClickListener3(StreamListAdapter streamListAdapter, StreamItemViewHolder streamItemViewHolder, Object obj, int i) {
        this.kind = i;
        this.owner = streamListAdapter;
        this.holder = streamItemViewHolder;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // The item is the one captured when the listener was created, not one read from the holder
        // at click time.
        Object obj = this.item;
        StreamItemViewHolder holder = this.holder;
        StreamListAdapter listAdapter = this.owner;
        switch (i) {
            case 0:
                listAdapter.onClick(holder.view, obj);
                return;
            default:
                StreamListAdapter.toggleBookmark(listAdapter, holder.bookmarkIcon, obj);
                return;
        }
    }
}
