/*
 * Holds one search result read from JSON, with each field filled by Gson from its @SerializedName
 * key, plus a toString that prints every field.
 */
package com.ralsadex.browser.model.data.bean;

import com.google.gson.annotations.SerializedName;

public class SearchVideoBean {
    @SerializedName("backdropPath")
    private String backdropPath;
    /**
     * A primitive int, unlike the Long duration in MediaDetailInfoBean, so a missing or null
     * duration reads as 0, and a number beyond the int range fails to parse.
     */
    @SerializedName("duration")
    private int duration;
    @SerializedName("id")
    private Long id;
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

    /**
     * Builds the text by concatenation in a fixed order that differs from the field order. A null
     * field prints as the word null, and string fields keep their single quotes even then: a null
     * title gives title='null', while a null id gives id=null.
     */
    @Override
    public String toString() {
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
