/*
 * Plain data holder for one search result: the display text, the target url, an ad flag, and lists
 * of click and impression URLs. Setters keep the given references and getters return them
 * unchanged, so callers share the same list objects.
 */
package com.ralsadex.browser.model.data;

import java.util.List;

public class SearchResult {

    private boolean ad;
    private List<String> clickUrl;
    private List<String> impressionUrl;
    private String text;
    private String url;

    /**
     * The boolean accessor is named getAd rather than isAd.
     */
    public boolean getAd() {
        return ad;
    }

    public List<String> getClickUrl() {
        return clickUrl;
    }

    public List<String> getImpressionUrl() {
        return impressionUrl;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public void setClickUrl(List<String> clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setImpressionUrl(List<String> impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // The output is labelled SearchKeyWord and prints clickUrl first, not in field declaration
        // order.
        return "SearchKeyWord{" +
                "clickUrl=" + clickUrl +
                ", ad=" + ad +
                ", impressionUrl=" + impressionUrl +
                ", text='" + text + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
