/*
 * A serializable record of one podcast episode and its show. It holds names, itunes and index ids
 * for both the show and the episode, play and poster URLs, a feed URL and item id, and a spot id.
 * Values come from the eight-argument constructor or the setters, and toString prints all twelve
 * fields. Every field is a String or a primitive, so default Java serialization handles it; adding
 * a field of a non-serializable type would make serialization throw.
 */
package com.ralsadex.browser.bean;

import java.io.Serializable;

public class PodcastMediaInfo implements Serializable {
    private String showName;
    private String episodeName;
    /**
     * The long ids default to 0 when unset, so an unset id cannot be told apart from a real id of
     * zero.
     */
    private long itunesId;
    private long indexId;
    private long itunesEpId;
    private long indexEpId;
    private String playUrl;
    private String episodePosterUrl;
    private String showPosterUrl;
    private String feedUrl;
    private String feedUrlItemId;
    private int spotId;

    /**
     * Leaves every string null and every number 0 until the setters fill them.
     */
    public PodcastMediaInfo() {}
    /**
     * Sets eight of the twelve fields. showPosterUrl, feedUrl and feedUrlItemId stay null and
     * spotId stays 0 unless they are set afterwards.
     */
    public PodcastMediaInfo(String showName, String episodeName,
                            long itunesId, long indexId, long itunesEpId, long indexEpId,
                            String playUrl, String episodePosterUrl) {
        this.showName = showName;
        this.episodeName = episodeName;
        this.itunesId = itunesId;
        this.indexId = indexId;
        this.itunesEpId = itunesEpId;
        this.indexEpId = indexEpId;
        this.playUrl = playUrl;
        this.episodePosterUrl = episodePosterUrl;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getEpisodePosterUrl() {
        return episodePosterUrl;
    }

    public String getFeedUrl() {
        return feedUrl;
    }

    public String getFeedUrlItemId() {
        return feedUrlItemId;
    }

    public long getIndexEpId() {
        return indexEpId;
    }

    public long getIndexId() {
        return indexId;
    }

    public long getItunesEpId() {
        return itunesEpId;
    }

    public long getItunesId() {
        return itunesId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getShowName() {
        return showName;
    }

    public String getShowPosterUrl() {
        return showPosterUrl;
    }

    public int getSpotId() {
        return spotId;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public void setEpisodePosterUrl(String episodePosterUrl) {
        this.episodePosterUrl = episodePosterUrl;
    }

    public void setFeedUrl(String feedUrl) {
        this.feedUrl = feedUrl;
    }

    public void setFeedUrlItemId(String feedUrlItemId) {
        this.feedUrlItemId = feedUrlItemId;
    }

    public void setIndexEpId(long indexEpId) {
        this.indexEpId = indexEpId;
    }

    public void setIndexId(long indexId) {
        this.indexId = indexId;
    }

    public void setItunesEpId(long itunesEpId) {
        this.itunesEpId = itunesEpId;
    }

    public void setItunesId(long itunesId) {
        this.itunesId = itunesId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShowPosterUrl(String showPosterUrl) {
        this.showPosterUrl = showPosterUrl;
    }

    public void setSpotId(int spotId) {
        this.spotId = spotId;
    }

    /**
     * Null strings print inside quotes, as in showPosterUrl='null', so an unset field looks the
     * same as the literal text null.
     */
    @Override
    public String toString() {
        return "PodcastMediaInfo{" +
                "showName='" + showName + "'" +
                ", episodeName='" + episodeName + "'" +
                ", itunesId=" + itunesId +
                ", indexId=" + indexId +
                ", itunesEpId=" + itunesEpId +
                ", indexEpId=" + indexEpId +
                ", playUrl='" + playUrl + "'" +
                ", episodePosterUrl='" + episodePosterUrl + "'" +
                ", showPosterUrl='" + showPosterUrl + '\'' +
                ", feedUrl='" + feedUrl + '\'' +
                ", feedUrlItemId='" + feedUrlItemId + '\'' +
                ", spotId=" + spotId +
                '}';
    }
}
