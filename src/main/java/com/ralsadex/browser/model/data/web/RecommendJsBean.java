/*
 * Getters only, so title, image source and link come solely from JSON parsing; a key missing from
 * an entry leaves that field null.
 */
package com.ralsadex.browser.model.data.web;

/**
 * One recommendation the page script reports through the console (a JSON list after its
 * 28-character prefix): the entry's title, image source and link. BrowserViewModel turns the
 * complete ones into RecommendPlayerBean rows for the player.
 */
public class RecommendJsBean {
    private String title;
    private String src;
    private String href;

    public String getTitle() {
        return title;
    }

    public String getSrc() {
        return src;
    }

    public String getHref() {
        return href;
    }
}
