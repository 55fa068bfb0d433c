/*
 * Gson target for the top-level JSON object, holding props and locale.
 */
package com.ralsadex.browser.model.data.onfilom

import com.google.gson.annotations.SerializedName

data class NextDataRoot(
    @SerializedName("props") val props: NextProps? = null,
    @SerializedName("locale") val locale: String? = null
)
