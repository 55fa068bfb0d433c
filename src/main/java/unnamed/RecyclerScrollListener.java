/*
 * Scroll callback base: its state-change hook does nothing by default, and every subclass must
 * handle scroll deltas.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScrollListener {
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
