/*
 * Models a JSON response that Gson fills by the SerializedName keys: top-level code and msg, plus
 * a nested data object describing one ad, with an optional launch target and an integer-keyed URL
 * map.
 */
package com.ralsadex.ff.component.overseabasebusiness.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key missing from the JSON arrives as null and callers must
 * check before use.
 */
data class VastUrlBean(@SerializedName("code") val code: String?, @SerializedName("msg") val msg: String?, @SerializedName("data") val data: VastUrlData?) {
    data class VastUrlData(

            @SerializedName("adsUrl")
            val adsUrl: String?,

            @SerializedName("deafultPoster")
            val defaultPoster: String?,

            @SerializedName("devicePartner")
            val devicePartner: String?,

            @SerializedName("resTitle")
            val resTitle: String?,

            @SerializedName("tuId")
            val tuId: String?,

            @SerializedName("adPlatformCode")
            val adPlatformCode: String?,

            @SerializedName("adUnitID")
            val adUnitID: String?,

            @SerializedName("actionUrl")
            val actionUrl: VastActionUrl?,

            @SerializedName("adsUrlMap")
            val adsUrlMap: Map<Int, String>?,

            @SerializedName("guaranteeLink")
            val guaranteeLink: String?,

            @SerializedName("adMaterialType")
            val adMaterialType: Int?
    )

    data class VastActionUrl(
            @SerializedName("activity_name")
            val activityName: String?,

            @SerializedName("package_name")
            val packageName: String?,

            @SerializedName("action")
            val action: String?,

            @SerializedName("uri")
            val uri: String?
    ) {
        override fun toString(): String {
            return "VastActionUrl(activityName=$activityName, packageName=$packageName, action=$action, uri=$uri)"
        }
    }

    companion object {
        /**
         * Compile-time constants, inlined wherever they are used.
         */
        const val MEDIA_VIDEO = 1
        const val MEDIA_IMAGE = 2
    }
}
