/*
 * Runs an image slideshow on the main-thread Handler. setAutoPlayAdData stores the list, the
 * per-image time and the event sink; autoPlay starts at index 0; the next Runnable then moves one
 * index forward every perDuration until showPosition passes the end. setAutoPlayAdData has to come
 * before autoPlay. With an empty list, autoPlay fires finish and reports position 0 at once.
 */
package com.pelrevio.ad

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelrevio.ad.event.EventHandler

/**
 * The floating ad's view: shows the sprite images one after another, each for the same time,
 * fires the ad's tracking events as it goes (impression and start on the first image, then the
 * quartiles, complete after the last) and tells the listener each position, the list size last.
 */
class AdContainerView(context: Context) : FrameLayout(context) {

    interface OnAdProgressListener {
        fun onPlayCurrentPosition(pos: Int)
    }

    private val imageView = ImageView(context)
    /**
     * Bound to the main looper, so every step, including its Glide load, runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var images: List<String> = emptyList()
    private var perDuration = 0L
    private var eventHandler: EventHandler? = null
    private var listener: OnAdProgressListener? = null
    /**
     * Index of the image now shown; next reads it to step one further.
     */
    private var position = 0

    private val next = object : Runnable {
        override fun run() {
            showPosition(position + 1)
        }
    }

    init {
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setAutoPlayAdData(imgList: List<String>, perDuration: Long, eventHandler: EventHandler?) {
        // Removing a pending step first keeps a run on the old list from advancing into the new
        // one.
        handler.removeCallbacks(next)
        this.images = imgList
        this.perDuration = perDuration
        this.eventHandler = eventHandler
    }

    fun setOnItemViewPosListener(listener: OnAdProgressListener?) {
        this.listener = listener
    }

    fun autoPlay() {
        // Any pending step is cleared before restarting from 0, so two runs never interleave.
        handler.removeCallbacks(next)
        showPosition(0)
    }

    private fun showPosition(pos: Int) {
        position = pos
        val size = images.size
        if (pos < size) {
            Glide.with(context.applicationContext).load(images[pos])
                .diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView)
            // A short list reaches several points on one frame; each event fires once.
            if (pos == 0) eventHandler?.triggerPlayEvent()
            // With 8 images, the quarter, mid and third-quarter events fire at 2, 4 and 6; with 3
            // images at 0, 1 and 2; with 1 image all of them fire at 0.
            if (pos == size / 4) eventHandler?.triggerFirstQuarter()
            if (pos == size / 2) eventHandler?.triggerMid()
            if (pos == size * 3 / 4) eventHandler?.triggerThirdQuarter()
            listener?.onPlayCurrentPosition(pos)
            // Each shown image schedules the following one, so the pace is perDuration per image.
            handler.postDelayed(next, perDuration)
        } else {
            // Reached one step after the last image, or at once for an empty list; nothing more is
            // posted, so the run stops here.
            eventHandler?.triggerFinish()
            listener?.onPlayCurrentPosition(size)
        }
    }
}
