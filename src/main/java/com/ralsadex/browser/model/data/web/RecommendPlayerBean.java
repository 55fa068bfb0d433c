/*
 * Holds one item of VideoRecommendBean's recommendList: page and video addresses, text, image
 * details, size, keywords and two int fields. Every field except type and ad is a String,
 * including height, width and duration, so a value such as "720" stays text, and callers must
 * parse it while handling null and non-numeric input. No field carries a SerializedName, so the
 * JSON keys follow the field names.
 */
package com.ralsadex.browser.model.data.web;

public class RecommendPlayerBean {

    private String domain;
    /**
     * Primitive int, so it is 0 when never set. No value is checked here.
     */
    private int type;
    private String videoUrl;
    private String ytInfo;
    private String title;
    private String url;
    private String image;
    private String desc;
    /**
     * Kept as text, like width. Integer.parseInt on a null or empty value throws
     * NumberFormatException, so parse it with care.
     */
    private String height;
    private String width;
    private String keywords;
    private String copyright;
    private String author;
    /**
     * A String here, while MediaDetailInfoBean and SearchVideoBean hold duration as a number. This
     * class imposes no format.
     */
    private String duration;
    private String imageType;
    /**
     * Primitive int that defaults to 0 when never set.
     */
    private int ad;

    public int getAd() {
        return ad;
    }

    public String getImageType() {
        return imageType;
    }

    public String getAuthor() {
        return author;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getDesc() {
        return desc;
    }

    public String getDomain() {
        return domain;
    }

    public String getDuration() {
        return duration;
    }

    public String getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWidth() {
        return width;
    }

    public String getYtInfo() {
        return ytInfo;
    }

    public void setAd(int ad) {
        this.ad = ad;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setYtInfo(String ytInfo) {
        this.ytInfo = ytInfo;
    }

    @Override
    public String toString() {
        // Leaves out imageType and ad, and new fields must be added to this string by hand.
        return "RecommendPlayerBean{" +
                "domain='" + domain + '\'' +
                ", type=" + type +
                ", videoUrl='" + videoUrl + '\'' +
                ", ytInfo='" + ytInfo + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", image='" + image + '\'' +
                ", desc='" + desc + '\'' +
                ", height='" + height + '\'' +
                ", width='" + width + '\'' +
                ", keywords='" + keywords + '\'' +
                ", copyright='" + copyright + '\'' +
                ", author='" + author + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}
