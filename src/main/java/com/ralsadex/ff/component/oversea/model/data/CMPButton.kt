/*
 * Gson model pairing a nullable list of buttons with one shared style configuration.
 */
package com.ralsadex.ff.component.oversea.model.data

import com.google.gson.annotations.SerializedName

data class CMPButton(
    @SerializedName("buttons")
    val buttons: List<CMPButtonContent>?,
    @SerializedName("styleConfig")
    val styleConfig: StyleConfig?
)
