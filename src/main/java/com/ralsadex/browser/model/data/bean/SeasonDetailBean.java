/*
 * Holds one season read from JSON as an entry of MediaDetailInfoBean's season list. Besides text
 * fields and ids it carries the season's episodes as EpisodeDetailBean entries, plus a
 * previous-page flag and an episode total. Gson fills the fields from the @SerializedName keys,
 * and the setters serve code that builds a season by hand.
 */
package com.ralsadex.browser.model.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeasonDetailBean {
    @SerializedName("airDate")
    private String mAirDate;
    /**
     * Null when the key is missing; its size is never checked against mTotalEpisodesNumber, so the
     * two can differ.
     */
    @SerializedName("episodeDetailVOList")
    private List<EpisodeDetailBean> mEpisodeDetailVOList;
    /**
     * A boxed Boolean with three states: true, false, or null when the key is absent; unboxing the
     * null throws NullPointerException.
     */
    @SerializedName("episodeHasPreviousPage")
    private Boolean mEpisodeHasPreviousPage;
    @SerializedName("name")
    private String mName;  //season title
    @SerializedName("overview")
    private String mOverview;
    @SerializedName("posterPath")
    private String mPosterPath;
    @SerializedName("seasonId")
    private Long mSeasonId;
    /**
     * The season number and episode total are primitive ints, so a missing key reads as 0, the
     * same as a real season 0.
     */
    @SerializedName("seasonNumber")
    private int mSeasonNumber;
    @SerializedName("totalEpisodesNumber")
    private int mTotalEpisodesNumber;

    public String getAirDate() {
        return mAirDate;
    }

    public List<EpisodeDetailBean> getEpisodeDetailVOList() {
        return mEpisodeDetailVOList;
    }

    public Boolean getEpisodeHasPreviousPage() {
        return mEpisodeHasPreviousPage;
    }

    public String getName() {
        return mName;
    }

    public String getOverview() {
        return mOverview;
    }

    public String getPosterPath() {
        return mPosterPath;
    }

    public Long getSeasonId() {
        return mSeasonId;
    }

    public int getSeasonNumber() {
        return mSeasonNumber;
    }

    public int getTotalEpisodesNumber() {
        return mTotalEpisodesNumber;
    }

    public void setAirDate(String airDate) {
        this.mAirDate = airDate;
    }

    public void setEpisodeDetailVOList(List<EpisodeDetailBean> episodeDetailVOList) {
        this.mEpisodeDetailVOList = episodeDetailVOList;
    }

    public void setEpisodeHasPreviousPage(Boolean episodeHasPreviousPage) {
        this.mEpisodeHasPreviousPage = episodeHasPreviousPage;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setOverview(String overview) {
        this.mOverview = overview;
    }

    public void setPosterPath(String posterPath) {
        this.mPosterPath = posterPath;
    }

    public void setSeasonId(Long seasonId) {
        this.mSeasonId = seasonId;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.mSeasonNumber = seasonNumber;
    }

    public void setTotalEpisodesNumber(int totalEpisodesNumber) {
        this.mTotalEpisodesNumber = totalEpisodesNumber;
    }
}
