/*
 * Drives the focus visuals of a host View that it wraps: a shaped fill-content view, an optional
 * shimmer layer and a scale animation run through AnimerHelper. Settings come from a GlowParam
 * preset chosen by glow type, then overridden by XML attributes in init or by the setters. The
 * host forwards its lifecycle calls here. init must run before onAttachedToWindow, which builds
 * the fill view and the animer from those settings, and onDetachedFromWindow drops the animer.
 * Focus changes cancel and repost delayed runnables on the host, and onLayout hands one rectangle
 * to both the fill view and the shimmer layer.
 */
package com.ralsadex.common.view;

import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import com.ralsadex.ff.component.animer.R;
import com.ralsadex.ff.component.animer.glow.view.GlowParam;
import com.ralsadex.ff.component.animer.glow.view.border.Border;
import com.ralsadex.ff.component.animer.glow.view.fill_content.FillContentOvalView;
import com.ralsadex.ff.component.animer.glow.view.fill_content.FillContentRectView;
import com.ralsadex.ff.component.animer.glow.view.fill_content.FillContentRoundRectView;
import com.ralsadex.ff.component.animer.glow.view.fill_content.FillContentView;
import com.ralsadex.ff.component.animer.glow.view.utils.AnimerHelper;
import com.ralsadex.ff.component.animer.glow.view.utils.EaseCubicInterpolator;
import com.ralsadex.ff.component.animer.shimmer.FocusShimmerLayer;

class LayoutWrapper {
    private static final String TAG = "LayoutWrapper";
    private AnimerHelper mAnimerHelper;
    /**
     * When true, onFocusChanged only recolors the fill view through deployFocusState and does not
     * run the focus animations.
     */
    private boolean mEatFocusState = false;
    private boolean mFocused;
    private boolean mHasMeasured = false;
    /**
     * Set on the first focusChange, so that a layout rectangle stored before focus is replayed
     * only once.
     */
    private boolean mInitBlurMaskViewFlag = false;
    /**
     * Stays -1 until onLayout sees a nonzero measured size, then becomes 0; while it is 0 and
     * mNeedChildViewSize is set, onLayout returns early.
     */
    private int mMaxChildId = -1;
    private boolean mNeedBorder;
    private boolean mNeedBorderAnimation;
    private int mRight;
    private boolean mSelected;
    private boolean mShimmerOnce;
    private final View mViewGroup;
    private int mBorderColor;
    private int mBorderCircleRadius;
    private int mStrokeWidth;
    /**
     * Delay in ms before mScaleRunnable runs after focus is gained; setScaleAnimerDelay rejects
     * negative values.
     */
    private int mScaleAnimerDelaytime = 60;
    private float mScaleAnimEndValue;
    private float mScaleAnimStartValue;
    private boolean mNeedShimmer;
    private boolean mNeedGlowAnim;
    private int mFillContentColor;
    private int mGlowColor;
    private float mAnimerFriction;
    private float mAnimerTension;
    private int mFillContentFocusedColor;
    private int mFillContentSelectedColor;
    private EaseCubicInterpolator mInterpolator;

    public LayoutWrapper(View view) {
        this.mViewGroup = view;
    }


    public static void runEmptyTabAnimTaskA() {
        emptyValueTabAnimTask();
    }

    /**
     * Static entry to the private applyFocusedAnim, which animates only while focused.
     */
    public static void runFocusedAnimIfFocused(LayoutWrapper layoutWrapper) {
        layoutWrapper.applyFocusedAnim();
    }

    public static void runEmptyTabAnimTaskB() {
        emptySpringTabAnimTask();
    }

    /**
     * Static entry that replays focusChange with the focus flag currently stored.
     */
    public static void runFocusChangeWithState(LayoutWrapper wrapper) {
        wrapper.applyFocusChange();
    }


