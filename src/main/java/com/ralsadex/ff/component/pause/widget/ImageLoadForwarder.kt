/*
 * Passes each poster's image load success or failure on to the carousel's onImageLoadListener,
 * reading that listener at callback time so it can be set or changed later.
 */
package com.ralsadex.ff.component.pause.widget

import com.ralsadex.ff.component.bannerad.data.listener.OnImageLoadListener
import com.ralsadex.ff.component.overseabase.base.util.Logger

class ImageLoadForwarder(private val view: CarouselView) : OnImageLoadListener {
    override fun onImageLoadFail(failReason: String?) {
        Logger.d("CarouselView", "onImageLoadFail failReason=$failReason")
        view.onImageLoadListener?.onImageLoadFail(failReason)
    }

    override fun onImageLoadSuccess() {
        Logger.d("CarouselView", "onImageLoadSuccess")
        view.onImageLoadListener?.onImageLoadSuccess()
    }

}
