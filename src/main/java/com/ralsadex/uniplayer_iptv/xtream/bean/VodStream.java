/*
 * A plain Gson bean like LiveStream: it is filled from the panel's movie JSON by the keys in its
 * SerializedName annotations, and its getters and setters only read and write fields. Numeric ids
 * use wrapper types and stay null when absent; the two ratings and bookmark are primitives and
 * read 0 instead.
 */
package com.ralsadex.uniplayer_iptv.xtream.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One movie of an Xtream panel (player_api.php get_vod_streams); a row of the per-login database.
 * bookmark is kept locally (1 when the user bookmarked it).
 */
public class VodStream extends BaseAbstractStream {

    /**
     * Null when num is absent; unboxing a null getter result into an int throws
     * NullPointerException.
     */
    @SerializedName("num")
    private Integer num;

    /**
     * name and title are separate keys and both are kept; nothing here falls back from one to the
     * other.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("title")
    private String title;

    /**
     * The year as text, not a number, so sorting on it sorts strings.
     */
    @SerializedName("year")
    private String year;

    @SerializedName("stream_type")
    private String streamType;

    @SerializedName("stream_id")
    private Integer streamId;

    @SerializedName("stream_icon")
    private String streamIcon;

    /**
     * A primitive double: a missing rating reads 0.0, the same as a real zero rating.
     */
    @SerializedName("rating")
    private double rating;

    /**
     * A second score the panel sends under its own key; nothing here derives it from rating.
     */
    @SerializedName("rating_5based")
    private double rating5Based;

    @SerializedName("added")
    private String added;

    /**
     * One id as text, while category_ids below holds numbers; matching them needs a conversion.
     */
    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("category_ids")
    private List<Integer> categoryIds;

    /**
     * The file extension of the movie; VodInfo carries the same key in its movie_data.
     */
    @SerializedName("container_extension")
    private String containerExtension;

    @SerializedName("custom_sid")
    private String customSid;

    @SerializedName("direct_source")
    private String directSource;

    /**
     * With no annotation, Gson matches a key named bookmark; without one it keeps 0, which reads
     * as not bookmarked.
     */
    private int bookmark;

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public void setStreamId(Integer streamId) {
        this.streamId = streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public double getRating5Based() {
        return rating5Based;
    }

    public void setRating5Based(double rating5Based) {
        this.rating5Based = rating5Based;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<Integer> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public String getCustomSid() {
        return customSid;
    }

    public void setCustomSid(String customSid) {
        this.customSid = customSid;
    }

    public String getDirectSource() {
        return directSource;
    }

    public void setDirectSource(String directSource) {
        this.directSource = directSource;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }
}
