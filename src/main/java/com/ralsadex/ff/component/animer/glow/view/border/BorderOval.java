/*
 * The paint comes from the caller, so colour, style and stroke are set there; the oval is
 * inscribed in mRect.
 */
package com.ralsadex.ff.component.animer.glow.view.border;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Focus border drawn as an oval inside the border bounds.
 */
public class BorderOval extends Border {
    public BorderOval(Context context) {
        super(context);
    }

    @Override
    public void drawBorder(Canvas canvas, Paint paint) {
        canvas.drawOval(mRect, paint);
    }
}
