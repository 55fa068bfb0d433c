/*
 * On each frame, reads the ValueAnimator's current value as a Float and hands it to updateValue
 * with zero velocity.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * A SpringAnimator's ObjectAnimator moved: its animated value goes to the animator, which applies
 * it to its view (the animator has no velocity, so 0). Written from its caller.
 */
public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SpringAnimator animator;

    public UpdateListener(SpringAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast throws ClassCastException if the animator produces anything other than Float
        // values.
        animator.updateValue((Float) animation.getAnimatedValue(), 0.0F);
    }
}
