/*
 * Looks up the adapter and the previously focused item for one column and, when the item is still
 * in the adapter, moves the grid's selection to it.
 */
package unnamed;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseGridView;

/**
 * Posted once a column gets its adapter: puts the column's selection back on the item that was
 * focused in it before (column 0 categories, 1 types, 2 streams), when the adapter still holds it.
 */
public final class ContentPostRunnable implements Runnable {
    public final ContentDataHelper helper;
    public final BaseGridView gridView;
    public final int column;

    public ContentPostRunnable(ContentDataHelper helper, BaseGridView gridView, int column) {
        this.helper = helper;
        this.gridView = gridView;
        this.column = column;
    }

    @Override
    public void run() {
        ArrayObjectAdapter adapter;
        Object focused;
        // Any column value other than 0 or 1 is treated as the stream column.
        if (column == 0) {
            adapter = helper.categoryAdapter;
            focused = helper.focusedCategoryItem;
        } else if (column == 1) {
            adapter = helper.typeAdapter;
            focused = helper.focusedTypeItem;
        } else {
            adapter = helper.streamAdapter;
            focused = helper.focusedStreamItem;
        }
        if (adapter == null || focused == null) {
            return;
        }
        // indexOf uses equals, so an equal replacement item also matches. At index 3 the grid
        // selects position 3; at -1 the selection stays as it was.
        int index = adapter.indexOf(focused);
        if (index >= 0) {
            gridView.setSelectedPosition(index);
        }
    }
}
