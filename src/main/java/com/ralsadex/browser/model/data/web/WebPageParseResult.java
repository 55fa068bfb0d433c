/*
 * Stores one parsed web page as a LitePal database row, tied to a user and a page URL. Several
 * columns hold JSON text rather than structured data: match and similar are read back as lists of
 * strings and webpageInfo as a WebPageInfo when a page recommendation is built, while webUrl is
 * parsed as a URI to get its host. Values are stored as given, with no checks.
 */
package com.ralsadex.browser.model.data.web;

import org.litepal.crud.LitePalSupport;

public class WebPageParseResult extends LitePalSupport {
    /**
     * Left at 0 by both constructors; LitePal assigns it when the row is saved.
     */
    private long id; 
    private String userId; 
    private String webUrl;
    private String ogImage;
    private String reverse;
    /**
     * Expected to hold a JSON array of strings; a null value parses to a null list rather than an
     * empty one.
     */
    private String match;
    private String similar;
    private String webpageInfo;
    private int duration;
    private long date;

    /**
     * LitePal needs a no-argument constructor to build objects when it reads rows back.
     */
    public WebPageParseResult() {}

    public WebPageParseResult(String userId, String webUrl, String ogImage, String reverse, String match, String similar, String webpageInfo, int duration, long date) {
        this.userId = userId;
        this.webUrl = webUrl;
        this.ogImage = ogImage;
        this.reverse = reverse;
        this.match = match;
        this.similar = similar;
        this.webpageInfo = webpageInfo;
        this.duration = duration;
        this.date = date;
    }

    public long getDate() {
        return date;
    }

    public int getDuration() {
        return duration;
    }

    public long getId() {
        return id;
    }

    public String getMatch() {
        return match;
    }

    public String getOgImage() {
        return ogImage;
    }

    public String getReverse() {
        return reverse;
    }

    public String getSimilar() {
        return similar;
    }

    public String getUserId() {
        return userId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getWebpageInfo() {
        return webpageInfo;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public void setOgImage(String ogImage) {
        this.ogImage = ogImage;
    }

    public void setReverse(String reverse) {
        this.reverse = reverse;
    }

    public void setSimilar(String similar) {
        this.similar = similar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setWebpageInfo(String webpageInfo) {
        this.webpageInfo = webpageInfo;
    }

    @Override
    public String toString() {
        // Prints the JSON columns as raw text, so long match, similar or webpageInfo values make
        // this string long.
        return "WebPageParseResult {" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", ogImage='" + ogImage + '\'' +
                ", reverse='" + reverse + '\'' +
                ", match='" + match + '\'' +
                ", similar='" + similar + '\'' +
                ", webpageInfo='" + webpageInfo + '\'' +
                ", duration=" + duration +
                ", date=" + date +
                '}';
    }
}
