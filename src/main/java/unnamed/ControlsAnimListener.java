/*
 * Changes a ControlsTimeout's views when one of its animations starts or ends, with kind choosing
 * what happens. Kind 0 hides the top, bottom and gif layouts at the end and, at the start,
 * restarts the time bar's animator toward 0. Kind 1 shows those layouts at the start. Kinds 2 and
 * 3 call setVis(4) at the start and setVis(0) at the end. Kind 4 shows mViewTab at the start and
 * hides extramsg at the end. Kind 5 and any unknown kind show extramsg at the start, and kind 5
 * also hides mViewTab at the end. Every view field is null-checked, so a missing view is skipped.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class ControlsAnimListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ControlsTimeout target;

    public ControlsAnimListener(ControlsTimeout controlsTimeout, int i) {
        this.kind = i;
        this.target = controlsTimeout;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int i = this.kind;
        ControlsTimeout controlsTimeout = this.target;
        switch (i) {
            case 0:
                if (controlsTimeout.top != null) {
                    // Visibility 4 is View.INVISIBLE: the view is hidden but keeps its layout
                    // space, unlike 8 (GONE).
                    controlsTimeout.top.setVisibility(4);
                }
                if (controlsTimeout.bottom != null) {
                    controlsTimeout.bottom.setVisibility(4);
                }
                if (controlsTimeout.gifLy != null) {
                    controlsTimeout.gifLy.setVisibility(4);
                }
                return;
            // Kinds 2 and 3 act the same, restoring visibility 0 (VISIBLE) once the animation
            // ends.
            case 2:
                controlsTimeout.setVis(0);
                return;
            case 3:
                controlsTimeout.setVis(0);
                return;
            case 4:
                if (controlsTimeout.extramsg != null) {
                    controlsTimeout.extramsg.setVisibility(4);
                }
                return;
            case 5:
                if (controlsTimeout.mViewTab != null) {
                    controlsTimeout.mViewTab.setVisibility(4);
                    return;
                }
                return;
            default:
                // Kind 1 and any value above 5 have no end action beyond the adapter default.
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.kind;
        // i2 starts as INVISIBLE and is used only for gifLy, which becomes VISIBLE (0) only while
        // mTouch is set.
        int i2 = 4;
        ControlsTimeout controlsTimeout = this.target;
        switch (i) {
            case 0:
                // Runs only when brt is a DefaultTimeBar and mTouch is false.
                if ((controlsTimeout.brt instanceof DefaultTimeBar) && !controlsTimeout.mTouch) {
                    DefaultTimeBar defaultTimeBar = (DefaultTimeBar) controlsTimeout.brt;
                    ValueAnimator valueAnimator = defaultTimeBar.U;
                    // Cancelling a running animation first means the restart below replaces it
                    // rather than letting two runs overlap.
                    if (valueAnimator.isStarted()) {
                        valueAnimator.cancel();
                    }
                    // Animates from the bar's current V down to 0.0 over 250 ms.
                    valueAnimator.setFloatValues(defaultTimeBar.V, 0.0F);
                    valueAnimator.setDuration(250);
                    valueAnimator.start();
                    return;
                }
                return;
            case 1:
                if (controlsTimeout.top != null) {
                    controlsTimeout.top.setVisibility(0);
                }
                if (controlsTimeout.bottom != null) {
                    controlsTimeout.bottom.setVisibility(0);
                }
                if (controlsTimeout.gifLy != null) {
                    View gifLy = controlsTimeout.gifLy;
                    if (controlsTimeout.mTouch) {
                        i2 = 0;
                    }
                    gifLy.setVisibility(i2);
                }
                if ((controlsTimeout.brt instanceof DefaultTimeBar) && !controlsTimeout.mTouch) {
                    ((DefaultTimeBar) controlsTimeout.brt).e();
                    return;
                }
                return;
            case 2:
                controlsTimeout.setVis(4);
                return;
            case 3:
                controlsTimeout.setVis(4);
                return;
            case 4:
                if (controlsTimeout.mViewTab != null) {
                    controlsTimeout.mViewTab.setVisibility(0);
                    // The tab is shifted and scrolled by its own width before the animation runs,
                    // so a 300 px wide tab starts 300 px to the right.
                    controlsTimeout.mViewTab.setTranslationX((float) controlsTimeout.mViewTab.getWidth());
                    controlsTimeout.mViewTab.scrollTo(controlsTimeout.mViewTab.getWidth(), 0);
                    return;
                }
                return;
            // Kind 5 and any value other than 0 to 4 show extramsg here.
            default:
                if (controlsTimeout.extramsg != null) {
                    controlsTimeout.extramsg.setVisibility(0);
                    return;
                }
                return;
        }
    }
}
