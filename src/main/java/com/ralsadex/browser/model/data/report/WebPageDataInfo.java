/*
 * Extends the base event with a domain name and a page number. Two constructors choose which of
 * url or openPv the parent also receives.
 */
package com.ralsadex.browser.model.data.report;

import com.google.gson.annotations.SerializedName;

public class WebPageDataInfo extends DataInfo {
    @SerializedName("domainName")
    private String domainName;
    @SerializedName("pageNum")
    private int pageNum;
    /**
     * A String third argument selects this constructor and sets url, leaving openPv at 0; an int
     * third argument selects the next one instead.
     */
    public WebPageDataInfo(String type, int duration, String url, String domainName,int pageNum) {
        super(type, duration, url);
        this.domainName = domainName;
        this.pageNum = pageNum;
    }

    public WebPageDataInfo(String type, int duration,int openPv,String domainName,int pageNum) {
        super(type, duration,openPv);
        this.domainName = domainName;
        this.pageNum = pageNum;
    }


    public String getDomainName() {
        return domainName;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
