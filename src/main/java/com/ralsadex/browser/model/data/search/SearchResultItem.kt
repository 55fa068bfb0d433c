package com.ralsadex.browser.model.data.search

import com.google.gson.annotations.SerializedName
import com.ralsadex.browser.model.data.bean.SeasonDetailBean

/**
 * 搜索结果项数据模型 - 对应接口返回的 list 数组元素
 */
data class SearchResultItem(
    var viewType: Int = 0,  // 视图类型

    // 基础信息
    @SerializedName("webUrl")
    val webUrl: String = "",  // 网页 URL

    @SerializedName("title")
    val title: String = "",  // 标题

    @SerializedName("tags")
    val tags: List<String>? = null,  // 标签列表

    @SerializedName("desc")
    val desc: String = "",  // 描述

    @SerializedName("year")
    val year: String? = "",  // 年份

    @SerializedName("titleLanguage")
    val titleLanguage: String = "",  // 标题语言

    // 图片和链接
    @SerializedName("thumbnail")
    val thumbnail: String = "",  // 缩略图

    @SerializedName("engine")
    val engine: String = "",  // 搜索引擎

    @SerializedName("category")
    val category: String = "",  // 分类

    @SerializedName("type")
    val type: Int = 0,  // 类型

    @SerializedName("source")
    val source: String = "",  // 来源

    @SerializedName("id")
    val id: String = "",  // ID

    @SerializedName("mediaType")
    val mediaType: String = "",  // 媒体类型

    // 播放相关
    @SerializedName("playbackList")
    val playbackList: List<PlaybackInfo>? = null,  // 播放列表

    @SerializedName("coverVerticalUrl")
    val coverVerticalUrl: String = "",  // 竖版封面

    @SerializedName("coverHorizontalUrl")
    val coverHorizontalUrl: String = "",  // 横版封面

    @SerializedName("mediaInfoList")
    val mediaInfoList: List<MediaInfoItem>? = null,  // 媒体信息列表

    // 翻译和域名
    @SerializedName("translations")
    val translations: List<TranslationInfo>? = null,  // 翻译列表

    @SerializedName("domainValue")
    val domainValue: String = "",  // 域名值

    // 剧集相关
    @SerializedName("episodeTotal")
    val episodeTotal: Int = 0,  // 总集数

    @SerializedName("seasonNo")
    val seasonNo: Int = 0,  // 当前季号

    @SerializedName("episodeList")
    val episodeList: List<EpisodeItem>? = null,  // 剧集列表

    @SerializedName("seasonDetailList")
    val seasonDetailList: List<SeasonDetailBean>? = null,  // 季详情列表

    @SerializedName("miniSeries")
    val miniSeries: Boolean = false,  // 是否为迷你剧

    // 其他信息
    @SerializedName("imdbId")
    val imdbId: String = "",  // IMDB ID

    @SerializedName("blur")
    val blur: Int = 0,

    @SerializedName("tmdbId")
    val tmdbId: Long = 0L  // TMDB ID
)
