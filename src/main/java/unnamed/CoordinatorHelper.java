/*
 * Maps a descendant view's coordinates into its CoordinatorLayout's space.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorHelper {
    public static final ThreadLocal matrixHolder = new ThreadLocal();
    public static final ThreadLocal rectHolder = new ThreadLocal();

    /**
     * This method pre-multiplies onto local, so local should start as identity. It handles the
     * ancestors first, so a point passes through the view's own matrix, then its left/top offset,
     * then each parent's scroll and offsets. The walk stops at the layout or at a parent that is
     * not a View.
     */
    public static void getDescendantMatrix(CoordinatorLayout coordinatorLayout, View view, Matrix local) {
        ViewParent parent = view.getParent();
        if ((parent instanceof View) && parent != coordinatorLayout) {
            View parentView = (View) parent;
            getDescendantMatrix(coordinatorLayout, parentView, local);
            local.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }

        local.preTranslate((float) view.getLeft(), (float) view.getTop());
        if (!view.getMatrix().isIdentity()) {
            local.preConcat(view.getMatrix());
        }
    }
}
