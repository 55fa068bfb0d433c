/*
 * Holds one subscription result: a domain, a share zone, a batch marker and a list of
 * RecommendPlayerBean entries.
 */
package com.ralsadex.browser.model.data;

import com.ralsadex.browser.model.data.web.RecommendPlayerBean;

import java.util.List;

public class HomeSubscribeBean {
    private String domain;
    private String shareZone;
    /**
     * The getter returns this list itself rather than a copy, and the field stays null until
     * setRecomDataList is called.
     */
    private List<RecommendPlayerBean> recomDataList;
    /**
     * currentBatch is kept as text; nothing here parses or compares it.
     */
    private String currentBatch;

    public String getCurrentBatch() {
        return currentBatch;
    }

    public String getDomain() {
        return domain;
    }

    public List<RecommendPlayerBean> getRecomDataList() {
        return recomDataList;
    }

    public String getShareZone() {
        return shareZone;
    }

    public void setCurrentBatch(String currentBatch) {
        this.currentBatch = currentBatch;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setRecomDataList(List<RecommendPlayerBean> recomDataList) {
        this.recomDataList = recomDataList;
    }

    public void setShareZone(String shareZone) {
        this.shareZone = shareZone;
    }

    /**
     * Prints the list through each entry's own toString.
     */
    @Override
    public String toString() {
        return "HomeSubscribeBean{" +
                "domain='" + domain + '\'' +
                ", shareZone='" + shareZone + '\'' +
                ", recomDataList=" + recomDataList +
                ", currentBatch='" + currentBatch + '\'' +
                '}';
    }
}
