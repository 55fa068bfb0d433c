/*
 * Describes one entry of MediaDetailInfoBean's watchProviders list, with five String fields read
 * from the keys in their SerializedName annotations. Every field, type included, is a String, so
 * whatever the server sends is kept as text, with no null or format check.
 */
package com.ralsadex.browser.model.data.voice;

import com.google.gson.annotations.SerializedName;

/**
 * 可以观看的平台信息
 */
public class WatchProviderBean {

    @SerializedName("domain")
    private String mDomain;

    @SerializedName("logoPath")
    private String mLogoPath;

    @SerializedName("providerName")
    private String mProviderName;

    @SerializedName("type")
    private String mType;

    /**
     * Kept exactly as received. Nothing here checks that it is well formed or that it matches
     * mDomain.
     */
    @SerializedName("url")
    private String mUrl;

    public String getDomain() {
        return mDomain;
    }

    public String getLogoPath() {
        return mLogoPath;
    }

    public String getProviderName() {
        return mProviderName;
    }

    public String getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setDomain(String domain) {
        mDomain = domain;
    }

    public void setLogoPath(String logoPath) {
        mLogoPath = logoPath;
    }

    public void setProviderName(String providerName) {
        mProviderName = providerName;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public String toString() {
        return "WatchProviderBean{" +
                "mDomain='" + mDomain + '\'' +
                ", mLogoPath='" + mLogoPath + '\'' +
                ", mProviderName='" + mProviderName + '\'' +
                ", mType='" + mType + '\'' +
                ", mUrl='" + mUrl + '\'' +
                '}';
    }
}
