/*
 * Loads banner ads for one ad type, either on demand or through a periodic producer that keeps a
 * cache filled. The constructor wires a config manager, a produce manager, a data manager and a
 * request manager; configure must then run before any request, so each manager knows the ad type
 * and the request parameters. Every request passes the config gate in requestBannerAdDataReal, and
 * failures are posted to the main thread. shouldProduce compares stored counts with the configured
 * cache count, and isProduce records its latest answer.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralsadex.ff.component.imagecore.cache.ImageAdProduceManager;
import com.ralsadex.ff.component.imagecore.cache.ImageAdProduceManagerImpl;
import com.ralsadex.ff.component.imagecore.config.ImageAdConfigManagerImpl;
import com.ralsadex.ff.component.imagecore.manager.ImageAdDataManager;
import com.ralsadex.ff.component.imagecore.report.AdReportImpl;
import com.ralsadex.ff.component.imagecore.request.ImageAdRequestManagerImpl;
import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseabasebusiness.bean.VastUrlBean;
import com.ralsadex.ff.component.overseabasebusiness.requestparams.AdExtras;
import com.ralsadex.ff.component.overseabasebusiness.requestparams.RequestParams;
import com.ralsadex.ff.component.overseahttp.http.HttpRequester;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class BannerAdModel implements ImageAdProduceManager.MaterialProducer {
    public final ImageAdConfigManagerImpl configManager;
    /**
     * Starts true and is rewritten by every shouldProduce call; volatile so a thread other than
     * the writer reads the latest answer.
     */
    public volatile boolean isProduce;
    public CountDownLatch latch;
    /**
     * Bound to the main looper, so each failure runnable posted here runs on the UI thread
     * whatever thread issued the request.
     */
    public final Handler mainHandler;
    public final ArrayList pendingList;
    public final ImageAdProduceManagerImpl produceManager;
    public final ImageAdDataManager dataManager;
    public final ImageAdRequestManagerImpl requestManager;
    public ImageAdCallback statusListener;
    public AppCore testCallback;
    public AdType adType;

    public BannerAdModel(Context context, HttpRequester httpRequester) {
        Objects.requireNonNull(context);
        this.configManager = new ImageAdConfigManagerImpl();
        this.produceManager = new ImageAdProduceManagerImpl();
        AdReportImpl adReport = new AdReportImpl();
        this.pendingList = new ArrayList();
        // One AdReportImpl is handed to both the data manager and the request manager.
        final ImageAdDataManager imageAdDataManager = new ImageAdDataManager(adReport);
        this.dataManager = imageAdDataManager;
        this.requestManager = new ImageAdRequestManagerImpl(context, httpRequester, configManager, adReport, imageAdDataManager);
        this.isProduce = true;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Stores adType, which later count and log calls read, and initialises all three managers for
     * it. A non-null vastUrlBean selects the external fetch strategy; null selects the remote one.
     */
    public final void configure(RequestParams requestParams, Integer num, Integer num2, AdType adType, AdExtras adExtras, VastUrlBean vastUrlBean) {
        Logger.d("BannerAdModel", "init, adType is " + adType);
        this.adType = adType;
        this.configManager.initConfig(adType);
        this.produceManager.initProduceManager(adType);
        ImageAdRequestManagerImpl imageAdRequestManagerImpl = this.requestManager;
        imageAdRequestManagerImpl.initRequestManager(adType);
        imageAdRequestManagerImpl.setupRequestParams(requestParams, num, num2, adExtras, null);
        if (vastUrlBean != null) {
            imageAdRequestManagerImpl.useExternalFetchStrategy(vastUrlBean);
        } else {
            imageAdRequestManagerImpl.useRemoteFetchStrategy();
        }
    }

    @Override
    public final boolean produceMaterial() {
        Logger.d("BannerAdModel", "produceCache, BannerAdData producer is running");
        requestBannerAdDataReal();
        return true;
    }

    /**
     * Synchronized so concurrent callers cannot interleave the URL lookup and the request. If
     * getBannerAdUrl returns false, nothing is requested and the failure is posted instead.
     */
    public final synchronized void requestBannerAdDataImmediately() {
        Logger.d("BannerAdModel", "requestBannerAdDataImmediately");
        if (this.requestManager.getBannerAdUrl()) {
            requestBannerAdDataReal();
        } else {
            this.mainHandler.post(new IndexedRunnable(9, this, "failed to get banner ad url"));
        }
    }

    public final void requestBannerAdDataReal() {
        Logger.d("BannerAdModel", "requestBannerAdDataReal, adType = " + this.adType);
        ImageAdRequestManagerImpl imageAdRequestManagerImpl = this.requestManager;
        // Both gates must pass: the VAST tag switch is on and the request manager holds a usable
        // ad URL. With a positive cache count the raw data goes to BannerAdCacheCallback; with
        // zero or less it is requested for direct delivery through BannerAdCallback.
        if (this.configManager.isVastTagConfigOpen() && imageAdRequestManagerImpl.hasAvailableAdUrl()) {
            if (!canRequestImmediately()) {
                Logger.d("BannerAdModel", "handleCacheRequestBannerAd");
                imageAdRequestManagerImpl.requestRawBannerAdData(new BannerAdCacheCallback(this));
                return;
            }
            imageAdRequestManagerImpl.requestBannerAdData(new BannerAdCallback(this));
            return;
        }
        this.mainHandler.post(new IndexedRunnable(9, this, "banner ad vastTagConfigOpen is close or vasttag isempty"));
    }

    @Override
    public final boolean shouldProduce() {
        boolean produce;
        ImageAdConfigManagerImpl imageAdConfigManagerImpl = this.configManager;
        ImageAdDataManager imageAdDataManager = this.dataManager;
        ImageAdRequestManagerImpl imageAdRequestManagerImpl = this.requestManager;
        List adPositionList = imageAdRequestManagerImpl.getAdPositionList();
        // With positions, production continues while any one position holds fewer than
        // min(cacheCount, 10) entries. Example: cacheCount 15 gives a limit of 10, and positions
        // [1, 2] holding 10 and 4 entries make position 2 short, so produce is true. Without
        // positions, the total count is compared with the uncapped cache count.
        if (!adPositionList.isEmpty()) {
            // per-position cache is capped at 10 entries
            int min = Math.min(imageAdConfigManagerImpl.getCacheCount(), 10);
            if (adPositionList.isEmpty()) {
                produce = false;
            } else {
                Iterator it = adPositionList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        produce = false;
                        break;
                    }
                    if (imageAdDataManager.bannerAdDataCountByPosition(this.adType, ((Integer) it.next()).intValue()) < min) {
                        produce = true;
                        break;
                    }
                }
            }
        } else {
            produce = imageAdDataManager.bannerAdDataCount(this.adType) < imageAdConfigManagerImpl.getCacheCount();
        }
        this.isProduce = produce;
        Logger.d("BannerAdModel", "shouldProduce, isProduce=" + this.isProduce + " requestTime=" + imageAdRequestManagerImpl.getRequestTime());
        return this.isProduce;
    }

    /**
     * A cache count of zero or less means caching is off and each request goes straight out.
     */
    public final boolean canRequestImmediately() {
        ImageAdConfigManagerImpl imageAdConfigManagerImpl = this.configManager;
        Logger.d("BannerAdModel", "canRequestImmediately cacheCount=" + imageAdConfigManagerImpl.getCacheCount());
        return imageAdConfigManagerImpl.getCacheCount() <= 0;
    }

    public final void requestBannerAdDataForCache() {
        Logger.d("BannerAdModel", "requestBannerAdDataForCache, mAdType = " + this.adType);
        // No producer is started when caching is off.
        if (canRequestImmediately()) {
            Logger.d("BannerAdModel", "requestBannerAdDataForCache, cacheCount=0 request immediately");
            return;
        }
        ImageAdRequestManagerImpl imageAdRequestManagerImpl = this.requestManager;
        ImageAdProduceManagerImpl imageAdProduceManagerImpl = this.produceManager;
        ImageAdConfigManagerImpl imageAdConfigManagerImpl = this.configManager;
        // The producer starts with the configured request period only if the executor is usable,
        // the VAST tag switch is on, an ad URL is available, the request count is below its
        // maximum and the producer state allows it.
        if (imageAdProduceManagerImpl.isExecutorValid() && imageAdConfigManagerImpl.isVastTagConfigOpen() && imageAdRequestManagerImpl.hasAvailableAdUrl() && imageAdRequestManagerImpl.isLessThanMaxRequestTime() && imageAdProduceManagerImpl.isInCorrectProductStatus()) {
            imageAdProduceManagerImpl.startMaterialProducer(this, imageAdConfigManagerImpl.getRequestPeriod());
        } else {
            Logger.d("BannerAdModel", "requestBannerAdDataForCache, do not request vastTagConfig is close vastTagConfigOpen=" + imageAdConfigManagerImpl.isVastTagConfigOpen() + "cacheManager.isExecutorValid()=" + imageAdProduceManagerImpl.isExecutorValid() + " isInCorrectProductStatus()=" + imageAdProduceManagerImpl.isInCorrectProductStatus());
        }
    }
}
