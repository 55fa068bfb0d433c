/*
 * An ImageView for a navigator cell that hands its scale, shimmer, glow, border and fill effects
 * to a ShimmerHolder and draws a caption of its own. Measure, layout, attach and focus events are
 * forwarded to that helper, which is started on attach and has its animator and posted actions
 * removed on detach. The caption is measured in setText, centred horizontally in onLayout and
 * drawn below the image in onDraw. Its paint stays transparent until the view gains focus. Most
 * setters write straight into the helper's fields, some only when the value changes or passes a
 * range check.
 */
package com.ralsadex.browser.portal.browse.navigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import unnamed.AnimUpdateListener;
import unnamed.DefaultConstructorMarker;
import unnamed.GlowConfig;
import unnamed.ScaleAnimationController;
import unnamed.ShimmerHolder;

public final class AllCellsImageView extends ImageView {

    /**
     * Owns the effect state and animations; it is created in the constructor with this view as its
     * host, and every setter below acts on it.
     */
    public final ShimmerHolder drawHelper;

    /**
     * Width of text in pixels as measured by textPaint; setText refreshes it.
     */
    public float textWidth;

    /**
     * Left x of the caption; it stays at -1 until the first layout with non-empty text computes
     * it.
     */
    public float textX;

    public String text = "";

    public final Paint textPaint;

    public AllCellsImageView(Context context) {
        // Mask 6 sets bits 2 and 4, so the main constructor gets a null AttributeSet and a default
        // style of 0.
        this(context, null, 0, 6, null);
    }

    public AllCellsImageView(Context context, AttributeSet attr) {
        // Mask 4 keeps attr but replaces the style argument with 0.
        this(context, attr, 0, 4, null);
    }

