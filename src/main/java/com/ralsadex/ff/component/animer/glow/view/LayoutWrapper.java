/*
 * Adds a focus highlight to a wrapped ViewGroup. On focus it animates the group from a start to an
 * end scale value, shows a border child, tints a fill child drawn behind the real children and
 * runs a shimmer layer. The host forwards init, onAttachedToWindow, onMeasure, onLayout,
 * onFocusChanged and onDetachedFromWindow here, and init must come before attach so the values
 * that attach reads exist. Style values are copied from a GlowParam preset picked by glow_type,
 * then overridden by XML attributes and later by setters. Focus work runs through three Runnables
 * posted on the group, each rechecking the shared mFocused flag, and they are cleared on every
 * unfocus and on detach.
 */
package com.ralsadex.ff.component.animer.glow.view;

import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ralsadex.ff.component.animer.R;
import com.ralsadex.ff.component.animer.glow.view.border.Border;
import com.ralsadex.ff.component.animer.glow.view.border.BorderOval;
import com.ralsadex.ff.component.animer.glow.view.border.BorderRect;
import com.ralsadex.ff.component.animer.glow.view.border.BorderRoundRect;
import com.ralsadex.ff.component.animer.glow.view.fill_content.FillContentOvalView;
import com.ralsadex.ff.component.animer.glow.view.fill_content.FillContentRectView;
import com.ralsadex.ff.component.animer.glow.view.fill_content.FillContentRoundRectView;
import com.ralsadex.ff.component.animer.glow.view.fill_content.FillContentView;
import com.ralsadex.ff.component.animer.glow.view.utils.AnimerHelper;
import com.ralsadex.ff.component.animer.glow.view.utils.EaseCubicInterpolator;
import com.ralsadex.ff.component.animer.glow.view.utils.LogUtil;
import com.ralsadex.ff.component.animer.shimmer.FocusShimmerLayer;

