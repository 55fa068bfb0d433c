/*
 * Builds one flat string map for each ad event (request, response, load, progress, finish, click
 * and SDK error), turns it into JSON and posts it through ReportDataApi together with a cached
 * basic-info JSON. Each public report method first calls isReportAllowed, which reads the per-type
 * flags that setReportConfig parsed. Until a config has parsed, no event of any type is reported.
 * Just before sending, reportAdDataInfo checks a remote on/off switch. The config and the
 * basic-info JSON belong to the instance and are shared by every report made through it. Send
 * failures are only logged.
 */
package com.pelrevio.ad.manager

import android.text.TextUtils
import com.pelrevio.ad.model.Ad
import com.ralsadex.browser.model.api.AdVastTagApi
import com.ralsadex.browser.model.api.ReportDataApi
import com.ralsadex.browser.model.data.report.AdBasicInfo
import com.ralsadex.browser.model.data.report.AdReportConfig
import com.ralsadex.ff.component.core.http.api.ApiSubscriber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.AppContext
import unnamed.AppGlobals
import unnamed.ConfigManager
import unnamed.ErrorLogger4
import unnamed.GsonHolder
import unnamed.LogUtil
import unnamed.RequestHeaderAppender
import unnamed.ViewModelScopes

class AdReportManager {
    private val adPlatformCode = "Example SSP"

    // 请求来源
    private val requestSource = "ssai"

    // 视频单元素材类型，固定picture、video
    private val picAdMediaType = "picture"
    private val videoAdMediaType = "video"

    // 返回广告的状态
    private val adSuccess = "Success"
    /**
     * These two values fill adLoadStatus in load reports and returnType in response reports.
     */
    private val adFail = "Fail"

    // 广告实时返回异常类型
    private val requestException = "request_exception"

    // 返回广告数据为空
    private val emptyAdData = "empty_ad_data"

    /**
     * Stays null until setReportConfig parses a config, and while it is null isReportAllowed
     * rejects every event.
     */
    private var reportConfig: AdReportConfig? = null
    /**
     * The pattern is 24-hour and has no zone field, so clientDateTime carries the device's local
     * time with no offset.
     */
    private val dateFormat = "yyyy-MM-dd HH:mm:ss"
    /**
     * An empty value means the JSON is not built yet. reportAdDataInfo fills it once from a
     * default AdBasicInfo and reuses it for every later report.
     */
    private var adBasicInfo: String = ""


    /**
     * Only BANNER maps to picture; every other type, FLOAT included, is reported as video.
     */
    private fun getAdMediaType(adType: AdType): String {
        return if (adType == AdType.BANNER) picAdMediaType else videoAdMediaType
    }

    /**
     * The literal is compared first, so any other value, a missing one or a different case such as
     * On, turns sending off. The value is read again on every send.
     */
    private fun getReportSwitch(): Boolean {
        return "on" == ConfigManager.get(AppContext.getApplication(),"recommend").getString("fire_base_report_event")
    }

    // 按开关选择广告接口域名，再拼接路径
    private fun getRequestUrl(): String {
        // This is plain concatenation with no separator added. The result only fills the
        // requestURL field of reportAdRequest; the report itself is sent through ReportDataApi.
        return String.format("%s%s",
            if ((ViewModelScopes.useAltAdApi)) AppGlobals.SECONDARY_BASE_URL else AppGlobals.PRIMARY_BASE_URL,
            AppGlobals.AD_VAST_TAG_PATH)
    }

    /**
     * 上报的vasttag去掉http://或者https://
     */
    private fun getVastTag(vasttag: String): String {
        if (TextUtils.isEmpty(vasttag)) {
            return ""
        }

        if (vasttag.startsWith("http://",false)) {
            return vasttag.substring("http://".length)
        } else if (vasttag.startsWith("https://",false)) {
            return vasttag.substring("https://".length)
        }

        return vasttag
    }

    private fun isReportAllowed(adType: AdType): Boolean {
        // If setReportConfig has never succeeded, no event of any type is reported.
        if (reportConfig == null) {
            return false
        }
        when {
            // A flag must equal exactly 1 to enable its type; 0 or any other number disables it.
            adType == AdType.HOME -> return reportConfig!!.waterfallAd == 1
            adType == AdType.PREROLL -> return reportConfig!!.preRollAd == 1
            adType == AdType.FLOAT -> return reportConfig!!.floatAd == 1
        }
        // BANNER has no flag here, so it always ends up false and every report method drops banner
        // events.
        return false
    }

