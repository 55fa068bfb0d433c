/*
 * Wraps the style settings for the purpose area of the popup.
 */
package com.ralsadex.ff.component.oversea.model.data

import com.google.gson.annotations.SerializedName

data class PurposeField(
    //样式
    @SerializedName("styleConfig")
    val styleConfig: StyleConfig?
)
