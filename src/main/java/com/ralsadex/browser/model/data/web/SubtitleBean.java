/*
 * Describes one subtitle track: its file URL, MIME type, end time, language and confidence, read
 * from the keys in the SerializedName annotations. The webUrl field has no annotation and can be
 * set through setWebUrl. The three constructors fill different subsets of the fields, no
 * no-argument constructor is declared, and none of the constructors sets webUrl.
 */
package com.ralsadex.browser.model.data.web;

import com.google.gson.annotations.SerializedName;

public class SubtitleBean {
    @SerializedName("subtitleUrl")
    private String subtitleUrl;

    @SerializedName("mimeType")
    private String mimeType;

    @SerializedName("endTime")
    private String endTime;

    /**
     * The JSON key is "Language" with a capital L, matching the field name, so a lowercase
     * language key in the input is not read into this field.
     */
    @SerializedName("Language")
    private String Language;

    /**
     * Primitive float, 0.0f when the key is absent or when a constructor without a confidence
     * argument is used.
     */
    @SerializedName("confidence")
    private float confidence;

    /**
     * Has no SerializedName, and no constructor fills it, so it stays null until setWebUrl is
     * called.
     */
    private String webUrl;

    public float getConfidence() {
        return confidence;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLanguage() {
        return Language;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSubtitleUrl(String subtitleUrl) {
        this.subtitleUrl = subtitleUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public String toString() {
        return "SubtitleBean{" +
                "subtitleUrl='" + subtitleUrl + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", endTime='" + endTime + '\'' +
                ", Language='" + Language + '\'' +
                ", confidence=" + confidence +
                ", webUrl='" + webUrl + '\'' +
                '}';
    }

    /**
     * Fills every field except webUrl.
     */
    public SubtitleBean(String subtitleUrl, String mimeType, String endTime, String language, float confidence) {
        this.subtitleUrl = subtitleUrl;
        this.mimeType = mimeType;
        this.endTime = endTime;
        Language = language;
        this.confidence = confidence;
    }

    /**
     * Leaves Language null and confidence at 0.0f.
     */
    public SubtitleBean(String subtitleUrl, String mimeType, String endTime) {
        this.subtitleUrl = subtitleUrl;
        this.mimeType = mimeType;
        this.endTime = endTime;
    }

    /**
     * Sets Language but leaves confidence at 0.0f.
     */
    public SubtitleBean(String subtitleUrl, String mimeType, String endTime, String language) {
        this.subtitleUrl = subtitleUrl;
        this.mimeType = mimeType;
        this.endTime = endTime;
        Language = language;
    }
}
