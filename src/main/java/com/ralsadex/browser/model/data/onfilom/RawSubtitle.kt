/*
 * Gson model for one subtitle track: language abbreviation, language name and subtitle URL, each
 * null when absent.
 */
package com.ralsadex.browser.model.data.onfilom

import com.google.gson.annotations.SerializedName

data class RawSubtitle(
    @SerializedName("languageAbbr") val languageAbbr: String?=null,
    @SerializedName("language") val language: String?=null,
    @SerializedName("subtitlingUrl") val subtitlingUrl: String?=null
)
