/*
 * Keeps a list of enabled control views and drives the owner's own visibility through one state
 * field. setEnabledFor keeps the list in step with each view's GONE or VISIBLE state. restartTimer
 * and stop post and cancel one shared Runnable on the owner, and that Runnable later calls
 * setState(STATE_NONE_VISIBLE). setState hides or shows the owner itself. showAllBars returns the
 * state to 0, then starts a fresh timer.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.player.WebStyledPlayerControlView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows and hides the web player's controls (WebStyledPlayerControlView): which buttons are
 * enabled, the auto-hide timer and the visibility state (0 all bars shown, 2 nothing shown; 3 is a
 * hide in progress, which these controls, shown without animation, never enter). Written from its
 * callers.
 */
public final class VisibilityManager {
    public static final int STATE_ALL_VISIBLE = 0;
    public static final int STATE_NONE_VISIBLE = 2;

    public final WebStyledPlayerControlView owner;
    public boolean animationEnabled;
    public int state = STATE_ALL_VISIBLE;
    /** The controls' background, laid out over the whole view. */
    public final View overlayView;
    /** Restarts the hide timer when the controls' size changes while they auto-hide. */
    public final View.OnLayoutChangeListener layoutListener;

    private final List<View> enabledViews = new ArrayList<>();
    /**
     * A single Runnable instance lets stop cancel it by identity with removeCallbacks. A new
     * lambda for each post would leave earlier posts pending.
     */
    private final Runnable hideAllBars = () -> setState(STATE_NONE_VISIBLE);

    public VisibilityManager(WebStyledPlayerControlView owner) {
        this.owner = owner;
        this.overlayView = owner.findViewById(R.id.exo_controls_background);
        this.layoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only a change in width or height counts. A move that keeps the size, for example
            // left 0 to 10 with right 100 to 110, leaves the timer alone.
            if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && owner.shouldAutoHide()) {
                restartTimer();
            }
        };
    }

    public void setEnabledFor(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        if (enabled) {
            view.setVisibility(View.VISIBLE);
            // The contains check keeps the list free of duplicates, so the single remove on
            // disable is enough.
            if (!enabledViews.contains(view)) {
                enabledViews.add(view);
            }
        } else {
            view.setVisibility(View.GONE);
            enabledViews.remove(view);
        }
    }

    public boolean isEnabledFor(View view) {
        return view != null && enabledViews.contains(view);
    }

    /** Hides the controls after the owner's show timeout (none when the timeout is 0 or less). */
    public void restartTimer() {
        // Cancels any pending hide first, so repeated calls never stack two hides.
        stop();
        int timeout = owner.getShowTimeoutMs();
        // In state 2 no timer starts. In state 0 with a 3000 ms timeout, the bars hide 3000 ms
        // after this call.
        if (state == STATE_ALL_VISIBLE && timeout > 0) {
            owner.postDelayed(hideAllBars, timeout);
        }
    }

    public void stop() {
        owner.removeCallbacks(hideAllBars);
    }

    public void setState(int newState) {
        int previous = state;
        state = newState;
        // Going from 2 back to any other state makes the owner visible. A change between two
        // states other than 2 leaves the owner's visibility as it is.
        if (newState == STATE_NONE_VISIBLE) {
            owner.setVisibility(View.GONE);
        } else if (previous == STATE_NONE_VISIBLE) {
            owner.setVisibility(View.VISIBLE);
        }
    }

    /** Shows every bar and starts the hide timer again. */
    public void showAllBars() {
        setState(STATE_ALL_VISIBLE);
        restartTimer();
    }
}
