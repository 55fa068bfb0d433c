/*
 * Gson target for the pageProps object: title, cover URLs, tags, media entries and episode,
 * dubbing and season lists, all nullable except category.
 */
package com.ralsadex.browser.model.data.onfilom

import com.google.gson.annotations.SerializedName

data class PageProps(
    @SerializedName("name") val name: String? = null,
    @SerializedName("coverVerticalUrl") val coverVerticalUrl: String? = null,
    @SerializedName("coverHorizontalUrl") val coverHorizontalUrl: String? = null,
    @SerializedName("tagNameList") val tagNameList: List<String>? = null,
    @SerializedName("category") val category: Int = 0,
    @SerializedName("mediaInfoList") val mediaInfoList: List<RawMediaInfo>? = null,
    @SerializedName("host") val host: String? = null,
    @SerializedName("websiteParam") val websiteParam: String? = null,

    @SerializedName("episodeVo") val episodeVo: List<RawEpisode>? = null,
    @SerializedName("currentEpisodeNumber") val currentEpisodeNumber: Int? = null,
    @SerializedName("dubbingList") val dubbingList: List<RawDubbing>? = null,
    @SerializedName("seriesNo") val seriesNo: Int? = null,
    @SerializedName("seasonText") val seasonText: String? = null,
    @SerializedName("seasons") val seasons: List<RawSeason>? = null
)
