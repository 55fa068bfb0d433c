/*
 * Mutable holder pairing a domain string with two lists of integers. It is built either all at
 * once through the three-argument constructor, or empty through the no-argument one and then
 * filled by setters.
 */
package com.ralsadex.browser.model.data;

import java.util.List;

public class AdultInfoBean {
    private String domain;
    private List<Integer> imageReportList;
    private List<Integer> apiReportList;

    /**
     * Both lists are kept by reference, not copied, so later changes the caller makes to them are
     * visible through the getters.
     */
    public AdultInfoBean(String domain, List<Integer> imageReportList, List<Integer> apiReportList) {
        this.domain = domain;
        this.imageReportList = imageReportList;
        this.apiReportList = apiReportList;
    }

    public List<Integer> getApiReportList() {
        return apiReportList;
    }

    public String getDomain() {
        return domain;
    }

    public List<Integer> getImageReportList() {
        return imageReportList;
    }

    public void setApiReportList(List<Integer> apiReportList) {
        this.apiReportList = apiReportList;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setImageReportList(List<Integer> imageReportList) {
        this.imageReportList = imageReportList;
    }

    @Override
    public String toString() {
        return "AdultInfoBean{" +
                "domain='" + domain + '\'' +
                ", imageReportList=" + imageReportList +
                ", apiReportList=" + apiReportList +
                '}';
    }

    /**
     * Leaves all three fields null until the setters run.
     */
    public AdultInfoBean() {}
}
