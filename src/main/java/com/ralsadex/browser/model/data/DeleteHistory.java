/*
 * Wraps one BrowseHistory with an integer delete flag; the constructor fills both public fields,
 * and the accessors read or replace them without checks.
 */
package com.ralsadex.browser.model.data;

public class DeleteHistory {
    public BrowseHistory mHistory;
    public int mDelete;

    public DeleteHistory(BrowseHistory history, int delete){
        mHistory = history;
        mDelete = delete;
    }

    public int getDelete() {
        return mDelete;
    }

    public BrowseHistory getHistory() {
        return mHistory;
    }

    public void setDelete(int delete) {
        mDelete = delete;
    }

    public void setHistory(BrowseHistory history) {
        mHistory = history;
    }
}
