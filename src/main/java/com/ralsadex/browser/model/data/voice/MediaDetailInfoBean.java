/*
 * Holds one media detail record as Gson fills it from JSON, where each field's SerializedName
 * gives the exact key that is read and written. Because of that, renaming a Java field is
 * harmless, but changing a key string breaks the mapping. Most members are plain get and set pairs
 * with no checks. The nested lists hold season, recommendation and watch provider beans that Gson
 * builds by the same rules. Number and flag fields are boxed types, so a key missing from the JSON
 * leaves them null rather than zero or false.
 */
package com.ralsadex.browser.model.data.voice;

import com.google.gson.annotations.SerializedName;
import com.ralsadex.browser.model.data.bean.MediaRecommendBean;
import com.ralsadex.browser.model.data.bean.SeasonDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体详情中具体的内容信息
 *
 */
public class MediaDetailInfoBean {



    @SerializedName("backdropPath")
    private String mBackdropPath;

    @SerializedName("contentRating")
    private String mContentRating;

    @SerializedName("firstAndLastAirDate")
    private String mFirstAndLastAirDate;

    @SerializedName("genres")
    private String mGenres;

    /**
     * Boxed Long, so it stays null when the JSON has no id key, and unboxing it into a long then
     * throws NullPointerException.
     */
    @SerializedName("id")
    private Long mId;

    @SerializedName("logoPath")
    private String mLogoPath;

    @SerializedName("overview")
    private String mOverview;

    @SerializedName("posterPath")
    private String mPosterPath;

    /**
     * Gson builds one SeasonDetailBean per array element. With no seasonDetailVOList key this
     * field stays null, unlike mMediaTypeList, which starts out empty.
     */
    @SerializedName("seasonDetailVOList")
    private List<SeasonDetailBean> mSeasonDetailVOList;

    @SerializedName("title")
    private String mTitle;

    /**
     * Read on its own as a Long and never compared with the size of mSeasonDetailVOList, so the
     * two values can differ.
     */
    @SerializedName("totalSeasonNumber")
    private Long mTotalSeasonNumber;

    @SerializedName("videoType")
    private String mVideoType;

    /**
     * Boxed Double, null when the key is absent. A JSON integer such as 7 is read as 7.0.
     */
    @SerializedName("voteAverage")
    private Double mVoteAverage;

    /**
     * Boxed Long, so an absent duration gives null, not 0.
     */
    @SerializedName("duration")
    private Long mDuration;

    /**
     * Boxed Boolean with three states: true, false, and null when the key is missing. A test such
     * as if (getOnline()) throws on null, so check for null before unboxing.
     */
    @SerializedName("online")
    private Boolean mOnline;

    /**
     * Null, not an empty list, when the JSON has no recommendationsDatas key.
     */
    @SerializedName("recommendationsDatas")
    private List<MediaRecommendBean> mRecommendationsDatas;

    @SerializedName("releaseDate")
    private String mReleaseDate;

    /**
     * Each element is parsed with WatchProviderBean's own SerializedName keys.
     */
    @SerializedName("watchProviders")
    private List<WatchProviderBean> mWatchProviders;

    @SerializedName("trailerAddress")
    private String mTrailerAddress;

    /**
     * Starts as an empty list. When Gson builds the bean through the implicit no-argument
     * constructor and the JSON has no mediaTypeList key, getMediaTypeList returns an empty list
     * instead of null. An explicit JSON null, or setMediaTypeList(null), still replaces it with
     * null.
     */
    @SerializedName("mediaTypeList")
    private List<String> mMediaTypeList = new ArrayList<>();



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
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this bean's state.
     */
    public List<String> getMediaTypeList() {
        return mMediaTypeList;
    }

    public Boolean getOnline() {
        return mOnline;
    }

    public String getOverview() {
        return mOverview;
    }

    public String getPosterPath() {
        return mPosterPath;
    }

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
        mBackdropPath = backdropPath;
    }

    public void setContentRating(String contentRating) {
        mContentRating = contentRating;
    }

    public void setDuration(Long duration) {
        mDuration = duration;
    }

    public void setFirstAndLastAirDate(String firstAndLastAirDate) {
        mFirstAndLastAirDate = firstAndLastAirDate;
    }

    public void setGenres(String genres) {
        mGenres = genres;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setLogoPath(String logoPath) {
        mLogoPath = logoPath;
    }


    /**
     * Stores the caller's reference as it is, which drops the initial empty list. Later changes
     * the caller makes to that list show up here.
     */
    public void setMediaTypeList(List<String> mediaTypeList) {
        mMediaTypeList = mediaTypeList;
    }

    public void setOnline(Boolean online) {
        mOnline = online;
    }

    public void setOverview(String overview) {
        mOverview = overview;
    }

    public void setPosterPath(String posterPath) {
        mPosterPath = posterPath;
    }

    public void setRecommendationsDatas(List<MediaRecommendBean> recommendationsDatas) {
        mRecommendationsDatas = recommendationsDatas;
    }

    public void setReleaseDate(String releaseDate) {
        mReleaseDate = releaseDate;
    }

    public void setSeasonDetailVOList(List<SeasonDetailBean> seasonDetailVOList) {
        mSeasonDetailVOList = seasonDetailVOList;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTotalSeasonNumber(Long totalSeasonNumber) {
        mTotalSeasonNumber = totalSeasonNumber;
    }

    public void setTrailerAddress(String trailerAddress) {
        mTrailerAddress = trailerAddress;
    }

    public void setVideoType(String videoType) {
        mVideoType = videoType;
    }

    public void setVoteAverage(Double voteAverage) {
        mVoteAverage = voteAverage;
    }

    public void setWatchProviders(List<WatchProviderBean> watchProviders) {
        mWatchProviders = watchProviders;
    }

    @Override
    public String toString() {
        // Joins every field into one string. Nested lists print through their elements' own
        // toString, and null fields print as the word null.
        return "MediaDetailInfoBean{" +
                "mBackdropPath='" + mBackdropPath + '\'' +
                ", mContentRating='" + mContentRating + '\'' +
                ", mFirstAndLastAirDate='" + mFirstAndLastAirDate + '\'' +
                ", mGenres='" + mGenres + '\'' +
                ", mId=" + mId +
                ", mLogoPath='" + mLogoPath + '\'' +
                ", mOverview='" + mOverview + '\'' +
                ", mPosterPath='" + mPosterPath + '\'' +
                ", mSeasonDetailVOList=" + mSeasonDetailVOList +
                ", mTitle='" + mTitle + '\'' +
                ", mTotalSeasonNumber=" + mTotalSeasonNumber +
                ", mVideoType='" + mVideoType + '\'' +
                ", mVoteAverage=" + mVoteAverage +
                ", mDuration=" + mDuration +
                ", mOnline=" + mOnline +
                ", mRecommendationsDatas=" + mRecommendationsDatas +
                ", mReleaseDate='" + mReleaseDate + '\'' +
                ", mTrailerAddress='" + mTrailerAddress + '\'' +
                ", mWatchProviders=" + mWatchProviders +
                "', mMediaTypeList=" + mMediaTypeList +
                '}';
    }
}