    /**
     * Lays the fill view and the shimmer layer out over the given rectangle, relative to the host.
     * A rectangle with zero or negative right or bottom is ignored entirely. The stored edges
     * change only when right or bottom differ, and focusChange replays them once. Example:
     * onLayout(..., 10, 20, 210, 120) without clipping arrives here as (0, 0, 200, 100).
     */
    private  void setChildrenLayout(int l, int t, int r, int b) {
        if(r > 0 && b > 0) {
            if(r != this.mRight || b!= this.mBottom) {
                this.mLeft = l;
                this.mTop = t;
                this.mRight = r;
                this.mBottom = b;
            }
            toString();
            if(mFillContentView != null)  {
                mFillContentView.layout(l, t , r, b);
            }
            if(mFocusShimmerLayer != null) {
                mFocusShimmerLayer.toString();
                // While focused, the shimmer must recompute its geometry for the new size.
                if(mFocused) {
                    mFocusShimmerLayer.setLayoutChanged();
                }
                mFocusShimmerLayer.layout(l, t, r, b);
            }
        }

    }


    private void applyFocusChange()  {
        focusChange(mFocused);
    }


    private void applyFocusedAnim() {
        if(mFocused) {
            focusedAnim();
        }
    }

    /**
     * Focus path used when focus state is eaten: only the fill colors change. mFocused is never
     * set true here, and no focus animation or shimmer starts. Losing focus still clears mFocused
     * and runs the unfocus path of setShimmerFocus.
     */
    private  void deployFocusState(boolean focused) {
        toString();
        animStoped = false;
        if(focused) {
            // The fill view is created lazily here if it is needed but was not built yet.
            if(mFillContentView == null && mNeedFillContent) {
                initFillContentView();
            }
        }
        if(mFillContentView != null) {
            if(focused) {
                mFillContentView.setColor(mFillContentFocusedColor);
            } else {
                // Unfocused color: the selected color wins over the normal one.
                mFillContentView.setColor(mSelected ? mFillContentSelectedColor : mFillContentColor);
            }
        }


        if (!focused) {
            mFocused = false;
            setShimmerFocus(false);
        }


    }

    /**
     * Starts the focus-in scale. Tab type (1) animates only the fill view and does nothing if
     * there is none; other types animate the host. From API 26 the animer is moved from the start
     * value to the end value, and for non-tab types it is first cancelled and retuned. Below API
     * 26, startFocusAnim runs instead, and for non-tab types it starts from the host's current
     * scaleX rather than from the start value.
     */
    private  void focusedAnim() {
        if(mGlowType == 1) {
            if(mFillContentView != null) {
                mFillContentView.setColor(mFillContentFocusedColor);
                int sdkInt = Build.VERSION.SDK_INT;
                AnimerHelper mAnimerHelper = this.mAnimerHelper;
                if (sdkInt >= Build.VERSION_CODES.O) {
                    mAnimerHelper.setAnimerCurrentValue(mScaleAnimStartValue);
                    mAnimerHelper.setAnimerEndValue(mScaleAnimEndValue);
                }else {
                    mAnimerHelper.startFocusAnim(mScaleAnimStartValue, mScaleAnimEndValue);
                }
            }
        } else {
            int sdkInt2 = Build.VERSION.SDK_INT;
            AnimerHelper mAnimerHelper2 = this.mAnimerHelper;
            if (sdkInt2 >= Build.VERSION_CODES.O) {
                mAnimerHelper2.cancelAnimer();
                mAnimerHelper2.updateAnimerParam(mAnimerTension, mAnimerFriction);
                mAnimerHelper2.setAnimerCurrentValue(mScaleAnimStartValue);
                mAnimerHelper2.setAnimerEndValue(mScaleAnimEndValue);
            }else {
                mAnimerHelper2.startFocusAnim(mViewGroup .getScaleX(), mScaleAnimEndValue);
            }

            if (mFillContentView != null) {
                mFillContentView.setColor(mFillContentFocusedColor);
            }
        }
    }

    /**
     * Creates a fresh AnimerHelper. Tab type binds it to the fill view through initTabAnim, so
     * mFillContentView must already exist. Other types bind it to the host: from API 26 with
     * tension and friction, below that as a 400 ms interpolated animator between the start and end
     * scale.
     */
    private void initAnim() {
        this.mAnimerHelper = new AnimerHelper();
        if(mGlowType == 1) {
            initTabAnim();
        } else if(Build.VERSION.SDK_INT >= 26) {
            mAnimerHelper.initAnimer(mViewGroup, mAnimerTension, mAnimerFriction, null);
        } else {
            mAnimerHelper.initAnimator(mViewGroup, mScaleAnimStartValue, mScaleAnimEndValue, mInterpolator, 400, null);
        }
    }

