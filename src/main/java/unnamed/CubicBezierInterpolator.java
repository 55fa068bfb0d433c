package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public final class CubicBezierInterpolator implements Interpolator {
    public int searchIndex = 0;
    public final PointF control1;
    public final PointF control2;

    public CubicBezierInterpolator(float f, float f2, float f3) {
        PointF pointF = new PointF();
        this.control1 = pointF;
        PointF pointF2 = new PointF();
        this.control2 = pointF2;
        pointF.x = f;
        pointF.y = f2;
        pointF2.x = f3;
        pointF2.y = 1.0f;
    }

    public static double cubicBezier(double d, double d2, double d3) {
        double d4 = 1.0d - d;
        return (d4 * 0.0d * d4 * d4) + (d4 * 3.0d * d * d2 * d4) + (d4 * 3.0d * d * d * d3) + (d * 1.0d * d * d);
    }

    // Steps t until the x curve reaches the input, then evaluates the y curve at that t.
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        double cubicBezier;
        int i = this.searchIndex;
        // The last index is a valid start only while the curve before it stays below the input;
        // an input that went down restarts the search.
        if (i > 0 && cubicBezier(((i - 1) * 1.0f) / 4096.0f, this.control1.x, this.control2.x) >= f) {
            i = 0;
        }
        float f2 = f;
        while (true) {
            if (i < 4096) {
                f2 = (i * 1.0f) / 4096.0f;
                if (cubicBezier(f2, this.control1.x, this.control2.x) >= f) {
                    this.searchIndex = i;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        cubicBezier = cubicBezier(f2, this.control1.y, this.control2.y);
        if (cubicBezier > 0.999d) {
            this.searchIndex = 0;
        }
        return (float) cubicBezier;
    }
}
