/*
 * A mutable description of one search engine. The five-argument constructor sets name, host,
 * search symbol, query key and a resource id. Icon URL, query URL, order and a CMS flag are set
 * only through setters. The no-argument constructor leaves every field unset, and toString prints
 * all nine fields.
 */
package com.ralsadex.browser.bean;

public class SearchEngineConfig {
    private String name;
    private String host;
    private String searchSymbol;
    private String queryKey;
    private int resId;
    /**
     * The explicit false matches the default, and only setCmsConfig changes this flag.
     */
    private boolean isCmsConfig = false;
    private String iconUrl;
    private String queryUrl;
    private int order;

    public SearchEngineConfig() {
    }

    /**
     * Leaves isCmsConfig false, iconUrl and queryUrl null and order 0. Objects built this way
     * therefore differ from setter-filled ones in exactly those four fields.
     */
    public SearchEngineConfig(String name, String host, String searchSymbol, String queryKey, int resId) {
        this.name = name;
        this.host = host;
        this.searchSymbol = searchSymbol;
        this.queryKey = queryKey;
        this.resId = resId;
    }

    public String getHost() {
        return host;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public String getQueryUrl() {
        return queryUrl;
    }

    public int getResId() {
        return resId;
    }

    public String getSearchSymbol() {
        return searchSymbol;
    }

    /**
     * The property is read as isCmsConfig and written through setCmsConfig, while the field keeps
     * the is prefix.
     */
    public boolean isCmsConfig() {
        return isCmsConfig;
    }

    public void setCmsConfig(boolean cmsConfig) {
        isCmsConfig = cmsConfig;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public void setQueryUrl(String queryUrl) {
        this.queryUrl = queryUrl;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSearchSymbol(String searchSymbol) {
        this.searchSymbol = searchSymbol;
    }

    /**
     * Null strings show as 'null' in quotes, so an unset field prints the same as the literal text
     * null.
     */
    @Override
    public String toString() {
        return "SearchEngineConfig{" +
                "name='" + name + '\'' +
                ", host='" + host + '\'' +
                ", searchSymbol='" + searchSymbol + '\'' +
                ", queryKey='" + queryKey + '\'' +
                ", resId=" + resId +
                ", isCmsConfig=" + isCmsConfig +
                ", iconUrl='" + iconUrl + '\'' +
                ", queryUrl='" + queryUrl + '\'' +
                ", order=" + order +
                '}';
    }
}
