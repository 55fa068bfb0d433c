/*
 * Gives each list child a bottom inset of spacing pixels, except the last item, based on the
 * child's adapter position.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Space under every row of the consent screen's lists but the last; owner is the list's view. */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Stored only; getItemOffsets never reads it.
     */
    public final Object owner;
    public final int spacing;

    public SpacingItemDecoration(Object owner, int spacing) {
        this.owner = owner;
        this.spacing = spacing;
    }

    public SpacingItemDecoration(int spacing) {
        // Leaves owner null.
        this(null, spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get spacing and position 4 gets 0; a view with
        // NO_POSITION, such as one being removed, also gets 0.
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1 ? spacing : 0);
    }
}
