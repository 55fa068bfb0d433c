/*
 * Holds cache and request settings for an ad type, each starting from a default in the companion
 * object. Only initConfig can change them, since every setter is private. With a non-null ad type
 * it fetches the remote config and copies its fields over the current values, then reads the Vast
 * tag flag. With a null ad type nothing is fetched and the values stay as they are. A null remote
 * config also leaves the numeric values unchanged.
 */
package com.ralsadex.ff.component.imagecore.config

import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabase.base.util.Logger
import com.ralsadex.ff.component.overseabasebusiness.AdConfigFetcher
import com.ralsadex.ff.component.overseabasebusiness.adutils.AdRequestUtils

class ImageAdConfigManagerImpl : ImageAdConfigManager {

    override var cacheCount = DEFAULT_CACHE_COUNT
        private set
    override var requestPeriod: Long = DEFAULT_REQUEST_PERIOD
        private set
    /**
     * The default is an Int constant, so it is widened to Long here.
     */
    override var cacheTimeoutMills: Long = DEFAULT_CACHE_TIMEOUT.toLong()
        private set
    override var isVastTagConfigOpen = false
        private set
    override var requestTimeoutMills: Long = DEFAULT_REQUEST_TIMEOUT
        private set
    override var bannerReqNum: Int = DEFAULT_BANNER_REQ_NUM
        private set
    override var maxRequestTime: Int = DEFAULT_MAX_REQUEST_TIME
        private set

    override fun initConfig(adType: AdType?) {
        Logger.d(TAG, "initConfig, adType is $adType")
        var log: String
        adType?.let {
            // The result is used at once; a null result keeps the current values.
            val remoteNativeConfig = AdConfigFetcher.get().getConfigSync(adType)
            log = if (remoteNativeConfig != null) {
                cacheCount = remoteNativeConfig.adCacheNum
                requestPeriod = remoteNativeConfig.
                requestIntervalTime.toLong()
                // Seconds become milliseconds here: for example, 3600 gives 3,600,000, the same as
                // the one-hour default.
                cacheTimeoutMills = (remoteNativeConfig.cacheTimeout * 1000).toLong()
                // Copied without scaling, unlike cacheTimeout above.
                requestTimeoutMills = remoteNativeConfig.
                requestTimeout.toLong()
                bannerReqNum = remoteNativeConfig.
                bannerReqNum
                maxRequestTime = remoteNativeConfig.requestMaxTime
                "Config loaded from server successfully"
            } else {
                "Failed to load config from server, using default values"
            }
            Logger.d(TAG, log)

            // Load Vast tag.
            isVastTagConfigOpen = AdRequestUtils.isConfigOpenToVastTag(adType)
            Logger.d(TAG, "VastTag config loaded: $isVastTagConfigOpen")
        }

        // Logged even for a null ad type, showing the values still in effect.
        log = "Banner Ad config: cacheCount=$cacheCount, requestPeriod=$requestPeriod, " +
                "cacheTimeout=$cacheTimeoutMills, requestTimeout=$requestTimeoutMills, " +
                "vastTagConfigOpen=$isVastTagConfigOpen, maxRequestTime=$maxRequestTime, " +
                "bannerReqNum=$bannerReqNum"
        Logger.d(TAG, log)
    }

    companion object {
        const val TAG = "BannerAdConfigManager"
        const val MAX_MULTIPLE_AD_CACHE_COUNT = 10

        // Banner's default values
        const val DEFAULT_CACHE_COUNT = 3
        const val DEFAULT_REQUEST_PERIOD = 10L  // sec
        /**
         * 60 × 60 × 1000 = 3,600,000 ms.
         */
        const val DEFAULT_CACHE_TIMEOUT = 60 * 60 * 1000 // 1h, ms
        const val DEFAULT_REQUEST_TIMEOUT = 5 * 1000L // 5s, ms
        const val DEFAULT_MAX_REQUEST_TIME = 30
        const val DEFAULT_BANNER_REQ_NUM = 1
    }
}
