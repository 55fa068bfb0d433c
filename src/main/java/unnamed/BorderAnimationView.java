/*
 * Abstract Android view that strokes a border drawn by a subclass. When animationStep is not 1, it
 * also lays a rotating sweep gradient over that border, masked with SRC_IN. onLayout computes the
 * inset bounds and a covering radius, and updateGradient builds the gradient from the cached color
 * channels with alpha driven by a progress value. onDraw then draws the plain border and, if
 * needed, the rotated gradient circle. Turning the border or its animation on resets animationStep
 * to 1; turning either off, or detaching from the window, ends every animator and removes the
 * pending redraw.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.Log;
import android.view.View;

import com.ralsadex.ff.component.animer.glow.view.GlowParamValue;

public abstract class BorderAnimationView extends View {
    public int animationState = 0;
    public ValueAnimator rotateAnimator;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public int rotationAngle;
    public final RectF bounds = new RectF();
    public final Matrix matrix = new Matrix();
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint paint = new Paint(1);
    public int borderWidth = 4;
    public int borderColor = GlowParamValue.DEFAULT_BORDER_COLOR;
    /**
     * The three channels are cached from the default color; setBorderColor keeps them in step, and
     * updateGradient reads them to tint every gradient stop.
     */
    public int greenChannel = Color.green(borderColor);
    public int redChannel = Color.red(borderColor);
    public int blueChannel = Color.blue(borderColor);
    public int borderRadius = 0;
    public boolean isDrawBorder = false;
    public final TaskRunnable2 redrawTask = new TaskRunnable2(this, 5);
    public SweepGradient gradient = null;
    public final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public int insetLeft = 0;
    public int insetTop = 0;
    public int insetRight = 0;
    public int insetBottom = 0;
    public int circleRadius = 0;
    public boolean needMeasure = true;
    public int animationStep = 1;
    public boolean needBorderAnimation = true;
    /**
     * One stop per color in updateGradient: full alpha at 0 and 1, the middle alpha at 0.3 and
     * 0.7, and the center alpha at 0.5.
     */
    public final float[] gradientStops = {0.0f, 0.3f, 0.5f, 0.7f, 1.0f};
    public float animationProgress = -1.0f;
    public boolean animating = true;

    public BorderAnimationView(Context context) {
        super(context, null, 0);
        setWillNotDraw(false);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.borderColor);
        this.paint.setStrokeWidth(this.borderWidth);
        // Layer type 2 is LAYER_TYPE_HARDWARE; an offscreen layer makes SRC_IN keep the gradient
        // only where the border has already drawn pixels.
        setLayerType(2, this.paint);
    }

    public final void cancelAnimators() {
        // end() rather than cancel() jumps each animator to its final value and fires its end
        // listeners.
        removeCallbacks(this.redrawTask);
        ValueAnimator valueAnimator = this.fadeInAnimator;
        if (valueAnimator != null) {
            valueAnimator.end();
        }
        ValueAnimator valueAnimator2 = this.fadeOutAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.end();
        }
        ValueAnimator valueAnimator3 = this.rotateAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.end();
        }
    }

    public final void setLayerTypeAndBorder(int i, boolean z) {
        Log.i("", CommonUtils2.builderWithInt(i, "updateLayerType: ", "   getLayerType: ").append(getLayerType()).toString());
        // A type of -1 keeps the current layer and only updates the border flag.
        if (getLayerType() != i && i != -1) {
            setLayerType(i, this.paint);
        }
        setIsDrawBorderFlag(z);
    }

    public final void updateGradient(float f, boolean z) {
        int i;
        int i2;
        if (z) {
            // Progress f runs from 0 to 1. Fading in with f 0.5 gives i2 = (int) 210.5 = 210 and i
            // = 166; both reach 255 at f 1. Fading out mirrors this, ending at 166 and 77, so the
            // center stop always dips furthest.
            i2 = (int) ((f * 89) + 166);
            i = (int) ((f * 178) + 77);
        } else {
            int i3 = (int) (255 - (178 * f));
            i = i3;
            i2 = (int) (255 - (f * 89));
        }
        int argb = Color.argb(255, this.redChannel, this.greenChannel, this.blueChannel);
        int argb2 = Color.argb(i, this.redChannel, this.greenChannel, this.blueChannel);
        int argb3 = Color.argb(i2, this.redChannel, this.greenChannel, this.blueChannel);
        int[] iArr = {argb, argb3, argb2, argb3, argb};
        // The gradient is centered on bounds, so it needs onLayout to have run first; before that,
        // the center is 0,0.
        this.gradient = new SweepGradient(this.bounds.centerX(), this.bounds.centerY(), iArr, this.gradientStops);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimators();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.isDrawBorder) {
            Paint paint = this.paint;
            // reset clears the shader and xfermode left by the previous frame's overlay pass
            // before the plain border is drawn.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(this.borderColor);
            paint.setStrokeWidth(this.borderWidth);
            drawBorder(canvas, paint);
            // Step 1 draws only the plain border, with no gradient overlay.
            if (this.animationStep != 1) {
                paint.setShader(this.gradient);
                paint.setXfermode(this.xfermode);
                paint.setStyle(Paint.Style.FILL);
                Matrix matrix = this.matrix;
                matrix.reset();
                // Rotating the canvas about the bounds center, rather than rebuilding the shader,
                // moves the gradient's bright arc by rotationAngle degrees.
                matrix.postRotate(this.rotationAngle, this.bounds.centerX(), this.bounds.centerY());
                canvas.concat(matrix);
                // Adding half the stroke width plus one to circleRadius makes the filled circle
                // reach past the outer edge of the stroke.
                canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), (this.borderWidth / 2) + this.circleRadius + 1, paint);
                paint.setXfermode(null);
                canvas.save();
            }
        }
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        int borderWidth = this.borderWidth;
        // This compares the right and bottom coordinates, not width and height, with the border
        // width; if either is smaller, the previous bounds and radius are kept.
        if (i3 >= borderWidth && i4 >= borderWidth) {
            // The half-width inset keeps a centered stroke inside the view. Example: layout
            // 0,0,200,100 with width 4 and no insets gives bounds 2,2,198,98, and a diagonal of
            // sqrt(196² + 96²) ≈ 218.2. The int cast truncates it to 218 before the integer
            // division, so circleRadius is 109.
            this.bounds.set((borderWidth / 2) + this.insetLeft, (borderWidth / 2) + this.insetTop,
                    ((i3 - i) - (borderWidth / 2)) - this.insetRight, ((i4 - i2) - (borderWidth / 2)) - this.insetBottom);
            // Half of the bounds diagonal, so the rotating gradient circle covers the whole border
            this.circleRadius = (int) Math.sqrt((this.bounds.width() * this.bounds.width()) + (this.bounds.height() * this.bounds.height())) / 2;
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        if (!this.needMeasure) {
            super.onMeasure(i, i2);
            return;
        }
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        int mode = View.MeasureSpec.getMode(i);
        int mode2 = View.MeasureSpec.getMode(i2);
        // MIN_VALUE is AT_MOST and 0 is UNSPECIFIED. With size 0, View's default measuring gives 0
        // for AT_MOST and the suggested minimum for UNSPECIFIED, so only EXACTLY keeps its size.
        if (mode == Integer.MIN_VALUE || mode == 0) {
            size = 0;
        }
        if (mode2 == Integer.MIN_VALUE || mode2 == 0) {
            size2 = 0;
        }
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(size, mode), View.MeasureSpec.makeMeasureSpec(size2, mode2));
    }

    public void setBorderColor(int i) {
        // The existing gradient keeps its old tint until updateGradient runs again.
        this.borderColor = i;
        this.greenChannel = Color.green(i);
        this.redChannel = Color.red(this.borderColor);
        this.blueChannel = Color.blue(this.borderColor);
    }

    public void setBorderRadius(int i) {
        this.borderRadius = i;
    }

    public void setBorderWidth(int i) {
        // onDraw applies the new width on the next frame, but bounds and circleRadius keep the old
        // width until the next layout pass.
        this.borderWidth = i;
    }

    public void setIsDrawBorderFlag(boolean z) {
        // Enabling an already enabled border does nothing, while disabling always invalidates and
        // ends the animators.
        if (z && this.isDrawBorder) {
            return;
        }
        this.isDrawBorder = z;
        invalidate();
        // Enabling restarts from step 1, the plain border, so a stale overlay is never drawn.
        if (this.isDrawBorder) {
            this.animationStep = 1;
            invalidate();
        } else {
            cancelAnimators();
        }
    }

    public void setNeedBorderAnimation(boolean z) {
        // Setting the same value does nothing; otherwise enabling resets to step 1 and disabling
        // ends the animators.
        if (z == this.needBorderAnimation) {
            return;
        }
        this.needBorderAnimation = z;
        if (z) {
            this.animationStep = 1;
            invalidate();
        } else {
            cancelAnimators();
        }
    }

    public void setNeedMeasure(boolean z) {
        this.needMeasure = z;
    }

    /**
     * Called on each draw with an antialiased stroke paint already set to borderColor and
     * borderWidth; the gradient overlay is then composited over whatever this draws.
     */
    public abstract void drawBorder(Canvas canvas, Paint paint);
}
