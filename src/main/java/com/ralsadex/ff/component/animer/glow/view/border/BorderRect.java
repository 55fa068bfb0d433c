/*
 * Draws mRect exactly with the caller's paint, so colour and stroke are set by whoever draws the
 * border.
 */
package com.ralsadex.ff.component.animer.glow.view.border;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Focus border drawn as a plain rectangle.
 */
public class BorderRect extends Border {
    public BorderRect(Context context) {
        super(context);
    }

    @Override
    public void drawBorder(Canvas canvas, Paint paint) {
        canvas.drawRect(mRect, paint);
    }
}
