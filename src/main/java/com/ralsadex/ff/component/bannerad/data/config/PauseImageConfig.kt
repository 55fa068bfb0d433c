/*
 * Holds the size, corner, request data and pause-ad tip text, tip drawable and logo text for a
 * pause image ad. The constructor is private, so a config is made only through the nested Builder.
 * Its setters store a value and return the same builder so calls can be chained, and build then
 * copies every stored value into a new config.
 */
package com.ralsadex.ff.component.bannerad.data.config

import android.graphics.drawable.Drawable

import com.ralsadex.ff.component.overseabasebusiness.requestparams.AdExtras
import com.ralsadex.ff.component.overseabasebusiness.requestparams.RequestParams

class PauseImageConfig private constructor(override var width: Int = 0,
        override var height: Int = 0,
        override var corner: Int = -1,
        override var requestParams: RequestParams? = null,
        override var adExtras: AdExtras? = null,
        var pauseAdTipContent: String? = "",
        var pauseAdTipDrawable: Drawable? = null,
        var pauseAdLogoContent: String? = ""
) : BaseConfig(width, height, corner, requestParams) {

    /**
     * Width, height, corner, request params and extras come from BaseBuilder's getters; this
     * builder adds only the three pause fields, which start as empty text and a null drawable.
     */
    class Builder : BaseBuilder<Builder>() {

        private var pauseAdTipContent: String? = ""
        private var pauseAdTipDrawable: Drawable? = null
        private var pauseAdLogoContent: String? = ""

        fun setPauseAdTipContent(pauseAdTipContent: String?): Builder {
            this.pauseAdTipContent = pauseAdTipContent
            return builder()
        }

        fun setPauseAdTipDrawable(pauseAdTipDrawable: Drawable?): Builder {
            this.pauseAdTipDrawable = pauseAdTipDrawable
            return builder()
        }

        fun setPauseAdLogoContent(pauseAdLogoContent: String?): Builder {
            this.pauseAdLogoContent = pauseAdLogoContent
            return builder()
        }

        /**
         * Returns this same instance, and each setter here ends by returning it.
         */
        override fun builder(): Builder {
            return this
        }

        /**
         * Values are read at call time, so changing the builder after build does not change the
         * returned config, and one builder can make several configs.
         */
        override fun build(): PauseImageConfig {
            return PauseImageConfig(getWidth(), getHeight(), getCorner(), getRequestParams(), getAdExtras(), pauseAdTipContent, pauseAdTipDrawable, pauseAdLogoContent)
        }

    }
}
