/*
 * Base for binders that fill an item holder in a RecyclerView for the given position.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemBinder {
    public abstract void bindItem(RecyclerView recyclerView, RecyclerItemHolder holder, int position);
}
