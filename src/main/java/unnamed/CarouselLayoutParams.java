/*
 * Layout params for carousel children. Every constructor only passes its arguments to the
 * superclass, so the six int fields declared here always start at zero and are set elsewhere.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CarouselLayoutParams extends RecyclerLayoutParams2 {
    // values of parameters associated with this LayoutParams
    public int flags;

    public int leftOffset;

    public int topOffset;

    public int spanColumn;

    public int spanRow;

    public int gravityOffset;

    public CarouselLayoutParams(final Context context,
                                final AttributeSet attrs) {
        super(context, attrs);
    }

    public CarouselLayoutParams(final int width,
                                final int height) {
        super(width, height);
    }

    public CarouselLayoutParams(final ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public CarouselLayoutParams(final ViewGroup.LayoutParams source) {
        super(source);
    }

    /**
     * Copies only what the superclass constructor takes from source, not this class's fields.
     */
    public CarouselLayoutParams(final RecyclerLayoutParams2 source) {
        super(source);
    }

}
