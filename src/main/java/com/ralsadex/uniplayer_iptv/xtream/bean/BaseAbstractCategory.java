/*
 * Gson fills these three fields from a panel's category JSON by their snake_case keys; the
 * subclasses add nothing, so every category kind parses and reads the same way.
 */
package com.ralsadex.uniplayer_iptv.xtream.bean;

import com.google.gson.annotations.SerializedName;

/**
 * What the live, VOD, series and radio categories share: the screens tell a category from a type
 * or a stream by this type, and the panel's fields each category has.
 */
public abstract class BaseAbstractCategory {

    /**
     * Kept as a String while parentId is an Integer, so ids are compared and passed around as
     * text.
     */
    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("category_name")
    private String categoryName;

    /**
     * A wrapper type, so a missing parent_id stays null rather than becoming 0.
     */
    @SerializedName("parent_id")
    private Integer parentId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }
}

