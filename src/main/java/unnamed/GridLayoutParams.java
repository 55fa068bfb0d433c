/*
 * Margin layout params carrying a row index, 0 by default, and a FlagSet span spec, null until
 * assigned.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends ViewGroup.MarginLayoutParams {
    public int rowIndex = 0;
    public FlagSet spanSpec = null;


    public GridLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width -1 is ViewGroup.LayoutParams.MATCH_PARENT, so only the height is chosen by the caller.
     */
    public GridLayoutParams(int layoutHeight) {
        super(-1, layoutHeight);
    }
}
