/*
 * Carries one batch of recommended players: a batch marker string, two int values and the list of
 * RecommendPlayerBean items, mapped from the JSON keys in the SerializedName annotations.
 */
package com.ralsadex.browser.model.data.web;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoRecommendBean {

    /**
     * Kept as the String the server sent, with no parsing or check.
     */
    @SerializedName("currentBatch")
    private String mCurrentBatch;

    /**
     * Primitive int, like mDomainVideoSubscribe, so a missing key and an explicit 0 look the same.
     */
    @SerializedName("domainSubscribeDiscover")
    private int mDomainSubscribeDiscover;

    @SerializedName("domainVideoSubscribe")
    private int mDomainVideoSubscribe;

    /**
     * Null rather than an empty list when the JSON has no recommendList key, so check it before
     * iterating.
     */
    @SerializedName("recommendList")
    private List<RecommendPlayerBean> mRecommendList;

    public String getCurrentBatch() {
        return mCurrentBatch;
    }

    public int getDomainSubscribeDiscover() {
        return mDomainSubscribeDiscover;
    }

    public int getDomainVideoSubscribe() {
        return mDomainVideoSubscribe;
    }

    public List<RecommendPlayerBean> getRecommendList() {
        return mRecommendList;
    }

    public void setCurrentBatch(String currentBatch) {
        mCurrentBatch = currentBatch;
    }

    public void setDomainSubscribeDiscover(int domainSubscribeDiscover) {
        mDomainSubscribeDiscover = domainSubscribeDiscover;
    }

    public void setDomainVideoSubscribe(int domainVideoSubscribe) {
        mDomainVideoSubscribe = domainVideoSubscribe;
    }

    public void setRecommendList(List<RecommendPlayerBean> recommendList) {
        mRecommendList = recommendList;
    }
}
