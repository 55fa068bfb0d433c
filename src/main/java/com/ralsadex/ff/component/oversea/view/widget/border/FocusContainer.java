/*
 * Wraps a child in a FrameLayout with a BorderView drawn around it, so the child can show a focus
 * border. Construction reads the corner radius and stroke width from dimension resources, then
 * builds and configures the border. It also pads the container by the stroke width plus one on
 * each side, so the child sits inside the stroke. setBorderDrawing switches the border flag and,
 * 300 ms later, starts the border's animation. onLayout stretches the border over the whole
 * container.
 */
package com.ralsadex.ff.component.oversea.view.widget.border;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralsadex.browser.R;

import unnamed.BorderView;

public class FocusContainer extends FrameLayout {

    public BorderView borderView;

    public final boolean needBorderAnimation = true;

    /**
     * Field initializers run after the FrameLayout super constructor and before the constructor
     * body, so getContext() is usable here and both dimensions are set before initView reads them.
     */
    public int borderRadius = (int) getContext().getResources().getDimension(R.dimen.oversea_ad_value_12);

    public final int strokeWidth = (int) getContext().getResources().getDimension(R.dimen.oversea_ad_value_2);

    public FocusContainer(Context context) {
        super(context);
        initView();
    }

    public FocusContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * @description 初始化操作
     */
    public final void initView() {
        // 允许边框绘制到padding区域
        setClipToPadding(false);
        setClipChildren(false);

        // 设置默认的Container尺寸，使其与child的大小保持一致
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // add边框
        BorderView border = new BorderView(getContext(), null, 0);
        border.borderColor = Color.WHITE;
        border.gradientStartColor = Color.WHITE;
        border.gradientMidColor = Color.WHITE;
        border.gradientEndColor = Color.WHITE;
        border.borderGreen = Color.green(Color.WHITE);
        border.borderRed = Color.red(border.borderColor);
        border.borderBlue = Color.blue(border.borderColor);
        border.drawBorderFlag = false;
        border.animationEnabled = true;
        border.animationOffset = 0;
        border.animationStep = 1;
        border.animationForward = true;
        border.animationProgress = -1.0F;
        border.needInvalidate = true;
        // colorMode 0 differs from gradientMode 1, so the recolor step below takes the
        // single-color branch.
        border.colorMode = 0;
        border.gradientMode = 1;
        // Starts the border's animator only if one has been created; while animator is null the
        // task does nothing.
        border.borderTask = () -> {
            if (border.animator != null) {
                border.animator.start();
            }
        };
        border.setWillNotDraw(false);
        border.borderRect = new RectF();
        border.gradientMatrix = new Matrix();
        border.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.borderPaint.setStyle(Paint.Style.STROKE);
        border.borderPaint.setColor(border.borderColor);
        // borderWidth still holds the BorderView's own value at this point; the stroke width from
        // resources is applied later through setBorderWidth.
        border.borderPaint.setStrokeWidth(border.borderWidth);
        border.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        border.gradientPositions = new float[]{0.0F, 0.3F, 0.5F, 0.7F, 1.0F};
        border.setLayerType(View.LAYER_TYPE_HARDWARE, border.borderPaint);
        borderView = border;
        borderView.setBorderRadius(borderRadius);

        // 设置边框颜色，渐变模式下同时设置渐变色
        BorderView circleBorderView = borderView;
        // All three colors come from the same resource, so start, mid and end are equal; with
        // colorMode 0 only midColor's red, green and blue channels are copied, and the gradient
        // colors stay white.
        int startColor = getResources().getColor(R.color.oversea_ad_white_0);
        int midColor = getResources().getColor(R.color.oversea_ad_white_0);
        int endColor = getResources().getColor(R.color.oversea_ad_white_0);
        circleBorderView.borderColor = midColor;
        int colorMode = circleBorderView.colorMode;
        if (colorMode == 0) {
            circleBorderView.borderGreen = Color.green(midColor);
            circleBorderView.borderRed = Color.red(midColor);
            circleBorderView.borderBlue = Color.blue(midColor);
        } else if (colorMode == circleBorderView.gradientMode) {
            circleBorderView.gradientStartColor = startColor;
            circleBorderView.gradientMidColor = midColor;
            circleBorderView.gradientEndColor = endColor;
        }
        borderView.setNeedBorderAnimation(needBorderAnimation);
        circleBorderView.setBorderWidth(strokeWidth);
        // Zero-sized params keep the border out of the WRAP_CONTENT measurement, so the
        // container's size comes from the content child plus padding; onLayout gives the border
        // its real bounds.
        addView(borderView, new ViewGroup.LayoutParams(0, 0));

        // Example: with a 4 px stroke the padding is 5 px per side, so the container is 10 px
        // wider and taller than its content child.
        setPadding(strokeWidth + 1, strokeWidth + 1, strokeWidth + 1, strokeWidth + 1);
    }

    /**
     * @param isDraw 是否绘制边框
     * @description 设置是否绘制边框
     */
    public final void setBorderDrawing(boolean isDraw) {
        // Any pending animation start is cancelled first, so repeated focus changes never stack
        // up. When drawing is turned on, borderView.startAnimation runs 300 ms later; turning it
        // off only cancels.
        borderView.setIsDrawBorderFlag(isDraw);
        removeCallbacks(hideBorderRunnable);
        if (isDraw) {
            postDelayed(hideBorderRunnable, 300);
        }
    }

    public final Runnable hideBorderRunnable = () -> borderView.startAnimation();


    public View getMaskView() {
        return null;
    }

    public float getDefaultRadius() {
        return borderRadius;
    }

    /**
     * @param radius 边框圆角半径
     * @description 设置边框圆角
     */
    public void setBorderCircleRadius(int radius) {
        borderRadius = radius;
        if (borderView != null)
            borderView.setBorderRadius(radius);
    }

    /**
     * The mask setters and getMaskView ignore their inputs, so calling them changes nothing.
     */
    public void setMaskShape(int shape) {
    }

    public void setMaskGravity(int gravity) {
    }

    public void setMaskSize(Point size) {
    }

    public void setOffsetExtra(int offsetExtra) {
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The border spans the full container, padding included, from 0,0 to width,height,
        // whatever size it was measured at.
        borderView.layout(0, 0, right - left, bottom - top);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
}
