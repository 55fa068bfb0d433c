/*
 * Extends the base event with a search term, a page number and a source code, which Gson
 * serializes next to the inherited fields.
 */
package com.ralsadex.browser.model.data.report;

import com.google.gson.annotations.SerializedName;

public class SearchPageDataInfo extends DataInfo {
    @SerializedName("searchName")
    private String searchName;
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("searchSource")
    private int searchSource;


    /**
     * Passes a fixed 0 as duration to the parent's three-argument int constructor, so every search
     * event built here reports zero duration while openPv carries the caller's value.
     */
    public SearchPageDataInfo(String type,int openPv,String searchName,int pageNum,int searchSource) {
        super(type,0,openPv);
        this.searchName = searchName;
        this.pageNum = pageNum;
        this.searchSource = searchSource;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getSearchName() {
        return searchName;
    }

    public int getSearchSource() {
        return searchSource;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setSearchSource(int searchSource) {
        this.searchSource = searchSource;
    }
}
