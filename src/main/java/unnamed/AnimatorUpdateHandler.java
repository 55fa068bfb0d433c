/*
 * Drives redraws from ValueAnimator frames: one listener class serves several targets, and the
 * kind number fixed at construction chooses how each frame is applied. Kinds 0 and 1 copy the
 * animation's fraction into a BorderAnimationView and record whether it is animating. Kind 2 turns
 * the animated value into that view's rotation, and any other kind only invalidates a
 * DefaultTimeBar. Each branch casts the target, so it must be the type its kind expects.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View target;

    public AnimatorUpdateHandler(View view, int i) {
        this.kind = i;
        this.target = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        View view = this.target;
        // Kinds 0 and 1 differ only in the animating flag they store, which kind 2 later passes to
        // updateGradient.
        switch (i) {
            case 0:
                BorderAnimationView borderAnimationView = (BorderAnimationView) view;
                borderAnimationView.getClass();
                borderAnimationView.animationProgress = valueAnimator.getAnimatedFraction();
                borderAnimationView.animating = true;
                return;
            case 1:
                BorderAnimationView borderAnimationView2 = (BorderAnimationView) view;
                borderAnimationView2.getClass();
                borderAnimationView2.animationProgress = valueAnimator.getAnimatedFraction();
                borderAnimationView2.animating = false;
                return;
            case 2:
                BorderAnimationView borderAnimationView3 = (BorderAnimationView) view;
                int i2 = borderAnimationView3.animationState;
                // Only even states apply a frame. The state is reset to 0 and the increment below
                // makes it 1, so the next frame is skipped and the one after (state 2) applies
                // again, which halves the redraw rate.
                if (i2 % 2 == 0) {
                    // The animator must produce Integer values, as an int animator does; any other
                    // value type fails this cast.
                    borderAnimationView3.rotationAngle = (Integer) valueAnimator.getAnimatedValue();
                    float f = borderAnimationView3.animationProgress;
                    if (f >= 0.0f) {
                        borderAnimationView3.updateGradient(f, borderAnimationView3.animating);
                    }
                    borderAnimationView3.animationState = 0;
                    borderAnimationView3.invalidate();
                }
                borderAnimationView3.animationState++;
                return;
            default:
                // ExoPlayer's time bar scales its scrubber through its own animator (the scale
                // and seek bounds are private); an update here only redraws it.
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) view;
                defaultTimeBar.invalidate();
                return;
        }
    }
}
