/*
 * Holds a path shape: its start point, whether it closes, and its own copy of the curve list, so
 * later changes to the caller's list don't reach it.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public final ArrayList curves;
    public PointF initialPoint;
    public boolean closed;

    public ShapeData(PointF pointF, boolean closed, List list) {
        this.initialPoint = pointF;
        this.closed = closed;
        this.curves = new ArrayList(list);
    }

    @Override
    public final String toString() {
        return "ShapeData{numCurves=" + this.curves.size() + "closed=" + this.closed + "}";
    }

    public ShapeData() {
        this.curves = new ArrayList();
    }
}
