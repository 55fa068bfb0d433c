/*
 * Holds one final date, and getItemViewType returns TYPE_VIEW_DATE for every instance.
 */
package com.ralsadex.browser.model.data.history;

/**
 * The date header row of one day's group in the history lists (TYPE_VIEW_DATE).
 */
public class ViewDateItem implements IHistory {
    private final long date;

    public ViewDateItem(long date) {
        this.date = date;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public int getItemViewType() {
        return TYPE_VIEW_DATE;
    }
}
