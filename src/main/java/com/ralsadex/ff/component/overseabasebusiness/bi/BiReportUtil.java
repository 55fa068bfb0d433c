/*
 * Builds and sends each kind of ad report. createBaseReportBuilder starts every report with the
 * shared app fields from BiReportBasicParams, a fresh client timestamp, a fixed SDK version
 * string, the log metric from the extra config and the level map. Each report method then sets its
 * event code and event-specific fields and calls report(). Beacon types and the country code come
 * from AdConfigFetcher's per-ad-type config, read synchronously at report time, so both
 * BiInitialization.init and the fetched config shape what each report contains.
 */
package com.ralsadex.ff.component.overseabasebusiness.bi;

import com.ralsadex.ff.component.adsdkbi.ReportHelper;
import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters;
import com.ralsadex.ff.component.overseabasebusiness.AdConfigFetcher;

public class BiReportUtil {

    /**
     * Returns the ad type's description, or an empty string for null, so the AD_TYPE field is
     * never set from a null type here.
     */
    public static String describeAdType(AdType type) {
        return type != null ? type.getDesc() : "";
    }

    /**
     * Creates a new builder on every call. Basic params are read at that moment, so values
     * BiInitialization sets later reach only reports built afterwards. The client timestamp is
     * taken here, before any event fields are added.
     */
    public static ReportHelper.ReportBuilder createBaseReportBuilder() {
        ReportHelper.ReportBuilder reportBuilder = new ReportHelper.ReportBuilder();
        reportBuilder.set(BiReportConst.APP_BUNDLE, BiReportBasicParams.getInstance().getAppBundle())
                .set(BiReportConst.CLIENT_DATE_TIME, BiReportBasicParams.getInstance().getClientDatetime())
                .set(BiReportConst.AID, BiReportBasicParams.getInstance().getAid())
                .set(BiReportConst.APP_VERSION_NAME, BiReportBasicParams.getInstance().getAppVersion())
                .set(BiReportConst.APP_NAME, BiReportBasicParams.getInstance().getAppName())
                .set(BiReportConst.CLIENT_IP, BiReportBasicParams.getInstance().getClientIP())
                .set(BiReportConst.SDK_VERSION, "2.9.06")
                .setLogMetric(AdConfigFetcher.get().getExtraSync().getLogMetric())
                .setReportLevelMap(BiReportConst.REPORT_LEVEL_MAP);
        return reportBuilder;
    }

    /**
     * Click event: identifies the ad by request, platform, unit and creative IDs. Unlike the play
     * and request events, it sends no beacon type.
     */
    public static void reportAdClick(AdType adType,
                                     String requestID,
                                     String adPlatformCode,
                                     String adUnitID,
                                     String creativeID,
                                     String mediaType) {
        createBaseReportBuilder().setType(BiReportConst.AD_CLICK_REPORT)
                .set(BiReportConst.AD_TYPE, describeAdType(adType))
                .set(BiReportConst.REQUEST_ID, requestID)
                .set(BiReportConst.AD_PLATFORM_CODE, adPlatformCode)
                .set(BiReportConst.AD_UNIT_ID, adUnitID)
                .set(BiReportConst.CREATIVE_ID, creativeID)
                .set(BiReportConst.MEDIA_TYPE, mediaType)
                .set(BiReportConst.ALGO_TYPE, "")
                .setAdType(adType)
                .report();
    }

    /**
     * Config-request event: carries only the base fields plus the device partner name.
     */
    public static void reportAdConfigRequest() {
        createBaseReportBuilder().setType(BiReportConst.AD_CONFIG_REQUEST)
                .set(BiReportConst.DEVICE_PARTNER, BasicParameters.get().getPartnerName())
                .report();
    }

