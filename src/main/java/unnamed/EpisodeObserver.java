/*
 * Keeps the episode grid's selected position inside its item count after a full data change.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The episode grid's own data observer (EpisodeAdapter registers it while attached): a change of
 * the list that drops the selected row clears the selection.
 */
public final class EpisodeObserver extends RecyclerView.AdapterDataObserver {
    public final EpisodeAdapter adapter;
    public final int kind;

    public EpisodeObserver(EpisodeAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        // For example, selection 7 becomes -1 after the list shrinks to 5 items, while selection 3
        // stays.
        if (adapter.selectedPosition >= adapter.getItemCount()) {
            adapter.selectedPosition = -1;
        }
    }
}
