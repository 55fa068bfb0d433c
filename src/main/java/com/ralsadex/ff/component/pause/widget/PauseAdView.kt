/*
 * Shows a pause-screen ad as either a rotating carousel or a single poster image, with a tip label
 * placed beside or below it. The mode is fixed on the first setImageData call, which reads it from
 * pauseAdConfigContainer, so the container must be set before then. initView builds the content
 * view and the tip label, then keeps the whole view invisible until an image loads. Attaching and
 * detaching start and stop the carousel and report to onAttachStatusListener, and exposure events
 * are passed on to onImageExposureListener.
 */
package com.ralsadex.ff.component.pause.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralsadex.ff.component.bannerad.data.bean.ImageAdBean
import com.ralsadex.ff.component.bannerad.data.listener.OnAttachStatusListener
import com.ralsadex.ff.component.bannerad.data.listener.OnImageExposureListener
import com.ralsadex.ff.component.bannerad.data.listener.OnImageLoadListener
import com.ralsadex.ff.component.bannerad.util.BannerAdTextHelper
import com.ralsadex.ff.component.bannerad.widget.AdPoster
import com.ralsadex.ff.component.overseabannerad.R
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext
import com.ralsadex.ff.component.overseabase.base.util.Logger
import com.ralsadex.ff.component.pause.config.PauseAdConfigContainer

