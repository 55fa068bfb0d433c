/*
 * Stores one web video playback session: the page and video URLs, title, icon, language, subtitles
 * and quality, plus the playback position and total duration recorded for it. LitePal persists it
 * through LitePalSupport. Unlike the IPTV and podcast records, it does not implement Serializable.
 * toString prints most fields as one line, and getItemViewType marks the record as
 * TYPE_WEB_VIDEO_HISTORY for mixed history lists.
 */
package com.ralsadex.browser.model.data.history;

import org.litepal.crud.LitePalSupport;

public class WebVideoPlayHistory extends LitePalSupport implements IHistory {
    private long date;
    private long id;
    private String language;
    /**
     * isLive is a boxed Boolean, so it stays null until setLive is called. Unboxing the result of
     * getLive() into a boolean while it is null throws NullPointerException.
     */
    private Boolean isLive;
    private String ogIcon;
    /**
     * subtitleList is a single String rather than a collection, so any list of subtitles has to be
     * encoded into this text and parsed out of it by the caller.
     */
    private String subtitleList;
    private String userId;
    /**
     * videoCurrentPos and videoTotalDuration are plain longs with no check that the position stays
     * within the duration, and both default to 0.
     */
    private long videoCurrentPos;
    private String videoPixel;
    private String videoTitle;
    private long videoTotalDuration;
    private String videoType;
    private String videoUrl;
    private String webUrl;

    public long getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public Boolean getLive() {
        return isLive;
    }

    public String getOgIcon() {
        return ogIcon;
    }

    public String getSubtitleList() {
        return subtitleList;
    }

    public String getUserId() {
        return userId;
    }

    public long getVideoCurrentPos() {
        return videoCurrentPos;
    }

    public String getVideoPixel() {
        return videoPixel;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public long getVideoTotalDuration() {
        return videoTotalDuration;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLive(Boolean live) {
        isLive = live;
    }

    public void setOgIcon(String ogIcon) {
        this.ogIcon = ogIcon;
    }

    public void setSubtitleList(String subtitleList) {
        this.subtitleList = subtitleList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoCurrentPos(long videoCurrentPos) {
        this.videoCurrentPos = videoCurrentPos;
    }

    public void setVideoPixel(String videoPixel) {
        this.videoPixel = videoPixel;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoTotalDuration(long videoTotalDuration) {
        this.videoTotalDuration = videoTotalDuration;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Leaves out date, isLive and ogIcon. Fields are joined by plain concatenation, so a null
     * value prints as the word null.
     */
    @Override
    public String toString() {
        return "WebVideoHistory id = " + id + ", userId = " + userId + ", videoUrl = "
                + videoUrl + ", videoTitle = " + videoTitle+ ", videoCurrentPos = " + videoCurrentPos
                + ", videoTotalDuration = " + videoTotalDuration + ", language = " + language
                + ", videoType = " + videoType + ", videoPixel = " + videoPixel + ", webUrl = " + webUrl
                + ", subtitleList = " + subtitleList;
    }

    /**
     * Returns the constant 1 from IHistory, the value reserved for web video play history rows.
     */
    @Override
    public int getItemViewType() {
        return IHistory.TYPE_WEB_VIDEO_HISTORY;
    }
}
