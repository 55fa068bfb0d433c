/*
 * Gives a FrameLayout a rounded outline and an elevation in its constructor, both converted from
 * dp to pixels with the display density, so the system draws a shadow around it.
 */
package com.ralsadex.uicompat.util;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * Frame around an input field that casts a soft rounded shadow, so the field stands off the
 * TV background.
 */
public class ShadowContainer extends FrameLayout {
    private static final float CORNER_DP = 8f;
    private static final float ELEVATION_DP = 6f;

    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float density = getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's current size on each call, so the outline follows resizes; at
                // density 2 the corner radius is 16 px.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), CORNER_DP * density);
            }
        });
        setElevation(ELEVATION_DP * density);
    }
}
