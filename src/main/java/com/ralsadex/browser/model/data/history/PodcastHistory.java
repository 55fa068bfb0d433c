/*
 * Records one podcast episode the user played, keeping both show-level data (name, poster, show
 * ids, feed) and episode-level data (name, poster, episode ids, play URL). LitePal can save and
 * query it as a table row because it extends LitePalSupport, and Serializable lets it go through
 * Java serialization. Beyond plain accessors, toString gives a one-line dump of the fields, and
 * getItemViewType tags the record as TYPE_PODCAST_HISTORY so a mixed history list can tell it from
 * other kinds.
 */
package com.ralsadex.browser.model.data.history;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class PodcastHistory extends LitePalSupport implements IHistory, Serializable {

    private long date;
    private String showName;
    private String episodeName;
    /**
     * Two identifier pairs are kept, one prefixed itunes and one prefixed index, each holding a
     * show id and an episode id. They are independent longs with no check between them, so a
     * record may fill one pair and leave the other at its default of 0.
     */
    private long itunesId;
    private long indexId;
    private long itunesEpId;
    private long indexEpId;
    private String playUrl;
    private String episodePosterUrl;
    private String showPosterUrl;
    private String feedUrl;
    /**
     * feedUrlItemId is a String, unlike the numeric episode ids above, so it keeps whatever
     * identifier text it is given, including null.
     */
    private String feedUrlItemId;
    private long id;
    /**
     * spotId is an int, while every other id here is a long, and it defaults to 0 when never set.
     */
    private int spotId;

    public long getDate() {
        return date;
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

    public long getId() {
        return id;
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

    public void setDate(long date) {
        this.date = date;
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

    public void setId(long id) {
        this.id = id;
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
     * Lists every field except id, in declaration order. String fields are wrapped in single
     * quotes, so a null field prints as 'null' and cannot be told apart from the literal text
     * null.
     */
    @Override
    public String toString() {
        return "PodcastHistory{" +
                "date=" + date +
                ", showName='" + showName + '\'' +
                ", episodeName='" + episodeName + '\'' +
                ", itunesId=" + itunesId +
                ", indexId=" + indexId +
                ", itunesEpId=" + itunesEpId +
                ", indexEpId=" + indexEpId +
                ", playUrl='" + playUrl + '\'' +
                ", episodePosterUrl='" + episodePosterUrl + '\'' +
                ", showPosterUrl='" + showPosterUrl + '\'' +
                ", feedUrl='" + feedUrl + '\'' +
                ", feedUrlItemId='" + feedUrlItemId + '\'' +
                ", spotId=" + spotId +
                '}';
    }

    /**
     * Returns the constant 2, so code that switches on IHistory view types picks the podcast row
     * for this record.
     */
    @Override
    public int getItemViewType() {
        return TYPE_PODCAST_HISTORY;
    }
}
