/*
 * Resets a row list to its first item and focuses it, doing nothing when the list has no layout
 * manager.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted on a row list that focus has just moved up into (the home page's personalized and spots
 * rows): brings the row back to its first item and gives that item focus, as FocusRunnable does
 * for the search panel. A first item that is not laid out leaves focus where it is. Both kinds
 * (0 and 1) behave alike.
 */
public final class FocusScrollTask implements Runnable {
    public final RecyclerView list;
    public final int kind;

    public FocusScrollTask(RecyclerView list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        if (manager == null) {
            return;
        }
        manager.scrollToPosition(0);
        // The scroll only applies on the next layout pass, so findViewByPosition may still return
        // null here; focus then stays unchanged.
        View first = manager.findViewByPosition(0);
        if (first != null) {
            first.requestFocus();
        }
    }
}
