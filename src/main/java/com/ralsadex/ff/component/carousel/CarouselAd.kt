/*
 * Drives a carousel of image ads. init configures the presenter's model and builds a
 * CarouselAdView with a ViewPager2, an adapter, indicators, an auto-scroll runnable and a page
 * callback. startLoadCarouselAd and updateCarouselAd ask the presenter for ads through dispatcher
 * callbacks. showCarouselAd then places the view in a container, either fresh or resuming at
 * imagePosition. Focus and D-pad keys switch to manual paging, and clicks and impressions go to
 * the presenter. stop and release halt scrolling and loading. init is expected first: the scroll,
 * focus, key and click methods do nothing while carouselView is null.
 */
package com.ralsadex.ff.component.carousel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import com.ralsadex.browser.R
import com.ralsadex.ff.component.bannerad.data.config.CarouselConfig
import com.ralsadex.ff.component.carousel.listener.CarouselAdListener
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean
import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabase.base.util.Logger
import com.ralsadex.ff.component.overseabasebusiness.bean.VastUrlBean

import unnamed.AdListener
import unnamed.BannerAdPresenter
import unnamed.CallbackDispatcher
import unnamed.CarouselAdView
import unnamed.CarouselAdItem
import unnamed.CarouselFrameLayout
import unnamed.CarouselPageListener
import unnamed.CommonUtils2
import unnamed.MultiTypeAdapter
import unnamed.ProxyDispatcher
import unnamed.SwitchRunnable

class CarouselAd(val context: Context) {

    companion object {
        const val TAG = "CarouselAd"

        /**
         * Negative codes that tell an empty result from a pick failure, kept apart for the first
         * show and for an update.
         */
        const val SHOW_CAROUSEL_AD_EMPTY_RESULT = -10002
        const val SHOW_CAROUSEL_AD_PICK_FAIL = -10003

        const val UPDATE_CAROUSEL_AD_EMPTY_RESULT = -10004
        const val UPDATE_CAROUSEL_AD_PICK_FAIL = -10005
    }

    /**
     * Nothing in this class adds to it. When it is non-empty and imagePosition is non-null,
     * showCarouselAd resumes instead of showing fresh, and startLoadCarouselAd reports onAdLoaded
     * without a new request.
     */
    @JvmField
    val carouselAdList = ArrayList<ImageAdBean>()

    private val presenter = BannerAdPresenter(context)
    /**
     * Handed to the view together with the ad data; it wraps this CarouselAd, and onContainerClick
     * calls back through the view's adListener.carouselAd.
     */
    val onCarouselImageViewListener = AdListener(this)

    var carouselView: CarouselAdView? = null

    private var mContainer: ViewGroup? = null

    /**
     * Page to restore on a resumed show; this class only reads it, and null always means a first
     * show and a fresh load.
     */
    var imagePosition: Int? = null

    /**
     * Gets onAdStart when the view is added to a container, and onAdLoaded when cached ads make a
     * request unnecessary.
     */
    var adListener: CarouselAdListener? = null

    /**
     * Each call builds a new view and replaces carouselView. A null config passes null request
     * params, size and extras to the model, while the ad type and vastUrlBean are passed as given.
     */
    fun init(carouselConfig: CarouselConfig?, vastUrlBean: VastUrlBean?, carouselAdListener: CarouselAdListener?) {
        Logger.d(TAG, "init carouselConfig=$carouselConfig"
                + " width =" + carouselConfig?.width + " height=" + carouselConfig?.height)

        adListener = carouselAdListener

        Logger.d("BannerAdPresenter", "init BannerAdPresenter onCarouselImageViewListener is $onCarouselImageViewListener")
        presenter.model.configure(carouselConfig?.requestParams, carouselConfig?.width, carouselConfig?.height, AdType.MAST_HEAD, carouselConfig?.adExtras, vastUrlBean)

        val scaleType = carouselConfig?.scaleType

        val carouselAdView = CarouselAdView(context, null, 0)
        // Scroll callbacks are posted to the main looper with a 3000 ms delay; isPaused starts
        // false, so auto-scroll may run until focus arrives.
        carouselAdView.handler = Handler(Looper.getMainLooper())
        carouselAdView.isPaused = false
        carouselAdView.bannerScrollInterval = 3000L
        carouselAdView.indicatorViews = ArrayList()
        carouselAdView.bannerAds = ArrayList()
        // Inflating with attachToRoot true puts the layout inside carouselAdView itself, which is
        // why the pager and indicator container are found on it.
        LayoutInflater.from(carouselAdView.context).inflate(R.layout.oversea_ad_carousel_ad, carouselAdView, true)
        carouselAdView.viewPager = carouselAdView.findViewById<ViewPager2>(R.id.carouselViewPager)
        carouselAdView.indicatorContainer = carouselAdView.findViewById<LinearLayout>(R.id.indicatorContainer)
        // The same adapter instance is stored on the view and set on the pager, so
        // continueShowCarouselAd can refill its items list in place and notify it.
        val carouselAdapter = MultiTypeAdapter(3)
        carouselAdapter.items = ArrayList<Any?>()
        carouselAdView.adapter = carouselAdapter
        carouselAdView.viewPager.adapter = carouselAdapter
        carouselAdView.scrollRunnable = SwitchRunnable(carouselAdView, 10)
        // registers the page change callback on the pager
        val pageListener = CarouselPageListener(carouselAdView)
        carouselAdView.viewPager.registerOnPageChangeCallback(pageListener)
        carouselView = carouselAdView
        // The config is applied last, once pager, adapter, handler and runnable are in place.
        carouselAdView.setCarouselConfig(carouselConfig)
    }

