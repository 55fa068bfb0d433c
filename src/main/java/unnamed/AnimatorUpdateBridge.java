/*
 * Adapts ValueAnimator frames to the helper callback, choosing one of two static AnimerHelper
 * forwarders by the kind fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.ralsadex.ff.component.animer.glow.view.utils.AnimerHelper;

/**
 * Hands the focused (kind 0) or unfocused (kind 1) scale animator's frames to the focus helper's
 * update callback.
 */
public final class AnimatorUpdateBridge implements ValueAnimator.AnimatorUpdateListener {
    private final AnimerHelper.AnimUpdateCallback callback;
    private final int kind;

    public AnimatorUpdateBridge(AnimerHelper.AnimUpdateCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Only kind 0 takes the first path; any other value, not just 1, goes to
        // notifyAnimatedValueUpdate.
        if (kind == 0) {
            AnimerHelper.notifyAnimatedUpdate(callback, animation);
        } else {
            AnimerHelper.notifyAnimatedValueUpdate(callback, animation);
        }
    }
}
