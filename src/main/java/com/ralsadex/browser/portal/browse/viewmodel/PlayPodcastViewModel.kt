/*
 * Holds the state and helpers behind the podcast player screen: it owns one PodcastExoPlayer, ties
 * it to the screen's lifecycle, loads stream URLs into it, saves a history entry per episode and
 * sends analytics events. playMediaItem and savePodcastHistory share mSaveHistoryJob and
 * mCurrentPodcastSaved. Each new URL cancels any pending save and clears the flag, so the next
 * savePodcastHistory call records the new episode exactly once. Event reports build a Bundle from
 * a PodcastMediaInfo, which getMediaInfo assembles from the current show plus a chosen episode.
 */
package com.ralsadex.browser.portal.browse.viewmodel

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.exoplayer2.MediaItem
import com.ralsadex.browser.R
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.browser.bean.PodcastMediaInfo
import com.ralsadex.browser.model.data.podcast.PodcastEpisodeDto
import com.ralsadex.browser.portal.browse.player.PodcastExoPlayer
import com.ralsadex.common.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AppGlobals
import unnamed.HistoryMapper
import unnamed.LogUtil
import unnamed.ServiceLocator2
import unnamed.FirebaseAnalyticsHelper
import unnamed.ServiceLocator3

class PlayPodcastViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created with the view model and never replaced, so every caller of getPodcastPlayer shares
     * this one instance.
     */
    private val podcastPlayer: PodcastExoPlayer = PodcastExoPlayer()
    /**
     * Resolved from ServiceLocator2 on the first history save, not at construction.
     */
    val mHistoryModel: HistoryMapper by lazy { ServiceLocator2.getInstance().historyMapper }
    /**
     * The save currently in flight, if any; it is cancelled whenever a new URL is played or a new
     * save starts.
     */
    private var mSaveHistoryJob: Job? = null
    /**
     * True once the history write for the current media item has completed; playMediaItem resets
     * it.
     */
    var mCurrentPodcastSaved = false

    fun getPodcastPlayer(): PodcastExoPlayer {
        return podcastPlayer
    }

    /**
     * The player follows the owner's lifecycle: it is added as an observer on ON_CREATE and
     * removed on ON_DESTROY, so an owner that never sends ON_CREATE never registers it.
     */
    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onAny(owner, event)
        if (event === Lifecycle.Event.ON_CREATE) {
            owner.lifecycle.addObserver(podcastPlayer)
        } else if (event === Lifecycle.Event.ON_DESTROY) {
            owner.lifecycle.removeObserver(podcastPlayer)
        }
    }

    /**
     * Returns a new object without changing curMediaInfo. Show-level fields (names, ids, show
     * poster, feed URL, spotId) come from curMediaInfo, and episode-level fields (episode name and
     * ids, playUrl, episode poster, feed item id) come from epDto.
     */
    fun getMediaInfo(epDto: PodcastEpisodeDto, curMediaInfo: PodcastMediaInfo): PodcastMediaInfo {
        val mediaInfo = PodcastMediaInfo().apply {
            showName = curMediaInfo.showName
            episodeName = epDto.episodeName
            itunesId = curMediaInfo.itunesId
            indexId = curMediaInfo.indexId
            itunesEpId = epDto.itunesEpId
            indexEpId = epDto.indexEpId
            playUrl = epDto.playUrl
            episodePosterUrl = epDto.imgUrl
            showPosterUrl = curMediaInfo.showPosterUrl
            feedUrl = curMediaInfo.feedUrl
            feedUrlItemId = epDto.feedUrlItemId
            spotId = curMediaInfo.spotId
        }
        return mediaInfo
    }

    fun playMediaItem(url: String?) {
        // A null or empty URL is logged and ignored, so the pending save and the saved flag stay
        // as they were.
        if (TextUtils.isEmpty(url)) {
            LogUtil.logDebug("PlayPodcastViewModel: playUrl is null")
            return
        }
        // Cancelling the old save and clearing the flag lets savePodcastHistory write an entry for
        // the episode about to load.
        mSaveHistoryJob?.cancel(null)
        mCurrentPodcastSaved = false
        val uri = Uri.parse(url)
        // Empty media id, default clipping and unset live offsets and playback rates
        val mediaItem = MediaItem.fromUri(uri)
        // If the wrapper's player is null, both calls are skipped and nothing is loaded.
        podcastPlayer.player?.setMediaItem(mediaItem)
        podcastPlayer.player?.prepare()
    }

    fun reportPlayErrorEvent(mediaInfo: PodcastMediaInfo) {
        val data = Bundle().apply {
            putLong("iTunesId", mediaInfo.itunesId)
            putLong("IndexId", mediaInfo.indexId)
            putLong("iTunesEpId", mediaInfo.itunesEpId)
            putLong("IndexEpId", mediaInfo.indexEpId)
            // Zone and language come from the lazily resolved middleWareApi; this event is the
            // only one here that reads it.
            putString("Country", middleWareApi.zone)
            putString("Language", middleWareApi.language)
            putInt("SpotId", mediaInfo.spotId)
        }
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("STATUS_PLAY_PODCAST_FAIL", data)
    }

    fun reportShowPlayerEvent(mediaInfo: PodcastMediaInfo) {
        val data = Bundle().apply {
            putLong("iTunesId", mediaInfo.itunesId)
            putLong("IndexId", mediaInfo.indexId)
            putLong("iTunesEpId", mediaInfo.itunesEpId)
            putLong("IndexEpId", mediaInfo.indexEpId)
            putString("EpisodeName", mediaInfo.episodeName)
            putString("ShowName", mediaInfo.showName)
            putInt("SpotId", mediaInfo.spotId)
        }
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("SHOW_PODCAST_PLAYER", data)
    }

    fun reportExitPlayerEvent(mediaInfo: PodcastMediaInfo, startTime: Long, endTime: Long) {
        // Integer division truncates toward zero. For example, start 1000 and end 16999 give 15999
        // ms, which becomes 15 s, so the event is sent; 16000 ms or more gives at least 16 s and
        // sends nothing.
        val durationSeconds: Int = ((endTime - startTime) / 1000).toInt()
        if (durationSeconds <= 15) {
            val data = Bundle().apply {
                putLong("iTunesId", mediaInfo.itunesId)
                putLong("IndexId", mediaInfo.indexId)
                putLong("iTunesEpId", mediaInfo.itunesEpId)
                putLong("IndexEpId", mediaInfo.indexEpId)
                putInt("SpotId", mediaInfo.spotId)
            }
            FirebaseAnalyticsHelper.getInstance().logEventWithParams("STATUS_EXIT_PODCAST_PLAYER", data)
        }
    }

    fun reportPlayListButtonClickEvent(mediaInfo: PodcastMediaInfo) {
        val data = Bundle().apply {
            putLong("iTunesId", mediaInfo.itunesId)
            putLong("IndexId", mediaInfo.indexId)
            putLong("iTunesEpId", mediaInfo.itunesEpId)
            putLong("IndexEpId", mediaInfo.indexEpId)
            putString("EpisodeName", mediaInfo.episodeName)
            putString("ShowName", mediaInfo.showName)
            putInt("SpotId", mediaInfo.spotId)
        }
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("CLICK_PODCAST_PLAYLIST", data)
    }

    /**
     * No empty-URL check is made here; the placeholder drawable is shown while loading and if the
     * load fails.
     */
    fun setPosterImage(view: ImageView, imageUrl: String?, roundingRadius: Int) {
        Glide.with(view.context)
            .load(imageUrl)
            .transform(RoundedCorners(roundingRadius))
            .placeholder(R.drawable.podcast_place_holder)
            .error(R.drawable.podcast_place_holder)
            .into(view)
    }

    fun setBackgroundDrawable(view: ImageView, imageUrl: String?) {
        // An empty or null URL clears the view's background and starts no Glide request.
        if (TextUtils.isEmpty(imageUrl)) {
            view.background = null
            return
        }
        Glide.with(view.context)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(view)
    }

    fun savePodcastHistory(mediaInfo: PodcastMediaInfo) {
        // Nothing is written while AppGlobals.ninjaMode is on, or when this media item has already
        // been saved.
        if (AppGlobals.ninjaMode || mCurrentPodcastSaved) {
            return
        }
        mSaveHistoryJob?.cancel(null)
        // Only the latest save survives, because the previous job is cancelled first. The flag is
        // set only after savePodcastHistory returns without throwing or being cancelled.
        mSaveHistoryJob = viewModelScope.launch(Dispatchers.IO) {
            mHistoryModel.savePodcastHistory(mediaInfo, System.currentTimeMillis())
            mCurrentPodcastSaved = true
        }
    }

    /**
     * Drops the pending save but leaves mCurrentPodcastSaved unchanged, so a later
     * savePodcastHistory call can still write if none had finished.
     */
    fun cancelSaveHistory() {
        mSaveHistoryJob?.cancel(null)
        mSaveHistoryJob = null
    }

    private val middleWareApi: MiddleWareApi by lazy { ServiceLocator3.get(MiddleWareApi::class.java) }
}
