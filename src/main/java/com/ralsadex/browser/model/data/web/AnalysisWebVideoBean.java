/*
 * Carries one detected video between the page's filter, the browser page and the player. Producers
 * set url, page url, title, MIME type, headers and subtitles, while format, video type and
 * duration have no setters and are filled only when an instance is read from JSON. The browser
 * page treats two entries as the same video when their urls are equal, so url is the identity that
 * matters when lists are merged.
 */
package com.ralsadex.browser.model.data.web;

import java.util.List;
import java.util.Map;

/**
 * A video found on a web page (written from its users): the page's video filter fills url, page
 * url, title, MIME type and request headers; the video analysis reply and the player's "videoList"
 * extra carry it as JSON, with format (resolution), video type (for example "M3U8"), duration and
 * subtitles.
 */
public class AnalysisWebVideoBean {
    private String url;
    private String webUrl;
    private String title;
    private String mimeType;
    /**
     * The request headers the filter saw for this url; the field stays null unless a producer sets
     * it.
     */
    private Map<String, String> headers;
    private String format;
    private String videoType;
    private String duration;
    /**
     * The browser page sets this to a fresh copy of the page's subtitle list for every video, so
     * no two videos share one list object.
     */
    private List<SubtitleBean> subtitles;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getFormat() {
        return format;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getDuration() {
        return duration;
    }

    public List<SubtitleBean> getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(List<SubtitleBean> subtitles) {
        this.subtitles = subtitles;
    }
}
