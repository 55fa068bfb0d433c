/*
 * mRadius is used for both corner radii, giving circular corners; with radius 0 it matches the
 * rectangle fill.
 */
package com.ralsadex.ff.component.animer.glow.view.fill_content;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Fill behind the content as a rectangle with corners of the border radius.
 */
public class FillContentRoundRectView extends FillContentView {
    public FillContentRoundRectView(Context context) {
        super(context);
    }

    @Override
    public void drawContentView(Canvas canvas) {
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
    }
}
