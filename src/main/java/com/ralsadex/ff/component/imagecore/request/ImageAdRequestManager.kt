/*
 * Declares the contract for producing image-ad request URLs and fetching ad data for an AdType.
 * The URLs come either from remote configuration or from a supplied VastUrlBean. Data can be
 * fetched in batches, delivered as parsed ImageAdBean lists through RequestCallback or as raw
 * BannerAdBean data per ad position through RawDataCallback. It can also be fetched singly through
 * requestSingleAdData, which returns one ad directly.
 */
package com.ralsadex.ff.component.imagecore.request

import com.ralsadex.ff.component.imagecore.bean.BannerAdBean
import com.ralsadex.ff.component.imagecore.bean.BannerRequest
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean
import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabasebusiness.bean.VastUrlBean

/**
 * 图片广告 Url 抓取管理类
 */
interface ImageAdRequestManager {

    /**
     * 初始化请求管理类
     */
    fun initRequestManager(adType: AdType?)

    /**
     * 获取数据总请求次数
     */
    val requestTime: Int

    /**
     * 获取所有的广告数据位
     */
    fun getAdPositionList(): MutableList<Int>?

    /**
     * 使用远程配置
     */
    fun useRemoteFetchStrategy()

    /**
     * 使用内部提供的url
     */
    fun useExternalFetchStrategy(
        bannerUrlBean: VastUrlBean?
    )

    /**
     * 生成 vast url 用于广告数据请求
     */
    fun generateBannerAdUrl()

    /**
     * 解析数据回调
     */
    interface RequestCallback {

        // Receives the parsed ads from a batch request, and the list may be null.
        fun onSuccess(imageAdBeans: MutableList<ImageAdBean>?)

        // Receives a description of why the batch request failed, which may be null.
        fun onFailed(errorMessage: String?)

    }

    /**
     * 是否批量广告生成
     */
    val isMultipleAdBanner: Boolean

    /**
     * 批量获取广告数据
     */
    fun requestBannerAdData(callback: RequestCallback?)

    /**
     * 获取当前请求的body信息
     */
    val bannerRequest: BannerRequest?

    /**
     * 是否还有可用的 adUrl
     */
    fun hasAvailableAdUrl(): Boolean

    /**
     * 获取 adUrl
     */
    fun getBannerAdUrl(): Boolean

    /**
     * 解析请求数据
     *
     * @param adUrl 广告链接
     * @param bannerRequest 广告请求信息
     * @param adPosition 广告位
     */
    fun requestSingleAdData(
        adUrl: String?,
        bannerRequest: BannerRequest?,
        adPosition: Int?
    ): ImageAdBean?

    /**
     * 解析回调回调
     */
    interface RawDataCallback {

        /**
         * 数据解析成功
         */
        fun onSuccess(
            bannerData: BannerAdBean?,
            bannerRequest: BannerRequest?,
            adPosition: Int?
        )

        /**
         * 数据解析失败
         */
        fun onFailed(errorMessage: String?)

    }

    /**
     * 批量获取广告数据（通用解析）
     */
    fun requestRawBannerAdData(callback: RawDataCallback?)

    /**
     * Ends use of the manager, and what it frees is decided by each implementation.
     */
    fun release()

}
