/*
 * Holds only the owning CarouselAd, fixed at construction, for forwarding the view's events; it
 * has no methods of its own.
 */
package unnamed;

import com.ralsadex.ff.component.carousel.CarouselAd;

/**
 * The listener a carousel ad hands its view (CarouselAdView.setCarouselAdData): it leads the
 * view's page, click and auto-scroll events back to the CarouselAd that owns it.
 */
public final class AdListener {
    public final CarouselAd carouselAd;

    public AdListener(CarouselAd carouselAd) {
        this.carouselAd = carouselAd;
    }
}
