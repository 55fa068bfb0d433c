/*
 * Gson binds each field to the JSON key in its SerializedName, so renaming a Java field leaves
 * parsing unchanged. With no setters, values change only through parsing.
 */
package com.ralsadex.browser.model.data.recommend;

import com.google.gson.annotations.SerializedName;

/**
 * One title of the home page's personalized recommendations ("you may like", built from the
 * latest watched page): its TMDB id, title, year and poster image, and the recommendation level
 * it came from (recLevel, and origRecLevel such as "first_collection" or "second_genre") that the
 * exposure reports carry.
 */
public class PersonalizedRecommendBean {
    /** Boxed: an item sent without tmdbId has null here. */
    @SerializedName("tmdbId")
    private Long tmdbId;
    @SerializedName("title")
    private String title;
    /**
     * year is a string, so a missing or irregular value needs no numeric parsing.
     */
    @SerializedName("year")
    private String year;
    @SerializedName("image")
    private String image;
    /**
     * recLevel and origRecLevel are free strings, so a level name new to the app still parses.
     */
    @SerializedName("recLevel")
    private String recLevel;
    @SerializedName("origRecLevel")
    private String origRecLevel;

    public Long getTmdbId() {
        return tmdbId;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public String getImage() {
        return image;
    }

    public String getRecLevel() {
        return recLevel;
    }

    public String getOrigRecLevel() {
        return origRecLevel;
    }
}
