/*
 * Holds one entry of MediaDetailInfoBean's watch provider list as five strings read from JSON by
 * their @SerializedName keys.
 */
package com.ralsadex.browser.model.data.bean;

import com.google.gson.annotations.SerializedName;

public class WatchProviderBean {
    @SerializedName("domain")
    private String mDomain;
    @SerializedName("logoPath")
    private String mLogoPath;
    @SerializedName("providerName")
    private String mProviderName;
    /**
     * The type is free text, and nothing here limits it to known values; each field here is null
     * when its key is missing.
     */
    @SerializedName("type")
    private String mType;
    /**
     * The URL is stored as received; nothing here validates or parses it.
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
        this.mDomain = domain;
    }

    public void setLogoPath(String logoPath) {
        this.mLogoPath = logoPath;
    }

    public void setProviderName(String providerName) {
        this.mProviderName = providerName;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

}
