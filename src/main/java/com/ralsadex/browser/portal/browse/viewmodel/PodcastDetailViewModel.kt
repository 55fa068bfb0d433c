/*
 * Backs the podcast show detail page. It holds the loaded show, a one-shot episode list and entry
 * context (deep-link flag, spotId), and supplies the Glide image loaders and text formatters the
 * page binds. Analytics events attach spotId and show or episode ids, and redirectToMainPage sends
 * a failed deep-link entry back to the main page once.
 */
package com.ralsadex.browser.portal.browse.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ralsadex.browser.R
import com.ralsadex.browser.bean.PodcastMediaInfo
import com.ralsadex.browser.model.data.podcast.PodcastEpisodeDto
import com.ralsadex.browser.model.data.podcast.PodcastShowDto
import com.ralsadex.browser.portal.home.activity.MainPageActivity
import com.ralsadex.common.mvvm.BaseViewModel
import unnamed.ActivityLauncher
import unnamed.LogUtil
import unnamed.FirebaseAnalyticsHelper
import unnamed.SingleLiveEvent

class PodcastDetailViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Null until the show loads; reportShowPageEvent then sends an empty ShowName.
     */
    var podcastShowDto: PodcastShowDto? = null

    var episodeListLiveData: SingleLiveEvent<List<PodcastEpisodeDto>> = SingleLiveEvent()

    var fromDeepLink: Boolean = false
    var defaultPageSize: Int = 30
    /**
     * Int.MIN_VALUE marks "not set" and is sent as-is in events if the caller never assigns it.
     */
    var spotId: Int = Int.MIN_VALUE


    fun reportShowPageEvent(itunesId: Long, indexId: Long) {
        val data = Bundle().apply {
            putInt("SpotId", spotId)
            putLong("iTunesId", itunesId)
            putLong("IndexId", indexId)
            putString("ShowName", podcastShowDto?.showName ?: "")
        }
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("SHOW_PODCAST_DETAIL_PAGE", data)
    }

    fun redirectToMainPage() {
        // The flag is cleared before launching, so repeated calls start MainPageActivity at most
        // once per deep-link entry.
        if (fromDeepLink) {
            LogUtil.logDebug("deeplink exception, redirect to MainPage.")
            fromDeepLink = false
            ActivityLauncher.launch(MainPageActivity::class.java)
        }
    }

    fun setImageDrawable(view: ImageView, imageUrl: String?, roundingRadius: Int) {
        if (!imageUrl.isNullOrEmpty()) {
            // The URL is trimmed before loading; a null or empty URL sets the placeholder
            // directly, without a request.
            Glide.with(view.context)
                .load(imageUrl.trim())
                .transform(RoundedCorners(roundingRadius))
                .placeholder(R.drawable.podcast_place_holder)
                .error(R.drawable.podcast_place_holder)
                .into(view)
        } else {
            view.setImageResource(R.drawable.podcast_place_holder)
        }
    }

    fun setBackgroundDrawable(view: ImageView, imageUrl: String?) {
        if (TextUtils.isEmpty(imageUrl)) {
            view.background = null
            return
        }
        // clearOnDetach makes Glide clear this request when the view is detached from its window.
        Glide.with(view.context)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(view)
            .clearOnDetach()
    }

    /**
     * Takes seconds and shows at most two units. For example, 3725 gives h=1, m=2 and returns "1h
     * 2m" with the seconds dropped; 125 gives "2m"; 45 gives "45s".
     */
    fun formatDuration(duration: Int): String {
        val seconds = duration
        val h: Int = seconds / 3600
        val m: Int = (seconds % 3600) / 60
        return when {
            h > 0 -> "${h}h ${m}m"
            m > 0 -> "${m}m"
            else -> "${seconds}s"
        }
    }

    fun formatPublishInfo(categoryList: List<String>?, frequency: String?, rating: Int): String {
        // Categories are joined with " & ". For example, ["News", "Tech"], "Weekly" and rating 0
        // give "News & Tech • Weekly"; a null list contributes nothing.
        val categories: String = categoryList?.joinToString(" & ") ?: ""
        var frequencyStr: String = "";
        var ratingStr: String = "";
        if (!frequency.isNullOrEmpty()) {
            frequencyStr = " • " + frequency
        }
        if (rating == 1) {
            ratingStr = " • "
        }
        val result: String = categories + frequencyStr + ratingStr
        return if (result.startsWith(" • ")) {
            result.substring(2)
        } else {
            result
        }
    }

    /**
     * The event name comes from the caller, so one method serves several play-click events, each
     * carrying the same id and name fields.
     */
    fun reportPlayClickEvent(name: String, mediaInfo: PodcastMediaInfo) {
        val data = Bundle().apply {
            putInt("SpotId", spotId)
            putLong("iTunesId", mediaInfo.itunesId)
            putLong("IndexId", mediaInfo.indexId)
            putLong("iTunesEpId", mediaInfo.itunesEpId)
            putLong("IndexEpId", mediaInfo.indexEpId)
            putString("EpisodeName", mediaInfo.episodeName)
            putString("ShowName", mediaInfo.showName)
        }
        FirebaseAnalyticsHelper.getInstance().logEventWithParams(name, data)
    }


}
