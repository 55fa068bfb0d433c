/*
 * On each focus change it compares the row's zero-based position with the adapter's one-based
 * selection, then sets or clears the chosen background.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.R;

/**
 * A season row of the series page (VideoListAdapter, kind 0): the season on show keeps the chosen
 * background while focus is elsewhere; a focused row, or any other season, has none.
 * selectedPosition is one-based (see ClickHandler kind 5). Written from its caller.
 */
public final class SeasonFocusListener implements View.OnFocusChangeListener {
    public final SeasonViewHolder2 holder;
    public final int position;
    public final VideoListAdapter adapter;

    public SeasonFocusListener(SeasonViewHolder2 holder, int position, VideoListAdapter adapter) {
        this.holder = holder;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // For example, selectedPosition 3 matches position 2. Gaining focus always clears the
        // background, even on the selected row.
        if (!hasFocus && adapter.selectedPosition - 1 == position) {
            view.setBackgroundResource(R.drawable.bg_rectangle_16dp_chosen);
        } else {
            view.setBackground(null);
        }
    }
}
