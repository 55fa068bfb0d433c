/*
 * Draws a horizontal row of stepCount square drawables: indices before currentStep use the
 * completed drawable, the equal index uses the current one, and later indices use the pending one.
 * Size, spacing, drawables and current step are read once from styled attributes, and only the
 * step count can change afterwards.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StyleableAttributes;

public class TCLStepBar extends View {

    public final Drawable pendingDrawable;
    public final Drawable completedDrawable;
    public final Drawable currentDrawable;
    public final int stepSize;
    public final int stepSpacing;
    public int stepCount;
    public final int currentStep;

    public TCLStepBar(Context context) {
        this(context, null);
    }

    public TCLStepBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLStepBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute indices within the step bar styleable
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.TCL_STEP_BAR);
        // Unset attributes read as 0, so with no step count nothing is drawn.
        stepCount = a.getInt(5, 0);
        currentStep = a.getInt(4, 0);
        stepSpacing = a.getDimensionPixelSize(3, 0);
        stepSize = a.getDimensionPixelSize(1, 0);
        pendingDrawable = a.getDrawable(6);
        completedDrawable = a.getDrawable(0);
        currentDrawable = a.getDrawable(2);
        a.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int dx = 0;
        // Each slot advances x by stepSize plus stepSpacing even when its drawable is null, which
        // keeps gaps in place. With size 10 and spacing 4, slots start at x=0, 14 and 28.
        for (int i = 0; i < stepCount; i++) {
            Drawable drawable;
            if (i < currentStep) {
                drawable = completedDrawable;
            } else if (i > currentStep) {
                drawable = pendingDrawable;
            } else {
                drawable = currentDrawable;
            }
            final int stepSize = this.stepSize;
            if (drawable != null) {
                drawable.setBounds(dx, 0, dx + stepSize, stepSize);
                drawable.draw(canvas);
            }
            dx += stepSize + stepSpacing;
        }
    }

    /**
     * Ignores the incoming specs. Three steps of size 10 with spacing 4 measure 3*10+4*2 = 38 wide
     * and 10 high.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                stepSize * stepCount + stepSpacing * (stepCount - 1),
                stepSize
        );
    }

    /**
     * Width depends on the count, so a layout pass is requested, and postInvalidate redraws from
     * any thread.
     */
    public void setStepCount(int stepCount) {
        if (this.stepCount == stepCount) {
            return;
        }
        this.stepCount = stepCount;
        requestLayout();
        postInvalidate();
    }
}
