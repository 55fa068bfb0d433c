/*
 * Adds two per-child values to the plain width and height params; they stay false and zero until
 * set.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Layout params of a child that may be pinned: SortComparator type 16 puts unpinned children
 * before pinned ones, each group by ascending order.
 */
public class RecyclerLayoutParams extends ViewGroup.LayoutParams {
    public boolean pinned;
    public int order;

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }
}
