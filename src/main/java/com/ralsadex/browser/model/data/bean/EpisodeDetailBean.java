/*
 * Holds one episode read from JSON as an entry of SeasonDetailBean's episode list, with each field
 * filled by Gson from the key in its @SerializedName annotation.
 */
package com.ralsadex.browser.model.data.bean;

import com.google.gson.annotations.SerializedName;

public class EpisodeDetailBean {
    @SerializedName("episodeId")
    private Long mEpisodeId;
    /**
     * A primitive int, so a missing or null episodeNumber leaves 0, while mEpisodeId is a boxed
     * Long and stays null instead.
     */
    @SerializedName("episodeNumber")
    private int mEpisodeNumber;
    @SerializedName("name")
    private String mName;  //episode title
    /**
     * Stored as received; nothing here builds a full address from this path.
     */
    @SerializedName("stillPath")
    private String mStillPath;

    public Long getEpisodeId() {
        return mEpisodeId;
    }

    public int getEpisodeNumber() {
        return mEpisodeNumber;
    }

    public String getName() {
        return mName;
    }

    public String getStillPath() {
        return mStillPath;
    }

    public void setEpisodeId(Long episodeId) {
        this.mEpisodeId = episodeId;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.mEpisodeNumber = episodeNumber;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setStillPath(String stillPath) {
        this.mStillPath = stillPath;
    }

}
