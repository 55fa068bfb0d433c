/*
 * A FrameLayout overlay that paints a moving diagonal shimmer. It holds a FocusedShimmerView that
 * it draws itself from onDraw. A start request made before the layer has a size is parked in
 * mIgnoreLayoutChanges and carried out on the next sized onLayout. The overridden setPadding
 * stores insets that shrink the shimmer rectangle instead of padding children. Each start raises
 * the layer above its siblings.
 */
package com.ralsadex.ff.component.animer.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralsadex.ff.component.animer.glow.view.utils.LogUtil;

public class FocusShimmerLayer extends FrameLayout {

    private static final String TAG = FocusShimmerLayer.class.getSimpleName();
    private FocusedShimmerView mShimmerView;
    private int mLeftPadding = 0;
    private int mTopPadding = 0;
    private int mRightPadding = 0;
    private int mBottomPadding = 0;
    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;
    private Rect mRectSize = null;
    private boolean mIgnoreLayoutChanges = false;

    public FocusShimmerLayer(Context context) {
        super(context);
        mShimmerView = new FocusedShimmerView(context);
        // A FrameLayout without a background skips onDraw unless this is cleared, and onDraw is
        // the only place the shimmer is painted.
        setWillNotDraw(false);
        setFocusable(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShimmerView != null) {
            mShimmerView.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        LogUtil.i(TAG, "onLayout" + "--left: " + left + ", top: " + top + ", right: " + right +
                ", bottom: " + bottom + ", mIgnoreLayoutChanges: " + mIgnoreLayoutChanges + ", shimmer: " + this.toString());
        // ignore layouts without a size
        if (left == right || bottom == top) {
            return;
        }

        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;

        // The flag marks a pending start. Clearing it means later layout passes do not restart the
        // animation.
        if (!mIgnoreLayoutChanges) {
            return;
        }
        mIgnoreLayoutChanges = false;

        // Local coordinates inset by padding. A 200x100 layer with padding 10 on all sides gives
        // Rect(10, 10, 190, 90).
        mRectSize = new Rect(mLeftPadding, mTopPadding,
                mRight - mLeft - mRightPadding, mBottom - mTop - mBottomPadding);

        LogUtil.d(TAG, "onLayout mrect =" + mRectSize.toString());

        // Fixed shimmer settings: 45 degrees, gradient width 600, peak alpha 64, 8000 as the fade
        // divisor, and white without alpha bits.
        mShimmerView.playFocusedAnimation(
                mRectSize,
                this,
                45,
                600,
                64,
                8000,
                0xFFFFFF);

        // Moving to the last child makes the layer draw over its siblings. The move is skipped
        // when it is already last.
        if (this.getParent() != null && this.getParent() instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) this.getParent();
            int index = group.indexOfChild(this);
            if (index != group.getChildCount() - 1) {
                this.bringToFront();
            }
        }
    }

    public void setBorderRadius(int borderRadius) {
        if (mShimmerView != null) {
            mShimmerView.setBorderRadius(borderRadius);
        }
    }

    public void setLayoutChanged() {
        mIgnoreLayoutChanges = true;
    }

    /**
     * super is not called, so the FrameLayout's own padding stays unchanged. The values apply to
     * the next shimmer rectangle built.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        mLeftPadding = left;
        mTopPadding = top;
        mRightPadding = right;
        mBottomPadding = bottom;
    }

    public void setShimmerShape(int s) {
        if (mShimmerView != null) {
            mShimmerView.setShimmerShape(s);
        }
    }

    public void startShimmerAnimIgnoreLayoutChanges() {
        // No usable size yet, so the start is deferred to onLayout and a layout pass is requested.
        if (mRight <= 0 || mBottom <= 0) {
            mIgnoreLayoutChanges = true;
            requestLayout();
        } else {
            // Once built, the rectangle is reused here. A new rectangle comes only from an
            // onLayout that runs with the flag set.
            if (mRectSize == null) {
                mRectSize = new Rect(mLeftPadding, mTopPadding,
                        mRight - mLeft - mRightPadding, mBottom - mTop - mBottomPadding);
            }

            mShimmerView.playFocusedAnimation(
                    mRectSize,
                    this,
                    45,
                    600,
                    64,
                    8000,
                    0xFFFFFF);

            if (this.getParent() != null && this.getParent() instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) this.getParent();
                int index = group.indexOfChild(this);
                if (index != group.getChildCount() - 1) {
                    this.bringToFront();
                }
            }
        }
    }

    public void stopShimmerAnimation() {
        if (mShimmerView != null) {
            mShimmerView.stopAnimation();
        }
    }
}
