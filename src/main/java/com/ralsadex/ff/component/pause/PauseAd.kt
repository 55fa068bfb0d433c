/*
 * Manages a pause-screen image ad. init must run first: it builds the config holder, sets up the
 * presenter and creates a PauseAdView whose exposure listener reports each impression and picks
 * new images after a full round. showBannerAd then chooses a container and asks the presenter for
 * carouselCount images. For the full-screen style the container is the caller's layout; otherwise
 * it is a full-screen window added through WindowManager. hideBannerAd frees the shown image and
 * detaches the view, and release also frees the presenter and removes that window.
 */
package com.ralsadex.ff.component.pause

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.ralsadex.ff.component.bannerad.data.config.PauseImageConfig
import com.ralsadex.ff.component.bannerad.data.listener.OnBannerAdShowListener
import com.ralsadex.ff.component.bannerad.data.listener.OnImageExposureListener
import com.ralsadex.ff.component.bannerad.init.BannerInitialization
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean
import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabase.base.util.Logger
import unnamed.AdPosterView
import unnamed.AdWebView
import unnamed.BannerAdPresenter
import unnamed.CarouselFrameLayout
import unnamed.CarouselView
import unnamed.MultiTypeHolder
import unnamed.PauseAdConfigHolder
import unnamed.PauseAdView
import unnamed.SimpleSqlQuery

class PauseAd(val context: Context) {
    companion object {
        const val TAG = "PauseAd"
    }

    /**
     * Fixed ad type, handed to the presenter in init.
     */
    private val mAdType: AdType = AdType.PAUSE_IMAGE
    val pauseAdPresenter = BannerAdPresenter(context)
    /**
     * Set only in init and null before it, so updateImageData and showBannerAd must not be called
     * earlier: their !! would throw.
     */
    private var mPauseAdConfigContainer: PauseAdConfigHolder? = null
    /**
     * True from hideBannerAd until the next showBannerAd.
     */
    var isHide: Boolean = false
    var pauseAdView: PauseAdView? = null
    /**
     * Parent of the ad view, either the caller's layout or the window created here; once set it is
     * kept across shows.
     */
    var mContainer: ViewGroup? = null

    // Adds a full-screen window that hosts the ad view
    private fun createPauseAdContainer() {
        val containerWidth: Int
        val containerHeight: Int
        // Runs once per instance: after the window is added, mContainer is non-null and later
        // calls reuse the same window.
        if (mContainer == null) {
            Logger.d(TAG, "createPauseAdContainer containerWidth=" + mPauseAdConfigContainer?.containerWidth + " containerHeight=" + mPauseAdConfigContainer?.containerHeight)

            // The config's container sizes are only logged; the window always fills the screen.
            containerWidth = WindowManager.LayoutParams.MATCH_PARENT
            containerHeight = WindowManager.LayoutParams.MATCH_PARENT
            val wmParams = WindowManager.LayoutParams()
            wmParams.width = containerWidth
            wmParams.height = containerHeight
            // Not focusable, so key input keeps going to the window underneath.
            wmParams.flags = wmParams.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            wmParams.gravity = Gravity.CENTER
            val container = CarouselFrameLayout(context)
            val manager = container.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wmParams.format = PixelFormat.RGBA_8888
            manager.addView(container, wmParams)
            mContainer = container as ViewGroup
        }
    }

    fun updateImageData() {
        Logger.d(TAG, "updateImageData")
        // Throws if init has not set the holder; this instance is passed along with the new pick
        // request.
        val carouselCount = mPauseAdConfigContainer?.carouselCount!!
        pauseAdPresenter.pickSomeImageAd(null, carouselCount, MultiTypeHolder(this, 12))
    }

