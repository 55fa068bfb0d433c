/*
 * Gson fills the single list from the tmdbRecs key, and it stays null when that key is absent. Its
 * items are PersonalizedRecommendBean, whose tmdbId may be null.
 */
package com.ralsadex.browser.model.data.recommend;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Written from its callers (PersonalizedHistoryApi's data, read by PersonalizedHistoryCallback):
 * the TMDB titles recommended from the watch history, in the same form as
 * PersonalizedRecommendResp's list.
 */
public class PersonalizedHistoryResp {
    @SerializedName("tmdbRecs")
    private List<PersonalizedRecommendBean> tmdbRecs;

    public List<PersonalizedRecommendBean> getTmdbRecs() {
        return tmdbRecs;
    }
}
