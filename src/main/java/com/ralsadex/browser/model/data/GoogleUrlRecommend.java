/*
 * Plain holder for one site's description record: rank, visit count, category, text and image
 * fields, plus lists of SimilarSites and Tags. Each field has one getter and one setter with no
 * checks or derived values, and toString gives debug text.
 */
package com.ralsadex.browser.model.data;

import java.util.List;

public class GoogleUrlRecommend {

    /**
     * Numeric fields default to zero, and strings and lists to null, when never set, so a zero
     * rank cannot be told apart from a missing one.
     */
    private int TopCountryRank;
    private String Description;
    /**
     * Stored as a double, so large counts print in exponent form; for example, 15000000 shows as
     * 1.5E7 in toString.
     */
    private double TotalVisits;
    private String Title;
    private String Category;
    private int CategoryRank;
    private int TopCountry;
    private String Thumbnail;
    private String Favicon;
    private String Redirect;
    /**
     * This field shares its name with its element type. Java resolves the name by context, so
     * List<SimilarSites> still names the type.
     */
    private List<SimilarSites> SimilarSites;
    private List<Tags> Tags;

    public int getTopCountryRank() {
        return TopCountryRank;
    }

    public String getDescription() {
        return Description;
    }

    public double getTotalVisits() {
        return TotalVisits;
    }

    public String getTitle() {
        return Title;
    }

    public String getCategory() {
        return Category;
    }

    public int getCategoryRank() {
        return CategoryRank;
    }

    public int getTopCountry() {
        return TopCountry;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public String getFavicon() {
        return Favicon;
    }

    public String getRedirect() {
        return Redirect;
    }

    /**
     * Returns the stored list, not a copy, so edits through it change this object. It is null
     * until setSimilarSites is called; getTags behaves the same way.
     */
    public List<SimilarSites> getSimilarSites() {
        return SimilarSites;
    }

    public List<Tags> getTags() {
        return Tags;
    }

    public void setTopCountryRank(int TopCountryRank) {
        this.TopCountryRank = TopCountryRank;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setTotalVisits(double TotalVisits) {
        this.TotalVisits = TotalVisits;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public void setCategoryRank(int CategoryRank) {
        this.CategoryRank = CategoryRank;
    }

    public void setTopCountry(int TopCountry) {
        this.TopCountry = TopCountry;
    }

    public void setThumbnail(String Thumbnail) {
        this.Thumbnail = Thumbnail;
    }

    public void setFavicon(String Favicon) {
        this.Favicon = Favicon;
    }

    public void setRedirect(String Redirect) {
        this.Redirect = Redirect;
    }

    public void setSimilarSites(List<SimilarSites> SimilarSites) {
        this.SimilarSites = SimilarSites;
    }

    public void setTags(List<Tags> Tags) {
        this.Tags = Tags;
    }

    @Override
    public String toString() {
        // Fields are listed with the two lists near the front rather than in declaration order. A
        // null string prints as null inside quotes, which looks the same as the literal text null.
        return "GoogleUrlRecommend{" +
                "TopCountryRank=" + TopCountryRank +
                ", SimilarSites=" + SimilarSites +
                ", Description='" + Description + '\'' +
                ", TotalVisits=" + TotalVisits +
                ", Tags=" + Tags +
                ", Title='" + Title + '\'' +
                ", Category='" + Category + '\'' +
                ", CategoryRank=" + CategoryRank +
                ", TopCountry=" + TopCountry +
                ", Thumbnail='" + Thumbnail + '\'' +
                ", Favicon='" + Favicon + '\'' +
                ", Redirect='" + Redirect + '\'' +
                '}';
    }
}
