/*
 * Decides whether an ad of a given type may be requested. It checks the fetched config's request
 * probability, allowed weekdays and daily time window, and for counted types also requires a
 * minimum number of requests already made today.
 */
package com.ralsadex.ff.component.overseabasebusiness.adutils

import android.text.TextUtils
import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabase.base.util.Logger
import com.ralsadex.ff.component.overseabasebusiness.AdConfigFetcher
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal object AdRequestUtils {
    const val TAG = "AdRequestUtils"

    fun isConfigOpenToVastTag(adType: AdType): Boolean {
        var isValid = false
        val adConfigData = AdConfigFetcher.get().getConfigSync(adType)
        if (adConfigData != null) {
            val probability = adConfigData.adReqsProb
            Logger.d(TAG, "probability = " + probability + " dailyNthPlay=" + adConfigData.dailyNthPlay)
            val randomValue = Math.random()
            Logger.d(TAG, "random ceil = $randomValue")

            // A probability of 1.0 always passes; otherwise a random draw in [0,1) must fall below
            // it, so 0.3 passes about three calls in ten, and zero never passes.
            if (probability > 0 && (probability == 1.0 || randomValue < probability)) {
                val calendar = Calendar.getInstance()
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so weekEffectList must use
                // that numbering; a null list leaves the result false.
                val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
                Logger.d(TAG, "local dayOfWeek = $dayOfWeek")
                val weekEffectList = adConfigData.weekEffectList
                if (weekEffectList != null) {
                    val isContain = weekEffectList.contains(dayOfWeek)
                    if (isContain) {
                        val startTime = adConfigData.dailyEffectStartTime
                        val endTime = adConfigData.dailyEffectEndTime
                        Logger.d(TAG, "dailyEffectStartTime = $startTime dailyEffectEndTime=$endTime ")
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            // Times compare as HH:mm:ss text, so config values must be zero-padded
                            // the same way; the window includes its start but not its end, and a
                            // window crossing midnight never passes.
                            val localTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(Date())
                            Logger.d(TAG, "local time = $localTime")
                            isValid = (startTime <= localTime) && (localTime < endTime)
                        }
                    }
                }
            }
        } else {
            Logger.d(TAG, "adConfigData is null")
        }

        // Counted types need today's stored count of at least dailyNthPlay; with dailyNthPlay 2,
        // counts 0 and 1 are refused and 2 passes.
        if (AdUtil.needRequestTime(adType)) {
            val adRequestTime = AdUtil.getAdRequestTimes(adType)
            Logger.d(TAG, "isConfigOpenToVastTag adRequestTime=$adRequestTime adType=$adType")
            val canRequestAd =
                if (adConfigData != null) {
                    adRequestTime >= adConfigData.dailyNthPlay
                } else {
                    false // 如果 adConfigData 为空，则说明配置问题，应该返回 false
                }
            Logger.d(TAG, "isConfigOpenToVastTag canRequest=$canRequestAd adType=$adType")
            isValid = isValid && canRequestAd
        }
        return isValid
    }
}
