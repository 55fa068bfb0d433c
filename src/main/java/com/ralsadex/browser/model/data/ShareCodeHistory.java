/*
 * Every column except id is set by the constructor, and date is the only one that can change
 * afterwards, through setDate, when an existing record is refreshed.
 */
package com.ralsadex.browser.model.data;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal model for one share-code record of a user: the code, its type (0 is a share the user
 * made) and when it was made or last refreshed (date, in milliseconds). The share screen keeps at
 * most a few type-0 records per user and lists them newest first.
 */
public class ShareCodeHistory extends LitePalSupport {
    /**
     * id has no setter; it stays 0 on objects built by the constructor.
     */
    private int id;
    private String userId;
    private String shareCode;
    private int type;
    private long date;

    public ShareCodeHistory(String userId, String shareCode, int type, long date) {
        this.userId = userId;
        this.shareCode = shareCode;
        this.type = type;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getShareCode() {
        return shareCode;
    }

    public int getType() {
        return type;
    }

    public long getDate() {
        return date;
    }

    /**
     * Refreshing date is enough to move an existing record in a newest-first list without creating
     * a new one.
     */
    public void setDate(long date) {
        this.date = date;
    }
}
