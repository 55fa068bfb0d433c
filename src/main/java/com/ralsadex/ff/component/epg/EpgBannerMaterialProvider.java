/*
 * Serves EPG banner image ads by wrapping one BannerAdPresenter, created in the constructor
 * together with a settled config. preloadMaterial initialises the presenter with that config and
 * the EPG_BANNER type. getMaterial then asks the presenter for a number of image ads, and a
 * CallbackDispatcher returns them to an EgpBannerMaterialListener. Impression, click,
 * clickability, resume, pause and release all act on the same presenter or on the ImageAdBean
 * inside the given data.
 */
package com.ralsadex.ff.component.epg;

import android.text.TextUtils;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.bannerad.data.config.EpgBannerConfig;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import unnamed.BannerAdPresenter;
import unnamed.CallbackDispatcher;

/**
 * EPG广告素材提供
 */
public class EpgBannerMaterialProvider {
    private static final String TAG = "EpgBannerMaterialProvider";

    public final BannerAdPresenter adLoader;
    public final EpgBannerConfig config;

    public EpgBannerMaterialProvider(EpgBannerConfig config) {
        // The constructor throws IllegalAccessError unless BasicParameters.get().isInternal() is
        // true, so no provider is built otherwise.
        if (!BasicParameters.get().isInternal()) {
            throw new IllegalAccessError("fatal, auth error");
        }
        adLoader = new BannerAdPresenter(GlobalContext.getAppContext());
        // A null config falls back to the builder defaults. A width or height of zero or less is
        // replaced by a dimension resource and written into the config object itself, so a
        // caller's own config changes too.
        if (config == null) {
            config = new EpgBannerConfig.Builder().build();
        }
        if (config.getWidth() <= 0) {
            config.setWidth(GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_1511));
        }
        if (config.getHeight() <= 0) {
            config.setHeight(GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_96));
        }
        this.config = config;
    }

    /**
     * 预拉取广告素材
     */
    public void preloadMaterial() {
        Logger.d(TAG, "pullingEpgMaterial");
        EpgBannerConfig config = this.config;
        // The size passed here is the resource value whenever the caller gave zero or less.
        adLoader.init(config.getRequestParams(), config.getWidth(), config.getHeight(), AdType.EPG_BANNER, config.getAdExtras());
    }

    /**
     * 获取广告素材
     *
     * @param requestLimit 素材数量
     */
    public void getMaterial(int requestLimit, EgpBannerMaterialListener listener) {
        // A null listener or a limit of zero or less only logs and returns, and the listener is
        // never told. For example, getMaterial(0, l) never calls l.
        if (listener == null || requestLimit <= 0) {
            Logger.i(TAG, "getMaterial, but " + (listener == null ? "listener is null" : "adCount invalid"));
            return;
        }
        // Only a count is passed here, with no position list. The dispatcher carries this provider
        // and the listener for the reply.
        adLoader.pickSomeImageAd(null, requestLimit, new CallbackDispatcher(9, this, listener));
    }

    /**
     * 广告曝光
     *
     * @param data 广告素材
     */
    public void onImpression(EpgBannerData data) {
        // Null data is ignored; otherwise its bean goes to the presenter as it is.
        if (data == null) {
            return;
        }
        adLoader.imageAdImpression(data.getImageAdBean());
    }

    /**
     * 是否可点击广告
     *
     * @param data 广告素材
     */
    public boolean isClickable(EpgBannerData data) {
        if (data == null || data.getImageAdBean() == null) {
            return false;
        }

        ImageAdBean imageAdBean = data.getImageAdBean();
        // The result is true only when the banner adm, its native part, its link and a non-empty
        // link url are all present. Any missing step gives false.
        return imageAdBean.getBannerAdm() != null
                && imageAdBean.getBannerAdm().getNative() != null
                && imageAdBean.getBannerAdm().getNative().getLink() != null
                && !TextUtils.isEmpty(imageAdBean.getBannerAdm().getNative().getLink().getUrl());
    }

    /**
     * 广告点击
     *
     * @param data 广告素材
     */
    public void onClick(EpgBannerData data) {
        // Null data is ignored, so no click is reported for it.
        if (data == null) {
            return;
        }
        adLoader.clickBannerAd(data.getImageAdBean());
    }

    /**
     * 恢复广告数据刷新
     */
    public void resume() {
        adLoader.startLoadBannerAd();
    }

    /**
     * 暂停广告素材刷新
     */
    public void pause() {
        adLoader.pauseLoadBannerAd();
    }

    /**
     * 释放资源
     */
    public void release() {
        adLoader.release();
    }
}
