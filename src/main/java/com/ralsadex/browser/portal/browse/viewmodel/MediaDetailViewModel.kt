/*
 * Supports a media detail screen: it loads title logos, backgrounds and rounded posters with
 * Glide, builds Rx observables for episode-page, episode-detail and video-detail requests, and
 * formats date, genre, title and accessibility text. Each request method reads zone, client type,
 * language and app version from the middleware API when it is called, then leaves the network call
 * for the Observable's subscribers. The seasonNumber and episodeNumber fields feed getMediaTitle,
 * so callers set them before asking for a series title. The bitmap helpers measure average
 * luminance by sampling pixels and shift brightness with a color matrix, and background work is
 * launched on viewModelScope.
 */
package com.ralsadex.browser.portal.browse.viewmodel

import androidx.lifecycle.viewModelScope
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ralsadex.browser.R
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.browser.model.api.EpisodeDetailsApi
import com.ralsadex.browser.model.api.EpisodePageApi
import com.ralsadex.browser.model.api.VoiceVideoDetailsApi
import com.ralsadex.browser.model.data.voice.MediaDetailInfoBean
import com.ralsadex.browser.model.data.bean.MediaRecommendBean
import com.ralsadex.browser.model.data.kotlin.PlaySourceItem
import com.ralsadex.browser.model.data.bean.SeasonDetailBean
import com.ralsadex.common.mvvm.BaseViewModel

import io.reactivex.Observable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.AppGlobals
import unnamed.BrowseSuspendLambda
import unnamed.EpisodeDetailsObserver
import unnamed.EpisodePageSubscriber
import unnamed.LayoutBackgroundTarget
import unnamed.LogUtil
import unnamed.MediaTitleLogoTarget
import unnamed.RequestHeaderAppender
import unnamed.ServiceLocator3
import unnamed.SuspendTask2
import unnamed.VideoDetailsObserver

class MediaDetailViewModel(application: Application) : BaseViewModel(application) {
    // Last referenced page type
    var lastFragmentType: String = ""
    var fromDeepLink = false
    // Recommended Data from Search Guide Tips
    var recommendFromSearchTip: List<MediaRecommendBean>? = null
    // Season / Episode
    var seasonNumber = 1
    /**
     * Only getMediaTitle reads this and seasonNumber here; both start at 1, so a series title
     * shows season 1, episode 1 until a caller updates them.
     */
    var episodeNumber = 1
    val localPlaySourceList_2: MutableLiveData<List<PlaySourceItem>> = MutableLiveData()
    var isOpenSourcePreferences = false
    var backBundle: Bundle? = null
    var sourceBundle: Bundle? = null

    /**
     * Given to the launch in reportLauncherRecommend, so an uncaught failure there is logged
     * instead of reaching the default coroutine handler.
     */
    private fun createCoroutineExceptionHandler() = CoroutineExceptionHandler { _, e -> LogUtil.logError("MediaDetailViewModel coroutine error", e) }
    private fun createMiddleWareApi() = ServiceLocator3.getService(MiddleWareApi::class.java)
    private val coroutineExceptionHandler by lazy { createCoroutineExceptionHandler() }
    /**
     * Lazy, so the service lookup waits until the first request method runs and then reuses the
     * same instance.
     */
    private val mMiddleWareApi by lazy { createMiddleWareApi() }

    /**
     * Loads the title logo for the text view
     */
    fun setMediaTitleLogo(
        view: TextView,
        maxWidth: Float,
        maxHeight: Float,
        url: String,
        defaultText: String?
    ) {
        val context = view.context
        // Glide decodes the URL into a Bitmap and passes it to this custom target, which gets the
        // view, both size bounds, this view model and the fallback text.
        val target = MediaTitleLogoTarget(
            view,
            maxHeight,
            maxWidth,
            context,
            this,
            defaultText
        )
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(target)
    }

    /**
     * Passing the Fragment to Glide.with ties the load to that fragment's lifecycle.
     */
    fun setLayoutBackground(context: Fragment, url: String?, relativeLayout: View?) {
        // With an empty or null URL, or no layout, nothing loads and the view keeps its current
        // background.
        if (!TextUtils.isEmpty(url) && relativeLayout != null) {
            val target = LayoutBackgroundTarget(relativeLayout)
            Glide.with(context).load(url)
                .fitCenter()
                .into(target)
        }
    }

