/*
 * Runs a repeating cycle of floating VAST ads. requestVastUrl asks the server for a VAST tag, and
 * parseVastXml downloads and converts that XML on an IO coroutine. assembleAdParams then picks one
 * linear creative per ad and wires its tracking events, and playAdMediaFiles plays the ads one at
 * a time. For each ad, requestSpriteImg fetches sprite images and preLoadImg warms them in Glide
 * before notifying the registered AdImgPreparedCallback; an ad's finish callback starts the next
 * ad. When the list runs out, a tag request fails or a VAST response is empty, a REQUEST_VAST_FLAG
 * message on the main-looper RequestHandler restarts the cycle on the shared instance.
 */
package com.pelrevio.ad

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log

import com.pelrevio.ad.event.ErrorEvent
import com.pelrevio.ad.event.EventHandlerImpl
import com.pelrevio.ad.event.ImpressionEvent
import com.pelrevio.ad.manager.AdReportManager
import com.pelrevio.ad.model.Ad
import com.pelrevio.ad.model.MediaFile
import com.pelrevio.ad.model.MediaFiles
import com.pelrevio.ad.model.SpriteParam
import com.pelrevio.ad.model.VAST
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralsadex.ff.component.core.http.api.ApiSubscriber
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.browser.model.api.AdVastTagApi
import com.ralsadex.browser.model.api.SelfAdConfigApi
import com.ralsadex.browser.model.data.AdConfig
import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabasebusiness.AdConfigFetcher
import com.ralsadex.ff.component.overseabasebusiness.bean.ConfigData
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters

import android.graphics.drawable.Drawable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.AppContext
import unnamed.AppGlobals
import unnamed.BrowserUtils
import unnamed.ConfigManager
import unnamed.GsonHolder
import unnamed.LogUtil
import unnamed.FirebaseAnalyticsHelper
import unnamed.RequestHeaderAppender
import unnamed.ServiceLocator3
import unnamed.StringUtils2

/**
 * Requests floating VAST ads, loads their sprite images and schedules the next request.
 */
class AdRequester : IAdLoaderRequester {
    /**
     * Queue of interval strings from the ad config, consumed head-first by getRequestInterval. A
     * timeIntervals value "a,b,c" yields three entries used on successive calls, and the last one
     * is kept and reused.
     */
    private val requestDurationList = mutableListOf<String>()
    /**
     * Remote ad config parsed from preferences in init; only its time intervals are read here.
     */
    private var adConfig: AdConfig? = null
    /**
     * VAST URL from the last tag response, set in requestVastUrl's onNext and passed to the report
     * calls.
     */
    var curVastTag: String? = ""
    /**
     * Resolved on first use; supplies zone, language, app version, terms URL, device brand and
     * device type for the tag request.
     */
    private val middleWareApi: MiddleWareApi by lazy {
        ServiceLocator3.getService(
            MiddleWareApi::class.java
        )
    }
    private val httpRequester: HttpRequester by lazy {
        HttpRequester()
    }
    private val requestHandler: RequestHandler by lazy {
        RequestHandler()
    }
    /**
     * Read once from the screen resolution on the first tag request and sent as the player width;
     * the height below is read the same way.
     */
    private val screenWidth: Int by lazy {
        getScreenWidthValue()
    }
    private val screenHeight: Int by lazy {
        getScreenHeightValue()
    }

    /**
     * The single listener notified when sprite images are preloaded; each call to
     * setAdImgPreparedCallback replaces it.
     */
    private var adMessenger: AdImgPreparedCallback? = null

    /**
     * Self-managed interval config; when its ad switch is on, its min and max interval take
     * priority over requestDurationList.
     */
    var adSelfConfig: SelfAdConfigApi.Entity? = null

    /**
     * Parameters of the most recent tag request. It is null until the first request, and report
     * calls are skipped while it is null.
     */
    var curVastReqInfo: AdVastTagApi? = null
    /**
     * Last continuePlay value from an ad finish callback, starting as true. handleSpriteImgRetry
     * passes it on when it gives up on an ad, so a stop signal carries over.
     */
    var adPlayStatus = true
    private var curAdList: List<Ad>? = null
    /**
     * Head of the ad list being played, set by playAdMediaFiles and attached to load, progress and
     * finish reports.
     */
    var curAd: Ad? = null

