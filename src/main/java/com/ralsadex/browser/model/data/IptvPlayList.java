/*
 * Stores one IPTV playlist as a LitePal table row: its id, source URL, name and entry count.
 */
package com.ralsadex.browser.model.data;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class IptvPlayList extends LitePalSupport {

    private long id;
    private String iptvUrl;
    private String playListName;
    /**
     * size is a stored count; nothing here keeps it in step with any actual list.
     */
    private int size;
    /**
     * The ignore flag keeps loginInfo out of the table, so a playlist loaded from the database has
     * a null loginInfo until setLoginInfo is called.
     */
    @Column(ignore = true)
    private Object  loginInfo;

    public long getId() {
        return id;
    }

    public String getIptvUrl() {
        return iptvUrl;
    }

    public Object getLoginInfo() {
        return loginInfo;
    }

    public String getPlayListName() {
        return playListName;
    }

    public int getSize() {
        return size;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIptvUrl(String iptvUrl) {
        this.iptvUrl = iptvUrl;
    }

    public void setLoginInfo(Object loginInfo) {
        this.loginInfo = loginInfo;
    }

    public void setPlayListName(String playListName) {
        this.playListName = playListName;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Leaves out loginInfo.
     */
    @Override
    public String toString() {
        return "IptvPlayList{" +
                "id=" + id +
                ", iptvUrl='" + iptvUrl + '\'' +
                ", playListName='" + playListName + '\'' +
                ", size=" + size +
                '}';
    }
}
