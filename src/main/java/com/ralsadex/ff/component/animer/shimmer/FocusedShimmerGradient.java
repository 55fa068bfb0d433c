/*
 * Sweeps a rotated band of bell-shaped alpha across a view. An ObjectAnimator drives the
 * "XTranslation" property from just left of the view to past its far corner. Every second update
 * rebuilds the shader's matrix and asks the FocusedShimmerView to invalidate its parent. That view
 * reads getGradient, getAlpha and isAniming while drawing.
 */
package com.ralsadex.ff.component.animer.shimmer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.view.View;

import unnamed.BindingErrors;

public class FocusedShimmerGradient {

    private static final String TAG = FocusedShimmerGradient.class.getSimpleName();

    /**
     * The matrix is rebuilt and a redraw requested on every second animator update only.
     */
    private static final int DRAW_COUNT_INTERVAL = 2;
    private float mLeftCanvasPadding;
    private float mTopCanvasPadding;
    private LinearGradient mGradient;
    private View mAttachedView;
    private float mAverageSpeed;
    private float mFadeStartPos;
    private float mXTranslation;
    private int mShimmerColor;
    private int drawCount = 0;
    private float mTheta;
    private boolean animing = false;

    /**
     * 64 ARGB colour stops forming the band's alpha profile.
     */
    private final int[] mAlphaGaussian = new int[64];
    private final Matrix mMatrix = new Matrix();
    private final ObjectAnimator mTranslationAnimator;

    /**
     * isLowPerformance returns false, so this starts out true.
     */
    private static boolean IS_ENABLED = !isLowPerformance();

    private float mTopEdgeWidth;

    private static boolean isLowPerformance() {
        return false;
    }

    public static boolean isEnabled() {
        return IS_ENABLED;
    }

    /**
     * The view must be a FocusedShimmerView, since the update listener casts to it. It must
     * already be laid out, because its width and height are read here.
     */
    public FocusedShimmerGradient(View v, float theta, float width,
                                  float alpha, float averageSpeed, float canvasPadLeft, float canvasPadTop, int shimmerColor) {
        mTheta = theta;
        mAverageSpeed = averageSpeed;
        mLeftCanvasPadding = canvasPadLeft;
        mTopCanvasPadding = canvasPadTop;
        mShimmerColor = shimmerColor;

        setupColorGaussian(alpha);

        float calculatedWidth = width;
        mGradient = new LinearGradient(0F, 0F, calculatedWidth, 0F, mAlphaGaussian, null, Shader.TileMode.CLAMP);
        mAttachedView = v;
        float viewWidth = v.getWidth();
        float viewHeight = v.getHeight();
        // Fading begins once the band passes 22% of the view width.
        mFadeStartPos = 0.22F * viewWidth;
        double thetaInRadian = (float) Math.toRadians(mTheta);
        // Horizontal span of the rotated band. At width 600 and 45 degrees this is about 848.5.
        // For a 200x100 view the sweep runs from -848.5 to 300.
        mTopEdgeWidth = (float) (calculatedWidth / Math.cos(thetaInRadian));
        float translationEnd = viewWidth + (viewHeight / (float)Math.tan(thetaInRadian));
        mXTranslation = 0 - mTopEdgeWidth;
        setupGradientMatrix();
        // The property name resolves by reflection to setXTranslation, and each sweep lasts 1
        // second.
        mTranslationAnimator = ObjectAnimator.ofFloat(this, "XTranslation",
                new float[]{0f - mTopEdgeWidth, translationEnd});
        mTranslationAnimator.setDuration(1000L);
        mTranslationAnimator.setInterpolator(new DecelerateAccelerateInterpolator());
        mTranslationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator mAttachVal) {
                if (mAttachedView == null || !IS_ENABLED) {
                    return;
                }
                if (drawCount % DRAW_COUNT_INTERVAL == 0) {
                    setupGradientMatrix();
                    ((FocusedShimmerView)mAttachedView).invalidParentView();
                    drawCount = 0;
                }
                drawCount++;
            }
        });
        mTranslationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                animing = false;
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationStart(Animator arg0) {
                animing = true;
            }
        });
    }

    private void setupColorGaussian(float alpha) {
        for (int i = 0; i < 64; i++) {
            int j = i - 32;
            // j runs from -32 to 31. With alpha 64 the centre stop has alpha 64, and j=-32 gives
            // 64*exp(-1024/190), which truncates to 0. The colour is added, not OR-ed, so it needs
            // zero alpha bits for the shifted alpha to land intact.
            mAlphaGaussian[i] = mShimmerColor + (((int)(alpha * Math.exp(-j * j / 190.0))) << 24);
        }
        // Transparent end stops make CLAMP extend transparency beyond the band rather than a tint.
        mAlphaGaussian[0] = 0;
        mAlphaGaussian[63] = 0;
    }

    /**
     * setRotate discards whatever getLocalMatrix copied in. The band is rotated about the origin,
     * then shifted by the canvas offset plus the current sweep position.
     */
    private void setupGradientMatrix() {
        mGradient.getLocalMatrix(mMatrix);
        mMatrix.setRotate(mTheta);
        mMatrix.postTranslate(mLeftCanvasPadding + mXTranslation, mTopCanvasPadding);
        mGradient.setLocalMatrix(mMatrix);
    }

    public float getAlpha() {
        if (mXTranslation > mFadeStartPos) {
            // With speed 8000 and a 200-wide view, fading starts at 44. At a translation of 300
            // the alpha is 1 - 256*1.6/8000 = 0.9488, clamped to 0..1.
            return Math.min(Math.max(1.0F - (mXTranslation - mFadeStartPos) * 1.6F / mAverageSpeed, 0.0F), 1.0F);
        } else {
            return 1;
        }
    }

    public View getAttachedView() {
        return mAttachedView;
    }

    public Shader getGradient() {
        return mGradient;
    }

    public boolean isAniming(){
        return animing;
    }

    /**
     * Called by the ObjectAnimator on each frame.
     */
    @SuppressWarnings("unused")
    public void setXTranslation(float arg1) {
        mXTranslation = arg1;
    }

    @SuppressWarnings("unused")
    public void setupAndPlayAnimation() {
        startAnimation();
    }

    /**
     * Cancelling first restarts the sweep from its start. The animing flag becomes true through
     * onAnimationStart.
     */
    public void startAnimation() {
        mTranslationAnimator.cancel();
        if (!IS_ENABLED) {
            return;
        }
        if (mAttachedView != null) {
            mXTranslation = 0 - mTopEdgeWidth;
            setupGradientMatrix();
            drawCount = 0;
            animing = false;
            mTranslationAnimator.start();
        } else {
            BindingErrors.logError("startAnimation() called with no view attached");
        }
    }

    /**
     * end() jumps to the final value and fires onAnimationEnd. animing is also cleared directly.
     */
    public void stopAnimation() {
        mTranslationAnimator.end();
        animing = false;
    }

}
