/*
 * Describes one release of an app: its version code and name, an update time, the release text,
 * and the app id and package name it belongs to. Because it extends LitePalSupport, each instance
 * is a LitePal model that can be saved to and loaded from the local database. Apart from that
 * mapping, the getters and setters are its only logic.
 */
package com.ralsadex.browser.model.data;

import org.litepal.crud.LitePalSupport;

public class ReleaseLog extends LitePalSupport {
    private long versionCode;
    private String versionName;
    private String appId;
    private long updateTime;
    private String packageName;
    private String releaseLog;

    /**
     * Sets four of the six fields; appId and packageName stay null until their setters are called.
     */
    public ReleaseLog(long versionCode, String versionName, long updateTime, String releaseLog) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.updateTime = updateTime;
        this.releaseLog = releaseLog;
    }

    public String getAppId() {
        return appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getReleaseLog() {
        return releaseLog;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setReleaseLog(String releaseLog) {
        this.releaseLog = releaseLog;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        // Lists appId and packageName first, then the version, time and release text.
        return "ReleaseLog{" +
                "appId='" + appId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", updateTime=" + updateTime +
                ", releaseLog='" + releaseLog + '\'' +
                '}';
    }

    /**
     * Gives a no-argument constructor for code that builds instances by reflection, such as
     * LitePal when it reads rows back; every field starts at null or zero.
     */
    public ReleaseLog() {}
}
