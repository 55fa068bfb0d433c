/*
 * On every animation frame it takes the ObjectAnimator's target and invalidates that view's
 * parent. A target that is not a view, or whose parent is not a view, is ignored.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Below Android 8.0, ScaleAnimationController's scale animators redraw the scaled view's parent
 * on each frame, so the part drawn past the view's bounds follows the scale. Written from its
 * caller.
 */
public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object target = ((ObjectAnimator) animation).getTarget();
        if (target instanceof View && ((View) target).getParent() instanceof View) {
            ((View) ((View) target).getParent()).invalidate();
        }
    }
}
