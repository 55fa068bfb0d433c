/*
 * Runs one banner/image ad slot on Android. The constructor builds a single BannerAdModel that
 * shares the HttpRequester singleton, and the load, pause and release calls go to that model's
 * produce and request managers. Picks and requests are handed to AdExecutor as IndexedRunnable
 * tasks, with the caller's listener wrapped in an IndexedCallback. On impressions and clicks, each
 * non-null tracker URL is sent on EventReportExecutor, and a BI event is reported only when the
 * request manager holds a BannerRequest. init configures the model and then tries a first request.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralsadex.ff.component.bannerad.data.listener.OnBannerAdPickListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnSomeImageAdPickListener;
import com.ralsadex.ff.component.imagecore.bean.BannerAdBean;
import com.ralsadex.ff.component.imagecore.bean.BannerRequest;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.imagecore.config.ImageAdConfigManager;
import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabase.base.thread.AdExecutor;
import com.ralsadex.ff.component.overseabase.base.thread.EventReportExecutor;
import com.ralsadex.ff.component.overseabase.base.util.AppUtils;
import com.ralsadex.ff.component.overseabase.base.util.BundleParam;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseabasebusiness.bi.BiReportUtil;
import com.ralsadex.ff.component.overseabasebusiness.requestparams.AdExtras;
import com.ralsadex.ff.component.overseabasebusiness.requestparams.RequestParams;
import com.ralsadex.ff.component.overseahttp.http.HttpRequester;

import java.util.List;

public final class BannerAdPresenter {
    /**
     * Used only to launch jump intents in clickBannerAd. When it is null, navigation is skipped,
     * but trackers and the BI report still fire.
     */
    public final Context context;
    /**
     * Shared instance from HttpRequester.get(). It is passed to the model and to every
     * TrackingReporter.
     */
    public final HttpRequester requester;
    /**
     * One model per presenter. The methods below reach its configManager, produceManager,
     * requestManager, dataManager and adType directly.
     */
    public final BannerAdModel model;

    public BannerAdPresenter(Context context) {
        this.context = context;
        this.requester = HttpRequester.get();

        final BannerAdModel bannerAdModel = new BannerAdModel(context, requester);
        model = bannerAdModel;
    }

    public void init(RequestParams requestParams, Integer dailyLimit,
                     Integer lifetimeLimit, AdType adType, AdExtras adExtras) {
        final String TAG = "BannerAdPresenter";

        Logger.d(TAG, "init BannerAdPresenter=" + this);
        // The final null argument goes to the model as given. requestBannerAd then runs with no
        // listener, so no caller receives the result of this first request.
        model.configure(requestParams, dailyLimit, lifetimeLimit, adType, adExtras, null);
        requestBannerAd(null);
    }

    public void startLoadBannerAd() {
        final String TAG = "BannerAdPresenter";

        Logger.d(TAG, "startLoadBannerAd");
        model.requestBannerAdDataForCache();
    }

    public void pauseLoadBannerAd() {
        final String TAG = "BannerAdPresenter";
        final String MODEL_TAG = "BannerAdModel";

        Logger.d(TAG, "pauseLoadBannerAd");
        Logger.d(MODEL_TAG, "pauseRequestBannerAd");
        // Only the material producer is paused. release, by contrast, also releases the request
        // manager.
        model.produceManager.pauseMaterialProducer();
    }

    public void release() {
        final String MODEL_TAG = "BannerAdModel";

        Logger.d(MODEL_TAG, "release");
        // Both managers are released, but the presenter keeps its model. Later calls therefore
        // still reach these released managers.
        model.produceManager.release();
        model.requestManager.release();
    }

    public void pickBannerAd(final OnBannerAdPickListener listener) {
        final String MODEL_TAG = "BannerAdModel";
        // The constant 7 is used both here and as the IndexedRunnable selector below. The pick
        // itself is handed to AdExecutor rather than run inline here.
        final IndexedCallback callback = new IndexedCallback(listener, 7);

        Logger.d(MODEL_TAG, "pickBannerAdData cacheCount=" + model.configManager.getCacheCount());

        AdExecutor.execute(new IndexedRunnable(7, model, callback));
    }

    public void pickSomeImageAd(final List<Integer> laneBannerPositions, final Integer adCount, final OnSomeImageAdPickListener listener) {
        final String TAG = "BannerAdPresenter";
        final String MODEL_TAG = "BannerAdModel";

        Logger.d(TAG, "pickSomeImageAd laneBannerPositions = " + laneBannerPositions + ", adCount=" + adCount);

        // This wrapper gets 17, while the runnable gets 5. The positions list and the count are
        // passed on as given, with no null or range check here.
        final IndexedCallback callback = new IndexedCallback(listener, 17);

        Logger.d(MODEL_TAG, "pickSomeImageAdData laneBannerPositions = " + laneBannerPositions + ", adCount=" + adCount
                + ", isRequestImmediately = " + model.canRequestImmediately());

        AdExecutor.execute(new IndexedQuadRunnable(model, laneBannerPositions, adCount, callback, 5));
    }

    /**
     * Sends the impression trackers, removes the shown ad from the model's data for the model's
     * adType, and then reports play start if a BannerRequest exists.
     */
    public void imageAdImpression(final ImageAdBean data) {
        final String TAG = "BannerAdPresenter";

        Logger.d(TAG, "imageAdImpression");

        // Fire the impression trackers of the native banner
        if (data != null) {
            // Any level of the adm/native/imptrackers chain may be null. A null at any level skips
            // tracking but not the deletion or the report.
            BannerAdBean.AdmBean bannerAdm = data.getBannerAdm();
            if (bannerAdm != null) {
                BannerAdBean.NativeBean nativeBean = bannerAdm.getNative();
                if (nativeBean != null) {
                    List<String> imptrackers = nativeBean.getImptrackers();
                    if (imptrackers != null) {
                        for (String trackerUrl : imptrackers) {
                            TrackingReporter reporter = new TrackingReporter(trackerUrl, requester);
                            if (trackerUrl != null) {
                                // Each tracker URL gets its own task tagged 10. Null entries are
                                // skipped, so a list of three URLs with one null sends two.
                                EventReportExecutor.execute(new IndexedRunnable(10, reporter, trackerUrl));
                            }
                        }
                    }
                }
            }
        }

        model.dataManager.deleteAdById(data, model.adType);
        if (model.requestManager.getBannerRequest() != null) {
            // Each field is read null-safely from data. A null data reports nulls alongside the
            // fixed status and format strings.
            BiReportUtil.reportAdPlayStart(data != null ? data.getAdType() : null,
                    data != null ? data.getRequestID() : null, data != null ? data.getAdPlatformCode() : null,
                    data != null ? data.getAdUnitID() : null, data != null ? data.getBidCrid() : null, "success", "",
                    "picture", "", "", "");
        }
    }

    public void clickBannerAd(final ImageAdBean data) {
        final String TAG = "BannerAdPresenter";
        final String JUMP_TAG = "AdJumpUtil";

        Logger.d(TAG, "clickBannerAd");

        // Unlike imageAdImpression, a null ad does nothing here: no jump, no trackers and no
        // report.
        if (data == null) {
            return;
        }

        String extJumpBehavior = data.getExtJumpBehavior();
        String extPackageName = data.getExtPackageName();
        String extActivityName = data.getExtActivityName();
        String extAction = data.getExtAction();
        BannerAdBean.AdmBean bannerAdm = data.getBannerAdm();
        BannerAdBean.NativeBean nativeBean;
        BannerAdBean.Link link;
        String url;
        // The landing URL is adm.native.link.url. If any level is missing, url stays null and is
        // still passed to whichever jump branch runs.
        if (bannerAdm != null && (nativeBean = bannerAdm.getNative()) != null && (link = nativeBean.getLink()) != null) {
            url = link.getUrl();
        } else {
            url = null;
        }
        String extDeeplink = data.getExtDeeplink();
        List<BundleParam> extExtraMap = data.getExtExtraMap();

        // Open the target according to the ad's jump behavior
        Logger.d(JUMP_TAG, "jumpByBehavior, jumpBehavior is: " + extJumpBehavior);
        if (context != null) {
            // A null or empty behavior falls back to gotoPageByUri. Any other value besides app,
            // video or deeplink, such as "web", goes to gotoWeb.
            if (extJumpBehavior != null && !extJumpBehavior.isEmpty()) {
                switch (extJumpBehavior) {
                    case "app":
                        // Passes the package, activity, action, the link URL and a Bundle built
                        // from the extra map.
                        AppUtils.goToApp(context, extPackageName, extActivityName, extAction, url,
                                AppUtils.bundleOf(extExtraMap));
                        break;
                    case "video": {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(Uri.parse(url), "video/*");
                        AppUtils.startIntent(context, intent);
                        break;
                    }
                    case "deeplink":
                        // Passes the deeplink together with the link URL and package name.
                        AppUtils.gotoDeeplink(context, extDeeplink, url, extPackageName);
                        break;
                    default:
                        AppUtils.gotoWeb(context, url);
                        break;
                }
            } else {
                AppUtils.gotoPageByUri(context, url);
            }
        }

        // Fire the click trackers of the native banner link
        BannerAdBean.AdmBean clickAdm = data.getBannerAdm();
        // Click trackers are read from native.link, whereas impression trackers come from native.
        // Nulls are skipped and each URL is sent the same way as for impressions.
        if (clickAdm != null) {
            BannerAdBean.NativeBean clickNative = clickAdm.getNative();
            if (clickNative != null) {
                BannerAdBean.Link clickLink = clickNative.getLink();
                if (clickLink != null) {
                    List<String> clicktrackers = clickLink.getClicktrackers();
                    if (clicktrackers != null) {
                        for (String trackerUrl : clicktrackers) {
                            TrackingReporter reporter = new TrackingReporter(trackerUrl, requester);
                            if (trackerUrl != null) {
                                EventReportExecutor.execute(new IndexedRunnable(10, reporter, trackerUrl));
                            }
                        }
                    }
                }
            }
        }

        BannerRequest bannerRequest = model.requestManager.getBannerRequest();
        if (bannerRequest != null) {
            // Ad type, platform code and unit ID come from the current BannerRequest, whereas the
            // impression report takes them from the ad. Only the request ID and bid crid come from
            // data here.
            BiReportUtil.reportAdClick(bannerRequest.getAdType(), data.getRequestID(),
                    bannerRequest.getAdPlatformCode(), bannerRequest.getAdUnitID(), data.getBidCrid(), "picture");
        }
    }

    public void requestBannerAd(final ImageAdCallback listener) {
        final String MODEL_TAG = "BannerAdModel";
        final BannerAdModel bannerAdModel = model;
        ImageAdConfigManager configManager = bannerAdModel.configManager;

        Logger.d(MODEL_TAG,
                "requestBannerAd, VastTagConfigOpen =  " + configManager.isVastTagConfigOpen() + ", isRequestImmediately = " + bannerAdModel.canRequestImmediately());
        // A request is made only when the VAST tag config is open and the model reports it cannot
        // request immediately. In every other case this method only logs, and the listener is not
        // used.
        if (configManager.isVastTagConfigOpen() && !bannerAdModel.canRequestImmediately()) {
            // Task 8 carries the model and the listener, which may be null, as it is when called
            // from init.
            AdExecutor.execute(new IndexedRunnable(8, bannerAdModel, listener));
            return;
        }
        Logger.d(MODEL_TAG,
                "requestBannerAd do not request vastTagConfig is close or  isNotRequestImmediately() adType=" + bannerAdModel.adType);
    }
}
