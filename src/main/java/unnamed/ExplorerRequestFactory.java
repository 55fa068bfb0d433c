/*
 * Builds deferred RxJava requests for recommendation data, channel columns, share zones, ad-block
 * rules and live-stream VAST tags. The constructor reads the zone, language, client type and app
 * version once from the MiddleWareApi service, and the recommendation and share requests are
 * handed this factory so they can use those values. Each method returns an Observable made with
 * Observable.create, so no request is sent until it is subscribed to. The last two methods adapt
 * the callback-style ApiSubscriber to the Observable emitter.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.api.AdBlockRulesApi;
import com.ralsadex.browser.model.api.LiveStreamVasTagtApi;
import com.ralsadex.browser.model.data.SubscribeData;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.Observable;

final public class ExplorerRequestFactory {

    /**
     * Set once in the constructor from MiddleWareApi and fixed for the factory's life.
     */
    public final String zone;
    public final String language;
    public final String clientType;
    public final String appVersion;

    /**
     * whether the device brand matches the vendor brand
     */
    public boolean isVendorBrand = true;

    public ExplorerRequestFactory() {
        // The located service is cast to MiddleWareApi, so a service of another type fails here
        // with a ClassCastException.
        MiddleWareApi middleWareApi = (MiddleWareApi) ServiceLocator3.getService(MiddleWareApi.class);
        zone = middleWareApi.getZone();
        language = middleWareApi.getLanguage();
        clientType = middleWareApi.getClientType();
        appVersion = middleWareApi.getAppVersion();
        // This overwrites the field's initial true. The brand is lowercased first, so the
        // substring match ignores case.
        isVendorBrand = Build.BRAND.toLowerCase().contains("acme");
    }

    public Observable requestLauncherRecommendData(String cardId, int type, String refer, boolean mock) {
        Logger2.d("explorer_oversea", 3, "requestLauncherRecommendData: type = " + type);
        // RecommendRequest runs the work for each subscriber, using the card id, refer value, mock
        // flag and type given here.
        return Observable.create(new RecommendRequest(this, cardId, refer, mock, type));
    }

    public Observable requestChannelColumns(String lineNum,
                                                    String exCardId,
                                                    String programSize,
                                                    String totalSize,
                                                    String appRecommendParam) {
        Logger2.d("explorer_oversea", 3, "requestChannelColumns:" + lineNum + "," + exCardId + "," + programSize + "," + totalSize);
        // The trailing 1 is passed as is on every call.
        return Observable.create(new RecommendRequest2(this, lineNum, exCardId, programSize, totalSize, appRecommendParam, 1));
    }

    public Observable requestShareZone(SubscribeData mSubscribeData) {
        String zone;
        int hasShareZone;
        // TextUtils.isEmpty treats null and "" alike. A share zone of "X" gives zone "X" with flag
        // 1. A null or empty share zone falls back to this factory's zone with flag 0.
        if (!TextUtils.isEmpty(mSubscribeData.getShareZone())) {
            zone = mSubscribeData.getShareZone();
            hasShareZone = 1;
        } else {
            zone = this.zone;
            hasShareZone = 0;
        }
        return Observable.create(new ShareRequest(this, zone, mSubscribeData, hasShareZone));
    }

    /**
     * The ad-block rules for this app version and zone: emits the rule list, empty when the answer
     * holds none.
     */
    public Observable requestAdBlockRules(String appVersion, String zone, String clientType, String language) {
        // Errors from the API call are logged and then passed on through emitter.onError.
        return Observable.create(emitter -> RequestHeaderAppender.subscribeWithHeaders(
                new AdBlockRulesApi(appVersion, zone, clientType, language).build(), new ApiSubscriber() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.logDebug("requestAdBlockRules onError:" + e);
                        emitter.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        AdBlockRulesApi.Entity entity = (AdBlockRulesApi.Entity) o;
                        // A null entity or null data becomes a new empty list, so subscribers
                        // never receive null (RxJava 2 forbids null in onNext).
                        emitter.onNext(entity != null && entity.getData() != null ? entity.getData() : new java.util.ArrayList<>());
                    }
                }));
    }

    /**
     * The live stream's VAST tag; an answer without one ends in onError.
     */
    public Observable requestLiveStreamVastAd(LiveStreamVasTagtApi api) {
        return Observable.create(emitter -> RequestHeaderAppender.subscribeWithHeaders(api.build(), new ApiSubscriber() {
            @Override
            public void onError(Throwable e) {
                LogUtil.logDebug("requestLiveStreamVastAd onError:" + e);
                emitter.onError(e);
            }

            @Override
            public void onNext(Object o) {
                LiveStreamVasTagtApi.Entity entity = (LiveStreamVasTagtApi.Entity) o;
                if (entity != null && entity.getData() != null) {
                    emitter.onNext(entity.getData());
                } else {
                    // Unlike the ad-block rules, a missing VAST tag is reported as an error rather
                    // than an empty value.
                    emitter.onError(new IllegalStateException("live stream vast tag: no data"));
                }
            }
        }));
    }
}
