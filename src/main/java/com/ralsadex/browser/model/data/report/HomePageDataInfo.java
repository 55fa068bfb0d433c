/*
 * Extends the base event with a page number, an action code and a columns string, all written by
 * Gson together with the inherited fields.
 */
package com.ralsadex.browser.model.data.report;

import com.google.gson.annotations.SerializedName;

public class HomePageDataInfo extends DataInfo {
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("actionType")
    private int actionType;
    @SerializedName("columnsList")
    private String columnsList;

    /**
     * Only type reaches the parent, so duration and openPv stay 0 and url and pageName stay null;
     * columnsList stays null until its setter runs.
     */
    public HomePageDataInfo(String type, int pageNum, int actionType) {
        super(type);
        this.pageNum = pageNum;
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }

    public String getColumnsList() {
        return columnsList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setColumnsList(String columnsList) {
        this.columnsList = columnsList;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
