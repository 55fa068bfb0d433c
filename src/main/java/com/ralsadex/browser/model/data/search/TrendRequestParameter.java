/*
 * Holds the inputs for a trend request: an info string, plus a start order and a size for domains
 * and another pair for words.
 */
package com.ralsadex.browser.model.data.search;

public class TrendRequestParameter {
    /**
     * A fresh instance starts with info empty rather than null, both start orders at 0, domainSize
     * at 10 and wordSize at 15. Setters store values as given, without range checks.
     */
    private String info = "";
    private int domainStartOrder;
    private int domainSize = 10;
    private int wordStartOrder;
    private int wordSize = 15;

    public int getDomainSize() {
        return domainSize;
    }

    public int getDomainStartOrder() {
        return domainStartOrder;
    }

    public String getInfo() {
        return info;
    }

    public int getWordSize() {
        return wordSize;
    }

    public int getWordStartOrder() {
        return wordStartOrder;
    }

    public void setDomainSize(int domainSize) {
        this.domainSize = domainSize;
    }

    public void setDomainStartOrder(int domainStartOrder) {
        this.domainStartOrder = domainStartOrder;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setWordSize(int wordSize) {
        this.wordSize = wordSize;
    }

    public void setWordStartOrder(int wordStartOrder) {
        this.wordStartOrder = wordStartOrder;
    }
}
