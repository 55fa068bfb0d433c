package com.ralsadex.ff.component.imagecore.cache

import com.ralsadex.ff.component.overseabase.base.constant.AdType

/**
 * Status cycle: idle, then start, then pause. Start is accepted again from pause.
 */
interface ImageAdProduceManager {

    /**
     * Describe whether the ad cache is in the process of being cached.
     * cache idle -> cache start -> cache pause
     */
    val produceStatus: Int

    fun initProduceManager(adType: AdType?)

    fun isExecutorValid(): Boolean

    /**
     * @return false, cache task is ongoing
     */
    fun isInCorrectProductStatus(): Boolean

    fun pauseMaterialProducer()

    fun release()

    fun startMaterialProducer(producer: MaterialProducer, period: Long)

    /**
     * Values of produceStatus.
     */
    companion object {
        const val PRODUCE_IDLE = 0
        const val PRODUCE_START = 1
        const val PRODUCE_PAUSE = 2
    }

    interface MaterialProducer {

        fun shouldProduce(): Boolean

        fun produceMaterial(): Boolean

    }
}
