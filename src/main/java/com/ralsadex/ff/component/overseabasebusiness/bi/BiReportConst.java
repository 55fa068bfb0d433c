/*
 * Defines the vocabulary of the ad report events: the field keys set on every report built by
 * BiReportUtil, the event-type codes passed to setType, and a map from event code to a letter
 * level that createBaseReportBuilder hands to each builder. Nested classes hold fixed values that
 * some fields take.
 */
package com.ralsadex.ff.component.overseabasebusiness.bi;

import java.util.HashMap;

public class BiReportConst {
    /**
     * set() receives these string values as field keys, not the constant names. Changing a value
     * changes the key written by every report that uses it, while renaming a constant does not.
     */
    public static final String PROJECT_ID = "applicationId"; // 项目id
    public static final String APP_BUNDLE = "appBundle"; // app包名
    public static final String APP_NAME = "appName"; // app名称
    public static final String CLIENT_DATE_TIME = "clientDateTime"; // 当前时间
    public static final String APP_VERSION_NAME = "appVersionName"; // app版本
    public static final String AID = "aid"; // 终端唯一标识ID
    public static final String SDK_VERSION = "sdkVersion"; // 当前SDK版本
    public static final String CLIENT_IP = "clientIP"; // 客户端IP；默认为“None”
    public static final String REQUEST_ID = "requestID"; // 广告请求id
    public static final String AD_TYPE = "adType"; // 广告样式
    public static final String AD_PLATFORM_CODE = "adPlatformCode"; // 广告平台代码
    public static final String AD_UNIT_ID = "adUnitID"; // 广告平台下广告位id
    /**
     * reportAdConfigResult fills this key with one description_beaconType pair per ad type, joined
     * by "|".
     */
    public static final String BEACONS = "beacons"; // beacons: 各广告类型beacon对应的参数， beacon 参数命名：广告类型
    public static final String AD_MAX_DURATION = "adMaxDuration"; // 广告位请求的广告时长上限
    public static final String SINGLE_AD_MIN_DURATION = "singleAdMinDuration"; // 广告位请求的广告素材时长下限
    public static final String SINGLE_AD_MAX_DURATION = "singleAdMaxDuration"; // 广告位请求的广告素材时长上限
    public static final String MEDIA_TYPE = "mediaType"; // 媒体类型

    public static final String REQUEST_URL = "requestURL"; // 广告请求URL
    public static final String REQUEST_SOURCE = "requestSource"; // 请求来源

    public static final String RETURN_TYPE = "returnType"; // 广告请求返回结果类型
    public static final String RETURN_FAIL_ERROR = "returnFailError"; // 失败返回的错误类型
    public static final String CREATIVE_ID = "creativeId"; // 素材id
    public static final String CREATIVE_DURATION = "creativeDuration"; // 素材时长
    public static final String TIME_STAMP = "timeStamp"; // 播放进度

    public static final String IS_FIRST_PLAY = "isFirstPlay"; // 是否是第一次广告素材播放
    public static final String MONITOR_URL = "monitorUrl"; // 监测链接
    public static final String CLICK_URL = "clickUrl"; // 曝光或者点击url

    public static final String VAST_TAG = "vastTag";
    public static final String INVENTORY_STATUS = "inventoryStatus"; // 状态
    public static final String COUNT_AD = "countAd"; // 终端里保有的广告素材数
    public static final String AD_RETURN = "adReturn"; // 广告请求返回结果
    public static final String TOTAL_DURATION = "totalDuration"; // 素材播放时长
    public static final String DEVICE_PARTNER = "devicePartner"; // 硬件合作商
    public static final String AD_LOAD_STATUS = "adLoadStatus";

    public static final String ERROR_CODE = "errorCode"; // 错误码
    public static final String AD_ID = "adId"; // 广告id
    public static final String SEQUENCE = "sequence";
    public static final String EXTENSION_CREATIVE_ID = "extensionCreativeId"; // 广告素材id
    public static final String COUNTRY_CODE = "countryCode"; // 国家码
    /**
     * Every BiReportUtil method that sets this key sends an empty string.
     */
    public static final String ALGO_TYPE = "algoType"; // 广告决策是否算法
    /**
     * Filled by getBeaconType, which gives an empty string for ad types other than waterfall,
     * pre-roll and mid-roll.
     */
    public static final String BEACON_TYPE = "beaconType"; // beacon类型

    public static final String AD_LOAD_ERROR = "adLoadError"; // 广告素材播放失败错误类型


    /**
     * Event-type codes: each report method passes exactly one of them to setType. Every code here
     * except AD_PLAY_PROGRESS_REPORT also has an entry in REPORT_LEVEL_MAP.
     */
    public static final String AD_REQUEST_REPORT = "35EE70836B";
    public static final String AD_REQUEST_RESULT_REPORT = "357EC922D8";
    public static final String AD_PLAY_START_REPORT = "369C71E5C5";
    public static final String AD_PLAY_COMPLETE_REPORT = "390AD67FF0";

    // 点击
    public static final String AD_CLICK_REPORT = "31AD9C6CB9";


    public static final String AD_PLAY_PROGRESS_REPORT = "394B50C93D";

    // 错误
    public static final String AD_SDK_ERROR_REPORT = "3CB0B7C869";

    public static final String AD_MATERIAL_STATUS_REPORT = "3BE7B65DEE";

    // 广告配置
    public static final String AD_CONFIG_REQUEST = "354A761BD2";
    public static final String AD_CONFIG_RESULT = "3FA4188B57";

    /**
     * Filled by an instance initializer of an anonymous HashMap subclass and passed to every
     * builder by createBaseReportBuilder. The SDK-error and material-status codes get "C", and the
     * other seven codes get "A".
     */
    public static final HashMap<String, String> REPORT_LEVEL_MAP = new HashMap<String, String>() {
        {
            put(AD_REQUEST_REPORT, "A");
            put(AD_REQUEST_RESULT_REPORT, "A");
            put(AD_PLAY_START_REPORT, "A");
            put(AD_PLAY_COMPLETE_REPORT, "A");
            put(AD_CLICK_REPORT, "A");
            put(AD_SDK_ERROR_REPORT, "C");
            put(AD_MATERIAL_STATUS_REPORT, "C");
            put(AD_CONFIG_REQUEST, "A");
            put(AD_CONFIG_RESULT, "A");
        }
    };

    /**
     * Values callers can pass as the mediaType argument. The report methods accept any string and
     * do not check it against these.
     */
    public static class MediaType {
        public static final String PICTURE = "picture";
        public static final String VIDEO = "video";
    }

    /**
     * Kept as strings so they fit the String returnFailError argument of reportAdRequestResult
     * directly.
     */
    public static class RequestFailReason {
        public static final String REQUEST_FAIL_EMPTY = "1";
        public static final String REQUEST_FAIL_NO_RESPONSE = "2";
    }

    /**
     * Ints that match the int inventoryStatus parameter of reportAdMaterialStatus, which sends
     * them through String.valueOf. For example, AD_MATERIAL_DELETE_BY_EXPIRE goes out as "3".
     */
    public static class InventoryStatus {
        public static final int AD_MATERIAL_ADD = 1;
        public static final int AD_MATERIAL_DELETE_BY_EXPOSURE = 2;
        public static final int AD_MATERIAL_DELETE_BY_EXPIRE = 3;
    }
}
