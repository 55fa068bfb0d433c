/*
 * Holds four string fields that Gson's @SerializedName ties to the JSON keys code, language,
 * shareData and zone. Renaming a Java field keeps the wire format, while changing an annotation
 * value changes which key is read. Fields whose key is absent stay null.
 */
package com.ralsadex.browser.portal.home.repository.data;

import com.google.gson.annotations.SerializedName;

public class ImportedData {

    @SerializedName("code")
    private String code;

    @SerializedName("language")
    private String language;

    @SerializedName("shareData")
    private String shareData;

    @SerializedName("zone")
    private String zone;

    public String getCode() {
        return code;
    }

    public String getLanguage() {
        return language;
    }

    public String getShareData() {
        return shareData;
    }

    public String getZone() {
        return zone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setShareData(String shareData) {
        this.shareData = shareData;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    /**
     * Prints zone before language, unlike the field order, and shows a null field as the text null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "ImportedData{" +
                "code='" + code + '\'' +
                ", zone='" + zone + '\'' +
                ", language='" + language + '\'' +
                ", shareData='" + shareData + '\'' +
                '}';
    }
}
