/*
 * Immutable parameters read by SpringSolver on each step.
 */
package unnamed;

/**
 * The motion a ViewAnimer follows: type 1 is a damped spring of the given tension (stiffness)
 * and friction (damping), as the focus presets give them.
 */
public final class SpringCurve {
    /**
     * Only this type's fields are read by SpringSolver's step, which does not check type.
     */
    public static final int TYPE_SPRING = 1;
    public final int type;
    public final double tension;
    public final double friction;

    public SpringCurve(int type, double tension, double friction) {
        this.type = type;
        this.tension = tension;
        this.friction = friction;
    }
}
