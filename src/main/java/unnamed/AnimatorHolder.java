package unnamed;

import android.animation.ValueAnimator;

/**
 * A show/hide animator and its state (1 fading in, 2 shown, 3 fading out); TaskRunnable2 case 16
 * fades it out. The animator runs on float values.
 */
public final class AnimatorHolder {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
    public int animationState;
}