    public AllCellsImageView(Context context, AttributeSet attr, int defValue) {
        super(context, attr, defValue);
        Paint textPaint = new Paint();
        // Size 22 is in pixels, and the color starts transparent, so the caption is invisible
        // until focus.
        textPaint.setTextSize(22f);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.TRANSPARENT);
        textPaint.setStyle(Paint.Style.FILL);
        this.textPaint = textPaint;
        this.textX = -1f;
        this.drawHelper = new ShimmerHolder(this);
        // The helper reads the same attributes and style as the view; the default focus scale end
        // value is set to 1.12 afterwards.
        this.drawHelper.init(attr, defValue);
        setScaleValue(1.12f);
    }

    public AllCellsImageView(Context context, AttributeSet attr, int defValue, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attr, (mask & 4) != 0 ? 0 : defValue);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ShimmerHolder helper = this.drawHelper;
        View view = helper.hostView;
        // Cancels and drops a running scale animation, then removes the three actions the helper
        // may have posted on this view, so none of them fire after detach.
        ScaleAnimationController animator = helper.scaleAnimator;
        if (animator != null) {
            animator.cancel();
            helper.scaleAnimator = null;
        }
        view.removeCallbacks(helper.scaleAction);
        view.removeCallbacks(helper.shimmerAction);
        view.removeCallbacks(helper.glowAction);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the helper's effects on each attach, which pairs with the cleanup in
        // onDetachedFromWindow.
        this.drawHelper.start();
    }

    @Override
    public final boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Saves the canvas state so that it is restored after the caption is drawn; save and
        // restore are always paired here.
        canvas.save();
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(this.text)) {
            String str = this.text;
            float measuredWidth = this.textX;
            // The baseline sits 28 px below the bottom edge, e.g. at y 128 for a view 100 px tall,
            // so the caption shows only if the parent does not clip it.
            int height = getHeight() + 28;
            Paint paint = this.textPaint;
            canvas.drawText(str, measuredWidth, (float) height, paint);
        }
        canvas.restore();
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        this.drawHelper.onFocusChange(gainFocus);
        if (gainFocus) {
            // -1 is opaque white and 0 is transparent, so the caption appears only on the focused
            // cell.
            this.textPaint.setColor(-1);
        } else {
            this.textPaint.setColor(0);
        }
        // Redraws with the new caption color before the superclass handles the focus change.
        invalidate();
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.drawHelper.onLayoutChanged(left, top, right, bottom);
        if (true ^ TextUtils.isEmpty(this.text)) {
            // Either branch gives getWidth()/2 (integer division) minus half the text width. E.g.
            // width 101 and text width 60 give 50 - 30 = 20, while text wider than the view gets a
            // negative x and spills past both sides.
            this.textX = this.textWidth > ((float) getWidth()) ? (getWidth() / 2) + ((-this.textWidth) / ((float) 2)) : (getWidth() / 2) - (this.textWidth / ((float) 2));
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.drawHelper.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setText(String text) {
        this.text = text;
        // Measures with the current paint so onLayout can centre the text; requestLayout makes
        // onLayout recompute textX, and invalidate redraws.
        this.textWidth = this.textPaint.measureText(text);
        invalidate();
        requestLayout();
    }

    // the listener itself is not kept; only a running animator is touched
    public void setAnimUpdateListener(AnimUpdateListener listener) {
        ScaleAnimationController animator = this.drawHelper.scaleAnimator;
        if (animator != null) {
            animator.resetUpdateListeners();
        }
    }

    public void setScaleValue(float value) {
        this.drawHelper.scaleEndValue = value;
    }

    public float getScaleEndValue() {
        return drawHelper.scaleEndValue;
    }

    public void setNeedShimmerView(boolean z) {
        ShimmerHolder helper = this.drawHelper;
        // Writes only on change; no rebuild follows, unlike setBlurShape and setNeedFillContent.
        if (helper.needShimmerView != z) {
            helper.needShimmerView = z;
        }
    }

    public void setShimmerOnce(boolean shimmerOnce) {
        this.drawHelper.shimmerOnce = shimmerOnce;
    }

    public void setNeedFocus(boolean focus) {
        ShimmerHolder helper = this.drawHelper;
        helper.needFocus = focus;
        View view = helper.hostView;
        // This view's focusability follows the flag, for both key and touch focus.
        view.setFocusable(focus);
        view.setFocusableInTouchMode(focus);
    }

    public void setNeedBorder(boolean z) {
        ShimmerHolder helper = this.drawHelper;
        if (helper.needBorder != z) {
            helper.needBorder = z;
        }
    }

    // ignored
    public void setNeedBorderAnimation(boolean z) {
    }

    // ignored
    public void setBorderCircleRadius(int i) {
    }

    public void setEatFocusState(boolean eatFocusState) {
        this.drawHelper.eatFocusState = eatFocusState;
    }

    public void setNeedGlowAnim(boolean needGlowAnim) {
        ShimmerHolder helper = this.drawHelper;
        if (needGlowAnim != helper.needGlowAnim) {
            helper.needGlowAnim = needGlowAnim;
        }
    }

    public void setBlurShape(int blurShape) {
        ShimmerHolder helper = this.drawHelper;
        if (helper.blurShape != blurShape) {
            helper.blurShape = blurShape;
            // Rebuilds the helper only when the shape actually changes.
            helper.rebuild();
        }
    }

    public void setGlowTypeParam(GlowConfig glowConfig) {
        ShimmerHolder helper = this.drawHelper;
        GlowConfig current = helper.glowType;
        // Skips only when the same instance is set again. An equal but separate config, or any
        // config while the current one is null, still goes through setGlowType, rebuild and
        // refresh.
        if (current != null && current == glowConfig) {
            return;
        }
        helper.setGlowType(glowConfig);
        helper.rebuild();
        helper.refresh();
    }

    public void setScaleAnimerDelay(int delay) {
        // negative delays are ignored
        if (delay >= 0) {
            this.drawHelper.scaleAnimerDelay = delay;
        }
    }

    public void setScaleAnimStartValue(float startValue) {
        this.drawHelper.scaleAnimStartValue = startValue;
    }

    public void setGlowRadius(int glowRadius) {
        ShimmerHolder helper = this.drawHelper;
        // Negative radii and the current value are both ignored.
        if (glowRadius != helper.glowRadius && glowRadius >= 0) {
            helper.glowRadius = glowRadius;
        }
    }

    // ignored
    public void setBorderColor(int color) {
    }

    public int getBorderRadius() {
        return this.drawHelper.borderRadius;
    }

    // ignored
    public void setBorderPadding(int i) {
    }

    // ignored
    public void setBorderStrokeWidth(int i) {
    }

    // only valid layer types (0..2) are logged, nothing else is applied
    public void setBorderLayerType(int i) {
        if (i >= 0 && i <= 2) {
            Log.i("Border", "setBorderLayerType: " + i);
        }
    }

    public void setNeedChildViewSize(boolean needChildViewSize) {
        this.drawHelper.needChildViewSize = needChildViewSize;
    }

    public void setFillContentColor(int contentColor) {
        ShimmerHolder helper = this.drawHelper;
        helper.fillContentColor = contentColor;
        // The new color is applied to the paint at once only while the view is unfocused; while it
        // is focused the color is just stored.
        if (helper.fillPaint != null && !helper.hostView.isFocused()) {
            helper.fillPaint.setColor(helper.fillContentColor);
        }
    }

    public void setFillContentFocusedColor(int contentFocusedColor) {
        ShimmerHolder helper = this.drawHelper;
        helper.fillContentFocusedColor = contentFocusedColor;
        // Mirror of setFillContentColor: the color reaches the paint only while the view is
        // focused.
        if (helper.fillPaint != null && helper.hostView.isFocused()) {
            helper.fillPaint.setColor(helper.fillContentFocusedColor);
        }
    }

    public void setFillContentSelectedColor(int contentSelectedColor) {
        ShimmerHolder helper = this.drawHelper;
        helper.fillContentSelectedColor = contentSelectedColor;
        // Only the stored color changes here; the fill paint is left as it is.
        if (helper.fillPaint != null) {
            helper.hostView.isFocused();
        }
    }

    public void setNeedFillContent(boolean z) {
        ShimmerHolder helper = this.drawHelper;
        if (helper.needFillContent != z) {
            helper.needFillContent = z;
            // Rebuilds the helper only when the flag flips.
            helper.rebuild();
        }
    }

    public GlowConfig getGlowTypeParam() {
        return this.drawHelper.glowType;
    }
}
