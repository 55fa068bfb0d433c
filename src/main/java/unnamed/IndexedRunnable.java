/*
 * Each instance carries one job kind and two untyped slots whose meaning depends on that kind. run
 * casts the slots to match the kind, so a mismatched pairing throws ClassCastException. Unknown
 * kinds do nothing.
 */
package unnamed;

import com.ralsadex.ff.component.overseabase.base.util.Logger;

/**
 * Off-thread jobs of BannerAdPresenter, picked by kind:
 * 7 picks one banner ad for an IndexedCallback (from the stored ads, or by an immediate request
 * when nothing is cached); 8 fetches the ad URL and starts filling the ad cache; 10 sends one
 * tracker URL.
 */
public final class IndexedRunnable implements Runnable {
    private final int kind;
    private final Object target;
    private final Object arg;

    public IndexedRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                BannerAdModel model = (BannerAdModel) target;
                IndexedCallback callback = (IndexedCallback) arg;
                // Same immediate-or-store decision as IndexedQuadRunnable, but the single ad is
                // delivered through the IndexedCallback's single-ad path.
                if (model.canRequestImmediately()) {
                    model.statusListener = callback;
                    model.requestBannerAdDataImmediately();
                } else {
                    model.dataManager.pickSingleBannerAdData(callback, model.adType);
                }
                break;
            }
            case 8: {
                BannerAdModel model = (BannerAdModel) target;
                // Only when getBannerAdUrl reports true does the cache fill start.
                if (model.requestManager.getBannerAdUrl()) {
                    model.requestBannerAdDataForCache();
                } else {
                    Logger.d("BannerAdModel", "requestBannerAd, failed to get banner ad url");
                    // For kind 8, arg is optional. When present it hears of the failure; otherwise
                    // the failure is only logged.
                    if (arg != null) {
                        ((ImageAdCallback) arg).onFailed("failed to get banner ad url");
                    }
                }
                break;
            }
            // target must be a TrackingReporter; send runs on this worker thread.
            case 10:
                ((TrackingReporter) target).send();
                break;
            default:
                break;
        }
    }
}
