/*
 * Shows a horizontally paging ad image carousel that advances itself on a timer and reports each
 * page's exposure and image load results to listeners set from outside. setCarouselData copies the
 * beans into mImageUrlList, then either builds the views through setupViews on the first call or
 * pushes the new list into ImageAdapter and restarts the timer. adImageCarouselRunnable runs on
 * the main looper and moves adPosition forward. The ViewPager2 page callback reports exposures and
 * updates either the dot indicator or, in full-screen pause mode, a "current of total" text.
 * pauseAdConfigContainer must be set before data arrives, because several paths force-unwrap its
 * delay time and image corner.
 */
package com.ralsadex.ff.component.pause.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralsadex.ff.component.bannerad.data.bean.ImageAdBean
import com.ralsadex.ff.component.bannerad.data.listener.OnImageExposureListener
import com.ralsadex.ff.component.bannerad.data.listener.OnImageLoadListener
import com.ralsadex.ff.component.bannerad.widget.AdCornerTip
import com.ralsadex.ff.component.bannerad.widget.AdPoster
import com.ralsadex.ff.component.overseabannerad.R
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext
import com.ralsadex.ff.component.overseabase.base.util.LayoutDirector
import com.ralsadex.ff.component.overseabase.base.util.Logger
import com.ralsadex.ff.component.pause.config.PauseAdConfigContainer

