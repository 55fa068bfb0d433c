/*
 * mRadius serves as both the x and y corner radius, giving circular corners; a radius of 0 draws
 * square corners.
 */
package com.ralsadex.ff.component.animer.glow.view.border;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Focus border drawn as a rectangle with corners of the border radius.
 */
public class BorderRoundRect extends Border {
    public BorderRoundRect(Context context) {
        super(context);
    }

    @Override
    public void drawBorder(Canvas canvas, Paint paint) {
        canvas.drawRoundRect(mRect, mRadius, mRadius, paint);
    }
}
