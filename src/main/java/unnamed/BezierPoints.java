/*
 * Holds one curve vertex with its incoming and outgoing control points; the no-argument
 * constructor makes three new PointF at the origin, the other stores the given objects.
 */
package unnamed;

import android.graphics.PointF;

public final class BezierPoints {
    public final PointF vertex;
    public final PointF controlIn;
    public final PointF controlOut;

    public BezierPoints() {
        this.vertex = new PointF();
        this.controlIn = new PointF();
        this.controlOut = new PointF();
    }

    public BezierPoints(PointF vertex, PointF controlIn, PointF controlOut) {
        this.vertex = vertex;
        this.controlIn = controlIn;
        this.controlOut = controlOut;
    }
}
