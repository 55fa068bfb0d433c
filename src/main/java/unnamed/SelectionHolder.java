/*
 * Subclasses keep the selected index here. notifySelection redraws one row by index and ignores
 * negative indexes, so passing -1 for no selection redraws nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with one selected row (languages, user agents, speeds): selected is the row's index, -1
 * for none; notifySelection redraws a row whose mark changes; syncHolder is told of a new choice
 * (ViewClickDispatcher cases 2 and 12).
 */
public abstract class SelectionHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int selected = -1;
    public Object syncHolder;

    public final void notifySelection(int index) {
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }
}