class CarouselView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    companion object {
        private const val TAG = "CarouselView"
    }

    /**
     * Created once in setupViews and reused afterwards; setCarouselData then replaces its contents
     * instead of building a new adapter.
     */
    private var adapter: ImageAdapter? = null
    /**
     * Index of the page the timer last moved to; it goes back to 0 when new data arrives or when a
     * pass runs past the last page.
     */
    @Volatile
    private var adPosition = 0
    var onImageLoadListener: OnImageLoadListener? = null
    private var adImageViewPager2: ViewPager2? = null
    private var carouselIndicatorView: IndicatorView? = null
    /**
     * Every timer step is posted here, so page changes run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var position: TextView? = null
    var pauseAdConfigContainer: PauseAdConfigContainer? = null

    /**
     * Interval between timer steps, saved by startCarousel so the runnable can post itself again
     * with the same delay.
     */
    private var mDelayTime: Long = 0
    /**
     * Holds the ad data; setCarouselData clears and refills this same list object rather than
     * assigning a new one.
     */
    private var mImageUrlList: MutableList<ImageAdBean?> = mutableListOf()
    /**
     * Set by restartCarousel to allow one more pass after the current one ends; the runnable
     * clears it on wraparound, and while it is set, pages are not reported as exposed.
     */
    private var isUpdateDataEmpty: Boolean = false
    var onImageExposureListener: OnImageExposureListener? = null

    /**
     * Each run advances one page and posts itself again until the end of the list. With 3 images:
     * after one delay it shows page 1, then page 2, and on the third run adPosition becomes 3, so
     * it wraps to 0. Without a pending restart it then reports completion and stops posting,
     * leaving page 2 on screen.
     */
    private val adImageCarouselRunnable = object : Runnable {
        override fun run() {
            adPosition++
            Logger.d(
                TAG,
                "adImageCarouselRunnable isRunning adImagePosition=$adPosition isUpdateDataEmpty=${isUpdateDataEmpty} mImageUrlList?.size=${mImageUrlList?.size}"
            )
            if (adPosition < (mImageUrlList?.size ?: 0)) {
                adImageViewPager2?.setCurrentItem(adPosition, true)
                mainHandler.postDelayed(this, mDelayTime)
            } else {
                adPosition = 0
                // A restart jumps straight back to page 0 without animation and keeps the timer
                // running for one more pass.
                if (isUpdateDataEmpty) {
                    adImageViewPager2?.setCurrentItem(adPosition, false)
                    mainHandler.postDelayed(this, mDelayTime)
                    isUpdateDataEmpty = false
                } else {
                    onImageExposureListener?.onImageExposureComplete()
                }
            }
        }
    }

    /**
     * In RTL the first logical image is the last adapter index, for example index 2 of 3.
     */
    private fun getInitialPosition(): Int {
        return if (isRtl()) {
            (mImageUrlList?.size ?: 0) - 1
        } else {
            0
        }
    }

    private fun formatCountText(current: String, total: String): String {
        val formatString =
            GlobalContext.getAppContext().getString(R.string.oversea_ad_pause_ad_count_text)
        return String.format(formatString, current, total)
    }

    /**
     * A null list keeps the current data and only refreshes the views and timer. The first call
     * builds the views, and setupViews also starts the timer; later calls restart it through
     * startCarousel.
     */
    fun setCarouselData(imageUrls: List<ImageAdBean>?) {
        Logger.d(TAG, "setCarouselData adImageViewPager2=$adImageViewPager2")
        if (imageUrls != null) {
            adPosition = 0
            mImageUrlList?.clear()
            mImageUrlList?.addAll(imageUrls)
        }
        if (adImageViewPager2 == null) {
            setupViews(mImageUrlList)
        } else {
            adapter?.setImages(mImageUrlList)
            startCarousel(pauseAdConfigContainer?.getDelayTime()!!)
        }
        // Exactly one of the two position displays exists: the dot indicator in normal mode, or
        // the count text in full-screen mode.
        if (!isPauseFullScreen()) {
            carouselIndicatorView?.initIndicatorCount(mImageUrlList?.size ?: 0, getInitialPosition())

        } else {
            position?.text = formatCountText("1", (mImageUrlList?.size ?: 0).toString())

        }
        Logger.d(
            TAG,
            "setCarouselData adImageViewPager2currentItem=${adImageViewPager2?.currentItem}"
        )
        // Puts the pager back on the first page; the page callback skips page 0, so its exposure
        // is reported here instead.
        adImageViewPager2?.setCurrentItem(0, false)
        if (adImageViewPager2?.currentItem == 0) {
            onImageExposureListener?.onImageExposure(mImageUrlList[0])
        }
    }

    private fun isPauseFullScreen(): Boolean {
        Logger.d(TAG, "isPauseFullScreen isPauseFullScreen=${pauseAdConfigContainer?.isPauseFullScreen()}")
        val isFullScreen = pauseAdConfigContainer?.isPauseFullScreen()
        if (isFullScreen == true) {
            return true
        }
        return false

    }

    private fun isRtl(): Boolean {
        val layoutDirection = LayoutDirector.isRtl()
        Logger.d(TAG, "isRtl layoutDirection=$layoutDirection")
        return layoutDirection
    }

    fun release() {}

    /**
     * Removes any pending step, which freezes the carousel on its current page; adPosition is
     * kept.
     */
    fun stopCarousel() {
        Logger.d(TAG, "stopCarousel ")
        mainHandler.removeCallbacks(adImageCarouselRunnable)
    }

    /**
     * Continues from the current adPosition with the replay flag set, so after the last page the
     * runnable loops back to page 0 instead of reporting completion.
     */
    fun restartCarousel() {
        isUpdateDataEmpty = true
        startCarousel(pauseAdConfigContainer?.getDelayTime()!!)
    }

    private fun createBackground(color: Int, radius: Float): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = radius
        }
    }

    /**
     * In practice imageUrls is mImageUrlList itself, so sizes read later from it follow any refill
     * done by setCarouselData. When the list is null, nothing is added and the timer is not
     * started.
     */
    private fun setupViews(
        imageUrls: List<ImageAdBean?>?,
    ) {
        // Full-screen mode paints a black rounded background, using the configured image corner as
        // the radius.
        if (pauseAdConfigContainer?.isPauseFullScreen() == true) {
            val backgroundColor = 0xFF000000.toInt()
            val cornerRadius = pauseAdConfigContainer?.getPauseImageConfig()?.corner?.toFloat()
            background = createBackground(backgroundColor,cornerRadius!!);
        }
        adImageViewPager2 = ViewPager2(context)
        // Keeps one neighbouring page on each side attached, so the smooth scroll to the next page
        // has a view ready.
        adImageViewPager2?.offscreenPageLimit = 1
        adImageViewPager2?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        if (imageUrls != null) {
            adapter = ImageAdapter(imageUrls)
            adImageViewPager2?.adapter = adapter
            // Forwards scroll events to the indicator after passing the page index through
            // getMirroredPosition, so the dots match the reading direction.
            adImageViewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    Logger.d(TAG, "onPageScrollStateChanged state=$state")
                    carouselIndicatorView?.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    Logger.d(TAG, "onPageScrolled position=$position positionOffset=$positionOffset")
                    carouselIndicatorView?.onPageScrolled(
                        getMirroredPosition(adImageViewPager2, position),
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    Logger.d(TAG, "onPageSelected position=$position mImageUrlList?.size=${mImageUrlList?.size} isUpdateDataEmpty=$isUpdateDataEmpty")
                    // The upper bound ignores selections beyond the current list size.
                    if (position >= 0 && position < (mImageUrlList?.size ?: 0)) {
                        // Pages selected during a replay pass are not reported as exposures again.
                        // Page 0 is not reported here because setCarouselData reports its exposure.
                        if (!isUpdateDataEmpty && position > 0) {
                            onImageExposureListener?.onImageExposure(mImageUrlList[position])
                        }
                        if(isPauseFullScreen()){
                            position.let { currentPosition ->
                                val totalCount = imageUrls?.size ?: 0
                                this@CarouselView.position?.text = formatCountText(
                                    (currentPosition + 1).toString(),
                                    totalCount.toString()
                                )
                            }
                        }else{
                            carouselIndicatorView?.onPageSelected(
                                getMirroredPosition(adImageViewPager2, position)
                            )
                        }
                    }
                }
            })
            // Passing -1 for both sizes means MATCH_PARENT, so the pager fills the whole view.
            addView(adImageViewPager2, LayoutParams(-1, -1))

            if (!isPauseFullScreen()) {
                // The selected dot uses three times the ratio of the others, and both the dot
                // radius and the spacing come from the same dimension.
                carouselIndicatorView = IndicatorView(context).setIndicatorRatio(1f)
                    .setIndicatorRadius(
                        GlobalContext.getAppContext().getResources()
                            .getDimensionPixelOffset(R.dimen.oversea_ad_value_2)
                    )
                    .setIndicatorSelectedRatio(3f)
                    .setIndicatorSpacing(
                        GlobalContext.getAppContext().getResources()
                            .getDimensionPixelOffset(R.dimen.oversea_ad_value_2).toFloat()
                    )
                    .setIndicatorStyle(1)
                    .setIndicatorColor(
                        getContext().getResources().getColor(
                            R.color.oversea_ad_white_40,
                            getContext().getTheme()
                        )
                    )
                    .setIndicatorSelectorColor(
                        getContext().getResources().getColor(
                            R.color.oversea_ad_white_90,
                            getContext().getTheme()
                        )
                    )
                // Starts hidden; IndicatorView is responsible for showing it.
                carouselIndicatorView?.visibility = GONE
                addView(carouselIndicatorView, carouselIndicatorView?.getParams())
            } else {
                val ll = LinearLayout(context)
                ll.orientation = LinearLayout.HORIZONTAL
                // Forced to LTR so the corner tip always comes before the count text, even in RTL
                // locales.
                ll.layoutDirection = LAYOUT_DIRECTION_LTR

                val corner = AdCornerTip(context, null, 0)
                val logoContent = pauseAdConfigContainer?.getPauseImageConfig()?.pauseAdLogoContent
                corner.setText(logoContent)
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    GlobalContext.getAppContext().getResources()
                        .getDimensionPixelOffset(R.dimen.oversea_ad_value_30)
                )
                ll.addView(corner, params)

                position = TextView(context)
                position?.setTextColor(
                    getContext().getResources().getColor(
                        R.color.oversea_ad_white_70,
                        getContext().getTheme()
                    )
                )
                position?.text = formatCountText("1", imageUrls.size.toString())
                val positionParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                positionParams.leftMargin = GlobalContext.getAppContext().getResources()
                    .getDimensionPixelOffset(R.dimen.oversea_ad_value_16)
                ll.addView(position, positionParams)

                val contentParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Pinned to the top-left corner with fixed margins, regardless of layout
                // direction.
                contentParams.addRule(ALIGN_PARENT_LEFT)
                contentParams.leftMargin = GlobalContext.getAppContext().getResources()
                    .getDimensionPixelOffset(R.dimen.oversea_ad_value_40)
                contentParams.topMargin = GlobalContext.getAppContext().getResources()
                    .getDimensionPixelOffset(R.dimen.oversea_ad_value_34)
                addView(ll, contentParams)
            }
            // Force-unwraps the configured delay, so a missing config throws here during the first
            // setup.
            startCarousel(pauseAdConfigContainer?.getDelayTime()!!)
        }
    }

    // In RTL layouts the page index is mirrored against the adapter's item count.
    private fun getMirroredPosition(adImageViewPager2: ViewPager2?,position: Int): Int {
        // Example with 4 items in RTL: pager index 1 maps to 4 - 1 - 1 = 2; in LTR the index is
        // returned unchanged.
        return if(isRtl() && adImageViewPager2?.adapter != null){
            adImageViewPager2.adapter?.itemCount!! - 1 - position
        }else{
            position
        }
    }

    /**
     * Removing the pending step first ensures that repeated calls leave only one timer chain
     * running, with the new delay.
     */
    fun startCarousel(delayTime: Long) {
        Logger.d(TAG, "startCarousel delayTime=$delayTime")
        mDelayTime = delayTime
        stopCarousel();
        mainHandler.postDelayed(adImageCarouselRunnable, delayTime);
    }

    /**
     * Keeps its own copy of the beans, so changes to mImageUrlList reach the pages only through
     * setImages.
     */
    inner class ImageAdapter(imageUrls: List<ImageAdBean?>?) :
        RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

        private val imageList: MutableList<ImageAdBean?> = mutableListOf()

        init {
            imageUrls?.let { imageList.addAll(it) }
        }

        /**
         * A single forwarder is shared by every page, so load results from all posters reach the
         * same outside listener.
         */
        private val loadListener = ImageLoadForwarder(
            this@CarouselView
        )


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ImageViewHolder {
            val posterView = AdPoster(parent.context)
            // The poster's own logo shows only when the config explicitly says the view is not
            // full-screen; with no config, the logo is hidden.
            posterView.setLogoVisible(pauseAdConfigContainer?.isPauseFullScreen() == false)
            posterView.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return ImageViewHolder(posterView)
        }

        override fun onBindViewHolder(
            holder: ImageViewHolder,
            position: Int
        ) {
            Logger.d(TAG, "AdImageViewAdapter onBindViewHolder position=$position")
            holder.bind(imageList[position])
        }

        override fun getItemCount(): Int = imageList.size

        /**
         * Replaces the whole list and rebinds every page, because notifyDataSetChanged carries no
         * item-level change information.
         */
        fun setImages(newImages: List<ImageAdBean?>?) {
            imageList.clear()
            newImages?.let { imageList.addAll(it) }
            notifyDataSetChanged()
        }

        inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bind(imageAdBean: ImageAdBean?) {
                // Only the first image asset is used; if any step in the chain is null, a null URL
                // is passed to the poster.
                val imageUrl = imageAdBean?.bannerAdm?.native?.assets?.firstOrNull()?.img?.url

                (itemView as AdPoster).loadPoster(
                    imageUrl,
                    pauseAdConfigContainer?.getPauseImageConfig()?.corner!!,
                    loadListener
                )
                (itemView as AdPoster).setLogoContent(pauseAdConfigContainer?.getPauseImageConfig()?.pauseAdLogoContent)

            }

        }
    }
}
