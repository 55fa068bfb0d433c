package com.ralsadex.browser.model.model;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendBean;
import com.ralsadex.browser.model.data.web.WebPageInfo;
import com.ralsadex.browser.model.data.web.WebPageParseResult;
import com.ralsadex.browser.nsfw.Nsfw;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import unnamed.Ac3Util;
import unnamed.AndroidSchedulers;
import unnamed.AppCore;
import unnamed.ApiRequestTask;
import unnamed.CallbackObserver;
import unnamed.CollectionSupplier;
import unnamed.ContextualCallback;
import unnamed.DeferredCallableSource;
import unnamed.DeviceUtils;
import unnamed.DispatchCallback;
import unnamed.DispatchingConsumer;
import unnamed.EmptyDisposable;
import unnamed.EmptyObservable;
import unnamed.Exceptions;
import unnamed.AppGlobals;
import unnamed.GsonHolder;
import unnamed.LogUtil;
import unnamed.Logger2;
import unnamed.MainThreadScheduler;
import unnamed.MultiEventAdapter;
import unnamed.FirebaseAnalyticsHelper;
import unnamed.NsfwFilterSource;
import unnamed.ObjectHelper;
import unnamed.ObservableOperator;
import unnamed.ObservableWrapper2;
import unnamed.PersonalizedRecommendLoader;
import unnamed.RecommendFilterObserver;
import unnamed.RxUtils;
import unnamed.ScheduledResultObserver;
import unnamed.Schedulers;
import unnamed.SingleResultObserver;
import unnamed.SingleToCollectionObserver;
import unnamed.SourceObservable;
import unnamed.UrlHostParser;
import unnamed.ValueSupplier4;

/**
 * Device facts are read once, when the instance is created. The request methods pass this instance
 * into their tasks.
 */
public final class RecommendFilter {
    public boolean nsfwLoaded = false;

    public final String deviceId = Ac3Util.getDeviceId();

    public final String manufacturer = Build.MANUFACTURER;

    public final String brand = Build.BRAND;

    /**
     * Total RAM, requested in KB.
     */
    public final Double ramSize = DeviceUtils.getTotalRam("KB");

    public final Double storageSize = DeviceUtils.getTotalStorage();

    public final String osVersion = DeviceUtils.getOsVersion();

