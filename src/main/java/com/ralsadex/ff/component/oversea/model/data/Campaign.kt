/*
 * Gson model of one consent campaign with its id, name, logo, popup content, vendor list source,
 * update time, cookie expiry and CMP_ID.
 */
package com.ralsadex.ff.component.oversea.model.data

import com.google.gson.annotations.SerializedName

data class Campaign(
    @SerializedName("campaignId")
    val campaignId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("logoImg")
    val logoImg: String?,
    //cmp弹框弹出逻辑类型 param
    @SerializedName("popType")
    val popType: Int?,
    @SerializedName("messagePopup")
    val messagePopup: MessagePopup?,
    @SerializedName("gvlSource")
    val gvlSource: GvlBean,
    @SerializedName("updateTime")
    val updateTime: Long?,

    @SerializedName("consentCookieExpiration")
    val consentCookieExpiration: Long?,

    @SerializedName("CMP_ID")
    val CMP_ID: Int?,
) {
    /**
     * Values for popType: 1 means the SDK draws the dialog, 2 means the integrating app draws its
     * own.
     */
    companion object {
        const val POP_BY_SDK = 1//sdk弹框
        const val POP_BY_ACCESS = 2// 接入自己弹框
    }
}
