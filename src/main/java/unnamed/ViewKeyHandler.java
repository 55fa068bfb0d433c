/*
 * Key listener that acts only on key-down events: up returns focus to the given item view, left
 * and right are consumed, and all other keys pass on.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Keys on the arrow under a recommendation card (PlayerRecommendViewHolder): up goes back to the card,
 * left and right stay on the arrow so focus does not jump to a neighbour card's arrow. Written from its
 * caller (kind 4).
 */
public final class ViewKeyHandler implements View.OnKeyListener {
    public final View itemView;
    public final int kind;

    public ViewKeyHandler(View itemView, int kind) {
        this.itemView = itemView;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Key-up events return false, so the matching release is left to other handlers.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // The key counts as handled only if the focus request succeeds.
            return itemView.requestFocus();
        }
        return keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
    }
}
