package unnamed;

import androidx.dynamicanimation.animation.DynamicAnimation;

/**
 * Immutable pair of a SpringAnimator payload and its int index; as the end listener of the
 * payload's fling (index 0) or spring (index 1) it tells the payload's callback target that the
 * motion ended.
 */
public final class IndexedValue2 implements DynamicAnimation.OnAnimationEndListener {
    public final int index;
    public final SpringAnimator payload;

    public IndexedValue2(SpringAnimator payload, int index) {
        this.index = index;
        this.payload = payload;
    }

    @Override
    public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        ViewModelActionConsumer callback = payload.callback;
        if (callback != null && callback.target != null) {
            ((Releasable) callback.target).release();
        }
    }
}
