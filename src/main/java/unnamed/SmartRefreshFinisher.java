/*
 * Finishes a refresh on a SmartRefreshLayout as a runnable that can run twice. Step 0 resolves the
 * current state: it resets O0, cancels a1, or, when refreshing with H0 and J0 present, moves to
 * RefreshFinish and reposts itself after delayMillis. Step 1 asks H0's onFinish for a duration
 * and, for any value below Integer.MAX_VALUE, synthesizes pending touch events. It then animates
 * the offset b back to 0 or sets the spinner and state directly.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SmartRefreshFinisher implements Runnable {
    public final SmartRefreshLayout layout;
    public final int delayMillis;
    public final Boolean success;
    public final boolean forced;
    /**
     * Starts at 0 and becomes 1 only when step 0 reposts, so the delayed run takes the settle
     * branch.
     */
    public int step;

    public SmartRefreshFinisher(SmartRefreshLayout layout, int delayMillis, Boolean success, boolean forced) {
        this.layout = layout;
        this.delayMillis = delayMillis;
        this.success = success;
        this.forced = forced;
        this.step = 0;
    }


    // Step 0 ends the refresh state and reposts itself; the next step settles the spinner.
    @Override
    public final void run() {
        int currentStep = this.step;
        int duration = this.layout.f;
        RefreshScrollHelper scrollHelper = this.layout.P;
        CacheConfig kernel = this.layout.M0;
        RefreshUpdateListener updateListener;
        if(currentStep == 0) {
            RefreshState state = this.layout.N0;
            // When N0 is None and O0 is Refreshing, only O0 is reset; nothing is reposted or
            // animated.
            if(this.layout.N0 == RefreshState.None && this.layout.O0 == RefreshState.Refreshing) {
                this.layout.O0 = RefreshState.None;
            }
            else if(this.layout.a1 != null && state.isHeader && (state.isDragging || state == RefreshState.RefreshReleased)) {
                // The duration is zeroed before cancel so a1 ends at once. The state then becomes
                // None if animateSpinner(0) returns null, otherwise PullDownCanceled.
                this.layout.a1.setDuration(0L);
                this.layout.a1.cancel();
                this.layout.a1 = null;
                if(kernel.animateSpinner(0) == null) {
                    this.layout.s(RefreshState.None);
                }
                else {
                    this.layout.s(RefreshState.PullDownCanceled);
                }
            }
            else if(state == RefreshState.Refreshing && this.layout.H0 != null && this.layout.J0 != null) {
                // step is advanced before posting so the delayed run takes the second branch.
                this.step = currentStep + 1;
                this.layout.L0.postDelayed(((Runnable)this), ((long)this.delayMillis));
                this.layout.s(RefreshState.RefreshFinish);
                // FALSE reaches u only on this path, while TRUE reaches u after whichever step-0
                // branch ran.
                if(this.success == Boolean.FALSE) {
                    this.layout.u(false);
                }
            }
            if(this.success == Boolean.TRUE) {
                this.layout.u(true);
            }
        }
        else {
            int finishDelay = ((ScrollCalculatorImpl)this.layout.H0).onFinish(this.layout, this.forced);
            // Integer.MAX_VALUE from onFinish skips the whole settle step and leaves the offset
            // and state unchanged.
            if(finishDelay < Integer.MAX_VALUE) {
                if(this.layout.D || this.layout.s0) {
                    long now = System.currentTimeMillis();
                    if(this.layout.D) {
                        this.layout.y = this.layout.A;
                        this.layout.d = 0;
                        this.layout.D = false;
                        // Action codes 0, 2 and 1 are DOWN, MOVE and UP. For example, y 500, b 120
                        // and a 8 give a DOWN at 500 + 120 - 16 = 604.
                        float startY = this.layout.y + this.layout.b - ((float)(this.layout.a * 2));
                        SmartRefreshLayout.g(this.layout, MotionEvent.obtain(now, now, 0, this.layout.z, startY, 0));
                        SmartRefreshLayout.h(this.layout, MotionEvent.obtain(now, now, 2, this.layout.z, this.layout.A + this.layout.b, 0));
                    }
                    if(this.layout.s0) {
                        this.layout.r0 = 0;
                        SmartRefreshLayout.i(this.layout, MotionEvent.obtain(now, now, 1, this.layout.z, this.layout.A, 0));
                        this.layout.s0 = false;
                        this.layout.d = 0;
                    }
                }
                // A positive b animates to 0 over finishDelay and, with h0 set, attaches J0's
                // update listener. A negative b animates without a listener. A zero b sets spinner
                // and state directly.
                if(this.layout.b > 0) {
                    ValueAnimator animator = this.layout.m(0, finishDelay, scrollHelper, duration);
                    if(this.layout.h0) {
                        updateListener = this.layout.J0.scrollWhenFinished(this.layout.b);
                    }
                    else {
                        updateListener = null;
                    }
                    if(animator != null && updateListener != null) {
                        animator.addUpdateListener(updateListener);
                    }
                }
                else if(this.layout.b < 0) {
                    this.layout.m(0, finishDelay, scrollHelper, duration);
                }
                else {
                    kernel.moveSpinner(0, false);
                    kernel.setState(RefreshState.None);
                }
            }
        }
    }
}
