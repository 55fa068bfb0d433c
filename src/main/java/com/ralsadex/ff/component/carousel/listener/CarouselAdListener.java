package com.ralsadex.ff.component.carousel.listener;

/**
 * @Description: [in English] Listener callback interface on the process of getting positions ad data.
 * [in 中文] 广告位的广告数据拉取、展示、播放相关回调的事件接口。
 */
public interface CarouselAdListener {

    /**
     * [in English]: Execute when the ad positions are loaded successfully.
     * [in 中文]: 广告位广告拉取成功回调
     */
    void onAdPositionsLoadSuccess();

    /**
     * [in English]: Execute when the ad positions are loaded failed.
     * [in 中文]: 广告位广告拉取失败回调
     */
    void onAdPositionsLoadFailed();

    /**
     * [in English]: Execute when the ad media are ready.
     * [in 中文]: 广告资源已经准备好回调
     */
    void onAdLoaded();

    /**
     * [in English]: Execute when the ad play start.
     * [in 中文]: 广告播放开始回调
     */
    void onAdStart();

    /**
     * [in English]: Execute when the ad play error.
     * [in 中文]: 广告播放出错回调
     *
     * @param errorCode ad play error code
     */
    void onAdError(int errorCode);

    /**
     * [in English]: Execute when the ad play finished.
     * [in 中文]: 广告播放完成回调
     */
    void onAdFinished();
}
