/*
 * Gson model for one season entry; either field stays null when its JSON key is absent.
 */
package com.ralsadex.browser.model.data.onfilom

import com.google.gson.annotations.SerializedName

data class RawSeason(
    @SerializedName("seriesNo") val seriesNo: Int?=null,
    @SerializedName("websiteParam") val websiteParam: String?=null
)
