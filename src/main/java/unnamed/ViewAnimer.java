/*
 * Drives a view's scale with a spring solver on a TimeAnimator. Each frame passes the elapsed
 * seconds to the solver, copies its position and velocity into current, applies the value as
 * scaleX and scaleY, and reports progress. When the solver reports rest, the animator stops and
 * the end listener runs. setCurrentValue jumps without motion, while setEndValue and animateTo
 * retarget from the current value.
 */
package unnamed;

import android.animation.TimeAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Spring-driven scale of a view: scaleX and scaleY follow a SpringCurve from the current value
 * to the end value, frame by frame.
 */
public class ViewAnimer {
    /**
     * Shared curve with tension 1500 and friction 60, built by createCurve.
     */
    public static final SpringCurve DEFAULT_CURVE = createCurve(1500f, 60f);

    /** Value and velocity of the last frame. */
    public static final class Current {
        public float value = 1.0f;
        public float velocity;
    }

    public interface UpdateListener {
        void onUpdate(float value, float velocity, float progress);
    }

    public interface EndListener {
        void onEnd(float value, float velocity);
    }

    public final View target;
    public SpringCurve config;
    public final SpringSolver solver;
    public final ValueAnimator valueAnimator;
    public final Current current = new Current();
    public UpdateListener updateListener;
    public EndListener endListener;
    private float startValue = 1.0f;
    private float endValue = 1.0f;

    public ViewAnimer(View target, SpringCurve curve) {
        this.target = target;
        this.config = curve;
        this.solver = new SpringSolver(curve);
        TimeAnimator animator = new TimeAnimator();
        // TimeAnimator reports milliseconds; dividing by 1000 gives the solver seconds, so a 16 ms
        // frame advances it by 0.016.
        animator.setTimeListener((animation, totalTime, deltaTime) -> step(deltaTime / 1000.0));
        this.valueAnimator = animator;
        if (target != null) {
            // Starting from the target's scaleX keeps the first animation from jumping; without a
            // target the value stays at 1.
            current.value = target.getScaleX();
        }
    }

    public static SpringCurve createCurve(float tension, float friction) {
        return new SpringCurve(SpringCurve.TYPE_SPRING, tension, friction);
    }

    public void setCurve(SpringCurve curve) {
        config = curve;
        solver.setCurve(curve);
    }

    public void switchCurve(SpringCurve curve) {
        setCurve(curve);
    }

    /** Jumps to value with no motion. */
    public void setCurrentValue(float value) {
        // The animator is cancelled first, so no pending frame overwrites the jump.
        cancel();
        current.value = value;
        current.velocity = 0;
        startValue = value;
        solver.params.position = value;
        solver.params.velocity = 0;
        solver.params.end = value;
        apply(value);
    }

    /** Springs from the current value to value. */
    public void setEndValue(float value) {
        // Keeps the current velocity, so a new target set mid-motion continues smoothly instead of
        // restarting from rest.
        animateTo(value, current.velocity, 1f);
    }

    public void animateTo(float end, float velocity, float fraction) {
        startValue = current.value;
        endValue = end;
        solver.params.position = current.value;
        solver.params.velocity = velocity;
        solver.params.end = end;
        // When already at the end and still, the solver params are updated but no animator is
        // started.
        if (current.value == end && velocity == 0) {
            return;
        }
        // A running animator is left going, so its next frame simply steers toward the new end.
        if (!valueAnimator.isStarted()) {
            valueAnimator.start();
        }
    }

    public float getProperty(String name) {
        switch (name) {
            case "Start":
                return startValue;
            case "End":
                return endValue;
            default:
                return current.value;
        }
    }

    public boolean isRunning() {
        return valueAnimator.isStarted();
    }

    public void cancel() {
        valueAnimator.cancel();
    }

    private void step(double seconds) {
        boolean rest = solver.advance(seconds);
        current.value = (float) solver.params.position;
        current.velocity = (float) solver.params.velocity;
        apply(current.value);
        if (updateListener != null) {
            // Progress is the share of the way from start to end: start 1, end 1.2 and value 1.1
            // give 0.5, and a zero span reports 1.
            float span = endValue - startValue;
            updateListener.onUpdate(current.value, current.velocity, span == 0 ? 1f : (current.value - startValue) / span);
        }
        if (rest) {
            valueAnimator.cancel();
            if (endListener != null) {
                endListener.onEnd(current.value, current.velocity);
            }
        }
    }

    private void apply(float value) {
        if (target != null) {
            target.setScaleX(value);
            target.setScaleY(value);
        }
    }
}
