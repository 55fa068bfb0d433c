/*
 * Computes where a sliding view starts, moves it there, and returns an ObjectAnimator that carries
 * both translations in a straight line to the end. One SlideListener, given the original position
 * and the start offsets, hears the transition, the animator and its pauses.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.graphics.Path;
import android.transition.TransitionValues;
import android.view.View;

import androidx.leanback.transition.FadeAndShortSlide;

import com.ralsadex.browser.R;

/**
 * Library-internal member split off from CommonUtils (a copy of leanback's translation-animation
 * helper); the app builds against the real library, so this copy stays out.
 */
public abstract class CommonUtilsLibraryCases {

    /**
     * Moves the view to its start translation and returns an animator toward the end, or null when
     * start and end match. A saved transitionPosition tag replaces the start: for example, 120 -
     * 100 + 5 gives terminalX 25.
     */
    public static ObjectAnimator createSlideAnimator(View endView, TransitionValues values,
                                              int topLeftCalculation, int startY, float terminalX, float terminalY, float endX, float endY,
                                              TimeInterpolator interpolator, FadeAndShortSlide transition) {
        float startX = endView.getTranslationX();
        float startSlideY = endView.getTranslationY();
        // The tag is read as an int array of at least two entries, left then top; without it the
        // terminalX and terminalY passed in are used unchanged.
        final int[] position = (int[]) values.view.getTag(R.id.transitionPosition);
        if (position != null) {
            terminalX = position[0] - topLeftCalculation + startX;
            terminalY = position[1] - startY + startSlideY;
        }
        // Original left and top shifted by the start offset, handed to the listener.
        int startLeft = Math.round(terminalX - startX) + topLeftCalculation;
        int startTop = Math.round(terminalY - startSlideY) + startY;
        // Applied even when null is returned, so the view does not jump.
        endView.setTranslationX(terminalX);
        endView.setTranslationY(terminalY);
        // Exact float comparison: null comes back only when both start coordinates equal the end
        // ones exactly.
        if (terminalX == endX && terminalY == endY) {
            return null;
        }
        Path path = new Path();
        path.moveTo(terminalX, terminalY);
        path.lineTo(endX, endY);
        // One animator drives both translations along the straight path.
        ObjectAnimator animator = ObjectAnimator.ofFloat(endView,
                View.TRANSLATION_X, View.TRANSLATION_Y, path);
        SlideListener transitionPositionListener = new SlideListener(
                endView, values.view, startLeft, startTop, startX, startSlideY);
        // Registered on both the transition and the animator, including pause events.
        transition.addListener(transitionPositionListener);
        animator.addListener(transitionPositionListener);
        animator.addPauseListener(transitionPositionListener);
        // A null interpolator leaves the animator linear.
        animator.setInterpolator(interpolator);
        return animator;
    }
}
