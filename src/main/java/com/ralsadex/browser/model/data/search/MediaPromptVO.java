/*
 * Carries one search prompt item as decoded by Gson. Each m-prefixed field is read from the JSON
 * key in its annotation, not from the field name. Getters and setters pass values through without
 * checks.
 */
package com.ralsadex.browser.model.data.search;

import com.google.gson.annotations.SerializedName;
import com.ralsadex.browser.model.data.bean.MediaRecommendBean;

import java.util.List;

public class MediaPromptVO {
    /**
     * A field can be renamed without affecting the JSON mapping, as long as its annotation keeps
     * the same value.
     */
    @SerializedName("keyWord")
    private String mKeyWord;
    /**
     * 海报图
     */
    @SerializedName("poster")
    private String mPoster;
    /**
     * 数据类型
     */
    @SerializedName("type")
    private String mType;
    /**
     * URL
     */
    @SerializedName("url")
    private String mUrl;
    /**
     * Holds nested recommendation objects; it stays null when the key is absent from the JSON.
     */
    @SerializedName("recommendationMediaVOs")
    private List<MediaRecommendBean> mRecommendationMediaVOs;

    @SerializedName("zi")
    private String mZi;

    /**
     * 影片id
     */
    @SerializedName("tmdbId")
    private long tmdbId;

    public String getKeyWord() {
        return mKeyWord;
    }

    public String getPoster() {
        return mPoster;
    }

    public List<MediaRecommendBean> getRecommendationMediaVOs() {
        return mRecommendationMediaVOs;
    }

    /**
     * Returns 0 when the JSON has no tmdbId, because the field is a primitive long.
     */
    public long getTmdbId() {
        return tmdbId;
    }

    public String getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getZi() {
        return mZi;
    }

    public void setKeyWord(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }

    public void setPoster(String mPoster) {
        this.mPoster = mPoster;
    }

    public void setRecommendationMediaVOs(List<MediaRecommendBean> mRecommendationMediaVOs) {
        this.mRecommendationMediaVOs = mRecommendationMediaVOs;
    }

    public void setTmdbId(long tmdbId) {
        this.tmdbId = tmdbId;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public void setZi(String mZi) {
        this.mZi = mZi;
    }
}
