/*
 * A picked ad with a usable image URL is stored on the BannerAd and drawn into its existing view
 * and container. A JS banner goes through the JS loader and any other banner through the image
 * loader; a failed pick is only logged.
 */
package unnamed;

import com.ralsadex.ff.component.bannerad.BannerAd;
import com.ralsadex.ff.component.bannerad.data.listener.OnBannerAdPickListener;
import com.ralsadex.ff.component.imagecore.bean.BannerAdBean;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

/**
 * The pick of BannerAd.updateBannerAd: the next ad replaces the shown one in the same banner view
 * and container (as showBannerAd loads it); a failed pick keeps the current ad.
 */
public final class UpdateBannerAdPickListener implements OnBannerAdPickListener {
    private final BannerAd bannerAd;

    public UpdateBannerAdPickListener(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void pickBannerAdSuccess(ImageAdBean imageAdBean) {
        BannerAdBean.Image image = imageAdBean.getAdImage();
        // A missing image gives a null URL, which the check below treats like an empty one.
        String url = image != null ? image.getUrl() : null;
        Logger.d("BannerAd", "updateBannerAd pickBannerAdSuccess hasUrl=" + (url != null));
        // Returning here leaves the stored ad and URL untouched, so the banner shown stays as it
        // is.
        if (url == null || url.isEmpty()) {
            return;
        }
        bannerAd.setMImageAdBean(imageAdBean);
        bannerAd.setMImageUrl(url);
        if (bannerAd.isJsBannerAd()) {
            bannerAd.loadJsAndAddView(bannerAd.getBannerAdView(), bannerAd.getMContainer(), url);
        } else {
            bannerAd.loadImageAndAddView(bannerAd.getBannerAdView(), bannerAd.getMContainer(), url);
        }
    }

    @Override
    public void pickBannerAdFail(String reason) {
        Logger.i("BannerAd", "updateBannerAd pickBannerAdFail reason=" + reason);
    }
}
