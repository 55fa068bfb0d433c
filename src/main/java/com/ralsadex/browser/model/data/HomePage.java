/*
 * Carries the home page response: a user id, a list of HomePageTag recommendations and two QR code
 * strings.
 */
package com.ralsadex.browser.model.data;

import java.util.List;

public class  HomePage {
    //用户Id
    private String userId;
    //推荐数据
    private List<HomePageTag> browserRecommends;
    private String tCastQrCode;
    private String h5QrCode;


    public String getH5QrCode() {
        return h5QrCode;
    }

    /**
     * Returns the list held in browserRecommends, the same field that setBrowserRecommends sets.
     * The stored list itself is handed out, so a caller's changes to it show up here.
     */
    public List<HomePageTag> getHomeTags() {
        return browserRecommends;
    }

    public String getTCastQrCode() {
        return tCastQrCode;
    }

    public String getUserId() {

        return userId;
    }

    public void setBrowserRecommends(List<HomePageTag> browserRecommends) {
        this.browserRecommends = browserRecommends;
    }

    public void setH5QrCode(String h5QrCode) {
        this.h5QrCode = h5QrCode;
    }

    public void setTCastQrCode(String tCastQrCode) {
        this.tCastQrCode = tCastQrCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints the list through each tag's own toString.
     */
    @Override
    public String toString() {
        return "HomePage{" +
                "userId='" + userId + '\'' +
                ", browserRecommends=" + browserRecommends +
                ", tCastQrCode='" + tCastQrCode + '\'' +
                ", h5QrCode='" + h5QrCode + '\'' +
                '}';
    }
}
