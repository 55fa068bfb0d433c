/*
 * A GLSurfaceView that creates a ShaderRenderer when it is constructed and sets up a transparent
 * OpenGL ES 2 surface layered above the window. Both constructors run the same setup. setCurveMode
 * and setDuration write straight into fields of that renderer, and the view consumes every touch
 * event.
 */
package com.dranorio.animer.monitor.shader;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.ShaderRenderer;

public class ShaderSurfaceView extends GLSurfaceView {

    public ShaderRenderer renderer;

    public ShaderSurfaceView(Context context) {
        super(context);
        setRenderer(context);
    }

    public ShaderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRenderer(context);
    }

    /**
     * The EGL client version and the config chooser are set before setRenderer(renderer) because
     * GLSurfaceView rejects both calls once a renderer is attached.
     */
    private void setRenderer(Context context) {
        renderer = new ShaderRenderer(context);
        setEGLContextClientVersion(2);

        // transparent surface drawn on top of the window
        this.setZOrderOnTop(true);
        // Asks for 8 bits each of red, green, blue and alpha, a 16-bit depth buffer and no
        // stencil. The alpha bits and the RGBA_8888 holder format together let transparent pixels
        // show the window beneath.
        this.setEGLConfigChooser(8,8,8,8,16,0);
        this.getHolder().setFormat(PixelFormat.RGBA_8888);
        setRenderer(renderer);
        // Frames are drawn only on requestRender or when the surface changes. Changing curveMode
        // or duration through the setters below does not redraw by itself.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }
    public ShaderRenderer getRenderer() {
        return renderer;
    }

    /**
     * Returning true for every event consumes all touches on this view, so none are passed on to
     * parent views.
     */
    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        return true;
    }

    public void setCurveMode(float curveMode){
        renderer.curveMode = curveMode;
    }

    public void setDuration(float duration){
        renderer.duration = duration;
    }


}
