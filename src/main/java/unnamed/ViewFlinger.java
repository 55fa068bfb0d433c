/*
 * Drives a RecyclerView fling or smooth scroll one animation frame at a time. smoothScrollBy
 * starts the OverScroller and posts this runnable. Each run turns the scroller's position change
 * since the last frame into deltas, feeds them to the RecyclerView, advances any running
 * SmoothScrollTask, and reposts itself while motion continues. When motion ends, leftover velocity
 * is handed off and prefetch state is cleared. The two flags ensure a run posts at most once, even
 * if scheduling is requested during it.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class ViewFlinger implements Runnable {
    /**
     * Rebuilt whenever a different interpolator is requested, since OverScroller receives its
     * interpolator through its constructor.
     */
    public OverScroller scroller;
    public Interpolator interpolator;
    /**
     * Scroller position seen at the previous frame; subtracting it from the current position gives
     * this frame's delta.
     */
    public int lastFlingX;
    public int lastFlingY;
    /**
     * True while run executes. scheduleIfNeeded then only sets reSchedulePostAnimationCallback,
     * and run reposts itself at its end.
     */
    public boolean eatRunOnAnimationRequest;
    public boolean reSchedulePostAnimationCallback;
    public final RecyclerView recyclerView;

    public ViewFlinger(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        Interpolator interpolator = RecyclerView.S0;
        this.interpolator = interpolator;
        this.eatRunOnAnimationRequest = false;
        this.reSchedulePostAnimationCallback = false;
        this.scroller = new OverScroller(recyclerView.getContext(), interpolator);
    }

    public final void scheduleIfNeeded() {
        if (this.eatRunOnAnimationRequest) {
            this.reSchedulePostAnimationCallback = true;
            return;
        }
        RecyclerView recyclerView = this.recyclerView;
        // Removing first keeps at most one pending post of this runnable.
        recyclerView.removeCallbacks(this);
        WeakHashMap weakHashMap = ViewAnimators.animatorMap;
        recyclerView.postOnAnimation(this);
    }

    public final void smoothScrollBy(int dx, int dy, int duration, Interpolator interpolator) {
        RecyclerView recyclerView = this.recyclerView;
        // Integer.MIN_VALUE asks for a computed duration: 300 ms plus 300 ms per view size of
        // travel along the longer axis, capped at 2000. For example, dy 1000 on a 2000-pixel-high
        // view gives (0.5 + 1) * 300 = 450 ms. Equal distances use the height; a zero size with
        // nonzero travel divides to infinity and hits the cap.
        if (duration == Integer.MIN_VALUE) {
            int abs = Math.abs(dx);
            int abs2 = Math.abs(dy);
            boolean z = abs > abs2;
            int width = recyclerView.getWidth();
            if (!z) {
                width = recyclerView.getHeight();
                abs = abs2;
            }
            duration = Math.min((int) ((((float) abs) / width + 1.0f) * 300.0f), 2000);
        }
        if (interpolator == null) {
            interpolator = RecyclerView.S0;
        }
        if (this.interpolator != interpolator) {
            this.interpolator = interpolator;
            this.scroller = new OverScroller(recyclerView.getContext(), interpolator);
        }
        // The scroll starts from (0, 0), so zeroing these makes the first frame's delta the full
        // scroller position.
        this.lastFlingY = 0;
        this.lastFlingX = 0;
        recyclerView.setScrollState(2);
        this.scroller.startScroll(0, 0, dx, dy, duration);
        scheduleIfNeeded();
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        // iArr is the array read from J0 at entry; the amounts written into J0 below are read back
        // through it.
        int[] iArr = recyclerView.J0;
        // With C null the run cancels: pending posts are removed, the scroller is aborted, and the
        // flags are left untouched.
        if (recyclerView.C == null) {
            recyclerView.removeCallbacks(this);
            this.scroller.abortAnimation();
            return;
        }
        this.reSchedulePostAnimationCallback = false;
        this.eatRunOnAnimationRequest = true;
        recyclerView.n();
        OverScroller overScroller = this.scroller;
        if (overScroller.computeScrollOffset()) {
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();
            // For example, lastFlingX 100 and currX 130 give 30 pixels to apply this frame.
            int unconsumedX = currX - this.lastFlingX;
            int unconsumedY = currY - this.lastFlingY;
            this.lastFlingX = currX;
            this.lastFlingY = currY;
            int[] preScrollConsumed = recyclerView.J0;
            preScrollConsumed[0] = 0;
            preScrollConsumed[1] = 0;
            // Let a nested scrolling parent consume part of the fling first
            if (recyclerView.t(unconsumedX, unconsumedY, 1, preScrollConsumed, null)) {
                unconsumedX -= iArr[0];
                unconsumedY -= iArr[1];
            }
            if (recyclerView.getOverScrollMode() != 2) {
                recyclerView.m(unconsumedX, unconsumedY);
            }
            int consumedX;
            int consumedY;
            if (recyclerView.B != null) {
                iArr[0] = 0;
                iArr[1] = 0;
                // e0 writes the amounts it consumed into iArr; whatever it did not consume stays
                // in unconsumedX and unconsumedY.
                recyclerView.e0(iArr, unconsumedX, unconsumedY);
                consumedX = iArr[0];
                consumedY = iArr[1];
                unconsumedX -= consumedX;
                unconsumedY -= consumedY;
                SmoothScrollTask smoothScroller = recyclerView.C.e;
                // A running scroller that has had its first run is advanced by this frame's
                // consumed amounts. With no items it stops, and a target past the end is clamped:
                // target 10 with 8 items becomes 7.
                if (smoothScroller != null && !smoothScroller.pendingInitialRun && smoothScroller.running) {
                    int itemCount = recyclerView.x0.b();
                    if (itemCount == 0) {
                        smoothScroller.stop();
                    } else if (smoothScroller.targetPosition >= itemCount) {
                        smoothScroller.targetPosition = itemCount - 1;
                        smoothScroller.onAnimation(consumedX, consumedY);
                    } else {
                        smoothScroller.onAnimation(consumedX, consumedY);
                    }
                }
            } else {
                consumedX = 0;
                consumedY = 0;
            }
            if (!recyclerView.F.isEmpty()) {
                recyclerView.invalidate();
            }
            int[] nestedConsumed = recyclerView.J0;
            nestedConsumed[0] = 0;
            nestedConsumed[1] = 0;
            recyclerView.u(consumedX, consumedY, unconsumedX, unconsumedY, null, 1, nestedConsumed);
            // The remaining amounts are what neither e0 nor u used, and they decide below whether
            // an axis is blocked.
            int remainingX = unconsumedX - iArr[0];
            int remainingY = unconsumedY - iArr[1];
            if (consumedX != 0 || consumedY != 0) {
                recyclerView.v(consumedX, consumedY);
            }
            if (!RecyclerView.d(recyclerView)) {
                recyclerView.invalidate();
            }
            boolean finishedX = overScroller.getCurrX() == overScroller.getFinalX();
            boolean finishedY = overScroller.getCurrY() == overScroller.getFinalY();
            // The fling goes on while an axis that has not reached its end still moves freely
            boolean stillScrolling = !overScroller.isFinished()
                    && (!finishedX && remainingX == 0 || !finishedY && remainingY == 0);
            SmoothScrollTask smoothScroller = recyclerView.C.e;
            // A smooth scroller waiting for its first run keeps frames coming even after the
            // OverScroller has stopped.
            if (smoothScroller != null && smoothScroller.pendingInitialRun || stillScrolling) {
                // eatRunOnAnimationRequest is true here, so this only sets the repost flag.
                scheduleIfNeeded();
                PrefetchWorker prefetchWorker = recyclerView.v0;
                if (prefetchWorker != null) {
                    prefetchWorker.schedulePrefetch(recyclerView, consumedX, consumedY);
                }
            } else {
                if (recyclerView.getOverScrollMode() != 2) {
                    // Hand the remaining velocity to the edge glows
                    int velocity = (int) overScroller.getCurrVelocity();
                    int velocityX;
                    if (remainingX < 0) {
                        velocityX = -velocity;
                    } else if (remainingX > 0) {
                        velocityX = velocity;
                    } else {
                        velocityX = 0;
                    }
                    int velocityY;
                    if (remainingY < 0) {
                        velocityY = -velocity;
                    } else if (remainingY > 0) {
                        velocityY = velocity;
                    } else {
                        velocityY = 0;
                    }
                    if (velocityX < 0) {
                        recyclerView.x();
                        if (recyclerView.b0.isFinished()) {
                            recyclerView.b0.onAbsorb(-velocityX);
                        }
                    } else if (velocityX > 0) {
                        recyclerView.y();
                        if (recyclerView.d0.isFinished()) {
                            recyclerView.d0.onAbsorb(velocityX);
                        }
                    }
                    if (velocityY < 0) {
                        recyclerView.z();
                        if (recyclerView.c0.isFinished()) {
                            recyclerView.c0.onAbsorb(-velocityY);
                        }
                    } else if (velocityY > 0) {
                        recyclerView.w();
                        if (recyclerView.e0.isFinished()) {
                            recyclerView.e0.onAbsorb(velocityY);
                        }
                    }
                    if (velocityX != 0 || velocityY != 0) {
                        WeakHashMap weakHashMap = ViewAnimators.animatorMap;
                        recyclerView.postInvalidateOnAnimation();
                    }
                }
                // Fills the prefetch slots with -1 and sets count to 0, dropping any recorded
                // positions.
                PrefetchRegistry prefetchRegistry = recyclerView.w0;
                int[] prefetchArray = (int[]) prefetchRegistry.prefetchArray;
                if (prefetchArray != null) {
                    Arrays.fill(prefetchArray, -1);
                }
                prefetchRegistry.count = 0;
            }
        }
        SmoothScrollTask smoothScrollTask = recyclerView.C.e;
        // Runs the first step of a smooth scroller still waiting for it, with zero movement,
        // whether or not the scroller produced a frame.
        if (smoothScrollTask != null && smoothScrollTask.pendingInitialRun) {
            smoothScrollTask.onAnimation(0, 0);
        }
        this.eatRunOnAnimationRequest = false;
        // If no repost was requested during this run, setScrollState(0) and m0(1) are called.
        // Otherwise this runnable is reposted once for the next animation frame.
        if (!this.reSchedulePostAnimationCallback) {
            recyclerView.setScrollState(0);
            recyclerView.m0(1);
            return;
        }
        recyclerView.removeCallbacks(this);
        WeakHashMap weakHashMap = ViewAnimators.animatorMap;
        recyclerView.postOnAnimation(this);
    }

}
