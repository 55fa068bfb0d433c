/*
 * Stores one channel entry from an M3U playlist as a LitePal table row. Each entry has a logo,
 * title, group, stream URL, source subscription URL and playlist name, plus bookmark, sharing,
 * subscription and origin values. It also implements Serializable so it can be passed as a whole.
 * Two runtime-only fields, streamInfo and loginInfo, are kept out of both the database and
 * serialization.
 */
package com.ralsadex.browser.model.data;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 数据管理，播放地址LitePal数据表
 */
public class M3uBean extends LitePalSupport implements Serializable {

    private long        id;
    private String      logo;
    /**
     * The index on title speeds database lookups that filter or sort by channel name.
     */
    @Column(index = true)
    private String      title;//频道名字
    private String      groupName;//分组名字
    private String      videoUrl;//播放地址
    private String      iptvUrl;//订阅地址
    private String      playListName;//播放列表名字
    /**
     * bookMark is an int rather than a boolean, and this class attaches no meaning to particular
     * values.
     */
    private int         bookMark;//是否为标签
    private int         shareStatus;//分享状态
    /**
     * Read through isSubscribeStatus rather than a get-prefixed getter.
     */
    private boolean     subscribeStatus;//订阅状态
    private String      sharedCountryCode;//国家简称 - 分享使用
    private int         sharedCategoryId;//分类ID - 分享使用
    /**
     * origin and communityId are plain ints with no checks here.
     */
    private int         origin;
    private int         communityId;
    /**
     * ignore keeps streamInfo out of the LitePal table and transient keeps it out of Java
     * serialization. After a row is loaded or an object is deserialized, it is null until
     * setStreamInfo runs.
     */
    @Column(ignore = true)
    private transient Object streamInfo;
    /**
     * Like streamInfo, loginInfo is neither stored in the table nor serialized, so it comes back
     * null.
     */
    @Column(ignore = true)
    private transient Object loginInfo;

    public int getBookMark() {
        return bookMark;
    }

    public int getCommunityId() {        return communityId;    }

    public String getGroupName() {        return groupName;    }

    public long getId() {
        return id;
    }

    public String getIptvUrl() {        return iptvUrl;    }

    /**
     * Returns whatever object was set; its type is not fixed here, so callers must cast it.
     */
    public Object getLoginInfo() {        return loginInfo;    }

    public String getLogo() {        return logo;    }

    public int getOrigin() {        return origin;    }

    public String getPlayListName() {        return playListName;    }

    public int getShareStatus() {
        return shareStatus;
    }

    public int getSharedCategoryId() {
        return sharedCategoryId;
    }

    public String getSharedCountryCode() {
        return sharedCountryCode;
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

    public boolean isSubscribeStatus() {
        return subscribeStatus;
    }

    public void setBookMark(int bookMark) {        this.bookMark = bookMark;    }

    public void setCommunityId(int communityId) {        this.communityId = communityId;    }

    public void setGroupName(String groupName) {        this.groupName = groupName;    }

    public void setIptvUrl(String iptvUrl) {        this.iptvUrl = iptvUrl;    }

    public void setLoginInfo(Object loginInfo) {        this.loginInfo = loginInfo;    }

    public void setLogo(String logo) {        this.logo = logo;    }

    public void setOrigin(int origin) {        this.origin = origin;    }

    public void setPlayListName(String playListName) {        this.playListName = playListName;    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }

    public void setSharedCategoryId(int sharedCategoryId) {
        this.sharedCategoryId = sharedCategoryId;
    }

    public void setSharedCountryCode(String sharedCountryCode) {
        this.sharedCountryCode = sharedCountryCode;
    }

    public void setStreamInfo(Object streamInfo) {
        this.streamInfo = streamInfo;
    }

    public void setSubscribeStatus(boolean subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Omits communityId, streamInfo and loginInfo, and prints sharedCountryCode without quotes.
     */
    @Override
    public String toString() {
        return "M3uBean{" +
                "id=" + id +
                ", logo='" + logo + '\'' +
                ", title='" + title + '\'' +
                ", groupName='" + groupName + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", iptvUrl='" + iptvUrl + '\'' +
                ", playListName='" + playListName + '\'' +
                ", bookMark=" + bookMark +
                ", shareStatus=" + shareStatus +
                ", subscribeStatus=" + subscribeStatus +
                ", sharedCountryCode=" + sharedCountryCode +
                ", sharedCategoryId=" + sharedCategoryId +
                ", origin=" + origin +
                '}';
    }
}
