/*
 * Holds a carousel ad's settings: the shared base fields plus scale type, a seconds value, ad logo
 * text, an Orientation and a placeholder drawable. Instances come only from the nested Builder.
 * Its build() passes the base values, read through the inherited getters, and its own private
 * fields to the private constructor.
 */
package com.ralsadex.ff.component.bannerad.data.config

import android.graphics.drawable.Drawable
import android.widget.ImageView.ScaleType
import com.ralsadex.ff.component.overseabasebusiness.requestparams.AdExtras
import com.ralsadex.ff.component.overseabasebusiness.requestparams.RequestParams

class CarouselConfig private constructor(
        override var width: Int = 0,
        override var height: Int = 0,
        override var corner: Int = 0,
        override var requestParams: RequestParams? = null,
        override var adExtras: AdExtras? = null,
        var scaleType: ScaleType? = ScaleType.FIT_CENTER,
        var bannerFreshSecond: Int = 0,
        var adLogoContent: String? = "",
        var orientation: Orientation = Orientation.TopLeft,
        var placeholderDrawable: Drawable? = null
) : BaseConfig(width, height, corner, requestParams) {

    /**
     * Five positions. TopLeft is the default in both the constructor and the Builder.
     */
    enum class Orientation {
        TopRight,
        TopLeft,
        BottomRight,
        BottomLeft,
        Centre
    }

    class Builder : BaseConfig.BaseBuilder<Builder>() {
        /**
         * Builder defaults are FIT_CENTER scale, 0 seconds, empty logo text, TopLeft and no
         * drawable. So Builder().setSize(w, h).build() yields exactly these values, with corner
         * -1.
         */
        private var scaleType: ScaleType? = ScaleType.FIT_CENTER
        private var bannerFreshSecond: Int = 0
        private var adLogoContent: String? = ""
        private var orientation = Orientation.TopLeft
        private var placeholderDrawable: Drawable? = null

        override fun builder() = this

        fun setAdLogoContent(adLogoContent: String?) = apply {
            this.adLogoContent = adLogoContent
        }

        fun setBannerFreshSecond(bannerFreshSecond: Int) = apply {
            this.bannerFreshSecond = bannerFreshSecond
        }


        fun setScaleType(scaleType: ScaleType?) = apply {
            this.scaleType = scaleType
        }

        fun setPlaceHolderDrawable(placeholderDrawable: Drawable?) = apply {
            this.placeholderDrawable = placeholderDrawable
        }

        fun setOrientation(orientation: Orientation) = apply {
            this.orientation = orientation
        }

        /**
         * Corner comes from getCorner, so it is -1 unless setCorner was called.
         */
        override fun build(): CarouselConfig {
            return CarouselConfig(getWidth(), getHeight(), getCorner(), getRequestParams(), getAdExtras(),
                    scaleType, bannerFreshSecond, adLogoContent, orientation, placeholderDrawable)
        }

    }
}
