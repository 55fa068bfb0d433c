/*
 * One listener class serves both the row and its button. onFocusChange ignores type and the view
 * argument and only swaps the row's background. As focus moves from row to button, the row's loss
 * and the button's gain each fire, and the last one to fire decides the background.
 */
package unnamed;

import android.view.View;

/**
 * Focus listener of a search result row (type 0, set on the row) and of its watch-now button
 * (type 1): the row shows the holder's focus background while either of them holds focus, and its
 * normal background otherwise.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final View row;
    public final SearchResultViewHolder holder;
    public final int type;

    public FocusChangeListener(View row, SearchResultViewHolder holder, int type) {
        this.row = row;
        this.holder = holder;
        this.type = type;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        row.setBackground(hasFocus ? holder.focusBackground : holder.normalBackground);
    }
}
