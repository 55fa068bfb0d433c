/*
 * Holds the presenter, holder and item captured at bind time and replays them when the button is
 * clicked. Only kind 1 does anything; with any other kind the click is a no-op.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.Presenter;

/**
 * Click listener of a list row's own button, picked by kind. Kind 1 (a download row's action
 * button) hands the click to the row's presenter, so it reaches the screen the same way a click
 * on the row does.
 */
public final class BookmarkClickListener implements View.OnClickListener {
    private final int kind;
    private final ListItemStateBinder presenter;
    private final Presenter.ViewHolder holder;
    private final Object item;

    public BookmarkClickListener(ListItemStateBinder presenter, Presenter.ViewHolder holder, Object item, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            // Passes the holder's root view, not the clicked button, so the presenter gets the
            // same arguments as for a click on the whole row.
            presenter.onClick(holder.view, item);
        }
    }
}
