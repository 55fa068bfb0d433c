/*
 * Prepares layout values for the pause-image ad. The constructor fills unset fields of the passed
 * PauseImageConfig from app resources. The server ConfigData, fetched synchronously, then
 * overrides size, style and carousel settings. Finally the constructor derives the ad container
 * size from the style. The PauseImageConfig is changed in place, so callers holding it see the
 * filled values.
 */
package unnamed;

import android.text.TextUtils;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.bannerad.data.config.PauseImageConfig;
import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseabasebusiness.AdConfigFetcher;
import com.ralsadex.ff.component.overseabasebusiness.bean.ConfigData;

public final class PauseAdConfigHolder {
    public Boolean carouselEnabled;

    public final PauseImageConfig pauseImageConfig;
    public final int containerWidth;
    public final int containerHeight;
    public int carouselCount;
    public long carouselFreshMillis;
    public int pauseAdStyle;

    public final boolean isStyleOne() {
        return pauseAdStyle == 1;
    }

    public PauseAdConfigHolder(PauseImageConfig pauseImageConfig) {
        // These defaults survive when no server config comes back: style 2, carousel off, a 1000
        // ms refresh and carouselCount left at 0.
        carouselFreshMillis = 1000L;
        carouselEnabled = Boolean.FALSE;
        pauseAdStyle = 2;
        this.pauseImageConfig = pauseImageConfig;

        Logger.d("AdConfigContainer", "handlePauseAdConfig logoContent=" + (pauseImageConfig != null ? pauseImageConfig.getPauseAdLogoContent() : null) + "adContent=" + (pauseImageConfig != null ? pauseImageConfig.getPauseAdTipContent() : null));

        ConfigData pauseAdConfigData = AdConfigFetcher.get().getConfigSync(AdType.PAUSE_IMAGE);

        // A width or height of 0 counts as unset and takes a dimension resource. A corner counts
        // as unset only at -1, because 0 is a value that style 1 sets below.
        if (pauseImageConfig != null && pauseImageConfig.getWidth() == 0) {
            pauseImageConfig.setWidth(GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_1038));
        }
        if (pauseImageConfig != null && pauseImageConfig.getHeight() == 0) {
            pauseImageConfig.setHeight(GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_520));
        }
        if (pauseImageConfig != null && pauseImageConfig.getCorner() == -1) {
            pauseImageConfig.setCorner(GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_24));
        }

        // An empty tip text, an empty logo text and a null tip drawable each fall back to a string
        // or drawable resource.
        if (pauseImageConfig != null) {
            pauseImageConfig.setPauseAdTipContent(TextUtils.isEmpty(pauseImageConfig.getPauseAdTipContent()) ? GlobalContext.getAppContext().getResources().getString(R.string.oversea_ad_paster_tip) : pauseImageConfig.getPauseAdTipContent());
        }

        if (pauseImageConfig != null) {
            pauseImageConfig.setPauseAdTipDrawable(pauseImageConfig.getPauseAdTipDrawable() == null ? GlobalContext.getAppContext().getResources().getDrawable(R.drawable.oversea_ad_remote_back) : pauseImageConfig.getPauseAdTipDrawable());
        }

        if (pauseImageConfig != null) {
            pauseImageConfig.setPauseAdLogoContent(TextUtils.isEmpty(pauseImageConfig.getPauseAdLogoContent()) ? GlobalContext.getAppContext().getResources().getString(R.string.oversea_ad_corner_tip_text) : pauseImageConfig.getPauseAdLogoContent());
        }

        // Server values apply only when a config came back; the style comes from
        // getBannerPosition.
        if (pauseAdConfigData != null) {
            pauseAdStyle = pauseAdConfigData.getBannerPosition();
            // 使用接口下发的宽高覆盖本地宽高
            if (pauseAdConfigData.getWidth() > 0 && pauseAdConfigData.getHeight() > 0) {
                // The server size replaces the local one only when both width and height are
                // positive. A single positive value is ignored, so the local pair stays together.
                if (pauseImageConfig != null) {
                    pauseImageConfig.setWidth(pauseAdConfigData.getWidth());
                }
                if (pauseImageConfig != null) {
                    pauseImageConfig.setHeight(pauseAdConfigData.getHeight());
                }
            }

            carouselEnabled = pauseAdConfigData.isBannerCarousel();
            // Carousel on: a count of 0 becomes 3, and the refresh period is seconds times 1000,
            // e.g. 5 s gives 5000 ms. Carousel off: exactly one item.
            if (carouselEnabled.equals(true)) {
                carouselCount = pauseAdConfigData.getBannerCarouselNum();
                if (carouselCount == 0) {
                    carouselCount = 3;
                }
                carouselFreshMillis = pauseAdConfigData.getBannerFreshSecond() * 1000L;
            } else {
                carouselCount = 1;
            }
        }
        Logger.d("AdConfigContainer", "pauseAdStyle=" + pauseAdStyle);
        // Style 1 sizes the container to the image itself and sets the corner to 0.
        if (pauseAdStyle == 1) {
            containerWidth = pauseImageConfig.getWidth();
            containerHeight = pauseImageConfig.getHeight();
            pauseImageConfig.setCorner(0);
        } else {
            // 广告容器宽高
            Integer width = null;
            // Every style other than 1 uses the image width here.
            switch (pauseAdStyle) {
                case 2:
                    width = pauseImageConfig != null ? pauseImageConfig.getWidth() : null;
                    break;
                case 3:
                    width = pauseImageConfig != null ? pauseImageConfig.getWidth() : null;
                    break;
                default:
                    width = pauseImageConfig != null ? pauseImageConfig.getWidth() : null;
                    break;
            }
            // Width is at least the oversea_ad_value_640 dimension, e.g. image 500 px against a
            // 640 px resource gives 640. Height is the image height plus the oversea_ad_value_112
            // dimension.
            containerWidth = Math.max(width, GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_640));
            containerHeight = pauseImageConfig.getHeight() + GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_112);
        }
        Logger.d("AdConfigContainer", "width = " + (pauseImageConfig != null ? pauseImageConfig.getWidth() : null) + " height=" + (pauseImageConfig != null ? pauseImageConfig.getHeight() : null) + " corner=" + (pauseImageConfig != null ? pauseImageConfig.getCorner() : null) + " pauseAdContainerWidth=" + containerWidth + " pauseAdContainerHeight=" + containerHeight + "pauseAdCarouselCount=" + carouselCount);
    }
}
