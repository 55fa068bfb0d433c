/*
 * Decides for each D-pad press whether the view system may move focus: true consumes the key, and
 * false lets default focus search run. Only ACTION_DOWN is judged, so key-up events and every
 * non-D-pad key return false.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Keys on a recommendation card's remove (kind 0) and report (kind 1) buttons: up goes back to the card,
 * down stays, and left from remove / right from report stay, so focus does not leave the card's own
 * buttons. Written from its callers (PlayerRecommendViewHolder).
 */
public final class ButtonKeyHandler implements View.OnKeyListener {
    public final int kind;
    public final PlayerRecommendViewHolder holder;
    public final View itemView;

    public ButtonKeyHandler(int kind, PlayerRecommendViewHolder holder, View itemView) {
        this.kind = kind;
        this.holder = holder;
        this.itemView = itemView;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up returns requestFocus's own result, so if the card cannot take focus the key
                // falls through to default handling.
                return itemView.requestFocus();
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return kind == 0;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return kind == 1;
            default:
                return false;
        }
    }
}