    fun hideBannerAd(): Boolean {
        isHide = true
        // True only when the ad view is currently a child of the container; before any show, or
        // after an earlier hide removed it, nothing is torn down.
        val isShowed = mContainer != null && pauseAdView != null && mContainer!!.indexOfChild(pauseAdView) != -1
        Logger.d(TAG, "hideBannerAd isShowed=$isShowed")
        if (isShowed) {
            if (pauseAdView != null) {
                pauseAdView!!.visibility = View.INVISIBLE
                val adView: View? = pauseAdView!!.adImageView
                if (adView != null) {
                    // A web ad has its web view destroyed and a poster drops its drawable. A
                    // carousel view is only removed.
                    if (pauseAdView!!.isJsBannerAd) {
                        (adView as AdWebView).destroyWebView()
                    } else if (!(pauseAdView!!.isCarousel && adView is CarouselView)) {
                        (adView as AdPosterView).imageView.setImageDrawable(null)
                    }
                    pauseAdView!!.removeView(pauseAdView!!.adImageView)
                }
                // Cleared so the next show starts with no image or bean.
                pauseAdView!!.adImageView = null
                pauseAdView!!.imageAdBean = null
            }
            mContainer?.removeView(pauseAdView)
            mContainer?.setBackgroundColor(Color.TRANSPARENT)
        }
        return isShowed
    }

    @Throws(Exception::class)
    fun init(pauseConfig: PauseImageConfig) {
        Logger.d(TAG, "init pauseConfig=$pauseConfig width =${pauseConfig.width} height=${pauseConfig.height} sdkVersion:2.9.06 $this")
        // Throws unless banner initialization has finished, so callers must handle the exception.
        if (!BannerInitialization.hasInitOver()) {
            Logger.d(TAG, "pause sdk has not init")
            throw Exception("pause sdk has not init")
        }
        mPauseAdConfigContainer = PauseAdConfigHolder(pauseConfig)
        pauseAdPresenter.init(pauseConfig.requestParams, mPauseAdConfigContainer?.pauseImageConfig?.width, mPauseAdConfigContainer?.pauseImageConfig?.height, mAdType, mPauseAdConfigContainer?.pauseImageConfig?.adExtras)
        pauseAdView = PauseAdView(context, null, 0)
        pauseAdView!!.tipView = TextView(context)
        pauseAdView!!.setPauseAdConfigContainer(mPauseAdConfigContainer)

        // Each shown image is reported once it is exposed; after a full round the images are
        // picked again.
        pauseAdView!!.setOnImageExposureListener(object : OnImageExposureListener {
            override fun onImageExposure(imageAdBean: ImageAdBean) {
                pauseAdPresenter.imageAdImpression(imageAdBean)
            }

            override fun onImageExposureComplete() {
                updateImageData()
            }
        })
    }

    /**
     * Hides first so the ad view is detached and its content freed, then releases the presenter,
     * then clears any remaining children.
     */
    fun release() {
        Logger.d(TAG, "release")
        hideBannerAd()
        pauseAdPresenter.release()
        mContainer?.removeAllViews()
        mContainer?.let {
            when (it) {
                is CarouselFrameLayout -> {
                    try {
                        val manager = it.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        manager.removeViewImmediate(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun showBannerAd(adParentLayout: ViewGroup, onBannerAdShowListener: OnBannerAdShowListener) {
        val carouselCount: Int
        Logger.d(TAG, "showBannerAd")
        isHide = false
        // The full-screen style draws inside the caller's layout; otherwise a window is added,
        // once.
        if (isFullscreenPauseAd()) {
            mContainer = adParentLayout
        } else {
            createPauseAdContainer()
        }
        carouselCount = mPauseAdConfigContainer?.carouselCount!!
        // This instance and the listener go with the pick request.
        pauseAdPresenter.pickSomeImageAd(null, carouselCount, SimpleSqlQuery(7, this, onBannerAdShowListener))
    }

    fun isFullscreenPauseAd(): Boolean {
        // False before init, because the holder is still null.
        return mPauseAdConfigContainer?.isStyleOne() ?: false
    }

    fun pauseLoadAd() {
        Logger.d(TAG, "pauseLoadAd")
        pauseAdPresenter.pauseLoadBannerAd()
    }

    fun resumeLoadAd() {
        Logger.d(TAG, "resumeLoadAd")
        pauseAdPresenter.startLoadBannerAd()
    }
}
