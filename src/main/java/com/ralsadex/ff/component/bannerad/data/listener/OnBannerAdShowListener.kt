/*
 * Show-result callbacks; onBannerAdLoaded has an empty default, so overriding it is optional.
 */
package com.ralsadex.ff.component.bannerad.data.listener

interface OnBannerAdShowListener {

    fun onBannerAdLoaded() {}

    fun onBannerAdShowSuccess()

    fun onBannerAdShowError(failReason: String)
}
