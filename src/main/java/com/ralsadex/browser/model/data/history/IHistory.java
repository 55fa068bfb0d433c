package com.ralsadex.browser.model.data.history;

/**
 * Every history row reports its view type, so one list can mix several kinds of history.
 */
public interface IHistory {

    int TYPE_VIEW_DATE = 0;             // date title
    int TYPE_WEB_VIDEO_HISTORY = 1;     // web video play history

    int TYPE_PODCAST_HISTORY = 2;

    int TYPE_IPTV_HISTORY = 3;
    long getDate();
    int getItemViewType();

}
