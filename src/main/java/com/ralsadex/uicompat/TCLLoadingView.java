/*
 * Runs a frame animation set as the view's background only while the view is visible, and stops it
 * when visibility changes away from VISIBLE or the view leaves the window.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TCLLoadingView extends View {
    public AnimationDrawable animationDrawable;

    public TCLLoadingView(Context context) {
        this(context, null);
    }

    public TCLLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only a background present at construction, from XML or a style, is picked up; a
        // background set later is not tracked.
        Drawable bgDrawable = getBackground();
        if (bgDrawable instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) bgDrawable;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (animationDrawable != null) {
            if (visibility == VISIBLE) {
                animationDrawable.start();
            } else {
                animationDrawable.stop();
            }
        }
    }
}
