/*
 * Consent response model; its numeric code marks a normal reply or a new campaign.
 */
package com.ralsadex.ff.component.oversea.model.data

import com.google.gson.annotations.SerializedName

data class CmpConsentBean(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("data")
    val data: ConsentData?
) {
    companion object {
        const val NORMAL_CODE = 100000
        const val NEW_CAMPAIGN_CODE = 110005
    }

    /**
     * True only for code 110005; a null code or 100000 gives false.
     */
    val hasNewCampaign: Boolean
        get() = code == NEW_CAMPAIGN_CODE

}
