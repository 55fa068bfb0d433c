/*
 * Sets up the banner module. It stores the app context, log and debug flags, and copies the
 * caller's report switches into the shared switch manager. It then starts BI and config preloading
 * and registers an observer on the config load state. The observer marks init as done and notifies
 * the caller's listener, so hasInitOver turns true only after that callback.
 */
package com.ralsadex.ff.component.bannerad.init

import android.content.Context

import com.ralsadex.ff.component.overseabase.base.constant.AdReportSwitchConfig
import com.ralsadex.ff.component.overseabase.base.util.AdReportSwitchConfigManager
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext
import com.ralsadex.ff.component.overseabase.base.util.Logger
import com.ralsadex.ff.component.overseabase.debugutils.AdOverseasDebugUtils
import com.ralsadex.ff.component.overseabasebusiness.AdConfigFetcher
import com.ralsadex.ff.component.overseabasebusiness.bi.BiInitialization

object BannerInitialization {

    private const val TAG = "BannerInitialization"

    /**
     * Set only inside the load-state observer; it stays false if the observer never fires or init
     * fails before it is registered.
     */
    private var hasInit = false

    fun init(context: Context, isLogEnable: Boolean, isTestMode: Boolean, adReportSwitchConfig: AdReportSwitchConfig?, initListener: BannerModuleInitListener) {
        GlobalContext.setAppContext(context)
        Logger.setEnableLog(isLogEnable)

        AdOverseasDebugUtils.setDebug(isTestMode)

        Logger.d(TAG, "isDebug=$isTestMode")

        // Only the three switch fields are copied onto the manager's existing config object; a
        // null argument leaves the manager's switches unchanged.
        if (adReportSwitchConfig != null) {
            val realAdReportSwitchConfig = AdReportSwitchConfigManager.getInstance().adReportSwitchConfig
            realAdReportSwitchConfig.privacyAgreed = adReportSwitchConfig.privacyAgreed
            realAdReportSwitchConfig.uxpEnabled = adReportSwitchConfig.uxpEnabled
            realAdReportSwitchConfig.errorStatisticsEnabled = adReportSwitchConfig.errorStatisticsEnabled
        }

        // Exceptions are printed and not rethrown; if one occurs before the observer is
        // registered, initListener is not called from here.
        try {
            BiInitialization.init(context)
            AdConfigFetcher.get().preloadConfig()

            AdConfigFetcher.get().registerLoadStateObserver {
                Logger.i(TAG, "init over")
                hasInit = true
                initListener.onInitComplete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as the full init with test mode off.
     */
    fun init(context: Context, isLogEnable: Boolean, adReportSwitchConfig: AdReportSwitchConfig?, initListener: BannerModuleInitListener) {
        init(context, isLogEnable, false, adReportSwitchConfig, initListener)
    }

    fun hasInitOver(): Boolean {
        return hasInit
    }


}
