/*
 * Each constant passes fourteen values in the constructor's order: glow radius and colour, shape,
 * corner radius, border flag, colour and stroke width, shimmer flag, then fill flag with focused,
 * normal and selected fill colours, and finally scale start and end. All fields are public and
 * final, so every layout using a preset reads the same values. Tension, friction and the easing
 * curve are identical for all presets.
 */
package com.ralsadex.ff.component.animer.glow.view;

import com.ralsadex.ff.component.animer.glow.view.utils.EaseCubicInterpolator;

/**
 * The focus presets a glow layout picks by its glow_type (0 Button, 1 Tab, 2 Icon, 3 Round_Border,
 * 4 Setting_Icon, 5 List_Item, 6 Poster). Shape: 0 rect, 1 oval, 2 round rect; sizes in px.
 */
public enum GlowParam {
    /**
     * Button: round rect with corner 12, no border, glow or fill, scaling from 1.0 to 1.05.
     */
    Button(0, 0, 2, 12, false, 0, 0, false, false, 0, 0, 0, 1.0f, 1.05f),
    /**
     * Tab fills instead of scaling: white when focused, 20% white when selected, and the scale
     * stays at 1.0.
     */
    Tab(0, 0, 2, 30, false, 0, 0, false, true, GlowParamValue.DEFAULT_FILL_FOCUSED_COLOR, 0,
            GlowParamValue.DEFAULT_FILL_SELECTED_COLOR, 1.0f, 1.0f),
    Icon(0, 0, 1, 0, true, GlowParamValue.DEFAULT_BORDER_COLOR, 3, false, false, 0, 0, 0, 1.0f, 1.1f),
    Round_Border(0, 0, 2, 12, true, GlowParamValue.DEFAULT_BORDER_COLOR, 3, true, false, 0, 0, 0, 1.0f, 1.05f),
    Setting_Icon(0, 0, 1, 0, false, 0, 0, false, true, GlowParamValue.DEFAULT_FILL_FOCUSED_COLOR, 0, 0, 1.0f, 1.1f),
    List_Item(0, 0, 2, 12, false, 0, 0, false, true, GlowParamValue.DEFAULT_FILL_FOCUSED_COLOR, 0,
            GlowParamValue.DEFAULT_FILL_SELECTED_COLOR, 1.0f, 1.02f),
    /**
     * Poster is the only preset with a glow: radius 16 in 40% white. It also has a white border of
     * stroke 3, shimmer, and scales to 1.08.
     */
    Poster(16, GlowParamValue.DEFAULT_GLOW_COLOR, 2, 12, true, GlowParamValue.DEFAULT_BORDER_COLOR, 3, true, false,
            0, 0, 0, 1.0f, 1.08f);

    public final int mGlowRadius;
    public final int mGlowColor;
    public final int mShape;
    public final int mBorderCircleRadius;
    public final boolean mNeedBorder;
    public final int mBorderColor;
    public final int mStrokeWidth;
    public final boolean mNeedShimmer;
    public final boolean mNeedFillContent;
    public final int mFillContentFocusedColor;
    public final int mFillContentColor;
    public final int mFillContentSelectedColor;
    public final float mScaleAnimStartValue;
    public final float mScaleAnimEndValue;
    public final float mAnimerTension = GlowParamValue.DEFAULT_TENSION;
    public final float mAnimerFriction = GlowParamValue.DEFAULT_FRICTION;
    /**
     * Each constant builds its own interpolator, all on the curve (0.25, 0.1, 0.25, 1).
     */
    public final EaseCubicInterpolator mInterpolator = new EaseCubicInterpolator(0.25f, 0.1f, 0.25f, 1f);

    GlowParam(int glowRadius, int glowColor, int shape, int borderCircleRadius, boolean needBorder, int borderColor,
              int strokeWidth, boolean needShimmer, boolean needFillContent, int fillContentFocusedColor,
              int fillContentColor, int fillContentSelectedColor, float scaleStart, float scaleEnd) {
        mGlowRadius = glowRadius;
        mGlowColor = glowColor;
        mShape = shape;
        mBorderCircleRadius = borderCircleRadius;
        mNeedBorder = needBorder;
        mBorderColor = borderColor;
        mStrokeWidth = strokeWidth;
        mNeedShimmer = needShimmer;
        mNeedFillContent = needFillContent;
        mFillContentFocusedColor = fillContentFocusedColor;
        mFillContentColor = fillContentColor;
        mFillContentSelectedColor = fillContentSelectedColor;
        mScaleAnimStartValue = scaleStart;
        mScaleAnimEndValue = scaleEnd;
    }
}
