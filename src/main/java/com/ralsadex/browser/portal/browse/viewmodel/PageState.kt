/*
 * A sealed set of screen states, so a when over them sees every case. Loading is a single object,
 * and the others are data classes compared by value.
 */
package com.ralsadex.browser.portal.browse.viewmodel

import com.ralsadex.browser.model.data.onfilom.RawSubtitle
import unnamed.SeasonBean
import unnamed.SubtitleTrack

/**
 * What PlayCapyVideoViewModel.onfilomState tells the player (written from the view model, its
 * only producer): loading, a failure, a stream to start, or a switch of dub or definition.
 */
sealed class PageState {
    object Loading : PageState()

    data class Error(val message: String?) : PageState()

    data class M3u8(val url: String, val title: String, val subTracks: List<SubtitleTrack>) : PageState()

    /**
     * Carries the new stream together with the resolution choices as pairs and the playing index.
     * PlayCapyVideoActivity reads only url, currentResolution and subTracks.
     */
    data class ChangeType(
        val url: String,
        val isResolution: Boolean,
        val resolutions: List<Pair<String, String>>,
        val currentResolution: String,
        val subtitle: RawSubtitle?,
        val subTracks: List<SubtitleTrack>,
        val seasonList: List<SeasonBean>?,
        val playCurrentIndex: Long
    ) : PageState()
}
