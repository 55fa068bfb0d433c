/*
 * Maps one dubbing entry: a dubLang string plus its own websiteParam, both nullable.
 */
package com.ralsadex.browser.model.data.onfilom

import com.google.gson.annotations.SerializedName

data class RawDubbing(
    @SerializedName("dubLang") val dubLang: String? = null,
    @SerializedName("websiteParam") val websiteParam: String? = null
)
