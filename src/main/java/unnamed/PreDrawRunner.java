/*
 * Runs an action once, just before a view next draws, then unregisters itself from both the view
 * tree observer and the view. If the view detaches first, the listener is removed without running
 * the action. The stored observer is refreshed on each attach, because a view's tree observer can
 * change.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    public ViewTreeObserver observer;
    public final Runnable action;

    public PreDrawRunner(View view, Runnable action) {

        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }


    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver observer = this.observer;
        // An observer that is no longer alive cannot have listeners removed, so the view's current
        // observer is used instead.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            ViewTreeObserver observer2 =
                    this.view.getViewTreeObserver();
            observer2.removeOnPreDrawListener(this);
        }

        this.view.removeOnAttachStateChangeListener(this);
        this.action.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }


    @Override
    public final void onViewAttachedToWindow(View v) {
        ViewTreeObserver observer = v.getViewTreeObserver();
        this.observer = observer;

    }


    @Override
    public final void onViewDetachedFromWindow(View v) {
        ViewTreeObserver observer = this.observer;
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            observer = this.view.getViewTreeObserver();
            observer.removeOnPreDrawListener(this);
        }

        // After detaching, nothing stays registered, so the action will never run for this
        // registration.
        this.view.removeOnAttachStateChangeListener(this);
    }

    public static void runOnPreDraw(View view, Runnable action) {

        // A null view is reported, and nothing is registered.
        if (view == null) {
            Errors.reportNull("view == null");
            return;
        }

        PreDrawRunner runner = new PreDrawRunner(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(runner);
        view.addOnAttachStateChangeListener(runner);
    }


}
