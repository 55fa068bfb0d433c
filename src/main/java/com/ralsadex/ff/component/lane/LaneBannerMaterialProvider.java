/*
 * Serves lane banner image ads through a BannerAdPresenter, like the EPG provider, but picks ads
 * by slot positions instead of a count. getMaterial takes the position list from the presenter's
 * data source and fills it from the LANE_BANNER config when it is empty. If the list is still
 * empty, it fails straight to the listener; otherwise a CallbackDispatcher returns the results to
 * a LaneBannerMaterialListener. Impression, click, resume, pause and release forward to the same
 * presenter.
 */
package com.ralsadex.ff.component.lane;

import android.text.TextUtils;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.bannerad.data.config.LaneBannerConfig;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseabasebusiness.AdConfigFetcher;

import java.util.List;

import unnamed.BannerAdPresenter;
import unnamed.CallbackDispatcher;

/**
 * lane广告素材提供
 */
public class LaneBannerMaterialProvider {
    private static final String TAG = "LaneBannerMaterialProvider";

    public final BannerAdPresenter adLoader;
    public final LaneBannerConfig config;

    public LaneBannerMaterialProvider(LaneBannerConfig config) {
        // The constructor throws IllegalAccessError unless BasicParameters.get().isInternal() is
        // true.
        if (!BasicParameters.get().isInternal()) {
            throw new IllegalAccessError("fatal, auth error");
        }

        adLoader = new BannerAdPresenter(GlobalContext.getAppContext());
        // A null config takes the builder defaults. A non-positive width or height is replaced by
        // a dimension resource and written into the given config object.
        if (config == null) {
            config = new LaneBannerConfig.Builder().build();
        }
        if (config.getWidth() <= 0) {
            config.setWidth(GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_1511));
        }
        if (config.getHeight() <= 0) {
            config.setHeight(GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_96));
        }
        this.config = config;
    }

    public void preloadMaterial() {
        Logger.d(TAG, "pullingLaneMaterial");
        LaneBannerConfig config = this.config;
        // This initialises the presenter with the LANE_BANNER type and the config settled in the
        // constructor.
        adLoader.init(config.getRequestParams(), config.getWidth(), config.getHeight(), AdType.LANE_BANNER, config.getAdExtras());
    }

    public void getMaterial(LaneBannerMaterialListener listener) {
        // A null listener only logs; nothing is requested and no callback fires.
        if (listener == null) {
            Logger.i(TAG, "getMaterial, but listener is null");
            return;
        }
        String positions = null;
        // Positions parsed from the config below are added into the list returned here.
        List<Integer> positionList = adLoader.dataSource.positionConfig.getAdPositionList();
        Logger.d(TAG, "getLaneBannerPositions, positionList is " + positionList);
        if (positionList.isEmpty()) {
            // 如果没有广告位，就从配置中心获取
            positions = AdConfigFetcher.get().getConfigSync(AdType.LANE_BANNER).getLaneBannerPositions();
            Logger.d(TAG, "getLaneBannerPositions, laneBannerPositions is " + positions);
            if (positions != null && !positions.isEmpty()) {
                try {
                    // Entries are split on commas, trimmed and parsed in order, so "3, 7,12" adds
                    // 3, 7 and 12. At the first entry that fails to parse, the loop stops and
                    // earlier entries stay added, so "3,x,7" adds only 3.
                    String[] split = positions.split(",");
                    for (String position : split) {
                        positionList.add(Integer.parseInt(position.trim()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // This covers an empty or null config string as well as one where no entry parsed; the
        // listener gets code -1.
        if (positionList.isEmpty()) {
            Logger.i(TAG, "getMaterial, but positionList is empty");
            listener.onFailed(-1, "positionList is empty");
            return;
        }

        // Positions are passed with a null count, the reverse of the EPG provider's request.
        adLoader.pickSomeImageAd(positionList, null, new CallbackDispatcher(13, this, listener));
    }

    public void onImpression(LaneBannerData data) {
        // Null data is ignored; otherwise its bean goes to the presenter unchanged.
        if (data == null) {
            return;
        }
        adLoader.imageAdImpression(data.getImageAdBean());
    }

    public boolean isClickable(LaneBannerData data) {
        if (data == null || data.getImageAdBean() == null) {
            return false;
        }

        ImageAdBean imageAdBean = data.getImageAdBean();
        // The result is true only when the banner adm, its native part, its link and a non-empty
        // link url all exist.
        return imageAdBean.getBannerAdm() != null
                && imageAdBean.getBannerAdm().getNative() != null
                && imageAdBean.getBannerAdm().getNative().getLink() != null
                && !TextUtils.isEmpty(imageAdBean.getBannerAdm().getNative().getLink().getUrl());
    }

    public void onClick(LaneBannerData data) {
        // Null data is ignored, so no click reaches the presenter.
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
