package com.ralsadex.browser.model.data.search

import com.google.gson.annotations.SerializedName

/**
 * 搜索结果实体 - 包含 list 数组
 */
data class SearchResults(
    @SerializedName("list")
    val list: List<SearchResultItem>? = null,

    @SerializedName("querySafeHit")
    val querySafeHit: Int = 0
)
