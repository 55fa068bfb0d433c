/*
 * Turns an image-load result into banner placement. The constructor captures the banner view, its
 * container, the image view and the owning BannerAd. Both callbacks read the banner's size and
 * show listener from BannerAd at the moment they run, not when the dispatcher was built.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsadex.ff.component.bannerad.BannerAd;
import com.ralsadex.ff.component.bannerad.data.listener.OnBannerAdShowListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageLoadListener;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

/**
 * The image-load result of a banner (kind 3, BannerAd.loadImageAndAddView): once the image is
 * loaded the banner view is added to the container (unless it already has a parent) at the
 * banner's size and the show listener hears of success; a failed load is reported as a show error.
 */
public final class ServiceDispatcher implements OnImageLoadListener {
    private final View view;
    private final ViewGroup container;
    private final ImageView imageView;
    private final BannerAd bannerAd;
    /**
     * Both callbacks return at once for any value other than 3.
     */
    private final int kind;

    public ServiceDispatcher(View view, ViewGroup container, ImageView imageView, BannerAd bannerAd, int kind) {
        this.view = view;
        this.container = container;
        this.imageView = imageView;
        this.bannerAd = bannerAd;
        this.kind = kind;
    }

    @Override
    public void onImageLoadSuccess() {
        if (kind != 3) {
            return;
        }
        Logger.d("BannerAd", "onImageLoadSuccess");
        // Android's addView throws if the view already has a parent, and this check prevents that
        // on a repeated success. A null container skips placement but still shows the image and
        // reports success.
        if (view.getParent() == null && container != null) {
            Integer width = bannerAd.getMImageWidth();
            Integer height = bannerAd.getMImageHeight();
            // Each axis falls back to WRAP_CONTENT on its own, so a width of 320 with a null
            // height gives 320 by wrap_content.
            container.addView(view, new LinearLayout.LayoutParams(width != null ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    height != null ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        imageView.setVisibility(View.VISIBLE);
        // The listener is read at callback time, so one set after the load began is still told.
        OnBannerAdShowListener listener = bannerAd.getMOnBannerAdShowListener();
        if (listener != null) {
            listener.onBannerAdShowSuccess();
        }
    }

    @Override
    public void onImageLoadFail(String failReason) {
        if (kind != 3) {
            return;
        }
        Logger.d("BannerAd", "onImageLoadFail failReason=" + failReason);
        OnBannerAdShowListener listener = bannerAd.getMOnBannerAdShowListener();
        if (listener != null) {
            listener.onBannerAdShowError(failReason);
        }
    }
}
