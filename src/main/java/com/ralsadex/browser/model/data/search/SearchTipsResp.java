/*
 * Groups three lists of media prompts and a boolean flag, decoded by Gson from the keys named in
 * the annotations.
 */
package com.ralsadex.browser.model.data.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchTipsResp {
    /**
     * 用户是否有非标台频道
     */
    @SerializedName("userHasChannelNonStandarded")
    private boolean mUserHasChannelNonStandarded;
    /**
     * The three lists share one element type, so one item class serves all of them. A list absent
     * from the JSON reads as null, not as an empty list.
     */
    @SerializedName("backDepPrompt")
    private List<MediaPromptVO> mBackDepPrompt;

    @SerializedName("keyWordPrompt")
    private List<MediaPromptVO> mKeyWordPrompt;

    @SerializedName("mediaPromptVOS")
    private List<MediaPromptVO> mMediaPromptVOS;

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object.
     */
    public List<MediaPromptVO> getBackDepPrompt() {
        return mBackDepPrompt;
    }

    public List<MediaPromptVO> getKeyWordPrompt() {
        return mKeyWordPrompt;
    }

    public List<MediaPromptVO> getMediaPromptVOS() {
        return mMediaPromptVOS;
    }

    /**
     * Returns false when the key is missing from the JSON, because the field is a primitive
     * boolean.
     */
    public boolean getUserHasChannelNonStandarded() {
        return mUserHasChannelNonStandarded;
    }

    public void setBackDepPrompt(List<MediaPromptVO> mBackDepPrompt) {
        this.mBackDepPrompt = mBackDepPrompt;
    }

    public void setKeyWordPrompt(List<MediaPromptVO> mKeyWordPrompt) {
        this.mKeyWordPrompt = mKeyWordPrompt;
    }

    public void setMediaPromptVOS(List<MediaPromptVO> mMediaPromptVOS) {
        this.mMediaPromptVOS = mMediaPromptVOS;
    }

    public void setUserHasChannelNonStandarded(boolean mUserHasChannelNonStandarded) {
        this.mUserHasChannelNonStandarded = mUserHasChannelNonStandarded;
    }
}
