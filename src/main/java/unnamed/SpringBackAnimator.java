/*
 * Drives a SmartRefreshLayout offset animation frame by frame. The constructor records velocity
 * and target, schedules the first run 10 ms later and sets a pull state from the sign of the
 * velocity. Each run decays the velocity and turns the elapsed time into an offset step. It
 * reschedules itself until the step falls under 1, then ends the drag state.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SpringBackAnimator implements Runnable {
    public float mVelocity;
    public final int mTargetOffset;

    public final SmartRefreshLayout mSmartRefresh;
    public float mY = 0.0f;
    public int mFrame;
    public long mLastTime;

    public SpringBackAnimator(float velocity, int targetOffset, SmartRefreshLayout layout) {
        this.mSmartRefresh = layout;
        this.mFrame = 0;
        this.mVelocity = velocity;
        this.mTargetOffset = targetOffset;
        this.mLastTime = AnimationUtils.currentAnimationTimeMillis();
        layout.L0.postDelayed(this, 10);
        CacheConfig cacheConfig = layout.M0;
        // Zero velocity counts as pulling up.
        if (velocity > 0.0f) {
            cacheConfig.setState(RefreshState.PullDownToRefresh);
        } else {
            cacheConfig.setState(RefreshState.PullUpToLoad);
        }
    }

    @Override
    public void run() {
        SmartRefreshLayout smartRefreshLayout = this.mSmartRefresh;
        CacheConfig cacheConfig = smartRefreshLayout.M0;
        // Runs only while Z0 still refers to this instance and N0.f is false; clearing Z0 below
        // stops any later run.
        if (smartRefreshLayout.Z0 == this && !smartRefreshLayout.N0.f) {
            int abs = Math.abs(smartRefreshLayout.b);
            int targetOffset = this.mTargetOffset;
            float velocity = this.mVelocity;
            // Decay is factor^(2*frame) applied to the current velocity, so it compounds: with
            // factor 0.95 and velocity 1000, frame 1 gives 902.5 and frame 2 about 735. Once the
            // target offset is reached, a smaller factor applies, and it is smallest when the
            // target is nonzero.
            if (abs >= Math.abs(targetOffset)) {
                int frame = this.mFrame;
                if (targetOffset != 0) {
                    int nextFrame = frame + 1;
                    this.mFrame = nextFrame;
                    this.mVelocity = (float) (Math.pow(0.44999998807907104d, nextFrame * 2) * velocity);
                } else {
                    int nextFrame = frame + 1;
                    this.mFrame = nextFrame;
                    this.mVelocity = (float) (Math.pow(0.8500000238418579d, nextFrame * 2) * velocity);
                }
            } else {
                this.mVelocity = (float) (Math.pow(0.949999988079071d, ++this.mFrame * 2) * velocity);
            }
            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            float offsetDelta = this.mVelocity * ((currentAnimationTimeMillis - this.mLastTime) * 1.0f / 1000.0f);
            // Step = velocity times seconds since mLastTime, e.g. 902.5 x 0.016 = 14.44. mLastTime
            // moves only when a step is taken, so short intervals accumulate.
            if (Math.abs(offsetDelta) >= 1.0f) {
                this.mLastTime = currentAnimationTimeMillis;
                this.mY += offsetDelta;
                smartRefreshLayout.r(this.mY);
                smartRefreshLayout.L0.postDelayed(this, 10);
                return;
            }
            RefreshState state = smartRefreshLayout.O0;
            if (state.dragging && state.pullDown) {
                cacheConfig.setState(RefreshState.PullDownCanceled);
            } else if (state.dragging && state.pullUp) {
                cacheConfig.setState(RefreshState.PullUpCanceled);
            }
            smartRefreshLayout.Z0 = null;
            if (Math.abs(smartRefreshLayout.b) >= Math.abs(targetOffset)) {
                // The last argument is 10 times the distance to the target in density units,
                // clamped to 30..100, which gives 300 to 1000.
                int min = 10 * Math.min(Math.max((int) (Math.abs(smartRefreshLayout.b - targetOffset) / RefreshScrollHelper.density), 30), 100);
                smartRefreshLayout.m(targetOffset, 0, smartRefreshLayout.P, min);
            }
        }
    }
}
