/*
 * LitePal maps each stored field to a column by its name. The no-argument constructor is the one
 * LitePal uses to rebuild objects from rows; the five-argument one is for new entries.
 */
package com.ralsadex.browser.model.data;

import org.litepal.crud.LitePalSupport;

/**
 * A web page the user can open again (a bookmark or a history entry), stored through LitePal:
 * the user it belongs to, its title, url and the time it was saved. mType tells which kind it is
 * and is not stored.
 */
public class BrowsableItem extends LitePalSupport {

    public enum BrowsableItemType {
        HISTORY,
        BOOKMARK
    }

    protected int id;
    protected String userId;
    protected String title;
    protected String url;
    protected long date;
    /**
     * No accessor reads or writes mType. Only the five-argument constructor sets it, and the
     * no-argument constructor leaves it null.
     */
    protected BrowsableItemType mType;

    /**
     * LitePal needs this public no-argument constructor to build objects from query results.
     */
    public BrowsableItem() {
    }

    public BrowsableItem(BrowsableItemType type, String userId, String title, String url, long date) {
        this.mType = type;
        this.userId = userId;
        this.title = title;
        this.url = url;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
