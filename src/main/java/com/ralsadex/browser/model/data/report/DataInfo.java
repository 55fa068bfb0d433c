/*
 * Holds one analytics event as Gson-annotated fields, each written under the JSON key in its
 * annotation. Subclasses add page-specific fields, and Gson writes the inherited ones alongside
 * theirs. Each constructor sets type plus a different mix of the rest, leaving the others at null
 * or 0.
 */
package com.ralsadex.browser.model.data.report;

import com.google.gson.annotations.SerializedName;

public class DataInfo {
    /**
     * JSON names here must stay distinct from subclass ones, because Gson rejects a class
     * hierarchy that declares the same name twice.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;
    @SerializedName("duration")
    private int duration;
    @SerializedName("pageName")
    private String pageName;
    @SerializedName("openPv")
    private int openPv;

    public DataInfo(String type, int duration) {
        this.type = type;
        this.duration = duration;
    }

    public DataInfo(String type) {
        this.type = type;
    }

    public DataInfo(String type, int duration, String url) {
        this.type = type;
        this.duration = duration;
        this.url = url;
    }

    public DataInfo(String type, int duration,int openPv) {
        this.type = type;
        this.duration = duration;
        this.openPv = openPv;
    }

    public DataInfo(String type, int duration,String pagrName,int openPv){
        this.type = type;
        this.duration = duration;
        this.pageName = pagrName;
        this.openPv = openPv;
    }


    /**
     * Returns the int field boxed, so the result is never null.
     */
    public Integer getDuration() {
        return duration;
    }

    public int getOpenPv() {
        return openPv;
    }

    public String getPageName() {
        return pageName;
    }

    public String getType() {
        return type;
    }

    /**
     * The argument is unboxed on assignment, so a null duration throws NullPointerException.
     */
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setOpenPv(int openPv) {
        this.openPv = openPv;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
