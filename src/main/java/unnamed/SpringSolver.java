/*
 * Integrates the spring with semi-implicit Euler: velocity is updated first, then position uses
 * the new velocity. The state lives in params, and callers set end and read position after each
 * advance.
 */
package unnamed;

/**
 * Steps a damped spring (x'' = -tension * (x - end) - friction * x') in small fixed steps.
 */
public final class SpringSolver {
    /**
     * 1 ms per substep; a 16 ms frame runs 16 substeps.
     */
    private static final double STEP = 0.001;
    /**
     * Both the speed and the distance to end must fall below this before the motion counts as
     * finished.
     */
    private static final double REST = 0.0005;

    /** The running motion: position, its speed, and the end the spring pulls to. */
    public static final class Params {
        public double position;
        public double velocity;
        public double end;
        /**
         * The magnitude of velocity after the last advance, zeroed by settle.
         */
        public double speed;
    }

    public final Params params = new Params();
    private SpringCurve curve;

    public SpringSolver(SpringCurve curve) {
        this.curve = curve;
    }

    public void setCurve(SpringCurve curve) {
        this.curve = curve;
    }

    /** Advances by seconds; returns true once the spring rests at its end. */
    public boolean advance(double seconds) {
        // Capped at 64 ms, so a long stall advances at most 64 substeps instead of leaping or
        // blowing up.
        double left = Math.min(seconds, 0.064);
        while (left > 0) {
            // The final substep may be shorter; 0.0165 s runs 16 full steps and one of 0.0005 s.
            double dt = Math.min(STEP, left);
            // curve must be non-null here; setCurve can swap it between frames without resetting
            // position or velocity.
            double accel = -curve.tension * (params.position - params.end) - curve.friction * params.velocity;
            params.velocity += accel * dt;
            params.position += params.velocity * dt;
            left -= dt;
        }
        params.speed = Math.abs(params.velocity);
        // Example: at 0.0003 from end and moving at 0.0002 per second, the motion snaps to end and
        // returns true.
        if (params.speed < REST && Math.abs(params.position - params.end) < REST) {
            settle();
            return true;
        }
        return false;
    }

    /** Brings the motion to rest at its end at once. */
    public void settle() {
        params.position = params.end;
        params.velocity = 0;
        params.speed = 0;
    }
}