    private fun reportAdDataInfo(infoMap: HashMap<String, String>) {
        // This is checked after the caller has built its map, so a switched-off report still
        // builds the map but never reaches the network.
        if (!getReportSwitch()) {
            LogUtil.logDebug("reportAdDataInfo uxp is off")
            return
        }
        // The local val shadows the field, which is why the next line needs this.adBasicInfo.
        // Without this. the cache would stay empty and be rebuilt on every send.
        if (TextUtils.isEmpty(adBasicInfo)) {
            val adBasicInfo = AdBasicInfo()
            this.adBasicInfo = GsonHolder.gsonSerializeNulls.toJson(adBasicInfo)
        }
        // The map becomes one flat JSON object whose values are all strings.
        val adReportedInfo = GsonHolder.gsonSerializeNulls.toJson(infoMap)

        // The report methods get no result back, and a failed send is not retried.
        RequestHeaderAppender.subscribeWithHeaders(
            ReportDataApi(adBasicInfo, adReportedInfo).build(), object : ApiSubscriber<ReportDataApi.Entity>() {
                override fun onError(e: Throwable) {
                    LogUtil.logDebug("reportAdDataInfo onError: $e")
                }

                override fun onNext(entity: Any?) {
                    if (entity == null) {
                        // A null entity counts as a failure, which here means only a debug log
                        // line.
                        onError(NullPointerException("reportAdDataInfo: entity is null"))
                    }
                }
            })
    }

    fun reportAdClicked(
        adType: AdType, reqInfo: AdVastTagApi, vastTag: String, clickUrl: String
    ) {
        if (!isReportAllowed(adType)) {
            return
        }

        val infoMap = HashMap<String, String>()
        // Each report method sends its own fixed type code in the same payload shape, and that
        // code is what tells the event kinds apart.
        infoMap["type"] = "31AD9C6CB9"
        infoMap["adType"] = adType.value
        // requestID comes from reqInfo.cb and aid from reqInfo.tuid, so every report built from
        // the same reqInfo carries the same pair.
        infoMap["requestID"] = reqInfo.cb
        infoMap["adPlatformCode"] = adPlatformCode
        infoMap["vastTag"] = getVastTag(vastTag)
        infoMap["clickUrl"] = clickUrl
        // SimpleDateFormat is not thread-safe, so a new one is made for each report. Locale.US
        // keeps the digits ASCII whatever the device language.
        infoMap["clientDateTime"] = SimpleDateFormat(dateFormat, Locale.US).format(Date())
        infoMap["appBundle"] = "com.example.browser"
        infoMap["appName"] = "ExampleApp"
        infoMap["appVersionName"] = "8.20.066_08a21a5_261023_gp"
        infoMap["mediaType"] = getAdMediaType(adType)
        infoMap["aid"] = reqInfo.tuid

        reportAdDataInfo(infoMap)
    }

    fun reportAdFinished(
        adType: AdType,
        reqInfo: AdVastTagApi,
        vastTag: String?,
        ad: Ad?,
        totalDuration: Long
    ) {
        if (!isReportAllowed(adType)) {
            return
        }
        // A null vastTag drops the report silently, before the FLOAT check runs.
        if (vastTag == null) return
        // FLOAT needs an ad. Other types may pass null and then simply leave out adUnitID and
        // creativeId.
        if (adType == AdType.FLOAT && ad == null) return

        val infoMap = HashMap<String, String>()
        infoMap["type"] = "390AD67FF0"
        infoMap["adType"] = adType.value
        infoMap["requestID"] = reqInfo.cb
        infoMap["adPlatformCode"] = adPlatformCode
        infoMap["vastTag"] = getVastTag(vastTag)
        if (ad != null) {
            // A null id, or a missing media file or creative id, is sent as an empty string
            // instead of leaving the key out.
            infoMap["adUnitID"] = ad.id?:""
            infoMap["creativeId"] = ad.mediaFile?.creativeId?:""
        }
        // The count is sent as a plain decimal string, so 15000L becomes '15000'; the unit is
        // whatever the caller passes.
        infoMap["totalDuration"] = totalDuration.toString()
        infoMap["clientDateTime"] = SimpleDateFormat(dateFormat, Locale.US).format(Date())
        infoMap["appBundle"] = "com.example.browser"
        infoMap["appName"] = "ExampleApp"
        infoMap["appVersionName"] = "8.20.066_08a21a5_261023_gp"
        infoMap["mediaType"] = getAdMediaType(adType)
        infoMap["aid"] = reqInfo.tuid

        reportAdDataInfo(infoMap)
    }

