/*
 * Holds a search engine's display name, its query URL and an integer force-default value as plain
 * fields, with a getter and setter for each; nothing here checks or converts them.
 */
package com.ralsadex.browser.model.data;

public class SearchEngine {

    private String engineName;
    private int forceDefault;
    private String queryUrl;

    public String getEngineName() {
        return this.engineName;
    }

    public int getForceDefault() {
        return this.forceDefault;
    }

    public String getQueryUrl() {
        return this.queryUrl;
    }

    public void setEngineName(String engineName) {
        this.engineName = engineName;
    }

    public void setForceDefault(int forceDefault) {
        this.forceDefault = forceDefault;
    }

    public void setQueryUrl(String queryUrl) {
        this.queryUrl = queryUrl;
    }
}
