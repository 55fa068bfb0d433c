/*
 * Sends browse reports as two JSON strings, a basic-info part and a page-data part, through an
 * Observable from requestDataReport that subscribes on the IO scheduler. Both report methods
 * dispose of the subscription held in pendingSubscription before they subscribe new success and
 * failure handlers, and then store the new one. The result is that only the newest report's
 * handlers stay subscribed. reportHomeData also stamps the open count and elapsed seconds, and it
 * delivers results on the main thread. Errors raised while building or subscribing are logged, not
 * thrown.
 */
package unnamed;

import android.text.TextUtils;

import com.ralsadex.browser.model.data.report.AdBasicInfo;
import com.ralsadex.browser.model.data.report.HomePageDataInfo;
import com.ralsadex.browser.model.data.report.WebPageDataInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class BrowseReportUploader {
    /**
     * Subscription of the latest report; the next report disposes of it before starting.
     */
    public CallbackSubscriber pendingSubscription;
    public int openPvCount;
    public String basicInfoJson;
    /**
     * Reference point for the home report's duration, in epoch milliseconds.
     */
    public long startTimeMillis;

    /**
     * Holds a lazily built BrowseReportUploader, with LazyThreadSafetyMode.SYNCHRONIZED passed as
     * its thread-safety mode.
     */
    public static final Lazy lazyGson = NetworkUtils2.createByMode(LazyThreadSafetyMode.SYNCHRONIZED, BrowseReportUploader::new);

    public final void reportBrowseData(final String tag, WebPageDataInfo webPageDataInfo, AdBasicInfo basicInfo, final ServiceHub callback) {
        try {
            String webPageDataInfoJson = GsonHolder.gson.toJson(webPageDataInfo);
            // This local shadows the field of the same name, so browse reports leave the stored
            // basic info unchanged.
            String basicInfoJson = GsonHolder.gson.toJson(basicInfo);
            CallbackSubscriber disposableSubscription = this.pendingSubscription;
            if (disposableSubscription != null) {
                disposableSubscription.dispose();
            }
            // There is no observeOn here, unlike reportHomeData, so the handlers run on whatever
            // thread emits.
            Observable observable = requestDataReport(basicInfoJson, webPageDataInfoJson).subscribeOn(Schedulers.io());
            BrowseDataHandler onReported = new BrowseDataHandler(tag, callback, this, 0);
            ActionDispatcher onFailed = new ActionDispatcher(1, callback, this);
            CallbackSubscriber subscription = new CallbackSubscriber(onReported::invoke, onFailed::invoke);
            observable.subscribe(subscription);
            // Kept so that the next report can cancel this one.
            this.pendingSubscription = subscription;
        } catch (Exception e) {
            ErrorLogger4.logError("reportBrowseDataInfo fail*** ", e);
        }
    }

    public final void reportHomeData(HomePageDataInfo homePageDataInfo) {
        try {
            homePageDataInfo.setOpenPv(this.openPvCount);
            // Whole seconds since startTimeMillis; integer division truncates, so 90,500 ms gives
            // 90.
            homePageDataInfo.setDuration((int) ((System.currentTimeMillis() - this.startTimeMillis) / 1000L));
            String homePageDataInfoJson = GsonHolder.gson.toJson(homePageDataInfo);
            // With no stored basic info, an empty AdBasicInfo is serialized instead. The request
            // then always carries a basic-info part.
            if (TextUtils.isEmpty(basicInfoJson)) {
                basicInfoJson = GsonHolder.gson.toJson(new AdBasicInfo());
            }
            CallbackSubscriber disposableSubscription = this.pendingSubscription;
            if (disposableSubscription != null) {
                disposableSubscription.dispose();
            }
            Observable observable = requestDataReport(basicInfoJson, homePageDataInfoJson)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            LambdaParser onReported = new LambdaParser(this, 3);
            LambdaParser onFailed = new LambdaParser(this, 4);
            CallbackSubscriber subscription = new CallbackSubscriber(onReported::invoke, onFailed::invoke);
            observable.subscribe(subscription);
            this.pendingSubscription = subscription;
        } catch (Exception e) {
            ErrorLogger4.logError("reportHomeDataInfo fail*** ", e);
        }
    }

    public final Observable requestDataReport(final String basicInfoJson, final String homePageDataInfoJson) {
        Logger2.log("explorer_oversea", 3, "requestDataReport:" + basicInfoJson + "," + homePageDataInfoJson);
        // Nothing is sent until subscription; ReportRequest receives both strings, and the second
        // one carries either home or web page data.
        return Observable.create(new ReportRequest(this, basicInfoJson, homePageDataInfoJson));
    }
}
