package com.ralsadex.ff.component.imagecore.config

import com.ralsadex.ff.component.overseabase.base.constant.AdType

/**
 * Values keep the implementation defaults until initConfig loads them for an ad type.
 */
interface ImageAdConfigManager {

    val cacheCount: Int

    val requestPeriod: Long

    val cacheTimeoutMills: Long

    val requestTimeoutMills: Long

    /**
     * @return whether Vast tag config is open for the ad type.
     */
    val isVastTagConfigOpen: Boolean

    val maxRequestTime: Int

    val bannerReqNum: Int

    fun initConfig(adType: AdType?)
}
