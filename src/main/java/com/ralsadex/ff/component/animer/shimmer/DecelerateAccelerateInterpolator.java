/*
 * Two mirrored parabolas meeting at (0.5, 0.5): 0.25 maps to 0.375 and 0.75 to 0.625. The slope is
 * 2 at both ends and 0 in the middle.
 */
package com.ralsadex.ff.component.animer.shimmer;

import android.view.animation.Interpolator;

/**
 * Fast at both ends and slow through the middle, so the shimmer band lingers across the centre.
 */
public class DecelerateAccelerateInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        if (input < 0.5f) {
            float u = 1f - 2f * input;
            return 0.5f * (1f - u * u);
        }
        float u = 2f * input - 1f;
        return 0.5f + 0.5f * u * u;
    }
}
