/*
 * Implements IAdReport by forwarding each image-ad material event to BiReportUtil, and every
 * report carries the material kind "picture". Request start, success and failure go to the request
 * reports. Saving, deletion after exposure and deletion by expiry go to the material-status report
 * with status values 1, 2 and 3 respectively. Methods taking a BannerRequest send nothing when it
 * is null, while the two deletion methods report even for null input.
 */
package com.ralsadex.ff.component.imagecore.report

import com.ralsadex.ff.component.imagecore.bean.BannerRequest
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean
import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabasebusiness.bi.BiReportUtil

class AdReportImpl : IAdReport {

    companion object {
        /**
         * Result labels passed to reportAdRequestResult. Success and failure reports differ in
         * this label and in whether the error text or the creativeId slot is filled.
         */
        const val REQUEST_SUCCESS = "Success"
        const val REQUEST_FAIL = "Fail"
    }

    override fun onAdMaterialDeleteByExpire(adType: AdType?, clearCount: Int) {
        // Expiry cleanup is not tied to one ad, so every identifying field is empty and clearCount
        // carries how many materials were removed.
        BiReportUtil.reportAdMaterialStatus(
            adType,
            3,
            "",
            "",
            "",
            "",
            "",
            "picture",
            clearCount
        )
    }

    override fun onAdMaterialDeleteByExposure(imageAdBean: ImageAdBean?) {
        // Per-ad deletion always reports a count of 1. A null imageAdBean still sends a report,
        // with null identifying fields.
        BiReportUtil.reportAdMaterialStatus(
            imageAdBean?.adType,
            2,
            imageAdBean?.adPlatformCode,
            imageAdBean?.requestID,
            imageAdBean?.adUnitID,
            imageAdBean?.vastTag,
            imageAdBean?.creativeId,
            "picture",
            1
        )
    }

    override fun onAdMaterialRequestFail(
        bannerRequest: BannerRequest?,
        returnFailError: String?
    ) {
        bannerRequest?.let {
            BiReportUtil.reportAdRequestResult(
                it.adType,
                it.requestID,
                it.adPlatformCode,
                it.adUnitID,
                "picture",
                REQUEST_FAIL,
                returnFailError,
                "",
                "",
                "",
                "",
                "",
                ""
            )
        }
    }

    override fun onAdMaterialRequestStart(
        bannerRequest: BannerRequest?
    ) {
        bannerRequest?.let {
            BiReportUtil.reportAdRequestStart(
                it.adType,
                it.requestID,
                it.adPlatformCode,
                it.adUnitID,
                it.requestURL,
                "picture",
                "",
                "",
                ""
            )
        }
    }

    override fun onAdMaterialRequestSuccess(bannerRequest: BannerRequest?, creativeId: String?) {
        bannerRequest?.let {
            BiReportUtil.reportAdRequestResult(
                it.adType,
                it.requestID,
                it.adPlatformCode,
                it.adUnitID,
                "picture",
                REQUEST_SUCCESS,
                "",
                creativeId,
                "",
                "1",
                "",
                "",
                ""
            )
        }
    }

    override fun onAdMaterialSaveSuccess(bannerRequest: BannerRequest?) {
        bannerRequest?.let {
            BiReportUtil.reportAdMaterialStatus(
                it.adType,
                1,
                it.adPlatformCode,
                it.requestID,
                it.adUnitID,
                it.vastTag,
                it.creativeId,
                "picture",
                1
            )
        }
    }
}
