/*
 * Mutable record of one match result: three strings (domain, image, title) and two string lists
 * (match and similar), read and written through plain getters and setters, with every field null
 * until it is set.
 */
package com.ralsadex.browser.model.data.web;

import java.util.List;

public class AcrMatchResult {

    private String domain;
    private String image;
    private List<String> match;
    private List<String> similar;
    private String title;

    public String getDomain() {
        return domain;
    }

    public String getImage() {
        return image;
    }

    public List<String> getMatch() {
        return match;
    }

    public List<String> getSimilar() {
        return similar;
    }

    public String getTitle() {
        return title;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The given list reference is stored as is, so later changes by the caller show up through
     * getMatch.
     */
    public void setMatch(List<String> match) {
        this.match = match;
    }

    public void setSimilar(List<String> similar) {
        this.similar = similar;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
