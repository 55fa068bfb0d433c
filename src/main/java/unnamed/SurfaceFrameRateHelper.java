/*
 * Applies a frame rate to a surface, logging instead of rethrowing when the surface rejects the
 * call.
 */
package unnamed;

import android.view.Surface;

public abstract class SurfaceFrameRateHelper {
   public static void setFrameRate(Surface surface, float frameRate) {
      // Exactly 0 selects default compatibility, and any other rate selects fixed-source, e.g. 30f
      // gives FIXED_SOURCE.
      int compat = frameRate == 0.0F ? Surface.FRAME_RATE_COMPATIBILITY_DEFAULT : Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE;

      try {
         surface.setFrameRate(frameRate, compat);
      } catch (IllegalStateException e) {
         FontXmlParser.logErrorWithThrowable("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
      }

   }
}
