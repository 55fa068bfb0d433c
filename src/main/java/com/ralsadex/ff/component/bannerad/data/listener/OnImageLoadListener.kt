/*
 * Reports image load success, or failure with a reason string.
 */
package com.ralsadex.ff.component.bannerad.data.listener

interface OnImageLoadListener {

    fun onImageLoadSuccess()

    fun onImageLoadFail(failReason: String)

}