class PauseAdView @JvmOverloads constructor(
    context: Context,
    atts: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, atts, defStyle) {

    /**
     * Set only in initView; every cast of contentView below relies on this flag matching the view
     * created there.
     */
    private var isCarousel = false

    /**
     * Null until the first setImageData call, then a CarouselView when isCarousel is true,
     * otherwise an AdPoster.
     */
    private var contentView: View? = null

    private var tipView: TextView = TextView(context)

    var onImageExposureListener: OnImageExposureListener? = null

    var onAttachStatusListener: OnAttachStatusListener? = null

    var pauseAdConfigContainer: PauseAdConfigContainer? = null

    companion object {
        private const val TAG = "PauseAdView"
    }

    /**
     * Does nothing in poster mode, or before the view has been built.
     */
    fun startCarousel() {
        if (isCarousel) {
            (contentView as CarouselView).restartCarousel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.d(TAG, "onAttachedToWindow")
        // Restarts rotation on every attach; the !! throws if the container or its delay time is
        // null.
        if (isCarousel) {
            (contentView as CarouselView).startCarousel(pauseAdConfigContainer?.delayTime()!!)
        }
        onAttachStatusListener?.attachViewToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.d(TAG, "onDetachedFromWindow")
        // Stops rotation while the view is off the window; onAttachedToWindow starts it again.
        if (isCarousel) {
            (contentView as CarouselView).stopCarousel()
        }
        onAttachStatusListener?.detachViewToWindow()
    }

    fun setImageData(imageList: List<ImageAdBean>?) {
        // The view is built lazily, so a mode change in the container after the first call has no
        // effect.
        if (contentView == null) {
            initView()
        }
        if (isCarousel) {
            (contentView as CarouselView).setCarouselData(imageList)
        } else {
            // Poster mode shows only the first item; a null or empty list leaves the view
            // untouched and invisible.
            if (!imageList.isNullOrEmpty()) {
                // Any missing link in this chain gives a null url, which is passed to loadPoster
                // unchanged.
                val url = imageList[0].bannerAdm?.native?.assets?.firstOrNull()?.img?.url
                (contentView as AdPoster).setLogPosition(
                    pauseAdConfigContainer?.isPauseFullScreen() == false
                )
                (contentView as AdPoster).loadPoster(url, pauseAdConfigContainer?.imageConfig()?.corner!!, object : OnImageLoadListener {
                    override fun onImageLoadFail(msg: String?) {
                    }

                    // Only a successful load makes the view visible and reports the first item as
                    // exposed; a failure leaves it invisible.
                    override fun onImageLoadSuccess() {
                        visibility = View.VISIBLE
                        onImageExposureListener?.onImageExposure(imageList[0])
                    }
                })
            }
        }
    }

    private fun initView() {
        // A null container counts as poster mode.
        isCarousel = pauseAdConfigContainer?.isCarousel() == true
        Logger.d(TAG, "initView isCarousel=$isCarousel")
        if (isCarousel) {
            contentView = CarouselView(context)
            (contentView as CarouselView).setPauseAdConfigContainer(pauseAdConfigContainer)
            (contentView as CarouselView).setOnImageExposureListener(object :
                OnImageExposureListener {
                override fun onImageExposure(imageAdBean: ImageAdBean?) {
                    onImageExposureListener?.onImageExposure(imageAdBean)
                }

                // The carousel is stopped before the outer listener hears that exposure is
                // complete.
                override fun onImageExposureComplete() {
                    Logger.d(TAG, "onImageExposureComplete isCarousel=$isCarousel")
                    (contentView as CarouselView).stopCarousel()
                    onImageExposureListener?.onImageExposureComplete()
                }
            })
            (contentView as CarouselView).setOnImageLoadListener(object : OnImageLoadListener {

                override fun onImageLoadFail(msg: String?) {
                    Logger.d(TAG, "onImageLoadFail")
                }

                // Any successful carousel image load makes the whole view visible.
                override fun onImageLoadSuccess() {
                    Logger.d(TAG, "onImageLoadSuccess")
                    visibility = View.VISIBLE
                }
            })
        } else {
            contentView = AdPoster(context)
            (contentView as AdPoster).setLogoContent(
                pauseAdConfigContainer?.imageConfig()?.pauseAdLogoContent
            )
        }

        // A generated id is needed so the tip label can use the BELOW rule in the non-full-screen
        // layout.
        contentView?.id = generateViewId()
        // The !! calls throw if the container or its imageConfig is null, so initView requires a
        // container even in poster mode.
        val layoutParams = LayoutParams(
            pauseAdConfigContainer?.imageConfig()?.width!!,
            pauseAdConfigContainer?.imageConfig()?.height!!
        )
        val width = pauseAdConfigContainer?.imageConfig()?.width!!
        val height = pauseAdConfigContainer?.imageConfig()?.height!!
        Logger.d(TAG, "width = $width height=$height");
        layoutParams.addRule(CENTER_HORIZONTAL)
        addView(contentView, layoutParams)

        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            GlobalContext.appContext.resources.getDimensionPixelOffset(R.dimen.oversea_ad_value_80)
        )

        // This top margin applies in both layouts: it offsets from the parent top in full screen
        // and from the content view otherwise.
        params.topMargin = GlobalContext.appContext.resources.getDimensionPixelOffset(R.dimen.oversea_ad_value_32)
        // Full screen puts the tip in the top-right corner with a right margin; otherwise it is
        // centred under the content.
        if (pauseAdConfigContainer != null &&
            pauseAdConfigContainer!!.isPauseFullScreen()
        ) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            params.rightMargin = GlobalContext.appContext.resources.getDimensionPixelOffset(R.dimen.oversea_ad_value_40)
        } else {
            // The id is always set by this point, so the BELOW rule is always added.
            contentView?.id?.apply {
                params.addRule(BELOW, contentView?.id!!)

            }
            params.addRule(CENTER_HORIZONTAL)
        }
        tipView.setTextColor(
            context.getResources().getColor(
                R.color.oversea_ad_white_90,
                context.getTheme()
            )
        )
        tipView.gravity = Gravity.CENTER
        tipView.text = BannerAdTextHelper.build(
            pauseAdConfigContainer?.imageConfig()?.pauseAdTipContent,
            pauseAdConfigContainer?.imageConfig()?.pauseAdTipDrawable,
            GlobalContext.appContext.resources.getDimensionPixelOffset(R.dimen.oversea_ad_value_48),
            GlobalContext.appContext.resources.getDimensionPixelOffset(R.dimen.oversea_ad_value_48)
        )
        tipView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.getResources().getDimension(R.dimen.oversea_ad_value_32)
        );
        tipView.background = context.getResources().getDrawable(R.drawable.ad_operation_bg, context.theme)
        val typeface = Typeface.create("Roboto-Regular", Typeface.NORMAL)
        tipView.typeface = typeface
        tipView.layoutParams = params
        // With a single line, no ellipsis and a fading edge, long tip text fades out at the edge
        // instead of ending in dots.
        tipView.setSingleLine(true)
        tipView.isHorizontalFadingEdgeEnabled = true
        tipView.ellipsize = null
        tipView.textAlignment = TEXT_ALIGNMENT_VIEW_START
        tipView.setPadding(GlobalContext.appContext.resources.getDimensionPixelOffset(R.dimen.oversea_ad_value_40), 0, GlobalContext.appContext.resources.getDimensionPixelOffset(R.dimen.oversea_ad_value_40), 0)
        addView(tipView, params)

        // The view fills its parent and starts invisible; only an image load success reveals it.
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        visibility = View.INVISIBLE

    }

    fun hideAd() {
        visibility = View.INVISIBLE
        // In carousel mode contentView is always set, because isCarousel becomes true only inside
        // initView; the safe cast in poster mode makes the call a no-op before setImageData.
        if (isCarousel) {
            (contentView as CarouselView).release()
        } else {
            (contentView as? AdPoster)?.clearPoster()
        }
    }

}
