/*
 * Forwards each frame's value and velocity, unchanged, to the animator's updateValue.
 */
package unnamed;

import androidx.dynamicanimation.animation.DynamicAnimation;

/**
 * A SpringAnimator's fling (kind 0) or spring (kind 1) moved: the new value and velocity go to the
 * animator, which applies them to its view. Written from its callers.
 */
public final class UpdateCallback implements DynamicAnimation.OnAnimationUpdateListener {
    public final SpringAnimator animator;
    public final int kind;

    public UpdateCallback(SpringAnimator animator, int kind) {
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        // DynamicAnimation calls this once per animation frame, and the velocity is the
        // animation's own at that frame.
        animator.updateValue(value, velocity);
    }
}
