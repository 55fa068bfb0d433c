/*
 * Holds the list of recommended media items from a trending reply. Gson maps the JSON key "list"
 * onto mList.
 */
package com.ralsadex.browser.model.data.recommend;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TmdbTrendingResp {
    @SerializedName("list")
    private List<TmdbMediaRecommendBean> mList;

    public List<TmdbMediaRecommendBean> getList() {
        return mList;
    }

    public void setList(List<TmdbMediaRecommendBean> mList) {
        this.mList = mList;
    }
}
