/*
 * A base view draws a focus outline through the subclass's drawBorder(Canvas, Paint) and can lay a
 * rotating sweep gradient over it, whose alpha fades up and down. setIsDrawBorderFlag turns
 * drawing on and resets to stage 1, which shows only the solid outline. Each startAlphaAnim call
 * moves the stage forward, restarts the rotation animator and schedules the alpha fades. The
 * rotation listener rebuilds the gradient on every second update from the fraction the alpha
 * listeners stored, then invalidates. onLayout sets mRect and canvas_radius, which the gradient
 * centre and overlay circle depend on, and endBorderAnim stops every animator and the pending
 * fade-down.
 */
package com.ralsadex.ff.component.animer.glow.view.border;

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
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralsadex.ff.component.animer.glow.view.GlowParamValue;
import com.ralsadex.ff.component.animer.glow.view.utils.LogUtil;

/**
 * Draw focus border ability Class
 */
public abstract class Border extends View {
    private static final String TAG = Border.class.getSimpleName();

    /**
     * updateRotation acts on only one of every DRAW_COUNT_INTERVAL animator updates, so the angle
     * and gradient are refreshed and redrawn on every second frame.
     */
    private static final int DRAW_COUNT_INTERVAL = 2;

    // current border color
    private int borderColor = GlowParamValue.DEFAULT_BORDER_COLOR;
    /**
     * The colour channels are cached so setSweepGradient can rebuild the same colour at different
     * alphas, and setBorderColor recomputes them with each new colour.
     */
    private int green = Color.green(borderColor);
    private int red = Color.red(borderColor);
    private int blue = Color.blue(borderColor);

    // border width
    private int borderWidth = 4;
    // Rounded radius
    protected int mRadius;

    protected RectF mRect;
    private Matrix matrix;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;

    private Paint mPaint;
    private SweepGradient sweepGradient;
    private PorterDuffXfermode porterDuffXfermode;

    /**
     * Holds half the diagonal of mRect, so a circle of this radius covers the whole rect at any
     * rotation angle.
     */
    private int canvas_radius;
    /**
     * Gives the gradient stops, which must match the five colours built in setSweepGradient.
     */
    private float[] positionArray;
    private int currentRotateDegress;

    private int drawCount;
    private boolean mIsDrawBorderFlag = false;
    private boolean mNeedMeasure = true;

    private ValueAnimator rotationAnimator;
    private ValueAnimator alphaUpAnimator, alphaDownAnimator;

    private boolean borderAnim = true;
    /**
     * Stage 1 draws only the solid outline, the first startAlphaAnim moves to stage 2, and later
     * calls move to or stay in stage 3.
     */
    private int anim_stage = ANIM_STAGE_1;
    private static final int ANIM_STAGE_1 = 1;
    private static final int ANIM_STAGE_2 = 2;
    private static final int ANIM_STAGE_3 = 3;

    /**
     * A value of -1 means no alpha animator has reported yet, so updateRotation leaves the current
     * gradient unchanged.
     */
    private float fraction = -1F;
    private boolean up = true;
    private static final int ALPHA_100 = 255;
    private static final int ALPHA_65 = 166;
    private static final int ALPHA_30 = 77;

    /**
     * Alpha levels: 255 is opaque, 166 is about 65% of 255 and 77 about 30%.
     */
    private static final int START_COLOR = ALPHA_100;
    private static final int HALF_COLOR = ALPHA_65;
    private static final int END_COLOR = ALPHA_30;

