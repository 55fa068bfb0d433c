/*
 * Describes one suggested subscription slot as plain mutable fields: an id, a region string, a row
 * position, a row interval and an ad-stack string.
 */
package com.ralsadex.browser.model.data;

/**
 *推荐订阅项
 */
public class SubscribeAdBean {
    private int id;
    private String region;
    /**
     * Neither row value has a range check here, and an unset one reads as 0.
     */
    private int rowPosition;
    private int rowInterval;
    /**
     * Stored as one opaque string; this class does not split or parse it.
     */
    private String adStack;

    public String getAdStack() {
        return adStack;
    }

    public int getId() {
        return id;
    }

    public String getRegion() {
        return region;
    }

    public int getRowInterval() {
        return rowInterval;
    }

    public int getRowPosition() {
        return rowPosition;
    }

    public void setAdStack(String adStack) {
        this.adStack = adStack;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRowInterval(int rowInterval) {
        this.rowInterval = rowInterval;
    }

    public void setRowPosition(int rowPosition) {
        this.rowPosition = rowPosition;
    }

    @Override
    public String toString() {
        return "SubscribeAdBean{" +
                "id=" + id +
                ", region='" + region + '\'' +
                ", rowPosition=" + rowPosition +
                ", rowInterval=" + rowInterval +
                ", adStack='" + adStack + '\'' +
                '}';
    }
}
