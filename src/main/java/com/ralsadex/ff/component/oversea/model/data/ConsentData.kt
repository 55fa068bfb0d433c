/*
 * Wraps a parsed Consent together with its tcString, a campaign id and two Long time values, all
 * nullable, as one Gson-mapped record.
 */
package com.ralsadex.ff.component.oversea.model.data

import com.google.gson.annotations.SerializedName

data class ConsentData(
    @SerializedName("campaignId")
    val campaignId: Int?, // 场景id
    @SerializedName("consentJson")
    val consentJson: Consent?,
    @SerializedName("tcString")
    val tcString: String?,
    @SerializedName("consentCookieExpiration")
    val consentCookieExpiration: Long?,
    @SerializedName("createTime")
    val createTime: Long?,
)
