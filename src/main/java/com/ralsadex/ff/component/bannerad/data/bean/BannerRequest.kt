/*
 * Carries one banner ad request's parameters; all fields except adType are mutable and default to
 * empty strings, to be filled in later.
 */
package com.ralsadex.ff.component.bannerad.data.bean

import com.ralsadex.ff.component.overseabase.base.constant.AdType

data class BannerRequest(
        val adType: AdType?,
        var requestID: String? = "",
        var adPlatformCode: String? = "",
        var adUnitID: String? = "",
        var vastTag: String? = "",
        var requestURL: String? = "",
        var creativeId: String? = ""
)
