/*
 * Declares Gson-mapped beans for a banner ad bid response: the top bean extends BaseResponse and
 * nests seat bids, each holding bids whose ext carries launch and deeplink fields. Every field is
 * nullable, so a missing JSON key reads as null at each level.
 */
package com.ralsadex.ff.component.imagecore.bean

import com.google.gson.annotations.SerializedName
import com.ralsadex.ff.component.overseahttp.http.base.BaseResponse

data class BannerAdBean(
    @SerializedName("id") val id: String?,
    @SerializedName("seatbid") val seatBid: List<SeatBidBean>?,
    @SerializedName("bidid") val bidid: String?
) : BaseResponse(){

    data class SeatBidBean(
        @SerializedName("bid") val bid: List<BidBean>?
    )

    /**
     * price stays a string, and adm stays raw text rather than a nested AdmBean.
     */
    data class BidBean(
        @SerializedName("id") val id: String?,
        @SerializedName("impid") val impid: String?,
        @SerializedName("price") val price: String?,
        @SerializedName("adid") val adid: String?,
        @SerializedName("adm") val adm: String?,
        @SerializedName("adomain") val adomain: List<String>?,
        @SerializedName("crid") val crid: String?,
        @SerializedName("ext") val ext: Ext?
    )

    /**
     * BidBean does not reference this type; it wraps a native payload of assets, impression
     * trackers and a click link.
     */
    data class AdmBean(
        @SerializedName("native") val native: NativeBean?
    )

    data class NativeBean(
        @SerializedName("assets") val assets: List<Asset>?,
        @SerializedName("imptrackers") val imptrackers: List<String>?,
        @SerializedName("link") val link: Link?,
        @SerializedName("ver") val ver: String?
    )

    data class Asset(
        @SerializedName("id") val id: String?,
        @SerializedName("img") val img: Image?
    )

    /**
     * Sizes are nullable, so a missing size reads as null, not zero.
     */
    data class Image(
        @SerializedName("h") val h: Int?,
        @SerializedName("w") val w: Int?,
        @SerializedName("url") val url: String?
    )

    data class Link(
        @SerializedName("clicktrackers") val clicktrackers: List<String>?,
        @SerializedName("url") val url: String?
    )

    /**
     * Only creativeType and jsUniqueId have Kotlin defaults (null).
     */
    data class Ext(
        @SerializedName("activityName") val activityName: String?,
        @SerializedName("packageName") val packageName: String?,
        @SerializedName("jump_behavior") val jumpBehavior: String?,
        @SerializedName("action") val action: String?,
        @SerializedName("deeplink") val deeplink: String?,
        @SerializedName("extraMap") val extraMap: String?,
        @SerializedName("creativeType") val creativeType: String? = null,
        @SerializedName("jsUniqueId") val jsUniqueId: String? = null,
    )

    companion object {
        // A compile-time constant, so uses are inlined.
        const val JS_BANNER_AD_TYPE = "js"
    }
}
