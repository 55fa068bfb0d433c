/*
 * Holds one image ad's bid response, ad unit, platform and external jump data such as deeplink and
 * package; getAdImage reads its image from the banner markup.
 */
package com.ralsadex.ff.component.imagecore.bean

import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabase.base.util.BundleParam

/**
 * Seven parameters have no default, so every constructor call must pass them explicitly, even as
 * null.
 */
data class ImageAdBean(
    var requestID: String? = null,
    var impressId: String? = null,

    var bidId: String? = null,
    var bidImpid: String? = null,
    var bidPrice: Double? = null,
    var bidAdid: String? = null,
    var bannerAdm: BannerAdBean.AdmBean?,
    var bidAdomain: String? = null,
    var bidCrid: String? = null,
    var impressCur: String? = null,
    var bidSaveTime: Long? = 0,

    var adType: AdType?,
    var adPlatformCode: String?,
    var adUnitID: String?,
    var vastTag: String?,
    var requestURL: String?,
    var creativeId: String?,

    var extJumpBehavior: String? = null,
    var extPackageName: String? = null,
    var extActivityName: String? = null,
    var extAction: String? = null,
    var extDeeplink: String? = null,
    var extExtraMap: List<BundleParam>? = null,
    var adPosition: Int? = null,
    var isJsBannerAd: Boolean? = false

) {

    fun getAdImage(): BannerAdBean.Image? {

        // Yields the first asset's image; null if markup, native or assets is null, or assets is
        // empty.
        return bannerAdm?.native?.assets?.firstOrNull()?.img
    }
}
