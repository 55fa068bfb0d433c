/*
 * Holds the Open Graph data of a web page (title, description and image) along with the page URL
 * and a play time.
 */
package com.ralsadex.browser.model.data;

import java.io.Serializable;

/**
 * self data bean ,support the og_data
 */

public class OpenGraphBean implements Serializable {

    /**
     * These are CSS-style selectors for the meta tags whose property is og:title, og:description
     * or og:image; OG_CONTENT names the attribute that holds each tag's value.
     */
    public static final String OG_TITLE = "meta[property=og:title]";
    public static final String OG_DESCRIPTION = "meta[property=og:description]";
    public static final String OG_IMAGE = "meta[property=og:image]";
    public static final String OG_CONTENT = "content";

    private String title;
    private String ogDescription;
    private String image;
    private String webUrl;
    /**
     * playTime is an int that defaults to 0 until set.
     */
    private int playTime;

    public String getImage() {
        return image;
    }

    public String getOgDescription() {
        return ogDescription;
    }

    public int getPlayTime() {
        return playTime;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOgDescription(String ogDescription) {
        this.ogDescription = ogDescription;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }


    /**
     * The output has no class name, only the braces and the field list.
     */
    @Override
    public String toString() {
        return "{" +
                "title='" + title + '\'' +
                ", ogDescription='" + ogDescription + '\'' +
                ", image='" + image + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", playTime=" + playTime +
                '}';
    }

}
