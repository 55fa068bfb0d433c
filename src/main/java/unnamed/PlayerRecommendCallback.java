/*
 * Receives a remove or report request for one recommended video, with its view, position, item and
 * which dialog asked.
 */
package unnamed;

import android.view.View;

/**
 * Asked to act on a recommended video of the player: from is MobilePlayerView.KEY_DIALOG_COMPLAINT
 * (report it) or KEY_DIALOG_REMOVE (remove it); data is the item at position.
 */
public interface PlayerRecommendCallback {
    void onRecommendAction(View view, int position, Object data, int from);
}
