package com.ralsadex.ff.component.bannerad.init

/**
 * Single callback that BannerInitialization.init invokes once the config load-state observer
 * fires.
 */
interface BannerModuleInitListener {
    fun onInitComplete()
}
