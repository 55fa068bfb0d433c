/*
 * Turns player lifecycle events into actions on a PasterController. Start schedules detection,
 * pause cancels any pending detection, and stop also ends the detect thread and resets the
 * controller's anchor state. Because the anchors list is shared with the controller, it is cleared
 * under the controller's lock.
 */
package unnamed;

import com.ralsadex.ff.component.nonlinear.PasterController;
import com.ralsadex.ff.component.nonlinear.player.IPlayerLifecycle;
import com.ralsadex.ff.component.overseabase.base.util.HandlerThreadImp;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.util.ArrayList;

/** Bridges player lifecycle callbacks to a {@link PasterController}. */
public final class PasterLifecycleListener implements IPlayerLifecycle {
  public final PasterController pasterController;

  /**
   * @param pasterController the controller to drive on lifecycle events.
   */
  public PasterLifecycleListener(PasterController pasterController) {
    this.pasterController = pasterController;
  }

  @Override
  public void onStart() {
    Logger.i(pasterController.tag, "video onStart");
    // Detection is scheduled with an argument of 500 each time playback starts.
    PasterController.scheduleDetect(pasterController, 500);
  }

  @Override
  public void onPause() {
    Logger.i(pasterController.tag, "video onPause");
    // Pause only cancels pending work. It keeps the thread and the anchors, so a later onStart can
    // detect again.
    pasterController.cancelPendingDetect();
  }

  @Override
  public void onStop() {
    Logger.i(pasterController.tag, "video onStop");
    // Pending detection is cancelled before the thread is stopped, so no new detect is queued on a
    // thread that is shutting down.
    pasterController.cancelPendingDetect();
    //Thread end
    HandlerThreadImp detectThread = pasterController.detectThread;
    if (detectThread != null) {
      detectThread.quitSafely();
    }
    //Reset
    pasterController.grayAnchor = -1L;
    // Locks the same object the controller uses for anchors, so the list is not cleared while
    // another thread is using it. Setting it to null after clearing releases the list.
    synchronized(pasterController.lock) {
      ArrayList anchors = pasterController.anchors;
      if (anchors != null) {
        anchors.clear();
        pasterController.anchors = null;
      }
    }
  }
}
