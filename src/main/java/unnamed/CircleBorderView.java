/*
 * Custom view that strokes a rounded-rectangle border and, while its animation state is not 1,
 * overlays a circle filled with a sweep or linear gradient, rotated about the border's centre and
 * composited with a Porter-Duff mode. Layout derives the inset border rectangle and the half
 * diagonal that size that circle, and the sweep gradient is rebuilt from a progress value using
 * alphas of a glow colour. The flag setters reset the animation state and invalidate; turning
 * drawing or animation off, and detaching from the window, cancel the pending task and end the
 * fade and rotation animators.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public abstract class CircleBorderView extends View
{
    public RectF borderRect;
    public Paint paint;
    public int borderRadius;
    public SweepGradient sweepGradient;
    public PorterDuffXfermode xfermode;
    public int halfDiagonal;
    public Matrix rotationMatrix;
    public int rotationDegrees;
    public ValueAnimator rotateAnimator;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public int animationRepeat;
    public float[] gradientPositions;
    public int animationState;
    public boolean needBorderAnimation;
    public float fadeProgress;
    public boolean fadingIn;
    public int borderStyle;
    public int animationDelay;
    public DispatchRunnable animationTask;
    public int borderColor;
    public int gradientEndColor;
    public int gradientMidColor;
    public int gradientStartColor;
    public int borderWidth;
    public int glowGreen;
    public int glowRed;
    public int glowBlue;
    public boolean drawBorder;
    public boolean needMeasure;

    public CircleBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /* Rebuilds the sweep gradient with alpha values scaled by the given progress. */
    public final void updateSweepGradient(float progress, boolean increasing) {
        // Increasing and decreasing are mirror images. Increasing with progress 0 gives side alpha
        // 166 and centre 77, and with progress 1 both are 255. Decreasing starts at 255 and falls
        // to 166 and 77. For progress in 0..1 every alpha stays within 77..255.
        float scaled = 89.0f * progress;
        int sideAlpha;
        int centerAlpha;
        if (increasing) {
            sideAlpha = (int) (scaled + 166.0f);
            centerAlpha = (int) (progress * 178.0f + 77.0f);
        } else {
            centerAlpha = (int) (255.0f - progress * 178.0f);
            sideAlpha = (int) (255.0f - scaled);
        }
        int edgeColor = Color.argb(255, this.glowRed, this.glowGreen, this.glowBlue);
        int centerColor = Color.argb(centerAlpha, this.glowRed, this.glowGreen, this.glowBlue);
        int sideColor = Color.argb(sideAlpha, this.glowRed, this.glowGreen, this.glowBlue);
        // The colours are opaque at both ends, with the centre colour between two side stops. The
        // five colours are paired with gradientPositions, which must hold five entries or be null.
        int[] colors = {edgeColor, sideColor, centerColor, sideColor, edgeColor};
        float centerX = this.borderRect.centerX();
        float centerY = this.borderRect.centerY();
        float[] positions = this.gradientPositions;
        this.sweepGradient = new SweepGradient(centerX, centerY, colors, positions);
    }

    /**
     * Removes the queued animationTask from the view's message queue, then ends each animator that
     * is not null. ValueAnimator.end() moves an animator straight to its end value and notifies
     * its listeners.
     */
    public final void stopAnimations() {
        removeCallbacks(this.animationTask);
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

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimations();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn unless drawBorder is set.
        if (this.drawBorder) {
            // Resetting clears the shader and transfer mode that the previous frame's overlay left
            // on the shared paint.
            this.paint.reset();
            this.paint.setAntiAlias(true);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setColor(this.borderColor);
            this.paint.setStrokeWidth((float) this.borderWidth);
            Paint borderPaint = this.paint;
            CircleBorderView view = (AnimatedBorderView) this;
            RectF rectF = view.borderRect;
            float radius = (float) view.borderRadius;
            canvas.drawRoundRect(rectF, radius, radius, borderPaint);
            // The gradient overlay is drawn for any animation state except 1.
            if (this.animationState != 1) {
                if (this.borderStyle == 0) {
                    this.paint.setShader(this.sweepGradient);
                } else {
                    // This builds a diagonal gradient from top-left to bottom-right. The start
                    // colour fills the first two stops, the end colour fills the last two, and the
                    // mid colour sits between them.
                    int[] colors = new int[5];
                    colors[1] = colors[0] = this.gradientStartColor;
                    colors[2] = this.gradientMidColor;
                    colors[4] = colors[3] = this.gradientEndColor;
                    LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), colors, this.gradientPositions, Shader.TileMode.CLAMP);
                    this.paint.setShader(linearGradient);
                }
                this.paint.setXfermode(this.xfermode);
                this.paint.setStyle(Paint.Style.FILL);
                // The matrix is reset before rotating, so rotationDegrees is an absolute angle for
                // each frame rather than added to the last frame's rotation.
                this.rotationMatrix.reset();
                this.rotationMatrix.postRotate((float) this.rotationDegrees, this.borderRect.centerX(), this.borderRect.centerY());
                canvas.concat(this.rotationMatrix);
                // The radius is half the stroke plus the half diagonal plus 1, so the circle
                // covers the whole rectangle and stroke at any rotation. A stroke of 4 and a half
                // diagonal of 55 give 2 + 55 + 1 = 58.
                canvas.drawCircle(this.borderRect.centerX(), this.borderRect.centerY(), (float) (this.borderWidth / 2 + this.halfDiagonal + 1), this.paint);
                this.paint.setXfermode(null);
                canvas.save();
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = this.borderWidth;
        // Geometry is updated only when right and bottom are at least the stroke width. Otherwise
        // the previous rectangle and half diagonal stay.
        if (right >= width && bottom >= width) {
            int inset = width / 2;
            float f = (float) inset;
            // Insetting by half the stroke keeps the stroke inside the view. For stroke 4 at left
            // 0, top 0, right 100, bottom 60, the rectangle is (2, 2, 98, 58), which is 96 by 56.
            // The diagonal sqrt(12352) truncates to 111 before integer halving, giving 55.
            this.borderRect.set(f, f, (float) ((right - left) - inset), (float) ((bottom - top) - inset));
            // half of the rectangle's diagonal, used as the radius of the filled circle
            this.halfDiagonal = (int) Math.sqrt(this.borderRect.height() * this.borderRect.height() + this.borderRect.width() * this.borderRect.width()) / 2;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without needMeasure, the standard measurement is used unchanged.
        if (!this.needMeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 0 is UNSPECIFIED. Zeroing their sizes means
        // only an EXACTLY dimension keeps the parent's size. In the default measurement, AT_MOST
        // then measures to 0 and UNSPECIFIED to the suggested minimum.
        if (heightMode == Integer.MIN_VALUE || heightMode == 0) {
            heightSize = 0;
        }
        if (widthMode == Integer.MIN_VALUE || widthMode == 0) {
            widthSize = 0;
        }
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(widthSize, widthMode), View.MeasureSpec.makeMeasureSpec(heightSize, heightMode));
    }

    /**
     * The value is only stored and is read by the next draw; no invalidate is requested here.
     */
    public void setBorderRadius(int radius) {
        this.borderRadius = radius;
    }

    public void setBorderStyle(int style) {
        this.borderStyle = style;
    }

    /**
     * The width is used by onLayout for the inset and by onDraw for the stroke, so a change
     * applies after the next layout and draw.
     */
    public void setBorderWidth(int width) {
        this.borderWidth = width;
    }

    public void setIsDrawBorderFlag(boolean draw) {
        // Turning drawing on when it is already on does nothing. Turning it off, even when it is
        // already off, still invalidates and stops animations.
        if (draw && this.drawBorder) {
            return;
        }
        this.drawBorder = draw;
        invalidate();
        if (this.drawBorder) {
            // Turning drawing on resets the animation state to 1, which suppresses the gradient
            // overlay until the state changes.
            this.animationState = 1;
            invalidate();
            return;
        }
        stopAnimations();
    }

    public void setNeedBorderAnimation(boolean need) {
        // This acts only when the value changes. Enabling resets the state to 1 and redraws;
        // disabling stops the animations.
        if (need != this.needBorderAnimation) {
            this.needBorderAnimation = need;
            if (need) {
                this.animationState = 1;
                invalidate();
                return;
            }
            stopAnimations();
        }
    }

    public void setNeedMeasure(boolean need) {
        this.needMeasure = need;
    }
}
