/*
 * Reports a banner pick: the picked ImageAdBean, or a failure reason.
 */
package com.ralsadex.ff.component.bannerad.data.listener

import com.ralsadex.ff.component.imagecore.bean.ImageAdBean

interface OnBannerAdPickListener {

    fun pickBannerAdSuccess(imageAdBean: ImageAdBean)

    fun pickBannerAdFail(reason: String)

}
