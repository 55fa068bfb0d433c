/*
 * Holds a paster ad's base fields plus tip text, ad logo text and a tip icon, each null unless set
 * on the nested Builder. The Builder keeps corner in its own field by overriding the corner
 * setters and getter. build() reads corner through getCorner.
 */
package com.ralsadex.ff.component.bannerad.data.config

import android.graphics.drawable.Drawable
import com.ralsadex.ff.component.overseabasebusiness.requestparams.AdExtras
import com.ralsadex.ff.component.overseabasebusiness.requestparams.RequestParams

class PasterConfig private constructor(
        override var width: Int = 0,
        override var height: Int = 0,
        override var corner: Int = 0,
        override var requestParams: RequestParams? = null, override var adExtras: AdExtras? = null,
        var tipContent: String?,
        var adLogoContent: String?,
        var tipIcon: Drawable?
) : BaseConfig(width, height, corner, requestParams) {

    class Builder : BaseConfig.BaseBuilder<Builder>() {

        private var tipContent: String? = null
        private var adLogoContent: String? = null
        private var tipIcon: Drawable? = null

        /**
         * Shadows the base builder's private corner. setCorner and setCornerField write here and
         * getCorner reads here, so both the chaining and the plain setter reach build(), while the
         * base field stays at -1.
         */
        private var corner = -1


        override fun builder() = this
        fun setTipContent(content: String?) = apply {
            this.tipContent = content
        }

        fun setAdLogoContent(content: String?) = apply {
            this.adLogoContent = content
        }


        public override fun setCornerField(corner: Int) {
            this.corner = corner
        }

        public override fun getCorner(): Int {
            return corner
        }

        public override fun setCorner(corner: Int): Builder {
            setCornerField(corner)
            return builder()
        }

        fun setTipIcon(tipIcon: Drawable?) = apply {
            this.tipIcon = tipIcon
        }

        override fun build(): PasterConfig {
            return PasterConfig(getWidth(), getHeight(), getCorner(), getRequestParams(), getAdExtras(),
                    tipContent, adLogoContent, tipIcon)
        }
    }
}
