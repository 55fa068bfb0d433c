/*
 * Fills the merged paths of its sibling path contents with an animated linear or radial gradient.
 * Color, opacity, start and end animations are added to the owning layer, and each value change
 * invalidates the drawable so draw runs again. draw rebuilds the path under the parent matrix,
 * reuses or builds a shader keyed by the rounded progress of the gradient animations, and paints
 * with the parent alpha scaled by opacity. Value callbacks can override opacity, add a color
 * filter or replace the color stops.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class GradientFillContent implements ShapeDrawer, ValueChangeListener, KeyPathTarget {
    public final BaseLayer animationOwner;
    public ValueAnimation colorFilterAnimation;
    public final int cacheSteps;
    public final TypedKeyframeInterpolator endPoint;
    public final int gradientType;
    public final TypedKeyframeInterpolator gradientColor;
    public final boolean hidden;
    public final String name;
    public final IntegerKeyframeAnimation opacity;
    public final TypedKeyframeInterpolator startPoint;
    /**
     * Shaders keyed by gradientHash, one map per gradient type, kept across frames so a repeated
     * progress state reuses its shader.
     */
    public final LongArrayMap linearCache = new LongArrayMap();
    public final LongArrayMap radialCache = new LongArrayMap();
    public final Path path = new Path();
    public final XfermodePaint paint = new XfermodePaint(1, 0);
    public final RectF bounds = new RectF();
    public final ArrayList contents = new ArrayList();
    public final LottieDrawable drawable;
    /**
     * Set through addValueCallback; when present its colors replace those of the keyframes.
     */
    public ValueAnimation colorStopsAnimation = null;

    public GradientFillContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, GradientFillModel gradientFill) {
        this.animationOwner = baseLayer;
        this.name = gradientFill.name;
        this.hidden = gradientFill.hidden;
        this.drawable = lottieDrawable;
        this.gradientType = gradientFill.gradientType;
        this.path.setFillType(gradientFill.fillType);
        // Progress buckets for the shader cache, one per 32 units of duration, truncated: 3200
        // gives 100, and anything under 32 gives 0, making every key 17.
        this.cacheSteps = (int) (lottieDrawable.composition.getDuration() / 32.0f);
        KeyframeAnimation colorAnimation = gradientFill.gradientColor.createAnimation();
        this.gradientColor = (TypedKeyframeInterpolator) colorAnimation;
        // Each of the four animations gets this object as a listener, so its value changes reach
        // onValueChanged, and is added to the owning layer.
        colorAnimation.addListener(this);
        baseLayer.addAnimation(colorAnimation);
        KeyframeAnimation opacityAnimation = gradientFill.opacity.createAnimation();
        this.opacity = (IntegerKeyframeAnimation) opacityAnimation;
        opacityAnimation.addListener(this);
        baseLayer.addAnimation(opacityAnimation);
        KeyframeAnimation startAnimation = gradientFill.startPoint.createAnimation();
        this.startPoint = (TypedKeyframeInterpolator) startAnimation;
        startAnimation.addListener(this);
        baseLayer.addAnimation(startAnimation);
        KeyframeAnimation endAnimation = gradientFill.endPoint.createAnimation();
        this.endPoint = (TypedKeyframeInterpolator) endAnimation;
        endAnimation.addListener(this);
        baseLayer.addAnimation(endAnimation);
    }

    // Cache key for the current start, end and color progress.
    public final int gradientHash() {
        // Example with cacheSteps 100: start 0.5, end 0 and color 0.25 round to 50, 0 and 25; the
        // zero factor is skipped so it cannot zero the key, giving 17 * 31 * 50 = 26350, then
        // 26350 * 31 * 25 = 20421250.
        int round = Math.round(this.startPoint.progress * this.cacheSteps);
        int round2 = Math.round(this.endPoint.progress * this.cacheSteps);
        int round3 = Math.round(this.gradientColor.progress * this.cacheSteps);
        int i = 17;
        if (round != 0) {
            i = 17 * 31 * round;
        }
        if (round2 != 0) {
            i *= 31 * round2;
        }
        return round3 != 0 ? i * 31 * round3 : i;
    }

    public final int[] resolveColors(int[] iArr) {
        // Without an override the keyframe colors return unchanged. With equal lengths the
        // override is copied in place into the given array, here the GradientColor's own colors
        // array; otherwise a new array of the override's length is returned.
        ValueAnimation valueAnimation = this.colorStopsAnimation;
        if (valueAnimation != null) {
            Integer[] numArr = (Integer[]) valueAnimation.getValue();
            if (iArr.length == numArr.length) {
                for (int i = 0; i < iArr.length; i++) {
                    iArr[i] = numArr[i].intValue();
                }
            } else {
                iArr = new int[numArr.length];
                for (int i2 = 0; i2 < numArr.length; i2++) {
                    iArr[i2] = numArr[i2].intValue();
                }
            }
        }
        return iArr;
    }

    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        // Only PathContent entries of the second list are kept; they supply the geometry merged in
        // draw and drawBounds.
        for (int i = 0; i < list2.size(); i++) {
            Content content = (Content) list2.get(i);
            if (content instanceof PathContent) {
                this.contents.add((PathContent) content);
            }
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Shader shader;
        if (this.hidden) {
            return;
        }
        this.path.reset();
        for (int i = 0; i < this.contents.size(); i++) {
            // Paths are transformed into the parent's space as they merge, and the shader receives
            // the same matrix below.
            this.path.addPath(((PathContent) this.contents.get(i)).getPath(), parentMatrix);
        }
        this.path.computeBounds(this.bounds, false);
        // Type 1 selects a linear gradient, any other value a radial one, each with its own cache
        // since equal keys stand for different shaders.
        if (this.gradientType == 1) {
            long gradientHash = gradientHash();
            shader = (LinearGradient) this.linearCache.get(gradientHash);
            if (shader == null) {
                PointF pointF = (PointF) this.startPoint.getValue();
                PointF pointF2 = (PointF) this.endPoint.getValue();
                GradientColor gradientColor = (GradientColor) this.gradientColor.getValue();
                shader = new LinearGradient(pointF.x, pointF.y, pointF2.x, pointF2.y, resolveColors(gradientColor.colors), gradientColor.positions, Shader.TileMode.CLAMP);
                this.linearCache.put(gradientHash, shader);
            }
        } else {
            long gradientHash2 = gradientHash();
            shader = (RadialGradient) this.radialCache.get(gradientHash2);
            if (shader == null) {
                PointF pointF3 = (PointF) this.startPoint.getValue();
                PointF pointF4 = (PointF) this.endPoint.getValue();
                GradientColor gradientColor2 = (GradientColor) this.gradientColor.getValue();
                int[] resolveColors = resolveColors(gradientColor2.colors);
                float[] positions = gradientColor2.positions;
                float f = pointF3.x;
                float f2 = pointF3.y;
                // Radius is the start-to-end distance, so (0, 0) to (3, 4) gives 5; coincident
                // points get 0.001 because RadialGradient rejects a radius that is not positive.
                float hypot = (float) Math.hypot(pointF4.x - f, pointF4.y - f2);
                if (hypot <= 0.0f) {
                    hypot = 0.001f;
                }
                Shader radialGradient = new RadialGradient(f, f2, hypot, resolveColors, positions, Shader.TileMode.CLAMP);
                this.radialCache.put(gradientHash2, radialGradient);
                shader = radialGradient;
            }
        }
        shader.setLocalMatrix(parentMatrix);
        this.paint.setShader(shader);
        ValueAnimation valueAnimation = this.colorFilterAnimation;
        if (valueAnimation != null) {
            this.paint.setColorFilter((ColorFilter) valueAnimation.getValue());
        }
        XfermodePaint xfermodePaint = this.paint;
        // Opacity acts as a percentage of the parent alpha: parent 255 with opacity 50 gives
        // 127.5, truncated to 127, then clamped to 0..255.
        int alpha = (int) (parentAlpha / 255.0f * ((Integer) this.opacity.getValue()).intValue() / 100.0f * 255.0f);
        xfermodePaint.setAlpha(Math.max(0, Math.min(255, alpha)));
        canvas.drawPath(this.path, this.paint);
        ButtonStyler.endSection();
    }

    @Override
    public final void drawBounds(RectF bounds, Matrix parentMatrix, boolean handleClear) {
        this.path.reset();
        for (int i = 0; i < this.contents.size(); i++) {
            this.path.addPath(((PathContent) this.contents.get(i)).getPath(), parentMatrix);
        }
        this.path.computeBounds(bounds, false);
        // The widened result is written into the caller's rect, not the bounds field.
        bounds.set(bounds.left - 1.0f, bounds.top - 1.0f, bounds.right + 1.0f, bounds.bottom + 1.0f);
    }

    @Override
    public final void addValueCallback(Invoker callback, Object obj) {
        // property key 4 selects the opacity animation
        if (obj == Integer.valueOf(4)) {
            this.opacity.setValueCallback(callback);
            return;
        }
        // Any previous filter animation is removed from the layer first; a null callback only
        // clears it.
        if (obj == AnimationConstants.TMP_FILTER) {
            ValueAnimation valueAnimation = this.colorFilterAnimation;
            if (valueAnimation != null) {
                this.animationOwner.removeAnimation(valueAnimation);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            ValueAnimation valueAnimation2 = new ValueAnimation(callback, null);
            this.colorFilterAnimation = valueAnimation2;
            valueAnimation2.addListener(this);
            this.animationOwner.addAnimation(this.colorFilterAnimation);
            return;
        }
        if (obj == AnimationConstants.EMPTY_ARRAY) {
            ValueAnimation valueAnimation3 = this.colorStopsAnimation;
            if (valueAnimation3 != null) {
                this.animationOwner.removeAnimation(valueAnimation3);
            }
            if (callback == null) {
                this.colorStopsAnimation = null;
                return;
            }
            // Both caches are dropped because their shaders were built with the old colors.
            this.linearCache.clear();
            this.radialCache.clear();
            ValueAnimation valueAnimation4 = new ValueAnimation(callback, null);
            this.colorStopsAnimation = valueAnimation4;
            valueAnimation4.addListener(this);
            this.animationOwner.addAnimation(this.colorStopsAnimation);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
