/*
 * Holds a banner's size, corner, request data and image scale type. Instances come only from the
 * nested Builder, because the constructor is private. The Builder gets the shared setters from
 * BaseConfig.BaseBuilder and adds the scale type.
 */
package com.ralsadex.ff.component.bannerad.data.config

import android.widget.ImageView.ScaleType
import com.ralsadex.ff.component.overseabasebusiness.requestparams.AdExtras
import com.ralsadex.ff.component.overseabasebusiness.requestparams.RequestParams

class BannerConfig private constructor(
        override var width: Int = 0,
        override var height: Int = 0,
        override var corner: Int = 0,
        override var requestParams: RequestParams? = null,
        override var adExtras: AdExtras? = null,
        var scaleType: ScaleType? = ScaleType.FIT_CENTER
) : BaseConfig(width, height, corner, requestParams) {

    class Builder : BaseConfig.BaseBuilder<Builder>() {
        /**
         * Starts as FIT_CENTER. A null passed to setScaleType is kept and reaches the config
         * unchanged.
         */
        private var scaleType: ScaleType? = ScaleType.FIT_CENTER

        override fun builder() = this
        fun setScaleType(scaleType: ScaleType?) = apply {
            this.scaleType = scaleType
        }

        override fun build() = BannerConfig(getWidth(), getHeight(), getCorner(), getRequestParams(), getAdExtras(), scaleType)
    }
}
