/*
 * FrameLayout that draws a ShimmerTarget over its content, masked to the view's bounds minus its
 * own padding fields. applyMask builds the mask only once layout bounds are known. Before the
 * first layout, it sets pendingMask and requests layout; onLayout then records the bounds, builds
 * the mask and applies it. Either path raises the view to its parent's last child.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ShimmerFrameLayout extends FrameLayout {
    public final ShimmerTarget shimmerDrawable;
    public int top;
    public int left;
    public int bottom;
    public int right;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public Rect maskRect = null;
    public boolean pendingMask = false;

    public ShimmerFrameLayout(Context context) {
        super(context);
        this.shimmerDrawable = new ShimmerTarget(context);
        // A ViewGroup skips onDraw by default; without this call the shimmer would never be drawn.
        setWillNotDraw(false);
        setFocusable(false);
    }

    public final void applyMask() {
        // Bounds stay zero until onLayout records them. applyMask reuses a cached mask, so padding
        // set later takes effect only if a later onLayout rebuilds the mask while pendingMask is
        // set.
        if (this.right > 0 && this.bottom > 0) {
            if (this.maskRect == null) {
                // The mask is in local coordinates. For example, bounds 10..210 by 20..120 with
                // padding 4 on each side give Rect(4, 4, 196, 96).
                this.maskRect = new Rect(this.paddingLeft, this.paddingTop, (this.right - this.left) - this.paddingRight, (this.bottom - this.top) - this.paddingBottom);
            }
            this.shimmerDrawable.setMask(this.maskRect, this);
            if (getParent() != null && (getParent() instanceof ViewGroup)) {
                ViewGroup viewGroup = (ViewGroup) getParent();
                if (viewGroup.indexOfChild(this) != viewGroup.getChildCount() - 1) {
                    bringToFront();
                    return;
                }
                return;
            }
            return;
        }
        this.pendingMask = true;
        requestLayout();
    }

    public final void stopShimmer() {
        ShimmerTarget shimmerTarget = this.shimmerDrawable;
        if (shimmerTarget != null) {
            ShimmerAnimationState shimmerAnimationState = shimmerTarget.animationState;
            // The animator is ended only when the animation state still belongs to this drawable.
            if (shimmerAnimationState != null && shimmerAnimationState.host == shimmerTarget) {
                shimmerAnimationState.animator.end();
                shimmerAnimationState.running = false;
            }
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ShimmerTarget shimmerTarget = this.shimmerDrawable;
        if (shimmerTarget != null) {
            shimmerTarget.draw(canvas);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        toString();
        // A layout with zero width or height is ignored, leaving the stored bounds and any pending
        // mask untouched.
        if (i != i3 && i4 != i2) {
            this.left = i;
            this.top = i2;
            this.right = i3;
            this.bottom = i4;
            if (this.pendingMask) {
                this.pendingMask = false;
                this.maskRect = new Rect(this.paddingLeft, this.paddingTop, (this.right - this.left) - this.paddingRight, (this.bottom - this.top) - this.paddingBottom);
                this.maskRect.toString();
                this.shimmerDrawable.setMask(this.maskRect, this);
                if (getParent() != null && (getParent() instanceof ViewGroup)) {
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    if (viewGroup.indexOfChild(this) != viewGroup.getChildCount() - 1) {
                        bringToFront();
                    }
                }
            }
        }
    }

    public void setBorderRadius(int i) {
        ShimmerTarget shimmerTarget = this.shimmerDrawable;
        if (shimmerTarget != null) {
            shimmerTarget.setBorderRadius(i);
        }
    }

    @Override // android.view.View
    public final void setPadding(int i, int i2, int i3, int i4) {
        this.paddingLeft = i;
        this.paddingTop = i2;
        this.paddingRight = i3;
        this.paddingBottom = i4;
    }

    public void setShimmerShape(int i) {
        ShimmerTarget shimmerTarget = this.shimmerDrawable;
        if (shimmerTarget != null) {
            shimmerTarget.setShimmerShape(i);
        }
    }
}