    /**
     * Scores the bitmap and logs the score as a DETECT_NSFW_IMAGE event on every call. Only the
     * first score element is used, so an empty array from decode throws
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean isNsfwImage(String picUrl, Bitmap bitmap) {
        Nsfw nsfw = Nsfw.INSTANCE;
        float[] decodeNsfwScore = nsfw.decode(bitmap);
        LogUtil.logDebug("filterRecommendList decodeNsfwScore **** " + decodeNsfwScore[0]);
        Bundle bundle = new Bundle();
        bundle.putString("NSFW_SCORE", String.valueOf(decodeNsfwScore[0]));
        bundle.putString("URL", picUrl);
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("DETECT_NSFW_IMAGE", bundle);
        float f = decodeNsfwScore[0];
        // True only when the score is strictly between 0 and 0.78. For example, 0.5 gives true,
        // while exactly 0.0, 0.78 or 0.9 give false.
        return 0.0f < f && f < 0.78f;
    }

    // Checks every recommendation in parallel, collects the results into a list and delivers it on the main thread.
    public static void filterRecommendList(RecommendFilter filter, List recommendList, DispatchingConsumer callback) {
        try {
            // Read once and shared by every item's check.
            boolean loadNsfw = AppCore.getPreferences(AppGlobals.getApplication(), "nsfw").getBoolean("is_load_nsfw");
            ArrayList observables = new ArrayList<>();
            ArrayList resultList = new ArrayList<>();
            // Unchecked cast. An element that is not a PersonalizedRecommendBean throws
            // ClassCastException, which escapes through sneakyThrow.
            for (PersonalizedRecommendBean personalizedRecommendBean : (List<PersonalizedRecommendBean>) recommendList) {
                NsfwFilterSource source = new NsfwFilterSource(filter, personalizedRecommendBean, loadNsfw);
                // Each item is checked on the IO scheduler, so checks run concurrently.
                ObservableOperator scheduled = new SourceObservable(source).subscribeOn(Schedulers.IO);
                DispatchingConsumer itemMapper = new DispatchingConsumer(personalizedRecommendBean, 26);
                observables.add(new ObservableOperator(scheduled, itemMapper, 0));
            }
            ObservableWrapper2 observableWrapper2 = new ObservableWrapper2(observables, 3);
            int bufferSize = Flowable.bufferSize();
            // Concurrency is Integer.MAX_VALUE, so all item checks start at once with no limit.
            ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            Observable merged;
            // If the source can supply its value directly, a null value becomes an empty stream
            // and nothing is subscribed.
            if ((Object) observableWrapper2 instanceof ValueSupplier4) {
                Object value = ((ValueSupplier4) (Object) observableWrapper2).call();
                merged = value == null ? EmptyObservable.INSTANCE : new ObservableWrapper2(value, 4);
            } else {
                merged = new DeferredCallableSource(observableWrapper2, bufferSize);
            }
            MultiEventAdapter multiEventAdapter = new MultiEventAdapter(29);
            ObjectHelper.verifyPositive(16, "capacityHint");
            CollectionSupplier collectionSupplier = new CollectionSupplier(0);
            // The collected result is delivered on the main thread, not on the IO threads.
            MainThreadScheduler mainThreadScheduler = AndroidSchedulers.mainThread();
            // Both the success and error paths receive the callback and the original
            // recommendList.
            ContextualCallback onSuccess = new ContextualCallback(recommendList, resultList, callback, 7);
            DispatchCallback onError = new DispatchCallback(14, callback, recommendList);
            CallbackObserver callbackObserver = new CallbackObserver(onSuccess, onError, 1);
            try {
                SingleResultObserver resultObserver = new ScheduledResultObserver(callbackObserver, mainThreadScheduler);
                try {
                    Collection collection;
                    try {
                        // If the collection cannot be created, the observer gets onSubscribe and
                        // then onError, in that order, and the merged stream is never subscribed.
                        collection = (Collection) collectionSupplier.call();
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        resultObserver.onSubscribe(EmptyDisposable.INSTANCE);
                        resultObserver.onError(th);
                        return;
                    }
                    SingleToCollectionObserver collectionObserver = new SingleToCollectionObserver(resultObserver, collection);
                    try {
                        merged.subscribe(new RecommendFilterObserver(collectionObserver, multiEventAdapter));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        RxUtils.onError(th);
                        NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                        npe.initCause(th);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(th);
                    throw npe;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(th);
                throw npe;
            }
        } catch (Throwable th) {
            // Rethrows everything, including checked throwables, without wrapping.
            throw sneakyThrow(th);
        }
    }

    public final ObservableWrapper2 requestAdPos(final String adParam, final String apiName, final String adPos) {
        // The log line is written at call time, before the returned wrapper is used.
        Logger2.log("explorer_oversea", 3, "requestYmlAdPos:" + apiName + "," + adPos);
        ApiRequestTask apiRequestTask = new ApiRequestTask(this, adParam, apiName, adPos, 2);
        return new ObservableWrapper2(apiRequestTask, 1);
    }

    /**
     * Gson parses match and similar into string lists and webpageInfo into WebPageInfo at call
     * time. Malformed JSON throws JsonSyntaxException here, and a null string yields null.
     * Calendar field 11 is HOUR_OF_DAY, 0 to 23 in the default time zone. webPageParseResult must
     * not be null.
     */
    public final ObservableWrapper2 createWebPageRecommend(final String title, final String description, final String pdId, final WebPageParseResult webPageParseResult) {
        Type type = new StringListTypeToken().getType();
        return new ObservableWrapper2(new PersonalizedRecommendLoader(this, title, description, pdId, webPageParseResult.getOgImage(), webPageParseResult.getReverse(), (List) GsonHolder.gson.fromJson(webPageParseResult.getMatch(), type), UrlHostParser.getHost(webPageParseResult.getWebUrl()), (List) GsonHolder.gson.fromJson(webPageParseResult.getSimilar(), type), webPageParseResult.getWebUrl(), GsonHolder.gson.fromJson(webPageParseResult.getWebpageInfo(), WebPageInfo.class), Calendar.getInstance().get(11), webPageParseResult.getDuration()), 1);
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
