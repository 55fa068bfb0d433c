/*
 * Holds one ad request's type, identifiers, VAST tag, URL and creative ID as a data class.
 */
package com.ralsadex.ff.component.imagecore.bean

import com.ralsadex.ff.component.overseabase.base.constant.AdType

/**
 * Only adType is read-only and has no default; every other field is mutable, nullable and starts
 * empty.
 */
data class BannerRequest(
    val adType: AdType?,
    var requestID: String? = "",
    var adPlatformCode: String? = "",
    var adUnitID: String? = "",
    var vastTag: String? = "",
    var requestURL: String? = "",
    var creativeId: String? = "",
)
