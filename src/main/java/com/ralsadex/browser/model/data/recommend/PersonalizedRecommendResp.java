/*
 * Gson binds the four keys by SerializedName. Absent keys leave tmdbRecs null, matchAdult false
 * and both match codes 0, so an answer with no titleMatchStatus reads as a failed match.
 */
package com.ralsadex.browser.model.data.recommend;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The personalized-recommendation answer for a web page (PersonalizedRecommendApi's data): the
 * TMDB titles recommended, whether the page matched adult content, and how the page's title was
 * matched (status 0 failed, 1 succeeded; type 1 lens, 2 reverse image, 3 similar, 4 web meta).
 */
public class PersonalizedRecommendResp {
    @SerializedName("tmdbRecs")
    private List<PersonalizedRecommendBean> tmdbRecs;
    @SerializedName("matchAdult")
    private boolean matchAdult;
    @SerializedName("titleMatchStatus")
    private int titleMatchStatus;
    /**
     * 0 is none of the listed kinds, and it is what an absent titleMatchType gives.
     */
    @SerializedName("titleMatchType")
    private int titleMatchType;

    public List<PersonalizedRecommendBean> getTmdbRecs() {
        return tmdbRecs;
    }

    public boolean getMatchAdult() {
        return matchAdult;
    }

    public int getTitleMatchStatus() {
        return titleMatchStatus;
    }

    public int getTitleMatchType() {
        return titleMatchType;
    }
}
