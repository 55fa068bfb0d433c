/*
 * Implements one ViewPager2 page-change callback in two modes, chosen by the constructor and
 * recorded in `type`. In mode 0, every event is fanned out to each callback in an ArrayList. In
 * mode 1, only page selection does anything: it reports the first impression of the selected
 * carousel ad item, then updates the view's indicators and content description. `listeners` holds
 * either the list or the CarouselAdView, so every override casts it according to `type`. If the
 * list changes during a fan-out, the ConcurrentModificationException goes to
 * CallbackDispatcher2.throwIllegalStateCause with a message saying that is unsupported.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.ralsadex.ff.component.carousel.CarouselAd;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class CarouselPageListener extends ViewPager2.OnPageChangeCallback {

    /**
     * 0 selects list fan-out and 1 selects the carousel view; any value other than 0 falls into
     * the carousel (default) branch.
     */
    public final int type;
    /**
     * An ArrayList of callbacks when type is 0, or the CarouselAdView when type is 1; it is typed
     * Object so one field can serve both modes.
     */
    public final Object listeners;

    public CarouselPageListener() {
        super();
        type = 0;
        // Starts empty with capacity 3; this class never adds to the list, so it must be filled
        // from outside.
        listeners = new ArrayList<>(3); 
    }

    public CarouselPageListener(CarouselAdView carouselAdView) {
        super();
        type = 1;
        listeners = carouselAdView;
    }

    @Override
    public final void onPageSelected(int pos) {
        switch (type) {
            case 0:
                try {
                    for (ViewPager2.OnPageChangeCallback component : (ArrayList<ViewPager2.OnPageChangeCallback>) listeners) {
                        component.onPageSelected(pos);
                    }
                } catch (ConcurrentModificationException e) {
                    // ArrayList iterators fail fast, so adding or removing a callback from inside
                    // a dispatched callback lands here.
                    CallbackDispatcher2.throwIllegalStateCause("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                return;
            default:
                Logger.d("CarouselAdView", "onPageSelected, position is " + pos);
                CarouselAdView carouselAdView = (CarouselAdView) listeners;
                // The impression is reported only when an ad listener is set, but indicators and
                // description are updated either way.
                if (carouselAdView.adListener != null) {
                    List<CarouselAdItem> carouselAds = carouselAdView.bannerAds;
                    if (carouselAds != null && !carouselAds.isEmpty()) {
                        // The page position is used directly as the list index, so page i maps to
                        // bannerAds item i; the emptiness check above keeps get() off an empty
                        // list.
                        CarouselAdItem carouselAdItem = carouselAdView.bannerAds.get(pos);
                        ImageAdBean imageAdBean = carouselAdItem != null ? carouselAdItem.imageAd : null;
                        updateContextImpression(carouselAdView.adListener.carouselAd, imageAdBean, carouselAdItem);
                    }
                }
                carouselAdView.updateIndicators(pos);
                carouselAdView.updateContentDescription(pos);
                return;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (type) {
            case 0:
                try {
                    for (ViewPager2.OnPageChangeCallback component : (ArrayList<ViewPager2.OnPageChangeCallback>) listeners) {
                        component.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                } catch (ConcurrentModificationException e) {
                    CallbackDispatcher2.throwIllegalStateCause("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                return;
            default:
                // Carousel mode ignores scroll progress; only selection matters to it.
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (type) {
            case 0:
                try {
                    for (ViewPager2.OnPageChangeCallback component : (ArrayList<ViewPager2.OnPageChangeCallback>) listeners) {
                        component.onPageScrollStateChanged(state);
                    }
                } catch (ConcurrentModificationException e) {
                    CallbackDispatcher2.throwIllegalStateCause("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                return;
            default:
                return;
        }
    }



    /**
     * Sets the ad's current image position from the bean, or null without one, then fires
     * onCarouselImageImpression at most once per item, using exposureReported as the latch. For
     * example, selecting page 2 twice fires the impression on the first visit and only updates the
     * position and logs on the second.
     */
    private void updateContextImpression(CarouselAd context, ImageAdBean imageAdBean, CarouselAdItem carouselAdItem) {
        context.setImagePosition(imageAdBean != null ? imageAdBean.getAdPosition() : null);
        Logger.d("CarouselAd", "onImageViewExposure, position is " + context.getImagePosition() + ", hasReportExposure is " + (carouselAdItem != null ? Boolean.valueOf(carouselAdItem.exposureReported) : null));
        // imageAdBean is non-null only when carouselAdItem was non-null, so reading
        // exposureReported here cannot hit a null item.
        if (imageAdBean != null && !carouselAdItem.exposureReported) {
            context.onCarouselImageImpression(imageAdBean);
            carouselAdItem.exposureReported = true;
        }
    }
}
