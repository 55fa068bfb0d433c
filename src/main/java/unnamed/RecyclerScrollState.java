/*
 * Mutable holder for a RecyclerView, its first and last visible positions, scroll offset and a
 * scrolling flag.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollState {
    public RecyclerView recyclerView;
    public int firstVisiblePosition;
    public int lastVisiblePosition;
    public int scrollOffset = 0;
    public boolean isScrolling = false;
}
