/*
 * Calls onScrollIdle once per scroll. onScrolled marks that a nonzero move happened, and when the
 * scroll state returns to 0 (idle) with that mark set, the mark is cleared and the callback runs;
 * settling without any movement fires nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollListener2 extends RecyclerScrollListener {
    public final ScrollCallback callback;

    public boolean scrolled = false;

    public RecyclerScrollListener2(ScrollCallback listener) {
        this.callback = listener;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == 0 && this.scrolled) {
            this.scrolled = false;
            this.callback.onScrollIdle();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx != 0 || dy != 0) {
            this.scrolled = true;
        }
    }
}