    fun reportAdLoadStatus(
        adType: AdType, reqInfo: AdVastTagApi, vastTag: String?, ad: Ad?, e: Throwable?
    ) {
        if (!isReportAllowed(adType)) {
            return
        }
        if (vastTag == null) return
        if (adType == AdType.FLOAT && ad == null) return

        val infoMap = HashMap<String, String>()
        infoMap["type"] = "369C71E5C5"
        infoMap["adType"] = adType.value
        infoMap["requestID"] = reqInfo.cb
        infoMap["adPlatformCode"] = adPlatformCode
        infoMap["vastTag"] = getVastTag(vastTag)
        if (ad != null) {
            infoMap["adUnitID"] = ad.id?:""
            infoMap["creativeId"] = ad.mediaFile?.creativeId?:""
        }
        // With an error the status is Fail. e.message.toString() turns a null message into the
        // text 'null', so adLoadError is always present in that case.
        if (e != null) {
            infoMap["adLoadStatus"] = adFail
            infoMap["adLoadError"] = e.message.toString()
        } else {
            infoMap["adLoadStatus"] = adSuccess
        }
        infoMap["clientDateTime"] = SimpleDateFormat(dateFormat, Locale.US).format(Date())
        infoMap["appBundle"] = "com.example.browser"
        infoMap["appName"] = "ExampleApp"
        infoMap["appVersionName"] = "8.20.066_08a21a5_261023_gp"
        infoMap["mediaType"] = getAdMediaType(adType)
        infoMap["aid"] = reqInfo.tuid

        reportAdDataInfo(infoMap)
    }

    fun reportAdRequest(adType: AdType, reqInfo: AdVastTagApi) {
        if (!isReportAllowed(adType)) {
            return
        }

        val infoMap = HashMap<String, String>()
        infoMap["type"] = "35EE70836B"
        infoMap["adType"] = adType.value
        infoMap["requestID"] = reqInfo.cb
        infoMap["adPlatformCode"] = adPlatformCode
        // Only the request report carries requestSource, requestURL and the three duration limits;
        // no vastTag or ad exists yet at this point.
        infoMap["requestSource"] = requestSource
        infoMap["requestURL"] = getRequestUrl()
        infoMap["clientDateTime"] = SimpleDateFormat(dateFormat, Locale.US).format(Date())
        infoMap["appBundle"] = "com.example.browser"
        infoMap["appName"] = "ExampleApp"
        infoMap["appVersionName"] = "8.20.066_08a21a5_261023_gp"
        infoMap["mediaType"] = getAdMediaType(adType)
        infoMap["adMaxDuration"] = reqInfo.podDuration.toString()
        infoMap["singleAdMinDuration"] = reqInfo.minAdDuration.toString()
        infoMap["singleAdMaxDuration"] = reqInfo.maxAdDuration.toString()
        infoMap["aid"] = reqInfo.tuid

        reportAdDataInfo(infoMap)
    }

    fun reportAdResponseResult(
        adType: AdType,
        reqInfo: AdVastTagApi,
        vastTag: String?,
        adData: List<Ad>?,
        e: Throwable?
    ) {
        if (!isReportAllowed(adType)) {
            return
        }

        val infoMap = HashMap<String, String>()
        infoMap["type"] = "357EC922D8"
        infoMap["adType"] = adType.value
        infoMap["adPlatformCode"] = adPlatformCode
        infoMap["requestID"] = reqInfo.cb
        infoMap["clientDateTime"] = SimpleDateFormat(dateFormat, Locale.US).format(Date())
        infoMap["appBundle"] = "com.example.browser"
        infoMap["appName"] = "ExampleApp"
        infoMap["appVersionName"] = "8.20.066_08a21a5_261023_gp"
        infoMap["mediaType"] = getAdMediaType(adType)
        infoMap["aid"] = reqInfo.tuid

        // An error wins over any data. The report goes out as Fail with the message and without
        // vastTag or ad fields.
        if (e != null) {
            infoMap["returnType"] = adFail
            infoMap["returnFailError"] = e.message.toString()
            reportAdDataInfo(infoMap)
            return
        }

        // isEmpty treats null and '' alike, which is why vastTag!! below cannot fail.
        if (TextUtils.isEmpty(vastTag)) {
            infoMap["returnType"] = adFail
            infoMap["returnFailError"] = emptyAdData
        } else {
            infoMap["vastTag"] = getVastTag(vastTag!!)
            if (adData != null && adData.isNotEmpty()) {
                infoMap["returnType"] = adSuccess
                // List.toString gives bracketed lists, so ids a and b become '[a, b]' and a
                // missing creative id shows as 'null', as in '[c1, null]'. All three fields keep
                // the list order.
                infoMap["adUnitID"] = adData.map { it.id }.toString()
                infoMap["creativeId"] =adData.map { it.mediaFile?.creativeId }.toString()
                infoMap["creativeDuration"] = adData.map { it.mediaFile?.duration }.toString()
                // This is the number of ads, so the example above sends '2'.
                infoMap["adReturn"] = adData.size.toString()
            } else {
                //对于浮层广告，若返回数据为空显示失败，其他类型为成功
                if (adType == AdType.FLOAT) {
                    infoMap["returnType"] = adFail
                    infoMap["returnFailError"] = emptyAdData
                } else {
                    infoMap["returnType"] = adSuccess
                }
            }
        }

        reportAdDataInfo(infoMap)
    }

