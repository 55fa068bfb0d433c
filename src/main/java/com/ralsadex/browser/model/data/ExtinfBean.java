/*
 * Holds two strings, an extinf text and a video URL, set by the constructor and replaceable
 * through setters, with toString printing both for logs.
 */
package com.ralsadex.browser.model.data;

public class ExtinfBean {
    String extinf;
    String videoUrl;

    public ExtinfBean(String ext,String url){
        extinf = ext;
        videoUrl = url;
    }

    public String getExtinf() {
        return extinf;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setExtinf(String extinf) {
        this.extinf = extinf;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * A null field prints as the text null inside the quote marks.
     */
    @Override
    public String toString() {
        return "ExtinfBean{" +
                "extinf='" + extinf + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                '}';
    }
}
