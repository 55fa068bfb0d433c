/*
 * Plain description of one video found on a page: its stream URL, duration, resolution, type,
 * title, subtitle list, request headers, source page URL and MIME type. Setters keep the passed
 * list and map references and getters hand back the same ones, so later changes made through any
 * holder show up everywhere.
 */
package com.ralsadex.browser.model.data.web;

import java.util.List;
import java.util.Map;

public class WebVideoInfo {

    /**
     * Defaults to 0 when never set, which cannot be told apart from a real value of 0.
     */
    private int duration;
    private String videoUrl;
    private String resolution;
    private String videoType;
    private String videoTitle;
    private List<SubtitleBean> subtitleBeans;
    /**
     * Null until set; the map is shared with the caller, not copied.
     */
    private Map<String, String> headers;
    private String webUrl;
    private String mimeType;

    public int getDuration() {
        return duration;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getResolution() {
        return resolution;
    }

    public List<SubtitleBean> getSubtitleBeans() {
        return subtitleBeans;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSubtitleBeans(List<SubtitleBean> subtitleBeans) {
        this.subtitleBeans = subtitleBeans;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public String toString() {
        // Prints only duration, video URL, resolution and type; title, subtitles, headers, page
        // URL and MIME type are left out of logs.
        return "WebVideoInfo{" +
                "duration=" + duration +
                ", videoUrl='" + videoUrl + '\'' +
                ", resolution='" + resolution + '\'' +
                ", videoType='" + videoType + '\'' +
                '}';
    }
}