    /**
     * Config-result event: besides the partner name and project id, it sends the beacon type
     * configured for each of waterfall, pre-roll and mid-roll.
     */
    public static void reportAdConfigResult() {
        ReportHelper.ReportBuilder reportBuilder = createBaseReportBuilder().setType(BiReportConst.AD_CONFIG_RESULT)
                .set(BiReportConst.DEVICE_PARTNER, BasicParameters.get().getPartnerName())
                .set(BiReportConst.PROJECT_ID, String.valueOf(BasicParameters.get().getProjectId()));
        // Each part is the ad type's description, an underscore and its configured beacon type.
        // With descriptions a, b, c and beacon types 1, 2, 3, BEACONS becomes "a_1|b_2|c_3",
        // always in waterfall, pre-roll, mid-roll order.
        String waterfall = AdType.WATERFALL.getDesc() + "_" + AdConfigFetcher.get().getConfigSync(AdType.WATERFALL).getAdvertiseBeaconType();
        String preRoll = AdType.PRE_ROLL.getDesc() + "_" + AdConfigFetcher.get().getConfigSync(AdType.PRE_ROLL).getAdvertiseBeaconType();
        String midRoll = AdType.MID_ROLL.getDesc() + "_" + AdConfigFetcher.get().getConfigSync(AdType.MID_ROLL).getAdvertiseBeaconType();
        String beacons = waterfall + "|" + preRoll + "|" + midRoll;
        reportBuilder.set(BiReportConst.BEACONS, beacons)
                .report();
    }

    /**
     * Material-status event: inventoryStatus takes the InventoryStatus codes, and both ints are
     * sent as decimal strings. For example, 2 and 5 become "2" and "5". This event sets neither
     * ALGO_TYPE nor BEACON_TYPE.
     */
    public static void reportAdMaterialStatus(AdType adType, int inventoryStatus, String adPlatformCode, String requestID, String adUnitID,
                                              String vastTag, String creativeID, String mediaType, int countAd) {
        createBaseReportBuilder().setType(BiReportConst.AD_MATERIAL_STATUS_REPORT)
                .set(BiReportConst.AD_TYPE, describeAdType(adType))
                .set(BiReportConst.INVENTORY_STATUS, String.valueOf(inventoryStatus))
                .set(BiReportConst.AD_PLATFORM_CODE, adPlatformCode)
                .set(BiReportConst.REQUEST_ID, requestID)
                .set(BiReportConst.AD_UNIT_ID, adUnitID)
                .set(BiReportConst.VAST_TAG, vastTag)
                .set(BiReportConst.CREATIVE_ID, creativeID)
                .set(BiReportConst.COUNT_AD, String.valueOf(countAd))
                .set(BiReportConst.MEDIA_TYPE, mediaType)
                .setAdType(adType)
                .report();
    }

    /**
     * Completion event: isFirstPlay is encoded as "1" for true and "0" for false, and
     * totalDuration is passed through unchanged.
     */
    public static void reportAdPlayComplete(AdType adType, String requestID, String adPlatformCode, String adUnitID,
                                            String creativeID, String totalDuration, boolean isFirstPlay, String mediaType) {
        createBaseReportBuilder().setType(BiReportConst.AD_PLAY_COMPLETE_REPORT)
                .set(BiReportConst.AD_TYPE, describeAdType(adType))
                .set(BiReportConst.REQUEST_ID, requestID)
                .set(BiReportConst.AD_PLATFORM_CODE, adPlatformCode)
                .set(BiReportConst.AD_UNIT_ID, adUnitID)
                .set(BiReportConst.CREATIVE_ID, creativeID)
                .set(BiReportConst.TOTAL_DURATION, totalDuration)
                .set(BiReportConst.IS_FIRST_PLAY, isFirstPlay ? "1" : "0")
                .set(BiReportConst.MEDIA_TYPE, mediaType)
                .set(BiReportConst.ALGO_TYPE, "")
                .set(BiReportConst.BEACON_TYPE, getBeaconType(adType))
                .setAdType(adType)
                .report();
    }

