/*
 * Pairs a category title with a channel's position for local category lists.
 */
package com.ralsadex.browser.model.data;

/**
 * 用于本地频道分类展示
 */
public class M3uCategoryItem {


    private String mTitle; // title
    private int mPos; // 频道原始位置

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getmPos() {
        return mPos;
    }

    /**
     * Nothing here checks that the position is in range.
     */
    public void setmPos(int mPos) {
        this.mPos = mPos;
    }

}
