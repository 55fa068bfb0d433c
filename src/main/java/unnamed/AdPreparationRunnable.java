/*
 * Posted task that reports the result of preparing one ad to the AdTagLoader that owns the ad's
 * source. The two-argument constructor selects mode 1 (prepared), and the three-argument one
 * selects mode 0 (error). Both paths read the group and in-group index from the request and look
 * up the loader registered for the holder in AdsLoaderImpl.tagLoaders. Neither path does anything
 * while the ads loader has no player.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.io.IOException;
import java.util.ArrayList;

public final class AdPreparationRunnable implements Runnable {
    public final ResultSink resultSink;
    public final DownloadRequest request;
    public final int mode;

    public AdPreparationRunnable(ResultSink resultSink, DownloadRequest downloadRequest) {
        this.mode = 1;
        this.resultSink = resultSink;
        this.request = downloadRequest;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        RequestBase request = this.request;
        ResultSink resultSink = this.resultSink;
        switch (mode) {
            case 0: {
                AdsSourceHolder holder = (AdsSourceHolder) resultSink.target;
                AdsLoaderApi loaderApi = holder.adsLoader;
                int groupIndex = request.groupIndex;
                int indexInGroup = request.indexInGroup;
                AdsLoaderImpl adsLoader = (AdsLoaderImpl) loaderApi;
                // Without a player the result is dropped.
                if (adsLoader.player != null) {
                    AdTagLoader tagLoader = (AdTagLoader) adsLoader.tagLoaders.get(holder);
                    // Throws NullPointerException when no AdTagLoader is registered for this
                    // holder.
                    tagLoader.getClass();
                    // The error is forwarded only while an ads manager exists, and runtime
                    // failures inside the handler are reported instead of propagated.
                    if (tagLoader.adsManager != null) {
                        try {
                            tagLoader.onPrepareError(groupIndex, indexInGroup);
                        } catch (RuntimeException e) {
                            tagLoader.reportInternalError(e, "handlePrepareError");
                        }
                    }
                }
                return;
            }
            default: {
                AdsSourceHolder holder = (AdsSourceHolder) resultSink.target;
                AdsLoaderApi loaderApi = holder.adsLoader;
                int groupIndex = request.groupIndex;
                int indexInGroup = request.indexInGroup;
                AdsLoaderImpl adsLoader = (AdsLoaderImpl) loaderApi;
                if (adsLoader.player != null) {
                    AdTagLoader tagLoader = (AdTagLoader) adsLoader.tagLoaders.get(holder);
                    tagLoader.getClass();
                    ArrayList callbacks = tagLoader.adCallbacks;
                    AdPosition position = new AdPosition(groupIndex, indexInGroup);
                    tagLoader.configuration.getClass();
                    TwoWayMap adInfoMap = tagLoader.adInfoMap;
                    // Maps an ad position back to the AdMediaInfo it was registered under.
                    InverseTwoWayMap inverse = adInfoMap.inverse;
                    // The inverse view is created on first use and cached.
                    if (inverse == null) {
                        inverse = new InverseTwoWayMap(adInfoMap);
                        adInfoMap.inverse = inverse;
                    }
                    AdMediaInfo info = (AdMediaInfo) inverse.get(position);
                    // Every registered player callback is told that the ad loaded; a position with
                    // no known media info is only logged.
                    if (info != null) {
                        for (int i = 0; i < callbacks.size(); i++) {
                            ((VideoAdPlayer.VideoAdPlayerCallback) callbacks.get(i)).onLoaded(info);
                        }
                    } else {
                        LogCompat.warn("AdTagLoader", "Unexpected prepared ad " + position);
                    }
                }
                return;
            }
        }
    }

    /**
     * Selects mode 0, which forwards the failure to the loader as a prepare error.
     */
    public AdPreparationRunnable(ResultSink resultSink, DownloadRequest downloadRequest, IOException iOException) {
        this.mode = 0;
        this.resultSink = resultSink;
        this.request = downloadRequest;
    }
}
