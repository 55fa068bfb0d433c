/*
 * Saves parsed ad responses into ImageAdDataManager and reads back the row counts per ad type, and
 * for the lane banner also per position. One test checks that a timeout sweep removes banner rows
 * and leaves the lane table alone. One test checks that a bid whose jsUniqueId is already stored
 * is not stored again.
 */
package com.ralsadex.ff.component.imagecore.manager;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.ralsadex.ff.component.imagecore.bean.BannerAdBean;
import com.ralsadex.ff.component.imagecore.bean.BannerRequest;
import com.ralsadex.ff.component.imagecore.report.AdReportImpl;
import com.ralsadex.ff.component.overseabase.base.constant.AdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The image-ad store as BannerAdModel fills it from an ad response (LitePal set up by the app). */
@RunWith(RobolectricTestRunner.class)
public class ImageAdDataManagerTest {

    /**
     * Builds a response with one bid per price, numbered b0, b1 and so on. A null jsUniqueId is
     * written as JSON null rather than as a string. For example, response(null, "1.5", "2.0")
     * yields two bids.
     */
    private static BannerAdBean response(String jsUniqueId, String... prices) {
        StringBuilder bids = new StringBuilder();
        for (int i = 0; i < prices.length; i++) {
            bids.append(i > 0 ? "," : "").append("{\"id\":\"b").append(i).append("\",\"impid\":\"i").append(i)
                    .append("\",\"price\":\"").append(prices[i]).append("\",\"adm\":\"{}\",\"crid\":\"c").append(i)
                    .append("\",\"ext\":{\"jsUniqueId\":").append(jsUniqueId == null ? "null" : "\"" + jsUniqueId + "\"")
                    .append("}}");
        }
        return new Gson().fromJson("{\"id\":\"r1\",\"bidid\":\"USD\",\"seatbid\":[{\"bid\":[" + bids + "]}]}", BannerAdBean.class);
    }

    private static BannerRequest request(AdType adType) {
        // The five empty strings fill the other constructor fields, which these tests do not look
        // at.
        return new BannerRequest(adType, "req-1", "", "", "", "", "");
    }

    @Test
    public void receivedBidsAreStoredPerTypeAndPositionAndExpire() {
        ImageAdDataManager store = new ImageAdDataManager(new AdReportImpl());
        // Two banner bids with no position, so the plain banner count becomes 2.
        store.saveBannerAdData(response(null, "1.5", "2.0"), request(AdType.BANNER), AdType.BANNER, null);
        // One lane-banner bid saved at position 3, so only that position counts it.
        store.saveBannerAdData(response(null, "0.5"), request(AdType.LANE_BANNER), AdType.LANE_BANNER, 3);

        assertEquals(2, store.bannerAdDataCount(AdType.BANNER));
        assertEquals(1, store.bannerAdDataCountByPosition(AdType.LANE_BANNER, 3));
        assertEquals(0, store.bannerAdDataCountByPosition(AdType.LANE_BANNER, 4));

        // Rows saved before the given time are removed; the lane row is another table.
        assertEquals(2, store.cleanBannerAdTimeout(System.currentTimeMillis() + 1, AdType.BANNER));
        assertEquals(0, store.bannerAdDataCount(AdType.BANNER));
        // The lane row survives because the sweep only looked at the banner type.
        assertEquals(1, store.bannerAdDataCount(AdType.LANE_BANNER));
    }

    @Test
    public void jsMaterialAlreadyStoredIsNotStoredAgain() {
        ImageAdDataManager store = new ImageAdDataManager(new AdReportImpl());
        store.saveBannerAdData(response("js-1", "1.0"), request(AdType.CORNER), AdType.CORNER, null);
        // Same jsUniqueId as the row before, so it is not stored even though its price differs.
        store.saveBannerAdData(response("js-1", "3.0"), request(AdType.CORNER), AdType.CORNER, null);
        // A new jsUniqueId, so it is stored, which gives 2 rows.
        store.saveBannerAdData(response("js-2", "3.0"), request(AdType.CORNER), AdType.CORNER, null);

        assertEquals(2, store.bannerAdDataCount(AdType.CORNER));
    }
}
