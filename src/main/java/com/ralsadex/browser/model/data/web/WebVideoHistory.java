/*
 * One video-history entry persisted as a LitePal row: the video and thumbnail URLs, its title, the
 * page it came from and a time string. It can also be written with Java serialization.
 */
package com.ralsadex.browser.model.data.web;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape and adding or removing
 * fields makes older serialized copies unreadable.
 */
public class WebVideoHistory extends LitePalSupport implements Serializable{
    /**
     * No setter; LitePal fills it on save and on load.
     */
    private long id;
    private String videoUrl;
    /**
     * Makes LitePal create a database index on this column, which speeds lookups by title.
     */
    @Column(index = true)
    private String title;
    private String imgSrc;
    private String webUrl;
    private String time;
    public long getId() {
        return id;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public String toString() {
        return "WebVideoHistory{" +
                "id=" + id +
                ", videoUrl='" + videoUrl + '\'' +
                ", title='" + title + '\'' +
                ", imgSrc='" + imgSrc + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
