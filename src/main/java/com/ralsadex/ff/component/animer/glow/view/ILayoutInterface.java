/*
 * Three kinds of method: focus and selection state (focusChange, selected, the eat-focus flag),
 * the View callbacks passed through, and setters matching GlowParam's fields, such as border
 * colour, stroke width, glow radius, fill colours and scale start. startShowAnim and stopShowAnim
 * begin and end the show animation on request.
 */
package com.ralsadex.ff.component.animer.glow.view;

import android.graphics.Rect;

import com.ralsadex.ff.component.animer.glow.view.utils.AnimerHelper;

/**
 * What a glow layout offers; the layouts hand each call to their LayoutWrapper.
 */
public interface ILayoutInterface {
    boolean focusChange(boolean hasFocus);

    int getBorderRadius();

    GlowParam getGlowTypeParam();

    float getScaleEndValue();

    boolean isEatFocusState();

    boolean isFocusedState();

    /**
     * These five share the parameter lists of View's callbacks of the same names.
     */
    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect);

    void onLayout(boolean changed, int left, int top, int right, int bottom);

    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void selected(boolean selected);

    void setAnimUpdateListener(AnimerHelper.AnimUpdateCallback animUpdateListener);

    void setBlurShape(int shape);

    void setBorderCircleRadius(int circleRadius);

    void setBorderColor(int borderColor);

    void setBorderLayerType(int layerType);

    void setBorderPadding(int borderPadding);

    /**
     * Arguments are ordered left, right, top, bottom, not View's left, top, right, bottom.
     */
    void setBorderPadding(int left, int right, int top, int bottom);

    void setBorderStrokeWidth(int strokeWidth);

    void setEatFocusState(boolean eatFocusState);

    void setFillContentColor(int fillContentColor);

    void setFillContentFocusedColor(int fillContentFocusedColor);

    void setFillContentSelectedColor(int fillContentSelectedColor);

    void setGlowRadius(int glowRadius);

    void setGlowTypeParam(GlowParam glowParam);

    void setNeedBorder(boolean needBorder);

    void setNeedBorderAnimation(boolean needBorderAnimation);

    void setNeedChildViewSize(boolean needChildViewSize);

    void setNeedFillContent(boolean needFillContent);

    void setNeedFocus(boolean needFocus);

    void setNeedGlowAnim(boolean needGlowAnim);

    void setNeedShimmerView(boolean needShimmerView);

    void setScaleAnimStartValue(float scaleStartValue);

    void setScaleAnimerDelay(int scaleAnimerDelay);

    void setScaleValue(float scaleValue);

    void setShimmerOnce(boolean shimmerOnce);

    void setSize(int width, int height);

    void startShowAnim();

    void stopShowAnim();
}