    /**
     * Load Image rounded corners algorithm
     */
    fun setImageView(context: Fragment, url: String?, imageView: ImageView) {
        // Returning early leaves whatever image the view already shows.
        if (TextUtils.isEmpty(url)) {
            return
        }
        // Image Rounded Loading Algorithm
        Glide.with(context).load(url)
            .fitCenter()
            .transform(RoundedCorners(14))
            .into(imageView)
    }

    /**
     * Get Video details and Season eipsode
     */

    fun requestEpisodePageData(
        seriesId: Long?, seasonId: Long?, pageSize: Int, pageNum: Int, seasonNumber: Int,
    ): Observable<SeasonDetailBean> {
        // These values are read once when the method is called, not at subscription, so a later
        // language or zone change needs a new Observable.
        val zone = mMiddleWareApi.getZone()
        val clientType = mMiddleWareApi.getClientType()
        val language = mMiddleWareApi.getLanguage()
        val appVersion = mMiddleWareApi.getAppVersion()
        // The create block runs once for each subscriber, so every subscription sends its own
        // request.
        return Observable.create { callback ->
            RequestHeaderAppender.subscribeWithHeaders(
                EpisodePageApi(
                    appVersion, zone, clientType, language,
                    seriesId, seasonId, pageSize, pageNum, seasonNumber
                ).build(), EpisodePageSubscriber(callback)
            )
        }
    }

    fun requestEpisodeDetailData(
        title: String?, seriesId: Long?, seasonId: Long?,
        seasonNumber: Int
    ): Observable<MediaDetailInfoBean> {
        val zone = mMiddleWareApi.getZone()
        val clientType = mMiddleWareApi.getClientType()
        val language = mMiddleWareApi.getLanguage()
        val appVersion = mMiddleWareApi.getAppVersion()
        // Unlike the episode page request, both detail requests also pass the value from getBHGod.
        val bhGod = mMiddleWareApi.getBHGod()
        return Observable.create { callback ->
            RequestHeaderAppender.subscribeWithHeaders(
                EpisodeDetailsApi(
                    appVersion, zone, clientType, language,
                    title, seriesId, seasonId, seasonNumber, bhGod
                ).build(), EpisodeDetailsObserver(callback)
            )
        }
    }

    fun requestVideoDetailData(
        videoType: String?, title: String?,
        tmdbId: Long?
    ): Observable<MediaDetailInfoBean> {
        val zone = mMiddleWareApi.getZone()
        val clientType = mMiddleWareApi.getClientType()
        val language = mMiddleWareApi.getLanguage()
        val appVersion = mMiddleWareApi.getAppVersion()
        val bhGod = mMiddleWareApi.getBHGod()
        return Observable.create { callback ->
            RequestHeaderAppender.subscribeWithHeaders(
                VoiceVideoDetailsApi(
                    appVersion, zone, clientType, language,
                    videoType, title, tmdbId, bhGod
                ).build(), VideoDetailsObserver(callback)
            )
        }
    }

    /**
     * Samples every sampleInterval-th column and row, sums their red, green and blue channels,
     * weights the sums as luma and divides by an estimated sample count.
     */
    fun calculateAverageBrightness(bitmap: Bitmap, sampleInterval: Int): Float {
        val width = bitmap.width
        val height = bitmap.height
        var r: Long = 0
        var g: Long = 0
        var b: Long = 0
        // sampleInterval must be positive, because Kotlin's step throws IllegalArgumentException
        // for zero or a negative value.
        for (x in 0 until width step sampleInterval) {
            for (y in 0 until height step sampleInterval) {
                val pixel = bitmap.getPixel(x, y)
                r += Color.red(pixel).toLong()
                g += Color.green(pixel).toLong()
                b += Color.blue(pixel).toLong()
            }
        }
        // For a 100×100 bitmap with interval 10, 10×10 pixels are sampled and the divisor is
        // (10000/10)/10 = 100; if every pixel is white, the weighted sum is 25500, giving 255.
        val backgroundCount = (width * height / sampleInterval) / sampleInterval
        var iB: Float
        // These are the Rec. 601 luma weights; they add up to 1, so the result stays on the 0–255
        // channel scale.
        iB = r * 0.299f
        iB += g * 0.587f
        iB += b * 0.114f
        return iB / backgroundCount
    }

