/*
 * Runs on a worker thread and may block it for up to the configured request timeout. The latch it
 * publishes on model.latch lets other model code end the wait early. If nothing counts it down,
 * the thread waits out the full timeout before picking.
 */
package unnamed;

import com.ralsadex.ff.component.imagecore.config.ImageAdConfigManager;
import com.ralsadex.ff.component.imagecore.manager.ImageAdDataManager;
import com.ralsadex.ff.component.imagecore.request.ImageAdRequestManagerImpl;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * BannerAdPresenter.pickSomeImageAd off the calling thread (kind 5): the same job as the default
 * case of MultiTaskRunnable3, whose other cases (crash-report internals) keep it out of the build.
 * With caching on, it waits up to the request timeout for a first stored ad when none is held,
 * then picks the ads of the given positions (or the count) from the store; with caching off, the
 * callback becomes the model's status listener and an immediate request is made.
 */
public final class IndexedQuadRunnable implements Runnable {
    private final BannerAdModel model;
    private final List<Integer> positions;
    private final Integer count;
    private final ImageAdCallback callback;
    private final int kind;

    public IndexedQuadRunnable(BannerAdModel model, List<Integer> positions, Integer count, ImageAdCallback callback, int kind) {
        this.model = model;
        this.positions = positions;
        this.count = count;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        ImageAdDataManager dataManager = model.dataManager;
        ImageAdConfigManager configManager = model.configManager;
        ImageAdRequestManagerImpl requestManager = model.requestManager;
        // Immediate mode returns early. The callback is installed as the model's status listener
        // before the request so the result can reach it, and the store is never consulted.
        if (model.canRequestImmediately()) {
            model.statusListener = callback;
            model.requestBannerAdDataImmediately();
            return;
        }
        // Waits only when VAST tags are enabled and the store holds no ads of this type. For
        // example, with none stored and a 3000 ms timeout, this thread blocks for up to 3000 ms.
        if (configManager.isVastTagConfigOpen() && dataManager.bannerAdDataCount(model.adType) <= 0) {
            CountDownLatch latch = new CountDownLatch(1);
            // Published before awaiting, so another thread can find the latch and count it down.
            model.latch = latch;
            try {
                latch.await(configManager.getRequestTimeoutMills(), TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and falls through to picking from whatever the store
                // holds.
                Thread.currentThread().interrupt();
            }
        }
        // When the request-time check fails, the counter is reset before the pick.
        if (!requestManager.isLessThanMaxRequestTime()) {
            requestManager.resetRequestTime();
        }
        // Results go through a MultiTypeHolder of kind 18 that wraps the callback; positions and
        // count are passed through unchanged.
        dataManager.pickMultipleImageAdData(positions, new MultiTypeHolder(callback, 18), model.adType, count);
    }
}
