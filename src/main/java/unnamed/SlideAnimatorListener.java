/*
 * Animator listener for a slide of one view along a float Property. It makes the view visible when
 * constructed, and at the end sets the property to endValue and applies visibilityOnEnd. Cancel,
 * pause and resume each adjust the property and the visibility along the way.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Property;
import android.view.View;

import com.ralsadex.browser.R;

public final class SlideAnimatorListener extends AnimatorListenerAdapter {

    public boolean cancelled;
    public final float endValue;
    public float pausedValue;
    public final Property property;
    public final float startValue;
    public final View view;
    public final int visibilityOnEnd;

    public SlideAnimatorListener(View view, Property property, float endValue, float startValue, int visibilityOnEnd) {
        this.cancelled = false;
        this.property = property;
        this.view = view;
        this.endValue = endValue;
        this.startValue = startValue;
        this.visibilityOnEnd = visibilityOnEnd;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Stores the view's translation at the moment of cancelling under the slide transition
        // tag, before snapping to the end value.
        this.view.setTag(R.id.lb_slide_transition_value, new float[]{this.view.getTranslationX(), this.view.getTranslationY()});
        this.property.set(this.view, this.endValue);
        // The Animator still calls onAnimationEnd after a cancel, so this flag stops the end value
        // from being set twice, while visibility is still applied there.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            this.property.set(this.view, this.endValue);
        }
        this.view.setVisibility(this.visibilityOnEnd);
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        // The property must hold Float values, because the current value is unboxed from Float
        // here and restored on resume.
        this.pausedValue = (Float) this.property.get(this.view);
        // While paused, the view shows the start value with its end visibility, and resume puts
        // back the saved value and makes it visible again.
        this.property.set(this.view, this.startValue);
        this.view.setVisibility(this.visibilityOnEnd);
    }

    @Override
    public final void onAnimationResume(Animator animator) {
        this.property.set(this.view, this.pausedValue);
        this.view.setVisibility(View.VISIBLE);
    }
}
