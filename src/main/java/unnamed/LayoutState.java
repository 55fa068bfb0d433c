/*
 * Holds the cursor and settings a RecyclerView layout pass uses while filling views. nextView
 * hands out the view at currentPosition. That view comes either from the recycler, with
 * currentPosition stepped by itemDirection, or from scrapList, after which currentPosition jumps
 * to the nearest remaining scrap position in that direction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class LayoutState {
    public int availableSpace;
    public int currentPosition;
    public int extraFill;
    public int extraSpace;
    public boolean infinite;
    public int itemDirection;
    public int layoutDirection;
    public int offset;
    public boolean preLayout;
    /**
     * When non-null, views come only from this list and the recycler is never asked.
     */
    public List scrapList;
    public int scrollingDelta;
    public int scrollingOffset;

    /**
     * Distance is (position - currentPosition) * itemDirection, kept only when zero or more. With
     * currentPosition 5, itemDirection -1 and scrap positions 3, 6, 4, the distances are 2, -1, 1,
     * so 4 wins. The passed view and removed items are skipped; if no candidate is left,
     * currentPosition becomes -1.
     */
    public final void updateCurrentPositionFromScrap(View view) {
        int i;
        View view2 = null;
        int i2 = Integer.MAX_VALUE;
        int size = this.scrapList.size();
        for (int i3 = 0; i3 < size; i3++) {
            View view3 = ((RecyclerView.ViewHolder) this.scrapList.get(i3)).itemView;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view3.getLayoutParams();
            if (view3 != view && !layoutParams.isItemRemoved() && (i = (layoutParams.getViewLayoutPosition() - this.currentPosition) * this.itemDirection) >= 0 && i < i2) {
                i2 = i;
                view2 = view3;
                if (i == 0) {
                    break;
                }
            }
        }
        if (view2 == null) {
            this.currentPosition = -1;
            return;
        }
        RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) view2.getLayoutParams();
        this.currentPosition = layoutParams2.getViewLayoutPosition();
    }

    public final View nextView(RecyclerView.Recycler recycler) {
        View view;
        List list = this.scrapList;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                view = ((RecyclerView.ViewHolder) this.scrapList.get(i)).itemView;
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                if (!layoutParams.isItemRemoved() && this.currentPosition == layoutParams.getViewLayoutPosition()) {
                    updateCurrentPositionFromScrap(view);
                    return view;
                }
            }
            // If no scrap view sits at currentPosition, this returns null and leaves
            // currentPosition unchanged.
            return null;
        } else {
            view = recycler.getViewForPosition(this.currentPosition);
            this.currentPosition += this.itemDirection;
            return view;
        }
    }
}
