/*
 * Interpolates keyframe values whose kind is fixed by type: 0 blends gradient colors and stop
 * positions, 1 moves a PointF and 2 moves a PointValue. Each result is written into the single
 * valueCache object made in the constructor, so a returned value is overwritten by the next call.
 * For points, a non-null result from the inherited valueCallback replaces the linear blend. A
 * keyframe missing either endpoint fails with a message and yields null.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class TypedKeyframeInterpolator extends KeyframeBase {

    public final Object valueCache;
    public final int type;

    public TypedKeyframeInterpolator(List list, int type) {
        super(list);
        this.type = type;
        switch (type) {
            case 1:
                valueCache = new PointF();
                break;
            case 2:
                valueCache = new PointValue();
                break;
            default:
                // The gradient cache takes its size from the first keyframe's start colors, or 0
                // when that value is null, so the list must not be empty.
                GradientColor k = (GradientColor) ((Keyframe) list.get(0)).startValue;
                int length = k == null ? 0 : k.colors.length;
                valueCache = new GradientColor(new float[length], new int[length]);
                break;
        }
    }

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        int type = this.type;
        switch (type) {
            case 0:
                GradientColor gradient = (GradientColor) valueCache;
                GradientColor gradientColor = (GradientColor) keyframe.startValue;
                GradientColor gradientColor2 = (GradientColor) keyframe.endValue;
                gradient.getClass();
                int[] startColors = gradientColor.colors;
                int length = startColors.length;
                int[] endColors = gradientColor2.colors;
                // Gradients blend stop by stop only when both ends have the same number of colors;
                // otherwise an error is reported and null returned.
                if (length == endColors.length) {
                    for (int i = 0; i < startColors.length; i++) {
                        gradient.positions[i] = MathUtils.lerp(gradientColor.positions[i], gradientColor2.positions[i], progress);
                        gradient.colors[i] = GraphicsUtils.blendColor(startColors[i], progress, endColors[i]);
                    }
                    return gradient;
                }
                String p = ErrorLogger4.appendAndBuild(endColors.length, ")", new StringBuilder("Cannot interpolate between gradients. Lengths vary (")
                        .append(startColors.length).append(" vs "));
                ErrorReporter.reportError(p);
                return null;
            case 1:
                // Passing progress as both factors moves x and y by the same fraction.
                return interpolatePoint(keyframe, progress, progress);
        }
        PointValue point = (PointValue) valueCache;
        Object startValue = keyframe.startValue;
        if (startValue != null) {
            Object endValue = keyframe.endValue;
            if (endValue != null) {
                PointValue startPoint = (PointValue) startValue;
                PointValue endPoint = (PointValue) endValue;
                Invoker valueCallback = this.valueCallback;
                if (valueCallback != null) {
                    keyframe.endFrame.getClass();
                    computeProgress();
                    // The callback receives both endpoints; a null return falls through to the
                    // linear blend.
                    PointValue callbackValue = (PointValue) valueCallback.invoke(startPoint, endPoint);
                    if (callbackValue != null) {
                        return callbackValue;
                    }
                }
                // For example, start (0, 10), end (4, 20) and progress 0.25 give (1, 12.5).
                float x = MathUtils.lerp(startPoint.x, endPoint.x, progress);
                float y = MathUtils.lerp(startPoint.y, endPoint.y, progress);
                point.x = x;
                point.y = y;
                return point;
            }
        }
        BundleHelper.failWithMessage("Missing values for keyframe.");
        return null;
    }

    @Override
    public Object getValueInRange(Keyframe keyframe, float progress, float startFrame, float endFrame) {
        switch (type) {
            case 1:
                // Point keyframes use startFrame as the x fraction and endFrame as the y fraction
                // instead of one shared progress.
                return interpolatePoint(keyframe, startFrame, endFrame);
            default:
                return super.getValueInRange(keyframe, progress, startFrame, endFrame);
        }
    }

    /**
     * Computes start + (end - start) * factor on each axis, with a separate factor for x and for
     * y.
     */
    public PointF interpolatePoint(Keyframe keyframe, float xFactor, float yFactor) {
        PointF pointF = (PointF) valueCache;
        Object startValue = keyframe.startValue;
        if (startValue != null) {
            Object endValue = keyframe.endValue;
            if (endValue != null) {
                PointF startPoint = (PointF) startValue;
                PointF endPoint = (PointF) endValue;
                Invoker valueCallback = this.valueCallback;
                if (valueCallback != null) {
                    keyframe.endFrame.getClass();
                    computeProgress();
                    PointF callbackValue = (PointF) valueCallback.invoke(startPoint, endPoint);
                    if (callbackValue != null) {
                        return callbackValue;
                    }
                }
                float startX = startPoint.x;
                // With start (2, 0), end (6, 8), xFactor 0.5 and yFactor 0.25, the result is (4,
                // 2).
                float a = (endPoint.x - startX) * xFactor + startX;
                float startY = startPoint.y;
                pointF.set(a, (endPoint.y - startY) * yFactor + startY);
                return pointF;
            }
        }
        BundleHelper.failWithMessage("Missing values for keyframe.");
        return null;
    }

}
