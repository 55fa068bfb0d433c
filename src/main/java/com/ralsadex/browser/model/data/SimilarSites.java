/*
 * Carries one entry of a similar-sites listing: ranking and traffic figures for a site, its title,
 * description and images, and the links and flags used when the entry is an ad. It is a mutable
 * holder with no logic beyond getters and setters, so any field left unset reads as null, zero or
 * false. Several fields keep capitalised names such as Site and Title, so anything that maps by
 * field name instead of through the accessors sees those exact spellings.
 */
package com.ralsadex.browser.model.data;

public class SimilarSites {

    /**
     * 网站地址
     */
    private String Site;
    /**
     * 网站描述
     */
    private String Description;
    /**
     * 网站分类排名
     */
    private int CategoryRank;
    /**
     * 网站标题
     */
    private String Title;
    /**
     * 国家排名
     */
    private int TopCountryRank;
    /**
     * 国家编码
     */
    private int TopCountry;
    /**
     * 流量
     */
    private double TotalVisits;
    /**
     * 全球排名
     */
    private int GlobalRank;
    /**
     * 缩略图
     */
    private String Thumbnail;
    /**
     * 标题icon图标
     */
    private String icon;
    /**
     * 推广落地页
     */
    private String pageUrl;
    /**
     * 点击追踪的上报接口
     */
    private String trackingUrl;
    /**
     * 展示量上报接口
     */
    private String implessionUrl;
    /**
     * 是否是广告
     */
    private boolean isAd;
    /**
     * 是否是轮播图广告
     */
    private boolean isBannerAd;

    /**
     * An unset ad id reads as 0; nothing in this class checks it against isAd.
     */
    private int adId;

    /**
     * Kept as a raw int with no set of allowed values in this class; when unset it reads as 0.
     */
    private int landingPageType;

    public int getAdId() {
        return adId;
    }

    /**
     * Rank values are ints that default to 0, so an unset rank looks the same as a rank of 0.
     */
    public int getCategoryRank() {
        return CategoryRank;
    }

    public String getDescription() {
        return Description;
    }

    public int getGlobalRank() {
        return GlobalRank;
    }

    public String getIcon() {
        return icon;
    }

    public String getImplessionUrl() {
        return implessionUrl;
    }

    public int getLandingPageType() {
        return landingPageType;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getSite() {
        return Site;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public String getTitle() {
        return Title;
    }

    public int getTopCountry() {
        return TopCountry;
    }

    public int getTopCountryRank() {
        return TopCountryRank;
    }

    /**
     * Visits are a double, so toString prints large totals in exponent form; for example, 12000000
     * prints as 1.2E7.
     */
    public double getTotalVisits() {
        return TotalVisits;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    /**
     * The boolean fields use an is/set pair: isAd reads the isAd field and setAd writes it, and
     * isBannerAd and setBannerAd work the same way.
     */
    public boolean isAd() {
        return isAd;
    }

    public boolean isBannerAd() {
        return isBannerAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setBannerAd(boolean bannerAd) {
        isBannerAd = bannerAd;
    }

    public void setCategoryRank(int categoryRank) {
        CategoryRank = categoryRank;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setGlobalRank(int globalRank) {
        GlobalRank = globalRank;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImplessionUrl(String implessionUrl) {
        this.implessionUrl = implessionUrl;
    }

    public void setLandingPageType(int landingPageType) {
        this.landingPageType = landingPageType;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setSite(String site) {
        Site = site;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTopCountry(int topCountry) {
        TopCountry = topCountry;
    }

    public void setTopCountryRank(int topCountryRank) {
        TopCountryRank = topCountryRank;
    }

    public void setTotalVisits(double totalVisits) {
        TotalVisits = totalVisits;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    @Override
    public String toString() {
        // Covers every field except adId and landingPageType, so those two never appear in logged
        // output.
        return "SimilarSites{" +
                "Site='" + Site + '\'' +
                ", Description='" + Description + '\'' +
                ", CategoryRank=" + CategoryRank +
                ", Title='" + Title + '\'' +
                ", TopCountryRank=" + TopCountryRank +
                ", TopCountry=" + TopCountry +
                ", TotalVisits=" + TotalVisits +
                ", GlobalRank=" + GlobalRank +
                ", Thumbnail='" + Thumbnail + '\'' +
                ", icon='" + icon + '\'' +
                ", pageUrl='" + pageUrl + '\'' +
                ", trackingUrl='" + trackingUrl + '\'' +
                ", implessionUrl='" + implessionUrl + '\'' +
                ", isAd=" + isAd +
                ", isBannerAd=" + isBannerAd +
                '}';
    }
}
