/*
 * Ties an ad position and URL to its banner request.
 */
package com.ralsadex.ff.component.imagecore.bean

data class LaneBannerBean(
    val adPosition: Int,
    var adUrl: String,
    val bannerRequest: BannerRequest
){
    override fun hashCode(): Int {
        // Folds all three field hashes, multiplying by 31 before each addition, matching the
        // generated equals.
        var result = adPosition.hashCode()
        result = 31 * result + adUrl.hashCode()
        result = 31 * result + bannerRequest.hashCode()
        return result
    }
}
