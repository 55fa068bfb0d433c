/*
 * Drives one banner ad slot by wiring a BannerAdPresenter to a view. That view is either a web
 * view for template (JS) banners or an image view for picture banners. Callers run init first,
 * which checks that the SDK is initialised and copies size, corner and scale type from
 * BannerConfig. They then run initView, which builds the view from those values, and
 * prepareShowBannerAd, which asks the presenter to pick an ad. showBannerAd puts the view into a
 * container once a URL is present, updateBannerAd picks the next ad only while the view is
 * attached, and release removes and drops the view and releases the presenter.
 */
package com.ralsadex.ff.component.bannerad

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.ralsadex.ff.component.bannerad.data.config.BannerConfig
import com.ralsadex.ff.component.bannerad.data.listener.OnBannerAdShowListener
import com.ralsadex.ff.component.bannerad.init.BannerInitialization
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean
import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabase.base.util.Logger
import unnamed.AdWebView
import unnamed.AttachStatusImageView
import unnamed.BannerAdPickCallback
import unnamed.BannerAdPresenter
import unnamed.CallbackDispatcher
import unnamed.ImageLoadUtils
import unnamed.ProxyDispatcher
import unnamed.ServiceDispatcher
import unnamed.UpdateBannerAdPickListener

class BannerAd(val context: Context) {

    companion object {
        const val TAG = "BannerAd"
    }

    /**
     * 信息流布局容器
     */
    var mContainer: ViewGroup? = null

    /**
     * 信息流图片对象
     */
    var mImageAdBean: ImageAdBean? = null

    /**
     * banner图片url
     */
    var mImageUrl: String = ""

    /**
     * 回调监听
     */
    var mOnBannerAdShowListener: OnBannerAdShowListener? = null

    /**
     * Banner布局,容器,用于显示广告
     */
    var bannerAdView: View? = null

    /**
     * Banner广告图片裁剪方式
     */
    private var mScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER

    /**
     * banner业务展示类
     */
    val bannerAdPresenter: BannerAdPresenter = BannerAdPresenter(context)

    /**
     * 广告图片圆角
     */
    var imageCorner: Int? = 0
    /**
     * Chooses the view type in initView and the load path in showBannerAd and release, so it must
     * be set before initView.
     */
    var isJsBannerAd = false
    /**
     * Copied from BannerConfig in init. They become null when the config or its size is null, and
     * showBannerAd then skips loading.
     */
    var mImageWidth: Int? = 0
    var mImageHeight: Int? = 0


    /**
     * Reads mScaleType and imageCorner, so the values set by init only take effect if init ran
     * first. Only the image variant gets a click listener here, and that listener forwards to the
     * presenter.
     */
    fun initView() {
        Logger.d(TAG, "initView isJsBannerAd=$isJsBannerAd")
        if (isJsBannerAd) {
            bannerAdView = AdWebView(context, imageCorner ?: 0).apply {
                setWebViewStatusListener(
                    CallbackDispatcher(this@BannerAd, 3)
                )
            }
        } else {
            bannerAdView = AttachStatusImageView(context, null, 0).apply {
                scaleType = mScaleType
                setOnAttachStatusListener(
                    ProxyDispatcher(this@BannerAd, 3)
                )
            }
            /**
             * 单击事件接口
             */
            bannerAdView?.setOnClickListener {
                Logger.d(TAG, "bannerImageView OnClick")
                bannerAdPresenter.clickBannerAd(mImageAdBean)
            }
        }

    }


    /**
     * 对获取的图片链接进行处理,负责展示
     *
     * @param bannerImageView  banner容器
     * @param container        信息流布局容器
     * @param imageUrl         图片url
     */
    fun loadImageAndAddView(
        bannerImageView: View?,
        container: ViewGroup?,
        imageUrl: String
    ) {
        Logger.d(TAG, "loadImageAndAddView")
        // Views that are not ImageViews are ignored. The container and this object are handed to
        // the load callback together with the view.
        if (bannerImageView != null && bannerImageView is ImageView) {
            ImageLoadUtils.loadImage(context, bannerImageView, imageUrl,
                mImageWidth, mImageHeight, imageCorner,
                ServiceDispatcher(bannerImageView, container, bannerImageView, this, 3))
        }
    }

    fun loadJsAndAddView(
        bannerImageView: View?,
        container: ViewGroup?,
        jsFileName: String
    ) {
        Logger.d(TAG, "loadJsAndAddView")
        if (bannerImageView != null) {
            // A view that already has a parent is reused as it is, because addView on a child that
            // has a parent throws IllegalStateException. The URL is still loaded on every call.
            if (bannerImageView.parent == null) {
                val params = LinearLayout.LayoutParams(
                    mImageWidth!!,
                    mImageHeight!!
                )
                container?.addView(bannerImageView, params)
            }
            (bannerImageView as? AdWebView)?.loadAdUrl(jsFileName)
        }
    }

