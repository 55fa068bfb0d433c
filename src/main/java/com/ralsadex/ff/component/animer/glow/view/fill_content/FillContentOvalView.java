/*
 * Draws with the fill view's own mPaint, the oval inscribed in mRect.
 */
package com.ralsadex.ff.component.animer.glow.view.fill_content;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Fill behind the content as an oval.
 */
public class FillContentOvalView extends FillContentView {
    public FillContentOvalView(Context context) {
        super(context);
    }

    @Override
    public void drawContentView(Canvas canvas) {
        canvas.drawOval(mRect, mPaint);
    }
}
