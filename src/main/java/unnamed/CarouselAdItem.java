/*
 * Pairs a carousel page's image ad, fixed at construction, with a mutable flag that starts false
 * like any Java boolean field.
 */
package unnamed;

import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;

/**
 * One page of the carousel ad: its image ad and whether its exposure was already reported, so
 * each page is reported once.
 */
public final class CarouselAdItem {
    public final ImageAdBean imageAd;
    public boolean exposureReported;

    public CarouselAdItem(ImageAdBean imageAd) {
        this.imageAd = imageAd;
    }
}
