/*
 * Filters D-pad key events for a view, with keyMode choosing one of three behaviours; returning
 * true consumes the event so the view never sees it. Mode 0 blocks the start-edge key (left, or
 * right when rtl is set). Mode 1 throttles up/down presses. Any other mode blocks the end-edge key
 * and also throttles up/down. Throttling reads and writes lastKeyTime on the navigator, so
 * listeners sharing one KeyNavigationState share one 75 ms window.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class DpadKeyListener implements View.OnKeyListener {

  public final KeyNavigationState navigator;
  public final /* synthetic */ int keyMode;

  public /* synthetic */ DpadKeyListener(KeyNavigationState keyNavigationState, int i) {
    this.keyMode = i;
    this.navigator = keyNavigationState;
  }

  @Override
  public final boolean onKey(View view, int i, KeyEvent keyEvent) {
    boolean z;
    boolean z2 = true;
    switch (this.keyMode) {
      case 0:
        KeyNavigationState keyNavigationState = this.navigator;
        // Key codes 21 and 22 are DPAD_LEFT and DPAD_RIGHT; both the down and up events of the
        // matching key are consumed, with no action check.
        if (keyNavigationState.rtl || keyEvent.getKeyCode() != 21) {
          if (!keyNavigationState.rtl || keyEvent.getKeyCode() != 22) {
            z = false;
          } else {
            z = true;
          }
        } else {
          z = true;
        }
        return z;
      case 1:
        if (keyEvent.getKeyCode() != 20) {
          if (keyEvent.getKeyCode() != 19) {
            return false;
          }
        }
        // Only ACTION_DOWN (0) is timed; key-up events pass through without touching lastKeyTime.
        if (keyEvent.getAction() != 0) {
          return false;
        }
        // Swallow up/down presses that come within 75 ms of the previous one
        long currentTimeMillis = System.currentTimeMillis();
        KeyNavigationState keyNavigationState2 = this.navigator;
        if (currentTimeMillis - keyNavigationState2.lastKeyTime < 75) {
          return true;
        }
        keyNavigationState2.lastKeyTime = currentTimeMillis;
        return false;
      default:
        KeyNavigationState keyNavigationState3 = this.navigator;
        if (keyNavigationState3.rtl || keyEvent.getKeyCode() != 22) {
          if (!keyNavigationState3.rtl || keyEvent.getKeyCode() != 21) {
            if (keyEvent.getKeyCode() != 20) {
              if (keyEvent.getKeyCode() != 19) {
                return false;
              }
            }
            if (keyEvent.getAction() != 0) {
              z2 = false;
            } else {
              long currentTimeMillis2 = System.currentTimeMillis();
              KeyNavigationState keyNavigationState4 = this.navigator;
              // E.g. with lastKeyTime at 1000, a press at 1060 is consumed and leaves the time
              // unchanged, while one at 1075 passes through and becomes the new reference.
              if (currentTimeMillis2 - keyNavigationState4.lastKeyTime >= 75) {
                keyNavigationState4.lastKeyTime = currentTimeMillis2;
                z2 = false;
              }
            }
          }
          return z2;
        }
        return true;
    }
  }
}