    /**
     * Resumes when ads are cached and imagePosition is known; otherwise does a first show with
     * whatever carouselAdList holds, which may be empty.
     */
    fun showCarouselAd(container: ViewGroup?) {
        Logger.d(TAG, "showCarouselAd, mContainer is $mContainer"
                + ", container is $container"
                + ", mCarouselAdList is null or empty: ${carouselAdList.isEmpty()}"
                + ", imagePosition is $imagePosition"
        )

        if (carouselAdList.isNotEmpty() && imagePosition != null) {
            Logger.d(TAG, "continueShowCarouselAd, container is $container" +
                    "， mCarouselAdList is null or empty: ${carouselAdList.isEmpty()}" +
                    ", imagePosition is $imagePosition"
            )
            continueShowCarouselAd(container)
        } else {
            Logger.d(TAG, "firstShowCarouselAd, container is $container")
            firstShowCarouselAd(container)
        }
    }

    /**
     * Removing the pending runnable first keeps a single scroll callback queued. When not paused,
     * it jumps back to page 0 with animation and schedules the next switch after
     * bannerScrollInterval, which is 3000 ms as set in init unless the config changes it.
     */
    fun continueAutoScroll() {
        Logger.d(TAG, "continueAutoScroll")
        val carouselView = carouselView
        if (carouselView != null) {
            Logger.d("CarouselAdView", "continueAutoScroll, bannerScrollInterval = ${carouselView.bannerScrollInterval}")
            val scrollHandler = carouselView.handler
            scrollHandler.removeCallbacks(carouselView.scrollRunnable)
            if (!carouselView.isPaused) {
                carouselView.viewPager.setCurrentItem(0, true)
                scrollHandler.postDelayed(carouselView.scrollRunnable, carouselView.bannerScrollInterval)
            }
        }
    }

    /**
     * Focus means manual mode: isPaused becomes true, the queued scroll is cancelled, and
     * indicators and description are refreshed for the current page. Losing focus clears isPaused
     * and restarts auto-scroll.
     */
    fun onFocusChange(hasFocus: Boolean) {
        val carouselView = carouselView
        Logger.d(TAG, "onFocusChange, hasFocus is $hasFocus")
        if (carouselView == null) {
            return
        }

        Logger.d("CarouselAdView", "OnFocusChange, hasFocus is $hasFocus")
        carouselView.isPaused = hasFocus
        if (hasFocus) {
            carouselView.handler.removeCallbacks(carouselView.scrollRunnable)
            carouselView.updateIndicators(carouselView.viewPager.currentItem)
            carouselView.updateContentDescription(carouselView.viewPager.currentItem)
            return
        }
        carouselView.startAutoScroll()
    }

    /**
     * Pauses presenter loading and cancels the queued scroll but leaves the view attached;
     * resumeLoadAd, also called from continueShowCarouselAd, restarts loading.
     */
    fun stop() {
        Logger.d(TAG, "stop")
        pauseLoadAd()
        val carouselView = carouselView
        if (carouselView != null) {
            carouselView.handler.removeCallbacks(carouselView.scrollRunnable)
        }
    }

