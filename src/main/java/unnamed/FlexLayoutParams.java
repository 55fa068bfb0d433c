/*
 * Carries per-child layout settings for a parent ViewGroup: margins plus an expansion flag,
 * gravity, span size and weight. Every constructor only delegates to MarginLayoutParams, so the
 * extra fields start at false and zero.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexLayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean expanded;
    public int gravity;
    public int spanSize;
    public float weight;

    public FlexLayoutParams(final int n, final int n2) {
        super(n, n2);
    }

    public FlexLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public FlexLayoutParams(final ViewGroup.LayoutParams viewGroup$LayoutParams) {
        super(viewGroup$LayoutParams);
    }

    /**
     * Margins are copied from the source, but the expanded, gravity, span and weight values are
     * not.
     */
    public FlexLayoutParams(final ViewGroup.MarginLayoutParams viewGroup$MarginLayoutParams) {
        super(viewGroup$MarginLayoutParams);
    }
}
