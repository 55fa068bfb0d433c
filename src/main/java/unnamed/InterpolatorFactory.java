/*
 * Builds easing interpolators from two control points and parses animation keyframes from a JSON
 * reader. parseKeyframe picks one of three paths: a plain value for non-animated input,
 * parseStaticKeyframe for animated input, and parseMultiDimensionKeyframe when expressions are
 * also present. Both keyframe parsers read fields by index through selectName. They then turn the
 * control points into an interpolator via createInterpolator, which clamps and hashes the points
 * and reuses a weakly held interpolator from a shared cache guarded by the class lock. Hold
 * keyframes keep the linear default and copy the start value into the end value.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import java.lang.ref.WeakReference;

/**
 * Creates an interpolator.
 *
 * <p>There will be caching and interpolators will be reused if the points are the same.
 */
public abstract class InterpolatorFactory {
    /**
     * Shared default for keyframes without a usable pair of control points; the fallback inside
     * createInterpolator builds a fresh linear instance instead of reusing this one.
     */
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Maps a control-point hash to a WeakReference, is created on first use, and is read and
     * written only while holding the InterpolatorFactory class lock; an entry's interpolator can
     * be collected once nothing else holds it.
     */
    public static SparseObjectArray interpolatorCache;

    /**
     * Clamps the caller's own PointF objects in place, x into -1..1 and y into -100..100, so a
     * point passed in as (1.5, 200) is left as (1, 100) after the call.
     */
    public static Interpolator createInterpolator(PointF controlPoint1, PointF controlPoint2) {
        controlPoint1.x = RangeUtils.clamp(controlPoint1.x, -1f, 1f);
        controlPoint1.y = RangeUtils.clamp(controlPoint1.y, -100f, 100f);
        controlPoint2.x = RangeUtils.clamp(controlPoint2.x, -1f, 1f);
        controlPoint2.y = RangeUtils.clamp(controlPoint2.y, -100f, 100f);

        // Cache the interpolator by the hash of its control points.
        int hashCode = controlPoint1.x != 0f ? (int) (527f * controlPoint1.x) : 17;
        // Each nonzero component multiplies the running hash by 31 and by itself, truncating to
        // int; zero components are skipped. For (0.5, 0) and (0.5, 1): 527 × 0.5 = 263.5 → 263, y1
        // is skipped, 263 × 31 × 0.5 = 4076.5 → 4076, then 4076 × 31 × 1 = 126356.
        if (controlPoint1.y != 0f) {
            hashCode = (int) (hashCode * 31 * controlPoint1.y);
        }
        if (controlPoint2.x != 0f) {
            hashCode = (int) (hashCode * 31 * controlPoint2.x);
        }
        if (controlPoint2.y != 0f) {
            hashCode = (int) (hashCode * 31 * controlPoint2.y);
        }

        Interpolator interpolator;
        // Lookup runs in its own locked block and the insert below in another, so two callers with
        // the same hash can each build an interpolator; the later put replaces the earlier entry.
        synchronized (InterpolatorFactory.class) {
            if (interpolatorCache == null) {
                interpolatorCache = new SparseObjectArray();
            }
            WeakReference<Interpolator> interpolatorRef = (WeakReference<Interpolator>) interpolatorCache.get(hashCode);
            interpolator = null;
            // An entry whose referent has been collected falls through to a rebuild, and the new
            // reference overwrites it below.
            if (interpolatorRef != null) {
                interpolator = interpolatorRef.get();
            }
            if (interpolatorRef != null && interpolator != null) {
                // We've seen this interpolator before and it's still in memory. Use it.
                return interpolator;
            }
        }

        try {
            interpolator = new PathInterpolator(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
        } catch (IllegalArgumentException e) {
            // Only this exact message triggers the retry. After the clamp above, Math.min(x1, 1)
            // leaves x1 unchanged, so the retry differs only when x2 is negative, which it raises
            // to 0; an exception thrown by the retry is not caught here.
            if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
                interpolator = new PathInterpolator(Math.min(controlPoint1.x, 1f), controlPoint1.y, Math.max(controlPoint2.x, 0), controlPoint2.y);
            } else {
                // Fall back to linear.
                interpolator = new LinearInterpolator();
            }
        }
        // The new interpolator is returned whether or not the insert succeeds, so a failed put
        // only costs a rebuild on the next call with the same hash.
        try {
            WeakReference<Interpolator> interpolatorRef = new WeakReference<>(interpolator);
            synchronized (InterpolatorFactory.class) {
                interpolatorCache.put(hashCode, interpolatorRef);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // A failed cache insert is ignored rather than crashing.
        }
        return interpolator;
    }

    /**
     * Without animation the whole value is parsed once at the given scale and wrapped in a
     * keyframe built from that value alone, with no frame or interpolator read from the reader.
     */
    public static AnimationKeyframe parseKeyframe(JsonReader2 reader, CompositionModel composition, float scale, AeadCipher valueParser, boolean animated,
                                         boolean hasExpressions) {
        if (animated && hasExpressions) {
            return parseMultiDimensionKeyframe(composition, reader, scale, valueParser);
        } else if (animated) {
            return parseStaticKeyframe(composition, reader, scale, valueParser);
        } else {
            return new AnimationKeyframe(valueParser.parse(reader, scale));
        }
    }

    /**
     * Field names looked up by selectName; a match's position 0 to 7 selects the switch case in
     * both keyframe parsers, so their order must stay in step with those cases.
     */
    public static final BackendFactoryResolver NAMES = BackendFactoryResolver.of("", "", "", "", "", "", "", "");

    /**
     * Reads one keyframe object field by field; unknown fields are skipped, and absent ones stay
     * null, 0 or false. Ease control points are read at scale 1 while the spatial tangents use the
     * given scale.
     */
    private static AnimationKeyframe parseStaticKeyframe(
            CompositionModel composition, JsonReader2 reader, float scale, AeadCipher valueParser) {
        Object startValue = null;
        Object endValue = null;
        PointF cp1 = null;
        PointF cp2 = null;
        PointF spatialInTangent = null;
        PointF spatialOutTangent = null;
        float startFrame = 0;
        boolean hold = false;
        Interpolator interpolator = LINEAR_INTERPOLATOR;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    cp1 = JsonValueParser.parsePoint(reader, 1f);
                    break;
                case 4:
                    cp2 = JsonValueParser.parsePoint(reader, 1f);
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    spatialInTangent = JsonValueParser.parsePoint(reader, scale);
                    break;
                case 7:
                    spatialOutTangent = JsonValueParser.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (hold) {
            // A hold keyframe ends on its start value.
            endValue = startValue;
        } else if (cp1 != null && cp2 != null) {
            // A path interpolator replaces the linear default only when both control points were
            // present; with either one missing the keyframe stays linear.
            interpolator = createInterpolator(cp1, cp2);
        }

        AnimationKeyframe keyframe = new AnimationKeyframe(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.spatialInTangent = spatialInTangent;
        keyframe.spatialOutTangent = spatialOutTangent;
        return keyframe;
    }

    /**
     * Names inside a per-dimension control-point object: position 0 fills the x coordinates and
     * position 1 the y coordinates of the x-dimension and y-dimension points.
     */
    public static final BackendFactoryResolver KEYFRAME_NAMES = BackendFactoryResolver.of("", "");

    /**
     * Works like parseStaticKeyframe, but each ease control point may instead be an object split
     * by dimension, and the single-point form is read at the given scale rather than at 1.
     */
    private static AnimationKeyframe parseMultiDimensionKeyframe(
            CompositionModel composition, JsonReader2 reader, float scale, AeadCipher valueParser) {
        PointF cp1 = null;
        PointF cp2 = null;
        PointF xCp1 = null;
        PointF yCp1 = null;
        PointF xCp2 = null;
        PointF yCp2 = null;
        Object startValue = null;
        Object endValue = null;
        PointF spatialInTangent = null;
        PointF spatialOutTangent = null;
        float startFrame = 0;
        boolean hold = false;
        Interpolator interpolator = LINEAR_INTERPOLATOR;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // Token 3 is an object holding separate control points per dimension.
                    if (reader.peek() == 3) {
                        reader.beginObject();
                        float xCp1x = 0f;
                        float xCp1y = 0f;
                        float yCp1x = 0f;
                        float yCp1y = 0f;
                        while (reader.hasNext()) {
                            switch (reader.selectName(KEYFRAME_NAMES)) {
                                case 0:
                                    // Token 7 is a single number shared by both dimensions.
                                    if (reader.peek() == 7) {
                                        xCp1x = (float) reader.nextDouble();
                                        yCp1x = xCp1x;
                                    } else {
                                        // Array form: the first number is the x-dimension value
                                        // and an optional second one the y-dimension value, so
                                        // [0.2, 0.8] gives xCp1x 0.2 and yCp1x 0.8, while [0.2]
                                        // gives both 0.2.
                                        reader.beginArray();
                                        xCp1x = (float) reader.nextDouble();
                                        if (reader.peek() == 7) {
                                            yCp1x = (float) reader.nextDouble();
                                        } else {
                                            yCp1x = xCp1x;
                                        }
                                        reader.endArray();
                                    }
                                    break;
                                case 1:
                                    if (reader.peek() == 7) {
                                        xCp1y = (float) reader.nextDouble();
                                        yCp1y = xCp1y;
                                    } else {
                                        reader.beginArray();
                                        xCp1y = (float) reader.nextDouble();
                                        if (reader.peek() == 7) {
                                            yCp1y = (float) reader.nextDouble();
                                        } else {
                                            yCp1y = xCp1y;
                                        }
                                        reader.endArray();
                                    }
                                    break;
                                default:
                                    reader.skipValue();
                            }
                        }
                        // A name that never appears leaves its coordinates at 0, so an object
                        // holding only the first name yields points whose y is 0.
                        xCp1 = new PointF(xCp1x, xCp1y);
                        yCp1 = new PointF(yCp1x, yCp1y);
                        reader.endObject();
                    } else {
                        cp1 = JsonValueParser.parsePoint(reader, scale);
                    }
                    break;
                case 4:
                    // Same layout as the first control point, filling the second points of the x
                    // and y dimensions.
                    if (reader.peek() == 3) {
                        reader.beginObject();
                        float xCp2x = 0f;
                        float xCp2y = 0f;
                        float yCp2x = 0f;
                        float yCp2y = 0f;
                        while (reader.hasNext()) {
                            switch (reader.selectName(KEYFRAME_NAMES)) {
                                case 0:
                                    if (reader.peek() == 7) {
                                        xCp2x = (float) reader.nextDouble();
                                        yCp2x = xCp2x;
                                    } else {
                                        reader.beginArray();
                                        xCp2x = (float) reader.nextDouble();
                                        if (reader.peek() == 7) {
                                            yCp2x = (float) reader.nextDouble();
                                        } else {
                                            yCp2x = xCp2x;
                                        }
                                        reader.endArray();
                                    }
                                    break;
                                case 1:
                                    if (reader.peek() == 7) {
                                        xCp2y = (float) reader.nextDouble();
                                        yCp2y = xCp2y;
                                    } else {
                                        reader.beginArray();
                                        xCp2y = (float) reader.nextDouble();
                                        if (reader.peek() == 7) {
                                            yCp2y = (float) reader.nextDouble();
                                        } else {
                                            yCp2y = xCp2y;
                                        }
                                        reader.endArray();
                                    }
                                    break;
                                default:
                                    reader.skipValue();
                            }
                        }
                        xCp2 = new PointF(xCp2x, xCp2y);
                        yCp2 = new PointF(yCp2x, yCp2y);
                        reader.endObject();
                    } else {
                        cp2 = JsonValueParser.parsePoint(reader, scale);
                    }
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    spatialInTangent = JsonValueParser.parsePoint(reader, scale);
                    break;
                case 7:
                    spatialOutTangent = JsonValueParser.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        Interpolator xInterpolator = null;
        Interpolator yInterpolator = null;
        // Precedence is hold, then a shared pair, then a full per-dimension set; if any of the
        // four per-dimension points is missing, the linear default is kept.
        if (hold) {
            // A hold keyframe ends on its start value.
            endValue = startValue;
        } else if (cp1 != null && cp2 != null) {
            interpolator = createInterpolator(cp1, cp2);
        } else if (xCp1 != null && yCp1 != null && xCp2 != null && yCp2 != null) {
            xInterpolator = createInterpolator(xCp1, xCp2);
            yInterpolator = createInterpolator(yCp1, yCp2);
            // Clearing the shared interpolator leaves the x and y interpolators as the only ones
            // set for the choice below.
            interpolator = null;
        }

        AnimationKeyframe keyframe;
        // Both are non-null only when the per-dimension branch ran, which selects the constructor
        // taking separate x and y interpolators.
        if (xInterpolator != null && yInterpolator != null) {
            keyframe = new AnimationKeyframe(composition, startValue, endValue, xInterpolator, yInterpolator, startFrame);
        } else {
            keyframe = new AnimationKeyframe(composition, startValue, endValue, interpolator, startFrame, null);
        }

        keyframe.spatialInTangent = spatialInTangent;
        keyframe.spatialOutTangent = spatialOutTangent;
        return keyframe;
    }
}
