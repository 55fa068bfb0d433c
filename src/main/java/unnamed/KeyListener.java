/*
 * Takes up and down presses for the pane it is attached to, but only while that pane can still
 * scroll that way. The type and target are stored, while the scrolling uses only the view passed
 * to onKey.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Up/down keys on the consent screen's text panes (type 1 a purpose's explanation, 2 its
 * illustration, 6 the first layer's text): while the text can still scroll that way the key scrolls
 * it by half a pane; at either end the key is left to move focus on.
 */
public final class KeyListener implements View.OnKeyListener {
    public final int type;
    public final Object target;

    public KeyListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int direction;
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            direction = 1;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            direction = -1;
        } else {
            return false;
        }
        if (!v.canScrollVertically(direction)) {
            return false;
        }
        // Once scrolling is possible, both the down and up events are consumed, but only
        // ACTION_DOWN scrolls. The step is at least 1 pixel: for example, a pane 600 pixels tall
        // scrolls by 300.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            v.scrollBy(0, direction * Math.max(1, v.getHeight() / 2));
        }
        return true;
    }
}
