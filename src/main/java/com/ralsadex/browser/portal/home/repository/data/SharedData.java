/*
 * Aggregates one snapshot of data in a single object: a nested BookmarkData, a SettingOption and
 * five lists covering downloads, IPTV playlists, play sources, subscriptions and parsed web pages.
 * It only stores references, and getters hand back the exact objects passed to the setters, so a
 * change made through one holder is seen by every other holder of the same list. Every field
 * starts null and nothing here fills defaults, so readers must handle a missing section.
 */
package com.ralsadex.browser.portal.home.repository.data;

import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.browser.model.data.IptvPlayList;
import com.ralsadex.browser.model.data.SubscribeData;
import com.ralsadex.browser.model.data.kotlin.PlaySourceItem;
import com.ralsadex.browser.model.data.web.WebPageParseResult;

import java.util.List;

public class SharedData {
    /**
     * A nested holder rather than a flat list; its own four lists are set separately and may still
     * be null even when this field is not.
     */
    private BookmarkData bookmarkData;
    private List<DownloadItem> downloadList;
    private List<IptvPlayList> iptvCategories;
    private List<PlaySourceItem> playSourceList;
    private SettingOption settingOption;
    private List<SubscribeData> subscribeList;
    private List<WebPageParseResult> watchInfo;

    public BookmarkData getBookmarkData() {
        return bookmarkData;
    }

    public List<DownloadItem> getDownloadList() {
        return downloadList;
    }

    public List<IptvPlayList> getIptvCategories() {
        return iptvCategories;
    }

    public List<PlaySourceItem> getPlaySourceList() {
        return playSourceList;
    }

    public SettingOption getSettingOption() {
        return settingOption;
    }

    public List<SubscribeData> getSubscribeList() {
        return subscribeList;
    }

    public List<WebPageParseResult> getWatchInfo() {
        return watchInfo;
    }

    public void setBookmarkData(BookmarkData bookmarkData) {
        this.bookmarkData = bookmarkData;
    }

    public void setDownloadList(List<DownloadItem> downloadList) {
        this.downloadList = downloadList;
    }

    public void setIptvCategories(List<IptvPlayList> iptvCategories) {
        this.iptvCategories = iptvCategories;
    }

    public void setPlaySourceList(List<PlaySourceItem> playSourceList) {
        this.playSourceList = playSourceList;
    }

    public void setSettingOption(SettingOption settingOption) {
        this.settingOption = settingOption;
    }

    public void setSubscribeList(List<SubscribeData> subscribeList) {
        this.subscribeList = subscribeList;
    }

    public void setWatchInfo(List<WebPageParseResult> watchInfo) {
        this.watchInfo = watchInfo;
    }
}