    /**
     * Progress event carrying the playback timeStamp string. The adID, sequence and
     * extensionCreativeID keys are also set by the start and request-result events, so all three
     * events share them.
     */
    public static void reportAdPlayProgress(AdType adType, String requestID, String adPlatformCode, String adUnitID,
                                            String creativeID, String timeStamp, String mediaType, String adID,
                                            String sequence, String extensionCreativeID) {
        createBaseReportBuilder().setType(BiReportConst.AD_PLAY_PROGRESS_REPORT)
                .set(BiReportConst.AD_TYPE, describeAdType(adType))
                .set(BiReportConst.REQUEST_ID, requestID)
                .set(BiReportConst.AD_PLATFORM_CODE, adPlatformCode)
                .set(BiReportConst.AD_UNIT_ID, adUnitID)
                .set(BiReportConst.CREATIVE_ID, creativeID)
                .set(BiReportConst.TIME_STAMP, timeStamp)
                .set(BiReportConst.MEDIA_TYPE, mediaType)
                .set(BiReportConst.ALGO_TYPE, "")
                .set(BiReportConst.BEACON_TYPE, getBeaconType(adType))
                .set(BiReportConst.AD_ID, adID)
                .set(BiReportConst.SEQUENCE, sequence)
                .set(BiReportConst.EXTENSION_CREATIVE_ID, extensionCreativeID)
                .setAdType(adType)
                .report();
    }

    /**
     * Start event: records adLoadStatus and adLoadError exactly as the caller gives them,
     * alongside the same ad identifiers as progress.
     */
    public static void reportAdPlayStart(AdType adType, String requestID, String adPlatformCode, String adUnitID,
                                         String creativeID, String adLoadStatus, String adLoadError, String mediaType,
                                         String adID, String sequence, String extensionCreativeID) {
        createBaseReportBuilder().setType(BiReportConst.AD_PLAY_START_REPORT)
                .set(BiReportConst.AD_TYPE, describeAdType(adType))
                .set(BiReportConst.REQUEST_ID, requestID)
                .set(BiReportConst.AD_PLATFORM_CODE, adPlatformCode)
                .set(BiReportConst.AD_UNIT_ID, adUnitID)
                .set(BiReportConst.CREATIVE_ID, creativeID)
                .set(BiReportConst.AD_LOAD_STATUS, adLoadStatus)
                .set(BiReportConst.AD_LOAD_ERROR, adLoadError)
                .set(BiReportConst.MEDIA_TYPE, mediaType)
                .set(BiReportConst.ALGO_TYPE, "")
                .set(BiReportConst.BEACON_TYPE, getBeaconType(adType))
                .set(BiReportConst.AD_ID, adID)
                .set(BiReportConst.SEQUENCE, sequence)
                .set(BiReportConst.EXTENSION_CREATIVE_ID, extensionCreativeID)
                .setAdType(adType)
                .report();
    }

    /**
     * Request-result event, the one with the most fields: the outcome (returnType,
     * returnFailError), the returned creative id and duration, adReturn, and the
     * adID/sequence/extensionCreativeID trio.
     */
    public static void reportAdRequestResult(AdType adType, String requestID, String adPlatformCode, String adUnitID,
                                             String mediaType, String returnType, String returnFailError, String creativeID,
                                             String creativeDuration, String adReturn, String adID,
                                             String sequence, String extensionCreativeID) {
        createBaseReportBuilder().setType(BiReportConst.AD_REQUEST_RESULT_REPORT)
                .set(BiReportConst.AD_TYPE, describeAdType(adType))
                .set(BiReportConst.REQUEST_ID, requestID)
                .set(BiReportConst.AD_PLATFORM_CODE, adPlatformCode)
                .set(BiReportConst.AD_UNIT_ID, adUnitID)
                .set(BiReportConst.MEDIA_TYPE, mediaType)
                .set(BiReportConst.RETURN_TYPE, returnType)
                .set(BiReportConst.RETURN_FAIL_ERROR, returnFailError)
                .set(BiReportConst.CREATIVE_ID, creativeID)
                .set(BiReportConst.CREATIVE_DURATION, creativeDuration)
                .set(BiReportConst.AD_RETURN, adReturn)
                .set(BiReportConst.ALGO_TYPE, "")
                .set(BiReportConst.BEACON_TYPE, getBeaconType(adType))
                .set(BiReportConst.AD_ID, adID)
                .set(BiReportConst.SEQUENCE, sequence)
                .set(BiReportConst.EXTENSION_CREATIVE_ID, extensionCreativeID)
                .setAdType(adType)
                .report();
    }

