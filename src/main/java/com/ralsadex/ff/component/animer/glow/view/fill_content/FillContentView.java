/*
 * Base for views that paint one filled shape in a single colour. The constructors set up an
 * anti-aliased fill Paint and start the colour at white. onLayout keeps mRect equal to the view's
 * own bounds, and onDraw loads mColor into the paint before handing the canvas to the subclass's
 * drawContentView.
 */
package com.ralsadex.ff.component.animer.glow.view.fill_content;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralsadex.ff.component.animer.glow.view.utils.LogUtil;

public abstract class FillContentView extends View {
    private static final String TAG = FillContentView.class.getSimpleName();

    int mColor;
    Paint mPaint;
    RectF mRect;
    int mRadius;

    public FillContentView(Context context) {
        this(context, null);
    }

    public FillContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Clears the will-not-draw flag so onDraw is called even when the view has no background.
        setWillNotDraw(false);
        mRect = new RectF();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mColor = Color.WHITE;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A colour of 0 (fully transparent) skips drawing entirely, so drawContentView is never
        // called for it.
        if (mColor != 0) {
            mPaint.setColor(mColor);
            drawContentView(canvas);
        }
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The bounds are local and start at 0,0. For example, a view laid out from 100 to 300
        // horizontally gets a rect 200 wide.
        mRect.set(0,0,right - left,bottom - top);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        // Under AT_MOST, passing size 0 makes the default View measurement 0, so wrap_content
        // collapses the view and only EXACTLY keeps the parent's size. Under UNSPECIFIED the
        // default ignores the size and uses the suggested minimum.
        if (widthModel == MeasureSpec.AT_MOST || widthModel == MeasureSpec.UNSPECIFIED) {
            width = 0;
        }
        if (heightModel == MeasureSpec.AT_MOST || heightModel == MeasureSpec.UNSPECIFIED) {
            height = 0;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, widthModel),
                MeasureSpec.makeMeasureSpec(height, heightModel));
    }

    public void setBorderCircleRadius(int radius) {
        // Stores the radius without requesting a redraw, so it only shows at the next draw.
        mRadius = radius;
    }

    public void setColor(int color) {
        LogUtil.i(TAG, "setColor: " + color);
        // An equal colour returns early and skips the invalidate, but the log line is still
        // written.
        if (mColor == color) {
            return;
        }
        mColor = color;
        invalidate();
    }

    public abstract void drawContentView(Canvas canvas);
}
