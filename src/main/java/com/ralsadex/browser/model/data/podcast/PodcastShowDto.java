/*
 * Describes one podcast show and holds its episodes as a list of PodcastEpisodeDto, so a single
 * object carries the show's metadata together with its episodes. Unlike PodcastEpisodeDto, this
 * class does not implement Serializable, so Java serialization cannot write a show object even
 * though its episodes could be written on their own. It only stores what it is given and does no
 * validation.
 */
package com.ralsadex.browser.model.data.podcast;

import java.util.List;

public class PodcastShowDto {

    private String creator;
    private String desc;
    private String frequency;
    private String imageUrl;
    /**
     * rating is an unchecked int and reads 0 when never set.
     */
    private int rating;
    private String showName;
    private String source;
    private String sourceImageUrl;
    private String sourceUrl;
    /**
     * Both lists start as null, not empty, so callers of getCategoryList or getEpisodes must
     * handle null before iterating.
     */
    private List<String> categoryList;
    private List<PodcastEpisodeDto> episodes;

    public List<String> getCategoryList() {
        return categoryList;
    }

    public String getCreator() {
        return creator;
    }

    public String getDesc() {
        return desc;
    }

    public List<PodcastEpisodeDto> getEpisodes() {
        return episodes;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getRating() {
        return rating;
    }

    public String getShowName() {
        return showName;
    }

    public String getSource() {
        return source;
    }

    public String getSourceImageUrl() {
        return sourceImageUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setCategoryList(List<String> categoryList) {
        this.categoryList = categoryList;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Stores the caller's list by reference, so episodes added to that list afterwards also appear
     * through getEpisodes.
     */
    public void setEpisodes(List<PodcastEpisodeDto> episodes) {
        this.episodes = episodes;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceImageUrl(String sourceImageUrl) {
        this.sourceImageUrl = sourceImageUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }
}
