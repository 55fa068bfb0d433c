/*
 * Base class for keyframe animations that turns an overall progress into a value computed by a
 * subclass. setProgress clamps the input to the keyframe range, stores it, and notifies listeners
 * when the keyframe store reports a change. getValue converts progress to a fraction within the
 * current keyframe, eases it through that keyframe's interpolator or its separate x and y
 * interpolators, and caches the result. minProgress and maxProgress use -1 to mean not yet read
 * from the store.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class ValueAnimation2 {
    public Invoker valueCallback;
    public final ArrayList listeners = new ArrayList(1);
    public boolean isDiscrete = false;
    public float progress = 0.0f;
    public Object cachedValue = null;
    /**
     * Both bounds are filled lazily from the keyframe store on first use.
     */
    public float minProgress = -1.0f;
    public float maxProgress = -1.0f;
    public final KeyframeStore keyframes;

    public ValueAnimation2(List list) {
        KeyframeStore lruCache2;
        // The store is chosen by keyframe count: none, exactly one, or more.
        if (list.isEmpty()) {
            lruCache2 = new LruCache2(6);
        } else if (list.size() == 1) {
            lruCache2 = new SingleKeyframeStore(list);
        } else {
            lruCache2 = new MultiKeyframeStore(list);
        }
        keyframes = lruCache2;
    }

    /**
     * Subclasses compute the value for a keyframe from the eased fraction that
     * getInterpolatedProgress gives.
     */
    public abstract Object computeValue(Keyframe keyframe, float f);

    public final void addListener(AnimationListener animationListener) {
        listeners.add(animationListener);
    }

    public final Keyframe getCurrentSegment() {
        Keyframe currentKeyframe = keyframes.getCurrentKeyframe();
        ButtonStyler.verifyState();
        return currentKeyframe;
    }

    public float getEndProgress() {
        if (this.maxProgress == -1.0f) {
            this.maxProgress = this.keyframes.getEndProgress();
        }
        return this.maxProgress;
    }

    public final float getInterpolatedProgress() {
        Keyframe currentSegment = getCurrentSegment();
        // A static keyframe always gives 0.
        if (currentSegment.isStatic()) {
            return 0.0f;
        }
        return currentSegment.interpolator.getInterpolation(getLinearProgress());
    }

    public final float getLinearProgress() {
        if (this.isDiscrete) {
            return 0.0f;
        }
        Keyframe currentSegment = getCurrentSegment();
        if (currentSegment.isStatic()) {
            return 0.0f;
        }
        // For a keyframe from 0.2 to 0.6 at progress 0.3: (0.3 - 0.2) / (0.6 - 0.2) = 0.25.
        return (this.progress - currentSegment.getStartProgress()) / (currentSegment.getEndProgress() - currentSegment.getStartProgress());
    }

    public Object getValue() {
        float linearProgress = getLinearProgress();
        // The value is recomputed when a callback is set or the store's containsProgress check
        // fails; otherwise the last cachedValue is reused.
        if (this.valueCallback != null || !this.keyframes.containsProgress(linearProgress)) {
            Keyframe currentSegment2 = getCurrentSegment();
            TimeInterpolator timeInterpolator = currentSegment2.xInterpolator;
            TimeInterpolator timeInterpolator2 = currentSegment2.yInterpolator;
            Object value;
            // Split x/y easing runs only when both interpolators exist, and then the subclass must
            // override computeSplitValue or it throws.
            if (timeInterpolator == null || timeInterpolator2 == null) {
                value = computeValue(currentSegment2, getInterpolatedProgress());
            } else {
                value = computeSplitValue(currentSegment2, linearProgress, timeInterpolator.getInterpolation(linearProgress), timeInterpolator2.getInterpolation(linearProgress));
            }
            this.cachedValue = value;
        }
        return this.cachedValue;
    }

    public Object computeSplitValue(Keyframe keyframe, float f, float f2, float f3) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    /**
     * An indexed loop re-reads size each step, so a listener added during notification is also
     * called in the same pass.
     */
    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    public void setProgress(float f) {
        KeyframeStore keyframeStore = this.keyframes;
        // With no keyframes, progress never changes and no listener fires.
        if (keyframeStore.isEmpty()) {
            return;
        }
        if (this.minProgress == -1.0f) {
            this.minProgress = keyframeStore.getStartProgress();
        }
        float f2 = this.minProgress;
        // For a range of 0.1 to 0.9, an input of 0.05 becomes 0.1 and 1.2 becomes 0.9.
        if (f < f2) {
            if (f2 == -1.0f) {
                this.minProgress = keyframeStore.getStartProgress();
            }
            f = this.minProgress;
        } else if (f > getEndProgress()) {
            f = getEndProgress();
        }
        // Setting the same progress again does nothing, so listeners are not notified twice.
        if (f == this.progress) {
            return;
        }
        this.progress = f;
        // Listeners fire only when updateProgress reports that something changed.
        if (keyframeStore.updateProgress(f)) {
            notifyListeners();
        }
    }

    public final void setValueCallback(Invoker invoker) {
        Invoker invoker2 = this.valueCallback;
        if (invoker2 != null) {
            invoker2.getClass();
        }
        this.valueCallback = invoker;
    }
}
