/*
 * A LitePal row with getters for every field except playbackFlag, but setters only for url, title,
 * date and viewType. userId is therefore fixed at construction, and a new page starts with
 * viewType 0.
 */
package com.ralsadex.browser.model.data;

import org.litepal.crud.LitePalSupport;

/**
 * One visited web page, stored through LitePal. The history lists also use it, with viewType 2,
 * as the date header row of a day group.
 */
public class BrowseHistory extends LitePalSupport {
    /**
     * Unlike BrowsableItem, id here is a long and has no setter, so only LitePal fills it.
     */
    private long id;
    private String userId;
    private String title;
    private String url;
    private long date;
    private int viewType;
    /** The search tips offer only pages stored with playbackFlag 1 (SearchForKeywordViewModel); nothing sets it yet. */
    private int playbackFlag;

    /**
     * No-argument constructor for LitePal to rebuild objects from the table.
     */
    public BrowseHistory() {
    }

    public BrowseHistory(String userId, String title, String url, long date) {
        this.userId = userId;
        this.title = title;
        this.url = url;
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public long getDate() {
        return date;
    }

    public int getViewType() {
        return viewType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
