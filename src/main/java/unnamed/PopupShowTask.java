/*
 * A `Runnable` bound to one `PopupHolder` that takes one of two paths, chosen by `mode`. Mode 0
 * replays pending flag bits through `applyFlag` and then resets the pending and showing state. Any
 * other mode shows the popup window and makes the anchor view visible. It fades the anchor in when
 * `popup.flag` is set and the content view is laid out.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class PopupShowTask implements Runnable {
    public final int mode;
    public final PopupHolder popup;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Bit 1 maps to `applyFlag(0)` and bit 4096 maps to `applyFlag(108)`. Both checks
                // read `pendingFlags` before it is cleared below, so resetting it first would drop
                // them.
                if ((popup.pendingFlags & 1) != 0) {
                    popup.applyFlag(0);
                }
                if ((popup.pendingFlags & 4096) != 0) {
                    popup.applyFlag(108);
                }
                popup.showing = false;
                popup.pendingFlags = 0;
                break;
            default:
                popup.popupWindow.showAtLocation(popup.anchorView, 55, 0, 0);
                // Any earlier animation is cancelled so it cannot keep changing alpha while the
                // popup is shown again.
                ViewPropertyAnimator2 animator = popup.animator;
                if (animator != null) {
                    animator.cancel();
                }
                if (popup.flag) {
                    View contentView = popup.view;
                    if (contentView != null) {
                        WeakHashMap map = ViewAnimatorFactory.tagMap;
                        // Fading needs a laid-out view; otherwise the code falls through to the
                        // instant show below.
                        if (contentView.isLaidOut()) {
                            // fade the view in instead of showing it at once
                            popup.anchorView.setAlpha(0f);
                            ViewPropertyAnimator2 animate = ViewAnimatorFactory.animate(popup.anchorView);
                            animate.alpha(1f);
                            popup.animator = animate;
                            animate.setListener(new ViewAnimatorListener2(this, 0));
                            // Returning here skips the immediate alpha and visibility change
                            // below, so the fade animation owns the transition.
                            return;
                        }
                    }
                }
                popup.anchorView.setAlpha(1f);
                popup.anchorView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public PopupShowTask(PopupHolder popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }
}