class LayoutWrapper implements ILayoutInterface {
    private static final String TAG = "LayoutWrapper";
    /**
     * Index of the real child with the largest measured width plus height, found in onLayout;
     * stays -1 until a child is found and is not reset between layouts.
     */
    private int mMaxChildId = -1;
    /**
     * 边框圆角半径,单位 px
     */
    private int mBorderCircleRadius;
    /**
     * 1 builds oval fill and border views, 2 builds rounded-rect ones, and any other value builds
     * plain rectangles; the shimmer layer receives the raw value.
     */
    private int mShape;
    /**
     * Part of mPadding; the border outset in setChildrenLayout is mPadding minus this radius, so
     * only the stroke part pushes the border outward.
     */
    private int mGlowRadius;
    private int mGlowColor;
    /**
     * 是否需要绘制边框
     */
    private boolean mNeedBorder;
    private int mBorderColor;
    /**
     * 边框宽度
     */
    private int mStrokeWidth;
    private boolean mNeedFillContent;
    private boolean mNeedShimmer;
    private int mFillContentColor;
    private int mFillContentFocusedColor;
    private int mFillContentSelectedColor;
    /**
     * Set in onAttachedToWindow from the glow radius, plus stroke width and 2 when a border is
     * needed; used as the group padding and inset when children are clipped.
     */
    private int mPadding;
    private float mScaleAnimStartValue;
    private float mScaleAnimEndValue;
    /**
     * Tension and friction passed to the animer on API 26 and above; the interpolator below is
     * used only on older versions.
     */
    private float mAnimerTension;
    private float mAnimerFriction;
    /**
     * Interpolator handed to the older-API animator in initAnim and initTabAnim.
     */
    private EaseCubicInterpolator mInterpolator;
    private boolean mNeedFocus;
    private boolean mNeedClipChildren;
    private boolean mNeedBorderAnimation;
    private boolean mNeedChildViewSize;
    private GlowParam mCurrGlowTypeParam;
    private boolean mNeedGlowAnim;
    /**
     * Paired with shimmered: when true, the shimmer plays once per focus, because shimmered is
     * reset only on unfocus.
     */
    private boolean mShimmerOnce;
    /**
     * Makes onMeasure adjust padding only on its first call, so later measures never reapply or
     * change it.
     */
    private boolean mHasMeasured = false;
    /**
     * False until the first focusChange, which builds the border at that point and replays the
     * cached layout onto it.
     */
    private boolean mInitBlurMaskViewFlag = false;
    /**
     * Delay in ms before mScaleRunnable starts the focus scale; setScaleAnimerDelay ignores
     * negative values.
     */
    private int mScaleAnimerDelaytime = 60;
    /**
     * When true, onFocusChanged takes the deployFocusState path, which refreshes border and fill
     * on focus gain but posts no scale or shimmer work.
     */
    private boolean mEatFocusState = false;
    private boolean shimmered = false;
    /**
     * Set by stopShowAnim so startShowAnim knows there is a paused shimmer to resume; both focus
     * paths clear it.
     */
    private boolean animStoped = false;
    /**
     * Type 1 is the tab path, where the animer is bound to the fill view instead of the group and
     * unfocus skips the scale back to 1.0.
     */
    private int mGlowType;
    private Border mBorder;
    private FillContentView mFillContentView;
    private FocusShimmerLayer mFocusShimmerLayer;
    private AnimerHelper mAnimerHelper;
    private boolean mFocused;
    private boolean mSelected;
    /**
     * Retry posted by focusChange while mAnimerHelper is still null; it re-runs with the latest
     * mFocused rather than the value at post time.
     */
    private Runnable mFocusChangeRunnable = new Runnable() {
        @Override
        public void run() {
            focusChange(mFocused);
        }
    };
    private Runnable mFocusAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            // 获取焦点后可能立刻失焦，因此执行前再检查 mFocused
            if (mFocused) {
                // Created lazily on the first focused run; initShimmerView leaves it null when
                // shimmer is not needed, hence the second null check below.
                if (mFocusShimmerLayer == null) {
                    initShimmerView();
                }
                if (mFocusShimmerLayer != null) {
                    // In once mode a second run returns before the border alpha and the repost, so
                    // neither repeats.
                    if (mShimmerOnce && shimmered) {//只闪一次
                        return;
                    }
                    shimmered = true;
                    mFocusShimmerLayer.startShimmerAnimIgnoreLayoutChanges();
                }
                if (mBorder != null) {
                    // 需要持续闪光时传 true
                    mBorder.startAlphaAnim(mNeedShimmer && !mShimmerOnce);
                }
                // Reposts itself every 6000 ms while focus lasts; setShimmerFocus, stopShowAnim
                // and onDetachedFromWindow remove it.
                if (mNeedShimmer) {//要求一直闪
                    mViewGroup.postDelayed(this, 6000);
                }
            }
        }
    };
    /**
     * Runs after mScaleAnimerDelaytime; a focus loss inside that delay makes mFocused false, so no
     * scale starts.
     */
    private Runnable mScaleRunnable = new Runnable() {
        @Override
        public void run() {
            if (mFocused) {
                focusedAnim();
                if (mBorder != null) {
                    mBorder.setIsDrawBorderFlag(true, borderLayerType);
                }
            }
        }
    };
    /**
     * Layer type passed with the border draw flag; setBorderLayerType only accepts 0 to 2, and the
     * default is 2.
     */
    private int borderLayerType = 2;

    /**
     * Only stores the group; init and then onAttachedToWindow must run before focus handling
     * works.
     */
    public LayoutWrapper(ViewGroup viewGroup) {
        mViewGroup = viewGroup;
    }

    private ViewGroup mViewGroup;

    /**
     * Turning off clip-to-padding lets the decoration drawn inside the group's padding stay
     * visible.
     */
    public void init(AttributeSet attributeSet, int defStyle) {
        LogUtil.i(TAG, "init, attributeSet: " + attributeSet + ", def: " + defStyle);
        mViewGroup.setClipToPadding(false);
        // Reads from the AllCellsGlowLayout styleable with defStyle as the default style
        // attribute.
        TypedArray typedArray = mViewGroup.getContext().obtainStyledAttributes(attributeSet, R.styleable.AllCellsGlowLayout, defStyle, 0);
        if (typedArray != null) {
            // Default 3 falls to the default branch of initValueAsGlowType and so picks
            // Round_Border.
            mGlowType = typedArray.getInt(R.styleable.AllCellsGlowLayout_glow_type, 3);
            LogUtil.i(TAG, "mGlowType: " + mGlowType);
            // The preset must be applied before the reads below, because each read uses the preset
            // value as its fallback, so XML wins only where an attribute is set.
            initValueAsGlowType();
            mGlowRadius = typedArray.getDimensionPixelSize(R.styleable.AllCellsGlowLayout_glow_radius, mGlowRadius);
            mStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.AllCellsGlowLayout_border_stroke_width, mStrokeWidth);
            mGlowColor = typedArray.getColor(R.styleable.AllCellsGlowLayout_glow_color, mGlowColor);
            mShape = typedArray.getInt(R.styleable.AllCellsGlowLayout_blur_shape, mShape);
            mNeedBorder = typedArray.getBoolean(R.styleable.AllCellsGlowLayout_need_border, mNeedBorder);
            mBorderColor = typedArray.getColor(R.styleable.AllCellsGlowLayout_border_color, mBorderColor);
            mBorderCircleRadius = typedArray.getDimensionPixelSize(R.styleable.AllCellsGlowLayout_border_circle_radius, mBorderCircleRadius);
            mNeedFillContent = typedArray.getBoolean(R.styleable.AllCellsGlowLayout_need_fill_content, mNeedFillContent);
            mFillContentColor = typedArray.getColor(R.styleable.AllCellsGlowLayout_fill_content_color, mFillContentColor);
            mFillContentFocusedColor = typedArray.getColor(R.styleable.AllCellsGlowLayout_fill_content_focused_color, mFillContentFocusedColor);
            mFillContentSelectedColor = typedArray.getColor(R.styleable.AllCellsGlowLayout_fill_content_selected_color, mFillContentSelectedColor);
            mNeedShimmer = typedArray.getBoolean(R.styleable.AllCellsGlowLayout_need_shimmer, mNeedShimmer);
            mScaleAnimStartValue = typedArray.getFloat(R.styleable.AllCellsGlowLayout_scale_anim_start_value, mScaleAnimStartValue);
            mScaleAnimEndValue = typedArray.getFloat(R.styleable.AllCellsGlowLayout_scale_anim_end_value, mScaleAnimEndValue);
            // These five flags are not part of the preset and use fixed fallbacks instead.
            mNeedFocus = typedArray.getBoolean(R.styleable.AllCellsGlowLayout_need_focus, true);
            mNeedGlowAnim = typedArray.getBoolean(R.styleable.AllCellsGlowLayout_need_glow_anim, true);
            mNeedClipChildren = typedArray.getBoolean(R.styleable.AllCellsGlowLayout_need_clip_children, false);
            mNeedChildViewSize = typedArray.getBoolean(R.styleable.AllCellsGlowLayout_need_child_view_size, true);
            mShimmerOnce = typedArray.getBoolean(R.styleable.AllCellsGlowLayout_need_once_shimmer, false);
            // With no attribute, the border animates only if the resolved border color is white by
            // isWhite.
            mNeedBorderAnimation = typedArray.getBoolean(R.styleable.AllCellsGlowLayout_need_border_animation, isWhite(mBorderColor));
            typedArray.recycle();
        }
    }

    /**
     * Maps glow_type to a preset: 0 Button, 1 Tab, 2 Icon, 4 Setting_Icon, 5 List_Item, 6 Poster;
     * 3 and every other value give Round_Border.
     */
    private void initValueAsGlowType() {
        switch (mGlowType) {
            case 0:
                setGlowParam(GlowParam.Button);
                break;
            case 1:
                setGlowParam(GlowParam.Tab);
                break;
            case 2:
                setGlowParam(GlowParam.Icon);
                break;
            case 4:
                setGlowParam(GlowParam.Setting_Icon);
                break;
            case 5:
                setGlowParam(GlowParam.List_Item);
                break;
            case 6:
                setGlowParam(GlowParam.Poster);
                break;
            default:
                setGlowParam(GlowParam.Round_Border);
                break;
        }
    }

    @Override
    public float getScaleEndValue() {
        return mScaleAnimEndValue;
    }

    /**
     * Accepts white with zero alpha bits as well as opaque white; any other color, including
     * near-white, is false.
     */
    private boolean isWhite(int color) {
        return color == 0xffffff || color == 0xffffffff;
    }

    /**
     * Overwrites every style field the preset carries, discarding earlier XML or setter values;
     * the focus, clip and shimmer-once flags are left alone.
     */
    private void setGlowParam(GlowParam glowTypeParam) {
        mCurrGlowTypeParam = glowTypeParam;
        mGlowRadius = mCurrGlowTypeParam.mGlowRadius;
        mGlowColor = mCurrGlowTypeParam.mGlowColor;
        mShape = mCurrGlowTypeParam.mShape;
        mBorderCircleRadius = mCurrGlowTypeParam.mBorderCircleRadius;
        mNeedBorder = mCurrGlowTypeParam.mNeedBorder;
        mBorderColor = mCurrGlowTypeParam.mBorderColor;
        mStrokeWidth = mCurrGlowTypeParam.mStrokeWidth;
        mNeedShimmer = mCurrGlowTypeParam.mNeedShimmer;
        mNeedFillContent = mCurrGlowTypeParam.mNeedFillContent;
        mFillContentFocusedColor = mCurrGlowTypeParam.mFillContentFocusedColor;
        mFillContentColor = mCurrGlowTypeParam.mFillContentColor;
        mFillContentSelectedColor = mCurrGlowTypeParam.mFillContentSelectedColor;
        mScaleAnimStartValue = mCurrGlowTypeParam.mScaleAnimStartValue;
        mScaleAnimEndValue = mCurrGlowTypeParam.mScaleAnimEndValue;
        mAnimerTension = mCurrGlowTypeParam.mAnimerTension;
        mAnimerFriction = mCurrGlowTypeParam.mAnimerFriction;
        mInterpolator = mCurrGlowTypeParam.mInterpolator;
    }

    public void onAttachedToWindow() {
        LogUtil.i(TAG, "onAttachedToWindow: ");
        // With clipping off, the parent stops clipping so the scaled group and its outset border
        // can draw past the group's bounds.
        if (!mNeedClipChildren) {
            ViewGroup viewGroup = (ViewGroup) mViewGroup.getParent();
            if (viewGroup != null) {
                viewGroup.setClipChildren(false);
            }
        }
        // Rebuilds the fill view at index 0 so it sits beneath the real children.
        initFillContentView();
        // focusChange defers itself until this helper exists, so focus events before attach are
        // retried.
        initAnim();
        if (mNeedFocus) {
            // Only enables focus here; setNeedFocus is the path that can also disable it.
            mViewGroup.setFocusable(true);  // 一定要设置
            mViewGroup.setFocusableInTouchMode(true);
        }
        // Example: glow radius 10 and stroke 3 with a border give 10 + 3 + 2 = 15 px.
        mPadding = mGlowRadius;
        if (mNeedBorder) {
            mPadding += mStrokeWidth + 2;
        }
    }

    @Override
    public boolean isEatFocusState() {
        return mEatFocusState;
    }

    @Override
    public boolean isFocusedState() {
        return mFocused;
    }

    /**
     * Destroys and drops the helper so a later focusChange falls back to the retry path, and
     * removes all three Runnables so none runs on a detached view.
     */
    public void onDetachedFromWindow() {
        if (mAnimerHelper != null) {
            mAnimerHelper.destroyInterpolatorAnim();
            mAnimerHelper = null;
        }
        mViewGroup.removeCallbacks(mFocusAnimationRunnable);
        mViewGroup.removeCallbacks(mScaleRunnable);
        mViewGroup.removeCallbacks(mFocusChangeRunnable);
    }

    /**
     * Only sets padding; the host still measures, and with mHasMeasured set once, a later change
     * in measure mode is ignored.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogUtil.i(TAG, "onMeasure--widthMeasureSpec: " + widthMeasureSpec + ", heightMeasureSpec: " + heightMeasureSpec);
        if (mHasMeasured) {
            return;
        }
        // Pads only the axes that are not EXACTLY; example: width EXACTLY, height AT_MOST,
        // mPadding 15 gives padding 0,15,0,15.
        if (mNeedClipChildren) {//非精确尺寸时补上 padding
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            LogUtil.i(TAG, "widthMode: " + widthMode + ", heightMode: " + heightMode);
            if (widthMode != View.MeasureSpec.EXACTLY || heightMode != View.MeasureSpec.EXACTLY) {
                int paddingLeftRight = widthMode == View.MeasureSpec.EXACTLY ? 0 : mPadding;
                int paddingTopBottom = heightMode == View.MeasureSpec.EXACTLY ? 0 : mPadding;
                mViewGroup.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
            }
        }
        mHasMeasured = true;
    }

    /**
     * Lays the decoration children over the largest real child when child sizing is on, otherwise
     * over the group bounds, inset by mPadding when clipping.
     */
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("view: ").append(mViewGroup).append("onLayout--l: ")
                .append(l).append(", t: ").append(t).append(", r: ").append(r)
                .append(", b: ").append(b);
        LogUtil.i(TAG, stringBuilder.toString());
        if (mNeedChildViewSize) {
            int childCount = mViewGroup.getChildCount();
            int value0 = 0;
            int value1 = 0;
            for (int i = 0; i < childCount; ++i) {
                View view = mViewGroup.getChildAt(i);
                // Skips the decoration children so they never count as the largest child.
                if (view instanceof Border || view instanceof FocusShimmerLayer || view instanceof FillContentView) {
                    continue;
                }
                int viewHeight = view.getMeasuredHeight();
                // Compares width plus height with a strict less-than, so ties keep the earlier
                // child; example: 100x50 (150) loses to 80x80 (160).
                if ((value1 + value0 < view.getMeasuredWidth() + viewHeight)) {
                    mMaxChildId = i;
                    value1 = view.getMeasuredWidth();
                    value0 = view.getMeasuredHeight();
                }
            }
            // The bounds check is needed because mMaxChildId keeps its value across layouts while
            // the child count can shrink.
            if (childCount > mMaxChildId && mMaxChildId > -1) {
                View maxView = mViewGroup.getChildAt(mMaxChildId);
                setChildrenLayout(maxView.getLeft(), maxView.getTop(), maxView.getRight(), maxView.getBottom());
                return;
            }
        }
        if (mNeedClipChildren) {
            // r - l and b - t are the group's own width and height, so this yields local child
            // coordinates.
            setChildrenLayout(mPadding, mPadding, r - l - mPadding, b - t - mPadding);
        } else {
            setChildrenLayout(0, 0, r - l, b - t);
        }
    }

    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;

    /**
     * Does nothing while right or bottom is 0 or less, so a view with no size keeps its previous
     * cached bounds.
     */
    private void setChildrenLayout(int l, int t, int r, int b) {
        if (r > 0 && b > 0) {
            // Caches the bounds only when right or bottom changes; focusChange replays this cache
            // onto a border created after layout.
            if (r != mRight || b != mBottom) {
                mLeft = l;
                mTop = t;
                mRight = r;
                mBottom = b;
            }
            LogUtil.i(TAG, "setChildrenLayout, left" + l + ", top: " + t + ", r: " + r + ", b: " + b + ", mRight:" + mRight + ", layout: " + toString());
            if (mBorder != null) {
                LogUtil.i(TAG, "width: " + mBorder.getWidth() + ", left: " + l + ", right: " + r + ", mBorder: " + mBorder.toString());
                // Example: mPadding 15 and glow radius 10 push the border 5 px outside the target
                // on each side; with no border padding this is 0.
                int padding = mPadding - mGlowRadius;
                mBorder.layout(l - padding, t - padding, r + padding, b + padding);
            }
            if (mFillContentView != null) {
                mFillContentView.layout(l, t, r, b);
            }
            if (mFocusShimmerLayer != null) {
                LogUtil.i(TAG, "mFocusShimmerLayer.layout, width" + (r - l) + ", mShimmer: " + mFocusShimmerLayer.toString());
                // Marks the shimmer layer before the new size is applied, but only while focused.
                if (mFocused) {//聚焦时尺寸变化，通知闪光层
                    mFocusShimmerLayer.setLayoutChanged();
                }
                mFocusShimmerLayer.layout(l, t, r, b);
            }
        }
    }

    /**
     * Focus handler used while focus is eaten: on gain it creates missing border and fill views
     * and colors them but never sets mFocused; on loss it runs the full unfocus path.
     */
    private void deployFocusState(boolean gainFocus) {
        LogUtil.i(TAG, "deployFocusState : onFocusChanged, gainFocus: focused: " + gainFocus + ",mFocused: " + mFocused + ",id: " + toString());
        animStoped = false;
        if (gainFocus) {
            if (mBorder == null && mNeedBorder) {//没有设置边框
                initBorderView();
            }
            if (mFillContentView == null && mNeedFillContent) {//设置了填充颜色
                initFillContentView();
            }
        }
        // Refreshed on both gain and loss so the border hides again when focus leaves.
        if (mBorder != null) {//设置了边框的话(不管聚焦还是失焦都要刷新)
            mBorder.setIsDrawBorderFlag(gainFocus);
        }
        if (mFillContentView != null) {
            if (gainFocus) {
                mFillContentView.setColor(mFillContentFocusedColor);
            } else {
                // Without focus, selected color wins over the plain fill color.
                mFillContentView.setColor(mSelected ? mFillContentSelectedColor : mFillContentColor);
            }
        }
        if (!gainFocus) {
            mFocused = false;
            setShimmerFocus(false);
        }
    }

    @Override
    public boolean focusChange(boolean gainFocus) {
        LogUtil.i(TAG, "focusChange: " + gainFocus + " mInitBlurMaskViewFlag: " + mInitBlurMaskViewFlag + "  view: " + mViewGroup);
        animStoped = false;
        // Stored first so the posted Runnables and the retry read the new state.
        mFocused = gainFocus;
        if (!mInitBlurMaskViewFlag) {//首次调用时初始化边框
            if (mBorder == null) {
                initBorderView();
            }
            mInitBlurMaskViewFlag = true;
            // mLeft differing from mRight means a layout was cached, so the new border gets
            // positioned without waiting for another layout pass.
            if (mLeft != mRight) {
                setChildrenLayout(mLeft, mTop, mRight, mBottom);
            }
        }
        if (mAnimerHelper == null) {//还没有初始化
            LogUtil.e(TAG, "mAnimerUtil hasn't initialed!");
            mViewGroup.post(mFocusChangeRunnable);
            return false;
        }
        setShimmerFocus(gainFocus);
        return true;
    }

    private void setShimmerFocus(boolean focus) {
        // Clears all pending work first so quick focus toggles never stack delayed scale or
        // shimmer runs.
        mViewGroup.removeCallbacks(mFocusAnimationRunnable);
        mViewGroup.removeCallbacks(mScaleRunnable);
        mViewGroup.removeCallbacks(mFocusChangeRunnable);
        if (focus) {
            // The shimmer Runnable also starts the border alpha, so it is posted when either is
            // needed.
            if (mNeedShimmer || mNeedBorder) {
                mViewGroup.postDelayed(mFocusAnimationRunnable, 400);
            }
            mViewGroup.postDelayed(mScaleRunnable, mScaleAnimerDelaytime);
        } else {
            // Resetting this lets once mode shimmer again on the next focus.
            shimmered = false;
            if (mFocusShimmerLayer != null) {
                mFocusShimmerLayer.stopShimmerAnimation();
            }
            if (mBorder != null) {
                mBorder.setIsDrawBorderFlag(false, borderLayerType);
            }
            // The tab type skips the scale back here; its scale belongs to the fill view.
            if (mGlowType != 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mAnimerHelper.cancelAnimer();
                    // The unfocus return uses fixed values in the slots that take tension and
                    // friction on focus, which is why focusedAnim re-applies the preset values.
                    mAnimerHelper.updateAnimerParam(650, 50);//damping   固定
                    mAnimerHelper.setAnimerEndValue(1.0f);
                } else {
                    // Starts from the current scale so an interrupted focus animation returns
                    // smoothly to 1.0.
                    mAnimerHelper.startUnfocusAnim(mViewGroup.getScaleX(), 1.0f);
                }
            }
            if (mFillContentView != null) {
                mFillContentView.setColor(mSelected ? mFillContentSelectedColor : mFillContentColor);
            }
        }
    }

    /**
     * For the tab type, scales the fill view only when it exists; for others, resets the helper
     * and animates the group from the start value to the end value.
     */
    private void focusedAnim() {
        if (mGlowType == 1) {
            if (mFillContentView != null) {
                mFillContentView.setColor(mFillContentFocusedColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mAnimerHelper.setAnimerCurrentValue(mScaleAnimStartValue);
                    mAnimerHelper.setAnimerEndValue(mScaleAnimEndValue);
                } else {
                    mAnimerHelper.startFocusAnim(mScaleAnimStartValue, mScaleAnimEndValue);
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mAnimerHelper.cancelAnimer();
                mAnimerHelper.updateAnimerParam(mAnimerTension, mAnimerFriction);
                // Jumps to the start value before setting the end value, so each focus replays the
                // full range.
                mAnimerHelper.setAnimerCurrentValue(mScaleAnimStartValue);
                mAnimerHelper.setAnimerEndValue(mScaleAnimEndValue);
            } else {
                // The older-API path starts from the current scale instead of the start value, so
                // an unfinished unfocus is picked up mid-way.
                mAnimerHelper.startFocusAnim(mViewGroup.getScaleX(), mScaleAnimEndValue);
            }
            if (mFillContentView != null) {
                mFillContentView.setColor(mFillContentFocusedColor);
            }
        }
    }

    /**
     * Removes any previous fill view first so repeated calls never stack copies.
     */
    private void initFillContentView() {
        if (mFillContentView != null) {//先删除
            mViewGroup.removeView(mFillContentView);
            mFillContentView = null;
        }
        if (mNeedFillContent) {
            if (mShape == 1) {
                mFillContentView = new FillContentOvalView(mViewGroup.getContext());
            } else if (mShape == 2) {
                mFillContentView = new FillContentRoundRectView(mViewGroup.getContext());
            } else {
                mFillContentView = new FillContentRectView(mViewGroup.getContext());
            }
            mFillContentView.setBorderCircleRadius(mBorderCircleRadius);
            // Starts with the unfocused color; focus and selection handlers recolor it later.
            mFillContentView.setColor(mFillContentColor);
            mViewGroup.addView(mFillContentView, 0);
        }

    }

    /**
     * Replaces any earlier border; it is added last with 0x0 params, so it draws above the
     * children and gets its size only from setChildrenLayout.
     */
    private void initBorderView() {
        if (mBorder != null) {//先删除
            mViewGroup.removeView(mBorder);
            mBorder = null;
        }
        if (mNeedBorder) {
            if (mShape == 2) {
                mBorder = new BorderRoundRect(mViewGroup.getContext());
            } else if (mShape == 1) {
                mBorder = new BorderOval(mViewGroup.getContext());
            } else {
                mBorder = new BorderRect(mViewGroup.getContext());
            }
            mBorder.setBorderRadius(mBorderCircleRadius);
            mBorder.setBorderColor(mBorderColor);
            mBorder.setNeedBorderAnimation(mNeedBorderAnimation);
            mBorder.setBorderWidth(mStrokeWidth);
            // Uses the stored border padding so a setBorderPadding call made before the border
            // existed still applies.
            mBorder.setBorderPadding(borderPaddingLeft, borderPaddingTop, borderPaddingRight, borderPaddingBottom);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
            mViewGroup.addView(mBorder, layoutParams);
        }
    }

    /**
     * Replaces any earlier shimmer layer; the result stays null when shimmer is not needed.
     */
    private void initShimmerView() {
        if (mFocusShimmerLayer != null) {//先删除
            mViewGroup.removeView(mFocusShimmerLayer);
            mFocusShimmerLayer = null;
        }
        if (mNeedShimmer) {
            mFocusShimmerLayer = new FocusShimmerLayer(mViewGroup.getContext());
            mFocusShimmerLayer.setBorderRadius(mBorderCircleRadius);
            mFocusShimmerLayer.setShimmerShape(mShape);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
            mViewGroup.addView(mFocusShimmerLayer, layoutParams);
        }
    }

    /**
     * Each call builds a new helper; on API 26 and above it gets tension and friction, below that
     * the animator variant with start, end and the preset interpolator.
     */
    private void initAnim() {
        mAnimerHelper = new AnimerHelper();
        if (mGlowType == 1) {
            initTabAnim();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mAnimerHelper.initAnimer(mViewGroup, mAnimerTension, mAnimerFriction, null);
            } else {
                mAnimerHelper.initAnimator(mViewGroup, mScaleAnimStartValue, mScaleAnimEndValue, mInterpolator, 400, null);
            }
        }
    }

    /**
     * Entry point for the host's focus callback; the eat-focus flag picks between the full and the
     * reduced handler.
     */
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (!isEatFocusState()) {
            focusChange(gainFocus);
        } else {
            deployFocusState(gainFocus);
        }
    }

    @Override
    public void setBorderCircleRadius(int radius) {
        // Negative and unchanged radii are ignored; only an existing border is updated, while fill
        // and shimmer take the new radius when rebuilt.
        if (radius != mBorderCircleRadius && radius >= 0) {
            this.mBorderCircleRadius = radius;
            if (mBorder != null) {
                mBorder.setBorderRadius(radius);
            }
        }
    }

    private int borderPaddingLeft, borderPaddingTop, borderPaddingRight, borderPaddingBottom;

    /**
     * Stores the padding for borders built later, and rebuilds the shimmer layer so its earlier
     * effect is cleared; the new layer gets its bounds only at the next setChildrenLayout.
     */
    @Override
    public void setBorderPadding(int left, int top, int right, int bottom) {
        borderPaddingLeft = left;
        borderPaddingTop = top;
        borderPaddingRight = right;
        borderPaddingBottom = bottom;
        if (mBorder != null) {
            mBorder.setBorderPadding(left, top, right, bottom);
        }
        if (mFocusShimmerLayer != null) {
            mFocusShimmerLayer.stopShimmerAnimation();//重新设置padding，清除掉之前的闪光效果
        }
        initShimmerView();
        if (mFocusShimmerLayer != null) {
            mFocusShimmerLayer.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Applied at once only while neither focused nor selected, keeping the order focused, then
     * selected, then plain.
     */
    @Override
    public void setFillContentColor(int fillContentColor) {
        this.mFillContentColor = fillContentColor;
        if (mFillContentView != null) {
            if (!mViewGroup.isFocused() && !mSelected) {
                mFillContentView.setColor(mFillContentColor);
            }
        }
    }

    /**
     * Applied at once only while the group holds focus.
     */
    @Override
    public void setFillContentFocusedColor(int fillContentFocusedColor) {
        this.mFillContentFocusedColor = fillContentFocusedColor;
        if (mFillContentView != null) {
            if (mViewGroup.isFocused()) {
                mFillContentView.setColor(mFillContentFocusedColor);
            }
        }
    }

    /**
     * Applied at once only while unfocused and selected.
     */
    @Override
    public void setFillContentSelectedColor(int fillContentSelectedColor) {
        this.mFillContentSelectedColor = fillContentSelectedColor;
        if (mFillContentView != null) {
            if (!mViewGroup.isFocused() && mSelected) {
                mFillContentView.setColor(mFillContentSelectedColor);
            }
        }
    }

    @Override
    public void setGlowRadius(int radius) {
        // Changes only the stored value; mPadding picks it up at the next onAttachedToWindow.
        if (radius >= 0 && radius != mGlowRadius) {
            mGlowRadius = radius;
        }
    }

    @Override
    public void setNeedFillContent(boolean needFillContent) {
        // Rebuilds the fill view on change; turning it off removes the view and leaves the field
        // null.
        if (mNeedFillContent != needFillContent) {
            mNeedFillContent = needFillContent;
            initFillContentView();
        }
    }

    @Override
    public void setGlowTypeParam(GlowParam glowParam) {
        if (mCurrGlowTypeParam != null && mCurrGlowTypeParam == glowParam) {
            return;
        }
        setGlowParam(glowParam);
        initFillContentView();
        initAnim();
    }

    @Override
    public void setEatFocusState(boolean eatFocused) {
        this.mEatFocusState = eatFocused;
    }

    /**
     * Only records the flag; it is read when a border is created and when mPadding is computed at
     * attach.
     */
    @Override
    public void setNeedBorder(boolean needBorder) {
        if (mNeedBorder != needBorder) {
            mNeedBorder = needBorder;
        }
    }

    @Override
    public void setBorderColor(int borderColor) {
        if (mBorderColor != borderColor) {
            this.mBorderColor = borderColor;
            if (mBorder != null) {
                mBorder.setBorderColor(borderColor);
                // Re-pushes the animation flag to the border after each color change.
                mBorder.setNeedBorderAnimation(mNeedBorderAnimation);
            }
        }
    }

    @Override
    public void setNeedBorderAnimation(boolean needBorderAnimation) {
        mNeedBorderAnimation = needBorderAnimation;
        if (mBorder != null) {
            mBorder.setNeedBorderAnimation(needBorderAnimation);
        }
    }

    /**
     * Values outside 0 to 2 are ignored; the accepted value is used by the scale Runnable and on
     * unfocus.
     */
    @Override
    public void setBorderLayerType(int borderLayerType) {
        if (borderLayerType >= 0 && borderLayerType <= 2) {
            Log.i("Border", "setBorderLayerType: " + borderLayerType);
            this.borderLayerType = borderLayerType;
        }
    }

    @Override
    public void setBorderStrokeWidth(int strokeWidth) {
        if (this.mStrokeWidth != strokeWidth) {
            this.mStrokeWidth = strokeWidth;
            if (mBorder != null) {
                mBorder.setBorderWidth(strokeWidth);
            }
        }
    }

    /**
     * Only records the flag; the shimmer Runnable reads it for lazy creation and for repeating.
     */
    @Override
    public void setNeedShimmerView(boolean needShimmerView) {
        if (this.mNeedShimmer != needShimmerView) {
            this.mNeedShimmer = needShimmerView;
        }
    }

    @Override
    public void setNeedGlowAnim(boolean needGlowAnim) {
        if (needGlowAnim != mNeedGlowAnim) {
            mNeedGlowAnim = needGlowAnim;
        }
    }

    @Override
    public void selected(boolean selected) {
        if (selected != mSelected) {
            this.mSelected = selected;
            if (!mViewGroup.isFocused() && mFillContentView != null) {//失焦的时候才刷新颜色
                mFillContentView.setColor(mSelected ? mFillContentSelectedColor : mFillContentColor);
            }
        }
    }

    @Override
    public void setBlurShape(int shape) {
        if (mShape != shape) {
            mShape = shape;
            initFillContentView();
            if (mAnimerHelper != null && mGlowType == 1) {
                initTabAnim();
            }
        }
    }

    @Override
    public void setScaleValue(float value) {
        // Used by the next focus animation; one already running keeps its end value.
        this.mScaleAnimEndValue = value;
    }

    @Override
    public void setSize(int w, int h) {
        ViewGroup.LayoutParams layoutParams = mViewGroup.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        mViewGroup.setLayoutParams(layoutParams);
    }

    @Override
    public void setAnimUpdateListener(AnimerHelper.AnimUpdateCallback updateListener) {
        if (mAnimerHelper != null) {
            mAnimerHelper.setOnUpdateCallback(updateListener);
        }
    }

    @Override
    public GlowParam getGlowTypeParam() {
        return mCurrGlowTypeParam;
    }

    @Override
    public int getBorderRadius() {
        return mBorderCircleRadius;
    }

    @Override
    public void setScaleAnimerDelay(int delay) {
        if (delay >= 0) {
            mScaleAnimerDelaytime = delay;
        }
    }

    @Override
    public void setScaleAnimStartValue(float value) {
        this.mScaleAnimStartValue = value;
    }

    /**
     * Binds the animer to the fill view; when no fill view exists the helper is created but never
     * initialized.
     */
    private void initTabAnim() {
        if (mFillContentView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mAnimerHelper.initAnimer(mFillContentView, mAnimerTension, mAnimerFriction, LayoutWrapper::runInitTabAnimOne);
            } else {
                mAnimerHelper.initAnimator(mFillContentView, mScaleAnimStartValue, mScaleAnimEndValue, mInterpolator, 400, LayoutWrapper::runInitTabAnimTwo);
            }
        }
    }

    /**
     * 四边使用相同的 padding
     */
    @Override
    public void setBorderPadding(int padding) {
        setBorderPadding(padding, padding, padding, padding);
    }

    @Override
    public void setShimmerOnce(boolean once) {
        mShimmerOnce = once;
    }

    @Override
    public void setNeedChildViewSize(boolean childViewSize) {
        mNeedChildViewSize = childViewSize;
    }

    @Override
    public void setNeedFocus(boolean needFocus) {
        mNeedFocus = needFocus;
        mViewGroup.setFocusable(needFocus);  // 一定要设置
        mViewGroup.setFocusableInTouchMode(needFocus);
    }

    @Override
    public void stopShowAnim() {
        if (mFocused) {
            mViewGroup.removeCallbacks(mFocusAnimationRunnable);
            if (mFocusShimmerLayer != null) {
                mFocusShimmerLayer.stopShimmerAnimation();
            }
            if (mBorder != null) {
                mBorder.stopShowAnim();
            }
            animStoped = true;
        }
    }

    @Override
    public void startShowAnim() {
        if (mFocused && animStoped) {
            mViewGroup.postDelayed(mFocusAnimationRunnable, 400);
            animStoped = false;
        }
    }

    public static void runInitTabAnimOne() {
        lambdaInitTabAnimOne();
    }

    private static void lambdaInitTabAnimOne() {
    }

    /**
     * Re-runs focusChange with the current mFocused, the same work as mFocusChangeRunnable.
     */
    public static void runNewTwo(LayoutWrapper layoutWrapper) {
        layoutWrapper.lambdaNewTwo();
    }

    private void lambdaNewTwo() {
        focusChange(mFocused);
    }

    public static void runInitTabAnimTwo() {
        lambdaInitTabAnimTwo();
    }

    private static void lambdaInitTabAnimTwo() {
    }

    /**
     * Runs the same body as mScaleRunnable: focus scale and border draw flag, only while focused.
     */
    public static void runNewThree(LayoutWrapper layoutWrapper) {
        layoutWrapper.lambdaNewThree();
    }

    private void lambdaNewThree() {
        if (mFocused) {
            focusedAnim();
            if (mBorder != null) {
                mBorder.setIsDrawBorderFlag(true, borderLayerType);
            }
        }
    }
}
