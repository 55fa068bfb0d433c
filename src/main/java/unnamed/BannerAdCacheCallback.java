/*
 * Decides whether a banner ad that arrives from a cache request is stored, using state it reads
 * from the host BannerAdModel: its data manager, request manager, config manager, ad type and
 * latch. A failure is only logged. On success, storing is refused once the request manager reports
 * the maximum request time is reached. Otherwise the count already stored for the ad type is
 * compared with the configured cache count. That count is taken for one position when a position
 * is given, and it is then capped at 10. The banner is saved only while the stored count is below
 * that limit.
 */
package unnamed;

import com.ralsadex.ff.component.imagecore.bean.BannerAdBean;
import com.ralsadex.ff.component.imagecore.bean.BannerRequest;
import com.ralsadex.ff.component.imagecore.manager.ImageAdDataManager;
import com.ralsadex.ff.component.imagecore.request.ImageAdRequestManager;
import com.ralsadex.ff.component.imagecore.request.ImageAdRequestManagerImpl;
import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.util.concurrent.CountDownLatch;

public final class BannerAdCacheCallback implements ImageAdRequestManager.RawDataCallback {
    public final BannerAdModel host;

    public BannerAdCacheCallback(BannerAdModel host) {
        this.host = host;
    }

    @Override
    public final void onFailed(String errorMsg) {
        // Throws NullPointerException when errorMsg is null, before anything is logged.
        errorMsg.getClass();
        String msg = "handleCacheRequestBannerAd onFailed: " + errorMsg;
        Logger.d("BannerAdModel", msg);
    }

    @Override
    public final void onSuccess(BannerAdBean banner, BannerRequest request, Integer adPosition) {
        String prefix = "handleCacheRequestBannerAd onSuccess, adPosition=";
        String msg = prefix + adPosition;
        Logger.d("BannerAdModel", msg);

        BannerAdModel model = host;
        ImageAdDataManager dataManager = model.dataManager;
        ImageAdRequestManagerImpl requestManager = model.requestManager;

        boolean shouldCache;
        String logMsg;

        shouldCache = requestManager.isLessThanMaxRequestTime();
        if (!shouldCache) {
            logMsg = "shouldCacheForAd skip, exceed max request time";
            Logger.d("BannerAdModel", logMsg);
            shouldCache = false;
        } else {
            int cloudLimit = model.configManager.getCacheCount();
            // With a configured count of 15, a positioned ad gets a limit of 10 and an
            // unpositioned one gets 15; a configured count of 4 stays 4 either way.
            int posLimit = adPosition != null ? Math.min(cloudLimit, 10) : cloudLimit;

            AdType adType = model.adType;
            int currentCount;
            if (adPosition != null) {
                currentCount = dataManager.bannerAdDataCountByPosition(adType, adPosition);
            } else {
                currentCount = dataManager.bannerAdDataCount(adType);
            }

            // Strictly less than the limit: with 10 stored and a limit of 10 the banner is
            // skipped, and a limit of zero or below never stores anything.
            shouldCache = currentCount < posLimit;
            logMsg = "shouldCacheForAd position=" + adPosition +
                    " current=" + currentCount +
                    " limit=" + posLimit +
                    " cloudLimit=" + cloudLimit +
                    " shouldCache=" + shouldCache;
            Logger.d("BannerAdModel", logMsg);
        }

        if (shouldCache) {
            dataManager.saveBannerAdData(banner, request, model.adType, adPosition);

            // The latch is counted down only after a save, never on a skip or a failure, and a
            // null latch is simply passed over.
            CountDownLatch latch = model.latch;
            if (latch != null) {
                latch.countDown();
            }

            String savedMsg = "handleCacheRequestBannerAd saved, position=" + adPosition;
            Logger.d("BannerAdModel", savedMsg);
        } else {
            String skipMsg = "handleCacheRequestBannerAd skip, position=" + adPosition + " is full or exceed limit";
            Logger.d("BannerAdModel", skipMsg);
        }
    }
}
