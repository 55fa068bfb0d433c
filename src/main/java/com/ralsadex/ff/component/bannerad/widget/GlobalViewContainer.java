/*
 * A FrameLayout that adds itself to the window manager as a top-level window the moment it is
 * built. It uses the caller's window params with the pixel format forced to RGBA_8888.
 * removeFromWindow detaches it at once.
 */
package com.ralsadex.ff.component.bannerad.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class GlobalViewContainer extends FrameLayout {

    public GlobalViewContainer(Context context, WindowManager.LayoutParams layoutParams) {
        super(context);
        addToWindow(layoutParams);
    }

    private void addToWindow(WindowManager.LayoutParams layoutParams) {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // This writes to the caller's params object in place.
        layoutParams.format = PixelFormat.RGBA_8888;
        windowManager.addView(this, layoutParams);
    }

    public void removeFromWindow() {
        try {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            // The removal is synchronous. Any exception, such as one for a view that is not
            // attached, is printed and swallowed.
            windowManager.removeViewImmediate(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
