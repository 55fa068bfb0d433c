/*
 * Maps one element of episodeVo: its seriesNo and a nullable list of RawSubtitle entries.
 */
package com.ralsadex.browser.model.data.onfilom

import com.google.gson.annotations.SerializedName

data class RawEpisode(
    @SerializedName("seriesNo") val seriesNo: Int? = null,
    @SerializedName("subtitlingList") val subtitlingList: List<RawSubtitle>? = null
)
