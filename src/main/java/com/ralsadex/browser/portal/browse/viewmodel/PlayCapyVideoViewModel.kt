/*
 * Loads a playback page, reads its embedded NextDataRoot and turns it into PageState values on
 * onfilomState: Loading first, then M3u8 or Error. Season data builds up in seasonList, which is
 * merged from every parsed page. Episode lists for other seasons are fetched on demand, going from
 * loadSeasonEpisodesIfNeeded through fetchSeasonsInfo to handleSeasonResult, while
 * pendingSeasonLoadingNum and episodeLoadingState drive the loading indicator. Switching the audio
 * track fetches a dubbed page and posts a ChangeType state with resolutions and subtitles. webUrl
 * must be set before fetchAndPlay, which does nothing on a blank URL.
 */
package com.ralsadex.browser.portal.browse.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralsadex.browser.model.data.onfilom.NextDataRoot
import com.ralsadex.common.mvvm.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.ServiceLocator2
import unnamed.DefinitionData
import unnamed.EpisodeBean
import unnamed.EpisodeSelectionEvent
import unnamed.Logger2
import unnamed.SeasonBean
import unnamed.SimpleSqlQuery
import unnamed.SingleLiveEvent
import unnamed.SubtitleTrack
import unnamed.SuccessResult

class PlayCapyVideoViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        const val TAG = "PlayCapyVideoVM"
    }

    /**
     * Carries the Loading, M3u8 and Error states from fetchAndPlay and the ChangeType states from
     * requestAudioTrackSwitch.
     */
    val onfilomState = MutableLiveData<PageState>()
    val seasonResultState = MutableLiveData<PageState>()
    /**
     * Set to true while an on-demand season fetch runs. It is reset to false only when the season
     * that finished is the one in browsingSeasonNo.
     */
    val episodeLoadingState = MutableLiveData<Boolean>()
    val autoOpenEpisodeEvent = SingleLiveEvent<EpisodeSelectionEvent>()
    val audioTrackResultEvent = SingleLiveEvent<Result<String>>()

    var webUrl = ""
    var videoTitle = ""
    var currentEpisodeIndex = 1
    var seasonNo = 1
    /**
     * The season the user is viewing, which may differ from seasonNo, the season being played.
     */
    var browsingSeasonNo = 1
    private var hasAutoOpenedEpisodePanel = false
    var pendingFocusEp = 0
    /**
     * Season whose episode list is being fetched, or null when no fetch is pending.
     */
    var pendingSeasonLoadingNum: Int? = null
        private set
    var seasonList: List<SeasonBean>? = null
        private set
    var episodeTotal = 0
    /**
     * Last page data parsed by startCapyVideo or by the audio switch; hasApiSubtitles reads it.
     */
    var cachedNextData: NextDataRoot? = null
        private set


    fun fetchAndPlay() {
        if (webUrl.isBlank()) return
        viewModelScope.launch {
            // Loading is posted before the suspending fetch so observers can show progress while
            // it runs.
            onfilomState.postValue(PageState.Loading)
            onfilomState.postValue(startCapyVideo(webUrl))
        }
    }

    /**
     * Returns Error(null) when no data is parsed, pageProps is missing, category is not 1, there
     * is no first mediaInfo entry, or its mediaUrl is null or empty.
     */
    private suspend fun startCapyVideo(webUrl: String): PageState {
        val html = webUrl.fetchHtmlDocument()
        val data = extractNextData(html) ?: return PageState.Error(null)
        cachedNextData = data
        val page = data.props?.pageProps ?: return PageState.Error(null)
        if (page.category != 1) return PageState.Error(null)
        val episodeNo = page.currentEpisodeNumber ?: 0
        // The page's episode and season are adopted only while no seasons are known, so a later
        // reload keeps the current selection. A seriesNo that is null or not positive becomes
        // season 1.
        if (seasonList.isNullOrEmpty() && episodeNo > 0) {
            currentEpisodeIndex = episodeNo
            seasonNo = page.seriesNo?.takeIf { it > 0 } ?: 1
        }
        val mediaInfo = page.mediaInfoList?.firstOrNull() ?: return PageState.Error(null)
        if (mediaInfo.mediaUrl.isNullOrEmpty()) return PageState.Error(null)
        // A title already set by the caller takes precedence over the page name.
        if (videoTitle.isEmpty()) videoTitle = page.name ?: ""
        val subs = extractSubtitleListWithUrl(data)
        return PageState.M3u8(mediaInfo.mediaUrl, videoTitle, subs)
    }

    /**
     * Returns early if no seasons can be extracted, leaving the pending season and the loading
     * flag unchanged. The flag is cleared only when the finished load belongs to the browsed
     * season.
     */
    fun handleSeasonResult(result: SuccessResult) {
        val seasons = extractSeasonsInfo(result.data) ?: return
        seasonList = mergeSeasonList(seasonList, seasons)
        if (pendingSeasonLoadingNum != null && pendingSeasonLoadingNum == browsingSeasonNo) {
            episodeLoadingState.postValue(false)
        }
        pendingSeasonLoadingNum = null
    }


    /** 将 seasonNum 构建为集数列表 URL */
    fun constructSeasonUrl(seasonNum: Int): String? {
        // Null when seasonList is null, no season has this index, or that season has no
        // websiteParam.
        val season = seasonList?.firstOrNull { it.seasonIndex == seasonNum }
        return season?.websiteParam?.let { ServiceLocator2.getInstance().getFileStore().buildDetailUrl(it) }
    }

    /**
     * 按需加载指定季的集数列表（从 seasonList 中的 websiteParam 构建 URL）
     * @return true=需要加载，false=无需加载（异常/已有数据）
     */
    fun loadSeasonEpisodesIfNeeded(seasonNum: Int): Boolean {
        val season = seasonList?.firstOrNull { it.seasonIndex == seasonNum }
        // Loading is needed only for a known season whose episode list is null or empty.
        // Non-current seasons built by extractSeasonsInfo have null lists.
        val needsLoading = season != null && season.episodeList.isNullOrEmpty()
        val url = if (needsLoading) season?.websiteParam?.let { ServiceLocator2.getInstance().getFileStore().buildDetailUrl(it) } else null
        // Whatever the reason for having no URL (already loaded, unknown season, no websiteParam),
        // the pending marker is cleared and the indicator turned off.
        if (url == null) {
            pendingSeasonLoadingNum = null
            episodeLoadingState.postValue(false)
            return false
        }
        // Recorded before the fetch so the completion paths can compare it with browsingSeasonNo.
        pendingSeasonLoadingNum = seasonNum
        episodeLoadingState.postValue(true)
        fetchSeasonsInfo(url)
        return true
    }

    fun tryAutoOpenEpisodePanel(hasSeasonList: Boolean) {
        // The panel opens at most once per view model, and only when a focus episode is pending
        // and seasons exist.
        if (pendingFocusEp > 0 && !hasAutoOpenedEpisodePanel && hasSeasonList) {
            hasAutoOpenedEpisodePanel = true
            autoOpenEpisodeEvent.postValue(
                EpisodeSelectionEvent(seasonNo, currentEpisodeIndex, pendingFocusEp.coerceAtLeast(1))
            )
        }
    }

    private fun fetchSeasonsInfo(url: String) {
        viewModelScope.launch {
            val html = url.fetchHtmlDocument()
            val data = html?.let { extractNextData(it) }
            // A failed fetch or parse uses the same rule as handleSeasonResult: it clears the
            // indicator only for the browsed season, and it always clears the pending marker.
            if (data == null) {
                if (pendingSeasonLoadingNum != null && pendingSeasonLoadingNum == browsingSeasonNo) {
                    episodeLoadingState.postValue(false)
                }
                pendingSeasonLoadingNum = null
                return@launch
            }
            handleSeasonResult(SuccessResult(data))
        }
    }

    fun processSeasonsInfo(data: NextDataRoot) {
        val seasons = extractSeasonsInfo(data)
        if (seasons != null) {
            // Checked before merging, so the season fields below are set only the first time
            // seasons arrive.
            val isInitial = seasonList.isNullOrEmpty()
            seasonList = mergeSeasonList(seasonList, seasons)
            if (isInitial && seasonList!!.isNotEmpty()) {
                seasonNo = data.props?.pageProps?.seriesNo?.takeIf { it > 0 } ?: 1
                browsingSeasonNo = seasonNo
                // For example, seriesNo 2 with six episodes in season 2 gives seasonNo 2,
                // browsingSeasonNo 2 and episodeTotal 6. A season without an episode list gives 0.
                episodeTotal = seasonList?.firstOrNull { it.seasonIndex == seasonNo }?.episodeList?.size ?: 0
            }
        }
    }

    /**
     * Pairs each subtitle's languageAbbr with its language and drops entries that have no
     * abbreviation. For example, abbr "en" with language null gives ("en", "en").
     */
    fun extractSubtitleList(data: NextDataRoot): List<Pair<String, String>> {
        ServiceLocator2.getInstance().getFileStore()
        val subtitles = data.props?.pageProps?.episodeVo?.firstOrNull()?.subtitlingList ?: return emptyList()
        return subtitles.mapNotNull { sub ->
            sub.languageAbbr?.let { code -> code to (sub.language ?: code) }
        }
    }

    /**
     * Parsing is delegated to SimpleSqlQuery.parseSubtitles and the result is cast to a list of
     * SubtitleTrack.
     */
    fun extractSubtitleListWithUrl(data: NextDataRoot): List<SubtitleTrack> {
        ServiceLocator2.getInstance().getFileStore()
        return SimpleSqlQuery.parseSubtitles(data) as List<SubtitleTrack>
    }

    /**
     * False until a page has been cached, or when the first episodeVo has no subtitles.
     */
    fun hasApiSubtitles(): Boolean {
        return !cachedNextData?.props?.pageProps?.episodeVo?.firstOrNull()?.subtitlingList.isNullOrEmpty()
    }

    fun requestAudioTrackSwitch(langCode: String, langLabel: String) {
        val fileStore = ServiceLocator2.getInstance().getFileStore()
        // Dubbing options are read from the file store's secondary data, not from cachedNextData.
        val data = fileStore.secondary as NextDataRoot?
        val dubbing = data?.props?.pageProps?.dubbingList?.firstOrNull {
            // An entry with a null dubLang stands for English, so it matches only when langCode is
            // "en".
            it.dubLang == langCode || (it.dubLang == null && langCode == "en")
        }
        val targetUrl = dubbing?.websiteParam?.let { fileStore.buildDetailUrl(it) } ?: return
        Logger2.logDebug("$TAG audio track switch: $langLabel -> $targetUrl")
        // Updated before the fetch, so a later fetchAndPlay reloads the dubbed page.
        webUrl = targetUrl
        viewModelScope.launch {
            val html = targetUrl.fetchHtmlDocument()
            val data = extractNextData(html) ?: return@launch
            cachedNextData = data
            val episodeNo = data.props?.pageProps?.currentEpisodeNumber ?: 0
            // Only a positive episode number replaces the current index.
            if (episodeNo > 0) currentEpisodeIndex = episodeNo
            val url = data.props?.pageProps?.mediaInfoList?.firstOrNull()?.mediaUrl ?: return@launch
            val currentData = processDefinitionData(data)
            val subtitle = data.props?.pageProps?.episodeVo?.firstOrNull()?.subtitlingList?.firstOrNull()
            val subTracks = SimpleSqlQuery.parseSubtitles(data) as List<SubtitleTrack>
            // isResolution is false here, which marks this as an audio change rather than a
            // resolution change. The current seasonList is passed along.
            onfilomState.postValue(
                PageState.ChangeType(
                    url = url,
                    isResolution = false,
                    resolutions = currentData.options,
                    currentResolution = currentData.currentLabel,
                    subtitle = subtitle,
                    subTracks = subTracks,
                    seasonList = seasonList,
                    playCurrentIndex = currentEpisodeIndex.toLong()
                )
            )
        }
    }

    fun extractMediaUrl(data: NextDataRoot): String? {
        return data.props?.pageProps?.mediaInfoList?.firstOrNull()?.mediaUrl
    }

    fun processDefinitionData(data: NextDataRoot): DefinitionData {
        ServiceLocator2.getInstance().getFileStore()
        // Keeps a (definition code, media URL) pair for each media entry that has both.
        val defs = data.props?.pageProps?.mediaInfoList?.mapNotNull { media ->
            val code = media.currentDefinition ?: return@mapNotNull null
            val url = media.mediaUrl ?: return@mapNotNull null
            code to url
        } ?: emptyList()
        // The label comes from the first entry only. For example, "GROOT_SD" gives "720P".
        val currentCode = data.props?.pageProps?.mediaInfoList?.firstOrNull()?.currentDefinition
        val label = convertResolutionLabel(currentCode)
        return DefinitionData(defs, label)
    }

    private fun convertResolutionLabel(definitionCode: String?): String {
        // Null or unrecognised codes map to "Auto".
        return when (definitionCode) {
            "GROOT_FD" -> "360P"
            "GROOT_LD" -> "540P"
            "GROOT_SD" -> "720P"
            else -> "Auto"
        }
    }

    /**
     * Returns null unless category is 1. With a non-empty seasons list, only the season matching
     * the page's seriesNo gets episodes, and the others get null so they can be loaded later. For
     * example, seasonText "Season {{n}}" with seasons 1 and 2 and seriesNo 2 gives "Season 1" with
     * no episodes and "Season 2" with the episodeVo list.
     */
    private fun extractSeasonsInfo(data: NextDataRoot): List<SeasonBean>? {
        val props = data.props ?: return null
        val pageProps = props.pageProps ?: return null
        if (pageProps.category != 1) return null
        val currentSeriesNo = pageProps.seriesNo ?: 1
        pageProps.seasons?.let { seasonsList ->
            if (seasonsList.isNotEmpty()) {
                return seasonsList.map { season ->
                    val seasonNo = season.seriesNo ?: 1
                    val seasonTitle = pageProps.seasonText?.replace(
                        "{{n}}", seasonNo.toString()
                    )
                    val websiteParam = season.websiteParam
                    val epList = if (seasonNo == currentSeriesNo) {
                        pageProps.episodeVo?.map { episode -> EpisodeBean(episode.seriesNo ?: 0) }
                    } else null
                    SeasonBean(seasonNo, seasonTitle, websiteParam, epList)
                }
            }
        }
        // Fallback when there is no seasons list: a single season built from episodeVo, or null
        // when episodeVo is absent.
        val currentEpisodes = pageProps.episodeVo?.map { episode ->
            EpisodeBean(episode.seriesNo ?: 0)
        }
        if (currentEpisodes != null) {
            val seasonTitle = pageProps.seasonText?.replace(
                "{{n}}", currentSeriesNo.toString()
            )
            return listOf(
                SeasonBean(currentSeriesNo, seasonTitle, pageProps.websiteParam, currentEpisodes)
            )
        }
        return null
    }

    private fun mergeSeasonList(
        current: List<SeasonBean>?,
        incoming: List<SeasonBean>
    ): List<SeasonBean> {
        // Keeps the order of current and takes each non-null incoming field. Season indices that
        // are new are appended. For example, current [1 with episodes a, 2 with null] and incoming
        // [2 with episodes b, 3] give [1(a), 2(b), 3].
        if (current.isNullOrEmpty()) return incoming
        if (incoming.isEmpty()) return current
        // If incoming repeats an index, the last entry wins.
        val incomingByIndex = incoming.associateBy { it.seasonIndex }
        val mergedCurrent = current.map { existingSeason ->
            incomingByIndex[existingSeason.seasonIndex]?.let { updatedSeason ->
                SeasonBean(
                    existingSeason.seasonIndex,
                    updatedSeason.seasonName ?: existingSeason.seasonName,
                    updatedSeason.websiteParam ?: existingSeason.websiteParam,
                    updatedSeason.episodeList ?: existingSeason.episodeList
                )
            } ?: existingSeason
        }.toMutableList()
        val existingIndices = current.map { it.seasonIndex }.toHashSet()
        incoming.filter { it.seasonIndex !in existingIndices }.forEach { mergedCurrent.add(it) }
        return mergedCurrent
    }
}