    fun removeBannerImageView() {
        // When mContainer is null the comparison is false, and the apply below then does nothing.
        if (mContainer?.indexOfChild(bannerAdView) == -1) {
            //此时已没有
            return
        }
        mContainer?.apply {
            removeView(bannerAdView)
        }
    }

    /**
     * banner点击事件
     */
    fun clickBannerAd() {
        Logger.d(TAG, "bannerImageView OnClick")
        bannerAdPresenter.clickBannerAd(mImageAdBean)
    }

    /**
     * 隐藏banner图
     */
    fun hideBannerAd() {
        Logger.d(TAG, "hideBannerAd")
        removeBannerImageView()
    }

    /**
     * Banner广告的基础参数初始化
     *
     * @param params        Banner广告初始化参数
     */
    @Throws(Exception::class)
    fun init(params: BannerConfig?) {
        Logger.d(TAG, "init bannerConfig=$params sdkVersion:2.9.06 bannad=$this")
        // Throws before touching the presenter or any field, so a failed call leaves earlier
        // settings in place.
        if (!BannerInitialization.hasInitOver()) {
            Logger.d(TAG, "banner sdk has not init")
            throw java.lang.Exception("banner sdk has not init")
        }
        bannerAdPresenter.init(
            params?.requestParams,
            params?.width,
            params?.height,
            AdType.BANNER, params?.adExtras
        )
        imageCorner = params?.corner
        mImageWidth = params?.width
        mImageHeight = params?.height
        // A config without a scale type keeps the FIT_CENTER default or the last value set.
        params?.scaleType?.let {
            mScaleType = it
        }
    }

    /**
     * Banner广告暂停。
     */
    fun pauseLoadAd() {
        Logger.d(TAG, "pauseLoadAd")
        bannerAdPresenter.pauseLoadBannerAd()
    }

    /**
     * 准备显示广告、加载数据
     *
     * @param listener       广告事件回调监听器
     */
    fun prepareShowBannerAd(listener: OnBannerAdShowListener?) {
        Logger.d(TAG, "prepareShowBannerAd")
        mOnBannerAdShowListener = listener
        // The listener is both stored and passed to the pick callback together with this object.
        bannerAdPresenter.pickBannerAd(BannerAdPickCallback(this, listener))
    }

    /**
     * 释放资源
     */
    fun release() {
        Logger.d(TAG, "release")
        // The view is taken out of its container before a web view is destroyed and the reference
        // cleared, and the listener is dropped last.
        hideBannerAd()
        // 模板类型banner view
        if (isJsBannerAd) {
            (bannerAdView as? AdWebView)?.destroyWebView()
        }
        bannerAdView = null
        bannerAdPresenter.release()
        mOnBannerAdShowListener = null
    }

    /**
     * Banner广告重新开始。
     */
    fun resumeLoadAd() {
        Logger.d(TAG, "resumeLoadAd")
        bannerAdPresenter.startLoadBannerAd()
    }

    /**
     * 展示bannerAdView到指定位置
     *
     * @param container      需要add的容器
     */
    fun showBannerAd(container: ViewGroup?) {
        Logger.d(TAG, "showBannerAd")
        // A null, detached or non-visible container ends the call without being stored, so
        // mContainer keeps the previous container.
        if (container?.isAttachedToWindow != true || container.visibility != View.VISIBLE) {
            val sb = StringBuilder("Container is invalid: ")
            sb.append(if (mContainer == null) "null" else if (mContainer?.isAttachedToWindow == true) " not attachedToWindow" else "visible is ${mContainer?.visibility}")
            Logger.d(TAG, sb.toString())
            return
        }
        mContainer = container
        // Nothing is shown until initView has built the view, init has set both sizes and
        // mImageUrl is non-empty.
        if (bannerAdView != null && mImageWidth != null && mImageHeight != null && !TextUtils.isEmpty(mImageUrl)) {
            if (isJsBannerAd) {
                Logger.d(TAG, "showBannerAd js banner")
                loadJsAndAddView(bannerAdView, container, mImageUrl)
            } else {
                loadImageAndAddView(bannerAdView, container, mImageUrl)
            }
        }
    }

    /**
     * banner广告图更新
     */
    fun updateBannerAd() {
        Logger.i(TAG, "updateBannerAd")
        // 当bannerAdView挂在到界面上时才更新下一条广告
        if (bannerAdView?.parent != null) {
            bannerAdPresenter.pickBannerAd(UpdateBannerAdPickListener(this))
        } else {
            Logger.i(TAG, "bannerImageView?.parent is null do not consume")
        }
    }
}
