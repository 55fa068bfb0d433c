/*
 * Pairs an IptvPlayList with an int isDelete marker; both fields are public, so they can be
 * changed directly as well as through the setters.
 */
package com.ralsadex.browser.model.data;

public class WatchPlayItem {
    public IptvPlayList iptvPlayList;
    public int isDelete;

    public WatchPlayItem(IptvPlayList iptvPlayList, int isDelete) {
        this.iptvPlayList = iptvPlayList;
        this.isDelete = isDelete;
    }

    public IptvPlayList getIptvPlayList() {
        return iptvPlayList;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIptvPlayList(IptvPlayList iptvPlayList) {
        this.iptvPlayList = iptvPlayList;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }
}
