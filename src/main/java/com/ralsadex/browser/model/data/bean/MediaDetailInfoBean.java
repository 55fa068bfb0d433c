/*
 * Carries the full detail of one title as read from JSON. Alongside plain text and numbers it
 * holds three nested lists: MediaRecommendBean entries, SeasonDetailBean entries (each with its
 * own EpisodeDetailBean list), and WatchProviderBean entries. Gson fills the fields by reflection
 * from the keys in the @SerializedName annotations, so the setters only matter to code that builds
 * a bean by hand. Every numeric and flag field is a boxed type, so a key absent from the JSON
 * leaves null rather than 0 or false, and callers must check before unboxing. No field is checked
 * against another.
 */
package com.ralsadex.browser.model.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediaDetailInfoBean {
    @SerializedName("backdropPath")
    private String mBackdropPath;
    @SerializedName("contentRating")
    private String mContentRating;
    /**
     * Boxed Long, so a missing duration stays null and unboxing it into a long throws
     * NullPointerException; this class fixes no unit for it.
     */
    @SerializedName("duration")
    private Long mDuration;
    /**
     * Kept as one string exactly as received; nothing here splits it into two dates or parses it.
     */
    @SerializedName("firstAndLastAirDate")
    private String mFirstAndLastAirDate;
    /**
     * Genres arrive as a single string, not a list, so any splitting is left to the caller.
     */
    @SerializedName("genres")
    private String mGenres;
    @SerializedName("id")
    private Long mId;
    @SerializedName("logoPath")
    private String mLogoPath;
    @SerializedName("online")
    private Boolean mOnline;
    @SerializedName("overview")
    private String mOverview;
    @SerializedName("posterPath")
    private String mPosterPath;
    /**
     * Null, not an empty list, when the key is missing, so check it before iterating; the same
     * holds for the season and provider lists.
     */
    @SerializedName("recommendationsDatas")
    private List<MediaRecommendBean> mRecommendationsDatas;
    @SerializedName("releaseDate")
    private String mReleaseDate;
    @SerializedName("seasonDetailVOList")
    private List<SeasonDetailBean> mSeasonDetailVOList;
    @SerializedName("title")
    private String mTitle;
    /**
     * Read from its own key and never compared with the size of mSeasonDetailVOList, so the two
     * can disagree.
     */
    @SerializedName("totalSeasonNumber")
    private Long mTotalSeasonNumber;
    @SerializedName("trailerAddress")
    private String mTrailerAddress;
    @SerializedName("videoType")
    private String mVideoType;
    @SerializedName("voteAverage")
    private Double mVoteAverage;
    @SerializedName("watchProviders")
    private List<WatchProviderBean> mWatchProviders;

    public String getBackdropPath() {
        return mBackdropPath;
    }

    public String getContentRating() {
        return mContentRating;
    }

    public Long getDuration() {
        return mDuration;
    }

    public String getFirstAndLastAirDate() {
        return mFirstAndLastAirDate;
    }

    public String getGenres() {
        return mGenres;
    }

    public Long getId() {
        return mId;
    }

    public String getLogoPath() {
        return mLogoPath;
    }

    /**
     * May return null; writing if (getOnline()) throws NullPointerException when the key was
     * missing, whereas Boolean.TRUE.equals(getOnline()) treats null as false.
     */
    public Boolean getOnline() {
        return mOnline;
    }

    public String getOverview() {
        return mOverview;
    }

    public String getPosterPath() {
        return mPosterPath;
    }

    /**
     * Hands back the stored list itself, so adding to or removing from it changes this bean.
     */
    public List<MediaRecommendBean> getRecommendationsDatas() {
        return mRecommendationsDatas;
    }

    public String getReleaseDate() {
        return mReleaseDate;
    }

    public List<SeasonDetailBean> getSeasonDetailVOList() {
        return mSeasonDetailVOList;
    }

    public String getTitle() {
        return mTitle;
    }

    public Long getTotalSeasonNumber() {
        return mTotalSeasonNumber;
    }

    public String getTrailerAddress() {
        return mTrailerAddress;
    }

    public String getVideoType() {
        return mVideoType;
    }

    public Double getVoteAverage() {
        return mVoteAverage;
    }

    public List<WatchProviderBean> getWatchProviders() {
        return mWatchProviders;
    }

    public void setBackdropPath(String backdropPath) {
        this.mBackdropPath = backdropPath;
    }

    public void setContentRating(String contentRating) {
        this.mContentRating = contentRating;
    }

    public void setDuration(Long duration) {
        this.mDuration = duration;
    }

    public void setFirstAndLastAirDate(String firstAndLastAirDate) {
        this.mFirstAndLastAirDate = firstAndLastAirDate;
    }

    public void setGenres(String genres) {
        this.mGenres = genres;
    }

    public void setId(Long id) {
        this.mId = id;
    }

    public void setLogoPath(String logoPath) {
        this.mLogoPath = logoPath;
    }

    public void setOnline(Boolean online) {
        this.mOnline = online;
    }

    public void setOverview(String overview) {
        this.mOverview = overview;
    }

    public void setPosterPath(String posterPath) {
        this.mPosterPath = posterPath;
    }

    public void setRecommendationsDatas(List<MediaRecommendBean> recommendationsDatas) {
        this.mRecommendationsDatas = recommendationsDatas;
    }

    public void setReleaseDate(String releaseDate) {
        this.mReleaseDate = releaseDate;
    }

    public void setSeasonDetailVOList(List<SeasonDetailBean> seasonDetailVOList) {
        this.mSeasonDetailVOList = seasonDetailVOList;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setTotalSeasonNumber(Long totalSeasonNumber) {
        this.mTotalSeasonNumber = totalSeasonNumber;
    }

    public void setTrailerAddress(String trailerAddress) {
        this.mTrailerAddress = trailerAddress;
    }

    public void setVideoType(String videoType) {
        this.mVideoType = videoType;
    }

    public void setVoteAverage(Double voteAverage) {
        this.mVoteAverage = voteAverage;
    }

    public void setWatchProviders(List<WatchProviderBean> watchProviders) {
        this.mWatchProviders = watchProviders;
    }

}
