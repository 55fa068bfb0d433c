/*
 * Builds the key/value map, and its JSON form, for a VAST ad request by merging device values
 * detected at construction, app identity from BasicParameters, per-request settings and the
 * caller's RequestParams and AdExtras. The constructor reads device data once;
 * setUpVastTagRequestParams (or the public fields) must then supply the request settings,
 * otherwise sizes and durations stay 0 and the RequestParams keys come out null.
 * generateBaseParams fills the shared keys and generateVastTagKeyPairs adds VAST-specific ones on
 * top. generateVastTagRequestParams serializes whatever the overridable generateVastTagKeyPairs
 * returns with Gson, so subclasses can add keys there.
 */
package com.ralsadex.ff.component.overseabasebusiness.requestparams

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabase.base.device.DeviceInfoGeneratorImpl
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext

open class VastAdRequestParams(val context: Context) {

    private val userAgent: String?
    private val advertisingId: String?
    private val deviceType: String?
    private val appName: String
    private val appKey: String?
    private val signature: String?
    private val projectId: Int?
    var mAdType: AdType? = null
    /**
     * Every assignment, including the one in setUpVastTagRequestParams, also pushes non-empty
     * device and store values into this object's own fields; assigning null only clears the field,
     * so earlier overrides remain.
     */
    var requestParams: RequestParams? = null
        set(value) {
            field = value
            applyRequestParams(value)

        }

    private var adExtras: AdExtras? = null

    private var packageName: String? = "com.ralsadex.movieark"
    private var appStoreUrl: String? = "https://play.google.com/store/apps/details?id=com.ralsadex.movieark"
    private var partnerName: String?
    private var deviceMake: String?
    private var deviceModel: String?
    var mPlayerWidth: Int? = 0
    var mPlayerHeight: Int? = 0
    private var podDuration: Int? = 0
    private var minAdDuration: Int? = 0
    private var maxAdDuration: Int? = 0
    private var sdkVersion: String? = ""
    private var bannerReqNum: Int? = 0
    var needAnalyseAd: Boolean = true
    private val placement = 1

    /**
     * Runs once per instance, so device data and BasicParameters values are snapshots taken at
     * construction; device info is read through GlobalContext's application context, not the
     * context argument.
     */
    init {
        val deviceInfoGeneratorImpl = DeviceInfoGeneratorImpl(GlobalContext.getAppContext())
        userAgent = deviceInfoGeneratorImpl.userAgent
        deviceMake = deviceInfoGeneratorImpl.deviceMake
        deviceModel = deviceInfoGeneratorImpl.deviceModel
        advertisingId = deviceInfoGeneratorImpl.aid
        appName = "MovieArk"
        packageName = BasicParameters.get().packageName
        BasicParameters.get().versionName
        deviceType = deviceInfoGeneratorImpl.deviceType
        appKey = BasicParameters.get().getAppKey()
        partnerName = BasicParameters.get().getPartnerName()
        signature = BasicParameters.get().getSignature()
        projectId = BasicParameters.get().getProjectId()
        sdkVersion = "2.9.06"
    }

    /**
     * Copies only deviceMake, deviceModel and appStoreUrl, and only when non-empty (TextUtils
     * treats null and "" alike), so a RequestParams built with defaults keeps the detected device
     * values; overrides are never undone later.
     */
    private fun applyRequestParams(requestParams: RequestParams?) {

        requestParams?.let {

            if (!TextUtils.isEmpty(it.deviceMake))
                this.deviceMake = it.deviceMake

            if (!TextUtils.isEmpty(it.deviceModel))
                this.deviceModel = it.deviceModel

            if (!TextUtils.isEmpty(it.appStoreUrl))
                this.appStoreUrl = it.appStoreUrl

        }

    }

    /**
     * The partner name from BasicParameters wins whenever it is non-empty, so devicePartner is
     * only a fallback; requestParams goes through its setter here.
     */
    fun setUpVastTagRequestParams(
        requestParams: RequestParams?,
        playerWidth: Int?,
        playerHeight: Int?,
        minAdDuration: Int?,
        maxAdDuration: Int?,
        podDuration: Int?,
        adType: AdType,
        bannerReqNum: Int?,
        adExtras: AdExtras?,
        devicePartner: String?
    ) {
        this.mAdType = adType
        this.requestParams = requestParams
        this.mPlayerWidth = playerWidth
        this.mPlayerHeight = playerHeight

        this.podDuration = podDuration
        this.minAdDuration = minAdDuration
        this.maxAdDuration = maxAdDuration
        this.bannerReqNum = bannerReqNum
        this.adExtras = adExtras
        if (TextUtils.isEmpty(partnerName)) {
            this.partnerName = devicePartner
        }
    }

