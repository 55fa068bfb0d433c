/*
 * Gson model for one playback option with web URL, source and definition strings, each empty when
 * its key is absent.
 */
package com.ralsadex.browser.model.data.search

import com.google.gson.annotations.SerializedName

data class PlaybackInfo(
    @SerializedName("webUrl")
    val webUrl: String = "",
    @SerializedName("source")
    val source: String = "",
    @SerializedName("definition")
    val definition: String = ""
)
