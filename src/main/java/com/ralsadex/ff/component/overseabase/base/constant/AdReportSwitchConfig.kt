/*
 * Holds three on/off switches for ad reporting, each visible across threads once written; clearAll
 * and resetToDefault both set every switch back to true, whatever the constructor was given.
 */
package com.ralsadex.ff.component.overseabase.base.constant

class AdReportSwitchConfig(
    privacyAgreed:Boolean = true,
    uxpEnabled:Boolean = true,
    errorStatisticsEnabled:Boolean = true
){


    @Volatile
    var uxpEnabled = uxpEnabled // UXP开关

    @Volatile
    var privacyAgreed = privacyAgreed// ff隐私策略开关

    @Volatile
    var errorStatisticsEnabled = errorStatisticsEnabled// 错误日志上报开关

    private  val TAG = "FeatureConfig"

    fun clearAll() {
        uxpEnabled = true
        privacyAgreed = true
        errorStatisticsEnabled = true
    }

    fun resetToDefault() {
        clearAll()
    }

}
