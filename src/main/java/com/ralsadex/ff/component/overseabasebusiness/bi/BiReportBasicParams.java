/*
 * Holds the app-level values shared by every report in a lazily created singleton.
 * BiInitialization.init writes the aid and app fields, and BiReportUtil.createBaseReportBuilder
 * reads them. The remaining base fields are produced by getters on each call.
 */
package com.ralsadex.ff.component.overseabasebusiness.bi;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BiReportBasicParams {
    public static BiReportBasicParams instance;
    public String appBundle;
    public String appName;
    public String appVersion;
    public String aid;

    /**
     * Checks for null a second time inside the class lock, so a thread that waited on the lock
     * does not replace an instance another thread has just created.
     */
    public static BiReportBasicParams getInstance() {
        if (instance == null) {
            synchronized (BiReportBasicParams.class) {
                if (instance == null) {
                    instance = new BiReportBasicParams();
                }
            }
        }
        return instance;
    }

    public String getAppBundle() {
        return appBundle;
    }

    public void setAppBundle(String appBundle) {
        this.appBundle = appBundle;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    /**
     * Makes a new formatter on each call and formats the current moment in the device's default
     * time zone, giving zero-padded 24-hour text in year-month-day hour:minute:second order.
     */
    public String getClientDatetime() {
        Date date = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(date);
    }

    /**
     * This getter and getRequestSource return constants, so every report carries the same client
     * IP and request source.
     */
    public String getClientIP() {
        return "None";
    }

    public String getRequestSource() {
        return "csai";
    }
}
