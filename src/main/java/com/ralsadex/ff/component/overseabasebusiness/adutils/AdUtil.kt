/*
 * Keeps a per-day request counter for pre-roll, mid-roll and waterfall ads in shared preferences,
 * stored under the type's desc as the date and count joined by an underscore. recordAdRequestTime
 * increments the counter or restarts it, and getAdRequestTimes reads it back, treating any day but
 * today as zero.
 */
package com.ralsadex.ff.component.overseabasebusiness.adutils

import android.text.TextUtils
import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabase.base.util.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AdUtil {
    /**
     * 增加广告请求记录。
     * @param adType 广告类型，见 [AdType]
     */
    fun recordAdRequestTime(adType: AdType?) {
        if (adType != null && needRequestTime(adType)){
            val adRequestInfo: String? = SharedPreferenceUtil.getPrefStringValue(adType.desc)
            // Both methods must format the date with this same pattern, since the stored date is
            // compared as text; the pattern has no underscore, so a valid value splits into two
            // parts.
            val dateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
            val currYMD = dateFormat.format(Date(System.currentTimeMillis()))
            Logger.i("AdUtil","recordAdRequestTime: currYMD=$currYMD adType=$adType")
            var spValue: String?
            if (!adRequestInfo.isNullOrEmpty()) {
                val adInfo = adRequestInfo.split("_")
                if (adInfo.size == 2) {
                    val adRecordYMD = adRequestInfo.split("_")[0]
                    Logger.i("AdUtil","recordAdRequestTime adRecordYMD=$adRecordYMD")
                    // On the same day a stored count of 3 becomes 4; a value from another day
                    // restarts at 1.
                    if (TextUtils.equals(currYMD, adRecordYMD)) {
                        val adRequestTime = adInfo[1].toInt()
                        spValue = "$currYMD" + "_" + (adRequestTime + 1)
                    } else {
                        spValue = "$currYMD" + "_1"
                    }
                } else {
                    // A value that does not split into exactly two parts is left unchanged and
                    // nothing is recorded.
                    return
                }
            } else {
                spValue = "$currYMD" + "_1"
            }
            SharedPreferenceUtil.savePrefString(adType.desc, spValue)
        }
    }

    /**
     * 获取广告播放次数。
     * @param adType 广告类型，见 [AdType]
     */
    fun getAdRequestTimes(adType: AdType): Int {
        if (needRequestTime(adType)){
            val adRequestInfo: String? = SharedPreferenceUtil.getPrefStringValue(adType.desc)
            val dateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
            val currYMD = dateFormat.format(Date(System.currentTimeMillis()))
            Logger.i("AdUtil","getAdRequestTimes adRequestInfo: $adRequestInfo adType=$adType currYMD=$currYMD")
            if (!adRequestInfo.isNullOrEmpty()) {
                // Malformed values, a different day, an unparsable count and uncounted types all
                // read as 0.
                if (adRequestInfo.split("_").size != 2) {
                    return 0
                }
                val adRecordYMD =
                    adRequestInfo.split("_")[0]
                Logger.i("AdUtil","getAdRequestTimes adRecordYMD=$adRecordYMD")
                if (TextUtils.equals(currYMD, adRecordYMD)) {
                    return try {
                        Integer.parseInt(adRequestInfo.split("_")[1])
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        0
                    }
                }
            }
        }
        return 0
    }

    fun needRequestTime(adType: AdType): Boolean {
        // Only these three types are counted; any other type skips recording and reads 0.
        return adType == AdType.PRE_ROLL || adType == AdType.MID_ROLL || adType == AdType.WATERFALL
    }
}
