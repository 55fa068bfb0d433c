/*
 * A plain bean for one search-engine entry: name, icon URL, query URL, an integer order and an
 * integer forceDefault field. Each has a getter and a setter with no validation. Strings start
 * null and ints start at 0 until they are set.
 */
package com.ralsadex.browser.bean;

public class SearchEngine{
    private String engineName;
    private String iconUrl;
    private String queryUrl;
    private int engineOrder;
    /**
     * forceDefault is stored as an int rather than a boolean, and this class gives no meaning to
     * any of its values.
     */
    private int forceDefault;

    public String getEngineName() {
        return engineName;
    }

    public int getEngineOrder() {
        return engineOrder;
    }

    public int getForceDefault() {
        return forceDefault;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getQueryUrl() {
        return queryUrl;
    }

    public void setEngineName(String engineName) {
        this.engineName = engineName;
    }

    public void setEngineOrder(int engineOrder) {
        this.engineOrder = engineOrder;
    }

    public void setForceDefault(int forceDefault) {
        this.forceDefault = forceDefault;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setQueryUrl(String queryUrl) {
        this.queryUrl = queryUrl;
    }

}
