/*
 * Layout params for RecyclerView children that add a decor rect, two flags and the item's holder
 * to the usual margins. Every constructor gives a fresh empty rect, sets insetsValid to true and
 * hasPendingUpdate to false, and leaves viewHolder null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RecyclerLayoutParams2 extends ViewGroup.MarginLayoutParams {
    /**
     * Each instance gets its own Rect, so changing one child's rect cannot touch another's.
     */
    public final Rect decorRect;
    public boolean hasPendingUpdate;
    public boolean insetsValid;
    /**
     * Null after every constructor until something assigns it.
     */
    public RecyclerItemHolder viewHolder;

    /**
     * The cast selects the ViewGroup.LayoutParams super constructor, so only width and height come
     * from the source. Margins start at zero, and the rect, flags and holder are not copied.
     */
    public RecyclerLayoutParams2(RecyclerLayoutParams2 layoutParams) {
        super((ViewGroup.LayoutParams) layoutParams);
        Rect rect = new Rect();
        this.decorRect = rect;
        this.insetsValid = true;
        this.hasPendingUpdate = false;
    }

    public RecyclerLayoutParams2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Rect rect = new Rect();
        this.decorRect = rect;
        this.insetsValid = true;
        this.hasPendingUpdate = false;
    }

    public RecyclerLayoutParams2(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        Rect rect = new Rect();
        this.decorRect = rect;
        this.insetsValid = true;
        this.hasPendingUpdate = false;
    }

    public RecyclerLayoutParams2(ViewGroup.MarginLayoutParams layoutParams) {
        super(layoutParams);
        Rect rect = new Rect();
        this.decorRect = rect;
        this.insetsValid = true;
        this.hasPendingUpdate = false;
    }

    /**
     * Takes the size directly, either in pixels or as a LayoutParams constant such as
     * MATCH_PARENT, with all margins at zero.
     */
    public RecyclerLayoutParams2(int width, int height) {
        super(width, height);
        Rect rect = new Rect();
        this.decorRect = rect;
        this.insetsValid = true;
        this.hasPendingUpdate = false;
    }
}