    /**
     * Every key is put even when its value is null, except bannerReqNum and the three custom
     * extras; cb is the current time in milliseconds, so it changes between calls.
     */
    fun generateBaseParams(): HashMap<String, Any?> {
        val mapParam = HashMap<String, Any?>()
        mapParam["application"] = projectId
        mapParam["playerWidth"] = mPlayerWidth
        mapParam["playerHeight"] = mPlayerHeight
        mapParam["userAgent"] = userAgent
        mapParam["cb"] = System.currentTimeMillis()
        mapParam["deviceMake"] = deviceMake
        mapParam["deviceModel"] = deviceModel
        mapParam["did"] = advertisingId
        mapParam["DevicePartner"] = partnerName
        mapParam["appName"] = appName
        // Outside internal builds appBundle is pinned to a fixed bundle id, while appPackage below
        // still reports packageName.
        val internal = BasicParameters.get().isInternal()
        if(internal) {
            mapParam["appBundle"] = packageName
        }else{
            mapParam["appBundle"] = "com.ralsadex.movieark"
        }
        mapParam["appStoreUrl"] = appStoreUrl
        mapParam["appKey"] = appKey
        mapParam["appPackage"] = packageName
        mapParam["asfm"] = signature
        mapParam["sdkVersion"] = sdkVersion
        // For example bannerReqNum 3 adds the key, while 0, a negative value or null leaves it
        // out.
        bannerReqNum?.takeIf { it > 0 }?.let { mapParam["bannerReqNum"] = bannerReqNum }

        // The this? accesses run even when requestParams is null, giving each of these keys a null
        // value instead of skipping them.
        requestParams.apply {
            mapParam["mediaCp"] = this?.mediaCp
            mapParam["dnt"] = this?.dnt

            mapParam["appCat"] = this?.appCat
            mapParam["appDomain"] = this?.appDomain
            mapParam["area"] = this?.area
            mapParam["channelName"] = this?.channelName
            mapParam["contentEpisode"] = this?.contentEpisode
            mapParam["contentGenre"] = this?.contentGenre
            mapParam["contentLivestream"] = this?.contentLivestream
            mapParam["contentSeries"] = this?.contentSeries
            mapParam["contentSeason"] = this?.contentSeason
            mapParam["contentTitle"] = this?.contentTitle
            mapParam["contentId"] = this?.contentId
            mapParam["coppa"] = this?.coppa
            mapParam["dnum"] = this?.dnum
            mapParam["device"] = this?.device
            mapParam["gdprConsent"] = this?.gdprConsent
            mapParam["gdpr"] = this?.gdpr
            mapParam["gdprSource"] = this?.gdprSource
            mapParam["TUID"] = this?.TUID

        }

        // A null adExtras counts as empty in each check, so no custom key is added.
        adExtras.apply {
            if (!TextUtils.isEmpty(this?.extra1))
                mapParam["content_custom_1_param"] = this?.extra1

            if (!TextUtils.isEmpty(this?.extra2))
                mapParam["content_custom_2_param"] = this?.extra2

            if (!TextUtils.isEmpty(this?.extra3))
                mapParam["content_custom_3_param"] = this?.extra3
        }

        return mapParam
    }

    /**
     * Starts from the base map and adds keys; timestamp is read separately from cb, so the two may
     * differ slightly.
     */
    open fun generateVastTagKeyPairs(): HashMap<String, Any?> {
        val paraMap = generateBaseParams()

        paraMap["adType"] = mAdType?.value
        paraMap["placement"] = placement
        paraMap["skip"] = 0
        paraMap["ap"] = 1
        paraMap["IFAType"] = deviceType
        paraMap["podDuration"] = podDuration
        paraMap["minAdDuration"] = minAdDuration
        paraMap["maxAdDuration"] = maxAdDuration
        paraMap["timestamp"] = System.currentTimeMillis()

        requestParams.apply {

            paraMap["contentKeywords"] = this?.contentKeywords
            paraMap["contentLanguage"] = this?.contentLanguage
            paraMap["contentLength"] = this?.contentLength
            paraMap["contentNetwork"] = this?.contentNetwork
            paraMap["contentProducerName"] = this?.contentProducerName
            paraMap["contentRating"] = this?.contentRating
            paraMap["contentCat"] = this?.contentCat
            paraMap["deviceLanguage"] = this?.deviceLanguage
            paraMap["ProductionQuality"] = this?.productionQuality
            paraMap["podSequence"] = this?.podSequence
            paraMap["schain"] = this?.schain
        }

        return paraMap
    }

    /**
     * Calls the overridable generateVastTagKeyPairs, so a subclass's extra keys end up in the JSON
     * too.
     */
    open fun generateVastTagRequestParams(): String {
        val paraMap = generateVastTagKeyPairs()
        return Gson().toJson(paraMap)
    }

    fun getAdType() = this.mAdType
    fun getPlayerWidth() = this.mPlayerWidth
    fun getPlayerHeight() = this.mPlayerHeight
}
