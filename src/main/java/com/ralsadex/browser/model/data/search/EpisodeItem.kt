/*
 * Gson model for one episode; because every parameter has a default, missing JSON keys keep 0 or
 * empty strings.
 */
package com.ralsadex.browser.model.data.search

import com.google.gson.annotations.SerializedName

data class EpisodeItem(
    @SerializedName("episodeNum")
    val episodeNum: Int = 0,
    @SerializedName("webUrl")
    val webUrl: String = "",
    @SerializedName("title")
    val title: String = ""
)
