/*
 * Custom view group whose only state is one LayoutWrapper, created in the constructor with this
 * view, and to which the ILayoutInterface calls and the layout lifecycle hooks are forwarded. The
 * query methods return whatever the wrapper reports. For the framework hooks the RelativeLayout
 * implementation runs first and the wrapper second, except on focus change, where the wrapper runs
 * first. It also reports no overlapping rendering, so partial alpha is applied without an
 * offscreen layer.
 */
package com.ralsadex.ff.component.animer.glow.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralsadex.ff.component.animer.glow.view.utils.AnimerHelper;

/**
 * A RelativeLayout that hands all glow, border, scale and shimmer behaviour to a LayoutWrapper bound
 * to this view.
 */
public class AllCellsGlowLayout extends RelativeLayout implements ILayoutInterface{

    /**
     * Assigned once in the three-argument constructor and never replaced; the overrides below rely
     * on it being non-null.
     */
    private LayoutWrapper layoutWrapper;

    /**
     * Chains with null attributes and, through the next constructor, a defStyleAttr of 0, so all
     * construction paths reach the constructor that builds the wrapper.
     */
    public AllCellsGlowLayout(Context context) {
        this(context, null);
    }

    public AllCellsGlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init receives the same attrs and defStyleAttr given to RelativeLayout, which are null and 0
     * when the view is created from code.
     */
    public AllCellsGlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutWrapper = new LayoutWrapper(this);
        layoutWrapper.init(attrs, defStyleAttr);
    }

    /**
     * Passes the wrapper's result back unchanged; no focus logic is added here.
     */
    @Override
    public boolean focusChange(boolean hasFocus) {
        return layoutWrapper.focusChange(hasFocus);
    }

    @Override
    public int getBorderRadius() {
        return layoutWrapper.getBorderRadius();
    }

    @Override
    public GlowParam getGlowTypeParam() {
        return layoutWrapper.getGlowTypeParam();
    }

    @Override
    public float getScaleEndValue() {
        return layoutWrapper.getScaleEndValue();
    }

    @Override
    public boolean isEatFocusState() {
        return layoutWrapper.isEatFocusState();
    }

    @Override
    public boolean isFocusedState() {
        return layoutWrapper.isFocusedState();
    }

    @Override
    public void onAttachedToWindow() {
        // The superclass runs first so the view is fully attached before the wrapper reacts, and
        // detaching uses the same order.
        super.onAttachedToWindow();
        layoutWrapper.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        layoutWrapper.onDetachedFromWindow();
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The wrapper is told before super, so its handling runs before RelativeLayout's own focus
        // processing and before the focus listeners that processing notifies.
        layoutWrapper.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // RelativeLayout positions the children first, so the wrapper sees the final left, top,
        // right and bottom.
        super.onLayout(changed, left, top, right, bottom);
        layoutWrapper.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets the measured width and height before the wrapper is called with the same
        // specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        layoutWrapper.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void selected(boolean msgSelected) {
        layoutWrapper.selected(msgSelected);
    }

    @Override
    public void setAnimUpdateListener(AnimerHelper.AnimUpdateCallback animUpdateListener) {
        layoutWrapper.setAnimUpdateListener(animUpdateListener);
    }

    @Override
    public void setBlurShape(int shape) {
        layoutWrapper.setBlurShape(shape);
    }

    @Override
    public void setBorderCircleRadius(int circleRadius) {
        layoutWrapper.setBorderCircleRadius(circleRadius);
    }

    @Override
    public void setBorderColor(int borderColor) {
        layoutWrapper.setBorderColor(borderColor);
    }

    @Override
    public void setBorderLayerType(int layerType) {
        layoutWrapper.setBorderLayerType(layerType);
    }

    /**
     * Expands one value to all four sides through the four-argument overload, so 8 becomes left 8,
     * right 8, top 8 and bottom 8.
     */
    @Override
    public void setBorderPadding(int borderPadding) {
        setBorderPadding(borderPadding, borderPadding, borderPadding, borderPadding);
    }

    /**
     * The parameter order is left, right, top, bottom rather than Android's usual left, top,
     * right, bottom, and the values reach the wrapper in that same order.
     */
    @Override
    public void setBorderPadding(int borderPaddingLeft, int borderPaddingRight, int borderPaddingTop, int borderPaddingBottom) {
        layoutWrapper.setBorderPadding(borderPaddingLeft, borderPaddingRight, borderPaddingTop, borderPaddingBottom);
    }

    @Override
    public void setBorderStrokeWidth(int strokeWidth) {
        layoutWrapper.setBorderStrokeWidth(strokeWidth);
    }

    @Override
    public void setEatFocusState(boolean eatFocusState) {
        layoutWrapper.setEatFocusState(eatFocusState);
    }

    @Override
    public void setFillContentColor(int fillContentColor) {
        layoutWrapper.setFillContentColor(fillContentColor);
    }

    @Override
    public void setFillContentFocusedColor(int fillContentFocusedColor) {
        layoutWrapper.setFillContentFocusedColor(fillContentFocusedColor);
    }

    @Override
    public void setFillContentSelectedColor(int fillContentSelectedColor) {
        layoutWrapper.setFillContentSelectedColor(fillContentSelectedColor);
    }

    @Override
    public void setGlowRadius(int mGlowRadius) {
        layoutWrapper.setGlowRadius(mGlowRadius);
    }

    @Override
    public void setGlowTypeParam(GlowParam mGlowTypeParam) {
        layoutWrapper.setGlowTypeParam(mGlowTypeParam);
    }

    @Override
    public void setNeedBorder(boolean needBorder) {
        layoutWrapper.setNeedBorder(needBorder);
    }

    @Override
    public void setNeedBorderAnimation(boolean needBorderAnimation) {
        layoutWrapper.setNeedBorderAnimation(needBorderAnimation);
    }

    @Override
    public void setNeedChildViewSize(boolean needChildViewSize) {
        layoutWrapper.setNeedChildViewSize(needChildViewSize);
    }

    @Override
    public void setNeedFillContent(boolean needFillContent) {
        layoutWrapper.setNeedFillContent(needFillContent);
    }

    @Override
    public void setNeedFocus(boolean needFocus) {
        layoutWrapper.setNeedFocus(needFocus);
    }

    @Override
    public void setNeedGlowAnim(boolean needGlowAnim) {
        layoutWrapper.setNeedGlowAnim(needGlowAnim);
    }

    @Override
    public void setNeedShimmerView(boolean needShimmerView) {
        layoutWrapper.setNeedShimmerView(needShimmerView);
    }

    @Override
    public void setScaleAnimStartValue(float scaleStartValue) {
        layoutWrapper.setScaleAnimStartValue(scaleStartValue);
    }

    @Override
    public void setScaleAnimerDelay(int scaleAnimerDelay) {
        layoutWrapper.setScaleAnimerDelay(scaleAnimerDelay);
    }

    @Override
    public void setScaleValue(float scaleValue) {
        layoutWrapper.setScaleValue(scaleValue);
    }

    @Override
    public void setShimmerOnce(boolean shimmerOnce) {
        layoutWrapper.setShimmerOnce(shimmerOnce);
    }

    @Override
    public void setSize(int width, int height) {
        layoutWrapper.setSize(width, height);
    }

    @Override
    public void startShowAnim() {
        layoutWrapper.startShowAnim();
    }

    @Override
    public void stopShowAnim() {
        layoutWrapper.stopShowAnim();
    }

    /**
     * Returning false tells Android that this view's drawing has no overlapping parts, so when
     * alpha is below 1 each draw call is faded directly instead of going through an offscreen
     * buffer; this has to be revisited if children or effects come to overlap under partial alpha.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }
}
