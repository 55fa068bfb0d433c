/*
 * Sends tracking pings and analytics events for launcher recommendation spots. reportImpressions
 * collects the impression URLs of spots marked as ads, and reportClick logs Firebase events and
 * pings the click URLs it parses from a JSON array. Both methods send each URL through
 * sendTrackingRequest. That method makes a blocking GET on the shared client and discards the
 * response.
 */
package com.ralsadex.browser.portal.home.launcher;

import android.os.Bundle;
import android.text.TextUtils;

import com.ralsadex.browser.model.data.recommend.LauncherRecommendResp;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.LogUtil;
import unnamed.GsonHolder;
import unnamed.LoggingInterceptor;
import unnamed.FirebaseAnalyticsHelper;

public final class LauncherReporter {

    /**
     * Shared by every tracking request, so all pings get the logging interceptor and fail after 10
     * seconds without a connection or data.
     */
    public static final OkHttpClient httpClient = new OkHttpClient().newBuilder()
            .addInterceptor(new LoggingInterceptor())
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build();

    // 上报广告推荐的曝光
    public static void reportImpressions(List<LauncherRecommendResp.Spot> spots) {
        // A null or empty list sends nothing, and no other work is done.
        if (spots == null || spots.isEmpty()) {
            return;
        }

        List<String> urlsToReport = new ArrayList<>();
        for (LauncherRecommendResp.Spot spot : spots) {

            // A spot is reported only when its ad flag is exactly 1 and it has a non-empty URL.
            // For example, spots with flags 1, 0 and 1, where the last has an empty URL, produce
            // one request.
            if (spot.getAd() == 1 && !TextUtils.isEmpty(spot.getImplessionUrl())) {
                urlsToReport.add(spot.getImplessionUrl());
            }
        }
        if (!urlsToReport.isEmpty()) {
            for (String url : urlsToReport) {
                sendTrackingRequest(url);
            }
        }
    }

    /**
     * Blocks the calling thread until the response arrives or a timeout fails the call. An
     * IOException is logged and swallowed, so callers never see a failure.
     */
    public static void sendTrackingRequest(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        try {
            // The body is never read, so the response is closed at once to release its connection.
            httpClient.newCall(request).execute().close();
        } catch (IOException e) {
            LogUtil.logError("request exception: " + e.getMessage());
        }
    }


    /**
     * Each of the three arguments is checked on its own, so an empty one skips only its own step.
     */
    public static void reportClick(String typePostion, String poster, String trackingClickUrl) {
        if (!TextUtils.isEmpty(typePostion)) {
            Bundle bun = new Bundle();
            bun.putString("ContentType", typePostion);
            FirebaseAnalyticsHelper.getInstance().logEventWithParams("CLICK_OSREC", bun);
        }

        // position 为展示位置
        if (!TextUtils.isEmpty(poster)) {
            // Only the values "1" to "6" log an event, one fixed name each; any other value logs
            // nothing.
            switch (poster) {
                case "1": FirebaseAnalyticsHelper.getInstance().logEvent("OPEN_OSREC_1NWT"); break;
                case "2": FirebaseAnalyticsHelper.getInstance().logEvent("OPEN_OSREC_2NTW"); break;
                case "3": FirebaseAnalyticsHelper.getInstance().logEvent("OPEN_OSREC_3WTN"); break;
                case "4": FirebaseAnalyticsHelper.getInstance().logEvent("OPEN_OSREC_4WNT"); break;
                case "5": FirebaseAnalyticsHelper.getInstance().logEvent("OPEN_OSREC_5TWN"); break;
                case "6": FirebaseAnalyticsHelper.getInstance().logEvent("OPEN_OSREC_6TNW"); break;
            }
        }

        // trackingClickUrl
        if (!TextUtils.isEmpty(trackingClickUrl)) {
            try {
                // The string must be a JSON array of strings: ["a","b"] sends two requests.
                // Malformed JSON is caught by the broad catch below and only logged.
                Type collectionType = new TypeToken<List<String>>(){}.getType();
                List<String> trackingUrls = GsonHolder.gsonSerializeNulls.fromJson(trackingClickUrl, collectionType);

                if (trackingUrls != null && !trackingUrls.isEmpty()) {
                    for (String url : trackingUrls) {
                        sendTrackingRequest(url);
                    }
                }
            } catch (Exception e) {
                LogUtil.logError("reportTrackingClickUrl exception: " + e.getMessage());
            }
        }

    }

}
