/*
 * Reports a multi-ad pick: the picked ImageAdBean list, or a failure reason.
 */
package com.ralsadex.ff.component.bannerad.data.listener

import com.ralsadex.ff.component.imagecore.bean.ImageAdBean

interface OnSomeImageAdPickListener {

    fun pickImageAdSuccess(targetImageList: List<ImageAdBean>)

    fun pickImageAdFail(reason: String)
}
