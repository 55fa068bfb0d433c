/*
 * Groups a detail object, an icon string and a list of JavRecBean entries that Gson reads from the
 * detail, icon and recList keys. A missing key leaves its field null, so callers of getDetail or
 * getRecList must check for null first.
 */
package com.ralsadex.browser.model.data.web;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JavVideoRecommendBean {

    @SerializedName("detail")
    private JavDetailBean mDetail;

    @SerializedName("icon")
    private String mIcon;

    @SerializedName("recList")
    private List<JavRecBean> mRecList;

    public JavDetailBean getDetail() {
        return mDetail;
    }

    public String getIcon() {
        return mIcon;
    }

    public List<JavRecBean> getRecList() {
        return mRecList;
    }

    public void setDetail(JavDetailBean detail) {
        mDetail = detail;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public void setRecList(List<JavRecBean> recList) {
        mRecList = recList;
    }
}
