package com.ralsadex.uniplayer_iptv.xtream.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One series category of an Xtream panel (player_api.php get_series_categories); a row of the
 * per-login database.
 */
public class SeriesCategory extends BaseAbstractCategory {

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("category_name")
    private String categoryName;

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
