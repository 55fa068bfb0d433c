/*
 * Adapts a Releasable to an Animator listener by overriding only onAnimationEnd, which calls
 * release. Android also sends onAnimationEnd after a cancel, so release runs for cancelled
 * animations as well.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The end of ScaleAnimationController's scale-in: the listener it was given hears of it. Written
 * from its caller.
 */
public final class ShimmerAnimatorListener extends AnimatorListenerAdapter {
    public final Releasable listener;
    public final int kind;

    public ShimmerAnimatorListener(Releasable listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.release();
    }
}
