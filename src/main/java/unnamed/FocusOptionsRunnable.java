/*
 * Reads the panel's selected option index and its speedList, then tries to focus that option's
 * row, falling back to SelectionPanelViewTv.focusOptionList.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.portal.browse.player.SelectionPanelViewTv;

/**
 * Posted by SelectionPanelViewTv.setOptions once the options are refreshed: scrolls to the
 * selected option and gives it focus, or focuses the list when no row is laid out for it.
 */
public final class FocusOptionsRunnable implements Runnable {
    public final SelectionPanelViewTv panel;

    public FocusOptionsRunnable(SelectionPanelViewTv panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        int index = panel.optionsAdapter.selectedIndex;
        RecyclerView list = panel.speedList;
        RecyclerView.ViewHolder holder = null;
        if (index >= 0) {
            list.scrollToPosition(index);
            // scrollToPosition takes effect on the next layout, so a row not yet laid out gives a
            // null holder and the fallback runs. A negative index skips straight to the fallback.
            holder = list.findViewHolderForAdapterPosition(index);
        }
        if (holder != null) {
            holder.itemView.requestFocus();
        } else {
            SelectionPanelViewTv.focusOptionList(panel);
        }
    }
}
