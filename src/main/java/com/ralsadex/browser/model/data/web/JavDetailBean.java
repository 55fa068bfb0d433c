/*
 * Carries the detail part of a JavVideoRecommendBean: the number and site strings read from the
 * JSON keys of the same names, with plain get and set access.
 */
package com.ralsadex.browser.model.data.web;

import com.google.gson.annotations.SerializedName;

public class JavDetailBean {

    @SerializedName("number")
    private String mNumber;

    @SerializedName("site")
    private String mSite;

    public String getNumber() {
        return mNumber;
    }

    public String getSite() {
        return mSite;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public void setSite(String site) {
        mSite = site;
    }
}
