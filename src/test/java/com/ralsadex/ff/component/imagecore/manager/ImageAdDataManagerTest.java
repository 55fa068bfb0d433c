/*
 * Robolectric tests for ImageAdDataManager, the store of received banner bids, and for
 * ImageAdRequestManagerImpl, which fetches ad responses through an HttpRequester and saves them
 * into such a store. response builds a bid response with one bid per given price and parses it
 * with Gson. The two manager factories wire an HttpRequester whose getJsonSync returns fixed text,
 * a fixed ImageAdConfigManager, and one AdReportImpl shared by the request manager and its store.
 * Lane tests pass a VastUrlBean carrying a map of two lane urls through useExternalFetchStrategy
 * and must call getBannerAdUrl before requesting.
 */
package com.ralsadex.ff.component.imagecore.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ralsadex.ff.component.imagecore.bean.BannerAdBean;
import com.ralsadex.ff.component.imagecore.bean.BannerRequest;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.imagecore.config.ImageAdConfigManager;
import com.ralsadex.ff.component.imagecore.report.AdReportImpl;
import com.ralsadex.ff.component.imagecore.request.ImageAdRequestManager;
import com.ralsadex.ff.component.imagecore.request.ImageAdRequestManagerImpl;
import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabasebusiness.bean.VastUrlBean;
import com.ralsadex.ff.component.overseahttp.http.HttpRequester;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image-ad store as BannerAdModel fills it from an ad response (LitePal set up by the app). */
@RunWith(RobolectricTestRunner.class)
public class ImageAdDataManagerTest {

    /**
     * Bid i gets id "b"+i, impid "i"+i, crid "c"+i, the price at index i, adm "{}", and an ext
     * jsUniqueId that is JSON null or the quoted id. A comma is written before every bid but the
     * first. For example, response(null, "1.5", "2.0") yields bids b0 at 1.5 and b1 at 2.0.
     */
    private static BannerAdBean response(String jsUniqueId, String... prices) {
        StringBuilder bids = new StringBuilder();
        for (int i = 0; i < prices.length; i++) {
            bids.append(i > 0 ? "," : "").append("{\"id\":\"b").append(i).append("\",\"impid\":\"i").append(i)
                    .append("\",\"price\":\"").append(prices[i]).append("\",\"adm\":\"{}\",\"crid\":\"c").append(i)
                    .append("\",\"ext\":{\"jsUniqueId\":").append(jsUniqueId == null ? "null" : "\"" + jsUniqueId + "\"")
                    .append("}}");
        }
        // All bids go into one seatbid of response "r1".
        return new Gson().fromJson("{\"id\":\"r1\",\"bidid\":\"USD\",\"seatbid\":[{\"bid\":[" + bids + "]}]}", BannerAdBean.class);
    }

    private static BannerRequest request(AdType adType) {
        // Only the type and the request id are set; the remaining strings are empty.
        return new BannerRequest(adType, "req-1", "", "", "", "", "");
    }

    @Test
    public void receivedBidsAreStoredPerTypeAndPositionAndExpire() {
        ImageAdDataManager store = new ImageAdDataManager(new AdReportImpl());
        // The banner bids are saved with no position; the lane bid is saved with position 3.
        store.saveBannerAdData(response(null, "1.5", "2.0"), request(AdType.BANNER), AdType.BANNER, null);
        store.saveBannerAdData(response(null, "0.5"), request(AdType.LANE_BANNER), AdType.LANE_BANNER, 3);

        // Counts are kept per type and, for lanes, per position: two banner rows, one lane row at
        // position 3 and none at position 4.
        assertEquals(2, store.bannerAdDataCount(AdType.BANNER));
        assertEquals(1, store.bannerAdDataCountByPosition(AdType.LANE_BANNER, 3));
        assertEquals(0, store.bannerAdDataCountByPosition(AdType.LANE_BANNER, 4));

        // Rows saved before the given time are removed; the lane row is another table.
        assertEquals(2, store.cleanBannerAdTimeout(System.currentTimeMillis() + 1, AdType.BANNER));
        assertEquals(0, store.bannerAdDataCount(AdType.BANNER));
        // Cleaning one type leaves the lane row, although it was also saved before the cut-off.
        assertEquals(1, store.bannerAdDataCount(AdType.LANE_BANNER));
    }

    @Test
    public void jsMaterialAlreadyStoredIsNotStoredAgain() {
        ImageAdDataManager store = new ImageAdDataManager(new AdReportImpl());
        store.saveBannerAdData(response("js-1", "1.0"), request(AdType.CORNER), AdType.CORNER, null);
        // The same jsUniqueId at a higher price is not stored again, while a new id is, so the
        // count is 2 rather than 3: duplicates are judged by jsUniqueId, not by price.
        store.saveBannerAdData(response("js-1", "3.0"), request(AdType.CORNER), AdType.CORNER, null);
        store.saveBannerAdData(response("js-2", "3.0"), request(AdType.CORNER), AdType.CORNER, null);

        assertEquals(2, store.bannerAdDataCount(AdType.CORNER));
    }

