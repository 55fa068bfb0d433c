/*
 * Transition listener whose mode picks the action at transition end: mode 0 sets the target view's
 * transition alpha back to 1, mode 1 runs the target's animators, and any other mode counts
 * finished children of a transition set. Each end branch removes the listener from the transition
 * that fired it.
 */
package unnamed;

import android.view.View;

/**
 * A transition listener whose behaviour is selected by its mode.
 */
public final class TransitionAction extends AbstractPlayerListener {
    public final int mode;
    public Object target;

    public TransitionAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public TransitionAction() {
        this.mode = 2;
    }

    @Override
    public void onTransitionEnd(PlayerState transition) {
        switch (mode) {
            case 0:
            {
                View view = (View) target;
                ViewUtilsBase viewUtilsBase = ViewUtilsHolder.IMPL;
                viewUtilsBase.setTransitionAlpha(view, 1f);
                transition.removeListener(this);
            }
            break;
            case 1:
            {
                PlayerState main = (PlayerState) target;
                main.runAnimators();
                transition.removeListener(this);
            }
            break;
            default:
            {
                TransitionSet tg = (TransitionSet) target;
                // The set ends only when its last started child finishes; with startedCount 3, the
                // third end call reaches 0, clears hasStarted and ends the set.
                if (--tg.startedCount == 0) {
                    tg.hasStarted = false;
                    tg.end();
                }
                transition.removeListener(this);
            }
            break;
        }
    }
    @Override
    public void onTransitionStart(PlayerState transition) {
        // Only mode 2 reacts to starts, and hasStarted makes the set start once however many
        // children start.
        if (mode != 2) return;
        TransitionSet tg = (TransitionSet) target;
        if (!tg.hasStarted) {
            tg.start();
            tg.hasStarted = true;
        }
    }
}
