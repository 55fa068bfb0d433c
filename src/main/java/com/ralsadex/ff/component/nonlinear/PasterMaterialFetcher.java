/*
 * Builds the effective paster configuration and wraps a banner ad presenter that loads the
 * material. The constructor fills in size, corner radius, ad logo text and tip text from the
 * corner ad config, the given config, or app resources, in that order of preference.
 * pullingPasterMaterial hands the resolved config to the presenter; pause, resume and release pass
 * straight through to it.
 */
package com.ralsadex.ff.component.nonlinear;

import android.text.TextUtils;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.bannerad.data.config.PasterConfig;
import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseabasebusiness.AdConfigFetcher;
import com.ralsadex.ff.component.overseabasebusiness.bean.ConfigData;
import com.ralsadex.ff.component.overseabasebusiness.requestparams.AdExtras;
import com.ralsadex.ff.component.overseabasebusiness.requestparams.RequestParams;

import unnamed.BannerAdPresenter;
import com.ralsadex.ff.component.utils.common.DimenUtils;

/**
 * Material fetcher facade
 */
public class PasterMaterialFetcher {
    /**
     * loads the paster material
     */
    public final BannerAdPresenter materialLoader;

    /**
     * Holds the resolved settings; when a config is passed in, it is the same object, changed in
     * place.
     */
    public final PasterConfig config;

    public PasterMaterialFetcher(PasterConfig config) {
        // For size, the server corner config comes first, then the passed config, then the two
        // dimension resources.
        ConfigData cornerConfig = AdConfigFetcher.get().getConfigSync(AdType.CORNER);
        int[] imageSize = new int[2];
        // A source is used only if both sides are positive, so a corner config of 640 by 0 is
        // skipped as a whole.
        if (cornerConfig != null && cornerConfig.getWidth() > 0 && cornerConfig.getHeight() > 0) {
            imageSize[0] = cornerConfig.getWidth();
            imageSize[1] = cornerConfig.getHeight();
        } else if (config != null && config.getWidth() > 0 && config.getHeight() > 0) {
            imageSize[0] = config.getWidth();
            imageSize[1] = config.getHeight();
        } else {
            imageSize[0] = DimenUtils.getDimensionPixelSize(R.dimen.oversea_ad_value_320);
            imageSize[1] = DimenUtils.getDimensionPixelSize(R.dimen.oversea_ad_value_180);
        }

        int corner;
        int cornerValue = -1;
        if (config != null) {
            cornerValue = config.getCorner();
        }

        // Only -1 selects the dimension resource, so a configured corner of 0 stays 0 and gives
        // square corners.
        if (cornerValue == -1) {
            corner = DimenUtils.getDimensionPixelSize(R.dimen.oversea_ad_value_14);
        } else {
            corner = cornerValue;
        }

        String mTipContent = null;
        String mAdLogoContent;
        if (config != null) {
            mAdLogoContent = config.getAdLogoContent();
        } else {
            mAdLogoContent = null;
        }

        // A null or empty logo text, from a missing config or an empty value, becomes "AD".
        if (TextUtils.isEmpty(mAdLogoContent)) {
            mAdLogoContent = "AD";
        }
        if (config != null) {
            mTipContent = config.getTipContent();
        }

        if (TextUtils.isEmpty(mTipContent)) {
            mTipContent = GlobalContext.getAppContext().getResources().getString(R.string.oversea_ad_paster_tip);
        }

        // The caller's config is overwritten with the resolved values, so the caller sees the
        // defaults too.
        if (config != null) {
            config.setWidth(imageSize[0]);
            config.setHeight(imageSize[1]);
            config.setCorner(corner);
            config.setAdLogoContent(mAdLogoContent);
            config.setTipContent(mTipContent);
            this.config = config;
        } else {
            PasterConfig pasterConfig = new PasterConfig.Builder()
                    .setSize(imageSize[0], imageSize[1])
                    .setCorner(corner)
                    .setAdLogoContent(mAdLogoContent)
                    .setTipContent(mTipContent)
                    .build();
            this.config = pasterConfig;
        }
        // The presenter gets the application context, not a view context.
        this.materialLoader = new BannerAdPresenter(GlobalContext.getAppContext());
    }

    /**
     * pause the paster loading
     */
    public void pause() {
        this.materialLoader.pauseLoadBannerAd();
    }

    /**
     * pulling paster resource
     */
    public void pullingPasterMaterial() {
        Logger.d("PasterMaterialFetcher", "pullingPasterMaterial");
        // init paster params
        RequestParams requestParams = this.config.getRequestParams();
        Integer width = this.config.getWidth();
        Integer height = this.config.getHeight();
        AdType adType = AdType.CORNER;
        AdExtras adExtras = this.config.getAdExtras();
        // Width, height and request data are read from config at call time, so changes made to it
        // after construction are used.
        this.materialLoader.init(requestParams, width, height, adType, adExtras);
    }

    /**
     * release the paster loading
     */
    public void release() {
        this.materialLoader.release();
    }

    /**
     * resume load the paster
     */
    public void resume() {
        this.materialLoader.startLoadBannerAd();
    }
}
