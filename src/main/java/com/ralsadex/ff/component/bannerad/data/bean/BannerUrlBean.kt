/*
 * Maps the JSON reply to a banner creative request: Gson fills code, msg and a nested BannerData
 * payload, whose actionUrl holds a BannerActionUrl launch target.
 */
package com.ralsadex.ff.component.bannerad.data.bean

import com.google.gson.annotations.SerializedName
import com.ralsadex.ff.component.overseahttp.http.base.BaseResponse

/**
 * 请求广告素材出参
 */
data class BannerUrlBean(
    @SerializedName("code") val code: String?,
    @SerializedName("msg") val msg: String?,
    @SerializedName("data") val data: BannerData?
) : BaseResponse() {

    /**
     * The poster key is spelled deafultPoster in the JSON, so the SerializedName must keep that
     * spelling; adsUrlMap keys must be JSON strings that Gson can read as integers.
     */
    data class BannerData(
        @SerializedName("adsUrl") val adsUrl: String?,
        @SerializedName("deafultPoster") val defaultPoster: String?,
        @SerializedName("devicePartner") val devicePartner: String?,
        @SerializedName("resTitle") val resTitle: String?,
        @SerializedName("tuId") val tuId: String?,
        @SerializedName("adPlatformCode") val adPlatformCode: String?,
        @SerializedName("adUnitID") val adUnitID: String?,
        @SerializedName("actionUrl") val actionUrl: BannerActionUrl?,
        @SerializedName("adsUrlMap") val adsUrlMap: Map<Int, String>?
    )

    /**
     * Snake_case JSON keys map to camelCase properties, and any key missing from the reply leaves
     * its property null.
     */
    data class BannerActionUrl(
        @SerializedName("activity_name") val activityName: String?,
        @SerializedName("package_name") val packageName: String?,
        @SerializedName("action") val action: String?,
        @SerializedName("uri") val uri: String?
    )
}
