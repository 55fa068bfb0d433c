/*
 * Supplies the VastUrlBean handed in at construction without making any request. fetchAdUrlData
 * only logs and returns that same reference, which may be null.
 */
package com.ralsadex.ff.component.imagecore.request.strategy

import com.ralsadex.ff.component.overseabase.base.util.Logger
import com.ralsadex.ff.component.overseabasebusiness.bean.VastUrlBean

/**
 * 广告数据构建类,
 */
internal class ExternalAdUrlFetchStrategy(val bannerUrlBean:VastUrlBean?) : AdUrlFetchStrategy {



    override fun fetchAdUrlData(): VastUrlBean? {

        Logger.d(TAG, "fetchAdUrlData from external source")

        return bannerUrlBean
    }

    companion object {

        private const val TAG = "ExternalAdUrlFetchStrategy"
    }

}
