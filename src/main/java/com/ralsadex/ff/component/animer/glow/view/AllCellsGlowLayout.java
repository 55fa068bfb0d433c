package com.ralsadex.ff.component.animer.glow.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import java.util.Objects;

import unnamed.AllCellsGlowController;
import unnamed.AnimUpdateListener;
import unnamed.GlowConfig;
import unnamed.GlowRunnable;
import unnamed.GlowView;
import unnamed.BorderAnimationView;
import unnamed.ScaleAnimationController;
import unnamed.ShimmerOverlayView;
import unnamed.TaskRunnable2;
import unnamed.ThemeAttrs2;

public class AllCellsGlowLayout extends RelativeLayout {
    private AllCellsGlowController layoutWrapper;

    public AllCellsGlowLayout(Context context) {
        this(context, null);
    }

    public AllCellsGlowLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AllCellsGlowLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Default controller state before the XML attributes are applied
        AllCellsGlowController controller = new AllCellsGlowController();
        controller.repeatCount = -1;
        controller.clipEnabled = false;
        controller.initialized = false;
        controller.hideDelay = 60;
        controller.showing = false;
        controller.shown = false;
        controller.pendingRefresh = false;
        // borderStyle starts at 2, the top of the 0..2 range that setBorderLayerType accepts.
        controller.borderStyle = 2;
        controller.showRunnable = new GlowRunnable(controller, 0);
        controller.delayedFadeRunnable = new TaskRunnable2(controller, 22);
        controller.hideRunnable = new GlowRunnable(controller, 1);
        controller.layout = this;
        layoutWrapper = controller;
        Objects.toString(attributeSet);
        // Lets decoration drawn into the padding area stay visible.
        setClipToPadding(false);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ThemeAttrs2.attrIds, i, 0);
        if (obtainStyledAttributes != null) {
            // The preset is applied first so each attribute read below falls back to the preset's
            // value when the XML leaves it out. Type 3 and any unknown value both get Type3.
            layoutWrapper.animationType = obtainStyledAttributes.getInt(9, 3);
            switch (layoutWrapper.animationType) {
                case 0:
                    layoutWrapper.applyConfig(GlowConfig.Type0);
                    break;
                case 1:
                    layoutWrapper.applyConfig(GlowConfig.Tab);
                    break;
                case 2:
                    layoutWrapper.applyConfig(GlowConfig.Type2);
                    break;
                case 4:
                    layoutWrapper.applyConfig(GlowConfig.Type4);
                    break;
                case 5:
                    layoutWrapper.applyConfig(GlowConfig.Type5);
                    break;
                case 6:
                    layoutWrapper.applyConfig(GlowConfig.Type6);
                    break;
                default:
                    layoutWrapper.applyConfig(GlowConfig.Type3);
                    break;
            }
            layoutWrapper.innerWidth = obtainStyledAttributes.getDimensionPixelSize(8, layoutWrapper.innerWidth);
            layoutWrapper.borderWidth = obtainStyledAttributes.getDimensionPixelSize(3, layoutWrapper.borderWidth);
            layoutWrapper.spacing = obtainStyledAttributes.getColor(7, layoutWrapper.spacing);
            layoutWrapper.shape = obtainStyledAttributes.getInt(0, layoutWrapper.shape);
            layoutWrapper.borderEnabled = obtainStyledAttributes.getBoolean(10, layoutWrapper.borderEnabled);
            layoutWrapper.borderColor = obtainStyledAttributes.getColor(2, layoutWrapper.borderColor);
            layoutWrapper.borderRadius = obtainStyledAttributes.getDimensionPixelSize(1, layoutWrapper.borderRadius);
            layoutWrapper.glowEnabled = obtainStyledAttributes.getBoolean(14, layoutWrapper.glowEnabled);
            layoutWrapper.glowColor = obtainStyledAttributes.getColor(4, layoutWrapper.glowColor);
            layoutWrapper.duration = obtainStyledAttributes.getColor(5, layoutWrapper.duration);
            layoutWrapper.activeColor = obtainStyledAttributes.getColor(6, layoutWrapper.activeColor);
            layoutWrapper.shimmerEnabled = obtainStyledAttributes.getBoolean(19, layoutWrapper.shimmerEnabled);
            layoutWrapper.startScale = obtainStyledAttributes.getFloat(21, layoutWrapper.startScale);
            layoutWrapper.endScale = obtainStyledAttributes.getFloat(20, layoutWrapper.endScale);
            layoutWrapper.enabled = obtainStyledAttributes.getBoolean(15, true);
            layoutWrapper.running = obtainStyledAttributes.getBoolean(16, true);
            layoutWrapper.started = obtainStyledAttributes.getBoolean(13, false);
            layoutWrapper.reverseAnimation = obtainStyledAttributes.getBoolean(12, true);
            layoutWrapper.paused = obtainStyledAttributes.getBoolean(18, false);
            // Defaults to true only for border colors 16777215 or -1, i.e. 0x00FFFFFF or
            // 0xFFFFFFFF as ARGB ints. An explicit XML value overrides this.
            layoutWrapper.needBorderAnimation = obtainStyledAttributes.getBoolean(11, layoutWrapper.borderColor == 16777215 || layoutWrapper.borderColor == -1);
            // Must come after the last read; the TypedArray cannot be used once recycled.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Returns whatever setVisibleAnimated reports.
     */
    public boolean focusChange(boolean z) {
        return layoutWrapper.setVisibleAnimated(z);
    }

    public int getBorderRadius() {
        return layoutWrapper.borderRadius;
    }

    public GlowConfig getGlowTypeParam() {
        return layoutWrapper.config;
    }

    public float getScaleEndValue() {
        return layoutWrapper.endScale;
    }

    public boolean isEatFocusState() {
        return layoutWrapper.showing;
    }

    public boolean isFocusedState() {
        return layoutWrapper.animating;
    }

    /**
     * false lets the framework skip an offscreen buffer when alpha is applied to this view.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        ViewGroup viewGroup = layoutWrapper2.layout;
        // When not inset, turn off the parent's clipping so glow and scale can draw past this
        // layout's bounds.
        if (!layoutWrapper2.started) {
            ViewParent parent = viewGroup.getParent();
            if (parent != null) {
                ((ViewGroup) parent).setClipChildren(false);
            }
        }
        layoutWrapper2.rebuildGlow();
        layoutWrapper2.createAnimator();
        if (layoutWrapper2.enabled) {
            viewGroup.setFocusable(true);
            viewGroup.setFocusableInTouchMode(true);
        }
        // outerWidth is recomputed on every attach, so later setGlowRadius or setBorderStrokeWidth
        // calls reach it only on the next attach. Example: innerWidth 10, border on, borderWidth 3
        // gives 10 + 3 + 2 = 15.
        layoutWrapper2.outerWidth = layoutWrapper2.innerWidth;
        if (layoutWrapper2.borderEnabled) {
            layoutWrapper2.outerWidth = layoutWrapper2.outerWidth + layoutWrapper2.borderWidth + 2;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        ViewGroup viewGroup = layoutWrapper2.layout;
        ScaleAnimationController scaleAnimationController = layoutWrapper2.animator;
        // The animator is nulled so the next attach builds a fresh one in createAnimator.
        if (scaleAnimationController != null) {
            scaleAnimationController.cancelAll();
            layoutWrapper2.animator = null;
        }
        // Drop all three posted runnables so none runs against a detached view.
        viewGroup.removeCallbacks(layoutWrapper2.delayedFadeRunnable);
        viewGroup.removeCallbacks(layoutWrapper2.hideRunnable);
        viewGroup.removeCallbacks(layoutWrapper2.showRunnable);
    }

    @Override
    public void onFocusChanged(boolean z, int i, Rect rect) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        // With the eat-focus flag off, focus drives the animated show or hide. With it on, border,
        // glow and color are updated directly without that animation.
        if (!layoutWrapper2.showing) {
            layoutWrapper2.setVisibleAnimated(z);
        } else {
            layoutWrapper2.pendingRefresh = false;
            // Border and glow views are created lazily, only when focus is gained and the matching
            // feature is enabled.
            if (z && layoutWrapper2.borderView == null && layoutWrapper2.borderEnabled) {
                layoutWrapper2.rebuildBorder();
            }
            if (z && layoutWrapper2.glowView == null && layoutWrapper2.glowEnabled) {
                layoutWrapper2.rebuildGlow();
            }
            if (layoutWrapper2.borderView != null) {
                layoutWrapper2.borderView.setIsDrawBorderFlag(z);
            }
            if (layoutWrapper2.glowView != null) {
                if (z) {
                    // duration holds the focused fill color (see setFillContentFocusedColor).
                    // Unfocused, the selected color wins over the plain fill color.
                    layoutWrapper2.glowView.setColor(layoutWrapper2.duration);
                } else {
                    layoutWrapper2.glowView.setColor(layoutWrapper2.active ? layoutWrapper2.activeColor : layoutWrapper2.glowColor);
                }
            }
            if (!z) {
                layoutWrapper2.animating = false;
                layoutWrapper2.updateVisibility(false);
            }
        }
        // super runs last in both branches, after the controller state is updated.
        super.onFocusChanged(z, i, rect);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount;
        super.onLayout(changed, left, top, right, bottom);
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        ViewGroup viewGroup = layoutWrapper2.layout;
        Objects.toString(viewGroup);
        // With the child-size option on, decoration follows the largest ordinary child by width +
        // height, skipping the layout's own border, shimmer and glow views. Ties keep the earlier
        // child. Example: 100x50 (150) then 80x80 (160) picks the second.
        if (layoutWrapper2.reverseAnimation && (childCount = viewGroup.getChildCount()) > 0) {
            int i = 0;
            int i2 = 0;
            for (int i3 = 0; i3 < childCount; i3++) {
                View childAt = viewGroup.getChildAt(i3);
                if (!(childAt instanceof BorderAnimationView) && !(childAt instanceof ShimmerOverlayView) && !(childAt instanceof GlowView)) {
                    int i4 = i + i2;
                    int measuredHeight = childAt.getMeasuredHeight() + childAt.getMeasuredWidth();
                    if (i4 < measuredHeight) {
                        layoutWrapper2.repeatCount = i3;
                        i2 = childAt.getMeasuredWidth();
                        i = childAt.getMeasuredHeight();
                    }
                }
            }
            // repeatCount persists across layouts, so this bound check guards against an index
            // left over after children were removed.
            if (childCount > layoutWrapper2.repeatCount && layoutWrapper2.repeatCount > -1) {
                View childAt2 = viewGroup.getChildAt(layoutWrapper2.repeatCount);
                layoutWrapper2.layoutViews(childAt2.getLeft(), childAt2.getTop(), childAt2.getRight(), childAt2.getBottom());
                return;
            }
        }
        // When inset, decoration sits outerWidth inside every edge. Example: a 200x100 layout with
        // outerWidth 15 gives (15, 15, 185, 85).
        if (layoutWrapper2.started) {
            int i5 = layoutWrapper2.outerWidth;
            layoutWrapper2.layoutViews(i5, i5, right - left - i5, bottom - top - i5);
            return;
        }
        layoutWrapper2.layoutViews(0, 0, right - left, bottom - top);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        // clipEnabled acts as a run-once flag, so padding is applied only on the first measure.
        if (!layoutWrapper2.clipEnabled) {
            if (layoutWrapper2.started) {
                int mode = MeasureSpec.getMode(widthMeasureSpec);
                int mode2 = MeasureSpec.getMode(heightMeasureSpec);
                // 1073741824 is MeasureSpec.EXACTLY. Padding of outerWidth is added only on an
                // axis that is not exact, so the glow room does not shrink a fixed size.
                if (mode != 1073741824 || mode2 != 1073741824) {
                    int i = mode == 1073741824 ? 0 : layoutWrapper2.outerWidth;
                    int i2 = mode2 == 1073741824 ? 0 : layoutWrapper2.outerWidth;
                    layoutWrapper2.layout.setPadding(i, i2, i, i2);
                }
            }
            layoutWrapper2.clipEnabled = true;
        }
    }

    public void selected(boolean z) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        if (z != layoutWrapper2.active) {
            layoutWrapper2.active = z;
            // While focused the focused color takes precedence, so selection changes recolor only
            // an unfocused glow.
            if (!layoutWrapper2.layout.isFocused() && layoutWrapper2.glowView != null) {
                layoutWrapper2.glowView.setColor(layoutWrapper2.active ? layoutWrapper2.activeColor : layoutWrapper2.glowColor);
            }
        }
    }

    public void setAnimUpdateListener(AnimUpdateListener animUpdateListener) {
        ScaleAnimationController scaleAnimationController = layoutWrapper.animator;
        if (scaleAnimationController != null) {
            scaleAnimationController.addUpdateListeners();
        }
    }

    public void setBlurShape(int i) {
        if (layoutWrapper.shape != i) {
            layoutWrapper.rebuildGlow();
        }
    }

    public void setBorderCircleRadius(int i) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        // Negative radii and unchanged values are ignored.
        if (i != layoutWrapper2.borderRadius && i >= 0) {
            layoutWrapper2.borderRadius = i;
            if (layoutWrapper2.borderView != null) {
                layoutWrapper2.borderView.setBorderRadius(layoutWrapper2.borderRadius);
            }
        }
    }

    public void setBorderColor(int i) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        if (layoutWrapper2.borderColor != i) {
            layoutWrapper2.borderColor = i;
            if (layoutWrapper2.borderView != null) {
                layoutWrapper2.borderView.setBorderColor(layoutWrapper2.borderColor);
                // needBorderAnimation is not recomputed from the new color; the current flag is
                // re-sent with it.
                layoutWrapper2.borderView.setNeedBorderAnimation(layoutWrapper2.needBorderAnimation);
            }
        }
    }

    public void setBorderLayerType(int style) {
        // Values outside 0..2 are ignored without error. The style is only stored here, not pushed
        // to an existing border view.
        if (style >= 0 && style <= 2) {
            Log.i("Border", "setBorderLayerType: " + style);
            layoutWrapper.borderStyle = style;
        }
    }

    public void setBorderPadding(int i) {
        setBorderPadding(i, i, i, i);
    }

    public void setBorderStrokeWidth(int i) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        if (layoutWrapper2.borderWidth != i) {
            layoutWrapper2.borderWidth = i;
            if (layoutWrapper2.borderView != null) {
                layoutWrapper2.borderView.setBorderWidth(layoutWrapper2.borderWidth);
            }
        }
    }

    /**
     * Changes how onFocusChanged reacts; see the branch there.
     */
    public void setEatFocusState(boolean z) {
        layoutWrapper.showing = z;
    }

    public void setFillContentColor(int i) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        layoutWrapper2.glowColor = i;
        // The fill color shows only when neither focused nor selected, since both of those states
        // take precedence.
        if (layoutWrapper2.glowView != null && !layoutWrapper2.layout.isFocused() && !layoutWrapper2.active) {
            layoutWrapper2.glowView.setColor(layoutWrapper2.glowColor);
        }
    }

    public void setFillContentFocusedColor(int i) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        layoutWrapper2.duration = i;
        if (layoutWrapper2.glowView != null && layoutWrapper2.layout.isFocused()) {
            layoutWrapper2.glowView.setColor(layoutWrapper2.duration);
        }
    }

    public void setFillContentSelectedColor(int i) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        layoutWrapper2.activeColor = i;
        if (layoutWrapper2.glowView != null && !layoutWrapper2.layout.isFocused() && layoutWrapper2.active) {
            layoutWrapper2.glowView.setColor(layoutWrapper2.activeColor);
        }
    }

    public void setGlowRadius(int i) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        // Negative values are ignored. Only the stored width changes; outerWidth picks it up on
        // the next attach.
        if (i != layoutWrapper2.innerWidth && i >= 0) {
            layoutWrapper2.innerWidth = i;
        }
    }

    public void setGlowTypeParam(GlowConfig glowConfig) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        GlowConfig glowConfig2 = layoutWrapper2.config;
        // Compared by identity, so passing the instance already in use skips the rebuild and the
        // animator recreation.
        if (glowConfig2 == null || glowConfig2 != glowConfig) {
            layoutWrapper2.applyConfig(glowConfig);
            layoutWrapper2.rebuildGlow();
            layoutWrapper2.createAnimator();
        }
    }

    public void setNeedBorder(boolean z) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        if (layoutWrapper2.borderEnabled != z) {
            layoutWrapper2.borderEnabled = z;
        }
    }

    public void setNeedBorderAnimation(boolean z) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        layoutWrapper2.needBorderAnimation = z;
        if (layoutWrapper2.borderView != null) {
            layoutWrapper2.borderView.setNeedBorderAnimation(z);
        }
    }

    public void setNeedChildViewSize(boolean z) {
        layoutWrapper.reverseAnimation = z;
    }

    public void setNeedFillContent(boolean z) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        if (layoutWrapper2.glowEnabled != z) {
            layoutWrapper2.glowEnabled = z;
            layoutWrapper2.rebuildGlow();
        }
    }

    public void setNeedFocus(boolean z) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        layoutWrapper2.enabled = z;
        ViewGroup viewGroup = layoutWrapper2.layout;
        // Unlike the other setters, this applies focusability immediately as well as storing the
        // flag.
        viewGroup.setFocusable(z);
        viewGroup.setFocusableInTouchMode(z);
    }

    public void setNeedGlowAnim(boolean z) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        if (z != layoutWrapper2.running) {
            layoutWrapper2.running = z;
        }
    }

    public void setNeedShimmerView(boolean z) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        if (layoutWrapper2.shimmerEnabled != z) {
            layoutWrapper2.shimmerEnabled = z;
        }
    }

    public void setScaleAnimStartValue(float f) {
        layoutWrapper.startScale = f;
    }

    /**
     * Negative delays are ignored; the default is 60.
     */
    public void setScaleAnimerDelay(int i) {
        if (i >= 0) {
            layoutWrapper.hideDelay = i;
        }
    }

    public void setScaleValue(float f) {
        layoutWrapper.endScale = f;
    }

    public void setShimmerOnce(boolean z) {
        layoutWrapper.paused = z;
    }

    /**
     * Layout params must already exist, e.g. once the view has a parent; getLayoutParams returns
     * null before that.
     */
    public void setSize(int i, int i2) {
        ViewGroup viewGroup = layoutWrapper.layout;
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        layoutParams.width = i;
        layoutParams.height = i2;
        viewGroup.setLayoutParams(layoutParams);
    }

    public void startShowAnim() {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        // Acts only after stopShowAnim paused a running animation. Clearing pendingRefresh keeps
        // repeated calls from posting the fade twice; it runs 400 ms later.
        if (layoutWrapper2.animating && layoutWrapper2.pendingRefresh) {
            long j = 400;
            layoutWrapper2.layout.postDelayed(layoutWrapper2.delayedFadeRunnable, j);
            layoutWrapper2.pendingRefresh = false;
        }
    }

    public void stopShowAnim() {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        if (layoutWrapper2.animating) {
            // Drops any fade still queued, then pendingRefresh marks that startShowAnim may
            // resume.
            layoutWrapper2.layout.removeCallbacks(layoutWrapper2.delayedFadeRunnable);
            if (layoutWrapper2.shimmerView != null) {
                layoutWrapper2.shimmerView.stopShimmer();
            }
            BorderAnimationView borderView = layoutWrapper2.borderView;
            if (borderView != null) {
                // The border is put in state 1 before reset, then redrawn.
                borderView.animationState = 1;
                borderView.resetAnimation();
                borderView.invalidate();
            }
            layoutWrapper2.pendingRefresh = true;
        }
    }

    public void setBorderPadding(int i, int i2, int i3, int i4) {
        AllCellsGlowController layoutWrapper2 = layoutWrapper;
        layoutWrapper2.borderLeft = i;
        layoutWrapper2.borderRight = i2;
        layoutWrapper2.borderTop = i3;
        layoutWrapper2.borderBottom = i4;
        BorderAnimationView borderView = layoutWrapper2.borderView;
        if (borderView != null) {
            borderView.insetLeft = i;
            borderView.insetTop = i2;
            borderView.insetRight = i3;
            borderView.insetBottom = i4;
        }
        // Stops any running shimmer before rebuildShimmer, then applies padding to whatever
        // shimmer view exists after the rebuild.
        if (layoutWrapper2.shimmerView != null) {
            layoutWrapper2.shimmerView.stopShimmer();
        }
        layoutWrapper2.rebuildShimmer();
        if (layoutWrapper2.shimmerView != null) {
            layoutWrapper2.shimmerView.setPadding(layoutWrapper2.borderLeft, layoutWrapper2.borderRight, layoutWrapper2.borderTop, layoutWrapper2.borderBottom);
        }
    }
}