    /**
     * Rebuilds the fill view from mShape: 1 gives an oval, 2 a rounded rectangle and any other
     * value a rectangle. The old view is dropped first, so with mNeedFillContent false the field
     * ends null. The new view starts in the normal fill color.
     */
    private void initFillContentView() {
        if(mFillContentView != null) {
            mFillContentView = null;
        }
        if(mNeedFillContent) {
            int mShape = this.mShape;
            if(mShape == 1) {
                mFillContentView = new FillContentOvalView(mViewGroup.getContext());
            } else if(mShape == 2) {
                mFillContentView = new FillContentRoundRectView(mViewGroup.getContext());
            } else {
                mFillContentView = new FillContentRectView(mViewGroup.getContext());
            }
            mFillContentView.setBorderCircleRadius(mBorderCircleRadius);
            mFillContentView.setColor(mFillContentColor);
        }
    }

    /**
     * Uses the same drop-then-rebuild pattern for the shimmer layer, which is created only when
     * mNeedShimmer is set and takes the fill view's shape and radius.
     */
    private void initShimmerView() {
        if(mFocusShimmerLayer != null) {
            mFocusShimmerLayer = null;
        }
        if(mNeedShimmer) {
            mFocusShimmerLayer = new FocusShimmerLayer(mViewGroup.getContext());
            mFocusShimmerLayer.setBorderRadius(mBorderCircleRadius);
            mFocusShimmerLayer.setShimmerShape(mShape);
            new ViewGroup.LayoutParams(0, 0);
        }
    }

    /**
     * Binds the animer to the fill view instead of the host, so a tab scales only its fill; with
     * no fill view, nothing is bound.
     */
    private void initTabAnim() {
        if(mFillContentView != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            AnimerHelper mAnimerHelper = this.mAnimerHelper;
            if(sdkInt >= Build.VERSION_CODES.O) {
                mAnimerHelper.initAnimer(mFillContentView, mAnimerTension, mAnimerFriction, new LayoutWrapperCallback(0));
            }else {
                mAnimerHelper.initAnimator(mFillContentView
                        , mScaleAnimStartValue, mScaleAnimEndValue, mInterpolator, 400, new LayoutWrapperCallback(1));
            }
        }
    }

    /**
     * Maps glow type to a preset: 0 Button, 1 Tab, 2 Icon, 4 Setting_Icon, 5 List_Item, 6 Poster,
     * and any other value (including init's default 3) Round_Border.
     */
    private void initValueAsGlowType() {
        switch (mGlowType) {
            case 0:
                setGlowParam(GlowParam.Button);
                return;
            case 2:
                setGlowParam(GlowParam.Icon);
                return;

            case 4:
                setGlowParam(GlowParam.Setting_Icon);
                return;
            case 5:
                setGlowParam(GlowParam.List_Item);
                return;
            case 6:
                setGlowParam(GlowParam.Poster);
                return;

            default:
                setGlowParam(GlowParam.Round_Border);
                return;
            case 1:
                setGlowParam(GlowParam.Tab);

        }
    }



    /**
     * Copies the preset values into the fields and remembers the preset, so setGlowTypeParam can
     * skip reapplying it. It builds no views; callers follow it with initFillContentView and
     * initAnim where needed.
     */
    private  void setGlowParam(GlowParam layoutWrapper) {
        this.mCurrGlowTypeParam = layoutWrapper;
        this.mGlowRadius = layoutWrapper.mGlowRadius;
        this.mGlowColor = layoutWrapper.mGlowColor;
        this.mShape = layoutWrapper.mShape;
        this.mBorderCircleRadius = layoutWrapper.mBorderCircleRadius;
        this.mNeedBorder = layoutWrapper.mNeedBorder;
        this.mBorderColor = layoutWrapper.mBorderColor;
        this.mStrokeWidth = layoutWrapper.mStrokeWidth;
        this.mNeedShimmer = layoutWrapper.mNeedShimmer;
        this.mNeedFillContent = layoutWrapper.mNeedFillContent;
        this.mFillContentFocusedColor = layoutWrapper.mFillContentFocusedColor;
        this.mFillContentColor = 0;
        this.mFillContentSelectedColor = layoutWrapper.mFillContentSelectedColor;
        this.mScaleAnimStartValue = layoutWrapper.mScaleAnimStartValue;
        this.mScaleAnimEndValue = layoutWrapper.mScaleAnimEndValue;
        this.mAnimerTension = layoutWrapper.mAnimerTension;
        this.mAnimerFriction = layoutWrapper.mAnimerFriction;
        this.mInterpolator = layoutWrapper.mInterpolator;
    }

