/*
 * Drives a diagonal shimmer sweep. It builds a 600 px white gradient with a bell-shaped alpha,
 * rotates it 45 degrees, and animates its horizontal offset from left of the target to past its
 * far edge over one second. ObjectAnimator sets the "XTranslation" property on this object by
 * looking up setXTranslation(float) by name. updateGradientMatrix moves the shader to the current
 * translateX.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;

public final class ShimmerAnimationState {
    public final ObjectAnimator animator;
    public final float offsetX;
    public final float offsetY;
    public final float travelDistance;
    // RGB white; the alpha of each gradient stop is added on top
    public final int colorBase = 16777215;
    public final int[] colors = new int[64];
    public final LinearGradient gradient;
    public float translateX;
    public final float angleDeg = 45.0f;
    public final float bandWidth;
    public final float speedPxPerSec = 8000.0f;
    public final ShimmerTarget host;
    public boolean running = false;
    public int step = 0;
    public final Matrix localMatrix = new Matrix();

    public ShimmerAnimationState(ShimmerTarget shimmerTarget, float horizontalOffset, float verticalOffset) {
        this.offsetX = horizontalOffset;
        this.offsetY = verticalOffset;
        int c = this.colorBase;
        // Gaussian alpha falloff across the band
        for (int i = 0; i < 64; i++) {
            double d = i - 32;
            // At i = 32 the alpha is 64, about a quarter opaque; at d = ±10 it is
            // (int)(exp(-100/190)·64) = 37.
            this.colors[i] = (((int) (Math.exp(((-(d * d)) / 190.0d) * 1.0d) * 64.0d)) << 24) + c;
        }
        int[] iArr = this.colors;
        // Both end stops are fully transparent, so with CLAMP tiling everything outside the band
        // is clear.
        iArr[0] = 0;
        iArr[63] = 0;
        // With null positions the 64 colors are spaced evenly across x = 0 to 600.
        this.gradient = new LinearGradient(0.0f, 0.0f, 600.0f, 0.0f, this.colors, null, Shader.TileMode.CLAMP);
        this.host = shimmerTarget;
        float fWidth = shimmerTarget.getWidth();
        float fHeight = shimmerTarget.getHeight();
        this.bandWidth = 0.22f * fWidth;
        float fRadians = (float) Math.toRadians(this.angleDeg);
        // 600 / cos 45° ≈ 848.5, so the sweep starts with the whole rotated band left of x = 0.
        this.travelDistance = (float) (600.0d / Math.cos(fRadians));
        // End value is width + height / tan 45°, e.g. 1920 + 1080 = 3000 for a 1920×1080 target,
        // so the slanted band also clears the bottom corner.
        float fTan = fWidth + (fHeight / ((float) Math.tan(fRadians)));
        float f2 = -this.travelDistance;
        this.translateX = f2;
        // Places the shader at the start position before the animator first runs.
        updateGradientMatrix();
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(this, "XTranslation", f2, fTan);
        this.animator = objectAnimatorOfFloat;
        objectAnimatorOfFloat.setDuration(1000L);
        this.animator.setInterpolator(new EasingInterpolator(0));
        this.animator.addUpdateListener(new ShaderUpdateListener(this, 1));
        this.animator.addListener(new ShimmerAnimatorListener(this, 1));
    }

    public final void updateGradientMatrix() {
        this.gradient.getLocalMatrix(this.localMatrix);
        // setRotate overwrites the matrix just read, so each call rebuilds rotate-then-translate
        // instead of accumulating.
        this.localMatrix.setRotate(this.angleDeg);
        this.localMatrix.postTranslate(this.translateX + this.offsetX, this.offsetY);
        this.gradient.setLocalMatrix(this.localMatrix);
    }
}
