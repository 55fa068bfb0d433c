/*
 * An ImageView that clips its drawing to a rectangle with separately rounded corners. The radii
 * are read from the RoundCornerImageView styleable attributes, onLayout caches the view size, and
 * onDraw builds the outline from both before the image is drawn. Because of this, no clipping
 * happens until layout has run.
 */
package com.ralsadex.browser.portal.home.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralsadex.browser.portal.home.R;

public class RadiusImageView extends AppCompatImageView {

    /**
     * This is the pixel fallback for any missing radius attribute, and it also serves as the
     * marker that a corner was left unset.
     */
    public int defaultRadius = 4;
    public int radius;
    public int leftTopRadius;
    public int rightTopRadius;
    public int rightBottomRadius;
    public int leftBottomRadius;

    public Path clipPath;
    public float mWidth;
    public float mHeight;

    public RadiusImageView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        radius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_radius, defaultRadius);
        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_left_top_radius, defaultRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_right_top_radius, defaultRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_right_bottom_radius, defaultRadius);
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_left_bottom_radius, defaultRadius);

        clipPath = new Path();

        // A corner still equal to the fallback takes the shared radius. For example, radius=10
        // with only left-top set to 6 gives corners of 6, 10, 10 and 10. A corner set explicitly
        // to exactly 4px is treated as unset as well.
        if (defaultRadius == leftTopRadius) {
            leftTopRadius = radius;
        }
        if (defaultRadius == rightTopRadius) {
            rightTopRadius = radius;
        }
        if (defaultRadius == rightBottomRadius) {
            rightBottomRadius = radius;
        }
        if (defaultRadius == leftBottomRadius) {
            leftBottomRadius = radius;
        }
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // This is the smallest size the outline fits in. With all corners at 10, the view needs a
        // width of at least 20 and a height above 20. Smaller views, including the zero size
        // before the first layout, are drawn unclipped.
        int widthPx = Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius);
        int heightPx = Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius);

        if (mWidth >= widthPx && mHeight > heightPx) {
            clipPath.reset();
            // The outline runs clockwise from the end of the top-left curve. Each corner is a
            // quadratic curve that uses the corner point as its control.
            clipPath.moveTo(leftTopRadius, 0);
            clipPath.lineTo(mWidth - rightTopRadius, 0);
            clipPath.quadTo(mWidth, 0, mWidth, rightTopRadius);
            clipPath.lineTo(mWidth, mHeight - rightBottomRadius);
            clipPath.quadTo(mWidth, mHeight, mWidth - rightBottomRadius, mHeight);
            clipPath.lineTo(leftBottomRadius, mHeight);
            clipPath.quadTo(0, mHeight, 0, mHeight - leftBottomRadius);
            clipPath.lineTo(0, leftTopRadius);
            clipPath.quadTo(0, 0, leftTopRadius, 0);

            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = getWidth();
        mHeight = getHeight();
    }
}
