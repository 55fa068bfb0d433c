/*
 * Gson fills the fields by their SerializedName keys, and they are exposed through getters only.
 * An absent capybabaExists reads false, and an absent title, videoType or image reads null.
 */
package com.ralsadex.browser.model.data.recommend;

import com.google.gson.annotations.SerializedName;

/**
 * One trending title (TrendSearchResp.tmdbs, TmdbTrendingResp.list): its name, TMDB id and media
 * type, the poster image, and whether the media search ("Capy") already holds it.
 */
public class TmdbMediaRecommendBean {
    @SerializedName("title")
    private String title;
    /** Boxed: an item sent without tmdbId has null here. */
    @SerializedName("tmdbId")
    private Long tmdbId;
    /**
     * videoType is a free string, so a media type the app does not know still parses.
     */
    @SerializedName("videoType")
    private String videoType;
    @SerializedName("image")
    private String image;
    @SerializedName("capybabaExists")
    private boolean capybabaExists;

    public String getTitle() {
        return title;
    }

    public Long getTmdbId() {
        return tmdbId;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getImage() {
        return image;
    }

    public boolean isCapybabaExists() {
        return capybabaExists;
    }
}
