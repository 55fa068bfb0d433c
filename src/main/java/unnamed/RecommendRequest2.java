/*
 * Starts one of three recommendation requests when an observable is subscribed. The mode fixed at
 * construction picks the API, and the same five strings are passed to each. The built request goes
 * through RequestHeaderAppender together with a subscriber wrapping the emitter, so results and
 * errors reach the observer through that subscriber.
 */
package unnamed;

import com.ralsadex.browser.model.api.ChannelColumnsApi;
import com.ralsadex.browser.model.api.PlayerRecommendApi;
import com.ralsadex.browser.model.api.YouMayAlsoLikeApi;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class RecommendRequest2 implements ObservableOnSubscribe {
    public final int mode;
    public final String primaryId;
    public final String region;
    public final String locale;
    public final String deviceId;
    public final String token;

    public RecommendRequest2(String primaryId, String region, String locale, String deviceId, String token) {
        // The five-argument form always means mode 0, the player recommendation request.
        this.mode = 0;
        this.primaryId = primaryId;
        this.region = region;
        this.locale = locale;
        this.deviceId = deviceId;
        this.token = token;
    }

    /**
     * The trailing int becomes the mode, so callers can pick the channel-columns or
     * you-may-also-like request.
     */
    public RecommendRequest2(Object obj, String str, String str2, String str3, String str4, String str5, int i) {
        this.mode = i;
        this.primaryId = str;
        this.region = str2;
        this.locale = str3;
        this.deviceId = str4;
        this.token = str5;
    }

    @Override
    public final void subscribe(ObservableEmitter disposableCallbackObserver) {
        switch (this.mode) {
            case 0:
                RequestHeaderAppender.subscribeWithHeaders(new PlayerRecommendApi(this.primaryId, this.region, this.locale, this.deviceId, this.token, null).build(), new PlayerRecommendSubscriber(disposableCallbackObserver));
                return;
            case 1:
                RequestHeaderAppender.subscribeWithHeaders(new ChannelColumnsApi(this.primaryId, this.region, this.locale, this.deviceId, this.token).build(), new ChannelColumnsSubscriber(disposableCallbackObserver));
                return;
            // Any mode other than 0 or 1 lands here, which logs the primary id before requesting
            // similar items.
            default:
                String str = this.primaryId;
                LogUtil.logDebug("requestMayAlsoLike:" + str);
                RequestHeaderAppender.subscribeWithHeaders(new YouMayAlsoLikeApi(str, this.region, this.locale, this.deviceId, this.token).build(), new MayAlsoLikeSubscriber(disposableCallbackObserver));
                return;
        }
    }
}