    /** Lane ads: the ads delivered when the wait ends stay as delivered when a late lane answers. */
    @Test
    public void laneAnsweringAfterTheWaitLeavesTheDeliveredAdsAlone() throws Exception {
        // Holds lane2's answer until the test releases it, so that lane answers after
        // requestBannerAdData has delivered.
        CountDownLatch lateLane = new CountDownLatch(1);
        // A single bid whose ext has no jsUniqueId.
        String answer = "{\"id\":\"r1\",\"bidid\":\"USD\",\"seatbid\":[{\"bid\":[{\"id\":\"b0\",\"impid\":\"i0\","
                + "\"price\":\"1.0\",\"adm\":\"{}\",\"crid\":\"c0\",\"ext\":{}}]}]}";
        HttpRequester requester = new HttpRequester(new OkHttpClient()) {
            @Override
            public String getJsonSync(String url) {
                if (url.contains("lane2")) {
                    try {
                        // Blocks the lane2 fetch for up to 60 s; an interrupt yields a null
                        // answer.
                        lateLane.await(60, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        return null;
                    }
                }
                return answer;
            }
        };
        ImageAdRequestManagerImpl manager = manager(requester);
        manager.initRequestManager(AdType.LANE_BANNER);
        // Only "p", "u" and the lane map with keys 1 and 2 are set; the other fields are null.
        manager.useExternalFetchStrategy(new VastUrlBean("0", "", new VastUrlBean.VastUrlData(null, null, null, null,
                null, "p", "u", null, Map.of(1, "http://ads.example/lane1", 2, "http://ads.example/lane2"), null, null)));
        assertTrue(manager.getBannerAdUrl());

        List<List<ImageAdBean>> delivered = new ArrayList<>();
        // delivered is read as soon as the call returns, so onSuccess must already have run,
        // carrying only lane1's ad while lane2 is blocked.
        manager.requestBannerAdData(new ImageAdRequestManager.RequestCallback() {
            @Override
            public void onSuccess(List<ImageAdBean> imageAdBeans) {
                delivered.add(imageAdBeans);
            }

            @Override
            public void onFailed(String errorMessage) {
            }
        });
        assertEquals(1, delivered.get(0).size());

        lateLane.countDown();
        // Waits for the manager's latch after lane2 is released; the list delivered earlier must
        // still hold one ad.
        assertTrue(manager.getLatch().await(10, TimeUnit.SECONDS));
        assertEquals(1, delivered.get(0).size());
    }

    /** A single ad answered with nothing reaches the raw-data caller as a failure. */
    @Test
    public void emptySingleAdAnswerIsReportedAsFailed() {
        // Every fetch returns empty text.
        ImageAdRequestManagerImpl manager = manager(AdType.BANNER, "");
        // A single-ad url is set and there is no lane map.
        manager.useExternalFetchStrategy(new VastUrlBean("0", "", new VastUrlBean.VastUrlData("http://ads.example/one",
                null, null, null, null, "p", "u", null, null, null, null)));
        assertTrue(manager.getBannerAdUrl());
        List<String> failures = new ArrayList<>();
        manager.requestRawBannerAdData(new ImageAdRequestManager.RawDataCallback() {
            @Override
            public void onSuccess(BannerAdBean bannerData, BannerRequest bannerRequest, Integer adPosition) {
            }

            @Override
            public void onFailed(String errorMessage) {
                failures.add(errorMessage);
            }
        });
        // Exactly one failure is reported, and it is reported before the call returns.
        assertEquals(1, failures.size());
    }

    /** Lane requests made one after another run on one pool of threads, not on a new pool each time. */
    @Test
    public void repeatedLaneRequestsRunOnOnePool() {
        ImageAdRequestManagerImpl manager = manager(AdType.LANE_BANNER, "");
        manager.useExternalFetchStrategy(new VastUrlBean("0", "", new VastUrlBean.VastUrlData(null, null, null, null,
                null, "p", "u", null, Map.of(1, "http://ads.example/lane1", 2, "http://ads.example/lane2"), null, null)));
        // Pools alive before the three rounds are taken out of the later set, leaving only those
        // the rounds started.
        Set<String> pools = pools();
        for (int i = 0; i < 3; i++) {
            assertTrue(manager.getBannerAdUrl());
            // A null callback is passed because only the threads matter here.
            manager.requestBannerAdData(null);
        }
        Set<String> added = pools();
        added.removeAll(pools);
        // Exactly one new pool name means the three rounds shared one executor.
        assertEquals(1, added.size());
    }

    /** The names of the live default-named thread pools. */
    private static Set<String> pools() {
        // Default executor threads are named like "pool-3-thread-2"; cutting from "-thread-"
        // leaves "pool-3", one entry per pool with a live thread. Pools whose threads have all
        // ended do not appear.
        Set<String> pools = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.isAlive() && thread.getName().startsWith("pool-")) {
                pools.add(thread.getName().replaceAll("-thread-.*", ""));
            }
        }
        return pools;
    }

    /** A request manager for the type, whose every ad request is answered with the given text. */
    private static ImageAdRequestManagerImpl manager(AdType adType, String answer) {
        HttpRequester requester = new HttpRequester(new OkHttpClient()) {
            @Override
            public String getJsonSync(String url) {
                // The url is ignored, so every request gets the same answer.
                return answer;
            }
        };
        ImageAdRequestManagerImpl manager = manager(requester);
        manager.initRequestManager(adType);
        return manager;
    }

    /** A request manager that asks the requester for its ads, keeping none in cache. */
    private static ImageAdRequestManagerImpl manager(HttpRequester requester) {
        ImageAdConfigManager config = new ImageAdConfigManager() {
            public int getCacheCount() { return 0; }
            public long getRequestPeriod() { return 10L; }
            // The cache timeout is one hour (3,600,000 ms), and the request timeout below is one
            // minute.
            public long getCacheTimeoutMills() { return 3_600_000L; }
            public long getRequestTimeoutMills() { return 60_000L; }
            public boolean isVastTagConfigOpen() { return true; }
            public int getMaxRequestTime() { return 30; }
            public int getBannerReqNum() { return 1; }
            public void initConfig(AdType adType) { }
        };
        // A single report object serves both the request manager and its store.
        AdReportImpl report = new AdReportImpl();
        return new ImageAdRequestManagerImpl(RuntimeEnvironment.getApplication(),
                requester, config, report, new ImageAdDataManager(report));
    }
}
