/*
 * A focus frame view whose setters store width, radius and flags and then invalidate. onDraw
 * strokes a rounded rectangle inset by half the stroke width. The stroke's alpha follows
 * animationProgress, which setIsDrawBorderFlag resets and a lazily built ValueAnimator drives from
 * 0 to 1. Nothing is drawn until borderPaint and borderRect are set from outside, because the
 * constructor leaves them null.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The focus frame a FocusContainer lays over its child: a rounded stroke in borderColor, drawn
 * while drawBorderFlag is set; with animation enabled it fades in when the frame appears.
 */
public final class BorderView extends View {
    public int borderColor;
    public int gradientStartColor;
    public int gradientMidColor;
    public int gradientEndColor;
    public int borderGreen;
    public int borderRed;
    public int borderBlue;
    public boolean drawBorderFlag;
    public boolean animationEnabled;
    public int animationOffset;
    public int animationStep;
    public boolean animationForward;
    public float animationProgress;
    public boolean needInvalidate;
    public int colorMode;
    public int gradientMode;
    public Runnable borderTask;
    public RectF borderRect;
    public Matrix gradientMatrix;
    public Paint borderPaint;
    public int borderWidth;
    public PorterDuffXfermode xfermode;
    public float[] gradientPositions;
    public ValueAnimator animator;
    public int borderRadius;

    public BorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBorderRadius(int radius) {
        borderRadius = radius;
        invalidate();
    }

    public void setBorderWidth(int width) {
        // The width is stored even before a paint exists; the stroke width itself is applied only
        // to a paint that is already there.
        borderWidth = width;
        if (borderPaint != null) {
            borderPaint.setStrokeWidth(width);
        }
        invalidate();
    }

    public void setNeedBorderAnimation(boolean need) {
        animationEnabled = need;
    }

    public void setIsDrawBorderFlag(boolean draw) {
        drawBorderFlag = draw;
        // Hiding the frame stops a running fade, so its update listener stops changing the
        // progress.
        if (!draw && animator != null) {
            animator.cancel();
        }
        // Showing the frame with animation enabled starts it invisible at 0 until startAnimation
        // runs; in every other case it is drawn fully opaque.
        animationProgress = draw && animationEnabled ? 0f : 1f;
        invalidate();
    }

    /** Fades the frame in over 250 ms (a frame already drawn stays as it is without animation). */
    public void startAnimation() {
        // Does nothing unless both the animation and the frame are on, so the fade never starts
        // for a hidden frame.
        if (!animationEnabled || !drawBorderFlag) {
            return;
        }
        // The animator is built once and restarted on later calls, so it keeps a single update
        // listener.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(250L);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                animationProgress = (float) a.getAnimatedValue();
                invalidate();
            });
        }
        animator.start();
        // borderTask, if it is set, runs right after the fade starts.
        if (borderTask != null) {
            borderTask.run();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawBorderFlag || borderPaint == null || borderRect == null) {
            return;
        }
        // Half of the stroke lies outside its path, so insetting by half keeps the whole stroke
        // inside the view; e.g. a width of 4 insets by 2 on every side.
        float inset = borderWidth / 2f;
        borderRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        borderPaint.setColor(borderColor);
        // The progress is clamped to 0..1 and scaled to 0..255, and a negative value counts as 1;
        // e.g. 0.5 gives Math.round(127.5), that is 128.
        borderPaint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, animationProgress < 0 ? 1f : animationProgress))));
        canvas.drawRoundRect(borderRect, borderRadius, borderRadius, borderPaint);
    }
}
