/*
 * Declares a single method that yields a nullable VastUrlBean; both the external and the remote
 * strategies implement it.
 */
package com.ralsadex.ff.component.imagecore.request.strategy

import com.ralsadex.ff.component.overseabasebusiness.bean.VastUrlBean

/**
 * 广告数据接口，
 * <br>[fetchAdUrlData] 接口
 */
internal interface AdUrlFetchStrategy {

    fun fetchAdUrlData(): VastUrlBean?

}
