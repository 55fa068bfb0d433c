/*
 * On recycling a grid item, drops or stores the saved view state for the item's adapter position,
 * as the grid's child-state save policy says. Entries are keyed by the position as a decimal
 * string, e.g. "7". Items without an adapter position (-1) are left alone, and policies other than
 * 1, 2 and 3 do nothing.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

public final class ViewStateRestorer implements ViewRecycledListener {
    public final StatefulGridView host;

    public ViewStateRestorer(StatefulGridView host) {
        this.host = host;
    }

    public final void restoreOrSaveState(ItemHolder holder) {
        GridLayoutController state;
        int position;
        ChildStateBundle config;
        View view;
        zd cache;

        state = this.host.gridLayout;
        // getClass here only fails fast with NullPointerException if the grid has no layout.
        state.getClass();
        position = holder.getAbsoluteAdapterPosition();
        if (position != -1) {
            config = state.childStates;
            view = holder.itemView;
            switch (config.savePolicy) {
                case 1:
                    // Forget the stored state of the recycled child, if any is kept
                    cache = (zd) config.stateCache;
                    if (cache != null) {
                        int size;
                        synchronized (cache) {
                            size = cache.b;
                        }
                        if (size != 0) {
                            ((zd) config.stateCache).i(Integer.toString(position));
                        }
                    }
                    break;
                case 2:
                case 3:
                    // Keep the view hierarchy state of the recycled child
                    if ((zd) config.stateCache != null) {
                        String str = Integer.toString(position);
                        // A fresh container per item holds only this child's states, keyed by view
                        // id.
                        SparseArray<Parcelable> container = new SparseArray<>();
                        view.saveHierarchyState(container);
                        ((zd) config.stateCache).g(str, container);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
