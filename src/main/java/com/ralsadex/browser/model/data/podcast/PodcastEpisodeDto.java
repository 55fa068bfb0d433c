/*
 * Carries one podcast episode's details as a plain serializable value object: description, length,
 * name, image, playback URL, publish date, rating and identifiers. Its episodeName, playUrl,
 * feedUrlItemId, itunesEpId and indexEpId fields match the names of PodcastHistory's episode
 * fields, so those values can be copied one-to-one into a history record. There is no logic beyond
 * getters and setters.
 */
package com.ralsadex.browser.model.data.podcast;

import java.io.Serializable;

public class PodcastEpisodeDto implements Serializable {

    private String desc;
    /**
     * duration is an int and pubDate a String, so no time unit or date format is enforced here;
     * callers must agree on both.
     */
    private int duration;
    private String episodeName;
    private String feedUrlItemId;
    private String imgUrl;
    private long indexEpId;
    private long itunesEpId;
    private String playUrl;
    private String pubDate;
    /**
     * rating is an int with no range check, and it reads 0 when never set.
     */
    private int rating;

    public String getDesc() {
        return desc;
    }

    public int getDuration() {
        return duration;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getFeedUrlItemId() {
        return feedUrlItemId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getIndexEpId() {
        return indexEpId;
    }

    public long getItunesEpId() {
        return itunesEpId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPubDate() {
        return pubDate;
    }

    public int getRating() {
        return rating;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public void setFeedUrlItemId(String feedUrlItemId) {
        this.feedUrlItemId = feedUrlItemId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIndexEpId(long indexEpId) {
        this.indexEpId = indexEpId;
    }

    public void setItunesEpId(long itunesEpId) {
        this.itunesEpId = itunesEpId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
