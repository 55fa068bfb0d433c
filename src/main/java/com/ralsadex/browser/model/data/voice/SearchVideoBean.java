/*
 * Holds one video item from a search result, with each JSON key named in a SerializedName mapped
 * onto a field that has plain get and set access and no checks.
 */
package com.ralsadex.browser.model.data.voice;

import com.google.gson.annotations.SerializedName;

/**
 * 单个视频信息
 */
public class SearchVideoBean {

    /**
     * Boxed Long, so a missing id is null, and unboxing it into a long throws.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("backdropPath")
    private String backdropPath;

    /**
     * Primitive int, so a missing duration key leaves 0 rather than null, unlike the Long duration
     * in MediaDetailInfoBean. A fractional JSON value such as 12.5 fails to parse as an int.
     */
    @SerializedName("duration")
    private int duration;

    @SerializedName("overview")
    private String overview;

    @SerializedName("posterPath")
    private String posterPath;

    @SerializedName("releaseDate")
    private String releaseDate;

    @SerializedName("title")
    private String title;

    @SerializedName("videoType")
    private String videoType;

    public String getBackdropPath() {
        return backdropPath;
    }

    public int getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public String getOverview() {
        return overview;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    @Override
    public String toString() {
        // Lists id and videoType first rather than in declaration order, and puts quotes only
        // around the String fields.
        return "SearchVideoBean{" +
                "id=" + id +
                ", videoType='" + videoType + '\'' +
                ", title='" + title + '\'' +
                ", releaseDate='" + releaseDate + '\'' +
                ", duration=" + duration +
                ", posterPath='" + posterPath + '\'' +
                ", backdropPath='" + backdropPath + '\'' +
                ", overview='" + overview + '\'' +
                '}';
    }
}
