/*
 * Gathers the values sent with a home page request: user id, zone, client type, language, app and
 * system versions, and dnum. It has no logic of its own; callers fill it through setters, and
 * toString prints every field in declaration order for logging.
 */
package com.ralsadex.browser.model.data;

public class HomePageRequest {
    //用户Id
    private String userId;
    //州
    private String zone;
    /**
     * clientType, language and the version strings are plain text; nothing here checks their
     * format or rejects null.
     */
    private String clientType;
    private String language;
    private String appVersion;
    private String systemVersion;
    private String dnum;

    public String getAppVersion() {
        return appVersion;
    }

    public String getClientType() {
        return clientType;
    }

    public String getDnum() {
        return dnum;
    }

    public String getLanguage() {
        return language;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getUserId() {

        return userId;
    }

    public String getZone() {
        return zone;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * The parameter is named clientStatus but is stored in clientType, which getClientType
     * returns.
     */
    public void setClientType(String clientStatus) {
        this.clientType = clientStatus;
    }

    public void setDnum(String dnum) {
        this.dnum = dnum;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    /**
     * A field that is still null prints as the text null inside its quotes.
     */
    @Override
    public String toString() {
        return "HomePageRequest{" +
                "userId='" + userId + '\'' +
                ", zone='" + zone + '\'' +
                ", clientType='" + clientType + '\'' +
                ", language='" + language + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", systemVersion='" + systemVersion + '\'' +
                ", dnum='" + dnum + '\'' +
                '}';
    }
}