    public Border(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Border(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Border(Context context) {
        this(context, null);
    }

    /**
     * Draw the shape to be drawn
     *
     * @param canvas canvas
     * @param paint  paint
     */
    public abstract void drawBorder(Canvas canvas, Paint paint);

    /**
     * Draw focus
     *
     * @param canvas canvas
     */
    private void drawBorder(Canvas canvas) {
        // inital paint
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(borderColor);
        mPaint.setStrokeWidth(borderWidth);
        // draw the ring with solid line
        drawBorder(canvas, mPaint);

        // Stage 1 ends after the solid stroke, so sweepGradient is used only once startAlphaAnim
        // has built it.
        if (anim_stage == ANIM_STAGE_1) {
            return;
        }

        // set Gradient color
        mPaint.setShader(sweepGradient);
        // define drawing mode
        mPaint.setXfermode(porterDuffXfermode);
        // With SRC_IN, the filled circle keeps gradient pixels only where the stroke was already
        // drawn in this layer, so it recolours the outline instead of painting a disc.
        mPaint.setStyle(Paint.Style.FILL);

        // rotation
        matrix.reset();
        // rotation center
        matrix.postRotate(currentRotateDegress, mRect.centerX(), mRect.centerY());
        // The canvas is rotated about the rect centre, which is also the gradient centre, so the
        // circle stays in place while its colours spin.
        canvas.concat(matrix);
        // Half the stroke plus one pixel is added so the circle reaches the stroke's outer edge at
        // the corners, e.g. a 100x100 rect gives a diagonal of 141, radius 70, and with width 4
        // the circle radius is 70+2+1=73.
        canvas.drawCircle(mRect.centerX(), mRect.centerY(), canvas_radius + borderWidth / 2 + 1, mPaint);
        mPaint.setXfermode(null);

        canvas.save();
    }

    /**
     * End the focus border drawing animation
     */
    private void endBorderAnim() {
        // The pending fade-down is removed first so it cannot start an animator after the border
        // has been ended.
        removeCallbacks(alphaDownAnimRunnable);
        if (alphaUpAnimator != null) {
            alphaUpAnimator.end();
        }
        if (alphaDownAnimator != null) {
            alphaDownAnimator.end();
        }
        if (rotationAnimator != null) {
            rotationAnimator.end();
        }
    }

    /**
     * Initialize the rendering object
     */
    private void init() {
        // Need to draw according to the state
        setWillNotDraw(false);
        mRect = new RectF();
        matrix = new Matrix();
        // create brush
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(borderColor);
        mPaint.setStrokeWidth(borderWidth);
        // create pixel mixed mode
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        // gradient array
        positionArray = new float[]{0.0F, 0.3F, 0.5F, 0.7F, 1.0F};
        // A hardware layer gives the view its own buffer, so SRC_IN blends only with this view's
        // stroke.
        setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
    }

    /**
     * Initialize the alpha gradient animation
     */
    private void initAlphaAnimator() {
        if (alphaUpAnimator == null) {
            // The listeners read only the animated fraction 0..1; the fade-up lasts 250ms and the
            // fade-down 500ms.
            alphaUpAnimator = ValueAnimator.ofInt(0, 100);
            alphaUpAnimator.setDuration(250);
            alphaUpAnimator.setInterpolator(new LinearInterpolator());
            alphaUpAnimator.addUpdateListener(valueAnimator -> updateAlphaUp(valueAnimator));
        }
        if (alphaDownAnimator == null) {
            alphaDownAnimator = ValueAnimator.ofInt(100, 0);
            alphaDownAnimator.setDuration(500);
            alphaDownAnimator.setInterpolator(new LinearInterpolator());
            alphaDownAnimator.addUpdateListener(valueAnimator -> updateAlphaDown(valueAnimator));
        }
    }

    /**
     * Initialize rotation animation
     */
    private void initRotationAnimator() {
        currentRotateDegress = 0;

        if (rotationAnimator == null) {
            rotationAnimator = ValueAnimator.ofInt(0, 360);
            rotationAnimator.setDuration(2000);
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.addUpdateListener(valueAnimator -> updateRotation(valueAnimator));
        }
        // cancel then start restarts from 0 even when already running, and resetting drawCount and
        // fraction makes the first update redraw without a stale fade fraction.
        rotationAnimator.cancel();
        drawCount = 0;
        fraction = -1F;
        rotationAnimator.start();
    }

    /**
     * Updated alpha to 100, get alpha increase 0-100 value
     *
     * @param animation animation
     */
    private void updateAlphaUp(ValueAnimator animation) {
        fraction = animation.getAnimatedFraction();
        up = true;
    }

    /**
     * Updated alpha to 0, get alpha reduce 100-0 value
     *
     * @param animation animation
     */
    private void updateAlphaDown(ValueAnimator animation) {
        fraction = animation.getAnimatedFraction();
        up = false;
    }

    /**
     * Update the rotation Angle of the focused ring color
     *
     * @param animation animation
     */
    private void updateRotation(ValueAnimator animation) {
        // drawCount goes 0 (redraw, reset, then 1), 1 (skip, then 2), 2 (redraw, reset, then 1),
        // so every other update redraws.
        if (drawCount % DRAW_COUNT_INTERVAL == 0) {
            currentRotateDegress = (int) animation.getAnimatedValue();
            if (fraction >= 0) {
                setSweepGradient(fraction, up);
            }
            drawCount = 0;
            invalidate();
        }
        drawCount++;
    }

    /**
     * Save the drawing parameter coordinates
     *
     * @param left   left
     * @param top    top
     * @param right  right
     * @param bottom bottom
     */
    private void setParameter(int left, int top, int right, int bottom) {
        // Padding insets each side of the rect that setParameter receives.
        mRect.set(left + paddingLeft, top + paddingTop, right - paddingRight, bottom - paddingBottom);

        // Half the diagonal: radius of the rotating gradient circle
        canvas_radius = (int) Math.sqrt(mRect.width()*mRect.width() + mRect.height()*mRect.height()) / 2;
    }

    /**
     * Setting gradient mode
     *
     * @param fraction fraction
     * @param isUP     isUP
     */
    private void setSweepGradient(float fraction, boolean isUP) {
        // These locals shadow the up field and hold the two alpha values for the gradient.
        int up, down;
        if (isUP) {
            // When fading up, fraction 0.5 gives down 77+178*0.5=166 and up 166+89*0.5=210, and at
            // fraction 1 both reach 255.
            down = (int) (END_COLOR + (START_COLOR - END_COLOR) * fraction);
            up = (int) (HALF_COLOR + (START_COLOR - HALF_COLOR) * fraction);
        } else {
            // When fading down, fraction 0 gives 255 for both, a uniform opaque ring, and fraction
            // 1 gives 77 and 166.
            down = (int) (START_COLOR - (START_COLOR - END_COLOR) * fraction);
            up = (int) (START_COLOR - (START_COLOR - HALF_COLOR) * fraction);
        }
        int s = Color.argb(START_COLOR, red, green, blue);
        int c = Color.argb(down, red, green, blue);
        int e = Color.argb(up, red, green, blue);

        // The colours are symmetric: full alpha at 0 and 360 degrees, the up alpha at 0.3 and 0.7,
        // and the faintest down alpha at 0.5.
        int[] colors =
                {s, e, c, e, s};
        sweepGradient = new SweepGradient(mRect.centerX(), mRect.centerY(), colors, positionArray);
    }

    /**
     * Start border drawing animation
     */
    private void startBorderAnim() {
        // Returning to stage 1 shows only the solid outline until startAlphaAnim is called again.
        anim_stage = ANIM_STAGE_1;
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ending the animators here stops their listeners from invalidating a detached view.
        endBorderAnim();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIsDrawBorderFlag) {
            drawBorder(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        String message = "onLayout, left: " + left + ", top: " + top + ", right: " + right + ", bottom: " + bottom;
        LogUtil.i(TAG, message);
        // This compares the absolute right and bottom coordinates, not the width and height,
        // against the stroke width before recomputing the rect.
        if (right < borderWidth || bottom < borderWidth) {
            return;
        }
        // The local bounds are inset by half the stroke so the stroke stays inside the view, e.g.
        // width 100 and border 4 give x from 2 to 98 before padding.
        setParameter(borderWidth / 2, borderWidth / 2, right - left - borderWidth / 2, bottom - top - borderWidth / 2);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mNeedMeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only an EXACTLY size is kept; View.onMeasure then yields 0 for AT_MOST and the suggested
        // minimum for UNSPECIFIED.
        if (wMode == MeasureSpec.AT_MOST ||
                wMode == MeasureSpec.UNSPECIFIED) {
            wSize = 0;
        }
        if (hMode == MeasureSpec.AT_MOST ||
                hMode == MeasureSpec.UNSPECIFIED) {
            hSize = 0;
        }

        LogUtil.i(TAG, "onMeasure--wSize: " + wSize + ", height: " + hSize);
        super.onMeasure(MeasureSpec.makeMeasureSpec(wSize, wMode), MeasureSpec.makeMeasureSpec(hSize, hMode));
    }

    /**
     * Nothing is invalidated here; the new colour shows at the next draw, and in the gradient once
     * it is rebuilt.
     */
    public void setBorderColor(int color) {
        borderColor = color;
        green = Color.green(borderColor);
        red = Color.red(borderColor);
        blue = Color.blue(borderColor);
    }

    public void setBorderPadding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    public void setBorderRadius(int mRadius) {
        this.mRadius = mRadius;
    }

    /**
     * The paint picks up the new width at the next draw, but mRect and canvas_radius change only
     * at the next layout.
     */
    public void setBorderWidth(int width) {
        borderWidth = width;
    }

    public void setIsDrawBorderFlag(boolean isDrawBorderFlag) {
        LogUtil.i(TAG, "isDrawBorderFlag :" + isDrawBorderFlag);
        // A repeated enable is ignored so a running animation is not reset to stage 1, but a
        // disable always goes through.
        if (isDrawBorderFlag && mIsDrawBorderFlag) {
            LogUtil.i(TAG, "has drawed");
            return;
        }
        mIsDrawBorderFlag = isDrawBorderFlag;
        invalidate();
        if (mIsDrawBorderFlag) {
            startBorderAnim();
        } else {
            endBorderAnim();
        }
    }

    public void setNeedBorderAnimation(boolean needBorderAnimation) {
        // Calls with an unchanged value return early, so start or end runs only on a real change.
        if (needBorderAnimation == borderAnim) {
            return;
        }
        borderAnim = needBorderAnimation;
        if (borderAnim) {
            startBorderAnim();
        } else {
            endBorderAnim();
        }
    }

    public void setNeedMeasure(boolean needMeasure) {
        mNeedMeasure = needMeasure;
    }

    /**
     * When animation is off, nothing is started or advanced.
     */
    public void startAlphaAnim(boolean isGlowAnim) {
        if (!borderAnim) {
            return;
        }
        // Rotation restarts on every call, even when isGlowAnim is false and no fade is started.
        initRotationAnimator();
        initAlphaAnimator();
        if (anim_stage == ANIM_STAGE_1) {
            anim_stage = ANIM_STAGE_2;
        } else if (anim_stage == ANIM_STAGE_2) {
            anim_stage = ANIM_STAGE_3;
        }
        // In stage 2 the gradient starts fully opaque and fades down after 750ms; in stage 3, only
        // when isGlowAnim is set, it fades up for 250ms and then fades down.
        if (anim_stage == ANIM_STAGE_2) {
            setSweepGradient(0F, false);
            // 0.5s + 250ms
            postDelayed(alphaDownAnimRunnable, 750);
        } else if (anim_stage == ANIM_STAGE_3 && isGlowAnim) {
            setSweepGradient(0F, true);
            alphaUpAnimator.start();
            // 0.5s + 250ms
            postDelayed(alphaDownAnimRunnable, 750);
        }
    }

    public void stopShowAnim() {
        // Forcing stage 1 before invalidating means the redraw shows only the solid outline.
        anim_stage = ANIM_STAGE_1;
        endBorderAnim();
        invalidate();
    }

    public void setIsDrawBorderFlag(boolean isDrawBorderFlag, int layerType) {
        Log.i(TAG, "updateLayerType: " + layerType + "   getLayerType: " + getLayerType());

        // A layerType of -1 keeps the current layer type, and the type is changed only when it
        // differs.
        if (getLayerType() != layerType && (layerType != -1)) {
            setLayerType(layerType, mPaint);
        }
        setIsDrawBorderFlag(isDrawBorderFlag);
    }

    /**
     * Posted with a delay by startAlphaAnim and removed in endBorderAnim; it starts the 500ms
     * fade-down.
     */
    private Runnable alphaDownAnimRunnable = new Runnable() {
        @Override
        public void run() {
            if (alphaDownAnimator != null) {
                alphaDownAnimator.start();
            }
        }
    };
}
