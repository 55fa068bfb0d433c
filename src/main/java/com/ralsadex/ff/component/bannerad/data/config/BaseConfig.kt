/*
 * Defines the fields all ad configs share and a generic builder that each config type extends.
 * Each subclass passes its own Builder as T and returns this from builder(), so the chaining
 * setters here return that Builder. Base and subclass setters can then be mixed in any order.
 * Subclass build() methods read the stored values back through the get methods, and read corner
 * through the overridable getCorner.
 */
package com.ralsadex.ff.component.bannerad.data.config

import com.ralsadex.ff.component.overseabasebusiness.requestparams.AdExtras
import com.ralsadex.ff.component.overseabasebusiness.requestparams.RequestParams

open class BaseConfig(
        open var width: Int = 0,
        open var height: Int = 0,
        open var corner: Int = -1,
        open var requestParams: RequestParams? = null,
        open var adExtras: AdExtras? = null
) {
    abstract class BaseBuilder<T> {
        private var height: Int = 0
        private var width: Int = 0
        /**
         * Starts at -1, so a config built without setCorner carries -1, even though the subclass
         * constructors default corner to 0.
         */
        private var corner: Int = -1
        private var requestParams: RequestParams? = null
        private var adExtras: AdExtras? = null

        fun setAdExtras(adExtras: AdExtras?): T {
            this.adExtras = adExtras
            return builder()
        }

        /**
         * Calls setCornerField instead of assigning the field. A subclass that overrides
         * setCornerField and getCorner, as PasterConfig does, therefore keeps corner in its own
         * storage.
         */
        open fun setCorner(corner: Int): T {
            setCornerField(corner)
            return builder()
        }

        fun setRequestParams(requestParams: RequestParams?): T {
            this.requestParams = requestParams
            return builder()
        }

        fun setSize(width: Int, height: Int): T {
            this.width = width
            this.height = height
            return builder()
        }

        open fun build() = BaseConfig(width, height, getCorner(), requestParams, adExtras)

        abstract fun builder(): T

        fun getAdExtras(): AdExtras? {
            return adExtras
        }

        open fun getCorner(): Int {
            return corner
        }

        fun getHeight(): Int {
            return height
        }

        fun getRequestParams(): RequestParams? {
            return requestParams
        }

        fun getWidth(): Int {
            return width
        }

        /**
         * Unlike setSize and the other chaining setters, these field setters return nothing and
         * cannot be chained.
         */
        fun setHeight(height: Int) {
            this.height = height
        }

        fun setWidth(width: Int) {
            this.width = width
        }

        fun setAdExtrasField(adExtras: AdExtras?) {
            this.adExtras = adExtras
        }

        open fun setCornerField(corner: Int) {
            this.corner = corner
        }

        fun setRequestParamsField(requestParams: RequestParams?) {
            this.requestParams = requestParams
        }
    }

    /**
     * Reads the open properties, so a subclass's own values are printed, always under the same
     * fixed label.
     */
    override fun toString(): String {
        return "BannerConfig(width=$width, height=$height, corner=$corner)"
    }
}
