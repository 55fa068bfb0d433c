/*
 * Callbacks for an image ad's exposure, with its bean, and for exposure completing.
 */
package com.ralsadex.ff.component.bannerad.data.listener

import com.ralsadex.ff.component.imagecore.bean.ImageAdBean

interface OnImageExposureListener {

    fun onImageExposure(imageAdBean: ImageAdBean)

    fun onImageExposureComplete()

}
