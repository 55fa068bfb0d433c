/*
 * Carries a list of RecommendPlayerBean entries together with two integer values, all filled by
 * Gson from the @SerializedName keys.
 */
package com.ralsadex.browser.model.data.bean;

import com.google.gson.annotations.SerializedName;
import com.ralsadex.browser.model.data.web.RecommendPlayerBean;

import java.util.List;

public class VideoRecommendBean {
    /**
     * Primitive ints, so a missing key reads as 0 and cannot be told apart from a real 0;
     * mRecommendList, by contrast, stays null when absent.
     */
    @SerializedName("domainSubscribeDiscover")
    private int mDomainSubscribeDiscover;
    @SerializedName("domainVideoSubscribe")
    private int mDomainVideoSubscribe;
    @SerializedName("recommendList")
    private List<RecommendPlayerBean> mRecommendList;

    public int getDomainSubscribeDiscover() {
        return mDomainSubscribeDiscover;
    }

    public int getDomainVideoSubscribe() {
        return mDomainVideoSubscribe;
    }

    public List<RecommendPlayerBean> getRecommendList() {
        return mRecommendList;
    }

    public void setDomainSubscribeDiscover(int domainSubscribeDiscover) {
        this.mDomainSubscribeDiscover = domainSubscribeDiscover;
    }

    public void setDomainVideoSubscribe(int domainVideoSubscribe) {
        this.mDomainVideoSubscribe = domainVideoSubscribe;
    }

    public void setRecommendList(List<RecommendPlayerBean> recommendList) {
        this.mRecommendList = recommendList;
    }

}
