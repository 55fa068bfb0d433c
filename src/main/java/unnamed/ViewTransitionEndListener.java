package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Listener that finishes a view's exit transition once its animation ends. It ends the container's
 * pending transition for the view, applies visibility from the fragment's a field when isPop is
 * set, and then signals the stored completion.
 */
public final class ViewTransitionEndListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View view;
    public final boolean isPop;
    public final androidx.fragment.app.v fragment;
    public final EffectCompletion completion;

    public ViewTransitionEndListener(ViewGroup viewGroup, View view, boolean z, androidx.fragment.app.v vVar, EffectCompletion effectCompletion) {
        this.container = viewGroup;
        this.view = view;
        this.isPop = z;
        this.fragment = vVar;
        this.completion = effectCompletion;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ViewGroup viewGroup = this.container;
        View view = this.view;
        // Ending the transition first lets the container finish detaching the view before
        // completion is reported.
        viewGroup.endViewTransition(view);
        if (this.isPop) {
            CommonUtils2.applyVisibility(view, this.fragment.a);
        }
        this.completion.complete();
    }
}