    /**
     * Request-start event: it is the only one that adds the request URL, the fixed request source,
     * the three duration limits and the country code. The country code means config for adType is
     * read here as well as in getBeaconType.
     */
    public static void reportAdRequestStart(AdType adType, String requestID, String adPlatformCode, String adUnitID,
                                            String requestURL, String mediaType, String adMaxDuration,
                                            String singleAdMinDuration, String singleAdMaxDuration) {
        createBaseReportBuilder().setType(BiReportConst.AD_REQUEST_REPORT)
                .set(BiReportConst.AD_TYPE, describeAdType(adType))
                .set(BiReportConst.REQUEST_ID, requestID)
                .set(BiReportConst.AD_PLATFORM_CODE, adPlatformCode)
                .set(BiReportConst.AD_UNIT_ID, adUnitID)
                .set(BiReportConst.REQUEST_URL, requestURL)
                .set(BiReportConst.REQUEST_SOURCE, BiReportBasicParams.getInstance().getRequestSource())
                .set(BiReportConst.MEDIA_TYPE, mediaType)
                .set(BiReportConst.AD_MAX_DURATION, adMaxDuration)
                .set(BiReportConst.SINGLE_AD_MIN_DURATION, singleAdMinDuration)
                .set(BiReportConst.SINGLE_AD_MAX_DURATION, singleAdMaxDuration)
                .set(BiReportConst.BEACON_TYPE, getBeaconType(adType))
                .set(BiReportConst.COUNTRY_CODE, AdConfigFetcher.get().getConfigSync(adType).getCountryCode())
                .setAdType(adType)
                .report();
    }

    /**
     * SDK-error event carrying the caller's errorCode. Like material status, its code is at level
     * "C" in REPORT_LEVEL_MAP.
     */
    public static void reportAdSdkError(AdType adType, String requestID, String adPlatformCode, String adUnitID,
                                        String creativeID, String errorCode, String mediaType) {
        createBaseReportBuilder().setType(BiReportConst.AD_SDK_ERROR_REPORT)
                .set(BiReportConst.AD_TYPE, describeAdType(adType))
                .set(BiReportConst.REQUEST_ID, requestID)
                .set(BiReportConst.AD_PLATFORM_CODE, adPlatformCode)
                .set(BiReportConst.AD_UNIT_ID, adUnitID)
                .set(BiReportConst.CREATIVE_ID, creativeID)
                .set(BiReportConst.ERROR_CODE, errorCode)
                .set(BiReportConst.MEDIA_TYPE, mediaType)
                .set(BiReportConst.ALGO_TYPE, "")
                .setAdType(adType)
                .report();
    }

    /**
     * Returns the configured beacon type as a string for waterfall, pre-roll and mid-roll, and an
     * empty string for every other ad type and for null, without reading config in that case. For
     * example, a pre-roll config with beacon type 2 gives "2".
     */
    public static String getBeaconType(AdType adType) {
        if (adType != AdType.WATERFALL && adType != AdType.PRE_ROLL && adType != AdType.MID_ROLL) {
            return "";
        }
        return String.valueOf(AdConfigFetcher.get().getConfigSync(adType).getAdvertiseBeaconType());
    }
}
