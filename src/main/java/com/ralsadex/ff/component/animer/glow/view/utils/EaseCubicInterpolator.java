/*
 * getInterpolation inverts the x polynomial by a linear scan in 1/4096 steps, then evaluates the y
 * polynomial at the t it found. The scan starts from the step found last time, so an instance
 * carries mLastI between calls.
 */
package com.ralsadex.ff.component.animer.glow.view.utils;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * Cubic Bezier easing through (0,0), (x1,y1), (x2,y2), (1,1), as CSS cubic-bezier().
 */
public class EaseCubicInterpolator implements Interpolator {
    private static final int ACCURACY = 4096;
    private int mLastI = 0;
    private final PointF mControlPoint1 = new PointF();
    private final PointF mControlPoint2 = new PointF();

    public EaseCubicInterpolator(float x1, float y1, float x2, float y2) {
        mControlPoint1.x = x1;
        mControlPoint1.y = y1;
        mControlPoint2.x = x2;
        mControlPoint2.y = y2;
    }

    @Override
    public float getInterpolation(float input) {
        float t = input;
        // The x curve is searched from the last position, since inputs mostly rise.
        if (input < cubicCurves(mLastI * 1.0 / ACCURACY, mControlPoint1.x, mControlPoint2.x)) {
            mLastI = 0;
        }
        // Finds the first step whose x reaches input. Input 1 never matches, because t stops at
        // 4095/4096, so t keeps that last value.
        for (int i = mLastI; i < ACCURACY; i++) {
            t = (i * 1.0f) / ACCURACY;
            if (cubicCurves(t, mControlPoint1.x, mControlPoint2.x) >= input) {
                mLastI = i;
                break;
            }
        }
        double value = cubicCurves(t, mControlPoint1.y, mControlPoint2.y);
        // Snaps the end to exactly 1, since y at t = 4095/4096 is just under 1, and resets the
        // scan for the next run.
        if (value > 0.999d) {
            value = 1;
            mLastI = 0;
        }
        return (float) value;
    }

    public static double cubicCurves(double t, double value1, double value2) {
        // The Bezier curve in Bernstein form, with end points fixed at 0 and 1.
        double u = 1 - t;
        return 3 * u * u * t * value1 + 3 * u * t * t * value2 + t * t * t;
    }
}