    companion object {
        /**
         * Message codes for RequestHandler: one triggers a new tag request, the other retries
         * sprite images with the MediaFiles in msg.obj.
         */
        const val REQUEST_VAST_FLAG = 2001
        const val REQUEST_IMG_FLAG = 2002
        /**
         * Fallback delay in milliseconds, used after tag request errors and when no other interval
         * is available.
         */
        const val DURATION = 15 * 1000L

        private fun getScreenWidthValue(): Int {
            return BasicParameters.get().getScreenResolution(AppContext.getApplication()).x
        }

        private fun getScreenHeightValue(): Int {
            return BasicParameters.get().getScreenResolution(AppContext.getApplication()).y
        }

        /**
         * Single shared requester, created once under a lock. RequestHandler calls into it, so all
         * scheduled work runs against this object.
         */
        val instance: AdRequester by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdRequester()
        }
    }

    /**
     * The self config is parsed first, so if its JSON fails to parse, adConfig and the interval
     * queue are not loaded. Any exception is only logged, and the remaining fields keep their
     * defaults.
     */
    init {
        try {
            val adSelfConfigStr = ConfigManager.get(
                AppContext.getApplication(), AppGlobals.PREFS_NAME
            ).getString(AppGlobals.KEY_SELF_AD_CONFIG)
            if (!TextUtils.isEmpty(adSelfConfigStr)) {
                adSelfConfig =
                    GsonHolder.gsonSerializeNulls.fromJson(
                        adSelfConfigStr, SelfAdConfigApi.Entity::class.java
                    )
            }
            LogUtil.logDebug("adSelfConfig *** $adSelfConfig")

            val adConfigStr = ConfigManager.get(
                AppContext.getApplication(), AppGlobals.PREFS_NAME
            ).getString(AppGlobals.KEY_AD_CONFIG)
            if (!TextUtils.isEmpty(adConfigStr)) {
                adConfig =
                    GsonHolder.gsonSerializeNulls.fromJson(
                        adConfigStr, AdConfig::class.java
                    )
                val timeIntervals = adConfig?.getTimeIntervals()
                // A null interval string leaves the queue empty, so getRequestInterval falls back
                // to DURATION.
                val timeIntervalList = timeIntervals?.split(",")
                if (timeIntervalList != null) {
                    requestDurationList.addAll(ArrayList(timeIntervalList))
                }
            }
        } catch (e: Exception) {
            Log.d(
                "EventHandler",
                "${AdRequester::class.simpleName} $e "
            )
        }
    }

    private fun getRandomInterVal(left: Double, right: Double): Long {
        // Uniform random delay between left and right seconds, returned in milliseconds; left 10
        // and right 20 give a value from 10000 up to, but not including, 20000.
        return ((left + (right - left) * Math.random()) * 1000).toLong()
    }


    /**
     * Chooses the delay before the next tag request: the self config when its switch is on, else
     * the head of requestDurationList, else DURATION.
     */
    private fun getRequestInterval(): Long {
        adSelfConfig?.let {
            if (it.isAdSwitch) {
                return getRandomInterVal(
                    it.minInterval.toDouble(),
                    it.maxInterval.toDouble()
                )
            }
        }

        if (requestDurationList.isNotEmpty()) {
            val defaultFirst = requestDurationList[0]
            // The parsed value is treated as seconds. A zero result falls through to DURATION, but
            // the head entry has still been consumed.
            val firstDuration = DateCalculateUtil.dateString2Second(defaultFirst)
            // The last entry is never removed, so once one entry is left every later call reuses
            // it.
            if (requestDurationList.size > 1) {
                requestDurationList.removeAt(0)
            }
            if (firstDuration != 0L) {
                return firstDuration * 1000
            }
        }
        return DURATION
    }

    /**
     * Counts consecutive failed sprite fetches for the current ad. It is reset on success, when
     * the limit is hit, and whenever playAdMediaFiles starts an ad.
     */
    private var spriteImgRetryCount = 0
    private fun handleSpriteImgRetry(
        mediaFiles: MediaFiles,
        adMediaFile: MediaFile?
    ) {
        // The pre-increment allows retries only at counts 1 and 2. The first and second failures
        // each schedule a retry 30 s later, and the third failure gives up.
        if (++spriteImgRetryCount < 3) {
            StringUtils2.logDebugInt(
                spriteImgRetryCount, "request Sprite img retry times: ", "EventHandler"
            )
            // Removing any pending image message first keeps at most one retry queued.
            requestHandler.removeMessages(REQUEST_IMG_FLAG)
            val message1 = Message.obtain()
            message1.what = REQUEST_IMG_FLAG
            message1.obj = mediaFiles
            requestHandler.sendMessageDelayed(message1, 30 * 1000L)
        } else {
            Log.d(
                "EventHandler", "request Sprite img retry limit 2 times, drop the ad."
            )
            spriteImgRetryCount = 0
            requestHandler.removeMessages(REQUEST_IMG_FLAG)
            // Giving up ends the ad through its finish callback with the last adPlayStatus. With
            // true the next ad starts; with false the list stops here.
            adMediaFile?.adMediaFinishCallBack?.adMediaFinish(adPlayStatus)
        }
    }

    /**
     * Plays the list head-first and advances through each ad's finish callback. adList is changed
     * in place, with each finished or skipped ad removed from the front.
     */
    private fun playAdMediaFiles(adList: MutableList<Ad>?) {

        // Cancels any retry left from the previous ad so it cannot fetch images for the wrong ad.
        spriteImgRetryCount = 0
        requestHandler.removeMessages(REQUEST_IMG_FLAG)
        if (adList.isNullOrEmpty()) {
            val delayTime = getRequestInterval()
            LogUtil.logDebug("EventHandler *** all ad finish,start vast request after $delayTime ms")
            requestHandler.sendEmptyMessageDelayed(REQUEST_VAST_FLAG, delayTime)
            return
        }
        curAd = adList[0]
        val mediaFile = adList[0].mediaFile
        val mediaFiles = adList[0].mediaFiles
        // mediaFile is null when assembleAdParams found no linear creative for this ad; such ads
        // are skipped in the else branch.
        if (mediaFile != null) {
            requestSpriteImg(mediaFiles)
            // The callback goes on ad.mediaFile, which assembleAdParams takes from the first entry
            // of ad.mediaFiles. requestSpriteImg and handleSpriteImgRetry use that same first
            // entry to end the ad, and the callback is assigned while the sprite request is still
            // in flight.
            mediaFile.adMediaFinishCallBack = object : AdMediaFinishCallBack {
                override fun adMediaFinish(continuePlay: Boolean) {

                    // Removes the finished ad, then starts the next only if continuePlay is true.
                    // With false, the rest of the list stays and nothing new is scheduled from
                    // here. When a recursive call finds the list empty, it schedules the tag
                    // request.
                    if (adList.isNotEmpty()) {
                        adList.removeAt(0)
                        LogUtil.logDebug(
                            "EventHandler *** ${mediaFile.creativeId} Ad finish,continue Play：$continuePlay " +
                                    " adList siz: ${adList.size} "
                        )
                        if (continuePlay) {
                            playAdMediaFiles(adList)
                        }
                    } else {
                        // Reached only if the list was already emptied before this callback fired.
                        val requestInterval = getRequestInterval()
                        LogUtil.logDebug("EventHandler *** all ad finish,start vast request after $requestInterval ms")
                        requestHandler.sendEmptyMessageDelayed(REQUEST_VAST_FLAG, requestInterval)
                    }
                    // Stored after the branch, so the value is used by later give-ups in
                    // handleSpriteImgRetry.
                    adPlayStatus = continuePlay

                }
            }
        } else {
            if (adList.isNotEmpty()) {
                adList.removeAt(0)
                playAdMediaFiles(adList)
            } else {
                val delayTime = getRequestInterval()
                LogUtil.logDebug("EventHandler *** all ad finish,start vast request after $delayTime ms")
                requestHandler.sendEmptyMessageDelayed(REQUEST_VAST_FLAG, delayTime)
            }
        }
    }

    /**
     * Runs on the main looper. As a nested class it reaches the requester only through instance.
     */
    class RequestHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {

                REQUEST_VAST_FLAG -> {
                    // Scheduled tag requests pass empty strings, so those requests carry an empty
                    // content title.
                    instance.requestVastUrl("", "", "")
                }

                REQUEST_IMG_FLAG -> {
                    val obj = msg.obj
                    // In this code only handleSpriteImgRetry sends this code, always with the
                    // MediaFiles it is retrying.
                    val mediaFiles = obj as MediaFiles
                    instance.requestSpriteImg(mediaFiles)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Warms the image URLs of the first sprite set in Glide's disk cache. It notifies adMessenger
     * once enough loads have finished, whether they succeeded or failed.
     */
    private fun preLoadImg(entity: GetSpriteImgApi.Entity?) {
        Log.d("EventHandler", "start preLoadImg")
        var adPreloadComplete = false
        // Only the first entry of spriteImages is preloaded. A null URL list means adMessenger is
        // never notified for this ad.
        val imgUrls = entity?.data?.spriteImages?.get(0)?.imageUrls
        imgUrls?.run {
            if (isNotEmpty()) {
                var cacheProgress = 0
                val imgSize = imgUrls.size
                // The images count as prepared once about a third of them have loaded or failed
                val completeSize = imgSize / 3
                for (i in 0 until imgSize) {
                    // Null or empty URLs are swapped for a placeholder so their load fails and
                    // still counts toward the threshold.
                    val imgUrl = if (imgUrls[i].isNullOrEmpty()) "invalid" else imgUrls[i]
                    Glide.with(AppContext.getApplication())
                        .load(imgUrl).dontAnimate()
                        .diskCacheStrategy(
                            DiskCacheStrategy.DATA
                        ).listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Fires when the shared count first enters
                                // completeSize-1..completeSize+1, which is at max(1,
                                // completeSize-1). Nine URLs give completeSize 3 and fire on the
                                // second finished load; two URLs give 0 and fire on the first.
                                // adPreloadComplete then blocks repeats.
                                if (!adPreloadComplete) {
                                    if (++cacheProgress in completeSize - 1..completeSize + 1) {
                                        Log.d("EventHandler", "complete preLoadImg Failed")
                                        adMessenger?.onAdImgPrepared(entity?.data!!)
                                        adPreloadComplete = true
                                    }
                                }
                                // Returning true marks the event as handled, so Glide does not
                                // pass it on to a target; preload has nothing to draw into.
                                return true
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {

                                if (!adPreloadComplete) {
                                    if (++cacheProgress in completeSize - 1..completeSize + 1) {
                                        Log.d("EventHandler", "complete preLoadImg Ready")
                                        adMessenger?.onAdImgPrepared(entity?.data!!)
                                        adPreloadComplete = true
                                    }
                                }
                                return true
                            }
                        }).preload(284, 160)
                }
            }
        }

    }

    /**
     * Asks the sprite service for images of every media file across the list before playback. The
     * response is only logged; the fetch used for each ad happens later in requestSpriteImg.
     */
    private fun preloadRequestSprites(mediaFiles: MutableList<MediaFile>) {

        val videoList = mutableListOf<SpriteParam.Video>()
        for (mediaFile in mediaFiles) {
            val video = SpriteParam.Video()
            video.springServeCreativeId = mediaFile.springServeCreativeId
            video.bitrate = mediaFile.bitrate
            video.videoUrl = mediaFile.value
            video.type = mediaFile.type
            video.creativeId = mediaFile.creativeId
            // Fixed sampling settings, identical to those in requestSpriteImg.
            video.verticalSpacing = 0
            video.col = 1
            video.framePerSeconds = 0.1
            video.imagePerSeconds = 0.1
            // A null width or height is sent as 0.
            video.scaledWidth = if (mediaFile.width != null) {
                Integer.parseInt(mediaFile.width)
            } else 0
            video.scaledHeight = if (mediaFile.height != null) {
                Integer.parseInt(mediaFile.height)
            } else 0
            videoList.add(video)
        }
        Log.d("EventHandler", "preloadRequest videoList Sprites *** ${videoList.size}")
        val spriteApiPreload = GetSpriteImgApi(videoList)
        RequestHeaderAppender.subscribeWithHeaders(
            spriteApiPreload.build(),
            object : ApiSubscriber<GetSpriteImgApi.Entity?>() {
                override fun onError(t: Throwable) {
                    Log.e("EventHandler", "preloadRequestSprites onError:$t")
                }

                override fun onNext(o: Any?) {
                    val entity = o as GetSpriteImgApi.Entity?

                    val spriteImages = entity?.data?.spriteImages
                    if (spriteImages?.size == 0) {
                        Log.d("EventHandler", "preloadRequest videoList Sprites img size: failed!")
                        return
                    }
                    Log.d("EventHandler",
                        "preloadRequest videoList Sprites img size: ${spriteImages?.get(0)?.imageUrls?.size}"
                    )
                }
            })

    }

    /**
     * Prepares a parsed VAST ad list for playback. For each ad, the first creative with a linear
     * part is chosen, and that linear's first media file receives the ad's tracking events.
     */
    override fun assembleAdParams(adList: MutableList<Ad>?, httpRequester: HttpRequester) {
        if (!adList.isNullOrEmpty()) {

            val preloadMediaFiles: MutableList<MediaFile> = mutableListOf()
            for (ad in adList) {
                val inLine = ad.inLine
                // Taken from the first entry at each level, and null if any level is missing; it
                // is stamped on each media file of the chosen linear.
                val springServeCreativeId =
                    inLine?.extensions?.get(0)?.extension?.get(0)?.springServeCreativeIds?.get(0)?.value
                if (inLine != null && inLine.creatives != null) {

                    var impressionEvents: ArrayList<ImpressionEvent>? = null
                    // Impression events are built once per ad and added to the chosen creative's
                    // event handler.
                    if (inLine.impression != null && inLine.impression.size > 0) {
                        impressionEvents = ArrayList()
                        for (im in inLine.impression) {
                            impressionEvents.add(ImpressionEvent(im.value, httpRequester))
                        }
                    }
                    val creatives = inLine.creatives
                    val creative = creatives.creative
                    for (index in 0 until creative.size) {
                        val creativeData = creative[index]
                        if (creativeData.linear != null && creativeData.linear.size > 0) {
                            val linear = creativeData.linear[0]
                            val mediaFile = linear.mediaFiles.mediaFile[0]
                            // Every file of the chosen linear is tagged and queued for preloading,
                            // not only the one that will play.
                            for (file in linear.mediaFiles.mediaFile) {
                                file.creativeId = creativeData.id
                                file.duration = linear.duration
                                file.springServeCreativeId = springServeCreativeId
                                preloadMediaFiles.add(file)
                            }
                            mediaFile.creativeId = creativeData.id
                            mediaFile.duration = linear.duration
                            mediaFile.springServeCreativeId = springServeCreativeId

                            val eventHandler = EventHandlerImpl(httpRequester)
                            // Impression events are attached to the chosen linear creative.
                            if (impressionEvents != null && impressionEvents.size > 0) {
                                eventHandler.addImpressionEvents(impressionEvents)
                            }
                            // Error URLs become ErrorEvents on the same handler; analyzeEvent then
                            // reads the linear's own tracking.
                            if (inLine.error != null && inLine.error.size != 0) {
                                val errorEvents = ArrayList<ErrorEvent>()
                                for (er in inLine.error) {
                                    errorEvents.add(ErrorEvent(er.value, httpRequester))
                                }
                                eventHandler.addErrorEvents(errorEvents)
                            }
                            eventHandler.analyzeEvent(linear)
                            mediaFile.eventHandler = eventHandler
                            ad.mediaFile = mediaFile
                            ad.mediaFiles = linear.mediaFiles
                            // Stops at the first creative with a linear part, so later creatives
                            // of this ad are ignored.
                            break
                        }
                    }
                }
                Log.d("EventHandler", "assembleAd ad creative id: ${ad.mediaFile?.creativeId}")

            }
            // Ads without a linear creative stay in the list with a null mediaFile, and
            // playAdMediaFiles skips them.
            curAdList = adList

            if (preloadMediaFiles.isNotEmpty()) {

                preloadRequestSprites(preloadMediaFiles)
            }

            if (!adList.isNullOrEmpty()) {
                // Playback starts on the calling thread, which is the IO coroutine when this is
                // called from parseVastXml.
                playAdMediaFiles(adList)
            }

            // Reports the response after playback has started; skipped until a tag request has set
            // curVastReqInfo.
            curVastReqInfo?.let {
                AdReportManager.instance
                    .reportAdResponseResult(
                        AdReportManager.AdType.FLOAT,
                        it,
                        curVastTag,
                        adList,
                        null
                    )
            }
        }
    }

    /**
     * Catches any exception thrown inside parseVastXml's coroutine. It schedules a fresh tag
     * request after DURATION and logs an analytics event, so the cycle keeps going.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { context, throwable ->
        LogUtil.logError("parseVastXml: $context $throwable")
        requestHandler.sendEmptyMessageDelayed(REQUEST_VAST_FLAG, DURATION)
        FirebaseAnalyticsHelper.getInstance()
            .logEvent("BH_FLOAT_AD_EXCEPTION")

    }


    /**
     * Fetches and converts the VAST XML on an IO coroutine. A null vast does nothing and schedules
     * nothing.
     */
    override fun parseVastXml(vast: String?) {

        CoroutineScope(coroutineExceptionHandler + Dispatchers.IO).launch {
            if (vast != null) {
                // Computed before the fetch, so an interval entry is consumed even when ads are
                // found and this delay is not used.
                val delayTime = getRequestInterval()
                val response = httpRequester.getXmlSync(vast)
                if (response == null) {
                    Log.d("EventHandler", "parseVastXml no data，after $delayTime ms start new vast:$vast")
                    requestHandler.sendEmptyMessageDelayed(REQUEST_VAST_FLAG, delayTime)
                } else {
                    val s = response.body?.string()
                    val converter = XmlConverter<VAST>()
                    val model = converter.convert(s, VAST::class.java)
                    val adList = model?.ad
                    curAdList = adList

                    // An empty or missing ad list schedules a new tag request after the interval
                    // and reports the empty response with the VAST URL.
                    if (!adList.isNullOrEmpty()) {
                        assembleAdParams(adList, httpRequester)
                    } else {
                        Log.d("EventHandler", "parseVastXml no data，after $delayTime ms start new vast:$vast")
                        requestHandler.sendEmptyMessageDelayed(REQUEST_VAST_FLAG, delayTime)
                        curVastReqInfo?.let {
                            AdReportManager.instance
                                .reportAdResponseResult(
                                    AdReportManager.AdType.FLOAT,
                                    it,
                                    vast,
                                    adList,
                                    null
                                )
                        }
                    }
                }
            }
        }


    }

    /**
     * Reports play time in milliseconds; start 1000 and end 16000 give 15000. Non-positive
     * durations and calls made before any tag request are dropped.
     */
    fun reportAdFinishEvent(startTime: Long, endTime: Long) {
        val duration = (endTime - startTime)
        if (curVastReqInfo != null && duration > 0) {
            AdReportManager.instance
                .reportAdFinished(
                    AdReportManager.AdType.FLOAT,
                    curVastReqInfo!!,
                    curVastTag,
                    curAd,
                    duration
                )
        }
    }

    /**
     * Forwards a key-progress mark for curAd, but only after a tag request has set curVastReqInfo.
     */
    fun reportKeyProgressEvent(timeStamp: AdReportManager.KeyProgress) {
        if (curVastReqInfo != null) {
            AdReportManager.instance
                .reportKeyProgress(
                    AdReportManager.AdType.FLOAT,
                    curVastReqInfo!!,
                    curVastTag,
                    curAd,
                    timeStamp
                )
        }
    }

    /**
     * Converts "minutes:seconds" to seconds, so "2:30" gives 150. Only the first two parts are
     * read, so "1:02:03" gives 62. No colon, or a part that is not a number, gives 0.
     */
    private fun timeStringToSeconds(timeString: String): Long {
        return try {
            if (timeString.contains(":")) {
                val timeParts =
                    timeString.split(":")
                val minutes = timeParts[0].toLong()
                val seconds = timeParts[1].toLong()
                minutes * 60 + seconds
            } else 0
        } catch (e: Exception) {
            Log.e("EventHandler", "timeStringToSeconds: ***${e.printStackTrace()}")
            0
        }
    }


    /**
     * Fetches sprite images for one ad's media files. A successful result goes to preLoadImg; an
     * empty result or an error goes to handleSpriteImgRetry with the same MediaFiles.
     */
    override fun requestSpriteImg(mediaFiles: MediaFiles) {
        val spriteParam = SpriteParam()
        // The first media file carries the finish callback, so it is kept for retries and attached
        // to the result.
        val mediaFile = mediaFiles.mediaFile?.get(0)
        val videoList = mutableListOf<SpriteParam.Video>()
        for (media in mediaFiles.mediaFile) {
            val video = SpriteParam.Video()
            video.springServeCreativeId = media.springServeCreativeId
            video.bitrate = media.bitrate
            video.videoUrl = media.value
            video.type = media.type
            video.creativeId = media.creativeId
            video.verticalSpacing = 0
            video.col = 1
            video.framePerSeconds = 0.1
            video.imagePerSeconds = 0.1
            video.scaledWidth = if (media.width != null) {
                Integer.parseInt(media.width)
            } else 0
            video.scaledHeight = if (media.height != null) {
                Integer.parseInt(media.height)
            } else 0
            videoList.add(video)
        }
        Log.d("EventHandler", "requestSpriteImg creativeId: ${mediaFile?.creativeId}")
        spriteParam.videoList = videoList
        val spriteApi = GetSpriteImgApi(spriteParam.videoList)
        val adMediaFile = mediaFile
        RequestHeaderAppender.subscribeWithHeaders(
            spriteApi.build(),
            object : ApiSubscriber<GetSpriteImgApi.Entity?>() {
                override fun onNext(o: Any?) {
                    val entity = o as GetSpriteImgApi.Entity?

                    val spriteImages = entity?.data?.spriteImages
                    if (spriteImages.isNullOrEmpty()) {
                        Log.d("EventHandler", "The ad Sprites img failed!")
                        handleSpriteImgRetry(mediaFiles, adMediaFile)
                    } else {
                        // Success clears the failure count, so a later failure for this ad starts
                        // again from zero.
                        spriteImgRetryCount = 0
                        Log.d(
                            "EventHandler",
                            "The ad Sprites img size: ${spriteImages[0]?.imageUrls?.size}"
                        )
                        // The response data receives the playing media file and its size, parsed
                        // from strings; a null width or height gives 0.
                        entity!!.data?.mediaFile = adMediaFile
                        entity.data?.width = if (adMediaFile?.width != null) {
                            Integer.parseInt(adMediaFile.width)
                        } else 0
                        entity.data?.height = if (adMediaFile?.height != null) {
                            Integer.parseInt(adMediaFile.height)
                        } else 0
                        preLoadImg(entity)

                        // Reports the load as soon as sprite URLs arrive, before preloading has
                        // finished.
                        curVastReqInfo?.let {
                            AdReportManager.instance
                                .reportAdLoadStatus(
                                    AdReportManager.AdType.FLOAT,
                                    it,
                                    curVastTag,
                                    curAd,
                                    null
                                )
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    handleSpriteImgRetry(mediaFiles, adMediaFile);
                    Log.e("EventHandler", "requestSprite onError:$t")
                }
            })

    }

    /**
     * Builds the tag request from device, app, config and consent values, records it in
     * curVastReqInfo and subscribes. The reply either starts parseVastXml or schedules a retry
     * after DURATION.
     */
    override fun requestVastUrl(url: String, spotsTitle: String, source: String) {

        Log.d("EventHandler", "AdRequester start request Vast Url")
        val userAgent = BrowserUtils.getSystemUserAgent()
        LogUtil.logDebug("userAgent: **系统默认** $userAgent")

        val adVastTagApi = AdVastTagApi()
        adVastTagApi.setApplication("6")
        adVastTagApi.setArea(middleWareApi?.getZone())
        adVastTagApi.setPosition("floating_ads")
        adVastTagApi.setMediaCp("")
        adVastTagApi.setAppName("PelreVio")
        adVastTagApi.setAppPackage("com.ralsadex.browser")
        adVastTagApi.setPlayerWidth(screenWidth)
        adVastTagApi.setPlayerHeight(screenHeight)
        adVastTagApi.setDevice("3")
        adVastTagApi.setContentTitle(spotsTitle)
        adVastTagApi.setAppDomain("ralsadex.com")
        adVastTagApi.setAppCat("IAB1-22")
        adVastTagApi.setAppVersion(middleWareApi?.formatAppVersion)
        adVastTagApi.setPolicyLink(middleWareApi?.getTermsUrl())
        adVastTagApi.setAppStoreUrl("https://play.google.com/store/apps/details?id=com.ralsadex.browser")
        adVastTagApi.setUserAgent(userAgent)
        val isTracking = ConfigManager.get(AppContext.getApplication(), "recommend")
            .getString("ad_tracking_switch")
        // With the switch at "on", DNT is set to 1 and no device id is sent. Any other value,
        // including a missing one, sets DNT to 0 and adds the device id.
        if ("on" == isTracking) {
            adVastTagApi.setDnt(1)
        } else {
            adVastTagApi.setDnt(0)
            adVastTagApi.setDid(
                ConfigManager.get(AppContext.getApplication(), "device")
                    .getString("device_id")
            )
        }
        // Pod and ad duration limits come from the float ad config, fetched synchronously.
        val configData: ConfigData = AdConfigFetcher.get().getConfigSync(AdType.FLOAT)
        adVastTagApi.setPodDuration(configData.getPodDuration())
        adVastTagApi.setMinAdDuration(configData.getMinAdDuration())
        adVastTagApi.setMaxAdDuration(configData.getMaxAdDuration())
        adVastTagApi.setContentCat("IAB1-22")
        adVastTagApi.setContentChannel("TCL")
        adVastTagApi.setContentLanguage(middleWareApi?.getLanguage())
        adVastTagApi.setUsPrivacy("1---")
        adVastTagApi.setGdpr("0")
        adVastTagApi.setDeviceLanguage(middleWareApi?.getLanguage())
        adVastTagApi.setLiveStream("0")
        adVastTagApi.setPreferredLanguage(middleWareApi?.getLanguage())
        adVastTagApi.setSsaiEnabled("0")
        adVastTagApi.setVpi("MP4")
        adVastTagApi.setPodSize("3")
        // Current time in milliseconds, so each request carries a fresh value.
        adVastTagApi.setCb(System.currentTimeMillis().toString())
        adVastTagApi.setSkip("0")
        adVastTagApi.setDeviceMake(middleWareApi?.getClientBrand())
        adVastTagApi.setDeviceModel(middleWareApi?.getClientType())

        // Partner and id fields are set only when the flavor preferences hold a value.
        val flavorName = ConfigManager.get(AppGlobals.getApplication(), "flavor_key").getString("flavor_name")
        if (!flavorName.isNullOrEmpty()) {
            adVastTagApi.setDevice_partner(flavorName)
        }
        val flavorTuid = ConfigManager.get(AppGlobals.getApplication(), "flavor_key").getString("flavor_tuid")
        if (!flavorTuid.isNullOrEmpty()) {
            adVastTagApi.setTuid(flavorTuid)
        }
        // With openCmp, the first consent key takes priority and "ct_string" is the fallback;
        // otherwise only "ct_string" is read. If no key holds a value, no consent fields are set.
        if (AppGlobals.openCmp) {
            val tclCt =
                ConfigManager.getPrefs("custom_cmp").prefs.getString("tcl_ct_string", "")!!
            if (!TextUtils.isEmpty(tclCt)) {
                adVastTagApi.setGdprConsent(tclCt)
                adVastTagApi.setGdprSource("tcl_cmp")
            } else {
                val ct = ConfigManager.getPrefs("custom_cmp").prefs.getString("ct_string", "")!!
                if (!TextUtils.isEmpty(ct)) {
                    adVastTagApi.setGdprConsent(ct)
                    adVastTagApi.setGdprSource("sourcepoint_cmp")
                }
            }

        } else {
            val ctString = ConfigManager.getPrefs("custom_cmp").prefs.getString("ct_string", "")!!
            if (!ctString.isNullOrEmpty()) {
                adVastTagApi.setGdprConsent(ctString)
                adVastTagApi.setGdprSource("sourcepoint_cmp")
            }
        }

        adVastTagApi.setIfaType("gaid")
        adVastTagApi.setPlacement("1")
        adVastTagApi.setOperatingSystem("android")

        // Set before subscribing, so reports from the callbacks and from later playback refer to
        // this request.
        curVastReqInfo = adVastTagApi

        RequestHeaderAppender.subscribeWithHeaders(
            adVastTagApi.build(),
            object : ApiSubscriber<AdVastTagApi.Entity?>() {
                // A failed request schedules another attempt after DURATION and reports the error
                // with no tag.
                override fun onError(t: Throwable) {
                    LogUtil.logDebug("getVastAdUr *** ${t?.printStackTrace()}")
                    requestHandler.sendEmptyMessageDelayed(REQUEST_VAST_FLAG, DURATION)
                    FirebaseAnalyticsHelper.getInstance().logEvent("BH_FLOAT_AD_ERROR")
                    AdReportManager.instance
                        .reportAdResponseResult(
                            AdReportManager.AdType.FLOAT,
                            adVastTagApi,
                            null,
                            null,
                            t
                        )

                }

                override fun onNext(o: Any?) {
                    val entity = o as AdVastTagApi.Entity?
                    curVastTag = entity?.data?.vastTag
                    // An empty tag is handled like a failure: retry after DURATION and report with
                    // no tag and no error.
                    if (!curVastTag.isNullOrEmpty()) {
                        parseVastXml(curVastTag)

                    } else {
                        requestHandler.sendEmptyMessageDelayed(REQUEST_VAST_FLAG, DURATION)
                        FirebaseAnalyticsHelper.getInstance().logEvent("BH_FLOAT_AD_ERROR")
                        AdReportManager.instance
                            .reportAdResponseResult(
                                AdReportManager.AdType.FLOAT,
                                adVastTagApi,
                                null,
                                null,
                                null
                            )

                    }

                }
            })

        // Logged when the request is started, not when it returns.
        FirebaseAnalyticsHelper.getInstance().logEvent("BH_FLOAT_AD_REQUEST")
        AdReportManager.instance.reportAdRequest(AdReportManager.AdType.FLOAT, adVastTagApi)


    }

    /**
     * Passing null clears the listener, so preLoadImg then finishes without notifying anyone.
     */
    fun setAdImgPreparedCallback(adMessenger: AdImgPreparedCallback?) {
        this.adMessenger = adMessenger
    }

    /**
     * Clears any pending tag request first, so repeated calls start a single request now instead
     * of stacking extra cycles. Pending image retries are left alone.
     */
    fun startAdRequest(){
        requestHandler.removeMessages(REQUEST_VAST_FLAG)
        requestHandler.sendEmptyMessage(REQUEST_VAST_FLAG)
    }


    /**
     * Called once per preLoadImg run with the sprite data, its media file and its size, from
     * inside a Glide listener.
     */
    interface AdImgPreparedCallback {

        fun onAdImgPrepared(imgData: GetSpriteImgApi.SpriteImageData)

    }

    /**
     * continuePlay true advances to the next ad; false stops the current list and is stored in
     * adPlayStatus.
     */
    interface AdMediaFinishCallBack {

        fun adMediaFinish(continuePlay: Boolean)

    }

}
