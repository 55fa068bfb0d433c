/*
 * Robolectric tests for the site-recommendation request made by ApiRequestTask against the shared
 * stub server, plus a check of the ad-position request body. Each task serves as an Observable
 * source. await materializes the task's signals and keeps only the first one, pumping the main
 * looper until it arrives. This lets a test read either a value or an error from one Notification.
 */
package com.ralsadex.browser.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.api.YmlAdPositionApi;
import com.ralsadex.browser.model.data.GoogleUrlRecommend;

import io.reactivex.Notification;
import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ApiRequestTask;
import unnamed.ServiceLocator3;

/** A web page's recommendation (its similar sites), as the browser page requests it for the page's url. */
@RunWith(RobolectricTestRunner.class)
public class SiteRecommendTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void pageUrlGetsItsSitesRecommendation() {
        // The stub server knows this url; the expected category and first similar site are what it
        // answers for it.
        GoogleUrlRecommend recommend = (GoogleUrlRecommend) await(
                new ApiRequestTask("https://www.news.example/today", "chrome-extension://stub", "Mozilla/5.0", 4)).getValue();
        assertEquals("News_and_Media", recommend.getCategory());
        assertEquals("daily.example", recommend.getSimilarSites().get(0).getSite());
    }

    @Test
    public void unknownSiteIsAnError() {
        Throwable error = await(
                new ApiRequestTask("https://nowhere.example/", "chrome-extension://stub", "Mozilla/5.0", 4)).getError();
        // The error's text is the assertion message, so a failing run shows what arrived instead,
        // or "null" when the first signal carried no error.
        assertTrue(String.valueOf(error), error != null);
    }

    /** The ad positions asked for before the recommendation name the app and system versions. */
    @Test
    public void adPositionRequestCarriesTheAppAndSystemVersions() {
        // The expected values come from the same located middleware object that fills the request,
        // so the test checks that they are copied into the map rather than checking fixed version
        // strings.
        MiddleWareApi middleWare = ServiceLocator3.get(MiddleWareApi.class);
        Map<String, Object> body = new YmlAdPositionApi(middleWare.getClientType(), middleWare.getZone(),
                middleWare.getLanguage()).getRequestMap();
        assertEquals(middleWare.getAppVersion(), body.get("appVersion"));
        assertEquals(middleWare.getSystemVersion(), body.get("systemVersion"));
    }

    /** The first signal of the request; answers are handed over on the main thread. */
    @SuppressWarnings("unchecked")
    private static Notification<Object> await(ApiRequestTask task) {
        // A one-element array lets the lambda store the result; any later notification, such as
        // onComplete after onNext, is ignored.
        Notification<Object>[] first = new Notification[1];
        Observable.create(task).materialize().subscribe(n -> {
            if (first[0] == null) {
                first[0] = (Notification<Object>) n;
            }
        });
        // Up to 500 rounds of 10 ms of looper time plus a 10 ms sleep each; the method returns
        // null if no signal came in that time.
        for (int i = 0; i < 500 && first[0] == null; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turning the interrupt into an AssertionError keeps the helper free of checked
                // exceptions.
                throw new AssertionError(e);
            }
        }
        return first[0];
    }
}
