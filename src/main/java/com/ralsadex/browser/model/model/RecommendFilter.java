package com.ralsadex.browser.model.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendBean;
import com.ralsadex.browser.model.data.web.WebPageInfo;
import com.ralsadex.browser.model.data.web.WebPageParseResult;
import com.ralsadex.browser.nsfw.Nsfw;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.utils.common.MemoryUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ApiRequestTask;
import unnamed.AppGlobals;
import unnamed.ConfigManager;
import unnamed.ContextualCallback;
import unnamed.DeviceUtils;
import unnamed.DispatchingConsumer;
import unnamed.GsonHolder;
import unnamed.LogUtil;
import unnamed.Logger2;
import unnamed.FirebaseAnalyticsHelper;
import unnamed.NsfwFilterSource;
import unnamed.ObservableWrapper2;
import unnamed.PersonalizedRecommendLoader;

/**
 * Device facts are read once, when the instance is created. The request methods pass this instance
 * into their tasks.
 */
public final class RecommendFilter {
    public boolean nsfwLoaded = false;

    public final String deviceId = com.ralsadex.ff.component.utils.common.DeviceUtils.getDeviceId(GlobalContext.getAppContext());

    public final String manufacturer = Build.MANUFACTURER;

    public final String brand = Build.BRAND;

    /**
     * Total RAM, requested in KB.
     */
    public final Double ramSize = DeviceUtils.getTotalMemory("KB");

    public final Double storageSize = (double) MemoryUtils.getFlashSpace()[1];

    public final String osVersion = Build.VERSION.RELEASE;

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
        // Read once and shared by every item's check.
        boolean loadNsfw = ConfigManager.get(AppGlobals.getApplication(), "nsfw").getBoolean("is_load_nsfw");
        ArrayList<Observable<Object>> observables = new ArrayList<>();
        ArrayList resultList = new ArrayList<>();
        // Unchecked cast. An element that is not a PersonalizedRecommendBean throws
        // ClassCastException.
        for (PersonalizedRecommendBean personalizedRecommendBean : (List<PersonalizedRecommendBean>) recommendList) {
            // Each item is checked on the IO scheduler, so checks run concurrently. An item whose
            // check fails is kept.
            observables.add(Observable.create(new NsfwFilterSource(filter, personalizedRecommendBean, loadNsfw))
                    .subscribeOn(Schedulers.io()).onErrorReturnItem(personalizedRecommendBean));
        }
        // All item checks start at once, with no concurrency limit. The collected result is
        // delivered on the main thread, not on the IO threads; both the success and the error path
        // receive the callback and the original recommendList.
        Observable.merge(observables).toList().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContextualCallback(recommendList, resultList, callback, 7), throwable -> {
                    // A failed filter still delivers the unfiltered list.
                    Logger2.error("Error occurred: " + throwable.getMessage());
                    callback.onList(recommendList);
                });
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
        Type type = new TypeToken<List<String>>() {}.getType();
        return new ObservableWrapper2(new PersonalizedRecommendLoader(this, title, description, pdId, webPageParseResult.getOgImage(), webPageParseResult.getReverse(), (List) GsonHolder.gson.fromJson(webPageParseResult.getMatch(), type), Uri.parse(webPageParseResult.getWebUrl()).getHost(), (List) GsonHolder.gson.fromJson(webPageParseResult.getSimilar(), type), webPageParseResult.getWebUrl(), GsonHolder.gson.fromJson(webPageParseResult.getWebpageInfo(), WebPageInfo.class), Calendar.getInstance().get(11), webPageParseResult.getDuration()), 1);
    }
}
