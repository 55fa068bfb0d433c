/*
 * Animator listener whose mode picks which controls of a ControlsTimeout host to show or hide at
 * the start and end of an animation. At start, mode 0 shrinks the time bar scrubber, 1 shows the
 * background, center and minimal views, 2 and 3 hide through applyVisibility, 4 sets up the
 * extra-controls scroll, and other modes show the main controls. At end, 0 hides the background,
 * center and minimal views, 2 and 3 restore visibility, 4 hides the main controls, 5 hides the
 * extra scroll, and the rest defer to the adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;
    public final ControlsTimeout host;

    public ViewAnimatorListener(ControlsTimeout host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0: {
                View view = host.timeBar;
                // Only a DefaultTimeBar has the scrubber animator, and minimal mode leaves it
                // alone.
                if (view instanceof DefaultTimeBar && !host.minimalMode) {
                    // Shrink the scrubber to zero over 250 ms
                    DefaultTimeBar timeBar = (DefaultTimeBar) view;
                    ValueAnimator scaleAnimator = timeBar.scrubberScalingAnimator;
                    // Cancelling a running scale first stops two scale animations from
                    // overlapping; the new one starts from the current scrubberScale.
                    if (scaleAnimator.isStarted()) {
                        scaleAnimator.cancel();
                    }
                    scaleAnimator.setFloatValues(timeBar.scrubberScale, 0f);
                    scaleAnimator.setDuration(250L);
                    scaleAnimator.start();
                }
                return;
            }
            case 1: {
                View view = host.backgroundView;
                if (view != null) view.setVisibility(View.VISIBLE);
                View view2 = host.centerView;
                if (view2 != null) view2.setVisibility(View.VISIBLE);
                View view3 = host.minimalView;
                // The minimal view is visible only in minimal mode; otherwise it is INVISIBLE,
                // which still keeps its layout space.
                if (view3 != null) view3.setVisibility(host.minimalMode ? View.VISIBLE : View.INVISIBLE);
                View view4 = host.timeBar;
                if (view4 instanceof DefaultTimeBar && !host.minimalMode) {
                    ((DefaultTimeBar) view4).e();
                }
                return;
            }
            case 2:
                // Modes 2 and 3 act the same way: hidden through applyVisibility at start, made
                // VISIBLE again at end.
                host.applyVisibility(View.INVISIBLE);
                return;
            case 3:
                host.applyVisibility(View.INVISIBLE);
                return;
            case 4: {
                View scrollView = host.extraControlsScroll;
                if (scrollView != null) {
                    scrollView.setVisibility(View.VISIBLE);
                    // Offsets the view by its own width and scrolls it there; for a view 300 px
                    // wide, translationX becomes 300 and the scroll x 300.
                    scrollView.setTranslationX(scrollView.getWidth());
                    scrollView.scrollTo(scrollView.getWidth(), 0);
                }
                return;
            }
            default: {
                // Covers mode 5 and any other mode above 4.
                View mainView = host.mainControls;
                if (mainView != null) {
                    mainView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0: {
                View smallView = host.backgroundView;
                // Mode 0 hides the views that mode 1 shows at start, each only when present.
                if (smallView != null) smallView.setVisibility(View.INVISIBLE);
                View backBtn = host.centerView;
                if (backBtn != null) backBtn.setVisibility(View.INVISIBLE);
                View menuList = host.minimalView;
                if (menuList != null) menuList.setVisibility(View.INVISIBLE);
                return;
            }
            case 2:
                host.applyVisibility(View.VISIBLE);
                return;
            case 3:
                host.applyVisibility(View.VISIBLE);
                return;
            case 4: {
                View mainView = host.mainControls;
                if (mainView != null) mainView.setVisibility(View.INVISIBLE);
                return;
            }
            case 5: {
                View scrollView = host.extraControlsScroll;
                if (scrollView != null) scrollView.setVisibility(View.INVISIBLE);
                return;
            }
            default:
                // Modes 1 and any above 5 reach the adapter's empty default.
                super.onAnimationEnd(animation);
        }
    }
}