    /**
     * Cancels all three pending runnables first, so rapid focus toggles never stack delayed work.
     * Gaining focus schedules the shimmer/border runnable at 400 ms and the scale runnable after
     * mScaleAnimerDelaytime. Losing focus stops the shimmer, returns non-tab hosts to scale 1.0
     * and restores the unfocused fill color.
     */
    private  void setShimmerFocus(boolean z) {
        this.mViewGroup.removeCallbacks(mFocusAnimationRunnable);
        this.mViewGroup.removeCallbacks(mScaleRunnable);
        this.mViewGroup.removeCallbacks(mFocusChangeRunnable);
        Object obj = null;
        if(z) {
            if(this.mNeedShimmer || this.mNeedBorder) {
                this.mViewGroup.postDelayed(mFocusAnimationRunnable, 400);
            }
            this.mViewGroup.postDelayed(mScaleRunnable, mScaleAnimerDelaytime);
            return;

        } else  {
            // Cleared so the next focus can shimmer again, even with mShimmerOnce.
            this.shimmered = false;
            if(mFocusShimmerLayer != null) {
                this.mFocusShimmerLayer.stopShimmerAnimation();

            }

            if(mGlowType != 1) {
                int sdkInt = Build.VERSION.SDK_INT;
                AnimerHelper helper = this.mAnimerHelper;
                if(sdkInt >= Build.VERSION_CODES.O) {
                    helper.cancelAnimer();
                    // The return to 1.0 uses a fixed tension of 650 and friction of 50, whatever
                    // the preset values are.
                    helper.updateAnimerParam(650.0f, 50.0f);
                    helper.setAnimerEndValue(1.0f);
                    // Marks that the API 26 path ran, so the fallback below is skipped.
                    obj = 1;
                }
                if(obj == null) {
                    // Below API 26, the scale returns from wherever the host currently is, for
                    // example from 1.05 mid-animation.
                    helper.startUnfocusAnim(mViewGroup.getScaleX(), 1.0f);
                }
            }
            FillContentView glowView = this.mFillContentView;
            if(glowView != null) {
                glowView.setColor(mSelected ? mFillContentSelectedColor : mFillContentColor);
            }
        }
    }

