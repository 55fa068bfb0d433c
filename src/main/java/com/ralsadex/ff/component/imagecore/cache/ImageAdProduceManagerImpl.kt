/*
 * Runs a material producer repeatedly on a single-threaded scheduled executor and tracks whether
 * production is idle, started or paused. initProduceManager must run first, because it creates the
 * executor that every other call checks or uses. startMaterialProducer schedules work only while
 * the executor is live and the status is idle or paused. Pausing cancels the scheduled future and
 * leaves the executor running, so production can be started again. release resets the status to
 * idle and shuts the executor down, so later starts are refused.
 */
package com.ralsadex.ff.component.imagecore.cache

import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabase.base.util.Logger
import unnamed.DispatchTask2
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ImageAdProduceManagerImpl : ImageAdProduceManager {

    private var executor: ScheduledThreadPoolExecutor? = null

    /**
     * Volatile, so a status written on one thread is seen by any thread that reads it next.
     */
    @Volatile
    override var produceStatus = ImageAdProduceManager.PRODUCE_IDLE
        private set

    private var producerFuture: ScheduledFuture<*>? = null

    override fun initProduceManager(adType: AdType?) {
        Logger.d(TAG, "initCacheManager, adType = $adType")
        // One core thread, so runs never overlap; with DiscardPolicy a rejected submission is
        // dropped silently instead of throwing.
        executor = ScheduledThreadPoolExecutor(1, ThreadPoolExecutor.DiscardPolicy())
    }

    override fun isExecutorValid(): Boolean {
        return executor != null && !executor!!.isShutdown && !executor!!.isTerminated
    }

    override fun isInCorrectProductStatus(): Boolean {
        Logger.d(TAG, "isInCorrectProductStatus, produceStatus = $produceStatus")
        return produceStatus == ImageAdProduceManager.PRODUCE_IDLE || produceStatus == ImageAdProduceManager.PRODUCE_PAUSE
    }

    override fun pauseMaterialProducer() {
        Logger.d(TAG, "pauseCacheProducer, current status = $produceStatus")
        if (produceStatus == ImageAdProduceManager.PRODUCE_START) {
            // Passing false lets a run already in progress finish; only later runs are cancelled.
            producerFuture?.cancel(false)
            produceStatus = ImageAdProduceManager.PRODUCE_PAUSE
            Logger.d(TAG, "pauseCacheProducer, cache producer paused")
        }
    }

    override fun release() {
        Logger.d(TAG, "release")
        produceStatus = ImageAdProduceManager.PRODUCE_IDLE
        producerFuture?.cancel(false)
        executor?.shutdown()
    }

    override fun startMaterialProducer(producer: ImageAdProduceManager.MaterialProducer, period: Long) {
        Logger.d(TAG, "startCacheProducer, period = $period")
        val log: String
        // Example: after release the status is idle, but the executor is shut down, so nothing is
        // scheduled.
        if (isExecutorValid() && isInCorrectProductStatus()) {
            // The initial delay of 0 runs the task at once; with period 10, each later run starts
            // 10 seconds after the previous one ends.
            producerFuture = executor?.scheduleWithFixedDelay(
                DispatchTask2(producer, 13),
                0, period, TimeUnit.SECONDS
            )
            produceStatus = ImageAdProduceManager.PRODUCE_START
            log = "startCacheProducer, cache producer started"
        } else {
            // Both checks run again here only to report which one failed.
            log = "startCacheProducer, cannot start producer - " +
                    "isExecutorValid=${isExecutorValid()}, isInCorrectProductStatus=${isInCorrectProductStatus()}"
        }
        Logger.d(TAG, log)
    }

    companion object {
        private const val TAG = "BannerAdCacheManager"
    }
}
