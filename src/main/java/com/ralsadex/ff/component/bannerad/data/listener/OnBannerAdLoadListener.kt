/*
 * Reports a banner load: one ImageAdBean on success, or a failure reason.
 */
package com.ralsadex.ff.component.bannerad.data.listener

import com.ralsadex.ff.component.imagecore.bean.ImageAdBean

interface OnBannerAdLoadListener {

    fun onSuccess(imageAdBean: ImageAdBean)

    fun onFailed(failReason: String)

}
