/*
 * Holds text pulled from a web page: the document title, meta description and keywords, Open Graph
 * title, description and image alt text, Twitter card title and description, and heading text.
 * Every field is a plain nullable String with no checks; each setter stores its argument unchanged
 * and each getter returns it. Gson builds an instance from the JSON text kept in
 * WebPageParseResult's webpageInfo when a page recommendation is created, so these field names act
 * as the JSON keys unless that Gson instance is configured otherwise.
 */
package com.ralsadex.browser.model.data.web;

public class WebPageInfo {

    private String title;
    private String metaDescription;
    private String metaKeywords;
    private String ogTitle;
    private String ogDescription;
    private String ogImageAlt;
    private String twitterTitle;
    private String twitterDescription;
    /**
     * A single string rather than a list, so several headings have to be combined into one value
     * by the code that sets it.
     */
    private String h1Texts;

    // Getter and Setter methods
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public String getMetaKeywords() {
        return metaKeywords;
    }

    public void setMetaKeywords(String metaKeywords) {
        this.metaKeywords = metaKeywords;
    }

    public String getOgTitle() {
        return ogTitle;
    }

    public void setOgTitle(String ogTitle) {
        this.ogTitle = ogTitle;
    }

    public String getOgDescription() {
        return ogDescription;
    }

    public void setOgDescription(String ogDescription) {
        this.ogDescription = ogDescription;
    }

    public String getOgImageAlt() {
        return ogImageAlt;
    }

    public void setOgImageAlt(String ogImageAlt) {
        this.ogImageAlt = ogImageAlt;
    }

    public String getTwitterTitle() {
        return twitterTitle;
    }

    public void setTwitterTitle(String twitterTitle) {
        this.twitterTitle = twitterTitle;
    }

    public String getTwitterDescription() {
        return twitterDescription;
    }

    public void setTwitterDescription(String twitterDescription) {
        this.twitterDescription = twitterDescription;
    }

    public String getH1Texts() {
        return h1Texts;
    }

    public void setH1Texts(String h1Texts) {
        this.h1Texts = h1Texts;
    }

    @Override
    public String toString() {
        // Unset fields print as the text null inside quotes, e.g. title='null', so a missing value
        // and the literal string null look the same in logs.
        return "WebPageInfo {" +
                "title='" + title + '\'' +
                ", metaDescription='" + metaDescription + '\'' +
                ", metaKeywords='" + metaKeywords + '\'' +
                ", ogTitle='" + ogTitle + '\'' +
                ", ogDescription='" + ogDescription + '\'' +
                ", ogImageAlt='" + ogImageAlt + '\'' +
                ", twitterTitle='" + twitterTitle + '\'' +
                ", twitterDescription='" + twitterDescription + '\'' +
                ", h1Texts='" + h1Texts + '\'' +
                '}';
    }
}
