/*
 * Stores one LitePal row of settings per userId, with a cookie-access flag that starts as false.
 */
package com.ralsadex.browser.model.data;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class UserConfig extends LitePalSupport {

    /**
     * LitePal creates this column as unique with the default unknown, so the database refuses a
     * second row that shares a userId.
     */
    @Column(unique = true, defaultValue = "unknown")
    private String userId;
    private boolean accessCookies;

    public String getUserId() {
        return userId;
    }

    public boolean isAccessCookies() {
        return accessCookies;
    }

    public void setAccessCookies(boolean accessCookies) {
        this.accessCookies = accessCookies;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