    fun reportKeyProgress(
        adType: AdType, reqInfo: AdVastTagApi, vastTag: String?, ad: Ad?, timeStamp: KeyProgress
    ) {
        if (!isReportAllowed(adType)) {
            return
        }
        if (vastTag == null) return
        if (adType == AdType.FLOAT && ad == null) return


        val infoMap = HashMap<String, String>()
        infoMap["type"] = "394B50C93D"
        infoMap["adType"] = adType.value
        infoMap["requestID"] = reqInfo.cb
        infoMap["adPlatformCode"] = adPlatformCode
        infoMap["vastTag"] = getVastTag(vastTag)
        if (ad != null) {
            infoMap["adUnitID"] = ad.id?:""
            infoMap["creativeId"] = ad.mediaFile?.creativeId?:""
        }
        // The progress point is sent as its fraction text, so MIDPOINT is sent as '1/2'.
        infoMap["timeStamp"] = timeStamp.value
        infoMap["clientDateTime"] = SimpleDateFormat(dateFormat, Locale.US).format(Date())
        infoMap["appBundle"] = "com.example.browser"
        infoMap["appName"] = "ExampleApp"
        infoMap["appVersionName"] = "8.20.066_08a21a5_261023_gp"
        infoMap["mediaType"] = getAdMediaType(adType)
        infoMap["aid"] = reqInfo.tuid

        reportAdDataInfo(infoMap)
    }

    fun reportSdkException(adType: AdType, reqInfo: AdVastTagApi, vastTag: String, errorCode: String) {
        if (!isReportAllowed(adType)) {
            return
        }

        val infoMap = HashMap<String, String>()
        infoMap["type"] = "3CB0B7C869"
        infoMap["adType"] = adType.value
        infoMap["requestID"] = reqInfo.cb
        infoMap["adPlatformCode"] = adPlatformCode
        infoMap["vastTag"] = getVastTag(vastTag)
        // errorCode is passed through as given. Unlike the nullable reports, this one takes a
        // non-null vastTag.
        infoMap["errorCode"] = errorCode
        infoMap["clientDateTime"] = SimpleDateFormat(dateFormat, Locale.US).format(Date())
        infoMap["appBundle"] = "com.example.browser"
        infoMap["appName"] = "ExampleApp"
        infoMap["appVersionName"] = "8.20.066_08a21a5_261023_gp"
        infoMap["mediaType"] = getAdMediaType(adType)
        infoMap["aid"] = reqInfo.tuid

        reportAdDataInfo(infoMap)
    }

    fun setReportConfig(config: String) {
        LogUtil.logDebug("setReportConfig: $config")
        try {
            // This replaces the whole config. A parse exception is logged and leaves the previous
            // config, or null, in place.
            reportConfig = GsonHolder.gsonSerializeNulls.fromJson(config, AdReportConfig::class.java)
        } catch (e: Exception) {
            ErrorLogger4.logError("setReportConfig exception: ", e)
        }
    }

    /**
     * value is the text sent in the adType field.
     */
    enum class AdType(val value: String) {
        HOME("home"),
        PREROLL("preRoll"),
        BANNER("banner"),
        FLOAT("float")
    }

    enum class KeyProgress(val value: String) {
        FIRST_QUARTER("1/4"),
        MIDPOINT("1/2"),
        THIRD_QUARTER("3/4"),
        COMPLETE("1")
    }

    companion object {
        /**
         * The instance is created on first access under a lock, and state such as reportConfig
         * belongs to it alone. Any instance built with the public constructor keeps its own
         * separate state.
         */
        val instance: AdReportManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdReportManager() }
    }
}
