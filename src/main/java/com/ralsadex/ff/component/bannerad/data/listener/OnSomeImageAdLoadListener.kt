/*
 * Reports a multi-ad load: a list of ImageAdBean on success, or a failure reason.
 */
package com.ralsadex.ff.component.bannerad.data.listener

import com.ralsadex.ff.component.imagecore.bean.ImageAdBean

interface OnSomeImageAdLoadListener {

    fun onSuccess(targetImageAdList: List<ImageAdBean>)

    fun onFailed(failReason: String)

}
