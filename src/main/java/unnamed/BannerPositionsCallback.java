/*
 * A Runnable that reports a carousel ad's banner-position load result. Kind 0 calls
 * onAdPositionsLoadSuccess and any other kind calls onAdPositionsLoadFailed on the carousel's
 * listener, after logging. If the owner or the carousel listener is null, run does nothing.
 */
package unnamed;

import com.ralsadex.ff.component.carousel.listener.CarouselAdListener;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

public final class BannerPositionsCallback implements Runnable {
    /**
     * 0 selects the success path; every other value, such as 1 or -1, selects the failure path.
     */
    public final int kind;
    public final AdListener owner;

    public BannerPositionsCallback(AdListener adListener, int i) {
        this.kind = i;
        this.owner = adListener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdListener adListener = this.owner;
                if (adListener != null) {
                    Logger.d("CarouselAd", "onBannerPositionsLoadSuccess");
                    // The listener is looked up when run executes, not when the callback is built.
                    CarouselAdListener carouselAdListener = adListener.carouselAd.listener;
                    if (carouselAdListener != null) {
                        carouselAdListener.onAdPositionsLoadSuccess();
                        return;
                    }
                    return;
                }
                return;
            default:
                AdListener adListener2 = this.owner;
                if (adListener2 != null) {
                    Logger.d("CarouselAd", "onBannerPositionsLoadFailed");
                    CarouselAdListener carouselAdListener2 = adListener2.carouselAd.listener;
                    if (carouselAdListener2 != null) {
                        carouselAdListener2.onAdPositionsLoadFailed();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
