/*
 * A plain Gson bean: each annotated field is filled from the key named in its SerializedName when
 * the panel's live-stream JSON is parsed, and the getters and setters only read and write the
 * fields. Numeric keys use wrapper types, so a key the panel leaves out stays null; bookmark is
 * the one field with no annotation.
 */
package com.ralsadex.uniplayer_iptv.xtream.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One live channel of an Xtream panel (player_api.php get_live_streams); a row of the per-login
 * database. bookmark is kept locally (1 when the user bookmarked it).
 */
public class LiveStream extends BaseAbstractStream {

    /**
     * Stays null when num is absent, like the other Integer fields; unboxing a null getter result
     * into an int throws NullPointerException.
     */
    @SerializedName("num")
    private Integer num;

    @SerializedName("name")
    private String name;

    @SerializedName("stream_type")
    private String streamType;

    @SerializedName("stream_id")
    private Integer streamId;

    @SerializedName("stream_icon")
    private String streamIcon;

    @SerializedName("epg_channel_id")
    private String epgChannelId;

    /**
     * Kept as the text the panel sends; nothing here parses it into a time.
     */
    @SerializedName("added")
    private String added;

    @SerializedName("custom_sid")
    private String customSid;

    /**
     * An Integer flag and a separate Integer length; either may be null on its own, so each needs
     * its own check.
     */
    @SerializedName("tv_archive")
    private Integer tvArchive;

    @SerializedName("direct_source")
    private String directSource;

    @SerializedName("tv_archive_duration")
    private Integer tvArchiveDuration;

    /**
     * The single category id is text, while category_ids below holds numbers, so matching one
     * against the other needs a conversion.
     */
    @SerializedName("category_id")
    private String categoryId;

    /**
     * Null when the key is absent, not an empty list.
     */
    @SerializedName("category_ids")
    private List<Integer> categoryIds;

    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * With no annotation, Gson matches it to a key named bookmark; without one it keeps the int
     * default 0, which reads as not bookmarked.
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

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public void setEpgChannelId(String epgChannelId) {
        this.epgChannelId = epgChannelId;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCustomSid() {
        return customSid;
    }

    public void setCustomSid(String customSid) {
        this.customSid = customSid;
    }

    public Integer getTvArchive() {
        return tvArchive;
    }

    public void setTvArchive(Integer tvArchive) {
        this.tvArchive = tvArchive;
    }

    public String getDirectSource() {
        return directSource;
    }

    public void setDirectSource(String directSource) {
        this.directSource = directSource;
    }

    public Integer getTvArchiveDuration() {
        return tvArchiveDuration;
    }

    public void setTvArchiveDuration(Integer tvArchiveDuration) {
        this.tvArchiveDuration = tvArchiveDuration;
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

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }
}
