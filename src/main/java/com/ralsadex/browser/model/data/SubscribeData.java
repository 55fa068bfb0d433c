/*
 * Records one subscription saved by a user: its title, url, subscribe time and an optional share
 * zone. As a LitePalSupport subclass it maps to a LitePal table, in which the field named id
 * serves as the row id.
 */
package com.ralsadex.browser.model.data;

import org.litepal.crud.LitePalSupport;

public class SubscribeData extends LitePalSupport {
    private int id;
    private String userId;
    private String title;
    private String shareZone;
    private long subscribeDate;
    private String url;

    /**
     * Leaves id at 0 and shareZone null until they are set.
     */
    public SubscribeData(String userId, String title, String url, long subscribeDate) {
        this.userId = userId;
        this.title = title;
        this.url = url;
        this.subscribeDate = subscribeDate;
    }

    public int getId() {
        return id;
    }

    public String getShareZone() {
        return shareZone;
    }

    public long getSubscribeDate() {
        return subscribeDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShareZone(String shareZone) {
        this.shareZone = shareZone;
    }

    public void setSubscribeDate(long subscribeDate) {
        this.subscribeDate = subscribeDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Shows title under the label name and leaves id out, so a log line cannot be matched to a
        // row by its id.
        return "SubscribeData{" +
                "userId='" + userId + '\'' +
                ", name='" + title + '\'' +
                ", url='" + url + '\'' +
                ", shareZone='" + shareZone + '\'' +
                ", SubscribeDate=" + subscribeDate +
                '}';
    }

    /**
     * Needed by reflection-based readers such as LitePal, which create an empty object and then
     * fill in its fields.
     */
    public SubscribeData() {}
}
