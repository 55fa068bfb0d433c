/*
 * A plain mutable holder: callers build one per match with the setters and read title, url and
 * date back, while the saved video can only be set through this class.
 */
package com.ralsadex.browser.model.data.search;

import com.ralsadex.browser.model.data.kotlin.VideoInfoTable;

/**
 * A suggestion found on the device while typing a query: a bookmark, a saved web video, a history
 * entry or the downloader tip. Title and url are shown; date (epoch ms) orders the tips; the saved
 * video, when the tip is one, rides along.
 */
public class LocalTipData {
    private String title;
    private String url;
    /**
     * Epoch milliseconds, held in a long because the current time in milliseconds is far past the
     * int limit of about 2.1 billion, which is roughly 24 days.
     */
    private long date;
    private VideoInfoTable videoInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setVideoInfo(VideoInfoTable videoInfo) {
        this.videoInfo = videoInfo;
    }
}
