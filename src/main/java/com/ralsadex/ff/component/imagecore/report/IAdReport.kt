/*
 * Declares the reporting hooks for the image-ad material lifecycle, from request start through
 * success or failure to saving and deletion. AdReportImpl forwards each hook to BI reporting.
 */
package com.ralsadex.ff.component.imagecore.report

import com.ralsadex.ff.component.imagecore.bean.BannerRequest
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean
import com.ralsadex.ff.component.overseabase.base.constant.AdType

/**
 * Every parameter is nullable, so implementations must accept null input.
 */
interface IAdReport {

    /**
     * 素材删除上报
     */
    fun onAdMaterialDeleteByExpire(adType: AdType?, clearCount: Int)

    /**
     * 素材删除上报(使用完后删除)
     */
    fun onAdMaterialDeleteByExposure(imageAdBean: ImageAdBean?)

    /**
     * 素材请求失败上报
     */
    fun onAdMaterialRequestFail(
        bannerRequest: BannerRequest?, returnFailError: String?
    )

    /**
     * 素材请求开始上报
     */
    fun onAdMaterialRequestStart(bannerRequest: BannerRequest?)

    /**
     * 素材请求成功上报
     */
    fun onAdMaterialRequestSuccess(bannerRequest: BannerRequest?, creativeId: String?)

    /**
     * 素材保存成功上报
     */
    fun onAdMaterialSaveSuccess(bannerRequest: BannerRequest?)

}
