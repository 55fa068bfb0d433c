/*
 * A View that a parent paints through draw() to show the shimmer shape. playFocusedAnimation lays
 * the view out at the given rectangle and builds a FocusedShimmerGradient from those bounds. It
 * reuses the gradient while the bounds stay the same, installs its shader and starts the sweep.
 * draw paints an oval, rounded rectangle or rectangle only while the gradient is animating. Redraw
 * requests go to the parent view recorded with the gradient.
 */
package com.ralsadex.ff.component.animer.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public final class FocusedShimmerView extends View {

    protected static final int SHAPE_RECT = 0;
    protected static final int SHAPE_OVAL = 1;
    protected static final int SHAPE_ROUND_RECT = 2;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mShimmerShape;
    private int mBorderRadius;
    private FocusedShimmerGradient shimmerGradient;
    private View mParentView;
    private String TAG = FocusedShimmerView.class.getSimpleName();
    private RectF rectF;

    public FocusedShimmerView(Context context) {
        super(context);
    }

    /**
     * Returns whether the bounds actually changed, and drops the cached RectF so draw rebuilds it.
     */
    private boolean attemptLayout(int left, int top, int right, int bottom) {
        if (getLeft() == left && getRight() == right && getTop() == top && getBottom() == bottom) {
            return false;
        }
        layout(left, top, right, bottom);
        rectF = null;
        return true;
    }

    @Override // android.view.View
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // Outside an active sweep only super.draw runs, so the shimmer disappears once the
        // animation ends.
        if (mPaint.getShader() != null && shimmerGradient != null && shimmerGradient.isAniming()) {
            float alpha = shimmerGradient.getAlpha();
            // The fade is applied both to the view's alpha and to the paint alpha, scaled to
            // 0..255.
            setAlpha(alpha);
            mPaint.setAlpha((int) (255 * alpha));
            if (rectF == null) {
                int left = getLeft();
                int right = getRight();
                int top = getTop();
                int bottom = getBottom();
                // Bounds in the parent's coordinates, matching the canvas that the layer's onDraw
                // passes in.
                rectF = new RectF(left, top, right, bottom);
            }
            // Any shape value other than oval or rounded rectangle is drawn as a plain rectangle.
            switch (mShimmerShape) {
                case SHAPE_OVAL:
                    canvas.drawOval(rectF, mPaint);
                    return;
                case SHAPE_ROUND_RECT:
                    canvas.drawRoundRect(rectF, mBorderRadius, mBorderRadius, mPaint);
                    return;
                case SHAPE_RECT:
                default:
                    canvas.drawRect(rectF, mPaint);
                    return;
            }
        }
    }

    public final View getParentView() {
        return mParentView;
    }

    public void invalidParentView() {
        if (getParentView() != null) {
            getParentView().postInvalidateOnAnimation();
        }
    }

    public void playFocusedAnimation(Rect rect, View parentView, float theta, float width, float opacity, float duration, int shimmerColor) {
        // When the gradient reports itself disabled, nothing is laid out or started.
        if (FocusedShimmerGradient.isEnabled()) {
            boolean boundsChanged = attemptLayout(rect.left, rect.top, rect.right, rect.bottom);
            // Created on the first call and again when the bounds change. Otherwise later calls
            // keep the first angle, width, opacity, speed, padding, color and parent.
            if (shimmerGradient != null && boundsChanged) {
                shimmerGradient.stopAnimation();
            }
            // The gradient is built after layout so it reads the new size. The view's left and top
            // become its canvas offset.
            if (shimmerGradient == null || boundsChanged) {
                float left = getLeft();
                float top = getTop();
                shimmerGradient = new FocusedShimmerGradient(this, theta, width, opacity, duration,
                        left, top, shimmerColor);
                mParentView = parentView;
            }
            setupAndPlayAnimation();
        }
    }

    public void setBorderRadius(int borderRadius) {
        mBorderRadius = borderRadius;
    }

    public void setShimmerShape(int shape) {
        mShimmerShape = shape;
    }

    public final void setupAndPlayAnimation() {
        if (shimmerGradient != null) {
            // The paint's shader is replaced only when it is not the current gradient.
            if (mPaint.getShader() == null || !shimmerGradient.getGradient().equals(mPaint.getShader())) {
                mPaint.setShader(shimmerGradient.getGradient());
            }
            shimmerGradient.setupAndPlayAnimation();
        }
    }

    public final void stopAnimation() {
        // Only a gradient attached to this view is stopped.
        if (shimmerGradient != null && shimmerGradient.getAttachedView() == this) {
            shimmerGradient.stopAnimation();
        }
    }
}
