/*
 * Releases the spring animator's callback target when that animator's animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * A SpringAnimator's ObjectAnimator ended: the animator's callback target hears of it. Written
 * from its caller.
 */
public final class EndListener extends AnimatorListenerAdapter {
    public final SpringAnimator animator;
    public final int kind;

    public EndListener(SpringAnimator animator, int kind) {
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewModelActionConsumer callback = animator.callback;
        // Does nothing when the animator has no callback or the callback has no target. Otherwise
        // the target is cast to Releasable, so a target of any other type throws
        // ClassCastException.
        if (callback != null && callback.target != null) {
            ((Releasable) callback.target).release();
        }
    }
}
