/*
 * Gson model for one name/value pair of media information, both empty strings by default.
 */
package com.ralsadex.browser.model.data.search

import com.google.gson.annotations.SerializedName

data class MediaInfoItem(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("value")
    val value: String = ""
)
