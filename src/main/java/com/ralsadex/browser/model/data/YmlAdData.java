/*
 * Describes one ad record mapped from JSON with Gson. It covers where and when the ad applies
 * (zone, language, region, start and end times), how it is shown (title, icon, description,
 * background image, position), and where it leads and reports (page, tracking and impression
 * urls). It has no logic beyond its accessors. The static WebRecommendAdPositions list is the only
 * place in this class where records are kept together.
 */
package com.ralsadex.browser.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class YmlAdData {
    @SerializedName("id")
    private Integer id;
    @SerializedName("zone")
    private String zone;
    @SerializedName("language")
    private String language;
    /**
     * The start, end and update times stay as raw strings; this class never parses or compares
     * them.
     */
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("dnum")
    private String dnum;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("region")
    private String region;
    /**
     * This is a plain int, so a missing position key leaves 0, which looks the same as an explicit
     * 0.
     */
    @SerializedName("position")
    private int position;
    @SerializedName("pageUrl")
    private String pageUrl;
    @SerializedName("trackingUrl")
    private String trackingUrl;
    @SerializedName("implessionUrl")
    private String implessionUrl;
    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;
    @SerializedName("note")
    private String note;
    @SerializedName("updateUser")
    private String updateUser;
    @SerializedName("backGroundImg")
    private String backGroundImg;
    @SerializedName("desc")
    private String desc;
    /**
     * Also a plain int, so it reads as 0 when the key is absent.
     */
    @SerializedName("landingPageType")
    private int landingPageType;

    public String getBackGroundImg() {
        return backGroundImg;
    }

    public String getDesc() {
        return desc;
    }

    public String getDnum() {
        return dnum;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getId() {
        return id;
    }

    public String getImplessionUrl() {
        return implessionUrl;
    }

    public int getLandingPageType() {
        return landingPageType;
    }

    public String getLanguage() {
        return language;
    }

    public String getNote() {
        return note;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public int getPosition() {
        return position;
    }

    public String getRegion() {
        return region;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getZone() {
        return zone;
    }

    public void setBackGroundImg(String backGroundImg) {
        this.backGroundImg = backGroundImg;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDnum(String dnum) {
        this.dnum = dnum;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImplessionUrl(String implessionUrl) {
        this.implessionUrl = implessionUrl;
    }

    public void setLandingPageType(int landingPageType) {
        this.landingPageType = landingPageType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    @Override
    public String toString() {
        // Prints position in quotes like the string fields and leaves out landingPageType.
        return "YmlAdData{" +
                "id=" + id +
                ", zone='" + zone + '\'' +
                ", language='" + language + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", dnum='" + dnum + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", region='" + region + '\'' +
                ", position='" + position + '\'' +
                ", pageUrl='" + pageUrl + '\'' +
                ", trackingUrl='" + trackingUrl + '\'' +
                ", implessionUrl='" + implessionUrl + '\'' +
                ", icon='" + icon + '\'' +
                ", title='" + title + '\'' +
                ", note='" + note + '\'' +
                ", updateUser='" + updateUser + '\'' +
                ", backGroundImg='" + backGroundImg + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }

    /**
     * A single list shared by every caller through the class; it is created empty and never filled
     * in this class. ArrayList is not synchronized, so updates from more than one thread need
     * outside locking.
     */
    public static final List<YmlAdData> WebRecommendAdPositions = new ArrayList<>();
}
