/*
 * Draws a filled balloon shape behind a single text child: a rounded rectangle with a triangular
 * arrow centred on one side. The constructor reads text, arrow side, arrow size, corner radius,
 * colour and maximum width by index from StyleableAttributes.balloon, then inflates the text
 * layout. onSizeChanged and setPosition rebuild the path from the current size, and onDraw fills
 * that path with the paint.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralsadex.browser.R;

import unnamed.StyleableAttributes;

/**
 * 可以指定箭头所在的边，箭头位于该边的中间
 * Width: 指的是箭头的底边的宽度
 * Height: 指的是箭头尖到底边的距离
*/

public class TCLBalloon extends FrameLayout {
    // attr
    public final Paint paint;
    /**
     * Null until buildPath runs with a usable size.
     */
    public Path path;
    /**
     * 0 puts the arrow tip on the right edge, 1 on the bottom, 2 on the left and 3 on the top. Any
     * other value leaves an empty path.
     */
    public int position;
    public final int arrowWidth;
    public final int arrowHeight;
    public final int cornerRadius;

    public final TCLTextView textView;

    public TCLBalloon(Context context) {
        this(context, null);
    }

    public TCLBalloon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLBalloon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttributes.balloon);

        String text = ta.getString(6);
        position = ta.getInt(4, 0);
        // The defaults are raw pixel counts: a 24-pixel arrow base, a 16-pixel arrow height, a
        // 4-pixel corner radius and a 556-pixel maximum width.
        arrowWidth = ta.getDimensionPixelOffset(2, 24);
        arrowHeight = ta.getDimensionPixelOffset(1, 16);
        cornerRadius = ta.getDimensionPixelOffset(5, 4);
        int backgroundColor = ta.getColor(0, Color.BLACK);
        int maxWidth = ta.getDimensionPixelOffset(3, 556);
        ta.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);

        View root = LayoutInflater.from(getContext()).inflate(R.layout.element_layout_balloon, this, true);
        textView = root.findViewById(R.id.tv_text);
        // The text's limit is the maximum width minus the horizontal padding, e.g. 556 - 16 - 16 =
        // 524 pixels with 16 pixels of padding on each side.
        textView.setMaxWidth(maxWidth - getPaddingLeft() - getPaddingRight());
        setText(text);
        // ViewGroups skip onDraw by default, and clearing this flag lets the balloon shape be
        // drawn.
        setWillNotDraw(false);
    }

    /**
     * The path starts at the arrow tip and runs to one base corner. It then goes round the body
     * through four quarter arcs of cornerRadius to the other base corner and closes back to the
     * tip. The body fills the view minus arrowHeight on the arrow side.
     */
    public final void buildPath(int w, int h) {
        if (w <= 0 && h <= 0) {
            return;
        }
        Path path = new Path();
        this.path = path;

        // whole
        float hW = w / 2;
        // The halves use integer division before conversion to float, so a width of 201 gives 100.
        float hH = h / 2;
        // arrow
        float hAW = arrowWidth / 2;
        // border
        float hR = cornerRadius;
        // Each arc is drawn in a square whose side is twice the radius, so a 90-degree sweep gives
        // a quarter circle of cornerRadius.
        float R = cornerRadius * 2;
        if (position == 0) { // start
            path.moveTo(w, hH);
            path.lineTo(w - arrowHeight, hH + hAW);
            path.lineTo(w - arrowHeight, h - hR);
            path.arcTo(new RectF(w - arrowHeight - R, h - cornerRadius * 2, w - arrowHeight, h), 0, 90);
            path.lineTo(hR, h);
            path.arcTo(new RectF(0, h - R, R, h), 90, 90);
            path.lineTo(0, hR);
            path.arcTo(new RectF(0, 0, R, R), 180, 90);
            path.lineTo(w - arrowHeight - hR, 0);
            path.arcTo(new RectF(w - arrowHeight - R, 0, w - arrowHeight, R), 270, 90);
            path.lineTo(w - arrowHeight, hH - hAW);
            path.close();
        } else if (position == 1) { // top
            // Example with w 200, h 80 and a 24 by 16 arrow: tip at (100, 80), base from (88, 64)
            // to (112, 64), body from y 0 to 64.
            path.moveTo(hW, h);
            path.lineTo(hW - hAW, h - arrowHeight);
            path.lineTo(hR, h - arrowHeight);
            path.arcTo(new RectF(0, h - arrowHeight - R, R, h - arrowHeight), 90, 90);
            path.lineTo(0, hR);
            path.arcTo(new RectF(0, 0, R, R), 180, 90);
            path.lineTo(w - hR, 0);
            path.arcTo(new RectF(w - R, 0, w, R), 270, 90);
            path.lineTo(w, h - arrowHeight - hR);
            path.arcTo(new RectF(w - R, h - arrowHeight - R, w, h - arrowHeight), 0, 90);
            path.lineTo(hW + hAW, h - arrowHeight);
            path.close();
        } else if (position == 2) { // end
            path.moveTo(0, hH);
            path.lineTo(arrowHeight, hH - hAW);
            path.lineTo(arrowHeight, hR);
            path.arcTo(new RectF(arrowHeight, 0, arrowHeight + R, R), 180, 90);
            path.lineTo(w - hR, 0);
            path.arcTo(new RectF(w - R, 0, w, R), 270, 90);
            path.lineTo(w, h - hR);
            path.arcTo(new RectF(w - R, h - R, w, h), 0, 90);
            path.lineTo(hR + arrowHeight, h);
            path.arcTo(new RectF(arrowHeight, h - R, arrowHeight + R, h), 90, 90);
            path.lineTo(arrowHeight, hH + hAW);
            path.close();
        } else if (position == 3) { // bottom
            path.moveTo(hW, 0);
            path.lineTo(hW + hAW, arrowHeight);
            path.lineTo(w - hR, arrowHeight);
            path.arcTo(new RectF(w - R, arrowHeight, w, arrowHeight + R), 270, 90);
            path.lineTo(w, h - hR);
            path.arcTo(new RectF(w - R, h - R, w, h), 0, 90);
            path.lineTo(0 - hR, h);
            path.arcTo(new RectF(0, h - R, R, h), 90, 90);
            path.lineTo(0, hR + arrowHeight);
            path.arcTo(new RectF(0, arrowHeight, R, arrowHeight + R), 180, 90);
            path.lineTo(hW - hAW, arrowHeight);
            path.close();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onDraw runs before the children are drawn, so the text sits on top of the shape.
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildPath(w, h);
    }

    /**
     * The path is rebuilt from the current size, using the new position, and the view is redrawn.
     */
    public void setPosition(int position) {
        this.position = position;
        buildPath(getWidth(), getHeight());
        invalidate();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
