/*
 * Sends focus from a tile's bookmark icon back to the tile when the start-side key goes down.
 * Every other key, and every key-up event, returns false so normal focus handling still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.widget.Presenter;

/**
 * Written from its caller (StreamListAdapter): key listener of a stream tile's bookmark icon. The
 * key toward the start side (left, right in RTL) takes focus back to the tile's own view: the
 * large item of a StreamItemViewHolder (kind 1) or the title of a WideStreamItemViewHolder (kind 0).
 */
public final class ItemKeyListener implements View.OnKeyListener {
    public final StreamListAdapter adapter;
    public final Presenter.ViewHolder holder;
    public final int kind;

    public ItemKeyListener(StreamListAdapter adapter, Presenter.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Which arrow counts as the start side follows the adapter's isRtl flag: left in LTR and
        // right in RTL.
        int startKey = adapter.isRtl ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != startKey) {
            return false;
        }
        // Any kind other than 1 is treated as a wide tile, so a holder of the other type would
        // throw ClassCastException here.
        View tile = kind == 1 ? ((StreamItemViewHolder) holder).largeItem : ((WideStreamItemViewHolder) holder).titleView;
        // The key is consumed only when the tile accepts focus; otherwise false lets default
        // handling continue.
        return tile.requestFocus();
    }
}
