/*
 * Covers mRect exactly with mPaint, the paint the fill view holds for itself.
 */
package com.ralsadex.ff.component.animer.glow.view.fill_content;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Fill behind the content as a plain rectangle.
 */
public class FillContentRectView extends FillContentView {
    public FillContentRectView(Context context) {
        super(context);
    }

    @Override
    public void drawContentView(Canvas canvas) {
        canvas.drawRect(mRect, mPaint);
    }
}
