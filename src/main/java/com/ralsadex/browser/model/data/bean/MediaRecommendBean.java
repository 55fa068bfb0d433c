/*
 * Describes one entry of MediaDetailInfoBean's recommendations list. It holds text, a poster path,
 * a type and an id, each filled by Gson from the key in its @SerializedName annotation.
 */
package com.ralsadex.browser.model.data.bean;

import com.google.gson.annotations.SerializedName;

public class MediaRecommendBean {
    @SerializedName("overview")
    private String mOverview;
    @SerializedName("posterPath")
    private String mPosterPath;
    @SerializedName("title")
    private String mTitle;
    /**
     * Boxed Long, so a missing tmdbId key leaves null; check it before unboxing it or passing it
     * on as an id.
     */
    @SerializedName("tmdbId")
    private Long mTmdbId;
    @SerializedName("videoType")
    private String mVideoType;

    public String getOverview() {
        return mOverview;
    }

    public String getPosterPath() {
        return mPosterPath;
    }

    public String getTitle() {
        return mTitle;
    }

    public Long getTmdbId() {
        return mTmdbId;
    }

    public String getVideoType() {
        return mVideoType;
    }

    public void setOverview(String overview) {
        this.mOverview = overview;
    }

    public void setPosterPath(String posterPath) {
        this.mPosterPath = posterPath;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setTmdbId(Long tmdbId) {
        this.mTmdbId = tmdbId;
    }

    public void setVideoType(String videoType) {
        this.mVideoType = videoType;
    }

}
