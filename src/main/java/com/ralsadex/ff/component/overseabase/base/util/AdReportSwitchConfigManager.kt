/*
 * Exposes one shared AdReportSwitchConfig through a lazily created singleton, with read accessors
 * for each switch and pass-through resets; callers change a switch by writing to
 * adReportSwitchConfig directly.
 */
package com.ralsadex.ff.component.overseabase.base.util

import com.ralsadex.ff.component.overseabase.base.constant.AdReportSwitchConfig

class AdReportSwitchConfigManager private constructor() {
    val adReportSwitchConfig: AdReportSwitchConfig = AdReportSwitchConfig()

    companion object {
        @Volatile
        private var instance: AdReportSwitchConfigManager? = null

        fun getInstance(): AdReportSwitchConfigManager {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside synchronized stops two racing threads from each creating
            // one.
            return instance ?: synchronized(this) {
                instance ?: AdReportSwitchConfigManager().also { instance = it }
            }
        }
    }

    fun clearAll(){
        adReportSwitchConfig.clearAll()
    }

    fun isErrorStatisticsEnabled(): Boolean {
        return adReportSwitchConfig.errorStatisticsEnabled
    }

    fun isPrivacyAgreed(): Boolean {
        return adReportSwitchConfig.privacyAgreed
    }

    fun isUxpEnabled(): Boolean {
        return adReportSwitchConfig.uxpEnabled
    }

    fun resetToDefault() {
        adReportSwitchConfig.resetToDefault()
    }
}
