/*
 * Base class for item decorations. Subclasses must draw on the canvas, and by default every item
 * gets zero offsets on all four sides.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemDecoration {
    public abstract void onDraw(Canvas canvas, RecyclerView parent, RecyclerViewState state);

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerViewState state) {
        ((RecyclerLayoutParams2) view.getLayoutParams()).viewHolder.getLayoutPosition();

        outRect.set(0, 0, 0, 0);
    }
}
