/*
 * Receives the outcome of picking a banner ad and passes it to the owning BannerAd and to an
 * optional show listener. On failure it logs and forwards the reason. On success it stores the ad
 * data, takes the image URL and size from the first native asset, builds the view and then reports
 * the ad as loaded.
 */
package unnamed;

import com.ralsadex.ff.component.bannerad.BannerAd;
import com.ralsadex.ff.component.bannerad.data.listener.OnBannerAdPickListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnBannerAdShowListener;
import com.ralsadex.ff.component.imagecore.bean.BannerAdBean;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseahttp.http.sign.EncryptUtils;

import java.util.List;
import java.util.Objects;

public final class BannerAdPickCallback implements OnBannerAdPickListener {
    public final BannerAd $owner;
    public final OnBannerAdShowListener $showListener;

    public BannerAdPickCallback(BannerAd bannerAd, OnBannerAdShowListener onBannerAdShowListener) {
        this.$owner = bannerAd;
        this.$showListener = onBannerAdShowListener;
    }

    @Override
    public final void pickBannerAdFail(String str) {
        Logger.i("BannerAd", "pickBannerAdFail reason=" + str);
        OnBannerAdShowListener onBannerAdShowListener = this.$showListener;
        // The show listener is optional; without it a failure is only logged.
        if (onBannerAdShowListener != null) {
            onBannerAdShowListener.onBannerAdShowError(str);
        }
    }

    @Override
    public final void pickBannerAdSuccess(ImageAdBean imageAdBean) {
        BannerAdBean.Image image;
        BannerAdBean.AdmBean bannerAdm;
        BannerAdBean.NativeBean nativeBean;
        List<BannerAdBean.Asset> assets;
        BannerAd bannerAd = this.$owner;
        bannerAd.setMImageAdBean(imageAdBean);
        BannerAdBean.Asset asset = null;
        // Only the first asset is read. A null at any step leaves the URL empty and the width and height null.
        if (imageAdBean == null || (bannerAdm = imageAdBean.getBannerAdm()) == null || (nativeBean = bannerAdm.getNative()) == null || (assets = nativeBean.getAssets()) == null || assets.isEmpty() || (asset = assets.get(0)) == null) {
            image = null;
        } else {
            image = asset.getImg();
        }
        // Falls back to an empty string so the stored URL is never null.
        bannerAd.setMImageUrl(image != null && image.getUrl() != null ? image.getUrl() : "");
        Integer valueOf = image != null ? image.getW() : null;
        Integer valueOf2 = image != null ? image.getH() : null;
        StringBuilder sb = new StringBuilder();
        sb.append("pickBannerAdSuccess url=");
        String str = this.$owner.getMImageUrl();
        // The URL is passed through EncryptUtils.encrypt before it reaches the log.
        sb.append(EncryptUtils.encrypt(str));
        sb.append(" width=");
        sb.append(valueOf);
        sb.append(" height=");
        sb.append(valueOf2);
        Logger.d("BannerAd", sb.toString());
        BannerAd bannerAd2 = this.$owner;
        Integer num = bannerAd2.getMImageWidth();
        // Throws NullPointerException if the owner's width is null.
        num.getClass();
        // The ad's size is adopted only when the owner has neither a positive width nor a positive
        // height and both ad values are positive. For example, a stored 0 by 0 with an asset of
        // 320 by 50 becomes 320 by 50, while a stored width of 300 keeps the old size.
        if (num.intValue() <= 0) {
            Integer num2 = this.$owner.getMImageHeight();
            num2.getClass();
            if (num2.intValue() <= 0 && valueOf != null && valueOf.intValue() > 0 && valueOf2 != null && valueOf2.intValue() > 0) {
                bannerAd2.setMImageWidth(valueOf);
                bannerAd2.setMImageHeight(valueOf2);
            }
        }
        // A null bean or a null flag counts as false.
        this.$owner.setJsBannerAd(imageAdBean != null ? Objects.equals(imageAdBean.isJsBannerAd(), Boolean.TRUE) : false);
        // initView runs after every field is set, so the view is built from the new data; the
        // listener is told only after that.
        this.$owner.initView();
        OnBannerAdShowListener onBannerAdShowListener = this.$showListener;
        if (onBannerAdShowListener != null) {
            onBannerAdShowListener.onBannerAdLoaded();
        }
    }
}
