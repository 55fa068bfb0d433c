/*
 * Holds the first layer's background colour, title style, content text, buttons and two link
 * actions, each read from the JSON key named in its SerializedName annotation.
 */
package com.ralsadex.ff.component.oversea.model.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so code that reads this layer must handle any setting being absent.
 */
data class FirstLayer(
    @SerializedName("messageBackgroundColor") val messageBackgroundColor: String?,
    @SerializedName("layerTitle") val layerTitle: StyleConfig?,
    @SerializedName("layerContent") val layerContent: String?,
    @SerializedName("buttons") val buttons: CMPButton?,
    @SerializedName("privacyPolicyAction") val privacyPolicyAction: CmpJumpBean?,
    @SerializedName("termsAndConditionsAction") val termsAndConditionsAction: CmpJumpBean?
)