    // Shows the shimmer while focused and repeats every 6 s; with mShimmerOnce it stops after the first run.
    private final Runnable mFocusAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            // A run that fires after focus was lost does nothing and is not reposted.
            if(mFocused) {
                if(mFocusShimmerLayer == null) {
                    initShimmerView();
                }
                if(mFocusShimmerLayer !=  null) {
                    // Returning before the repost below ends the loop for once-only shimmer.
                    if(mShimmerOnce && shimmered)  {
                        return;
                    }
                    shimmered = true;
                    mFocusShimmerLayer.startShimmerAnimIgnoreLayoutChanges();

                }
                // Without mNeedShimmer (border only), the runnable runs once per focus.
                if(mNeedShimmer) {
                    mViewGroup.postDelayed(this, 6000);
                }
            }
        }
    };

    /**
     * Records the focus state and applies it. Returns true when the animer exists and the effects
     * were scheduled. Before onAttachedToWindow or after onDetachedFromWindow the animer is null,
     * so mFocusChangeRunnable is posted to the host instead and false is returned.
     */
    public boolean focusChange(boolean b) {
        Objects.toString(this.mViewGroup);
        this.animStoped = false;
        this.mFocused = b;
        if(!this.mInitBlurMaskViewFlag) {
            this.mInitBlurMaskViewFlag = true;
            // Equal left and right means no rectangle has been stored yet.
            if(this.mLeft != this.mRight) {
                setChildrenLayout(this.mLeft, this.mTop, this.mRight, this.mBottom);
            }
        }

       if(mAnimerHelper != null) {
           setShimmerFocus(b);
           return true;
       } else {
           mViewGroup.post(mFocusChangeRunnable);
           return false;

       }
    }

    public int getBorderRadius() {
        return mBorderCircleRadius;
    }

    public GlowParam getGlowTypeParam() {
        return mCurrGlowTypeParam;
    }

    public float getScaleEndValue() {
        return mScaleAnimEndValue;
    }

    /**
     * Loads the preset for glow_type first, then reads each attribute with the preset value as its
     * default, so XML values override the preset. A missing glow_type selects type 3, which maps
     * to Round_Border.
     */
    public void init(AttributeSet attributeSet, int i) {
        Objects.toString(attributeSet);
        TypedArray obtainStyledAttributes = this.mViewGroup.getContext().obtainStyledAttributes(attributeSet, R.styleable.AllCellsGlowLayout, i, 0);
        if(obtainStyledAttributes != null) {
            this.mGlowType = obtainStyledAttributes.getInt(R.styleable.AllCellsGlowLayout_glow_type, 3);
            initValueAsGlowType();
            this.mGlowRadius = obtainStyledAttributes.getDimensionPixelSize(R.styleable.AllCellsGlowLayout_glow_radius, this.mGlowRadius);
            this.mStrokeWidth = obtainStyledAttributes.getDimensionPixelSize(R.styleable.AllCellsGlowLayout_border_stroke_width, this.mStrokeWidth);
            this.mGlowColor = obtainStyledAttributes.getColor(R.styleable.AllCellsGlowLayout_glow_color, this.mGlowColor);
            this.mShape = obtainStyledAttributes.getInt(R.styleable.AllCellsGlowLayout_blur_shape, this.mShape);
            this.mNeedBorder = obtainStyledAttributes.getBoolean(R.styleable.AllCellsGlowLayout_need_border, this.mNeedBorder);
            this.mBorderColor = obtainStyledAttributes.getColor(R.styleable.AllCellsGlowLayout_border_color, this.mBorderColor);
            this.mBorderCircleRadius = obtainStyledAttributes.getDimensionPixelSize(R.styleable.AllCellsGlowLayout_border_circle_radius, this.mBorderCircleRadius);
            this.mNeedFillContent = obtainStyledAttributes.getBoolean(R.styleable.AllCellsGlowLayout_need_fill_content, this.mNeedFillContent);
            this.mFillContentColor = obtainStyledAttributes.getColor(R.styleable.AllCellsGlowLayout_fill_content_color, this.mFillContentColor);
            this.mFillContentFocusedColor = obtainStyledAttributes.getColor(R.styleable.AllCellsGlowLayout_fill_content_focused_color, this.mFillContentFocusedColor);
            this.mFillContentSelectedColor = obtainStyledAttributes.getColor(R.styleable.AllCellsGlowLayout_fill_content_selected_color, this.mFillContentSelectedColor);
            this.mNeedShimmer = obtainStyledAttributes.getBoolean(R.styleable.AllCellsGlowLayout_need_shimmer, this.mNeedShimmer);
            this.mScaleAnimStartValue = obtainStyledAttributes.getFloat(R.styleable.AllCellsGlowLayout_scale_anim_start_value, this.mScaleAnimStartValue);
            this.mScaleAnimEndValue = obtainStyledAttributes.getFloat(R.styleable.AllCellsGlowLayout_scale_anim_end_value, this.mScaleAnimEndValue);
            this.mNeedFocus = obtainStyledAttributes.getBoolean(R.styleable.AllCellsGlowLayout_need_focus, true);
            this.mNeedGlowAnim = obtainStyledAttributes.getBoolean(R.styleable.AllCellsGlowLayout_need_glow_anim, true);
            this.mNeedClipChildren = obtainStyledAttributes.getBoolean(R.styleable.AllCellsGlowLayout_need_clip_children, false);
            this.mNeedChildViewSize = obtainStyledAttributes.getBoolean(R.styleable.AllCellsGlowLayout_need_child_view_size, true);
            this.mShimmerOnce = obtainStyledAttributes.getBoolean(R.styleable.AllCellsGlowLayout_need_once_shimmer, false);
            // Border animation defaults to on only when the border color is white.
            this.mNeedBorderAnimation = obtainStyledAttributes.getBoolean(R.styleable.AllCellsGlowLayout_need_border_animation, isWhite(this.mBorderColor));
            // Recycled after the last read, so the TypedArray must not be used afterwards.
            obtainStyledAttributes.recycle();
        }
    }

    // White with or without alpha (0xFFFFFF or 0xFFFFFFFF).
    private boolean isWhite(int i) {
        return i == 16777215 || i == -1;
    }

    public boolean isEatFocusState() {
        return this.mEatFocusState;
    }

    public boolean isFocusedState() {
        return this.mFocused;
    }

    /**
     * Unless children are clipped, the parent's child clipping is turned off so the scaled host
     * can draw past its bounds. The padding computed here feeds onMeasure and onLayout: the glow
     * radius, plus the stroke width plus 2 when a border is needed. For example, radius 20 and
     * stroke 4 give 26.
     */
    public void onAttachedToWindow() {
        if(!this.mNeedClipChildren) {
            ViewGroup viewGroup = (ViewGroup) this.mViewGroup.getParent();
            if(viewGroup != null) {
                viewGroup.setClipChildren(false);
            }
        }
        // The fill view must exist before initAnim, because tab type binds the animer to it.
        initFillContentView();
        initAnim();
        if(this.mNeedFocus) {
            this.mViewGroup.setFocusable(true);
            this.mViewGroup.setFocusableInTouchMode(true);
        }
        this.mPadding = this.mGlowRadius;
        if(this.mNeedBorder) {
            this.mPadding += this.mStrokeWidth + 2;
        }
    }

    /**
     * Releases the animer and removes every pending runnable so that none runs on a detached host;
     * a later focusChange then takes its posting path.
     */
    public void onDetachedFromWindow() {
        AnimerHelper helper = this.mAnimerHelper;
        if(helper != null) {
            helper.destroyInterpolatorAnim();
            this.mAnimerHelper = null;
        }
        this.mViewGroup.removeCallbacks(mFocusAnimationRunnable);
        this.mViewGroup.removeCallbacks(mScaleRunnable);
        this.mViewGroup.removeCallbacks(mFocusChangeRunnable);
    }

    /**
     * In eat-focus mode this routes to deployFocusState, which changes colors only.
     */
    public void onFocusChanged(boolean z, int i, Rect rect) {

        if(!isEatFocusState()) {
            focusChange(z);
        } else {
            deployFocusState(z);
        }
    }

    /**
     * Lays out the fill view and the shimmer layer over the host. With mNeedChildViewSize set and
     * a host that is not itself a layer view, any nonzero measured size sets mMaxChildId to 0. The
     * check below then returns before any layout, and mMaxChildId stays 0 for later calls.
     */
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        Objects.toString(this.mViewGroup);
        View view = this.mViewGroup;
        if(this.mNeedChildViewSize && !(view instanceof Border) && !(view instanceof FocusShimmerLayer) && !(view instanceof FillContentView)) {
            boolean z2 = false;
            int measuredHeight = this.mViewGroup.getMeasuredHeight();
            int measuredWidth = this.mViewGroup.getMeasuredWidth();

            if(measuredWidth + measuredHeight > 0) {
                this.mMaxChildId = 0;
                this.mViewGroup.getMeasuredWidth();
                this.mViewGroup.getMeasuredHeight();
            }
            if(1 > this.mMaxChildId && this.mMaxChildId > -1) {
                z2 = true;
            }
            if (z2) {
                return;
            }
        }
        // Clipped hosts inset the layers by mPadding: bounds 0, 0, 300, 200 with padding 26 give
        // 26, 26, 274, 174.
        if(this.mNeedClipChildren) {
            setChildrenLayout(this.mPadding, this.mPadding, (i3 - i) - this.mPadding, (i4 - i2) - this.mPadding);
        } else {
            setChildrenLayout(0, 0, i3 - i, i4 - i2);
        }

    }

    // On the first measure, pads every dimension that is not EXACTLY so the glow has room.
    public void onMeasure(int i, int i2) {
        // Runs once, and later measures keep the padding set here. The spec parameters are reused
        // to hold padding values. Example: width EXACTLY, height AT_MOST and mPadding 26 give
        // setPadding(0, 26, 0, 26).
        if(!this.mHasMeasured) {
            if(this.mNeedClipChildren) {
                int mode = View.MeasureSpec.getMode(i);
                int mode2 = View.MeasureSpec.getMode(i2);
                if(mode != View.MeasureSpec.EXACTLY || mode2 != View.MeasureSpec.EXACTLY) {
                    if(mode == View.MeasureSpec.EXACTLY) {
                        i = 0;
                    } else {
                        i = this.mPadding;
                    }
                    if(mode2 == View.MeasureSpec.EXACTLY) {
                        i2 = 0;
                    } else {
                        i2 = this.mPadding;
                    }
                    this.mViewGroup.setPadding(i, i2, i, i2);
                }
            }
            this.mHasMeasured = true;
        }

    }

    /**
     * A repeated value is ignored. While the host has focus the focused color stays, and the
     * selection color shows only on a later recolor such as unfocus.
     */
    public void selected(boolean z) {
        if(z != this.mSelected) {
            this.mSelected = z;
            if(!this.mViewGroup.isFocused() && this.mFillContentView != null) {
                this.mFillContentView.setColor(this.mSelected ? this.mFillContentSelectedColor : this.mFillContentColor);
            }
        }
    }

    public void setAnimUpdateListener(AnimerHelper.AnimUpdateCallback animUpdateListener) {
        AnimerHelper helper = this.mAnimerHelper;
        if(helper != null) {
            helper.setOnUpdateCallback(animUpdateListener);
        }
    }

    /**
     * A new shape rebuilds the fill view, and a tab animer bound to the old view is rebound to the
     * new one.
     */
    public void setBlurShape(int i) {
        if(this.mShape != i) {
            this.mShape = i;
            initFillContentView();
            if(this.mAnimerHelper != null && this.mGlowType == 1) {
                initTabAnim();
            }
        }
    }

    public void setBorderCircleRadius(int i) {
    }

    private void initBorderView() {
    }

    private static void emptySpringTabAnimTask() {
    }

    private static void emptyValueTabAnimTask() {
    }

    public void setBorderColor(int i) {
    }

    /**
     * Only 0 to 2 are accepted; other values are ignored.
     */
    public void setBorderLayerType(int i) {
        if(i >= 0 && i <= 2) {
            Log.i("Border", "setBorderLayerType: " + i);
            this.borderLayerType = i;
        }
    }

    public void setBorderPadding(int i) {
        setBorderPadding(i, i, i, i);
    }

    public void setBorderPadding(int i, int i2, int i3, int i4) {
    }

    public void setBorderStrokeWidth(int i) {
    }

    public void setEatFocusState(boolean z) {
        this.mEatFocusState = z;
    }

    /**
     * Each color setter repaints at once only when its color is the one showing: normal when
     * neither focused nor selected, focused when focused, and selected when selected but not
     * focused.
     */
    public void setFillContentColor(int i) {
        this.mFillContentColor = i;
        if(this.mFillContentView != null && !this.mViewGroup.isFocused() && !this.mSelected) {
            this.mFillContentView.setColor(this.mFillContentColor);
        }
    }

    public void setFillContentFocusedColor(int i) {
        this.mFillContentFocusedColor = i;
        if(this.mFillContentView != null && this.mViewGroup.isFocused()) {
            this.mFillContentView.setColor(this.mFillContentFocusedColor);
        }
    }

    public void setFillContentSelectedColor(int i) {
        this.mFillContentSelectedColor = i;
        if(this.mFillContentView != null && !this.mViewGroup.isFocused() && this.mSelected) {
            this.mFillContentView.setColor(this.mFillContentSelectedColor);
        }
    }

    /**
     * Negative values are ignored, and mPadding is not recomputed until the next
     * onAttachedToWindow.
     */
    public void setGlowRadius(int i) {
        if(i != this.mGlowRadius && i >= 0) {
            this.mGlowRadius = i;
        }
    }

    /**
     * Reapplying the same preset instance is skipped. Otherwise the preset replaces all settings,
     * including any from XML, and the fill view and animer are rebuilt.
     */
    public void setGlowTypeParam(GlowParam layoutWrapper) {
        if(this.mCurrGlowTypeParam == null || this.mCurrGlowTypeParam != layoutWrapper) {
            setGlowParam(layoutWrapper);
            initFillContentView();
            initAnim();
        }
    }

    public void setNeedBorder(boolean z) {
        if(this.mNeedBorder != z) {
            this.mNeedBorder = z;
        }
    }

    public void setNeedBorderAnimation(boolean z) {
    }

    public void setNeedChildViewSize(boolean z) {
        this.mNeedChildViewSize = z;
    }

    /**
     * Turning fill content off drops the view, since initFillContentView then leaves it null.
     */
    public void setNeedFillContent(boolean z) {
        if(this.mNeedFillContent != z) {
            this.mNeedFillContent = z;
            initFillContentView();
        }
    }

    public void setNeedFocus(boolean z) {
        this.mNeedFocus = z;
        this.mViewGroup.setFocusable(z);
        this.mViewGroup.setFocusableInTouchMode(z);
    }

    public void setNeedGlowAnim(boolean z) {
        if(z != this.mNeedGlowAnim) {
            this.mNeedGlowAnim = z;
        }
    }

    public void setNeedShimmerView(boolean z) {
        if(this.mNeedShimmer != z) {
            this.mNeedShimmer = z;
        }
    }

    public void setScaleAnimStartValue(float f) {
        this.mScaleAnimStartValue = f;
    }

    /**
     * Negative delays are ignored, and the previous value is kept.
     */
    public void setScaleAnimerDelay(int i) {
        if(i >= 0) {
            this.mScaleAnimerDelaytime = i;
        }
    }

    public void setScaleValue(float f) {
        this.mScaleAnimEndValue = f;
    }

    public void setShimmerOnce(boolean z) {
        this.mShimmerOnce = z;
    }

    /**
     * The host must already have layout params, since they are modified in place and set again.
     */
    public void setSize(int i, int i2) {
        ViewGroup.LayoutParams layoutParams = this.mViewGroup.getLayoutParams();
        layoutParams.width = i;
        layoutParams.height = i2;
        this.mViewGroup.setLayoutParams(layoutParams);
    }

    /**
     * Pairs with stopShowAnim: it restarts the shimmer loop after 400 ms only if the loop was
     * stopped while focused and focus is still held.
     */
    public void startShowAnim() {
        if(this.mFocused && this.animStoped) {
            this.mViewGroup.postDelayed(mFocusAnimationRunnable, 400);
            this.animStoped = false;
        }
    }

    /**
     * Cancels the shimmer loop but keeps the focus state, flagging animStoped so startShowAnim can
     * resume the loop.
     */
    public void stopShowAnim() {
        if(this.mFocused) {
            this.mViewGroup.removeCallbacks(mFocusAnimationRunnable);
            if(this.mFocusShimmerLayer != null) {
                this.mFocusShimmerLayer.stopShimmerAnimation();
            }
            this.animStoped = true;
        }
    }

    /**
     * Posted by focusChange when the animer is not available.
     */
    private  final Runnable mFocusChangeRunnable = new LayoutWrapperRunnable(LayoutWrapper.this, 0);

    /**
     * Posted by setShimmerFocus after mScaleAnimerDelaytime when focus is gained.
     */
    private  final Runnable mScaleRunnable = new LayoutWrapperRunnable(LayoutWrapper.this, 1);
    private FillContentView mFillContentView;
    private int mGlowType;
    private int mLeft;
    private int mGlowRadius;
    private int mTop;
    private int mShape;
    private int mBottom;

    private boolean mNeedChildViewSize;
    /**
     * Space reserved around the content for glow and border, set in onAttachedToWindow.
     */
    private int mPadding;
    private boolean mNeedClipChildren;
    private boolean mNeedFillContent;
    /**
     * Holds a value from 0 to 2, set through setBorderLayerType.
     */
    private int borderLayerType = 2;
    private boolean mNeedFocus;
    private GlowParam mCurrGlowTypeParam;
    private FocusShimmerLayer mFocusShimmerLayer;
    /**
     * Whether the shimmer has run during the current focus; reset on unfocus.
     */
    private boolean shimmered = false;
    /**
     * Set by stopShowAnim while focused, and cleared by startShowAnim, focusChange and
     * deployFocusState.
     */
    private boolean animStoped = false;
}
