/*
 * Manages the decoration children of an AllCellsGlowLayout (a border view, a filled glow view and
 * a shimmer layer) and shows or hides them with a scale animator. applyConfig copies settings into
 * fields, and the create* methods build views from those fields, so a config takes effect only for
 * views created after it. layoutChildren positions every child around the given bounds and caches
 * them, so a border created lazily in setVisibleAnimated can be placed right away. Showing and
 * hiding go through three runnables posted on the layout, and each visibility change cancels all
 * of them first.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.ff.component.animer.glow.view.fill_content.FillContentOvalView;
import com.ralsadex.ff.component.animer.glow.view.fill_content.FillContentRectView;
import com.ralsadex.ff.component.animer.glow.view.fill_content.FillContentRoundRectView;
import com.ralsadex.ff.component.animer.glow.view.fill_content.FillContentView;
import com.ralsadex.ff.component.animer.shimmer.FocusShimmerLayer;

import java.util.Objects;

public final class AllCellsGlowController {
    public static final int DEFAULT_STATE = 0;
    public GlowConfig config;
    public int spacing;
    public boolean active;
    public BorderAnimationView borderView;
    public FocusShimmerLayer shimmerView;
    public int repeatCount;
    /**
     * Delay in milliseconds before hideRunnable runs after updateVisibility(true).
     */
    public int hideDelay;
    public float endScale;
    public Runnable hideRunnable;
    /**
     * Together with lastTop, lastRight and lastBottom, the bounds from the last layoutChildren
     * call that changed right or bottom; they are replayed when the border is first created.
     */
    public int lastLeft;
    public int lastTop;
    public boolean showing;
    public int lastRight;
    public boolean shimmerEnabled;
    public boolean playOnce;
    public boolean shimmerPlayed;
    public int lastBottom;
    public float pivotX;
    public boolean initialized;
    public int borderWidth;
    public boolean clipEnabled;
    public boolean enabled;
    public int borderBottom;
    public FillContentView glowView;
    public int glowColor;
    public Runnable showRunnable;
    public int innerWidth;
    public int borderColor;
    public AllCellsGlowLayout layout;
    public boolean borderEnabled;
    public int borderTop;
    public int borderLeft;
    public TaskRunnable2 delayedFadeRunnable;
    public int borderRadius;
    public boolean needBorderAnimation;
    public boolean visible;
    /**
     * Last value passed to setVisibleAnimated; while true, layout changes are reported to the
     * shimmer layer.
     */
    public boolean animating;
    public int borderRight;
    public boolean started;
    /**
     * The border extends past the cell by outerWidth minus innerWidth on each side; applyConfig
     * sets innerWidth but not this field.
     */
    public int outerWidth;
    public int duration;
    public boolean reverseAnimation;
    public float startScale;
    public int shape;
    public boolean running;
    public int animationType;
    public boolean glowEnabled;
    public int activeColor;
    public boolean pendingRefresh;
    public int borderStyle;
    public boolean paused;
    public ScaleAnimationController animator;
    public float pivotY;
    public CubicBezierInterpolator interpolator;

    /**
     * On the first call, creates the border if it is missing and replays the cached bounds so it
     * is placed at once. With no animator yet, it posts showRunnable and returns false; otherwise
     * it delegates to updateVisibility and returns true.
     */
    public final boolean setVisibleAnimated(boolean visible) {
        View view = this.layout;
        Objects.toString(view);
        this.pendingRefresh = false;
        this.animating = visible;
        if (!this.initialized) {
            if (this.borderView == null) {
                createBorderView();
            }
            this.initialized = true;
            int i = this.lastLeft;
            int i2 = this.lastRight;
            // Equal left and right, as with the initial 0 and 0 before any layoutChildren call,
            // means no bounds are cached, so the relayout is skipped.
            if (i != i2) {
                layoutChildren(i, this.lastTop, i2, this.lastBottom);
            }
        }
        if (this.animator == null) {
            view.post(this.showRunnable);
            return false;
        }
        updateVisibility(visible);
        return true;
    }

    /**
     * Does nothing when right or bottom is zero or negative. The cache is updated only when right
     * or bottom differs, so a call that changes only left or top still lays out the children but
     * leaves the old left and top cached.
     */
    public final void layoutChildren(int i, int i2, int i3, int i4) {
        if (i3 > 0 && i4 > 0) {
            if (!(i3 == this.lastRight && i4 == this.lastBottom)) {
                this.lastLeft = i;
                this.lastTop = i2;
                this.lastRight = i3;
                this.lastBottom = i4;
            }
            if (this.borderView != null) {
                this.borderView.getWidth();
                this.borderView.toString();
                // With outerWidth 6, innerWidth 2 and bounds (10,10,110,60), the border is laid
                // out at (6,6,114,64); if innerWidth exceeds outerWidth, the border shrinks inside
                // the cell instead.
                int i5 = this.outerWidth - this.innerWidth;
                this.borderView.layout(i - i5, i2 - i5, i3 + i5, i4 + i5);
            }
            if (this.glowView != null) {
                this.glowView.layout(i, i2, i3, i4);
            }
            if (this.shimmerView != null) {
                this.shimmerView.toString();
                // The shimmer layer is told about the change before its new layout, and only while
                // animating.
                if (this.animating) {
                    this.shimmerView.setLayoutChanged();
                }
                this.shimmerView.layout(i, i2, i3, i4);
            }
        }
    }

    /**
     * Cancelling all three runnables first keeps repeated calls from stacking scheduled work.
     * Showing only schedules the delayed fade (after 400 ms, when shimmer or border is on) and the
     * hide runnable; hiding resets the shimmer, border, scale and glow color at once.
     */
    public final void updateVisibility(boolean z) {
        View view = this.layout;
        view.removeCallbacks(this.delayedFadeRunnable);
        view.removeCallbacks(this.hideRunnable);
        view.removeCallbacks(this.showRunnable);
        if (z) {
            if (this.shimmerEnabled || this.borderEnabled) {
                view.postDelayed(this.delayedFadeRunnable, 400);
            }
            view.postDelayed(this.hideRunnable, this.hideDelay);
            return;
        }
        this.visible = false;
        if (this.shimmerView != null) {
            this.shimmerView.stopShimmerAnimation();
        }
        if (this.borderView != null) {
            this.borderView.setLayerTypeAndBorder(this.borderStyle, false);
        }
        // Type 1 drives glowView instead of the layout (see createAnimator), so the layout scale
        // is not reverted here. On API 26 and above, a running animation is stopped and a spring
        // with 650 and 50 takes it to scale 1.0; older versions reverse from the layout's current
        // scaleX.
        if (this.animationType != 1) {
            if (Build.VERSION.SDK_INT >= 26) {
                this.animator.stopIfRunning();
                this.animator.setSpring(650.0f, 50.0f);
                this.animator.animateTo(1.0f);
            } else {
                this.animator.animateReverse(view.getScaleX());
            }
        }
        if (this.glowView != null) {
            // active selects activeColor over glowColor.
            this.glowView.setColor(this.active ? this.activeColor : this.glowColor);
        }
    }

    /**
     * Removing the old border first keeps repeated calls from adding duplicates. Shape 2 passes 2,
     * shape 1 passes 0 and any other shape passes 1 to BorderShapeView. The zero layout params are
     * replaced by the explicit layout in layoutChildren.
     */
    public final void createBorderView() {
        if (this.borderView != null) {
            this.layout.removeView(this.borderView);
            this.borderView = null;
        }
        if (this.borderEnabled) {
            if (this.shape == 2) {
                this.borderView = new BorderShapeView(this.layout.getContext(), 2);
            } else if (this.shape == 1) {
                this.borderView = new BorderShapeView(this.layout.getContext(), 0);
            } else {
                this.borderView = new BorderShapeView(this.layout.getContext(), 1);
            }
            this.borderView.setBorderRadius(this.borderRadius);
            this.borderView.setBorderColor(this.borderColor);
            this.borderView.setNeedBorderAnimation(this.needBorderAnimation);
            this.borderView.setBorderWidth(this.borderWidth);
            BorderAnimationView borderView = this.borderView;
            borderView.insetLeft = this.borderLeft;
            borderView.insetRight = this.borderRight;
            borderView.insetTop = this.borderTop;
            borderView.insetBottom = this.borderBottom;
            this.layout.addView(this.borderView, new ViewGroup.LayoutParams(0, 0));
        }
    }

    /**
     * Shape 2 gives a rounded rectangle, 1 an oval and any other value a plain rectangle. Adding
     * at index 0 places the glow beneath the other children.
     */
    public final void createGlowView() {
        if (this.glowView != null) {
            this.layout.removeView(this.glowView);
            this.glowView = null;
        }
        if (this.glowEnabled) {
            if (this.shape == 2) {
                this.glowView = new FillContentRoundRectView(this.layout.getContext());
            } else if (this.shape != 1) {
                this.glowView = new FillContentRectView(this.layout.getContext());
            } else {
                this.glowView = new FillContentOvalView(this.layout.getContext());
            }
            this.glowView.setBorderCircleRadius(this.borderRadius);
            this.glowView.setColor(this.glowColor);
            this.layout.addView(this.glowView, 0);
        }
    }

    /**
     * Replaces any existing shimmer layer; a new one is added only when shimmer is enabled, sized
     * later by layoutChildren.
     */
    public final void createShimmerView() {
        if (this.shimmerView != null) {
            this.layout.removeView(this.shimmerView);
            this.shimmerView = null;
        }
        if (this.shimmerEnabled) {
            this.shimmerView = new FocusShimmerLayer(this.layout.getContext());
            this.shimmerView.setBorderRadius(this.borderRadius);
            this.shimmerView.setShimmerShape(this.shape);
            this.layout.addView(this.shimmerView, new ViewGroup.LayoutParams(0, 0));
        }
    }

    /**
     * Copies config values into fields, but glowColor is set to 0 and not read from the config;
     * borderStyle, hideDelay, animationType and outerWidth are left unchanged.
     */
    public final void applyConfig(GlowConfig glowConfig) {
        this.config = glowConfig;
        this.innerWidth = glowConfig.innerWidth;
        this.spacing = glowConfig.spacing;
        this.shape = glowConfig.shape;
        this.borderRadius = glowConfig.borderRadius;
        this.borderEnabled = glowConfig.borderEnabled;
        this.borderColor = glowConfig.borderColor;
        this.borderWidth = glowConfig.borderWidth;
        this.shimmerEnabled = glowConfig.shimmerEnabled;
        this.glowEnabled = glowConfig.glowEnabled;
        this.duration = glowConfig.duration;
        this.glowColor = 0;
        this.activeColor = glowConfig.activeColor;
        this.startScale = glowConfig.startScale;
        this.endScale = glowConfig.endScale;
        this.pivotX = glowConfig.pivotX;
        this.pivotY = glowConfig.pivotY;
        this.interpolator = glowConfig.interpolator;
    }

    /**
     * Replaces any previous animator. Type 1 scales glowView with a CallbackDispatcher2 built with
     * 11, and does nothing more if glowView is null. Other types scale the whole layout with no
     * callback. API 26 and above uses the pivot-based start; older versions use the start and end
     * scale with the interpolator.
     */
    public final void createAnimator() {
        this.animator = new ScaleAnimationController();
        View target;
        if (this.animationType == 1) {
            target = this.glowView;
            if (target != null) {
                if (Build.VERSION.SDK_INT >= 26) {
                    this.animator.startScaleAnimation(target, this.pivotX, this.pivotY, new CallbackDispatcher2(11));
                } else {
                    this.animator.setupAnimations(target, this.startScale, this.endScale, this.interpolator, new CallbackDispatcher2(11));
                }
            }
            return;
        }
        target = this.layout;
        if (Build.VERSION.SDK_INT >= 26) {
            this.animator.startScaleAnimation(target, this.pivotX, this.pivotY, null);
        } else {
            this.animator.setupAnimations(target, this.startScale, this.endScale, this.interpolator, null);
        }
    }
}
