/*
 * Holds one recommended site entry: rank numbers, a visit count, an int topCountry, and the site,
 * title, description, icon and thumbnail strings. The fields carry no SerializedName, so any JSON
 * mapping relies on the field names exactly as written. The class only stores values and builds a
 * toString that follows the field order.
 */
package com.ralsadex.browser.model.data.web;

public class RecommendMcBean {

    /**
     * The rank fields are primitive ints that default to 0 when never set, so an unset rank looks
     * the same as a real rank of 0.
     */
    private int globalRank;
    private int topCountryRank;
    /**
     * An int holds at most 2147483647. When Gson fills it, a larger count or one with a fraction
     * fails to parse rather than being cut down.
     */
    private int totalVisits;
    private String site;
    private String thumbnail;
    private int topCountry;
    private String icon;
    private String description;
    private int categoryRank;
    private String title;

    public int getCategoryRank() {
        return categoryRank;
    }

    public String getDescription() {
        return description;
    }

    public int getGlobalRank() {
        return globalRank;
    }

    public String getIcon() {
        return icon;
    }

    public String getSite() {
        return site;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public int getTopCountry() {
        return topCountry;
    }

    public int getTopCountryRank() {
        return topCountryRank;
    }

    public int getTotalVisits() {
        return totalVisits;
    }

    public void setCategoryRank(int categoryRank) {
        this.categoryRank = categoryRank;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGlobalRank(int globalRank) {
        this.globalRank = globalRank;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopCountry(int topCountry) {
        this.topCountry = topCountry;
    }

    public void setTopCountryRank(int topCountryRank) {
        this.topCountryRank = topCountryRank;
    }

    public void setTotalVisits(int totalVisits) {
        this.totalVisits = totalVisits;
    }

    @Override
    public String toString() {
        // Prints all ten fields in declaration order, with quotes only around the String values.
        return "RecommendMcBean{" +
                "globalRank=" + globalRank +
                ", topCountryRank=" + topCountryRank +
                ", totalVisits=" + totalVisits +
                ", site='" + site + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", topCountry=" + topCountry +
                ", icon='" + icon + '\'' +
                ", description='" + description + '\'' +
                ", categoryRank=" + categoryRank +
                ", title='" + title + '\'' +
                '}';
    }
}
