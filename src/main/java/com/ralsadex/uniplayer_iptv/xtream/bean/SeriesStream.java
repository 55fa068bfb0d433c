/*
 * Binds one series entry from a JSON object through the keys named in each @SerializedName, and
 * extends BaseAbstractStream. Besides the JSON-backed fields it carries a bookmark value that
 * callers set and read through its accessors. Missing keys leave wrapper and object fields null
 * and rating5Based at 0.0.
 */
package com.ralsadex.uniplayer_iptv.xtream.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson's reflective binding also walks fields inherited from BaseAbstractStream, so those fields
 * are filled from the same JSON object.
 */
public class SeriesStream extends BaseAbstractStream {

    private int bookmark;
    @SerializedName("num")
    @Expose
    private Integer num;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * seriesId is an Integer wrapper, so an entry without series_id gives null, and unboxing it
     * throws NullPointerException.
     */
    @SerializedName("series_id")
    @Expose
    private Integer seriesId;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("plot")
    @Expose
    private String plot;
    @SerializedName("cast")
    @Expose
    private String cast;
    @SerializedName("director")
    @Expose
    private String director;
    @SerializedName("genre")
    @Expose
    private String genre;
    /**
     * Uses the camelCase key "releaseDate", so a snake_case release_date in the JSON is not picked
     * up.
     */
    @SerializedName("releaseDate")
    @Expose
    private String releaseDate;
    @SerializedName("last_modified")
    @Expose
    private String lastModified;
    @SerializedName("rating")
    @Expose
    private String rating;
    /**
     * Primitive, so it reads 0.0 both when rating_5based is absent and when it really is zero,
     * while rating above keeps the raw String.
     */
    @SerializedName("rating_5based")
    @Expose
    private double rating5Based;
    /**
     * Both list fields stay null, not empty, when their keys are missing.
     */
    @SerializedName("backdrop_path")
    @Expose
    private List<String> backdropPath = null;
    @SerializedName("youtube_trailer")
    @Expose
    private String youtubeTrailer;
    @SerializedName("episode_run_time")
    @Expose
    private String episodeRunTime;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_ids")
    @Expose
    private List<Integer> categoryIds = null;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("year")
    @Expose
    private String year;
    /**
     * stream_type is kept as a plain String and is not checked against any set of values here.
     */
    @SerializedName("stream_type")
    @Expose
    private String streamType;

    public List<String> getBackdropPath() {
        return backdropPath;
    }

    /**
     * Returns the last value set through setBookmark or read by Gson; no other code in this class
     * changes it.
     */
    public int getBookmark() {
        return bookmark;
    }

    public String getCast() {
        return cast;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public List<Integer> getCategoryIds() {
        return categoryIds;
    }

    public String getCover() {
        return cover;
    }

    public String getDirector() {
        return director;
    }

    public String getEpisodeRunTime() {
        return episodeRunTime;
    }

    public String getGenre() {
        return genre;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getName() {
        return name;
    }

    public Integer getNum() {
        return num;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    public double getRating5Based() {
        return rating5Based;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public String getStreamType() {
        return streamType;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setBackdropPath(List<String> backdropPath) {
        this.backdropPath = backdropPath;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryIds(List<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setEpisodeRunTime(String episodeRunTime) {
        this.episodeRunTime = episodeRunTime;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRating5Based(double rating5Based) {
        this.rating5Based = rating5Based;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

}
