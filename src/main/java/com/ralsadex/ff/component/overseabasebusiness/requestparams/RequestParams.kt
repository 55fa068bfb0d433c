/*
 * Collects the caller-supplied content, device and consent values for an ad request through a
 * fluent Builder, then freezes them into a RequestParams by passing every field positionally to
 * the private constructor. Each setter stores its argument and returns the same builder, so calls
 * chain in any order and the last call for a field wins. The only setter with logic is
 * setGdprSource, which checks BasicParameters and forces GdprSourceConstant.CMP_TCL outside
 * internal builds. VastAdRequestParams reads the built object: most fields are copied into its
 * request map, while appStoreUrl, deviceMake and deviceModel only replace its own detected values
 * when non-empty.
 */
package com.ralsadex.ff.component.overseabasebusiness.requestparams

import com.ralsadex.ff.component.overseabase.base.util.BasicParameters
import com.ralsadex.ff.component.overseabasebusiness.constant.GdprSourceConstant

/**
 * The constructor is private, so instances come from Builder.build; the properties are var, so a
 * built instance can still be changed, but VastAdRequestParams applies its device and store
 * overrides only at the moment the object is assigned to its requestParams.
 */
class RequestParams private constructor(

    var appCat: String?,
    var appDomain: String?,
    var area: String?,
    var channelName: String?,
    var contentEpisode: String?,
    var contentGenre: String?,
    var contentKeywords: String?,
    var contentLanguage: String?,
    var contentLength: String?,
    var contentLivestream: Int?,
    var contentNetwork: String?,
    var contentProducerName: String?,
    var contentRating: String?,
    var contentSeries: String?,
    var contentSeason: String?,
    var contentCat: String?,
    var contentTitle: String?,
    var contentId: String?,
    var coppa: String?,
    var dnum: String?,
    var device: String?,
    var deviceLanguage: String?,
    var gdprConsent: String?,
    var gdpr: String?,
    var productionQuality: Int?,
    var podSequence: Int?,
    var schain: String?,
    var TUID: String?,
    var dnt: Int?,
    var mediaCp: String?,
    var appStoreUrl: String?,
    var deviceMake: String?,
    var deviceModel: String?,
    var gdprSource: String?
) {
    /**
     * Every String field starts as the empty string and every Int field as 0 rather than null, so
     * an unset field reaches the request map as "" or 0; passing null to a setter replaces that
     * default with null.
     */
    class Builder {

        private var appCat: String? = ""
        private var appDomain: String? = ""
        private var area: String? = ""
        private var channelName: String? = ""
        private var contentEpisode: String? = ""
        private var contentGenre: String? = ""
        private var contentKeywords: String? = ""
        private var contentLanguage: String? = ""
        private var contentLength: String? = ""
        private var contentLivestream: Int? = 0
        private var contentNetwork: String? = ""
        private var contentProducerName: String? = ""
        private var contentRating: String? = ""
        private var contentSeries: String? = ""
        private var contentSeason: String? = ""
        private var contentCat: String? = ""
        private var contentTitle: String? = ""
        private var contentId: String? = ""
        private var coppa: String? = ""
        private var dnum: String? = ""
        private var device: String? = ""
        private var deviceLanguage: String? = ""
        private var gdprConsent: String? = ""
        private var gdpr: String? = ""
        private var productionQuality: Int? = 0
        private var podSequence: Int? = 0
        private var schain: String? = ""
        private var TUID: String? = ""
        private var dnt: Int? = 0
        private var mediaCp: String? = ""
        private var appStoreUrl: String? = ""
        private var deviceMake: String? = ""
        private var deviceModel: String? = ""
        /**
         * Stays empty unless setGdprSource is called; once it is, non-internal builds hold CMP_TCL
         * whatever the argument was.
         */
        private var gdprSource: String? = ""

        /**
         * Stores the value exactly as given, with no trimming or validation, and returns this
         * builder for chaining; the setters below follow the same pattern unless noted.
         */
        fun setAppCat(appCat: String?): RequestParams.Builder {
            this.appCat = appCat
            return this
        }

        fun setAppDomain(appDomain: String?): RequestParams.Builder {
            this.appDomain = appDomain
            return this
        }

        fun setArea(area: String?): RequestParams.Builder {
            this.area = area
            return this
        }

        fun setChannelName(channelName: String?): RequestParams.Builder {
            this.channelName = channelName
            return this
        }

        fun setContentEpisode(contentEpisode: String?): RequestParams.Builder {
            this.contentEpisode = contentEpisode
            return this
        }

        fun setContentGenre(contentGenre: String?): RequestParams.Builder {
            this.contentGenre = contentGenre
            return this
        }

        fun setContentKeywords(contentKeywords: String?): RequestParams.Builder {
            this.contentKeywords = contentKeywords
            return this
        }

        fun setContentLanguage(contentLanguage: String?): RequestParams.Builder {
            this.contentLanguage = contentLanguage
            return this
        }

        fun setContentLength(contentLength: String?): RequestParams.Builder {
            this.contentLength = contentLength
            return this
        }

        /**
         * Int setters accept null too, which overrides the 0 default and is sent as a null value.
         */
        fun setContentLivestream(contentLivestream: Int?): RequestParams.Builder {
            this.contentLivestream = contentLivestream
            return this
        }

        fun setContentNetwork(contentNetwork: String?): RequestParams.Builder {
            this.contentNetwork = contentNetwork
            return this
        }

        fun setContentProducerName(contentProducerName: String?): RequestParams.Builder {
            this.contentProducerName = contentProducerName
            return this
        }

        fun setContentRating(contentRating: String?): RequestParams.Builder {
            this.contentRating = contentRating
            return this
        }

        fun setContentSeason(contentSeason: String?): RequestParams.Builder {
            this.contentSeason = contentSeason
            return this
        }

        fun setContentSeries(contentSeries: String?): RequestParams.Builder {
            this.contentSeries = contentSeries
            return this
        }

        fun setContentTitle(contentTitle: String?): RequestParams.Builder {
            this.contentTitle = contentTitle
            return this
        }

        fun setCoppa(coppa: String?): RequestParams.Builder {
            this.coppa = coppa
            return this
        }

        fun setDevice(device: String?): RequestParams.Builder {
            this.device = device
            return this
        }

        fun setDeviceLanguage(deviceLanguage: String?): RequestParams.Builder {
            this.deviceLanguage = deviceLanguage
            return this
        }

        /**
         * Nothing ties this to setGdpr; the two values are stored and sent separately, with no
         * consistency check.
         */
        fun setGdprConsent(gdprConsent: String?): RequestParams.Builder {
            this.gdprConsent = gdprConsent
            return this
        }

        /**
         * The outcome depends on BasicParameters.isInternal() at call time:
         * setGdprSource(GdprSourceConstant.CMP_SOURCE_POINT) stores CMP_SOURCE_POINT in an
         * internal build but CMP_TCL otherwise, and even null becomes CMP_TCL outside internal
         * builds.
         */
        fun setGdprSource(gdprSource: String?): RequestParams.Builder {
            if(!BasicParameters.get().isInternal()) {
                this.gdprSource = GdprSourceConstant.CMP_TCL
            } else {
                this.gdprSource = gdprSource
            }
            return this
        }

        fun setGdpr(gdpr: String?): RequestParams.Builder {
            this.gdpr = gdpr
            return this
        }

        /**
         * VastAdRequestParams sends this value under the key ProductionQuality, with a capital P.
         */
        fun setProductionQuality(productionQuality: Int?): RequestParams.Builder {
            this.productionQuality = productionQuality
            return this
        }

        fun setPodSequence(podSequence: Int?): RequestParams.Builder {
            this.podSequence = podSequence
            return this
        }

        fun setSchain(schain: String?): RequestParams.Builder {
            this.schain = schain
            return this
        }

        fun setTUID(TUID: String?): RequestParams.Builder {
            this.TUID = TUID
            return this
        }

        fun setDnt(dnt: Int?): RequestParams.Builder {
            this.dnt = dnt
            return this
        }

        fun setMediaCp(mediaCp: String?): RequestParams.Builder {
            this.mediaCp = mediaCp
            return this
        }

        fun setDnum(dnum: String?): RequestParams.Builder {
            this.dnum = dnum
            return this
        }

        fun setAppStoreUrl(appStoreUrl: String?): RequestParams.Builder {
            this.appStoreUrl = appStoreUrl
            return this
        }

        fun setDeviceMake(deviceMake: String?): RequestParams.Builder {
            this.deviceMake = deviceMake
            return this
        }

        fun setDeviceModel(deviceModel: String?): RequestParams.Builder {
            this.deviceModel = deviceModel
            return this
        }

        fun setContentCat(contentCat: String?): RequestParams.Builder {
            this.contentCat = contentCat
            return this
        }

        fun setContentId(contentId: String?): RequestParams.Builder {
            this.contentId = contentId
            return this
        }

        /**
         * Argument order must match the constructor exactly; nearly all parameters are String?, so
         * swapping two would still compile but send each value under the other's key.
         */
        fun build(): RequestParams {
            return RequestParams(
                appCat,
                appDomain,
                area,
                channelName,
                contentEpisode,
                contentGenre,
                contentKeywords,
                contentLanguage,
                contentLength,
                contentLivestream,
                contentNetwork,
                contentProducerName,
                contentRating,
                contentSeries,
                contentSeason,
                contentCat,
                contentTitle,
                contentId,
                coppa,
                dnum,
                device,
                deviceLanguage,
                gdprConsent,
                gdpr,
                productionQuality,
                podSequence,
                schain,
                TUID,
                dnt,
                mediaCp,
                appStoreUrl,
                deviceMake,
                deviceModel,
                gdprSource
            )
        }
    }
}
