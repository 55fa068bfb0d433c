/*
 * Holds one entry of JavVideoRecommendBean's recList, with site, number, cover URL and title
 * strings mapped from the keys in the SerializedName annotations. None of the four is checked, and
 * each stays null when its key is missing.
 */
package com.ralsadex.browser.model.data.web;

import com.google.gson.annotations.SerializedName;

public class JavRecBean {

    @SerializedName("site")
    private String mSite;

    @SerializedName("number")
    private String mNumber;

    @SerializedName("coverUrl")
    private String mCoverUrl;

    @SerializedName("title")
    private String mTitle;

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public String getNumber() {
        return mNumber;
    }

    public String getSite() {
        return mSite;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public void setSite(String site) {
        mSite = site;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