    /**
     * The matrix keeps each color channel and alpha and adds brightness to red, green and blue,
     * clamped to 0–255; with brightness -40, a red value of 200 becomes 160.
     */
    fun adjustBrightness(originalBitmap: Bitmap, brightness: Float): Bitmap {
        // Define a brightness Adjust Matrix color adjustment
        val colorMatrix =
            ColorMatrix(floatArrayOf(1f, 0f, 0f, 0f, brightness, 0f, 1f, 0f, 0f, brightness, 0f, 0f, 1f, 0f, brightness, 0f, 0f, 0f, 1f, 0f))

        // Create Color Filter
        val filter = ColorMatrixColorFilter(colorMatrix)

        // Adjust brightness by applying color filter
        val paint = Paint()
        paint.colorFilter = filter
        // New canvas Adjust Brightness
        val newBitmap = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        // Drawing through the paint is the step that applies the color filter to every pixel.
        canvas.drawBitmap(originalBitmap, 0f, 0f, paint)
        return newBitmap
    }

    // Media Introduction Data Aggregation
    fun getDateAndGenres(detailInfoBean: MediaDetailInfoBean?): String {
        if (detailInfoBean == null) return ""

        val genres = detailInfoBean.genres
        val genresStr: String = if (TextUtils.isEmpty(genres)) {
            ""
        } else {
            // Each comma becomes a bar, so "Drama,Comedy" becomes "Drama | Comedy".
            genres!!.replace(",", " | ")
        }

        // Movies show their release date, and all other types show their first and last air dates.
        val date = if ("movie" == detailInfoBean.videoType) {
            detailInfoBean.releaseDate
        } else {
            detailInfoBean.firstAndLastAirDate
        }

        val dateStr: String = if (TextUtils.isEmpty(date)) {
            ""
        } else {
            // The date and genres are joined by a middle dot, for example "2020 · Drama | Comedy".
            date!! + " \u00B7 "
        }

        return dateStr + genresStr
    }

    fun getMediaTitle(mContext: Context?, detailInfoBean: MediaDetailInfoBean?): String {
        if (mContext == null || detailInfoBean == null) {
            return ""
        }
        // For a movie the bean's own title is returned, and it must not be null, because !! throws
        // otherwise.
        return if (detailInfoBean.videoType == AppGlobals.videoTypeMovie) {
            detailInfoBean.title!!
        } else {
            // Series titles come from this view model's seasonNumber and episodeNumber, not from
            // the bean, and are joined as "<season text> | <episode text>".
            val seasonName = String.format(
                mContext.getString(R.string.portal_browse_season_name), seasonNumber.toString()
            )
            val epName = String.format(
                mContext.getString(R.string.portal_browse_episode_name), episodeNumber.toString()
            )
            seasonName + " | " + epName
        }
    }

    fun getSection(context: Context, resId: Int): String {
        // Puts the resolved label of resId into the talkback_section format string to build a
        // spoken section name.
        return String.format(context.getString(R.string.talkback_section), context.getString(resId))
    }

    /**
     * Report Launcher Recommend
     */
    fun reportLauncherRecommend(uri: Uri) {
        // Runs on viewModelScope, so the work is cancelled when the view model is cleared, and the
        // exception handler logs any failure.
        viewModelScope.launch(
            coroutineExceptionHandler,
            block = BrowseSuspendLambda(uri, null, null, null, 6) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Loads the local play source list
     */
    fun getLocalPlaySourceList() {
        // The work runs on Dispatchers.IO, so this returns before loading finishes.
        viewModelScope.launch(
            Dispatchers.IO,
            block = SuspendTask2(
                this, null, 4
            ) as suspend CoroutineScope.() -> Unit
        )
    }
}
