/*
 * Configures an Epg banner with only the shared width, height, corner, request parameters and ad
 * extras. Its Builder adds no setters, and build() copies the inherited values into the private
 * constructor, so an unset corner arrives as -1.
 */
package com.ralsadex.ff.component.bannerad.data.config

import com.ralsadex.ff.component.overseabasebusiness.requestparams.AdExtras
import com.ralsadex.ff.component.overseabasebusiness.requestparams.RequestParams

class EpgBannerConfig private constructor(
        override var width: Int = 0,
        override var height: Int = 0,
        override var corner: Int = 0,
        override var requestParams: RequestParams? = null,
        override var adExtras: AdExtras? = null
) : BaseConfig(width, height, corner, requestParams) {

    class Builder : BaseConfig.BaseBuilder<Builder>() {
        override fun builder() = this
        override fun build() = EpgBannerConfig(getWidth(), getHeight(), getCorner(), getRequestParams(), getAdExtras())
    }
}
