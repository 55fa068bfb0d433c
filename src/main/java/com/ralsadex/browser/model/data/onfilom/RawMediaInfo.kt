/*
 * Maps one mediaInfoList element, pairing a currentDefinition string with the mediaUrl string;
 * either may be null.
 */
package com.ralsadex.browser.model.data.onfilom

import com.google.gson.annotations.SerializedName

data class RawMediaInfo(
    @SerializedName("currentDefinition") val currentDefinition: String? = null,
    @SerializedName("mediaUrl") val mediaUrl: String? = null
)
