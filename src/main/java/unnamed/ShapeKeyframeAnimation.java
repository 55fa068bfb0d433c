/*
 * Interpolates between a keyframe's start and end shapes at a given progress and turns the result
 * into an Android Path. One ShapeData and one Path belong to each instance and are reused on every
 * call. The returned Path is therefore overwritten by the next computeValue call, and concurrent
 * calls share the same buffers. The method first sizes the scratch shape to the shorter curve
 * list. It then blends the start point and each curve's three points, and finally rebuilds the
 * path from those blended points.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeKeyframeAnimation extends ValueAnimation2 {
    public final ShapeData tempShape = new ShapeData();
    public final Path path = new Path();

    public ShapeKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object computeValue(Keyframe keyframe, float progress) {
        ShapeData shape1 = (ShapeData) keyframe.startValue;
        ShapeData shape2 = (ShapeData) keyframe.endValue;

        if (this.tempShape.initialPoint == null) {
            this.tempShape.initialPoint = new PointF();
        }

        ShapeData shapeData = this.tempShape;
        // The result is closed when either shape is closed, even if the other is open.
        boolean isClosed = shape1.closed || shape2.closed;
        shapeData.closed = isClosed;

        int minCount;

        // A mismatch only logs a warning; the longer shape's extra curves are dropped, so shapes
        // with 5 and 3 curves blend just 3.
        if (shape1.curves.size() != shape2.curves.size()) {
            ErrorLogger5.warning("Curves must have the same number of control points. Shape 1: " +
                    shape1.curves.size() +
                    "\tShape 2: " +
                    shape2.curves.size());
        }

        minCount = Math.min(shape1.curves.size(), shape2.curves.size());

        // Existing BezierPoints objects are reused; entries are added or trimmed from the end
        // until exactly minCount remain.
        if (this.tempShape.curves.size() < minCount) {
            while (this.tempShape.curves.size() < minCount) {
                this.tempShape.curves.add(new BezierPoints());
            }
        } else if (this.tempShape.curves.size() > minCount) {
            while (this.tempShape.curves.size() > minCount) {
                ArrayList<BezierPoints> list = this.tempShape.curves;
                int index = this.tempShape.curves.size() - 1;
                list.remove(index);
            }
        }

        // Both shapes must have a start point; a null one throws NullPointerException here.
        PointF point1 = shape1.initialPoint;
        PointF point2 = shape2.initialPoint;

        float startX = MathUtils.lerp(point1.x, point2.x, progress);
        float startY = MathUtils.lerp(point1.y, point2.y, progress);

        if (this.tempShape.initialPoint == null) {
            this.tempShape.initialPoint = new PointF();
        }

        this.tempShape.initialPoint.set(startX, startY);

        int pointCount = minCount;
        int i = pointCount - 1;

        // Runs from the last index down; each index is blended on its own, so the order does not
        // change the result.
        while (i >= 0) {
            BezierPoints oldCurve = (BezierPoints) shape1.curves.get(i);
            BezierPoints newCurve = (BezierPoints) shape2.curves.get(i);

            PointF oldPoint = oldCurve.vertex;
            PointF oldCP1 = oldCurve.controlIn;
            PointF oldCP2 = oldCurve.controlOut;

            PointF newPoint = newCurve.vertex;
            PointF newCP1 = newCurve.controlIn;
            PointF newCP2 = newCurve.controlOut;

            BezierPoints tempCurve = (BezierPoints) this.tempShape.curves.get(i);

            float d1 = MathUtils.lerp(oldPoint.x, newPoint.x, progress);
            float d2 = MathUtils.lerp(oldPoint.y, newPoint.y, progress);
            tempCurve.vertex.set(d1, d2);

            BezierPoints tempCurveInNew = (BezierPoints) this.tempShape.curves.get(i);
            float d3 = MathUtils.lerp(oldCP1.x, newCP1.x, progress);
            float d4 = MathUtils.lerp(oldCP1.y, newCP1.y, progress);
            tempCurveInNew.controlIn.set(d3, d4);

            BezierPoints tempCurveOutOld = (BezierPoints) this.tempShape.curves.get(i);
            float d5 = MathUtils.lerp(oldCP2.x, newCP2.x, progress);
            float d6 = MathUtils.lerp(oldCP2.y, newCP2.y, progress);
            tempCurveOutOld.controlOut.set(d5, d6);

            i--;
        }

        // The path must be reset because the same Path object is rebuilt on every call.
        this.path.reset();

        PointF initialPoint = this.tempShape.initialPoint;
        ArrayList<BezierPoints> curves = this.tempShape.curves;

        this.path.moveTo(initialPoint.x, initialPoint.y);
        // MathUtils.tempPoint is static and shared, and it holds the previous segment's end point
        // while the path is built.
        MathUtils.tempPoint.set(initialPoint.x, initialPoint.y);

        int index = 0;

        while (index < curves.size()) {
            BezierPoints curve = (BezierPoints) curves.get(index);

            PointF vertex = curve.vertex;
            PointF cp1 = curve.controlIn;
            PointF cp2 = curve.controlOut;

            // A segment whose control points sit on its ends is drawn as a straight line
            if (!vertex.equals(MathUtils.tempPoint) || !cp1.equals(cp2)) {
                // cubicTo takes two control points and then the end point, so vertex and controlIn
                // act as controls here and controlOut is where the segment ends.
                this.path.cubicTo(
                        vertex.x,
                        vertex.y,
                        cp1.x,
                        cp1.y,
                        cp2.x,
                        cp2.y);
            } else {
                // Example: with the previous end at (0,0), vertex at (0,0), and controlIn and
                // controlOut both at (10,0), the segment becomes lineTo(10,0).
                this.path.lineTo(cp2.x, cp2.y);
            }

            PointF pointF8 = MathUtils.tempPoint;
            pointF8.set(cp2.x, cp2.y);

            index++;
        }

        // Closing adds a segment back to the start point.
        if (this.tempShape.closed) {
            this.path.close();
        }

        // Callers get the shared instance Path, which the next call overwrites.
        return this.path;
    }
}
