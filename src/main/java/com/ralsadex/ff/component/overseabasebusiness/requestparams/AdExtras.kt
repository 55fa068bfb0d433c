/*
 * Immutable holder for three free-form extra strings, filled through a chained Builder whose
 * fields all start empty; VastAdRequestParams copies each non-empty one into its request map under
 * its own content_custom key.
 */
package com.ralsadex.ff.component.overseabasebusiness.requestparams

class AdExtras private constructor(val extra1: String, val extra2: String, val extra3: String) {

    class Builder {

        private var extra1: String = ""
        private var extra2: String = ""
        private var extra3: String = ""

        fun setExtra1(extra1: String): Builder {
            this.extra1 = extra1
            return this
        }

        fun setExtra2(extra2: String): Builder {
            this.extra2 = extra2
            return this
        }

        fun setExtra3(extra3: String): Builder {
            this.extra3 = extra3
            return this
        }

        /**
         * Extras never set stay empty, so the request map leaves them out.
         */
        fun build(): AdExtras {
            return AdExtras(extra1, extra2, extra3)
        }
    }
}