    fun release() {
        Logger.d(TAG, "release")
        val carouselView = carouselView
        // True only when both container and view exist and the view is a child of that container.
        val isShowCarouselAd = mContainer != null
                && carouselView != null
                && mContainer?.indexOfChild(carouselView) != -1
        Logger.d(TAG, "hideCarouselAd isShowed=" + isShowCarouselAd)

        if (isShowCarouselAd) {
            mContainer?.removeView(carouselView)
        }

        // The presenter is released and the container emptied even when the carousel was not in
        // it, so every other child of the container goes too.
        presenter.release()
        mContainer?.removeAllViews()

        val container = mContainer
        // A CarouselFrameLayout container is removed from the WindowManager at once; any failure
        // there is printed and ignored.
        if (container is CarouselFrameLayout) {
            try {
                (container.context.getSystemService("window") as WindowManager).removeViewImmediate(container)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Keys act only while isPaused, the focused state set by onFocusChange, and only with more
     * than one page, and the method returns true only when the page moved. Example: with 3 pages
     * on page 2, RIGHT logs and returns false, LEFT moves to page 1 and returns true, and any
     * other key returns false.
     */
    fun onLeftOrRightKeyDown(keyCode: Int): Boolean {
        Logger.d(TAG, "onLeftOrRightKeyDown, keyCode is $keyCode")
        val carouselView = carouselView
        if (carouselView != null) {
            Logger.d("CarouselAdView",
                    CommonUtils2.builderWithInt(keyCode, "onLeftOrRightKeyDown, keyCode is ", ", isFocused is ")
                            .append(carouselView.isPaused).toString())
            if (carouselView.isPaused) {
                val adapter = carouselView.viewPager.adapter
                if (adapter != null && adapter.getItemCount() > 1) {
                    val currentItem = carouselView.viewPager.currentItem
                    val itemCount = adapter.getItemCount()
                    val builder: StringBuilder
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        if (currentItem > 0) {
                            carouselView.viewPager.setCurrentItem(currentItem - 1, true)
                            return true
                        }
                        builder = StringBuilder("onLeftDown, current is ")
                    } else {
                        if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                            return false
                        }
                        if (currentItem < itemCount - 1) {
                            carouselView.viewPager.setCurrentItem(currentItem + 1, true)
                            return true
                        }
                        builder = StringBuilder("onRightDown, current is ")
                    }
                    Logger.d("CarouselAdView", builder.append(currentItem).append(", count is ").append(itemCount).toString())
                    return false
                }
            }
        }
        return false
    }


    /**
     * Finds the clicked ad by indexing bannerAds with the pager's current item, so bannerAds needs
     * an entry for every page. The click then goes through the view's adListener to a CarouselAd
     * and on to the presenter.
     */
    fun onContainerClick() {
        Logger.d(TAG, "onContainerClick")

        val carouselView = carouselView
        val imageViewListener = carouselView?.adListener
        if (carouselView != null && imageViewListener != null) {
            val carouselAdItems = carouselView.bannerAds
            if (carouselAdItems != null && !carouselAdItems.isEmpty()) {
                val currentItem = carouselView.viewPager.currentItem
                val carouselAdItem = carouselView.bannerAds[currentItem]
                val imageAdBean = carouselAdItem?.imageAd
                Logger.d(TAG, "onImageViewClick, position is ${imageAdBean?.adPosition}")
                if (imageAdBean != null) {
                    imageViewListener.carouselAd.onCarouselImageClick(imageAdBean)
                }
                Logger.d("CarouselAdView", "onContainerClick, position is $currentItem, carouselAdBean is $carouselAdItem")
            }
        }
    }

    /**
     * Null beans are ignored; otherwise the presenter records the click.
     */
    internal fun onCarouselImageClick(imageAdBean: ImageAdBean?) {
        if (imageAdBean != null) {
            presenter.clickBannerAd(imageAdBean)
        }
    }

    /**
     * Null beans are ignored; otherwise the presenter records the impression.
     */
    fun onCarouselImageImpression(imageAdBean: ImageAdBean?) {
        if (imageAdBean != null) {
            presenter.imageAdImpression(imageAdBean)
        }
    }

    /**
     * Pushes the current list to the view before showing, so an empty list shows an empty pager.
     */
    private fun firstShowCarouselAd(container: ViewGroup?) {
        mContainer = container

        setCarouselAdData(carouselAdList, onCarouselImageViewListener)

        val carouselView = carouselView
        // The view is detached from any earlier parent first, because Android rejects adding a
        // View that already has a parent.
        if (carouselView?.parent != null) {
            (carouselView.parent as? ViewGroup)?.removeView(carouselView)
        }

        val containerLayoutParams = getContainerLayoutParams()
        mContainer?.addView(carouselView, containerLayoutParams)

        adListener?.onAdStart()
    }

    /**
     * Makes the carousel fill its container in both directions.
     */
    private fun getContainerLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Rebuilds the pages from carouselAdList, restores imagePosition and restarts auto-scroll
     * unless paused. resumeLoadAd runs even when nothing was cached and no view was added.
     */
    private fun continueShowCarouselAd(container: ViewGroup?) {
        val imagePosition = imagePosition
        if (carouselAdList.isNotEmpty() && imagePosition != null) {
            mContainer = container
            val carouselView = carouselView
            if (carouselView?.parent != null) {
                (carouselView.parent as? ViewGroup)?.removeView(carouselView)
            }
            if (carouselView != null) {
                Logger.d("CarouselAdView", "continueShow, index is $imagePosition")
                val carouselAdItems = ArrayList(carouselAdList.map { CarouselAdItem(it) })
                carouselView.bannerAds = carouselAdItems
                val carouselAdapter = carouselView.adapter
                // Refilling the adapter's existing list keeps the same adapter on the pager;
                // notifyDataSetChanged then redraws every page.
                val dataList = carouselAdapter.items as ArrayList<Any?>
                dataList.clear()
                dataList.addAll(CarouselAdView.convertToImageAdList(carouselAdItems))
                carouselAdapter.notifyDataSetChanged()
                // Indicators are rebuilt for the new page count before the restored position is
                // marked on them.
                carouselView.initIndicators(carouselAdItems.size)
                // Jumps without animation, so the restored page appears directly instead of
                // scrolling through the pages before it.
                carouselView.viewPager.setCurrentItem(imagePosition, false)
                carouselView.updateIndicators(imagePosition)
                carouselView.updateContentDescription(imagePosition)
                if (!carouselView.isPaused) {
                    carouselView.startAutoScroll()
                }
            }

            val layoutParams = getContainerLayoutParams()
            mContainer?.addView(carouselView, layoutParams)

            adListener?.onAdStart()
        }
        resumeLoadAd()
    }

    /**
     * Wraps each bean in a CarouselAdItem and hands the view a new list along with the listener.
     */
    private fun setCarouselAdData(
            carouselAdList: List<ImageAdBean>,
            onImageViewListener: AdListener
    ) {
        carouselView?.setCarouselAdData(ArrayList(carouselAdList.map { CarouselAdItem(it) }), onImageViewListener)
    }

    /**
     * Skips the request when ads are cached and imagePosition is set, reporting onAdLoaded at
     * once. Otherwise it asks the presenter for ads at the model's positions, and the results go
     * to a CallbackDispatcher bound to this.
     */
    fun startLoadCarouselAd() {
        Logger.d(TAG, "startLoadCarouselAd, mCarouselAdList is null or empty: ${carouselAdList.isEmpty()}"
                + ", imagePosition is $imagePosition"
        )
        if (carouselAdList.isNotEmpty() && imagePosition != null) {
            adListener?.onAdLoaded()
            return
        }

        val positionList = presenter.model.requestManager.getAdPositionList()
        // An empty position list is only logged; the request is still made.
        if (positionList.isEmpty()) {
            Logger.i(TAG, "startLoadCarouselAd, but positionList is empty")
        }
        presenter.pickSomeImageAd(
                positionList,
                null,
                CallbackDispatcher(this, 4)
        )
    }

    /**
     * Always requests again without the cache check, and routes results to a ProxyDispatcher
     * instead of the CallbackDispatcher used by the first load.
     */
    fun updateCarouselAd() {
        Logger.d(TAG, "updateCarouseAd")
        val positionList = presenter.model.requestManager.getAdPositionList()
        if (positionList.isEmpty()) {
            Logger.i(TAG, "updateCarouseAd, but positionList is empty")
        }

        presenter.pickSomeImageAd(
                positionList,
                null,
                ProxyDispatcher(this, 4)
        )
    }

    /**
     * Pauses the presenter's banner loading; stop calls it before cancelling the scroll.
     */
    fun pauseLoadAd() {
        Logger.d(TAG, "pauseLoadAd")
        presenter.pauseLoadBannerAd()
    }

    /**
     * Restarts the presenter's banner loading; called at the end of every resumed show.
     */
    fun resumeLoadAd() {
        Logger.d(TAG, "resumeLoadAd")
        presenter.startLoadBannerAd()
    }

}
