/*
 * Moves focus from a large item to the bookmark icon beside it when the end-side key goes down.
 * The key is consumed only when that focus move succeeds.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.ralsadex.browser.R;

/**
 * Written from its caller (StreamListAdapter, kind 1, the only kind used): key listener of a
 * stream tile's large item. The key toward the end side (right, left in RTL) moves focus onto the
 * tile's bookmark icon while that icon is shown (live streams).
 */
public final class LargeItemKeyListener implements View.OnKeyListener {
    public final StreamListAdapter adapter;
    public final int kind;

    public LargeItemKeyListener(StreamListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int endKey = adapter.isRtl ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != endKey) {
            return false;
        }
        // The icon is searched for inside the large item's parent, so it is found only when both
        // sit in the same parent layout.
        View icon = ((View) v.getParent()).findViewById(R.id.stream_item_bookmark);
        // A missing or GONE icon returns false, which leaves the key to default focus search; an
        // INVISIBLE icon is still tried.
        return icon != null && icon.getVisibility() != View.GONE && icon.requestFocus();
    }
}
