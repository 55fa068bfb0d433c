/*
 * Holds one IPTV playback history record. LitePal can persist it because the class extends
 * LitePalSupport, and it can also go through Java serialization. The getters and setters only
 * store and return fields. The only behavior is getItemViewType, which reports TYPE_IPTV_HISTORY
 * so that a list mixing IHistory kinds can tell these rows apart.
 */
package com.ralsadex.browser.model.data.history;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class IptvHistory extends LitePalSupport implements IHistory , Serializable {

    private long date;
    private String groupName;
    private long id;
    private String iptvUrl;
    /**
     * loginInfo and streamInfo are typed as Object, so any value can be stored. Java serialization
     * of this record throws NotSerializableException if either holds an object that is not itself
     * Serializable.
     */
    private Object loginInfo;
    private String playListName;
    private Object streamInfo;
    private String logo;
    private String title;
    private String videoUrl;


    public long getDate() {
        return date;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getId() {
        return id;
    }

    public String getIptvUrl() {
        return iptvUrl;
    }

    public Object getLoginInfo() {
        return loginInfo;
    }

    public String getLogo() {
        return logo;
    }

    public String getPlayListName() {
        return playListName;
    }

    public Object getStreamInfo() {
        return streamInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPlayListName(String playListName) {
        this.playListName = playListName;
    }

    public void setStreamInfo(Object streamInfo) {
        this.streamInfo = streamInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns the constant 3 from IHistory, which separates IPTV rows from date titles (0), web
     * video rows (1) and podcast rows (2).
     */
    @Override
    public int getItemViewType() {
        return TYPE_IPTV_HISTORY;
    }
}
