/*
 * Hands decoded frames to a FrameRenderer that draws on an OpenGL ES 2 surface, and
 * setOutputBuffer swaps in the pending buffer and wakes the renderer.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * 使用 OpenGL ES 2 渲染视频输出缓冲区的 GLSurfaceView。
 */
public final class VideoSurfaceView extends GLSurfaceView implements OutputBufferRenderer {
   public static final int DEFAULT_MODE = 0;

   public final FrameRenderer renderer = new FrameRenderer(this);

   /**
    * @param context 上下文
    */
   public VideoSurfaceView(Context context) {
      super(context, null);
      // Keeping the EGL context across pause avoids recreating GL state on resume, where the
      // device allows it.
      setPreserveEGLContextOnPause(true);
      setEGLContextClientVersion(2);
      setRenderer(renderer);
      // 0 is RENDERMODE_WHEN_DIRTY, so a frame is drawn only after requestRender.
      setRenderMode(0);
   }

   @Deprecated
   public OutputBufferRenderer getVideoDecoderOutputBufferRenderer() {
      return this;
   }

   public void setOutputBuffer(VideoFrameBuffer outputBuffer) {
      FrameRenderer renderer = this.renderer;
      // 仅在之前没有待渲染的缓冲区时请求重绘
      if (renderer.pendingBuffer.getAndSet(outputBuffer) == null) {
         renderer.surfaceView.requestRender();
         return;
      }
      // A pending buffer was replaced before it was drawn. No new render is requested because one
      // is already due.
      PendingBuffers.onReplaced();
   }
}
